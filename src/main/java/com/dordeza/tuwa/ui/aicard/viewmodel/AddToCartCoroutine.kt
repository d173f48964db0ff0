/*
 * Coroutine body that adds an item to the cart for a device through the template view model's
 * cached repository and publishes success as a boolean.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.dto.STCartAddDTO
import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

/** 加入购物车协程；结果为接口返回码是否为 200。 */
class AddToCartCoroutine(
    private val device: STMyAICardModel,
    private val itemId: Long,
    private val unitPrice: Long,
    private val viewModel: TemplateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dto = STCartAddDTO()
        dto.rid = device.rid
        dto.type = 1
        dto.itemId = itemId
        dto.unitPrice = unitPrice
        val result = viewModel.cache.value
            .apiService()
            .requestAddToCart(dto)
        // A code of 200 gives true; any other, such as 500, gives false.
        viewModel.resultState.value =result.code() == 200
    }
}

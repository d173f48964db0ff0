package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.dto.STCartAddDTO
import shop.AiCardRepository

/** 加入购物车协程；结果为接口返回码是否为 200。 */
class AddToCartCoroutine(
    private val device: STMyAICardModel,
    private val itemId: Long,
    private val unitPrice: Long,
    private val viewModel: TemplateViewModel
) {
    suspend operator fun invoke() {
        val dto = STCartAddDTO()
        dto.rid = device.getRid()
        dto.type = 1
        dto.itemId = itemId
        dto.unitPrice = unitPrice
        // A cached value of any other type makes this cast throw ClassCastException.
        val result = (viewModel.cache.value as AiCardRepository)
            .apiService()
            .requestAddToCart(dto)
        // Only code 200 gives true. A thrown request leaves resultState unchanged.
        viewModel.resultState.value =result.code == 200
    }
}

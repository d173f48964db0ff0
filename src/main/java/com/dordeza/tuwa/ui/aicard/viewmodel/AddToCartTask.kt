/*
 * Builds an add-to-cart request for one device and sends it through the card repository. It then
 * reports success as a single boolean, true only when the reported status code is exactly 200, to
 * the edit view model's shareState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as CartRepository
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.dto.STCartAddDTO
import kotlinx.coroutines.CoroutineScope

class AddToCartTask(
    private val device: STMyAICardModel,
    private val itemId: Long,
    private val planId: Long,
    private val unitPrice: Long,
    private val studyMode: Int,
    private val viewModel: CardEditViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cartAddDto = STCartAddDTO()
        cartAddDto.rid = device.rid
        // The type is fixed at 0 for every request; only the device rid and the five constructor
        // values vary.
        cartAddDto.type = 0
        cartAddDto.itemId = itemId
        cartAddDto.planId = planId
        cartAddDto.unitPrice = unitPrice
        cartAddDto.studyMode = studyMode

        // The cast fails if repository.value is not an AiCardRepository; a status of 201 or 204
        // still yields false.
        val code = (viewModel.repository.value as CartRepository).apiService().requestAddToCart(cartAddDto)
            .code()
        viewModel.shareState.j(200 == code)
    }
}

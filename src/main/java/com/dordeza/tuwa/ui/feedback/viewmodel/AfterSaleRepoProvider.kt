/*
 * Factory object that builds a new AiCardRepository, under the local alias AfterSaleRepository, on
 * each call.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

import repository.AiCardRepository as AfterSaleRepository

internal object AfterSaleRepoProvider : () -> AfterSaleRepository {
    override fun invoke(): AfterSaleRepository {
        return AfterSaleRepository()
    }
}

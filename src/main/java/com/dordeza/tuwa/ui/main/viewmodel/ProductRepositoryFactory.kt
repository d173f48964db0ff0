/*
 * Builds a new AiCardRepository on each call, the same class the other two factories build.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import repository.AiCardRepository as ProductRepository

object ProductRepositoryFactory : Function0<ProductRepository> {
    override fun invoke(): ProductRepository {
        return ProductRepository()
    }
}

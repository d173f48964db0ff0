/*
 * Each call constructs and returns a new AiCardRepository, named here by the FunctionRepository
 * alias.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as FunctionRepository

object RepositoryFactoryLambda2: () -> FunctionRepository {
    override fun invoke(): FunctionRepository {
        return FunctionRepository()
    }
}

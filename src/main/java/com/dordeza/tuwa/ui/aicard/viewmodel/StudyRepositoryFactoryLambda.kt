/*
 * Private to this file; each call constructs and returns a new AiCardRepository instance.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as AiCardApiRepository

private object StudyRepositoryFactoryLambda: () -> AiCardApiRepository {
    override fun invoke(): AiCardApiRepository {
        return AiCardApiRepository()
    }
}

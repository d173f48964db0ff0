/*
 * Acts as a no-argument function that returns a fresh AiCardRepository on each call.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository

object AiCardRepositoryFactory : () -> AiCardRepository {
    override fun invoke(): AiCardRepository { return AiCardRepository() }
}

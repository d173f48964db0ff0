/*
 * Builds a new AiCardRepository on each call, aliased here as NotifyRepository.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import repository.AiCardRepository as NotifyRepository

object NotifyRepositoryFactory :  Function0<NotifyRepository> {
    override fun invoke(): NotifyRepository {
        return NotifyRepository()
    }
}

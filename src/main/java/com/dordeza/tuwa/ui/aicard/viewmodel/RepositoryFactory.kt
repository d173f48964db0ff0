/*
 * Factory object: each invoke() builds a new AiCardRepository instance, imported here under the
 * alias AICardRepository.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as AICardRepository

object RepositoryFactory : () -> AICardRepository {
    override fun invoke(): AICardRepository = AICardRepository()
}

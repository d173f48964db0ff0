package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as BabyStudyRepository

/**
 * Stateless factory that builds a new AiCardRepository, here aliased BabyStudyRepository, on every
 * call.
 */
object DefaultRepositoryProvider : () -> BabyStudyRepository {
    override fun invoke(): BabyStudyRepository = BabyStudyRepository()
}

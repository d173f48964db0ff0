/*
 * A function object that builds a new BabyApiRepository on each call.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

import repository.AiCardRepository as BabyApiRepository

object RepositoryProvider : () -> BabyApiRepository {
    override fun invoke(): BabyApiRepository {
        return BabyApiRepository()
    }
}

/*
 * Builds a fresh AiCardRepository, under a local alias, on each call.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import repository.AiCardRepository as AuthApiRepository

object HomeRepositoryFactory :  Function0<AuthApiRepository> {
    override fun invoke(): AuthApiRepository {
        return AuthApiRepository()
    }
}

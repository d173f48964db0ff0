/*
 * Each call builds a fresh repository instance, named AuthRepository here through the import
 * alias.
 */
package com.dordeza.tuwa.ui.login.viewmodel

import repository.AiCardRepository as AuthRepository

object RepositoryFactory : () -> AuthRepository {
    override fun invoke(): AuthRepository {
        return AuthRepository()
    }

}

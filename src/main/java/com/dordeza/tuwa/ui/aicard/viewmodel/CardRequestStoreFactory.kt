/*
 * Builds a new AiCardRepository, imported under the alias CardRequestStore, on every invocation.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as CardRequestStore

object CardRequestStoreFactory : () -> CardRequestStore {
    override fun invoke(): CardRequestStore { return CardRequestStore() }
}

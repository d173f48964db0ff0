/*
 * Each invoke builds and returns a fresh AiCardRepository; the object holds no state.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as CardRequestStore

object DeviceRepositoryFactory : () -> CardRequestStore {
    override fun invoke() = CardRequestStore()
}

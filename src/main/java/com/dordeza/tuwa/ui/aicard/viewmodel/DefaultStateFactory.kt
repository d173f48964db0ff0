/*
 * Factory whose every call builds and returns a new AiCardRepository instance.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository

/** Repository 默认工厂。
 *
 * 创建默认 Repository。
 */
object DefaultStateFactory : () -> AiCardRepository {
    override fun invoke(): AiCardRepository = AiCardRepository()
}

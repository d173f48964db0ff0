package com.dordeza.tuwa.ui.order.viewmodel

import repository.AiCardRepository

/**
 * 仓库工厂
 *
 */
val ApiRepositoryFactory: () -> AiCardRepository = {
    AiCardRepository()
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository

/** AiCardRepository 惰性工厂。 */
val newAiCardRepositoryFactory: () -> AiCardRepository = { AiCardRepository() }

package com.dordeza.tuwa.ui.aicard.viewmodel

import wa.AiCardRepository

/** AiCardRepository 惰性工厂。 */
val newAiCardRepositoryFactory: () -> AiCardRepository = { AiCardRepository() }

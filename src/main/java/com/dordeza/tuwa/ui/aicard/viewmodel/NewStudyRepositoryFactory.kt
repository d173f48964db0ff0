package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as StudyRepository

/** StudyRepository 惰性工厂。 */
val newStudyRepositoryFactory: () -> StudyRepository = { StudyRepository() }

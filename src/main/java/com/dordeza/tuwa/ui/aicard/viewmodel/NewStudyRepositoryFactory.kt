package com.dordeza.tuwa.ui.aicard.viewmodel

import qa.StudyRepository

/** StudyRepository 惰性工厂。 */
val newStudyRepositoryFactory: () -> StudyRepository = { StudyRepository() }

package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as OrganizationRepository

/**
 * 创建 OrganizationRepository
 */
val repositoryFactory = { OrganizationRepository() }

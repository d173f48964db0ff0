package com.dordeza.tuwa.ui.aicard.viewmodel

import repo.OrganizationRepository

/**
 * 创建 OrganizationRepository
 */
val repositoryFactory = { OrganizationRepository() }

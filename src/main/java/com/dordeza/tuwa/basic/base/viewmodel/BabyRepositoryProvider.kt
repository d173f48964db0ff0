package com.dordeza.tuwa.basic.base.viewmodel

import repository.AiCardRepository as BabyApiRepository

// 宝宝 Repository Provider
val BabyRepositoryProvider = { BabyApiRepository() }

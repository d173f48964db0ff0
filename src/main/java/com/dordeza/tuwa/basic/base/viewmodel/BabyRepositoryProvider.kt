package com.dordeza.tuwa.basic.base.viewmodel

import baby.BabyApiRepository

// 宝宝 Repository Provider
val BabyRepositoryProvider = { BabyApiRepository() }

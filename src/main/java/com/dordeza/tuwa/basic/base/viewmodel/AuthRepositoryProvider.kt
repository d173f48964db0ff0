package com.dordeza.tuwa.basic.base.viewmodel

import auth.AuthApiRepository

/**
 * Each call builds a new AuthApiRepository; nothing is cached here.
 */
val AuthRepositoryProvider = { AuthApiRepository() }

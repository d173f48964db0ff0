/*
 * Each call builds a new AiCardRepository, imported here as AuthApiRepository.
 */
package com.dordeza.tuwa.basic.base.viewmodel

import repository.AiCardRepository as AuthApiRepository

val AuthRepositoryProvider = { AuthApiRepository() }

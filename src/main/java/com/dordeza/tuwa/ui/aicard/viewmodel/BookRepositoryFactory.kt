/*
 * Lambda that creates a new AiCardRepository, imported as BookRepository, per call.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import repository.AiCardRepository as BookRepository

val bookRepositoryFactory = BookRepositoryFactory@{
    BookRepository()
}

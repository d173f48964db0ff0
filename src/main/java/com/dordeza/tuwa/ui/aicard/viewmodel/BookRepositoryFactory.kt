package com.dordeza.tuwa.ui.aicard.viewmodel

import qa.BookRepository

/**
 * Each call builds a new BookRepository, so no instance is shared between callers.
 */
internal val bookRepositoryFactory = BookRepositoryFactory@{
    BookRepository()
}

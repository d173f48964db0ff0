/*
 * Factory object that returns a fresh AiCardRepository, imported here as FeedbackRepository, every
 * time it is invoked.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

import repository.AiCardRepository as FeedbackRepository

internal object FeedbackRepoProvider : () -> FeedbackRepository {
    override fun invoke(): FeedbackRepository {
        return FeedbackRepository()
    }
}

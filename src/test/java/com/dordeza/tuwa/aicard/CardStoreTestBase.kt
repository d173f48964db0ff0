/*
 * Gives the function and book-store tests one helper that signs in, binds an AI card to a new
 * child and makes it the session's current card, returning the card so tests can match its
 * relation id.
 */
package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.data.bean.STMyAICardModel
import store.AICardSession

/**
 * The function and book-store screens work on the current AI card: a signed-in user with a child
 * and a bound AI card (product 2), made current as the home's device switch does.
 */
abstract class CardStoreTestBase : AppTestBase() {

    fun bindCurrentCard(sn: String = "AIC0001"): STMyAICardModel {
        login()
        val card = STMyAICardModel(bindDevice(addBaby("小明").id, 2, sn))
        AICardSession.changeCurrentAICard(card)
        return card
    }

    override val tapRounds = 0
}

/*
 * A function object for observing the current card. It reloads the fragment's data every time it
 * is called with a non-null card.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import com.dordeza.tuwa.data.bean.STMyAICardModel

/**
 * Reloads the home's book progress when the session's current card changes; no card, nothing to load.
 */
class AICardChangedObserver(private val fragment: StudyMachineHomeFragment) : (STMyAICardModel?) -> Unit {
    override fun invoke(card: STMyAICardModel?) {
        if (card != null) {
            fragment.loadData()
        }
    }
}

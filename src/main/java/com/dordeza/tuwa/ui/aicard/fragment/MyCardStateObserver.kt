/*
 * When the observed flag is true, reloads the home fragment's data and then passes false to the
 * session's saveSuccessLiveData through k.
 */
package com.dordeza.tuwa.ui.aicard.fragment

class MyCardStateObserver(
    private val fragment: StudyMachineHomeFragment
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1!!) {
            fragment.loadData()
            store.AICardSession.currentAICard
            store.AICardSession.saveSuccessLiveData.k(false)
        }
    }
}

/*
 * Click handler whose only action is calling addBookToStudyPlan on the activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class RefreshSystemBookLambda(private val activity: STAICardSystemBookAct):(View) -> Unit {
    override fun invoke(v: View) {
        activity.addBookToStudyPlan()
    }
}

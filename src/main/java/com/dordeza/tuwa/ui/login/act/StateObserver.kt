/*
 * Reacts to each value handed to a, choosing by index: index 0 swaps the check icon between
 * checked and unchecked, and index 1 passes the value with the login button to s.r1.
 */
package com.dordeza.tuwa.ui.login.act

import com.dordeza.tuwa.R
import f.p.t
import f.w.s

class StateObserver(private val index: Int, private val act: WelcomeAct): t<Any> {
    override fun a(it: Any?) {
       when (index) {
           WelcomeAct.defaultIndex -> {
               // The unchecked cast means a null or non-Boolean value throws here.
               if (it as Boolean) act.binding.ivCheck.setImageResource(R.drawable.image_checked)
               else act.binding.ivCheck.setImageResource(R.drawable.image_check)
           }
           WelcomeAct.defaultIndex + 1 -> {
               s.r1(act.binding.btnLogin, it as Boolean)
           }

       }
    }
}

package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Child-view lookup used by the binding classes in app/binding.
 */
object e_2 {

    /**
     * The view with [id] inside [rootView] (rootView itself included), or null when none has it.
     */
    @JvmStatic
    fun <T : View> g(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}

/*
 * Property delegate that creates a fragment's view binding on first read by calling the static
 * bind(View) method of clazz on the fragment's current view. The binding is cached until the view
 * lifecycle reaches ON_DESTROY, when it is cleared, so a read after a new view is created binds
 * again.
 */
package com.dylanc.viewbinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentBindingDelegate<T : ViewBinding>(
    private val clazz: Class<*>
) {
  private var binding: T? = null

  operator fun getValue(
      thisRef: Fragment,
      property: KProperty<*>
  ): T {
    if (binding == null) {

      binding = clazz.getMethod(
          "bind",
          View::class.java
      ).invoke(
          null,
          thisRef.view
      ) as T
      val b = binding
      if (b is ViewDataBinding) {
        // Data bindings get the view lifecycle owner, so their observers stop when the view does.
        b.lifecycleOwner = thisRef.viewLifecycleOwner
      }

      thisRef.viewLifecycleOwner.lifecycle.addObserver(
          object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
              binding = null
            }
          }
      )
    }
    return binding!!
  }
}

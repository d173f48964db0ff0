/*
 * Adapts a one-argument function into an androidx Observer by forwarding each onChanged value to
 * it, and bases equality and hashing on that wrapped function, so two wrappers of one function
 * count as the same observer.
 */
package com.dordeza.tuwa.basic.base.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer; every variant behaves the same.
class FunctionObserver<T> constructor(
    @JvmField val variant: Int,
    @JvmField val function: Function1<T, Any?>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(o: Any?): Boolean {
        if ((o is Observer<*>) and (o is FunctionAdapter)) {
            // The variant field plays no part in equality or hashing.
            return function == (o as FunctionAdapter).getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}

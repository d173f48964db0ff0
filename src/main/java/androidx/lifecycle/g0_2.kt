/*
 * Gives MutableLiveData short method names, and each method forwards to a single LiveData call
 * with no other work.
 */
package androidx.lifecycle

/**
 * A MutableLiveData under the short names its callers use.
 */
open class g0_2<T> : MutableLiveData<T>() {

    /** Sets the value on the main thread. */
    fun j(value: T?) {
        // setValue must run on the main thread, and active observers hear the value at once.
        setValue(value)
    }

    /** Posts the value from any thread. */
    fun k(value: T?) {
        // When several values are posted before the main thread runs, only the last one is
        // delivered.
        postValue(value)
    }

    /** The current value. */
    fun d(): T? = getValue()

    /** Observes while [owner] is active. */
    fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, observer)
    }

    /** Observes until removed. */
    fun f(observer: Observer<in T>) {
        // The observer stays registered whatever the lifecycle, so i must be called to stop it.
        observeForever(observer)
    }

    /** Removes [observer]. */
    fun i(observer: Observer<in T>) {
        removeObserver(observer)
    }
}

/*
 * Loads the word list of one custom word book by its id, reverses the order, and hands the list to
 * limitState's j.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

class LoadWordBookListCoroutine(private val vm: CustomWordBookViewModel, private val bookId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    // The list is reversed in place through a MutableList<String> cast, so [a, b, c] arrives at
    // limitState as [c, b, a].
    this.getRepository().apiService().requestCustomWordBookWordList(bookId).data().let {
        (it as MutableList<String>).reverse()
        this.limitState.j(it)
    }
}
}

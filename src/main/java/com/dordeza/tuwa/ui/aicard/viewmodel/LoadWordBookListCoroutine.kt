package com.dordeza.tuwa.ui.aicard.viewmodel

suspend fun ImportViewModel.loadWordBookListCoroutine(bookId: Long){
    this.getRepository().apiService().requestCustomWordBookWordList(bookId).data().let {
        // The list is reversed in place, so limitState receives it in the opposite of server
        // order.
        it.reverse()
        this.limitState.j(it)
    }
}

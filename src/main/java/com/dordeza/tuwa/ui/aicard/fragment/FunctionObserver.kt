package com.dordeza.tuwa.ui.aicard.fragment

/** 页面观察 LiveData 用的函数包装：即 basic.base.activity.FunctionObserver。 */
typealias FunctionObserver<T> = com.dordeza.tuwa.basic.base.activity.FunctionObserver<T>

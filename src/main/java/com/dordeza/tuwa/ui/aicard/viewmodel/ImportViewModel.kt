package com.dordeza.tuwa.ui.aicard.viewmodel

/** 自定义单词本页面的 ViewModel 在调用处的名字：即 CustomWordBookViewModel。 */
typealias ImportViewModel = CustomWordBookViewModel

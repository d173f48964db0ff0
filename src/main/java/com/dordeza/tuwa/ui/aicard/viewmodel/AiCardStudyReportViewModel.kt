package com.dordeza.tuwa.ui.aicard.viewmodel

/** 学习报告页的 ViewModel 在调用处的名字：即 CardDetailViewModel。 */
typealias AiCardStudyReportViewModel = CardDetailViewModel

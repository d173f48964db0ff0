package session

/** 单词本与练习页读取当前 AI 卡的名字：即 store.AICardSession。 */
typealias STAICardSession = store.AICardSession

package cache

/** 学习与书籍页读取当前 AI 卡的名字：即 store.AICardSession（myCard 为当前卡）。 */
typealias AICardCache = store.AICardSession

package device

/** 卡片设置页读取当前 AI 卡的名字：即 store.AICardSession（current 为当前卡）。 */
typealias STDeviceManage = store.AICardSession

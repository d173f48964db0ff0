package listener

import app.messaging.a0_2

/** 一次读写的结果回调：结果到达后让队列执行下一个操作 */
class ResultListener(@JvmField val queue: a0_2)

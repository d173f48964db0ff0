/*
 * Runs queued Bluetooth reads and writes one at a time. enqueue starts work only when nothing is
 * running. next takes the head under the lock, marks it running, and hands it to the operation's
 * manager with a ResultListener for this queue. onTaskFinished must be called once for each
 * started operation, or running stays true and the queue stalls.
 */
package app.messaging

import listener.ResultListener
import operation.BleOperation
import operation.OperationType
import java.util.LinkedList

/**
 * 蓝牙读写操作队列：同一时间只执行一个读写，收到这次读写的结果（或失败）后再执行下一个。
 */
class a0_2 {
    private val operations = LinkedList<BleOperation>()
    private var running = false

    fun enqueue(operation: BleOperation) {
        synchronized(this) {
            operations.add(operation)
            if (running) return
        }
        next()
    }

    /** 当前读写已有结果，执行下一个 */
    fun onTaskFinished() {
        synchronized(this) {
            running = false
        }
        next()
    }

    /** 丢弃所有未执行的读写 */
    fun clear() {
        // Also resets running, so the next enqueue starts at once.
        synchronized(this) {
            operations.clear()
            running = false
        }
    }

    /**
     * Returns without work when an operation is running or the queue is empty. The manager is
     * called outside the lock.
     */
    private fun next() {
        val operation = synchronized(this) {
            if (running) return
            val polled = operations.poll() ?: return
            running = true
            polled
        }
        // An operation without a manager is skipped by finishing it at once, which moves on to the
        // next one.
        val manager = operation.manager
        if (manager == null) {
            onTaskFinished()
            return
        }
        val listener = ResultListener(this)
        when (operation.type) {
            OperationType.CharacteristicWrite -> manager.writeValue(
                operation.device, operation.serviceUuid, operation.characteristicUuid, operation.data, listener
            )
            OperationType.CharacteristicRead -> manager.readValue(
                operation.device, operation.serviceUuid, operation.characteristicUuid, listener
            )
        }
    }
}

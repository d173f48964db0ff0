/*
 * Holds mutable per-device state in public fields with defaults: send and group counters,
 * connection flag, MTU size, last error, request, cache and reorder maps, and two timer and
 * callback slots. Each new session runs an instance initializer that builds a CommandFlagMap and a
 * HexCommandMap bound to it.
 */
package com.dordeza.tuwa.basic.starotble;

import java.util.HashMap;
import java.util.Timer;

public final class DeviceSession {
    {
        new CommandFlagMap(this);
        new HexCommandMap(this);
    }

    public int sendIndex = 0;                // 当前发送索引
    public int groupStart = 0;               // 当前组首包序号
    public boolean connected = false;        // 是否已连接
    public int mtuSize = 0;                  // MTU大小
    public int lastError = -1;               // 最后一次错误码
    public HashMap<Integer, Integer> pendingRequests = new HashMap<>(); // 临时请求队列
    public HashMap<Integer, Integer> cache = new HashMap<>();          // 通用缓存
    /**
     * Together with nextIndex this reorders packets: a packet is held here until every packet
     * before it has been handed out.
     */
    public HashMap<Integer, byte[]> received = new HashMap<>();       // 已收到、等前面的包到齐再交出的数据
    public int nextIndex = 0;                // 下一个交出的包序号
    /**
     * 24 hex digits, so 12 bytes, and a different command from the one HexCommandMap holds.
     */
    public String defaultHexKey = "5a0082000000000000000000"; // 默认Hex指令
    public Timer timeoutTimer = null;        // 超时定时器
    public AckTimerTask callback = null;     // 超时回调
    public Timer retryTimer = null;          // 重试定时器
    public AckTimerTask retryCallback = null;// 重试回调
    public CacheType historyType = CacheType.HexHistory;      // 历史缓存类型
}

/*
 * Holds mutable public state for a firmware upgrade: split-packet counters, byte-array maps for
 * requests, cache and responses, progress, a finished flag and one timer slot, with
 * FirmwareUpgrade as the default type. Each instance builds a ResponseCodeMap bound to it.
 */
package com.dordeza.tuwa.basic.starotble;

import java.util.HashMap;
import java.util.Timer;

public final class FirmwareState {
    {
        new ResponseCodeMap(this);
    }

    public int sendIndex = 0;          // 发送数据索引
    public int snipTotalCount = 0;     // 分包总数
    /**
     * pendingRequests and responses are final, so the maps can be filled but not replaced, unlike
     * cache.
     */
    public final HashMap<Integer, byte[]> pendingRequests = new HashMap<>(); // 待发送请求队列
    public HashMap<Integer, byte[]> cache = new HashMap<>();          // 通用缓存
    public final HashMap<Integer, byte[]> responses = new HashMap<>();      // 响应缓存
    public int progress = 0;           // 升级进度
    public boolean finished = false;   // 是否完成
    public Timer timeoutTimer = null;  // 超时定时器
    public AckTimerTask callback = null;// 超时回调
    public UpgradeType upgradeType = UpgradeType.FirmwareUpgrade; // 升级类型
}

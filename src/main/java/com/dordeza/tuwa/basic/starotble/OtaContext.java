package com.dordeza.tuwa.basic.starotble;

import model.FtdResponseModel;

/**
 * OTA数据传输上下文类
 */
public final class OtaContext {
    /**
     * 传输运行状态标志
     */
    public boolean running = false;

    /**
     * 当前发送数据包的索引
     */
    public int sendIndex = 0;

    /**
     * 分区表长度：384，带 CRC-16 块时为 408
     */
    public int partitionTableSize = 0;

    /**
     * OTA数据包队列
     */
    public OtaPackageInfo queue = new OtaPackageInfo();

    /**
     * 待加载数据包队列
     */
    public androidx.appcompat.widget.e0_2 pendingQueue = new androidx.appcompat.widget.e0_2(4);

    /**
     * 传输结果回调监听器，{@code null}表示未设置回调
     */
    public FtdResponseModel listener = null;

    /**
     * 传输中断标志
     */
    public boolean aborted = false;

}

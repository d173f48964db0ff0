package com.dordeza.tuwa.basic.starotble;

/**
 * 升级流程步骤接口
 */
public interface UpgradeStep {
    /** 执行本阶段的业务逻辑（发包、设置回调等） */
    void execute();

    /**
     * 本阶段失败时的处理。
     */
    void onFailure(int code, String message);
}

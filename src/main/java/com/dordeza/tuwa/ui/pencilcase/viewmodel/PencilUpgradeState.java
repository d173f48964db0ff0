package com.dordeza.tuwa.ui.pencilcase.viewmodel;

/**
 * 升级状态
 */
public enum PencilUpgradeState {

    //1、检查
    CHECK,
    //2、当前已经为最新版本
    LAST,
    //3、升级成功
    SUCCESS,
    //4、升级失败
    FAILED,
    //5、可以升级
    UPGRADE,
    //6、正在升级中
    UPGRADEING,
}

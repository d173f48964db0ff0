/*
 * Names two upgrade kinds; FirmwareState.upgradeType starts as FirmwareUpgrade.
 */
package com.dordeza.tuwa.basic.starotble;

public enum UpgradeType {
    FirmwareUpgrade,
    UsedCountJson
}

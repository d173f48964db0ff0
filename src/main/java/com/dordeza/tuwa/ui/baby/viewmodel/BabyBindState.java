/*
 * Enum of six constants with no fields or methods beyond those every Java enum has.
 */
package com.dordeza.tuwa.ui.baby.viewmodel;

public enum BabyBindState {
    DeviceIllegality,
    DeviceDisabled,
    BindedSelf,
    BindedOther,
    BindedSuccess,
    BindedFail
}

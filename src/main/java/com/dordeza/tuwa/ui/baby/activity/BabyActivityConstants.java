/*
 * Makes one BabyInfoStrings instance available to any code through a static constant.
 */
package com.dordeza.tuwa.ui.baby.activity;

import info.BabyInfoStrings;

public abstract class BabyActivityConstants {

    public static final BabyInfoStrings infoConstants = new BabyInfoStrings();
}

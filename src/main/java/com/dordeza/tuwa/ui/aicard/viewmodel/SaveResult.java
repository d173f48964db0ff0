/*
 * Three save outcomes; getEntries hands back the same list on each call, built once at class load
 * in declaration order.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveResult {
    Success,
    Fail,
    MaxLimit;

    private static final EnumEntries<SaveResult> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SaveResult> getEntries() {
        return $ENTRIES;
    }
}

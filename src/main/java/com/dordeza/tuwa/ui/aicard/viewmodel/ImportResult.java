/*
 * Three outcomes of an import; getEntries returns one list, built once from values() in
 * declaration order: Success, Fail, MaxLimit.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImportResult {
    Success,
    Fail,
    MaxLimit;

    private static final EnumEntries<ImportResult> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImportResult> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Holds two named int values as mutable public static fields of a final class that cannot be
 * instantiated.
 */
package com.dordeza.tuwa;

public final class R$anim {
    private R$anim() {}

    public static int sheet_dialog_in = 2130772030;
    public static int sheet_dialog_out = 2130772031;
}

/*
 * Abstract class whose only member is one shared static Glide o_2, built with 1.
 */
package com.dordeza.tuwa.basic.starotble;

public abstract class BleConfigBase {

    public static final com.bumptech.glide.o_2 defaultOptions = new com.bumptech.glide.o_2(1);
}

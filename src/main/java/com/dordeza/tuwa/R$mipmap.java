package com.dordeza.tuwa;

/**
 * Mipmap ids. ic_launcher here is a different type from the drawable ic_launcher_background,
 * 2131165423.
 */
public final class R$mipmap {
    private R$mipmap() {}

    public static int ic_launcher = 2131623936;
}

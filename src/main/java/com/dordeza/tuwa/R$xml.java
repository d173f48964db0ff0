package com.dordeza.tuwa;

/**
 * XML resource ids. file_paths, 2132017152, is the largest id in any of these classes.
 */
public final class R$xml {
    private R$xml() {}

    public static int file_paths = 2132017152;
}

/*
 * Plain holder for a file's name, size and enabled flag.
 */
package com.dordeza.tuwa.basic.starotble;

public final class OtaFileInfo {

    public String name;
    public long size;
    public boolean enabled;
}

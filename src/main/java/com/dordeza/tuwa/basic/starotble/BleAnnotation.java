/*
 * Empty interface that declares no members for implementers to provide.
 */
package com.dordeza.tuwa.basic.starotble;

public interface BleAnnotation {
}

/*
 * Declares no methods, so implementing types gain it only as a type tag.
 */
package com.dordeza.tuwa.basic.starotble;

public interface ProgressMarker {}

/*
 * Empty marker interface with no methods, so implementers take on no obligations.
 */
package com.dordeza.tuwa.basic.starotble;

public interface StatusListener {
}

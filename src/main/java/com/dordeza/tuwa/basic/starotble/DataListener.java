/*
 * Empty marker interface; OtaStepHandler implements it and gains no methods from it.
 */
package com.dordeza.tuwa.basic.starotble;

public interface DataListener {
}

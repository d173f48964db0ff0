/*
 * Eight stationery kinds: four pencils, two marker pens, an eraser and a pencil sharpener.
 */
package com.dordeza.tuwa.ui.view;

/**
 *  文具类型
 */
public enum PencilType {

  PENCIL_1, MARKER_PEN_1,
  PENCIL_2, MARKER_PEN_2,
  PENCIL_3, ERASER,
  PENCIL_4, PENCIL_SHARPENER
}

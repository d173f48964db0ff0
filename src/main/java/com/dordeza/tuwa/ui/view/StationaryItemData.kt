/*
 * Immutable pair of a PencilType and its isInBoxStatus flag.
 */
package com.dordeza.tuwa.ui.view

data class StationaryItemData(val id: PencilType, val isInBoxStatus: Boolean)

/*
 * Whether one PIN slot holds a digit; new slots start empty.
 */
package com.velbevel.swiftreceipt.v2.setpin

data class PinState(
    val isFilled: Boolean = false
)

package com.velbevel.swiftreceipt.v2.receipt

import java.math.BigDecimal

/**
 * Parsed from the string "0.0", so the scale is 1. compareTo against BigDecimal.ZERO gives 0, but
 * equals returns false.
 */
val zeroBigDecimal: BigDecimal = 0.0.toString().toBigDecimal()

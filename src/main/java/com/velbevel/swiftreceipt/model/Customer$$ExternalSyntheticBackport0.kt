/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.velbevel.swiftreceipt.model

class `Customer$$ExternalSyntheticBackport0`

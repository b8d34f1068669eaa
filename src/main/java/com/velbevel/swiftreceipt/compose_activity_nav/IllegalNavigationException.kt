/*
 * Plain Exception subclass that carries a message and no cause.
 */
package com.velbevel.swiftreceipt.compose_activity_nav

class IllegalNavigationException(message: String) : Exception(message)

/*
 * Singleton function object whose invoke does nothing and returns Unit.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}

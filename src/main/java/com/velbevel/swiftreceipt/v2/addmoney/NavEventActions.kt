/*
 * Sealed set of singleton navigation actions: going back plus three add-money destinations.
 */
package com.velbevel.swiftreceipt.v2.addmoney

sealed class NavEventActions()
{
    object GoBack: NavEventActions()
    object NavToAddViaUSSD: NavEventActions()
    object NavToAddViaBankTransfer: NavEventActions()
    object NavToAddViaCard: NavEventActions()
}

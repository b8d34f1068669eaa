/*
 * Function object that passes each selected time filter period, unchanged, straight to the change
 * callback.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.components.TimeFilterPeriod

class FilterPeriodChangedAction(
    private val onFilterPeriodChanged: (period: TimeFilterPeriod) -> Unit
) : (TimeFilterPeriod) -> Unit {
    override fun invoke(it: TimeFilterPeriod) {
        onFilterPeriodChanged(it)
    }
}

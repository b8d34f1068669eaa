/*
 * Lists the time ranges a filter can select, each with a readable title.
 */
package com.velbevel.swiftreceipt.components

enum class TimeFilterPeriod(val title: String) {
    Today("Today"),
    ThisWeek("This Week"),
    ThisMonth("This Month"),
    ThisYear("This year"),
    AnyDay("Any day"),
}

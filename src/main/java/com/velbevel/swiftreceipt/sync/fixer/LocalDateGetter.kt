/*
 * Gives today's system date as an ISO yyyy-MM-dd string.
 */
package com.velbevel.swiftreceipt.sync.fixer

import java.time.LocalDate

import javax.inject.Inject

class LocalDateGetter @Inject constructor() {
    operator fun invoke(): String {
        return LocalDate.now().toString()
    }
}

package com.velbevel.swiftreceipt.model

/**
 * The shape of the business logo; value is the "logoType" the server stores. Company keeps it, so
 * it lives beside Company rather than inside AddBusinessViewModel.
 */
enum class LogoShape(val value: String) {
    OVAL("circle"),
    ROUNDED_RECT("oval"),
    RECTANGLE("square")
}

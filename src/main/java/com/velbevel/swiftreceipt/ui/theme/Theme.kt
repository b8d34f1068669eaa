/*
 * Applies the app's Material styling to composable content: QuickReceiptTheme hands the light
 * palette, typography and Shapes to MaterialTheme, then tints the system bars through the
 * Accompanist system UI controller.
 */
package com.velbevel.swiftreceipt.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

private val LightColorPalette = lightColors(
    primary = orange,
    primaryVariant = grey5,
    secondary = orange,
    background = background,
    surface = background,
    onPrimary = grey5,
    onSurface = black,
)

@Composable
fun QuickReceiptTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    optionalStatusBarColor: Color? = null,
    content: @Composable () -> Unit
) {
    var colors = when {
        darkTheme -> LightColorPalette
        else -> LightColorPalette
    }

    val systemUiController = rememberSystemUiController()


    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = Shapes,
        content = content
    )

    // SideEffect runs after every successful composition, so the bars keep the current
    // optionalStatusBarColor; when that is null they fall back to the background color.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = optionalStatusBarColor ?: background
        )
    }
}

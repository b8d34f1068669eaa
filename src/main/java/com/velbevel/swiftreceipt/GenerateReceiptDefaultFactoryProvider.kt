/*
 * Wraps the activity's default ViewModel factory as a no-argument function, the shape a
 * factory-producer lambda takes.
 */
package com.velbevel.swiftreceipt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GenerateReceiptDefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

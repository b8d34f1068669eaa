/*
 * Exposes the activity's ViewModelStore as a no-argument function for code that expects a store
 * producer.
 */
package com.velbevel.swiftreceipt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GenerateReceiptStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

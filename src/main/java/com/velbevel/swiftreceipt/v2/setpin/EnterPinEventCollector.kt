/*
 * Turns one-off action events from the PIN entry view model into Android side effects: a back
 * navigation that carries the PIN as a result, or a short toast. As a FlowCollector it receives
 * each emitted value through emit, in emission order.
 */
package com.velbevel.swiftreceipt.v2.setpin

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavHostController

import com.velbevel.swiftreceipt.v2.common.goBack

import kotlinx.coroutines.flow.FlowCollector

class EnterPinActionCollector(
    private val context: Context,
    private val navController: NavHostController
): FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        // Every value is cast to ActionStateEvent, so emitting any other type throws
        // ClassCastException and ends the collection.
        when(val event = value as EnterPinViewModel.ActionStateEvent){
            is EnterPinViewModel.ActionStateEvent.NavBackWithPin -> {
                // Kembali ke layar sebelumnya dengan membawa PIN sebagai hasil
                navController.goBack(
                    data = mapOf("pin" to event.pin)
                )
            }
            is EnterPinViewModel.ActionStateEvent.ShowError -> Toast.makeText(
                context,
                event.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

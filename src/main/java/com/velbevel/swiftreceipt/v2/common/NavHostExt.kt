/*
 * Pops the back stack after writing any given entries into the previous entry's SavedStateHandle,
 * for the screen returned to.
 */
package com.velbevel.swiftreceipt.v2.common

import androidx.navigation.NavHostController

fun NavHostController.goBack(data: Map<String, Any>? = null) {
    data?.run {
        previousBackStackEntry?.savedStateHandle?.apply {
            for (entity in data) {
                this[entity.key] = entity.value
            }
        }
    }

    popBackStack()
}

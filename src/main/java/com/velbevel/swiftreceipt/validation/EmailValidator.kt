package com.velbevel.swiftreceipt.validation

import android.util.Patterns
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wrapper class that checks if an email address is valid or not.
 */
@Singleton
class EmailValidator @Inject constructor(){

    operator fun invoke(email: String): Boolean {
        // Patterns.EMAIL_ADDRESS must match the whole string, not only a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).let { !it.matches()}
    }

}

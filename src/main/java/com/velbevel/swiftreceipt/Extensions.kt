/*
 * Formatting, navigation, intent and result-mapping helpers used across the app. Amount strings go
 * through withCommas, removeCommas or formatCurrency, and network calls go from NetworkResponse to
 * Result via toResult, with errors turned into exceptions by toException. The ViewModel helpers
 * depend on rememberParentEntry to find the enclosing navigation graph's back-stack entry.
 */
package com.velbevel.swiftreceipt

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.data.remote.ErrorResponse
import com.velbevel.swiftreceipt.data.remote.NETWORK_EXCEPTION
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun NavBackStackEntry.rememberParentEntry(navController: NavController): NavBackStackEntry {

    // Throws if this destination is not inside a nested graph, because parent is force-unwrapped.
    val parentId = destination.parent!!.id

    // remember keeps the entry from the first composition, so the back stack is not looked up
    // again on each recomposition.
    return remember { navController.getBackStackEntry(parentId) }
}


@Composable
inline fun <reified VM: ViewModel> NavBackStackEntry.parentViewModel(navController: NavController): VM {
    val parentEntry = rememberParentEntry(navController)
    // Scoping to the parent graph's entry lets every screen in the same nested graph share one
    // ViewModel instance.
    return ViewModelProvider(parentEntry).get(VM::class.java)
}

/**
 * Example: "1234567.5" splits into ["1234567","5"] and returns "1,234,567.5". Only the integer
 * part is reformatted, and the decimal part is kept as typed. An empty string or one starting with
 * "." returns "".
 */
fun String.withCommas() : String = try {
    val symbols = DecimalFormatSymbols(Locale.US)
    val amountStr = replace(",", "")
    val split = amountStr.split(".")
    val formattedAmount = when {
        split[0].isEmpty() -> ""
        split.size == 1 -> {
            val decFormat = DecimalFormat("#,###.##", symbols)
            decFormat.format(BigDecimal(split[0]))
        }
        else -> {
            val decFormat = DecimalFormat("#,###.##", symbols)
            decFormat.format(BigDecimal(split[0])) + "." + split[1]
        }
    }
    formattedAmount
} catch (e : NumberFormatException) {
    e.printStackTrace()
    // On a parse failure, every occurrence of the string's last character is removed.
    replace(oldValue = last().toString(), newValue =  "")
    }


fun String.removeAllWhitespaces() = this.filterNot { it.isWhitespace() }
fun String.removeCommas() = replace(",", "")
fun formatCurrency(amount: String, currency: String = "₦") : String{
    return try {
        if (amount.isNotEmpty()){
            // No symbols are passed here, so separators follow the default locale, unlike
            // withCommas, which uses US symbols. Example: "1234.5" returns "₦1,234.5".
            val amountStr = DecimalFormat("#,###.###").format(amount.toDouble())
            "$currency$amountStr"
        } else ""
    } catch (e : NumberFormatException) {
        e.printStackTrace()
        ""
    }
    }

fun String.percentWildcard() = "%${this}%"

fun <E : ErrorResponse> Err<E>.toException(): Exception {
    val errorMessage = error.message

    // Only the NETWORK_EXCEPTION code maps to a connectivity exception. All other codes become
    // IllegalStateException with the same message.
    return  when(this.error.code) {
        NETWORK_EXCEPTION -> NetworkConnectivityException(errorMessage)
        else -> IllegalStateException(errorMessage)
    }
}

fun Throwable?.toErrorMessage() = this?.localizedMessage ?: "An unexpected error occurred"

inline fun <reified T: Any> Activity.newIntent() = Intent(this, T::class.java)

inline fun <reified T: Any> Activity.openActivity(init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>()
    // The init block runs before startActivity, so any extras it sets reach the started activity.
    intent.init()
    startActivity(intent)
}

fun <V, E : ErrorResponse> NetworkResponse<V, E>.toResult(): Result<V, E> = when(this) {
    is NetworkResponse.Failure -> Err(this.error)
    is NetworkResponse.Success -> Ok(this.body)
}

/**
 * Half-even rounding: 2.345 becomes 2.34, and 2.355 becomes 2.36.
 */
fun BigDecimal.to2dp(): BigDecimal = setScale(2, BigDecimal.ROUND_HALF_EVEN)

fun String?.orGenericErrorMsg() = this ?: "An error occurred. Please try again"

/*
 * Lets the user pick a currency in a Compose screen, tells a view model about the choice, and
 * returns the currency to the activity that started this one. The screen gets a Hilt view model
 * and a navigator whose back action calls the activity's own onBackPressed. On selection, the
 * callback reads the isReceipt flag from the launching intent and passes the currency and flag to
 * the activity's viewModel. It then calls onCurrencySelected, which sets a RESULT_OK result
 * carrying the currency and finishes.
 */
package com.velbevel.swiftreceipt

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.hilt.navigation.compose.hiltViewModel
import com.velbevel.swiftreceipt.compose_activity_nav.ActivityNavigator
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyScreen
import com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel
import dagger.hilt.android.AndroidEntryPoint

const val CURRENCY_SELECTED_EXTRA = "currency selected extra"
const val LAUNCH_SELECT_CURRENCY_ACTIVITY = 1002

@AndroidEntryPoint
class SelectCurrencyActivity : Hilt_SelectCurrencyActivity() {

    val viewModel by viewModels<SelectCurrencyViewModel>()
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalUnitApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel: SelectCurrencyViewModel = hiltViewModel()
            SelectCurrencyScreen(
                viewModel,
                navigator = ComposeActivityNavigationInterOp(
                    activityNavigator = object : ActivityNavigator {
                        override fun onBackPressed() {
                            this@SelectCurrencyActivity.onBackPressed()
                        }
                    }
                )
            ) {
                // Here intent is the activity's launching intent, not a result intent; the flag
                // defaults to false when the extra is absent.
                val isReceipt = intent.getBooleanExtra("isReceipt", false)
                // Runs before onCurrencySelected, so the view model hears about the choice before
                // the activity finishes.
                this@SelectCurrencyActivity.viewModel.onCurrencySelected(it, isReceipt)
                onCurrencySelected(it)
            }
        }
    }

    /**
     * Returns the currency under CURRENCY_SELECTED_EXTRA; setResult must precede finish for the
     * caller to receive it.
     */
    fun onCurrencySelected(currency: QuickReceiptCurrency) {
        val intent = Intent()
        intent.putExtra(CURRENCY_SELECTED_EXTRA, currency)
        setResult(RESULT_OK, intent)
        finish()
    }
}

/*
 * Lets the user pick a country in a Compose screen and returns it to whichever activity started
 * this one. onCreate builds SelectCountryScreen with a Hilt view model, a navigator whose back
 * action calls the activity's own onBackPressed, and a selection callback. That callback leads to
 * onCountrySelected, which packs the chosen Country into a result intent, marks the result
 * RESULT_OK and finishes.
 */
package com.velbevel.swiftreceipt

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.hilt.navigation.compose.hiltViewModel
import com.velbevel.swiftreceipt.compose_activity_nav.ActivityNavigator
import com.velbevel.swiftreceipt.compose_activity_nav.ComposeActivityNavigationInterOp
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryScreen
import com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Extra key that onCountrySelected uses for the chosen Country in the result intent.
 */
const val COUNTRY_SELECTED_EXTRA = "country selected extra"
/**
 * Differs from LAUNCH_SELECT_CURRENCY_ACTIVITY (1002) in the currency screen's file.
 */
const val LAUNCH_SELECT_COUNTRY_ACTIVITY = 1001

@AndroidEntryPoint
class SelectCountryActivity : Hilt_SelectCountryActivity() {
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalUnitApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel: SelectCountryViewModel = hiltViewModel()
            val interop = ComposeActivityNavigationInterOp(activityNavigator = object : ActivityNavigator {
                override fun onBackPressed() {
                    this@SelectCountryActivity.onBackPressed()
                }
            })
            // remember keyed on the activity keeps one lambda instance across recompositions, so
            // SelectCountryScreen gets a stable callback.
            val onCountrySelected = remember(this) { { country: Country -> onCountrySelected(country) } }
            SelectCountryScreen(viewModel, navigator = interop, onCountrySelected)
        }
    }

    fun onCountrySelected(country: Country) {
        val intent = Intent()
        // This putExtra overload compiles only because Country is Parcelable or Serializable.
        intent.putExtra(COUNTRY_SELECTED_EXTRA, country)
        // setResult must come before finish, or the caller would not receive the country.
        setResult(RESULT_OK, intent)
        finish()
    }
}

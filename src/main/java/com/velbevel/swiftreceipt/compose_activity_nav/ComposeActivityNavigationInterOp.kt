package com.velbevel.swiftreceipt.compose_activity_nav

import androidx.navigation.NavController

/**
 * Allows easy integration with Nav controller or support Activity base navigation.
 * Pass NavController if your navigation is based on NavHost using [androidx.navigation] compose libs.
 * Or pass an [ActivityNavigator].
 */
class ComposeActivityNavigationInterOp(
    private val navController: NavController? = null,
    private val activityNavigator: ActivityNavigator? = null
) {

    /**
     * A NavController takes priority when both are given; with neither, this throws
     * IllegalNavigationException.
     */
    fun navigateBack() {
        when {
            navController !== null -> {
                navController.popBackStack()
            }

            activityNavigator !== null -> {
                activityNavigator.onBackPressed()
            }

            else -> {
                throw IllegalNavigationException("Please provide a NavController or ActivityNavigator to navigate")
            }
        }
    }

    /**
     * True only when a NavController was passed. Like navigateBack, it throws when neither
     * navigator was supplied, so check configuration before reading it.
     */
    fun isComposeBasedNavigation(): Boolean {
            return when {
                navController != null -> {
                    true
                }

                activityNavigator != null -> {
                    false
                }

                else -> {
                    throw IllegalNavigationException(
                        "Please provide a NavController or ActivityNavigator to determine isComposeBasedNavigation"
                    )
                }
            }
        }
}

// Stands in for androidx.hilt:hilt-navigation. The served 1.2.0 calls a Hilt runtime method that the
// Hilt 2.42 runtime (the version the committed component is generated for) does not have, and the
// release made for that runtime is not served. The same two functions, on 2.42's createInternal.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner

/** A factory for the view models of [navBackStackEntry], whose SavedStateHandle gets its arguments. */
@JvmName("create")
fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory =
    create(context, navBackStackEntry, navBackStackEntry.arguments, navBackStackEntry.defaultViewModelProviderFactory)

/**
 * A factory for the view models of whichever owner asks (hiltViewModel() passes a destination's
 * default factory): the owner and its arguments come with the creation extras.
 */
@JvmName("create")
fun HiltViewModelFactory(context: Context, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val activity = context.activity()
            val owner = extras[SAVED_STATE_REGISTRY_OWNER_KEY] ?: activity as ComponentActivity
            val args = extras[DEFAULT_ARGS_KEY] ?: activity.intent?.extras.takeIf { owner === activity }
            return create(activity, owner, args, delegateFactory).create(modelClass, extras)
        }
    }

private fun create(
    context: Context,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    delegateFactory: ViewModelProvider.Factory
): ViewModelProvider.Factory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
    context.activity(), owner, defaultArgs, delegateFactory
)

private fun Context.activity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: $context")
}

/*
 * Shows a dialog whose whole view is a Compose tree rendering ReviewVersionContent, and that
 * content's close callback dismisses the dialog. The style is set in onCreate, before the view and
 * dialog are built, so the custom theme takes effect.
 */
package com.velbevel.swiftreceipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.velbevel.swiftreceipt.screens.ReviewVersionContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewVersionReviewFragment : Hilt_NewVersionReviewFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AboveKeyboardDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keying remember on the fragment keeps one close lambda across recompositions, so
                // the content is not handed a new callback each time.
                ReviewVersionContent(
                    onCloseClicked = remember(this@NewVersionReviewFragment) { { dismiss() } }
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewVersionReviewFragment()
    }
}

package com.velbevel.swiftreceipt

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * Drives the Compose content under a view (an activity's or a dialog's decor view) through its
 * semantics tree, as ComposeScreen does for a screen it hosts itself.
 */
fun View.composeNodes(): List<SemanticsNode> {
    fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
    walk(root(this)!!.semanticsOwner.unmergedRootSemanticsNode)
    return all
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** Clicks the innermost clickable node showing [text]. */
fun View.clickText(text: String) = composeNodes().last { SemanticsActions.OnClick in it.config && text in it.texts() }
    .config[SemanticsActions.OnClick].action!!.invoke()

/** Types into the text field labelled or showing [label]. */
fun View.typeInto(label: String, text: String) = composeNodes().first { SemanticsActions.SetText in it.config && label in it.texts() }
    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

package com.velbevel.swiftreceipt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shows a composable in a ComponentActivity under Robolectric (or drives an app activity's Compose
 * content) through its semantics tree, the way compose-ui-test does (that library is not served here).
 */
class ComposeScreen(val activity: ComponentActivity) {
    init { shown += this }

    companion object {
        private val shown = mutableListOf<ComposeScreen>()

        /**
         * Ends a test with no Compose work queued (AppTestRunner calls it): Robolectric drops queued
         * messages after each test, which would leave the process-wide AndroidUiDispatcher waiting
         * on a lost post, so a later test's screens would never recompose.
         */
        @JvmStatic
        fun disposeAll() {
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            shown.flatMap { views(it.activity.window.decorView) }.filterIsInstance<AbstractComposeView>().forEach { it.disposeComposition() }
            shown.clear()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    constructor(content: @Composable () -> Unit) :
        this(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
        activity.setContent(content = content)
        settle()
    }

    /** Runs the looper, measuring and laying out between frames as drawing would (Robolectric draws nothing). */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root().measureAndLayoutForTest()
    }

    private fun root(): RootForTest {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(activity.window.decorView)!!
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + children.flatMap { it.texts() }

    /** Every text shown, in tree order. */
    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Types into the first text field showing [currentText] (its label or its text), once it is shown. */
    fun typeInto(currentText: String, text: String) {
        fun field() = nodes().firstOrNull { SemanticsActions.SetText in it.config && currentText in it.texts() }
        await("a field \"$currentText\"") { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Clicks the innermost clickable node showing [text], once it is shown. */
    fun click(text: String) {
        await("\"$text\" to click") { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Clicks the first clickable that shows no text and has no role: an icon button, such as an app bar's. */
    fun clickIcon() {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        all(root().semanticsOwner.rootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.Role !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun clickable(text: String) = nodes().lastOrNull { SemanticsActions.OnClick in it.config && text in it.texts() }

    /** Runs the looper (and the background work the screen waits on) until [done] holds. */
    fun await(what: String, done: ComposeScreen.() -> Boolean) {
        repeat(200) { if (done()) return; settle(); Thread.sleep(10) }
        throw AssertionError("timed out waiting for $what; shown: ${texts()}")
    }

    /** Waits until a text containing [text] is shown. */
    fun waitFor(text: String) = await(text) { texts().any { text in it } }
}

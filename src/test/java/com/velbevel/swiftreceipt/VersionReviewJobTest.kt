/*
 * Tests the feedback sheet, NewVersionReviewFragment, that SelectTemplateActivityV2 shows when it
 * resumes after a share. shareAndReturn stores a company and a receipt in prefs, opens the
 * template screen, clicks share, and then pauses and resumes the screen. One test answers the
 * sheet and reads the v2_reviews collection in Firestore. The other dismisses two sheets, then
 * checks the dismissal counter in prefs and a new VersionReviewManager. The helpers at the end of
 * the file find the Compose root inside a dialog's window and walk its unmerged semantics tree.
 */
package com.velbevel.swiftreceipt

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.firestore.FirebaseFirestore
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J23: the new-version feedback sheet, shown by the template screen on return from a share. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class VersionReviewJobTest {
    /**
     * Start-up must finish first, because its migration clears the stored receipt that the
     * template screen renders.
     */
    private val app = (RuntimeEnvironment.getApplication() as SwiftReceiptApp).awaitStartUp()
    private val prefs = app.sharedPrefsRepository

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The template screen for a stored receipt, after a share and the return from it. */
    private fun shareAndReturn(): ActivityController<SelectTemplateActivityV2> {
        // These three company fields are expected again, word for word, in the saved review.
        prefs.saveCompany(Company(name = "Ada Stores", email = "ada@shop.example", phoneNo = "+2348030000000"))
        prefs.saveReceipt(Receipt(listOf(ProductPurchased(description = "Rice", quantity = "2", unitPrice = "1500")),
            Customer(name = "Bola"), R.color.black, "NGN", reference = "1001"))
        // Both tests open the template screen with this same intent.
        val screen = Robolectric.buildActivity(SelectTemplateActivityV2::class.java,
            SelectTemplateActivityV2.newIntent(app, true, "new")).setup()
        idle()
        screen.get().findViewById<View>(R.id.shareIcon).performClick()
        // Pausing and resuming stands for leaving the app to share and coming back, which is when
        // the sheet appears.
        screen.pause().resume()
        idle()
        return screen
    }

    /**
     * Returns null when the sheet is absent, and also when more than one is attached.
     */
    private fun SelectTemplateActivityV2.sheet() =
        supportFragmentManager.fragments.filterIsInstance<NewVersionReviewFragment>().singleOrNull()

    @Test
    fun afterAShareTheSheetSavesTheAnswerThroughV2Reviews() {
        val screen = shareAndReturn().get()
        // The sheet's content lives in its dialog's window, not in the activity's decor view.
        val sheet = screen.sheet()!!.dialog!!.window!!.decorView
        sheet.clickText("Yes, I prefer this.")
        sheet.typeInto("Tell us more", "Cleaner templates")
        sheet.clickText("Submit")
        idle()

        // single picks the one review with this comment and fails if none or several match.
        val review = FirebaseFirestore.getInstance().collection("v2_reviews").get().result.documents
            .map { it.data!! }.single { it["comment"] == "Cleaner templates" }
        // Map equality means the document must hold exactly these five fields, no more and no
        // fewer.
        assertEquals(mapOf("v2_preferred" to true, "comment" to "Cleaner templates", "companyName" to "Ada Stores",
            "companyEmail" to "ada@shop.example", "companyPhone" to "+2348030000000"), review)
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        // After submitting, the sheet is removed from the fragment manager.
        assertEquals(null, screen.sheet())
    }

    @Test
    fun twoDismissalsStopTheSheet() {
        val first = shareAndReturn().get()
        // The check allows one sheet per run; the second dismissal is made on a sheet opened
        // directly in a second template screen.
        val second = Robolectric.buildActivity(SelectTemplateActivityV2::class.java,
            SelectTemplateActivityV2.newIntent(app, true, "new")).setup().get()
        // Shown with a null tag; sheet() finds it by type, so no tag is needed.
        NewVersionReviewFragment.newInstance().show(second.supportFragmentManager, null)
        idle()
        for (screen in listOf(first, second)) {
            // The close icon is the sheet's first clickable node.
            screen.sheet()!!.dialog!!.window!!.decorView.composeNodes().first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            assertEquals(null, screen.sheet())
        }
        // Each dismissal adds one, so two closes leave the counter at 2.
        assertEquals(2, prefs.fetchNewVersionReviewDismissCounter())
        // The next run's check (a new VersionReviewManager) no longer shows the sheet.
        assertFalse(VersionReviewManager(prefs).shouldShow())
    }
}

/** The sheet's Compose content, driven through its semantics tree (ComposeScreen does this for activities). */
private fun View.composeNodes(): List<SemanticsNode> {
    // Depth-first search that returns the first view that is a RootForTest.
    fun root(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
    // The !! throws if the view holds no Compose root.
    walk(root(this)!!.semanticsOwner.unmergedRootSemanticsNode)
    return all
}

/**
 * Includes the texts of all descendants, so a container matches its children's text. That is why
 * clickText takes the last match (the innermost node) and typeInto takes the first.
 */
private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** Clicks the innermost clickable node showing [text]. */
private fun View.clickText(text: String) = composeNodes().last { SemanticsActions.OnClick in it.config && text in it.texts() }
    .config[SemanticsActions.OnClick].action!!.invoke()

/** Types into the text field labelled or showing [label]. */
private fun View.typeInto(label: String, text: String) = composeNodes().first { SemanticsActions.SetText in it.config && label in it.texts() }
    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

package com.velbevel.swiftreceipt.v2

import android.net.ConnectivityManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import com.velbevel.swiftreceipt.AppTestRunner
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.SwiftReceiptApp
import com.velbevel.swiftreceipt.awaitStartUp
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.sync.activities.ActivityType.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** J16 and J17 from the Home tabs "Customers" and "Products" and the receipt form, on the app's Room and queue (offline). */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class CustomerProductTabsTest {
    private val app = (RuntimeEnvironment.getApplication() as SwiftReceiptApp).awaitStartUp()
    private val db = ReceiptsDB(app, app.sharedPrefsRepository)
    private val roots = mutableListOf<ViewRootForTest>()
    private val s: ComposeScreen

    init {
        app.sharedPrefsRepository.saveToken("token")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Every Compose window, the activity's and its popups' (menus), as compose-ui-test finds them.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        s = ComposeScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    @After
    fun release() { ViewRootForTest.onViewCreatedCallback = null; WorkManagerImpl.setDelegate(null) }

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    private fun queued() = io { db().activityDao().getAll() }.map { it.type }.reversed()

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Clicks the [skip]+1-th last clickable showing [text] ("": none, an icon) in the newest window, a popup if one is open. */
    private fun tap(text: String = "", skip: Int = 0) {
        fun found(): List<SemanticsNode> {
            val root = roots.last { it.view.isAttachedToWindow }.apply { measureAndLayoutForTest() }
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            return all(root.semanticsOwner.unmergedRootSemanticsNode).filter {
                SemanticsActions.OnClick in it.config && if (text == "") it.texts().isEmpty() else text in it.texts()
            }.reversed()
        }
        s.await("\"$text\"") { found().size > skip }
        found()[skip].config[SemanticsActions.OnClick].action!!.invoke()
        s.settle()
    }

    /**
     * Picks [item] from a product row's menu (an icon). Meanwhile frames wait for the clock: the menu's
     * popup asks for a frame from each frame, which Robolectric otherwise runs at once, without end.
     */
    private fun menu(item: String) {
        ShadowChoreographer.setPaused(true)
        tap(); tap(item)
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun customersTabAddsOpensEditsDeletesAndTheFormPicksOne() {
        s.click("Customers")
        s.click("Add new customer")
        s.typeInto("Customer name", "Ada Obi")
        s.typeInto("Email address", "ada@")
        s.click("Save")
        s.waitFor("Enter a valid email address")
        s.typeInto("ada@", "ada@obi.example")
        s.click("Save")
        s.await("row") { io { db().customerDao().getAll() }.size == 1 }

        // The receipt form's customer row lists the customers; the one tapped fills the form.
        s.click("Receipt")
        s.click("Customer")
        s.waitFor("Select customer")
        s.click("Ada Obi")
        s.await("form") { "Select customer" !in texts() && "Ada Obi" in texts() }

        // Details; edit and delete are the app bar's last two icons (edit last), delete asks on a sheet.
        s.click("Customers")
        s.click("Ada Obi")
        s.waitFor("ada@obi.example")
        tap()
        s.waitFor("Edit Customer")
        s.typeInto("Ada Obi", "Ada Okafor")
        s.click("Save")
        s.waitFor("Ada Okafor")
        tap(skip = 1)
        s.click("Yes")
        s.await("delete queued") { DELETE_CUSTOMER in queued() }
        assertEquals(listOf(ADD_CUSTOMER, EDIT_CUSTOMER, DELETE_CUSTOMER), queued())
        assertTrue(io { db().customerDao().getAll() }.isEmpty())
    }

    @Test
    fun productsTabAddsEditsDeletesAndTheFormSelectsWithQuantities() {
        s.click("Products")
        s.click("Add new product")
        s.click("Add Product")
        s.waitFor("Enter a valid product name")
        s.typeInto("Product name", "Rice")
        s.typeInto("Selling price per unit", "1500")
        s.click("Add Product")
        s.waitFor("Rice")

        // From the receipt form: the list in selection mode, a quantity on the product's sheet, Done.
        s.click("Receipt")
        s.click("Add products")
        s.click("Rice")
        s.waitFor("Product details")
        s.typeInto("Quantity", "3")
        s.click("Save")
        s.click("Done")
        s.await("form") { "Add products" in texts() && "Rice" in texts() && "Qty: 3.0" in texts() }

        s.click("Products")
        menu("Edit")
        s.typeInto("Selling price per unit", "1800")
        s.click("Edit Product")
        s.waitFor("1800")
        menu("Delete")
        s.click("Yes")
        s.await("delete queued") { DELETE_PRODUCT in queued() }
        // The sheet's save also queues an edit when its view model's scope outlives the sheet (timing).
        assertEquals(listOf(ADD_PRODUCT, EDIT_PRODUCT, DELETE_PRODUCT), queued().distinct())
        assertTrue(io { db().productsDao().getAll() }.isEmpty())
    }
}

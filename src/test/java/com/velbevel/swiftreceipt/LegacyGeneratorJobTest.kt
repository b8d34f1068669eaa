/*
 * Drives the legacy receipt form, GenerateReceiptActivity, under Robolectric with the real
 * application and its Hilt graph. Each test fills the form's views and its product bottom sheet,
 * presses create, and then checks the next started activity, the Room rows and the receipt kept in
 * prefs. Every UI step is followed by 500 ms of main-looper time so that posted work runs.
 * savedRows polls the database off the main thread because the form's save is not awaited.
 */
package com.velbevel.swiftreceipt

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J26: the legacy (v1) receipt form, started as AddBusinessActivity starts it, through the app's Hilt graph. */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
class LegacyGeneratorJobTest {
    /**
     * awaitStartUp must finish before the form stores anything; otherwise the start-up migration
     * could clear the stored receipt or re-key rows after the test has written them.
     */
    private val app = (RuntimeEnvironment.getApplication() as SwiftReceiptApp).awaitStartUp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun open(): GenerateReceiptActivity {
        // Grants both storage permissions before the activity is built, so any check the form
        // makes on them passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(GenerateReceiptActivity::class.java, Intent(app, GenerateReceiptActivity::class.java))
            .setup().get().also { idle() }
    }

    /**
     * performClick's result is returned, and idle() then runs whatever the click posted.
     */
    private fun GenerateReceiptActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun GenerateReceiptActivity.addProduct(description: String, qty: String, price: String) {
        click(R.id.addProductItemsBtn)
        // Takes the most recently shown dialog; the cast throws if the add-product click did not
        // open a BottomSheetDialog.
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        dialog.findViewById<EditText>(R.id.descriptionEt)!!.setText(description)
        dialog.findViewById<EditText>(R.id.qtyEt)!!.setText(qty)
        dialog.findViewById<EditText>(R.id.unitPriceEt)!!.setText(price)
        dialog.findViewById<TextView>(R.id.addBtn)!!.performClick()
        idle()
    }

    /** The form saves off the main thread without waiting; Room refuses the main thread. */
    private fun savedRows(): List<Receipt> = runBlocking(Dispatchers.IO) {
        // Opens the database through ReceiptsDB's invoke with the app and its prefs repository,
        // then reads from its receipt DAO.
        val dao = ReceiptsDB(app, app.sharedPrefsRepository)().receiptDao()
        // Polls up to 100 times with 20 ms sleeps (about 2 s) until a row appears. After that it
        // returns whatever is there, possibly nothing, so the test's single() reports the failure.
        repeat(100) { if (dao.fetchReceipts().isEmpty()) Thread.sleep(20) }
        dao.fetchReceipts()
    }

    @Test
    fun generateSavesTheReceiptAndOpensTheTemplatesOnTheOldFlow() {
        val form = open()
        form.findViewById<EditText>(R.id.customerNameTV).setText("Ada Obi")
        form.findViewById<EditText>(R.id.emailEt).setText("ada@shop.example")
        form.findViewById<EditText>(R.id.shippingAddressEt).setText("12 Marina, Lagos")
        form.addProduct("Rice", "2", "1500")
        form.click(R.id.createBtn)

        // Drains the activity-start queue and keeps the last start. last() throws if no activity
        // was started at all.
        val next = generateSequence { shadowOf(form).nextStartedActivity }.last()
        assertEquals(SelectTemplateActivityV2::class.java.name, next.component!!.className)
        assertEquals("old", next.getStringExtra("flow"))
        // single() fails on zero or on several rows, so this also proves the form saved exactly
        // once.
        val saved = savedRows().single()
        assertEquals("Ada Obi", saved.customer.name)
        assertEquals(listOf("Rice" to "2"), saved.productPurchased.map { it.description to it.quantity })
        // The currency field shows "(USD) US Dollar"; the code between the brackets is stored.
        assertEquals("USD", saved.currency)
        // The paid switch was left off, so the receipt is stored unpaid.
        assertEquals(false, saved.isPaid)
        // The template screen renders the receipt the form stored in prefs.
        assertEquals(saved.id, app.sharedPrefsRepository.fetchReceipt()!!.id)
    }

    @Test
    fun missingCustomerNameShippingAddressAndProductsAreAllFlagged() {
        val form = open()
        form.click(R.id.createBtn)
        // Both field errors are set by a single create click, so validation checks every field
        // rather than stopping at the first missing one.
        assertEquals("Customer name is compulsory", form.findViewById<EditText>(R.id.customerNameTV).error?.toString())
        assertEquals("Shipping address is compulsory", form.findViewById<EditText>(R.id.shippingAddressEt).error?.toString())
        assertEquals("Product Items cannot be empty", ShadowToast.getTextOfLatestToast())
        // Drains every started activity and checks that none of them was the template screen.
        assertNull(generateSequence { shadowOf(form).nextStartedActivity }.lastOrNull { it.component?.className == SelectTemplateActivityV2::class.java.name })
    }
}

package com.velbevel.swiftreceipt.v2.paymentmethod

import com.google.gson.Gson
import com.velbevel.swiftreceipt.ComposeScreen
import com.velbevel.swiftreceipt.Tracker
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.validation.UrlValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J12: the invoice's "receive payment" choice, through ChoosePaymentMethodScreen and its view model. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodJobTest {
    private object NoTracker : Tracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>?) {}
        override fun onLoggedIn(company: Company) {}
        override fun clearUser() {}
        override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) {}
    }

    private val app = RuntimeEnvironment.getApplication()
    private val accounts = BankAccountRepository(ReceiptsDB(app, SharedPrefsRepository(app, Gson())))
    private val memory = PaymentMethodMemoryRepo()

    private fun screen(): ComposeScreen {
        val vm = ChoosePaymentMethodViewModel(accounts, memory, UrlValidator(), NoTracker)
        return ComposeScreen { ChoosePaymentMethodScreen(vm, null) }
    }

    @Test
    fun j12_aValidPaymentLinkIsChosenAndAnInvalidOneRefused() {
        val screen = screen()
        screen.click("Other options")
        screen.typeInto("", "not a link")
        screen.click("Save")
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast())
        assertNull(memory.paymentMethod)

        screen.typeInto("not a link", "https://pay.example.com/acme")
        screen.click("Save")
        screen.click("Continue")
        assertEquals("https://pay.example.com/acme", memory.paymentMethod!!.paymentLink)
    }

    @Test
    fun j12_theActiveBankAccountIsChosenAndNoChoiceIsRefused() = runBlocking {
        // Without an active account the bank choice is refused.
        val empty = screen()
        empty.click("Continue")
        assertEquals("Please chose a bank account before proceeding", ShadowToast.getTextOfLatestToast())
        // Deselecting the bank option leaves no method.
        empty.click("My bank account")
        empty.click("Continue")
        assertEquals("No method was selected", ShadowToast.getTextOfLatestToast())
        assertNull(memory.paymentMethod)

        accounts.saveBankAccount(BankAccount(bankName = "Harbour Trust Bank", accountNumber = "0123456789", accountName = "Acme Ltd", isActive = true))
        val screen = screen()
        screen.click("Continue")
        assertEquals("0123456789", memory.paymentMethod!!.bankAccount!!.accountNumber)
    }
}

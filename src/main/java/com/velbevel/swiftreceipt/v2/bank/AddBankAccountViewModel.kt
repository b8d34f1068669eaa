/*
 * Backs an add-bank-account form: each of four fields lives in its own StateFlow holding its text
 * and an optional error message, and one-time navigation and result events go out on a SharedFlow.
 * Edits come in through onFormFieldChanged. Submitting clears old errors, checks bank name,
 * account number and account name, and only then saves through the repository. A loading flag
 * stops a second save from starting while one is running, and analytics events are logged when the
 * form opens, is cancelled, is submitted and is saved.
 */
package com.velbevel.swiftreceipt.v2.bank

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.validation.AccountNumberValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddBankAccountViewModel @Inject constructor(
    private val mixpanel: EventLogger,
    private val bankAccountRepository: BankAccountRepository,
    private val accountNumberValidator: AccountNumberValidator
) : ViewModel() {

    /**
     * True from the moment a save starts until its result has been emitted; createBankAccount
     * returns early while it is set.
     */
    val loadingState = MutableStateFlow(false)
    val accountName = MutableStateFlow(FormField.AccountName())
    val accountNumber = MutableStateFlow(FormField.AccountNumber())
    val bankName = MutableStateFlow(FormField.BankName())
    val accountDesc = MutableStateFlow(FormField.AccountDescription())
    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    val actionState = MutableSharedFlow<ActionState>()

    /**
     * These getters read the flow's current value each time, so every copy below starts from the
     * latest state.
     */
    private val accountNameVal: FormField.AccountName
        get() = accountName.value

    private val accountNumberVal: FormField.AccountNumber
        get() = accountNumber.value

    private val bankNameVal: FormField.BankName
        get() = bankName.value

    private val accountDescVal: FormField.AccountDescription
        get() = accountDesc.value

    init {
        mixpanel.trackEvent("Add Bank Account - Started")
    }

    fun onBackPressed() {
        mixpanel.trackEvent("Add Bank Account - Cancelled")
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onSelectBank() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavigateToSelectBank)
        }
    }

    /**
     * Only the type of field is used, to pick which flow to update. Its own text and error are
     * ignored, and the current error is kept: an account number marked invalid keeps its message
     * while the user retypes, until the next submit.
     */
    fun onFormFieldChanged(s: String, field: FormField) {
        when (field) {
            is FormField.AccountNumber -> {
                accountNumber.value = accountNumberVal.copy(text = s)
            }
            is FormField.AccountName -> {
                accountName.value = accountNameVal.copy(text = s)
            }
            is FormField.AccountDescription -> {
                accountDesc.value = accountDescVal.copy(text = s)
            }
            is FormField.BankName -> {
                bankName.value = bankNameVal.copy(text = s)
            }
        }
    }

    /**
     * Only accountDesc is never revalidated, so this is the only step that clears an error on it.
     */
    private fun clearFormErrors() {
        accountNumber.value = accountNumberVal.copy(error = null)
        accountName.value = accountNameVal.copy(error = null)
        bankName.value = bankNameVal.copy(error = null)
        accountDesc.value = accountDescVal.copy(error = null)
    }

    /**
     * Every required field is checked even after one fails, so all errors show at once. With an
     * empty bank name, an empty account name and a valid number, two errors are set and nothing is
     * saved. The description is optional.
     */
    fun onAddBankAccountClicked() {
        mixpanel.trackEvent("Add Bank Account - Submitted")
        clearFormErrors()
        var canSaveForm = true

        // apply returns the same object, so the following copy keeps the text and only sets the
        // error. isEmpty means a text of only spaces passes.
        bankName.value = bankNameVal.apply {
            if (text.isEmpty()) {
                canSaveForm = false
            }
        }.copy(error = if (bankNameVal.text.isEmpty()) "Enter a valid bank name" else null)

        // The validator is called as a function on the raw text, and its Boolean result decides
        // both the save flag and the error.
        accountNumber.value = accountNumberVal.let {
            val isValid = accountNumberValidator(it.text)
            if (!isValid) {
                canSaveForm = false
            }
            it.copy(error = if (!isValid) "Enter a valid account number" else null)
        }

        accountName.value = accountNameVal.apply {
            if (text.isEmpty()) {
                canSaveForm = false
            }
        }.copy(error = if (accountNameVal.text.isEmpty()) "Enter bank account name" else null)

        if (canSaveForm) {
            createBankAccount(
                bankName = bankNameVal.text,
                accountName = accountNameVal.text,
                accountNumber = accountNumberVal.text,
                accountDesc = accountDescVal.text
            )
        }
    }

    private fun createBankAccount(bankName: String, accountName: String, accountNumber: String, accountDesc: String) {
        // Drops a submit that arrives while a save is still running.
        if (loadingState.value) return
        loadingState.value = true
        viewModelScope.launch {
            val account = BankAccount(
                bankName = bankName,
                accountNumber = accountNumber,
                accountName = accountName,
                accountDesc = accountDesc
            )
            // Loading is set before the save starts, so further submits are ignored until it ends.
            when (val it = bankAccountRepository.saveBankAccount(account)) {
                is Ok -> {
                    // No id is passed to BankAccount, so the logged id is the value the model
                    // assigns itself. A null description is logged as an empty string.
                    mixpanel.trackEvent(
                        "Bank Account Created", mapOf(
                            "id" to account.id,
                            "bankName" to account.bankName,
                            "accountName" to account.accountName,
                            "accountNumber" to account.accountNumber,
                            "accountDesc" to account.accountDesc.orEmpty()
                        )
                    )
                    actionState.emit(ActionState.ShowSuccessAndNavigate)
                }
                is Err -> {
                    // The repository's error value is passed straight on as the message to show.
                    actionState.emit(ActionState.ShowError(it.error))
                }
            }
            // Runs after either branch, once the emitted event has been taken.
            loadingState.value = false
        }
    }

    /**
     * Because the class is sealed, the when in onFormFieldChanged must cover each subclass, so
     * adding a field means adding a branch there.
     */
    sealed class FormField(open val text: String = "", open val error: String? = null) {

        data class AccountName(override val text: String = "", override val error: String? = null) : FormField(text, error)

        data class AccountNumber(override val text: String = "", override val error: String? = null) : FormField(text, error)

        data class BankName(override val text: String = "", override val error: String? = null) : FormField(text, error)

        data class AccountDescription(override val text: String = "", override val error: String? = null) : FormField(text, error)
    }

    sealed class ActionState {
        object GoBack : ActionState()
        object NavigateToSelectBank : ActionState()
        object ShowSuccessAndNavigate : ActionState()
        data class ShowError(val message: String) : ActionState()
    }
}

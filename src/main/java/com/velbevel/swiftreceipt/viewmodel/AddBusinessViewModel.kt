/*
 * Backs a form where the user enters or edits their business profile: name, contact details,
 * footer text, logo, logo shape and country. On creation it shows the locally stored company,
 * then, if the user is logged in, fetches the profile from the server, stores it and shows it
 * again. Logo path, remote logo URL, country and the remove-logo flag live in private fields apart
 * from viewState, and onBusinessNameEntered merges them into the stored company. Saving queues a
 * profile sync worker when logged in, then emits the version flag on proceedLd. isValid reports
 * field errors through errorState.
 */
package com.velbevel.swiftreceipt.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.NewVersionManager
import com.velbevel.swiftreceipt.SingleLiveEvent
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.LogoShape
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddBusinessViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val remoteDataSource: RemoteDataSource,
    private val companyMapper: CompanyDataMapper,
    private val updateProfileSyncer: UpdateProfileSyncer,
    private val phoneNumberValidator: PhoneNumberValidator,
    versionManager: NewVersionManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * Local path of the chosen logo. It is set by imageUploaded, cleared by removeImage and saved
     * as logoPath.
     */
    var filePath: String? = null
    /**
     * Remote logo URL from the stored company. A null or empty value makes the next save upload
     * the local logo if there is one.
     */
    private var imageUrl: String? = null
    private var selectedCountry: Country? = null
    private var shouldRemoveImage: Boolean = false
    val proceedLd = MutableLiveData<Boolean>()
    var errorState: MutableLiveData<ErrorsState> = MutableLiveData(ErrorsState())
        private set

    var viewState = MutableLiveData(ViewState())
    /**
     * viewState starts with a default ViewState and this class only assigns copies of it, so the
     * !! does not fail here.
     */
    private val currentViewState: ViewState
        get() = viewState.value!!
    var actionState = SingleLiveEvent<ActionState>()

    /**
     * Read once at construction. Every later proceedLd emission reuses this value.
     */
    private var isNewVersion = versionManager.shouldUseNewVersion()

    /**
     * The stored company is shown first, so the form has data while the network fetch, if any,
     * runs.
     */
    init {
        setCompanyDetails()
        fetchCompanyDetails()
    }

    /**
     * Reloads the stored company into the private fields and viewState. With nothing stored, the
     * fields become null and an empty Company is shown. It runs again after a successful fetch so
     * the form shows the saved server data.
     */
    private fun setCompanyDetails() {
        val company = sharedPrefsRepository.fetchCompany()
        filePath = company?.logoPath
        imageUrl = company?.logoUrl
        selectedCountry = company?.country
        viewState.value = currentViewState.copy(company = company?.let {
            it.copy(
                phoneNo = it.phoneNo,
                logoUrl = it.logoUrl
            )
        } ?: Company())
    }

    private fun fetchCompanyDetails() {
        // Logged-out users see only local data, and no loading state is set.
        if (sharedPrefsRepository.isLoggedIn()) {
            viewState.value = currentViewState.copy(isLoading = true)
            viewModelScope.launch {
                remoteDataSource.fetchLoggedInUserDetails()
                // On success the body is mapped, saved and reloaded through setCompanyDetails. Any
                // other result only clears the loading flag.
                when (val companyResponse = remoteDataSource.fetchLoggedInUserDetails()) {
                    is NetworkResponse.Success -> {
                        viewState.value = currentViewState.copy(isLoading = false)
                        sharedPrefsRepository.saveCompany(
                            companyMapper.toCompanyData(
                                companyResponse.body.data
                            )
                        )
                        setCompanyDetails()
                    }
                    is NetworkResponse.Failure -> {
                        viewState.value = currentViewState.copy(isLoading = false)
                    }
                    else -> {
                        viewState.value = currentViewState.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Picks the country from the device locale's region code. It overwrites selectedCountry and
     * the shown country, even if the stored company had one.
     */
    private fun setUpDefaultCountry() {
        val deviceLocale: Locale = Resources.getSystem().configuration.locale
        val country =
            CountriesStore.findCountryByIso(context, isoCode = deviceLocale.country)
        selectedCountry = country
        viewState.value = currentViewState.copy(company = currentViewState.company.copy(country = country))
    }

    /**
     * The default country is always applied. proceedLd is set only when a company is already
     * stored.
     */
    fun checkIfIsFirstTimer() {
        setUpDefaultCountry()
        sharedPrefsRepository.fetchCompany()?.let { company ->
            eventLogger.logAddBusiness(company, false)
            proceedLd.value = isNewVersion
        }
    }

    fun onBusinessNameEntered(
        name: String,
        email: String,
        phoneNo: String,
        address: String,
        footerDesc: String
    ) {
        // Starting from the stored company keeps fields this form does not edit, such as logoUrl.
        val oldCompanySettings = sharedPrefsRepository.fetchCompany() ?: Company()
        val newCompanySettings = oldCompanySettings.copy(
            name = name,
            address = address,
            phoneNo = phoneNo,
            email = email,
            logoPath = filePath,
            footerText = footerDesc,
            logoShape = currentViewState.company.logoShape,
            country = selectedCountry
        )
        sharedPrefsRepository.saveCompany(newCompanySettings)
        if (sharedPrefsRepository.isLoggedIn()) {
            // Upload only when there is a local logo that either changed or has no remote URL yet.
            // Example: old path "a", new path "a", empty imageUrl gives an upload. A null new path
            // never uploads.
            updateProfileSyncer.queueWorker(
                shouldRemoveImage = shouldRemoveImage,
                shouldUploadImage = (oldCompanySettings.logoPath != newCompanySettings.logoPath || imageUrl.isNullOrEmpty()) && newCompanySettings.logoPath != null
            )
        }
        eventLogger.logAddBusiness(newCompanySettings)
        proceedLd.value = isNewVersion
    }

    fun imageUploaded(filePath: String?) {
        this.filePath = filePath
    }

    /**
     * Clearing the path alone would not delete the remote logo; the flag is sent as
     * shouldRemoveImage on the next save.
     */
    fun removeImage() {
        this.filePath = null
        this.shouldRemoveImage = true
    }

    fun onShapeSelected(shape: LogoShape) {
        // The shape is held only in viewState and is read from there on save.
        viewState.value = currentViewState.copy(company = currentViewState.company.copy(logoShape = shape))
    }

    fun onCountrySelected(country: Country) {
        // Kept outside viewState, so the shown country does not change here. The value is used by
        // isValid and the next save.
        selectedCountry = country
    }

    fun onBusinessLogoClicked() {
        // A logo counts as present if there is a local path or a non-empty remote URL. In that
        // case the upload sheet is shown instead of the file selector.
        val isLogoAvailable = filePath != null || !imageUrl.isNullOrEmpty()
        if (isLogoAvailable) {
            actionState.value = ActionState.ShowUploadSheet
        } else {
            actionState.value = ActionState.ShowFileSelector
        }
    }

    /**
     * Returns false when the name is empty. It also returns false when a phone number is given but
     * either no country is selected or the validator rejects it for the country's ISO code. An
     * empty phone number skips the phone checks and leaves phoneError unchanged.
     */
    fun isValid(businessName: String, phoneNo: String): Boolean {
        var isValid = true
        if (businessName.isEmpty()) {
            errorState.value = errorState.value?.copy(businessNameError = "Business name cannot be empty")
            isValid = false
        }
        if (phoneNo.isNotEmpty()) {
            val phoneError = when {
                selectedCountry == null -> {
                    isValid = false
                    "Select country code"
                }
                !phoneNumberValidator(phoneNo, selectedCountry!!.isoCode) -> {
                    isValid = false
                    "Invalid phone number"
                }
                else -> {
                    null
                }
            }
            // A valid number sets phoneError to null, clearing any earlier message.
            errorState.value = errorState.value?.copy(phoneError = phoneError)
        }
        return isValid
    }

    data class ViewState(
        val company: Company = Company(),
        val isLoading: Boolean = false
    )

    data class ErrorsState(
        val businessNameError: String? = null,
        val phoneError: String? = null,
    )

    /**
     * Commands for the screen, sent through actionState by onBusinessLogoClicked.
     */
    sealed class ActionState {
        object ShowUploadSheet : ActionState()
        object ShowFileSelector : ActionState()
    }
}

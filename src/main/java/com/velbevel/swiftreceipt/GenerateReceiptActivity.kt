/*
 * Drives the receipt form. The screen collects customer, product, colour, currency and date input
 * and forwards each user action to GenerateReceiptViewModel. It then redraws itself from the view
 * model's LiveData streams, which are registered in setUpObservers. One-off events from the view
 * model (open the product sheet, open the date picker, prefill for editing, navigate after a valid
 * submit) are dispatched through handleActionState, and validation failures come back through
 * formValidationLd to showError. Results from the contact, country and currency screens arrive in
 * onActivityResult and are handed to the view model. The binding must be inflated before any lazy
 * member that reads it is touched.
 */
package com.velbevel.swiftreceipt

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.size.Scale
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbevel.swiftreceipt.databinding.ActivityGenerateReceiptBinding
import com.velbevel.swiftreceipt.databinding.AddProductItemBinding
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.CustomerFormDetails
import com.velbevel.swiftreceipt.model.GenerateReceiptFormDetails
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.model.ReceiptView
import com.velbevel.swiftreceipt.v2.receipt.SelectTemplateActivityV2
import com.velbevel.swiftreceipt.v2.settings.SettingsActivity
import com.velbevel.swiftreceipt.validation.FormValidation
import com.velbevel.swiftreceipt.model.LogoShape
import com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

/**
 * Bundle key for the day, month and year strings sent to the date picker. showDatePickerDialog
 * writes the same literal text instead of this constant, so both must change together.
 */
const val GENERATE_STATEMENT_ACTIVITY_DATE_ARRAY_KEY = "date_array_key"

@AndroidEntryPoint
class GenerateReceiptActivity : Hilt_GenerateReceiptActivity(), View.OnClickListener , EasyPermissions.PermissionCallbacks {

    /**
     * Public because the product remove and update listener classes reach the view model through
     * the activity.
     */
    val vm by viewModels<GenerateReceiptViewModel>()
    private lateinit var binding: ActivityGenerateReceiptBinding

    /**
     * Injected by Hilt during super.onCreate. It is public because
     * GenerateReceiptAppUpdateCollector logs update events through it.
     */
    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Created once, on first use, and reused for every later update check.
     */
    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Pairs each colour swatch with its checked overlay, and onClick and getClickedColor treat a
     * visible overlay as the chosen colour. Because it is a lazy value over binding, it must not
     * be read before onCreate inflates the binding, or the lateinit access throws.
     */
    private val colorArrays by lazy { arrayOf(
        Pair(binding.brownView, binding.brownCheckedOverlay),
        Pair(binding.greenView, binding.greenCheckedOverlay),
        Pair(binding.pinkView, binding.pinkCheckedOverlay),
        Pair(binding.blackView, binding.blackCheckedOverlay),
        Pair(binding.yellowView, binding.yellowCheckedOverlay),
        Pair(binding.darkBlueView, binding.darkBlueCheckedOverlay)
    ) }

    /**
     * Starts empty. Lists are pushed in from productsPurchasedListLd and setUpReceipt. Row remove
     * and edit callbacks go to the view model through the two listener classes, not to the
     * adapter's own list.
     */
    private val adapter by lazy {
        CreatedProductItemsAdapter(
            mutableListOf(),
            GenerateReceiptRemoveListener(this),
            GenerateReceiptProductUpdateListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.showOverflowMenu()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The view model answers with ShowAddProductDialog, which carries saved product
        // descriptions for the sheet's autocomplete.
        binding.addProductItemsBtn.setOnClickListener { vm.onAddProductItemsClicked() }

        binding.pickContactTV.setOnClickListener {
            goToContacts()
        }

        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter

        // All screen updates arrive through these observers, including the edit-mode prefill that
        // follows vm.init below.
        setUpObservers()


        // A checked switch hides the shipping address field, and submitForm sends the inverse as
        // useShippingAddress, so checked means no separate shipping address. This line matches the
        // field to the switch's starting state before the listener below is attached.
        binding.shippingAddressTil.visibility = if (binding.shippingInfoSwitch.isChecked) View.GONE else View.VISIBLE

        binding.dateEt.setOnClickListener { vm.onDatePickerClicked() }
        binding.setCurrencyEt.setOnClickListener { onSelectCurrencyClicked() }
        binding.changeCurrencyTv.setOnClickListener { onSelectCurrencyClicked() }
        binding.shippingInfoSwitch.setOnCheckedChangeListener { _ , isChecked ->
            binding.shippingAddressTil.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        // The click does not toggle the views itself. It reads the group's current visibility and
        // asks the view model to store the opposite. The viewStateLd observer then shows or hides
        // the group and swaps the icon.
        val expandListener = View.OnClickListener {
            val isExpanded = binding.collapsibleOptionalFieldGroup.visibility == View.VISIBLE
            vm.setOptionalFieldsIsExpandedSetting(!isExpanded)
        }

        binding.optionalTitleTV.setOnClickListener (expandListener)
        binding.collapseIconIV.setOnClickListener (expandListener)


        // All six swatches share onClick, which leaves at most one checked overlay visible after
        // each tap.
        binding.brownView.setOnClickListener(this)
        binding.greenView.setOnClickListener(this)
        binding.pinkView.setOnClickListener(this)
        binding.darkBlueView.setOnClickListener(this)
        binding.blackView.setOnClickListener(this)
        binding.yellowView.setOnClickListener(this)

        // Edit mode comes from the IS_EDIT_REQUEST_KEY extra and is false when the extra is
        // absent.
        vm.init(intent.getBooleanExtra(IS_EDIT_REQUEST_KEY, false))

        binding.createBtn.setOnClickListener {
            submitForm()
        }

        binding.countryCodeEt.setOnClickListener {
            // The chosen country comes back in onActivityResult under
            // LAUNCH_SELECT_COUNTRY_ACTIVITY.
            startActivityForResult(Intent(this, SelectCountryActivity::class.java), LAUNCH_SELECT_COUNTRY_ACTIVITY)
        }

        binding.editCompanyBtn.setOnClickListener {
            val intent = Intent(this, AddBusinessActivity::class.java)
            // The editBusiness flag opens the business screen for editing. The company header here
            // changes only when viewStateLd next emits.
            intent.putExtra("editBusiness", true)
            startActivity(intent)
        }
        // When write access is missing, asks for read and write storage together under request
        // code 200. That result goes through EasyPermissions, and onPermissionsGranted acts only
        // on the contacts code.
        verifyStoragePermissions(this)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.generate_receipt_activity_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each entry logs its click through the view model before opening its screen. Returning
        // true marks the item as handled.
        return when (item.itemId) {
            R.id.savedReceipts -> {
                vm. logMenuItemClicked("Clicked on saved receipts" )
                startActivity(Intent(this, SavedReceiptsActivity::class.java))
                true
            }

            R.id.helpAndSupport -> {
                vm. logMenuItemClicked("Help and Support Screen - Started")
                startActivity(Intent(this, HelpAndSupportActivity::class.java))
                true
            }

            R.id.settings -> {
                vm.logMenuItemClicked("Settings Screen Clicked")
                startActivity(Intent(this, SettingsActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    private fun setUpInAppUpdates() {
        // launchWhenResumed suspends collection while the activity is not resumed. Only Downloaded
        // results are acted on. Any exception from the flow is printed and recorded in Crashlytics
        // instead of crashing the screen.
        lifecycleScope.launchWhenResumed {
            try {
                appUpdateManager.requestUpdateFlow().collect { updateResult ->
                    if (updateResult is AppUpdateResult.Downloaded) {
                        popupSnackBarForCompleteUpdate(updateResult)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        vm.onResume()

        //resume an in-app update that is already in progress
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo ->
            if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Restarts the immediate flow under UPDATE_APP_REQUEST_CODE, the same code
                // GenerateReceiptAppUpdateCollector uses when it starts an update.
                appUpdateManager.startUpdateFlowForResult(
                    updateInfo,
                    AppUpdateType.IMMEDIATE, this,
                    UPDATE_APP_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Public so GenerateReceiptAppUpdateCollector can call it. The snackbar stays until acted on.
     * Tapping INSTALL runs the suspend call completeUpdate in lifecycleScope, so the call is
     * cancelled if the activity is destroyed first.
     */
    fun popupSnackBarForCompleteUpdate(result: AppUpdateResult.Downloaded) {
        Snackbar.make(
            findViewById(android.R.id.content),
            "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction("INSTALL") {
                lifecycleScope.launch {
                    result.completeUpdate()
                }
            }
            setActionTextColor(Color.parseColor("#4EDAF9"))
            show()
        }
    }

    private fun onSelectCurrencyClicked() {
        // The isReceipt extra goes to the currency screen. The chosen currency comes back under
        // LAUNCH_SELECT_CURRENCY_ACTIVITY.
        startActivityForResult(Intent(this, SelectCurrencyActivity::class.java).apply {
            putExtra("isReceipt", true)
        }, LAUNCH_SELECT_CURRENCY_ACTIVITY)
    }

    /**
     * Only write permission is checked, but when it is missing both read and write are requested
     * on this activity.
     */
    fun verifyStoragePermissions(activity: Activity) {
        // Check if we have write permission
        val writePermission = ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                200
            )
        }
    }

    /**
     * Reads every field as trimmed text and leaves all validation to vm.onGenerateReceiptClicked.
     * Failures return through formValidationLd and showError; success returns as
     * NavigateToGeneratedReceipts. Products are taken from the view model's list, not from the
     * adapter.
     */
    private fun submitForm() {
        val customerName = binding.customerNameTV.text.toString().trim()
        val customerEmail = binding.emailEt.text.toString().trim()
        val customerAddress = binding.addressEt.text.toString().trim()
        val customerPhoneNo = binding.phoneEt.text.toString().trim()
        val customerShippingAddress = binding.shippingAddressEt.text.toString().trim()
        val currency = binding.currencyET.text.toString().trim()
        val date = binding.dateEt.text.toString().trim()
        val reference = binding.refNoEt.text.toString().trim()
        val unit = binding.unitEt.text.toString().trim()
        val additionalComments = binding.additionalCommentsEt.text.toString().trim()
        val discountedAmount = binding.discountedAmountEt.text.toString().trim()
        // Falls back to black when no swatch is checked.
        val colorRes = getClickedColor() ?: R.color.black

        val customerFormDetails =
            CustomerFormDetails(
                customerName,
                customerEmail,
                customerAddress,
                customerPhoneNo,
                customerShippingAddress
            )

        // Unit, comments and discounted amount are passed as raw strings; nothing is parsed here.
        val formDetails = GenerateReceiptFormDetails(
            productPurchased = vm.getProductList(),
            customer = customerFormDetails,
            color = colorRes,
            currency = currency,
            date = date,
            reference = reference,
            isPaid = binding.isPaidSwitch.isChecked,
            showFooter = binding.showFooterSwitch.isChecked,
            unit =  unit,
            additionalComments = additionalComments,
            discountedAmount = discountedAmount,
            useShippingAddress = binding.shippingInfoSwitch.isChecked.not()
        )

        vm.onGenerateReceiptClicked(formDetails)
    }

    /**
     * @return the color that was clicked as a resource id
     */
    @ColorRes
    private fun getClickedColor(): Int? {
        // Takes the first pair whose overlay is visible, and onClick hides every other overlay, so
        // at most one can match after a tap. Example: tapping pinkView shows its overlay, so this
        // finds pinkView and the when below gives R.color.pink.
        val highlightedView: RelativeLayout? = colorArrays.firstOrNull { it.second.isVisible }?.first

        // A null view or an id not listed gives null, which submitForm turns into black.
        return when (highlightedView?.id) {
            R.id.brownView -> R.color.brown
            R.id.greenView -> R.color.green
            R.id.pinkView -> R.color.pink
            R.id.blackView -> R.color.black
            R.id.yellowView -> R.color.yellow
            R.id.darkBlueView -> R.color.darkblue
            else -> null
        }
    }

    /**
     * A swatch click flips its own overlay and hides all the others. A second tap on the same
     * swatch therefore clears the choice, and getClickedColor then returns null.
     */
    override fun onClick(v: View?) {
        v?.let {
            colorArrays.forEach { pair ->
                if (pair.first.id == v.id) {
                    pair.second.isGone = (pair.second.isGone.not())
                } else {
                    pair.second.isVisible = false
                }
            }
        }
    }

    private fun setUpObservers() {
        // Builds the autocomplete suggestions from saved receipts. A missing email, phone or
        // address becomes an empty string, and distinct removes repeats, so several receipts
        // without an email add one empty entry.
        vm.receiptsLd.observe(this) { savedReceipts ->
            val customerNames = savedReceipts.map { it.customer.name }.distinct()
            val namesAdapter =
                ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, customerNames)
            binding.customerNameTV.setAdapter(namesAdapter)

            val emails = savedReceipts.map { it.customer.email ?: "" }.distinct()
            val emailAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, emails)
            binding.emailEt.setAdapter(emailAdapter)

            val phones = savedReceipts.map { it.customer.phoneNo ?: "" }.distinct()
            val phoneAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, phones)
            binding.phoneEt.setAdapter(phoneAdapter)

            val addresses = savedReceipts.map { it.customer.address ?: "" }.distinct()
            val addressAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, addresses)
            binding.addressEt.setAdapter(addressAdapter)
        }
        // An empty list hides the product card. A null list leaves both the card and the adapter
        // unchanged.
        vm.productsPurchasedListLd.observe(this) { products ->
            products?.let {
                binding.productsCards.isVisible = it.isNotEmpty()
                adapter.updateProductListItems(it)
            }
        }
        // Null events are ignored; every other event goes to handleActionState.
        vm.actionEventsLd.observe(this) { event ->
            event?.let { state ->
                handleActionState(state)
            }
        }

        vm.formValidationLd.observe(this) { formValidation ->
            formValidation?.let { showError(formValidation) }
        }
        // Each section updates only when its part of the state is non-null, so a partial state
        // leaves the other fields as they were.
        vm.viewStateLd.observe(this) { state ->
            state.country?.let {
                // Shows the flag, a space, then the phone code.
                binding.countryCodeEt.setText("${it.flag} ${it.phoneCode}")
            }
            state.currency?.let {
                // Shows the code in brackets followed by the name; for example, code USD and name
                // US Dollar give "(USD) US Dollar".
                binding.currencyET.setText("(${it.code}) ${it.name}")
                binding.changeCurrencyTv.isVisible = state != null
                binding.setCurrencyEt.isVisible = state == null
            }
            state?.company?.let { company ->
                binding.companyNameTV.text = company.name
                // The logo is shown only when the stored path exists on disk, and a missing file
                // or a null path hides the image view. Coil loads the file scaled to fit.
                company.logoPath?.let {
                    val file = File(it)
                    if (file.exists()) {
                        binding.companyLogoIV.isVisible = true
                        binding.companyLogoIV.load(file) {
                            scale(Scale.FIT)
                        }
                    } else {
                        binding.companyLogoIV.isVisible = false
                    }
                } ?: run { binding.companyLogoIV.isVisible = false }
                setUpLogoOptions(company.logoShape)

                // The header's second line shows the first non-empty value of phone, email and
                // address, in that order, or nothing. Example: an empty phone with an email set
                // shows the email.
                binding.companyEmailTv.text = when {
                    company.phoneNo.isNullOrEmpty().not() -> company.phoneNo
                    company.email.isNullOrEmpty().not() -> company.email
                    company.address.isNullOrEmpty().not() -> company.address
                    else -> ""
                }
            }

            // A null setting leaves the group untouched. Otherwise the group's visibility and the
            // expand or collapse icon follow the stored value.
            state.isOptionalFieldsExpanded?.let { isExpanded ->
                binding.collapsibleOptionalFieldGroup.isVisible = isExpanded
                binding.collapseIconIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        if (isExpanded) R.drawable.ic_collapse_icon else R.drawable.ic_expand_icon
                    )
                )
            }
        }
    }

    /**
     * Turns the logo shape into one corner size through Utils.getLogoRadius, using the mini
     * rounded-corner dimension as input. It applies that size to all four corners of the logo
     * view's shape model, keeping the model's other settings.
     */
    private fun setUpLogoOptions( shapeOption: LogoShape ) {
        val horizontalCornerRadius = resources.getDimension(R.dimen.logo_rounded_corner_mini)
        val cornerSize = Utils.getLogoRadius(shapeOption, horizontalCornerRadius)

        binding.companyLogoIV.shapeAppearanceModel =
            binding.companyLogoIV.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerSize)
                .build()
    }

    /**
     * Builds a new bottom sheet on each call and offers the saved product descriptions as
     * autocomplete suggestions.
     */
    private fun showDialog(receiptDescriptions: List<String>) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.AboveKeyboardDialogStyle)
        val addProductItemsBinding = AddProductItemBinding.inflate(LayoutInflater.from(this))

        bottomSheetDialog.setContentView(addProductItemsBinding.root)

        val descriptionEt = addProductItemsBinding.descriptionEt
        val qtyEt = addProductItemsBinding.qtyEt
        val unitPriceEt = addProductItemsBinding.unitPriceEt
        val addBtn = addProductItemsBinding.addBtn
        val cancelBtn = addProductItemsBinding.cancelBtn

        descriptionEt.setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_dropdown_item_1line,
                receiptDescriptions
            )
        )

        // Errors are cleared on each tap so only current problems show. All three fields are
        // checked before deciding, so every empty field is flagged at once. Quantity and price are
        // checked only for emptiness and passed on as text.
        addBtn.setOnClickListener {
            addProductItemsBinding.descriptionTil.error = null
            addProductItemsBinding.qtyTil.error = null
            addProductItemsBinding.unitPriceTil.error = null
            var isValid = true
            val description = descriptionEt.text.toString().trim()
            val qty: String = qtyEt.text.toString().trim()
            val unitPrice = unitPriceEt.text.toString().trim()
            if (description.isEmpty()) {
                addProductItemsBinding.descriptionTil.error =
                    "Description cannot be empty"
                isValid = false
            }
            if (qty.isEmpty()) {
                addProductItemsBinding.qtyTil.error =
                    "Quantity cannot be empty"
                isValid = false
            }
            if (unitPrice.isEmpty()) {
                addProductItemsBinding.unitPriceTil.error =
                    "Unit price cannot be empty"
                isValid = false
            }

            if (isValid) {
                // The keyboard is hidden and the sheet dismissed before the view model adds the
                // item. The updated list then arrives through productsPurchasedListLd.
                Utils.hideKeyboard(this@GenerateReceiptActivity)
                bottomSheetDialog.dismiss()
                vm.addProductItems(description, qty, unitPrice)
            }
        }
        cancelBtn.setOnClickListener {
            Utils.hideKeyboard(this@GenerateReceiptActivity)
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Opens the contact picker at once when READ_CONTACTS is held. Otherwise it asks under request
     * code 1908, and onPermissionsGranted opens the same picker after a grant, so both places must
     * use the same code.
     */
    private fun goToContacts() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                PICK_CONTACT_KEY
            )
        } else {
            EasyPermissions.requestPermissions(
                this,
                "Please grant Swift Receipt permission to get access to your contacts",
                1908,
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    /**
     * EasyPermissions routes results here from onRequestPermissionsResult. Only 1908 leads
     * anywhere, so a grant under the storage code 200 does nothing.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            // contacts permission request
            1908 -> {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    PICK_CONTACT_KEY
                )
            }
        }
    }


    //handle state changes from viewmodel
    private fun handleActionState(actionState: GenerateReceiptViewModel.ActionState) {
        // Single dispatch point for the view model's one-off events. Each case opens a dialog or
        // screen that needs the activity.
        when (actionState) {
            is GenerateReceiptViewModel.ActionState.ShowAddProductDialog -> {
                showDialog(actionState.savedProducts)
            }
            is GenerateReceiptViewModel.ActionState.ShowDatePickerDialog -> {
                showDatePickerDialog()
            }

            is GenerateReceiptViewModel.ActionState.SetUpReceipt -> {
                setUpReceipt(actionState.receiptView)
            }

            is GenerateReceiptViewModel.ActionState.NavigateToGeneratedReceipts -> {
                //navigate to the template selection screen
                //old flow
                val intent = Intent(this, SelectTemplateActivityV2::class.java)
                // The flow extra tells SelectTemplateActivityV2 which path started it, and this
                // screen always sends "old".
                intent.putExtra("flow", "old")
                startActivity(intent)
            }
        }
    }


    /**
     * Prefills the form from an existing receipt. A null receipt leaves the customer fields and
     * product list empty, selects the black swatch and turns both switches off.
     */
    private fun setUpReceipt(receiptView: ReceiptView?) {
        binding.customerNameTV.setText(receiptView?.customerName)
        binding.emailEt.setText(receiptView?.customerEmail)
        binding.addressEt.setText(receiptView?.customerAddress)
        binding.phoneEt.setText(receiptView?.customerPhoneNo)
        binding.shippingAddressEt.setText(receiptView?.customerShippingAddress)

        adapter.updateProductListItems(receiptView?.productPurchased ?: emptyList())

        // Both the adapter and the view model get the same products, so later edits and removals
        // from the rows act on the items the rows show.
        vm.setProducts(receiptView?.productPurchased?.toMutableList() ?: mutableListOf())

        // Maps the saved colour resource back to its swatch view. A null or unlisted colour
        // selects black.
        val colorId =  when(receiptView?.color) {
            R.color.darkblue -> R.id.darkBlueView
            R.color.yellow -> R.id.yellowView
            R.color.black -> R.id.blackView
            R.color.pink -> R.id.pinkView
            R.color.green -> R.id.greenView
            R.color.brown -> R.id.brownView
            else -> R.id.blackView
        }

        // Clicking through onClick updates the overlays that getClickedColor reads, exactly as a
        // user tap would.
        findViewById<View>(colorId).performClick()

        // The saved currency value is shown wrapped in brackets.
        binding.currencyET.setText("(" + receiptView?.currency + ")")
        binding.refNoEt.setText(receiptView?.reference)
        binding.dateEt.setText(receiptView?.date)
        binding.unitEt.setText(receiptView?.unit)
        binding.showFooterSwitch.isChecked  =  receiptView?.showFooter ?: false
        binding.isPaidSwitch.isChecked = receiptView?.isPaid ?: false
        binding.additionalCommentsEt.setText(receiptView?.additionalComments)
        binding.discountedAmountEt.setText(receiptView?.discountedAmount)
    }

    /**
     * Sends the current date text to the picker as day, month and year strings, read by position.
     * Characters 0–1 are the day, characters 3–5 are the month name converted by
     * Utils.monthEquivalent, and everything after ", " is the year, so text shaped like dd MMM,
     * yyyy splits cleanly. If the field is empty or parsing throws, the picker opens with no
     * arguments.
     */
    private fun showDatePickerDialog() {
        val bundle: Bundle
        val datePicker = DatePickerFragment()
        val date = binding.dateEt.text.toString().trim()
        try {
            if (date.isNotEmpty()) {
                bundle = Bundle()
                val pieceOfDate = ArrayList<String>()
                pieceOfDate.add(
                    date.substring(
                        0..1
                    )
                ) //DAY
                val month: String = date.substring(3..5)
                pieceOfDate.add(Utils.monthEquivalent(month).toString()) //MONTH
                val year = date.substringAfter(", ")
                pieceOfDate.add(year)
                bundle.putStringArrayList("date_array_key", pieceOfDate) //sending date
                datePicker.arguments = bundle
            }
        } catch (e: Exception) {
            //do nothing
        }
        datePicker.init(binding.dateEt)
        datePicker.show(supportFragmentManager.beginTransaction(), "datePicker")
    }

    /**
     * Customer name and shipping address errors are shown on their own fields. An empty product
     * list has no field, so it gets a long toast.
     */
    private fun showError(formValidation: FormValidation) {
        when (formValidation) {
            is FormValidation.InvalidCustomerName -> {
               binding.customerNameTV.error = "Customer name is compulsory"
            }
            is FormValidation.InvalidShippingAddress -> {
                binding.shippingAddressEt.error = "Shipping address is compulsory"
            }
            is FormValidation.NoProductEntered -> {
                Toast.makeText(this, "Product Items cannot be empty",Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Handles three independent results by request code. Any result that is not RESULT_OK is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //receive received contact
        if (requestCode == PICK_CONTACT_KEY && resultCode == RESULT_OK) {
            // A contact result without a data URI returns from the whole method. The later checks
            // cannot match that request code anyway.
            val contactData = data?.data ?: return
            // Runs two queries: first the picked contact's _ID, then the phone table filtered by
            // that CONTACT_ID. Only the first number is used, and a contact without a phone leaves
            // the field unchanged.
            val c = contentResolver?.query(contactData, arrayOf(ContactsContract.Contacts._ID), null, null, null);
            if (c != null && c.moveToFirst()) {
                val id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                val cursor =  contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf( ContactsContract.CommonDataKinds.Phone.NUMBER ),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(id), null);
                cursor?.let {
                    if (it.moveToFirst()) {
                        val phone = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        binding.phoneEt.setText(phone)
                    }
                    if (!it.isClosed) {
                        it.close()
                    }
                }
            }

            // The first cursor is closed here on every path, including when it had no rows.
            c?.close()
        }

        // receive selected country
        if (requestCode == LAUNCH_SELECT_COUNTRY_ACTIVITY && resultCode == RESULT_OK) {
            data?.let {
                // The extra is cast to Country, so the country screen must put that type under
                // this key or the cast throws.
                val country = it.getSerializableExtra(COUNTRY_SELECTED_EXTRA)
                country?.let { selectedCountry ->
                    vm.onCountrySelected(selectedCountry as Country)
                }
            }
        }

        // receive selected currency
        if (requestCode == LAUNCH_SELECT_CURRENCY_ACTIVITY && resultCode == RESULT_OK) {
            data?.let {
                // The same cast rule applies here: the currency screen must return a
                // QuickReceiptCurrency under this key.
                val currency = it.getSerializableExtra(CURRENCY_SELECTED_EXTRA)
                currency?.let { selectedCurrency ->
                    vm.onCurrencySelected(selectedCurrency as QuickReceiptCurrency)
                }
            }
        }
    }

    /**
     * A denial has no effect beyond the contact picker not opening.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }


    /**
     * onActivityResult and the permission callbacks branch only on these codes, so each must stay
     * distinct from the others, from the LAUNCH_SELECT_* codes, and from 200 and 1908.
     */
    companion object {
        const val PICK_CONTACT_KEY = 655
        const val IS_EDIT_REQUEST_KEY ="is edit request"
        const val UPDATE_APP_REQUEST_CODE = 8234
    }

}

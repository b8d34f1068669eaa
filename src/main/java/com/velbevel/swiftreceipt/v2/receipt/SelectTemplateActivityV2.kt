/*
 * Lets the user pick a template style and colour for a receipt or invoice, shows a rendered
 * preview, and exports the document as a PDF (opened in a viewer or handed to the mail screen) or
 * as a PNG (shared or saved). The view model drives the screen through two LiveData streams. An
 * ActionState.SetUpTemplates builds the two-tab Style/Colour pager, whose selections come back
 * through the TemplateStyleListener callbacks and are forwarded to the view model. Each ViewState
 * is rendered by inflating the current layout off-screen, filling it through inflate(), drawing it
 * into a bitmap and showing that bitmap with Coil. The actionPerformed flag is set after a share
 * or PDF action and checked in onResume to decide whether to offer the review sheet. When the
 * activity finishes, the view model is told to clear the document data and generate a new
 * reference.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.velbevel.swiftreceipt.ImageActivity
import com.velbevel.swiftreceipt.InvoiceItemAdapter
import com.velbevel.swiftreceipt.NewVersionReviewFragment
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.Utils
import com.velbevel.swiftreceipt.VersionReviewManager
import com.velbevel.swiftreceipt.databinding.ActivitySelectTemplateV2Binding
import com.velbevel.swiftreceipt.provider.ContentUriProvider
import com.velbevel.swiftreceipt.v2.mail.MailDocumentActivity
import com.velbevel.swiftreceipt.v2.receipt.placeholder.TemplateContent
import com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel
import com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel.ActionState
import com.velbevel.swiftreceipt.viewmodel.SelectTemplateViewModel.ViewState

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject


/**
 * Hilt-injected screen for choosing a template style and colour. Its two TemplateStyleListener
 * callbacks forward the chosen style and colour straight to the view model and render nothing
 * themselves.
 */
@AndroidEntryPoint
class SelectTemplateActivityV2 : Hilt_SelectTemplateActivityV2(), TemplateStyleListener {

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes.
     * Rendering reads initialLayout and chosenColor from it at the moment each state is handled.
     */
    private val vm: SelectTemplateViewModel by viewModels()

    /**
     * Set to true after a share or a successfully launched PDF action. onResume reads it and
     * resets it, so each action is considered for the review sheet once, when the user comes back
     * from the app that was opened.
     */
    private var actionPerformed: Boolean = false

    /**
     * Assigned in onCreate before the observers are registered; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySelectTemplateV2Binding

    /**
     * Injected by Hilt during super.onCreate, so it is ready by the time onResume reads it.
     */
    @Inject
    lateinit var versionReviewManager: VersionReviewManager

    companion object {
        /**
         * Key for the receipt/invoice flag. The "flow" extra uses a literal key, which
         * handleViewState reads back with getStringExtra("flow").
         */
        private const val IS_RECEIPT = "isReceipt"

        /**
         * The flow string is passed on to vm.onDownloadClicked and vm.onShareTemplateClicked; if
         * the extra is missing, an empty string is used instead.
         */
        fun newIntent(context: Context, isReceipt: Boolean, flow: String) =
            Intent(context, SelectTemplateActivityV2::class.java).apply {
                putExtra(IS_RECEIPT, isReceipt)
                putExtra("flow", flow)
            }
    }

    /**
     * The order matters here: the binding is set before the observers because the observers write
     * to its views, and vm.onActivityCreated runs last so that any state it posts reaches
     * observers that are already attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectTemplateV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpObservers()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        vm.onActivityCreated()
    }

    /**
     * isFinishing is true only when the activity is leaving for good, not when it merely goes to
     * the background. Clearing here therefore keeps the document while the user is away, for
     * example in the PDF viewer.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            vm.clearDocumentDataAndGenerateNewRef()
        }
    }

    /**
     * Builds exactly two pages: template styles first, colours second. Both get the state's title,
     * and the style page also gets the invoice flag. An offscreenPageLimit of 2 covers both pages,
     * so neither fragment is torn down while the user swipes between them.
     */
    private fun setUpStatePageAdapter(state: ActionState.SetUpTemplates) {
        val adapter = PagerAdapter(supportFragmentManager)
        adapter.addFragment(
            TemplateItemsFragment.newInstance(state.title, state.isInvoice),
            "Style"
        )
        adapter.addFragment(ColorsItemsFragment.newInstance(state.title), "Colour")
        binding.pager.apply {
            offscreenPageLimit = 2
            setAdapter(adapter)
        }
    }

    /**
     * Renders each ViewState with vm.initialLayout as it is at delivery time, so the picked
     * template and the document data are always rendered together.
     */
    private fun setUpObservers() {
        vm.viewState.observe(this) {
            handleViewState(vm.initialLayout, it)
        }
        vm.actionState.observe(this) { handleActionState(it) }
    }

    /**
     * Runs one-off navigation and setup actions posted by the view model. Any ActionState type not
     * listed here is ignored.
     */
    private fun handleActionState(actionState: ActionState?) {
        when (actionState) {
            is ActionState.ShowFullImage -> {
                // Compresses the bitmap to JPEG at quality 100 and passes the bytes as the
                // "picture" extra. The receiving activity gets an encoded copy, not the bitmap
                // object.
                val stream = ByteArrayOutputStream()
                actionState.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byteArray: ByteArray = stream.toByteArray()
                val intent = Intent(this, ImageActivity::class.java)
                intent.putExtra("picture", byteArray)
                // On API 21 and above, the preview view pdfView is shared with the opened screen
                // under the transition name "receiptImage"; older versions start it without an
                // animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val options = android.app.ActivityOptions.makeSceneTransitionAnimation(
                        this,
                        binding.pdfView,
                        "receiptImage"
                    )
                    startActivity(intent, options.toBundle())
                } else startActivity(intent)
            }
            is ActionState.SetUpTemplates -> {
                setUpStatePageAdapter(actionState)
                // Linked to the pager only after the adapter is set, so the tabs are created from
                // the pages just added.
                binding.tabLayout.setupWithViewPager(binding.pager)
            }

            is ActionState.NavToMailDocument -> {
                // Copies each mail field into its own extra. The URI is sent as a string and must
                // be parsed again by the receiver.
                val intent = Intent(this, MailDocumentActivity::class.java).apply {
                    putExtra("isReceipt", actionState.isReceipt)
                    putExtra("customerEmail", actionState.customerEmail)
                    putExtra("customerId", actionState.customerId)
                    putExtra("companyEmail", actionState.companyEmail)
                    putExtra("mailTitle", actionState.title)
                    putExtra("mailBody", actionState.body)
                    putExtra("mailUri", actionState.uri.toString())
                    putExtra("templateName", actionState.templateName)
                }
                startActivity(intent)
            }
            null -> TODO()
            else -> {}
        }
    }

    /**
     * Inflates the chosen layout detached from any parent, fills it from the state, and renders it
     * once to a bitmap. That bitmap feeds the preview, share and save actions, while download and
     * email call generateReceiptImage, which re-inflates and redraws. The click listeners are
     * replaced on every state, so each one captures the latest item and state.
     */
    private fun handleViewState(item: TemplateContent.TemplateItem, state: ViewState) {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null parent, the root's XML layout params are dropped; createBitmapFromView sets
        // new params before measuring.
        val currentView = inflater.inflate(item.layout, null)
        inflate(currentView, state, item.layout)

        val receiptBitmap: Bitmap = createBitmapFromView(currentView)
        binding.downloadIcon.setOnClickListener {
            vm.onDownloadClicked(item, intent.getStringExtra("flow") ?: "")
            generateReceiptImage(item.layout, state)
        }
        // For example, a state title of "Invoice" shows as "Generate Invoice".
        binding.titleTV.text = "Generate ${state.title}"


        binding.sendToEmailTv.setOnClickListener {
            generateReceiptImage(item.layout, state, true, item.name)
        }

        binding.shareIcon.setOnClickListener {
            vm.onShareTemplateClicked(item, intent.getStringExtra("flow") ?: "")
            // The flag is set before the share chooser opens, so the review check runs when the
            // user returns from it.
            actionPerformed = true
            shareImage(receiptBitmap)
        }

        binding.saveImage.setOnClickListener {
            // Writes the preview bitmap that was already rendered; it does not redraw it.
            Utils.createFileAndSave(this, receiptBitmap)
            Toast.makeText(this, "Image Saved", Toast.LENGTH_SHORT).show()
        }

        // Coil loads the in-memory bitmap into pdfView asynchronously, so the preview can appear a
        // moment after this method returns.
        val imageLoader = Coil.imageLoader(binding.pdfView.context)
        val request = ImageRequest.Builder(binding.pdfView.context)
            .data(receiptBitmap)
            .target(binding.pdfView)
            .build()
        imageLoader.enqueue(request)

    }

    /**
     * Picks the filler by state.isInvoice and passes the layout id on so that layout-specific
     * tweaks can be applied.
     */
    private fun inflate(rootView: View, state: ViewState, template: Int) {
        if (state.isInvoice) {
            inflateInvoiceView(rootView, state, template)
        } else inflateReceiptView(rootView, state, template)
    }

    /**
     * Fills a receipt layout. Views looked up with a nullable type are used only through ?. and
     * may be missing from some receipt layouts; all the others are dereferenced directly, so every
     * layout passed here must contain them.
     */
    private fun inflateReceiptView(rootView: View, state: ViewState, template: Int) {
        val companyLogoBitmap = resolvePathToBitmap(state.companyLogoPath)
        val companyNameTV = rootView.findViewById<TextView>(R.id.companyNameTV)
        val addressEt = rootView.findViewById<TextView>(R.id.addressEt)
        val addressIconIMG = rootView.findViewById<ImageView?>(R.id.addressIconIMG)
        val phoneTV = rootView.findViewById<TextView>(R.id.phoneTV)
        val phoneIconIMG = rootView.findViewById<ImageView?>(R.id.phoneIconIMG)
        val emailTV = rootView.findViewById<TextView>(R.id.emailTV)
        val emailIconIMG = rootView.findViewById<ImageView?>(R.id.emailIconIMG)
        val logoIV = rootView.findViewById<ImageView>(R.id.logoIV)
        val billToNameTV = rootView.findViewById<TextView>(R.id.billToNameTV)
        val billToEmailTV = rootView.findViewById<TextView>(R.id.billToEmailTV)
        val billToPhoneTV = rootView.findViewById<TextView>(R.id.billToPhoneTV)
        val dateTv = rootView.findViewById<TextView>(R.id.dateTV)
        val refTv = rootView.findViewById<TextView?>(R.id.refTV)
        val paymentMethodDateTv = rootView.findViewById<TextView?>(R.id.paymentMethodDateTV)
        val paymentMethodGroup = rootView.findViewById<Group>(R.id.paymentMethodGroup)
        val receiptTV = rootView.findViewById<TextView>(R.id.receiptTV)
        val paidStampIV = rootView.findViewById<ImageView>(R.id.paidStampIV)
        val additionalCommentsGroup = rootView.findViewById<Group>(R.id.additionalCommentsGroup)
        val additionalCommentsTV = rootView.findViewById<TextView>(R.id.additionalCommentsTV)
        val footerTV = rootView.findViewById<TextView>(R.id.footerTV)
        val currencyTv = rootView.findViewById<TextView?>(R.id.currencyTV)
        val currencyTitleTv = rootView.findViewById<TextView?>(R.id.currencyTitleTV)
        val dateTitleTv = rootView.findViewById<TextView?>(R.id.dateTV)
        val dateTitleTitleTv = rootView.findViewById<TextView?>(R.id.dateTitleTV)
        val refTitleTv = rootView.findViewById<TextView?>(R.id.refTV)
        val refTitleTitleTv = rootView.findViewById<TextView?>(R.id.refTitleTV)
        val subTotalTv = rootView.findViewById<ViewGroup>(R.id.subTotalLay)
        val discountTv = rootView.findViewById<ViewGroup>(R.id.discountLay)
        val vatTv = rootView.findViewById<ViewGroup>(R.id.vatLay)
        val totalTv = rootView.findViewById<ViewGroup>(R.id.totalLay)
        val billAddressTitleTv = rootView.findViewById<TextView>(R.id.billAddressTitleTV)
        val billAddressTv = rootView.findViewById<TextView>(R.id.billAddressTV)
        val shipAddressTitleTv = rootView.findViewById<TextView>(R.id.shipAddressTitleTV)
        val shipAddressTv = rootView.findViewById<TextView>(R.id.shipAddressTV)

        // Each totals row is an included layout with its own titleTV and valueTV. For example, a
        // discountedAmount of "5.00" shows as "- 5.00", a taxPercent of 7.5 shows as "7.5%", and
        // the Total row is drawn in Green5.
        subTotalTv.findViewById<TextView>(R.id.valueTV).text = state.subTotal
        subTotalTv.findViewById<TextView>(R.id.titleTV).text = "Subtotal"

        discountTv.findViewById<TextView>(R.id.valueTV).text = "- ${state.discountedAmount}"

        discountTv.findViewById<TextView>(R.id.titleTV).text = "Discount"

        vatTv.findViewById<TextView>(R.id.valueTV).text = "${state.taxPercent}%"
        vatTv.findViewById<TextView>(R.id.titleTV).text = "VAT"

        totalTv.findViewById<TextView>(R.id.valueTV).text = state.total
        totalTv.findViewById<TextView>(R.id.titleTV).text = "Total"
        totalTv.findViewById<TextView>(R.id.valueTV).setTextColor(ContextCompat.getColor(this, R.color.Green5))
        totalTv.findViewById<TextView>(R.id.titleTV).setTextColor(ContextCompat.getColor(this, R.color.Green5))

        // Only two receipt layouts get extra colouring; every other layout falls through to the
        // common header handling below.
        when (template) {
            // stemplate3 colours its two divider lines, gives both layers of the title's
            // layer-list background a 2 px stroke in the chosen colour, and on API 23 and above,
            // where View.foreground exists, strokes the root's foreground too. The casts require
            // those exact drawable types in the layout.
            R.layout.stemplate3 -> {
                val middleLine1 = rootView.findViewById<View>(R.id.middleLineForReceiptTV1)
                val middleLine2 = rootView.findViewById<View>(R.id.middleLineForReceiptTV2)
                val color = ContextCompat.getColor(this, vm.chosenColor)
                middleLine1.setBackgroundColor(color)
                middleLine2.setBackgroundColor(color)
                val backgroundLayerDrawable = receiptTV.background as LayerDrawable

                val firstItem =
                    backgroundLayerDrawable.findDrawableByLayerId(R.id.firstItem) as GradientDrawable
                val secondItem =
                    backgroundLayerDrawable.findDrawableByLayerId(R.id.secondItem) as GradientDrawable

                val strokeColor = ContextCompat.getColor(this, vm.chosenColor)

                firstItem.setStroke(2, strokeColor)
                secondItem.setStroke(2, strokeColor)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val foregroundLayerDrawable = rootView.foreground as GradientDrawable
                    foregroundLayerDrawable.setStroke(2, strokeColor)
                }
            }
            // stemplate4 paints the header bar in the chosen colour and the total box in a lighter
            // shade from Utils.getLighterColor. The header total joins currency and total with a
            // space: "USD" and "120.00" give "USD 120.00".
            R.layout.stemplate4 -> {
                val headerView = rootView.findViewById<View>(R.id.headerView)
                val headerTotalLay = rootView.findViewById<View>(R.id.headerTotalLay)
                val headerTotalValueTV = rootView.findViewById<TextView>(R.id.headerTotalValueTV)
                headerView.setBackgroundColor(ContextCompat.getColor(this, vm.chosenColor))

                headerTotalLay.setBackgroundColor(
                    ContextCompat.getColor(this, Utils.getLighterColor(vm.chosenColor))
                )
                headerTotalValueTV.text = "${state.currency} ${state.total}"
            }
        }

        // Applies the chosen colour to any layout that has a headerView; layouts without one are
        // skipped by ?.. For stemplate4 this repeats the colour already set above.
        rootView.findViewById<View>(R.id.headerView)?.setBackgroundColor(
            ContextCompat.getColor(this, vm.chosenColor)
        )

        // With no logo, template1 keeps the logo's space (INVISIBLE) while every other layout
        // collapses it (GONE).
        if (companyLogoBitmap != null) {
            logoIV.setImageBitmap(
                Utils.getRoundedCornerImage(companyLogoBitmap, state.logoShape)
            )
        } else logoIV.visibility = if (template == R.layout.template1) INVISIBLE else GONE

        // Each company field is hidden together with its icon when the value is null, empty or
        // only whitespace, because isNullOrBlank is used.
        companyNameTV.text = state.companyName
        addressEt.text = state.companyAddress
        addressEt.visibility = if (state.companyAddress.isNullOrBlank()) GONE else VISIBLE
        addressIconIMG?.visibility = if (state.companyAddress.isNullOrBlank()) GONE else VISIBLE
        phoneTV.text = state.companyPhone
        phoneTV.visibility = if (state.companyPhone.isNullOrBlank()) GONE else VISIBLE
        phoneIconIMG?.visibility = if (state.companyPhone.isNullOrBlank()) GONE else VISIBLE
        emailTV.text = state.companyEmail
        emailTV.visibility = if (state.companyEmail.isNullOrBlank()) GONE else VISIBLE
        emailIconIMG?.visibility = if (state.companyEmail.isNullOrBlank()) GONE else VISIBLE

        // The payment method group's visibility is changed only when the layout has
        // paymentMethodDateTV; otherwise the group keeps its XML visibility.
        paymentMethodDateTv?.text = state.paymentMethod
        if (paymentMethodDateTv != null) {
            paymentMethodGroup.visibility = if (state.paymentMethod.isNullOrBlank()) GONE else VISIBLE
        }

        receiptTV.text = state.title
        paidStampIV.isVisible = state.isPaid
        // The == true comparison treats a null showFooter as false, which clears the footer. When
        // the footer is on but its text is blank, a prompt with the lowercased title is shown
        // instead, for example "...disable footer for this receipt".
        footerTV.text = if (state.showFooter == true) {
            if (state.footerText.isNullOrBlank()) {
                "No footer set yet. Set it in Company's info or disable footer for this ${
                    state.title.lowercase(
                        Locale.ROOT
                    )
                }"
            } else state.footerText
        } else ""

        // Billing and shipping hide both the title and the value when the address is null or
        // empty. Unlike the company fields, a whitespace-only address is still shown here.
        if (!state.billingAddress.isNullOrEmpty()) {
            billAddressTv.text = state.billingAddress
        } else {
            billAddressTitleTv.visibility = GONE
            billAddressTv.visibility = GONE
        }
        if (!state.customerShippingAddress.isNullOrEmpty()) {
            shipAddressTv.text = state.customerShippingAddress
        } else {
            shipAddressTitleTv.visibility = GONE
            shipAddressTv.visibility = GONE
        }

        // The customer name is always set; email, date, reference and phone are hidden when null
        // or empty.
        billToNameTV.text = state.customerName
        billToEmailTV.text = state.customerEmail
        billToEmailTV.visibility =
            if (state.customerEmail.isNullOrEmpty()) GONE else VISIBLE

        dateTv.text = state.receiptDate
        dateTv.visibility = if (state.receiptDate.isNullOrEmpty()) GONE else VISIBLE
        refTv?.text = state.receiptRef
        refTv?.visibility = if (state.receiptRef.isNullOrEmpty()) GONE else VISIBLE

        billToPhoneTV.text = state.customerPhone
        billToPhoneTV.visibility =
            if (state.customerPhone.isNullOrEmpty()) GONE else VISIBLE

        additionalCommentsTV.text = state.additionalComment
        additionalCommentsGroup.visibility =
            if (state.additionalComment.isNullOrEmpty()) GONE else VISIBLE

        // The currency, date and reference pairs exist only in some layouts; each value and its
        // title are hidden together when the value is blank.
        currencyTv?.apply {
            text = state.currency
            visibility = if (state.currency.isNullOrBlank()) GONE else VISIBLE
        }
        currencyTitleTv?.visibility = if (state.currency.isNullOrBlank()) GONE else VISIBLE

        dateTitleTv?.apply {
            text = state.receiptDate
            visibility = if (state.receiptDate.isNullOrBlank()) GONE else VISIBLE
        }
        dateTitleTitleTv?.visibility = if (state.receiptDate.isNullOrBlank()) GONE else VISIBLE

        refTitleTv?.apply {
            text = state.receiptRef
            visibility = if (state.receiptRef.isNullOrBlank()) GONE else VISIBLE
        }
        refTitleTitleTv?.visibility = if (state.receiptRef.isNullOrBlank()) GONE else VISIBLE

        // Line items are listed vertically using the chosen colour, currency and unit. The final
        // adapter argument is true only for stemplate2.
        val recycler = rootView.findViewById<RecyclerView>(R.id.recycler)
        val list = state.products
        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler.adapter = InvoiceItemAdapter(
            applicationContext,
            list,
            vm.chosenColor,
            state.currency,
            state.unit,
            listOf(R.layout.stemplate2).contains(template)
        )
    }

    /**
     * Fills an invoice layout. Every view looked up here except companyName1TV is dereferenced, so
     * each invoice layout must contain it. Amounts are shown as given, so the discount has no "- "
     * prefix, unlike receipts.
     */
    private fun inflateInvoiceView(rootView: View, state: ViewState, template: Int) {
        val companyLogoBitmap = resolvePathToBitmap(state.companyLogoPath)
        val color = ContextCompat.getColor(this, vm.chosenColor)
        // The secondLay block is painted in the chosen colour for every invoice template.
        rootView.findViewById<View>(R.id.secondLay).setBackgroundColor(color)
        val receiptTV = rootView.findViewById<TextView>(R.id.receiptTV)
        val companyNameTV = rootView.findViewById<TextView>(R.id.companyNameTV)
        val companyName1TV = rootView.findViewById<TextView?>(R.id.companyName1TV)
        val companyAddrressTV = rootView.findViewById<TextView>(R.id.companyAddrressTV)
        val companyPhoneTV = rootView.findViewById<TextView>(R.id.companyPhoneTV)
        val companyEmailTV = rootView.findViewById<TextView>(R.id.companyEmailTV)
        val logoIV = rootView.findViewById<ImageView>(R.id.logoIV)
        val billToNameTV = rootView.findViewById<TextView>(R.id.billToNameTV)
        val billToAddressTV = rootView.findViewById<TextView>(R.id.billToAddressTV)
        val billToEmailTV = rootView.findViewById<TextView>(R.id.billToEmailTV)
        val billToPhoneTV = rootView.findViewById<TextView>(R.id.billToPhoneTV)

        val currencyTV = rootView.findViewById<TextView>(R.id.currencyTV)
        val currencyTitleTV = rootView.findViewById<TextView>(R.id.currencyTitleTV)
        val invoiceNoTV = rootView.findViewById<TextView>(R.id.invoiceNoTV)
        val invoiceRefGroup = rootView.findViewById<View>(R.id.invoiceRefGroup)
        val invoiceDateTV = rootView.findViewById<TextView>(R.id.invoiceDateTV)
        val invoiceDateTitleTV = rootView.findViewById<TextView>(R.id.invoiceDateTitleTV)
        val paymentDueDateTV = rootView.findViewById<TextView>(R.id.paymentDueDateTV)
        val paymentDueDateTitleTV = rootView.findViewById<TextView>(R.id.paymentDueDateTitleTV)
        val bankTV = rootView.findViewById<TextView>(R.id.bankTV)
        val bankTitleTV = rootView.findViewById<TextView>(R.id.bankTitleTV)
        val discountTV = rootView.findViewById<TextView>(R.id.discountTV)
        val vatTV = rootView.findViewById<TextView>(R.id.vatTV)
        val subTotalTV = rootView.findViewById<TextView>(R.id.subTotalTV)
        val totalTV = rootView.findViewById<TextView>(R.id.totalTV)
        discountTV.text = state.discountedAmount
        vatTV.text = "${state.taxPercent}%"
        subTotalTV.text = state.subTotal
        totalTV.text = state.total

        val additionalCommentsGroup = rootView.findViewById<Group>(R.id.additionalCommentsGroup)
        val additionalCommentsTV = rootView.findViewById<TextView>(R.id.additionalCommentsTV)
        val footerTV = rootView.findViewById<TextView>(R.id.footerTV)

        // Invoices with no logo always collapse the logo view, whatever the template.
        if (companyLogoBitmap != null)
            logoIV.setImageBitmap(Utils.getRoundedCornerImage(companyLogoBitmap, state.logoShape))
        else logoIV.visibility = GONE
        companyNameTV.text = state.companyName
        companyName1TV?.text = state.companyName
        companyAddrressTV.text = state.companyAddress
        companyAddrressTV.visibility = if (state.companyAddress.isNullOrBlank()) GONE else VISIBLE
        companyPhoneTV.text = state.companyPhone
        companyPhoneTV.visibility = if (state.companyPhone.isNullOrBlank()) GONE else VISIBLE
        companyEmailTV.text = state.companyEmail
        companyEmailTV.visibility = if (state.companyEmail.isNullOrBlank()) GONE else VISIBLE
        currencyTV.text = state.currency
        // Each title/value pair is hidden together when the value is null or blank: currency,
        // reference group, invoice date and due date.
        currencyTitleTV.visibility = if (state.currency.isNullOrBlank()) GONE else VISIBLE
        currencyTV?.visibility = if (state.currency.isNullOrBlank()) GONE else VISIBLE
        invoiceNoTV.text = state.receiptRef
        invoiceRefGroup.visibility = if (state.receiptRef.isNullOrBlank()) GONE else VISIBLE
        invoiceNoTV?.visibility = if (state.receiptRef.isNullOrBlank()) GONE else VISIBLE
        invoiceDateTV.text = state.receiptDate
        invoiceDateTitleTV.visibility = if (state.receiptDate.isNullOrBlank()) GONE else VISIBLE
        invoiceDateTV?.visibility = if (state.receiptDate.isNullOrBlank()) GONE else VISIBLE
        paymentDueDateTV.text = state.dueDate
        paymentDueDateTitleTV.visibility = if (state.dueDate.isNullOrBlank()) GONE else VISIBLE
        paymentDueDateTV?.visibility = if (state.dueDate.isNullOrBlank()) GONE else VISIBLE
        // The payment method and its title come from the state. Both are hidden when
        // selectedPaymentMethod is null or empty, whatever the title holds.
        bankTV.text = state.selectedPaymentMethod
        bankTitleTV.text = state.selectedPaymentMethodTitle
        bankTitleTV.isGone = state.selectedPaymentMethod.isNullOrEmpty()
        bankTV?.isGone = state.selectedPaymentMethod.isNullOrEmpty()
        // Same footer rule as for receipts: a null or false showFooter clears it, and blank text
        // with the footer on shows the set-it-up prompt.
        footerTV.text = if (state.showFooter == true) {
            if (state.footerText.isNullOrBlank()) {
                "No footer set yet. Set it in Company's info or disable footer for this ${
                    state.title.lowercase(
                        Locale.ROOT
                    )
                }"
            } else state.footerText
        } else ""

        receiptTV.text = state.title
        // invoice_template3 gets the same divider, layer-stroke and foreground-stroke treatment as
        // stemplate3, with the same required drawable types.
        if (template == R.layout.invoice_template3) {
            val middleLine1 = rootView.findViewById<View>(R.id.middleLineForReceiptTV1)
            val middleLine2 = rootView.findViewById<View>(R.id.middleLineForReceiptTV2)
            val color = ContextCompat.getColor(this, vm.chosenColor)
            middleLine1.setBackgroundColor(color)
            middleLine2.setBackgroundColor(color)
            val backgroundLayerDrawable = receiptTV.background as LayerDrawable

            val firstItem =
                backgroundLayerDrawable.findDrawableByLayerId(R.id.firstItem) as GradientDrawable
            val secondItem =
                backgroundLayerDrawable.findDrawableByLayerId(R.id.secondItem) as GradientDrawable

            val strokeColor = ContextCompat.getColor(this, vm.chosenColor)

            firstItem.setStroke(2, strokeColor)
            secondItem.setStroke(2, strokeColor)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val foregroundLayerDrawable = rootView.foreground as GradientDrawable
                foregroundLayerDrawable.setStroke(2, strokeColor)
            }

        }

        // Unlike the receipt filler, invoices show a single customer address, hidden when it is
        // null or empty.
        billToNameTV.text = state.customerName
        billToAddressTV.text = state.customerAddress
        billToAddressTV.visibility = if (state.customerAddress.isNullOrEmpty()) GONE else VISIBLE

        billToEmailTV.text = state.customerEmail
        billToEmailTV.visibility = if (state.customerEmail.isNullOrEmpty()) GONE else VISIBLE

        billToPhoneTV.text = state.customerPhone
        billToPhoneTV.visibility =
            if (state.customerPhone.isNullOrEmpty()) GONE else VISIBLE

        additionalCommentsTV.text = state.additionalComment
        additionalCommentsGroup.visibility =
            if (state.additionalComment.isNullOrEmpty()) GONE else VISIBLE

        val recycler = rootView.findViewById<RecyclerView>(R.id.recycler)
        val list = state.products
        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Invoice rows always pass false as the final argument, whatever the template.
        recycler.adapter = InvoiceItemAdapter(
            applicationContext,
            list,
            vm.chosenColor,
            state.currency,
            state.unit,
            false
        )
    }

    /**
     * Returns null for a null path, for a missing file, or when storage permission is not granted.
     * The file is decoded with a requested size of 100 by 100. The toast appears only when the
     * file exists but permission is missing, and because this runs on every render, it can repeat
     * on each state change.
     */
    private fun resolvePathToBitmap(path: String?): Bitmap? {
        if (path == null) return null
        val logoFile = File(path)
        val hasPermission = isStoragePermissionGranted()
        val bitmap =
            if (logoFile.exists() && hasPermission) {
                Utils.decodeSampledBitmapFromFile(logoFile.absolutePath, 100, 100)
            } else null

        if (!hasPermission && bitmap == null && logoFile.exists())
            Toast.makeText(
                this,
                "Please allow storage permission in phone settings for logo to show up",
                Toast.LENGTH_LONG
            ).show()

        return bitmap
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE only and never requests it; granting it is left to the system
     * settings, as the toast above says.
     */
    private fun isStoragePermissionGranted(): Boolean {
        val writePermission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return writePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Renders a detached view to a bitmap. MATCH_PARENT params are set because the view has no
     * parent. Measuring with UNSPECIFIED on both axes lets the template take its full natural
     * size, so long item lists are not clipped. The bitmap is then exactly that size, using 4
     * bytes per pixel: 1000 by 2000 needs about 8 MB. A template that measures to zero width or
     * height makes createBitmap throw.
     */
    fun createBitmapFromView(v: View): Bitmap {
        v.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        v.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        //Assign a size and position to the view and all of its descendants
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bitmap: Bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        //Render this view (and all of its children) to the given Canvas
        val c = Canvas(bitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return bitmap
    }

    /**
     * Re-inflates and redraws the template so the exported file reflects the given state. The PDF
     * has a single page exactly the size of the bitmap and is written to the app's external files
     * directory. It is then either handed to the view model for mailing or opened in a PDF viewer
     * through a content URI.
     */
    private fun generateReceiptImage(
        templateLayout: Int,
        state: ViewState,
        sendAsEmail: Boolean = false,
        templateName: String = ""
    ) {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val currentView = inflater.inflate(templateLayout, null)
        inflate(currentView, state, templateLayout)

        val receiptBitmap: Bitmap = createBitmapFromView(currentView)
        val pdfDocument = android.graphics.pdf.PdfDocument()
        // The page is exactly as wide and as tall as the bitmap, so the whole template fits on it.
        val pageInfo = android.graphics.pdf.PdfDocument.PageInfo.Builder(
            receiptBitmap.width, receiptBitmap.height, 1
        ).create()
        val page = pdfDocument.startPage(pageInfo)
        val canvas: Canvas = page.canvas
        canvas.drawBitmap(receiptBitmap, 0F, 0F, null)
        pdfDocument.finishPage(page)

        //write to the app's external files directory
        val directoryPath = getExternalFilesDir(null).toString()
        // The file name is built from the customer name, the title and a timestamp, with slashes
        // replaced. For example, customer "A/B" and title "Invoice" give "A-B's Invoice" followed
        // by the time and ".pdf".
        val outputFile = File(
            directoryPath,
            "${replaceSlashes("${state.customerName}'s ${state.title}${SimpleDateFormat("MM-dd-yy:HH-mm-ss").format(Date())}.pdf")}"
        )
        // use closes the stream even if writeTo throws. The document itself is closed separately
        // on the next line.
        FileOutputStream(outputFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()

        if (outputFile.exists()) {
            try {
                // A content URI from the provider is handed out rather than the file path, so the
                // receiving app reads the file through the provider under the granted read
                // permission.
                val uri = ContentUriProvider.getUriForFile(this, applicationContext.packageName + ".provider", outputFile)
                if (sendAsEmail)
                    vm.openMailDocument(state, uri, templateName)
                else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    // NO_HISTORY keeps the external viewer out of this task's back stack after the
                    // user leaves it.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                }
                // Reached only if nothing above threw, so a failed launch does not count towards
                // the review prompt.
                actionPerformed = true
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Sorry, you don't have any app to open PDFs", Toast.LENGTH_LONG).show()
            }
        } else Toast.makeText(this, "Does not exist", Toast.LENGTH_LONG).show()
    }

    override fun onTemplateSelected(placeHolderItem: TemplateContent.TemplateItem) {
        vm.onNewTemplateSelected(placeHolderItem)
    }

    override fun onColorSelected(color: Int) {
        vm.onNewColorSelected(color)
    }

    /**
     * Saves the bitmap through Utils.createFileAndSave and shares the returned URI as image/png
     * through a chooser. The URI may be null if saving failed.
     */
    private fun shareImage(finalBitmap: Bitmap) {
        //create a file to write bitmap data
        val uri: Uri? = Utils.createFileAndSave(this, finalBitmap)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/png"
        startActivity(Intent.createChooser(shareIntent, "Share to..."))
    }

    /***
     * Pins the font scale to 1 so the system font size setting does not change this screen
     */
    override fun attachBaseContext(newBase: Context?) {
        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1.0f
        // Applied before super.attachBaseContext, while no resources exist yet;
        // ContextThemeWrapper rejects an override once its resources have been created.
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }

    /**
     * The flag is reset whether or not the sheet is shown, so a prompt that was skipped is not
     * retried on later resumes.
     */
    override fun onResume() {
        super.onResume()
        if (actionPerformed) {
            if (versionReviewManager.shouldShow()) showReviewBottomSheet()
            actionPerformed = false
        }
    }

    private fun showReviewBottomSheet() {
        // Shown with a null tag, so nothing here stops a second sheet from being added if this
        // runs again while one is open.
        NewVersionReviewFragment.newInstance().show(supportFragmentManager, null)
    }

    /**
     * A "/" in the name would be read as a directory separator when building the File, so each one
     * becomes "-"; for example "a/b" gives "a-b".
     */
    private fun replaceSlashes(text: String) = text.replace("/", "-")
}

/*
 * Runs the screen where a business's name, email, phone, address, footer, country, logo image and
 * logo shape are entered or edited. Taps and typed values go to AddBusinessViewModel. Four
 * LiveData streams from the view model drive the views back: actionState, errorState, viewState
 * and proceedLd. Results from the gallery picker and from SelectCountryActivity come back through
 * onActivityResult, which tells them apart by request code. The "editBusiness" intent extra
 * switches between creating a business, where the back button is hidden and the screen navigates
 * on when done, and editing one, where the button is relabelled and the screen just finishes.
 */
package com.velbevel.swiftreceipt

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.load
import coil.size.Scale
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velbevel.swiftreceipt.databinding.ActivityAddBusinessBinding
import com.velbevel.swiftreceipt.databinding.AddBusinessLogoBinding
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.v2.MainActivity
import com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel
import com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel.ActionState
import com.velbevel.swiftreceipt.model.LogoShape
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Request code for the gallery picker. onActivityResult checks this code before
 * LAUNCH_SELECT_COUNTRY_ACTIVITY, so if the two values were equal, a country result would be
 * treated as an image pick.
 */
const val GALLERY_REQUEST_CODE = 100

@AndroidEntryPoint
class AddBusinessActivity : Hilt_AddBusinessActivity() {
    private lateinit var binding: ActivityAddBusinessBinding
    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val vm: AddBusinessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setUpListeners and setUpObservers run, because both read the lateinit
        // binding; in the other order they would throw UninitializedPropertyAccessException.
        binding = ActivityAddBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpListeners()
        setUpObservers()
        verifyStoragePermissions(this)
    }

    private fun setUpListeners() {
        binding.apply {
            rectangleShapeIv.setOnClickListener {
                vm.onShapeSelected(LogoShape.RECTANGLE)
            }
            roundedRectShapeIv.setOnClickListener {
                vm.onShapeSelected(LogoShape.ROUNDED_RECT)
            }
            ellipseShapeIv.setOnClickListener {
                vm.onShapeSelected(LogoShape.OVAL)
            }
            createBtn.setOnClickListener {
                validate()
            }
            backBtn.setOnClickListener {
                finish()
            }
            countryCodeEt.setOnClickListener {
                val intent = Intent(this@AddBusinessActivity, SelectCountryActivity::class.java)
                startActivityForResult(intent, LAUNCH_SELECT_COUNTRY_ACTIVITY)
            }
        }

        // When the extra is absent it defaults to false, so a plain launch counts as creating a
        // business: the view model checks first-time state and the back button is hidden.
        if (!intent.getBooleanExtra("editBusiness", false)) {
            vm.checkIfIsFirstTimer()
            binding.backBtn.visibility = View.GONE
        } else {
            binding.createBtn.text = getString(R.string.edit_business_info)
        }
        binding.businessLogoIv.setOnClickListener {
            vm.onBusinessLogoClicked()
        }
    }

    /**
     * Function to check and request permission.
     */
    fun verifyStoragePermissions(activity: Activity) {
        // Check if we have write permission
        val writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Only the write permission is checked, but if it is missing, read and write are requested
        // together. This runs on every onCreate until write access is granted.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 200
            )
        }
    }

    /**
     * Shown when the view model emits ShowUploadSheet. Each option dismisses the sheet before it
     * acts.
     */
    private fun showDialog() {
        val dialog = BottomSheetDialog(this)
        val logoBinding = AddBusinessLogoBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(logoBinding.root)

        logoBinding.apply {
            deleteLogoView.setOnClickListener {
                dialog.dismiss()
                // The placeholder is shown at once on screen, and then the view model is told to
                // drop the stored image.
                binding.businessLogoIv.setImageResource(R.drawable.ic_imageplaceholder)
                vm.removeImage()
            }
            upLoadLogoView.setOnClickListener {
                dialog.dismiss()
                pickFromGallery()
            }
            closeIcon.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * All five fields are trimmed, but only the name and phone are validated. Field errors come
     * back through the errorState observer. Only input that passes reaches onBusinessNameEntered.
     */
    private fun validate() {
        val businessName = binding.businessNameEt.text.toString().trim()
        val email = binding.emailEt.text.toString().trim()
        val phone = binding.phoneEt.text.toString().trim()
        val address = binding.addressEt.text.toString().trim()
        val footer = binding.footerEt.text.toString().trim()
        if (vm.isValid(businessName, phone)) {
            vm.onBusinessNameEntered(businessName, email, phone, address, footer)
        }
    }

    /**
     * All three shape icons are first reset to their unselected drawables, and then only the
     * current shape's icon is swapped for its selected version. This keeps exactly one icon
     * highlighted. The logo's corner size is then rebuilt from the same shape.
     */
    private fun setUpLogoOptions(currentLogoShape: LogoShape) {
        val opaqueCircle = ContextCompat.getDrawable(this, R.drawable.ic_ellipse_shape)
        val opaqueRect = ContextCompat.getDrawable(this, R.drawable.ic_rectangle_shape)
        val opaqueRoundedRect = ContextCompat.getDrawable(this, R.drawable.ic_rounded_rect_shape)

        val selectedCircle = ContextCompat.getDrawable(this, R.drawable.ic_circle_shape_selected)
        val selectedRect = ContextCompat.getDrawable(this, R.drawable.ic_rectangle_shape_selected)
        val selectedRoundedRect =
            ContextCompat.getDrawable(this, R.drawable.ic_rounded_rect_shape_selected)

        binding.apply {
            ellipseShapeIv.setImageDrawable(opaqueCircle)
            rectangleShapeIv.setImageDrawable(opaqueRect)
            roundedRectShapeIv.setImageDrawable(opaqueRoundedRect)

            when (currentLogoShape) {
                LogoShape.OVAL -> ellipseShapeIv.setImageDrawable(selectedCircle)
                LogoShape.RECTANGLE -> rectangleShapeIv.setImageDrawable(selectedRect)
                LogoShape.ROUNDED_RECT -> roundedRectShapeIv.setImageDrawable(selectedRoundedRect)
            }

            val cornerRadius = resources.getDimension(R.dimen.logo_rounded_corner)
            businessLogoIv.shapeAppearanceModel =
                businessLogoIv.shapeAppearanceModel.toBuilder().setAllCornerSizes(
                    Utils.getLogoRadius(
                        currentLogoShape, cornerRadius
                    )
                ).build()
        }
    }

    private fun setUpObservers() {
        // onBusinessLogoClicked in the view model decides what happens on a logo tap: it either
        // opens the gallery directly or shows the sheet of options.
        vm.actionState.observe(this) { action ->
            when (action) {
                ActionState.ShowFileSelector -> pickFromGallery()
                ActionState.ShowUploadSheet -> showDialog()
            }
        }

        vm.errorState.observe(this) { error ->
            binding.apply {
                businessNameTil.error = error.businessNameError
                phoneTil.error = error.phoneError
            }
        }

        // Every emission rewrites all text fields from the company, so text typed but not yet
        // saved is replaced whenever the state is emitted again.
        vm.viewState.observe(this) { state ->
            binding.loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            setUpLogoOptions(state.company.logoShape)

            binding.apply {
                businessNameEt.setText(state.company.name)
                emailEt.setText(state.company.email)
                phoneEt.setText(state.company.phoneNo)
                addressEt.setText(state.company.address)
                footerEt.setText(state.company.footerText)
                countryCodeEt.setText(
                    "${state.company.country?.flag} ${state.company.country?.phoneCode}"
                )

                // A remote logo takes precedence; the local file is only used without one
                state.company.logoUrl?.let { logo ->
                    binding.businessLogoInstructionTv.text = getString(R.string.tap_edit_logo)
                    businessLogoIv.load(logo) {
                        scale(Scale.FIT)
                    }
                } ?: state.company.logoPath?.let { path ->
                    val file = File(path)
                    // A stored local path is used only if the file still exists. When it does, the
                    // path is reported back to the view model as the current image.
                    if (file.exists()) {
                        binding.businessLogoInstructionTv.text = getString(R.string.tap_edit_logo)
                        businessLogoIv.load(file) {
                            scale(Scale.FIT)
                        }
                        vm.imageUploaded(path)
                    }
                }
            }
        }

        // When creating a business, true opens MainActivity and false opens
        // GenerateReceiptActivity. When editing, nothing new is started. The activity finishes in
        // both modes.
        vm.proceedLd.observe(this) { proceed ->
            if (!intent.getBooleanExtra("editBusiness", false)) {
                startActivity(
                    if (proceed) {
                        Intent(this, MainActivity::class.java)
                    } else {
                        Intent(this, GenerateReceiptActivity::class.java)
                    }
                )
            }
            finish()
        }
    }

    // launch Gallery
    private fun pickFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        try {
            startActivityForResult(intent, GALLERY_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this, "Sorry, you don't have any app to handle this request", Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, because both branches require RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST_CODE) {
                data?.data?.let { fileUri ->
                    this.onImageUploaded(fileUri)
                }
            } else if (requestCode == LAUNCH_SELECT_COUNTRY_ACTIVITY) {
                // The extra is read as a Serializable and cast safely, so a missing extra or a
                // non-Country value is silently ignored. The field text is updated here because a
                // later viewState emission may not arrive at once.
                data?.getSerializableExtra(COUNTRY_SELECTED_EXTRA)?.let { selectedCountry ->
                    (selectedCountry as? Country)?.let {
                        binding.countryCodeEt.setText("${it.flag} ${it.phoneCode}")
                        vm.onCountrySelected(it)
                    }
                }
            }
        }
    }

    /**
     * The preview loads straight from the content Uri, while the view model receives a filesystem
     * path resolved by Utils.getRealPathFromURI.
     */
    private fun onImageUploaded(imageUri: Uri) {
        binding.businessLogoIv.load(imageUri) {
            scale(Scale.FIT)
        }
        vm.imageUploaded(Utils.getRealPathFromURI(imageUri, this))
    }
}

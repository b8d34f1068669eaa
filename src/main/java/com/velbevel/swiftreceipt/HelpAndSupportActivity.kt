/*
 * Lists support channels and opens the one the user picks. Row taps go to HelpAndSupportViewModel,
 * which logs them and emits an action. The observer then either opens the dialer or tries an app
 * deep link, falling back to a web link or a toast. The SupportOption names are the platform
 * values the view model logs.
 */
package com.velbevel.swiftreceipt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels

import com.velbevel.swiftreceipt.adapter.SupportAdapter
import com.velbevel.swiftreceipt.databinding.ActivityHelpAndSupportBinding
import com.velbevel.swiftreceipt.model.SupportAction

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpAndSupportActivity : Hilt_HelpAndSupportActivity() {

    private lateinit var binding : ActivityHelpAndSupportBinding
    private val vm : HelpAndSupportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpAndSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupObservers()
    }

    enum class SupportOption {
        WHATSAPP,
        TWITTER,
        EMAIL,
        INSTAGRAM,
        LIVECHAT,
        FACEBOOK,
        PHONE,
    }

    private fun setupView() {
        // Each row tap goes straight to the view model, and the list order here is the order shown
        // on screen.
        val adapter = SupportAdapter { vm.onOptionClicked(it) }
        binding.supportChannels.setAdapter(adapter)
        adapter.submitList(listOf(
            SupportAction.LiveChat(),
            SupportAction.Whatsapp(),
            SupportAction.Phone(),
            SupportAction.Facebook(),
            SupportAction.Instagram(),
            SupportAction.Twitter(),
            SupportAction.Email(),
        ))

        binding.backBtn.setOnClickListener {
            super.onBackPressed()
        }
    }

    private fun setupObservers() {
        vm.actionState.observe(this) { state ->
            when (state) {
                is HelpAndSupportViewModel.ActionState.OpenAppLink -> {
                    openAppLink(state.packageName, state.link, state.altLink, state.isWhatsapp, state.altPackage)
                }
                HelpAndSupportViewModel.ActionState.OpenDialer -> {
                    dialPhone()
                }
            }
        }
    }

    /**
     * The number comes from a string resource. ACTION_DIAL only fills in the dialer, and a device
     * with no dialer gets a toast.
     */
    private fun dialPhone() {
        val phone = getString(R.string.sabi_phone_contact)
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Unable to open dialer", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openAppLink(
        packageName: String,
        link: String,
        altLink: String,
        isWhatsapp: Boolean = false,
        altPackage: String? = null
    ) {
        // If the app is installed, its deep link is tried. If it is not installed, WhatsApp gets a
        // toast because it is sent with an empty alternative link, and every other channel opens
        // its alternative link.
        val exists = appExist(packageName)
        if (exists) {
            launchIntent(link, altLink, altPackage)
        }else if(isWhatsapp){
            Toast.makeText(this,"unable to open whatsapp", Toast.LENGTH_SHORT).show()
        }
        else {
            launchAltIntent(altLink)
        }
    }

    private fun launchIntent(link: String, altLink: String, optionalPackage: String? = null) {
        try {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // Resolution is checked before setPackage, so the package pin is not part of that
            // check. If the pinned app cannot take the link, startActivity throws and the catch
            // falls back to altLink. A null package leaves the intent unpinned.
            if (myIntent.resolveActivity(this.packageManager) != null) {
                myIntent.setPackage(optionalPackage)
                startActivity(myIntent)
            } else {
                launchAltIntent(altLink)
            }
        } catch (e: ActivityNotFoundException) {
            launchAltIntent(altLink)
        }
    }

    private fun launchAltIntent(altLink: String) {
        try{
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(altLink)))
        } catch (e: ActivityNotFoundException){
            Toast.makeText(this, "Unable to open external app", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the system reports as absent, and
     * that maps to false.
     */
    private fun appExist(name: String): Boolean {
        return try {
            this.packageManager.getPackageInfo(name, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}

/*
 * Launches outside activities for support actions: restarting the splash screen in a fresh task, a
 * chat link, the dialer, app deep links with web fallbacks, a Custom Tab and a share chooser.
 * openAppLink checks whether a package is installed, then hands off to launchIntent for the deep
 * link or launchAltIntent for the alternative link. Several launches catch a missing handler and
 * show a toast instead of crashing.
 */
package com.velbevel.swiftreceipt.v2.more.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbevel.swiftreceipt.SplashActivity

object IntentLaunchers {

  fun revertVersion(context: Context) {
    val intent = Intent(context, SplashActivity::class.java)
    // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so the splash screen
    // starts alone, as on a fresh launch.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
  }

  fun openWhatsappSupport(context: Context) {
    val url = "https://wa.me/15550100000"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // resolveActivity returns null when no installed app handles the link; then nothing starts and
    // no message is shown.
    if (intent.resolveActivity(context.packageManager) != null) {
      context.startActivity(intent)
    }
  }

  fun dialPhone(context: Context) {
    // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:15550100001"))
    try {
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(context, "Unable to open external app", Toast.LENGTH_SHORT).show()
    }
  }

  fun openAppLink(
    context: Context, packageName: String, link: String, altLink: String,
    isWhatsapp: Boolean = false, altPackage: String? = null, isEmail: Boolean = false
  ) {
    // Email skips the package check and goes straight to altLink, so packageName and link are not
    // read.
    if (isEmail) {
      launchAltIntent(context, altLink)
      return
    }
    // An installed app gets the deep link; a missing app flagged as WhatsApp gets a toast with no
    // fallback; any other missing app gets altLink.
    if (appExist(context, packageName))
      launchIntent(context, link, altLink, altPackage)
    else if (isWhatsapp)
      Toast.makeText(context, "unable to open whatsapp", Toast.LENGTH_SHORT).show()
    else
      launchAltIntent(context, altLink)
  }

  private fun launchIntent(
    context: Context,
    link: String,
    altLink: String,
    optionalPackage: String? = null
  ) {
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
      if (intent.resolveActivity(context.packageManager) != null) {
        // A null optionalPackage leaves any matching app free to handle the link; a package name
        // restricts it to that app.
        intent.setPackage(optionalPackage)
        context.startActivity(intent)
      }
    } catch (e: ActivityNotFoundException) {
      launchAltIntent(context, altLink)
    }
  }

  private fun launchAltIntent(context: Context, altLink: String) {
    try {
      val altIntent = Intent(Intent.ACTION_VIEW, Uri.parse(altLink))
      context.startActivity(altIntent)
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(context, "Unable to open external app", Toast.LENGTH_SHORT).show()
    }
  }

  private fun appExist(context: Context, name: String): Boolean {
    return try {
      val pm = context.packageManager
      // getPackageInfo throws NameNotFoundException for an unknown package; the returned info is
      // discarded, and only whether it throws matters.
      pm.getPackageInfo(name, PackageManager.GET_ACTIVITIES)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }

  fun openCustomTab(context: Context, url: String) {
    val customTabsIntent = CustomTabsIntent.Builder()
      .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
      .build()
    try {
      customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: Exception) {
      e.printStackTrace()
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  fun showShareChooser(context: Context, text: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    // createChooser shows the picker even when the user has set a default app for text shares.
    context.startActivity(Intent.createChooser(shareIntent, "Send to.."))
  }
}

/*
 * Stateless helpers held in a companion object. They cover money and date formatting, hiding the
 * keyboard, timestamped file names, Base64 text conversion, and saving, downsampling and
 * shape-masking bitmaps. They also map month abbreviations and color resources.
 */
package com.velbevel.swiftreceipt

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import com.velbevel.swiftreceipt.model.LogoShape
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class Utils {
    companion object {

        /**
         * Truncates to two decimals rather than rounding, then groups thousands in the default
         * locale; for example, "1234.567" becomes "1,234.56" in an English locale. Null or empty
         * input gives "0.00", and unparseable input is returned unchanged.
         */
        fun commarize(money: String?): String {
            try {
                return if (money != null && money.isNotEmpty()) {
                    val decimal = BigDecimal.valueOf(money.toDouble())
                    String.format(Locale.getDefault(), "%,.2f", decimal.setScale(2, RoundingMode.DOWN))
                } else {
                    "0.00"
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return money ?: "0.00"
            }

        }

        fun hideKeyboard(activity: Activity) {
            try {
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                var view: View? = activity.currentFocus
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = View(activity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        fun generateFileName(): String {
            // The pattern has one-second resolution, so two calls within the same second produce
            // the same name.
            return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        }

        /**
        Utilities for encoding and decoding the Base64 representation of binary data.
         */
        fun encodeString(text: String): String{
            // toByteArray() encodes as UTF-8, and the DEFAULT flag wraps the output with line
            // breaks.
            return Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)
        }

        fun decodeString(base64Str: String): String{
            // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught
            // here.
            val bytes = Base64.decode(base64Str, Base64.DEFAULT)
            return String(bytes)
        }


    fun createFileAndSave(context: Context, b: Bitmap): Uri? {
      // On Q and above, a null Uri aborts with null. Below Q, the file is exposed through
      // FileProvider, whose authority packageName + ".provider" must match the provider declared
      // in the manifest.
      if (isAtLeastQ()) {
        val imageUri = FileUtils.createImageFileAtLeastQ(context)
        if (imageUri == null) return null
        FileUtils.saveBitmapAtLeastQ(context, imageUri, b)
        return imageUri
      } else {
        val newFile = FileUtils.createImageFile()
        val fileUri =
          FileProvider.getUriForFile(context, context.packageName + ".provider", newFile)
        FileUtils.saveBitmap(context, b, newFile)
        return fileUri
      }
    }

        /**
         * Matching is case-insensitive but only on three-letter abbreviations, so full names such
         * as "january" return 0.
         */
        fun monthEquivalent(month: String):Int =
            when (month.lowercase()) {
                "jan"->1
                "feb"->2
                "mar"->3
                "apr"->4
                "may"->5
                "jun"->6
                "jul"->7
                "aug"->8
                "sep"->9
                "oct"->10
                "nov"->11
                "dec"->12
                else->0
            }

        /**
         * Catching only covers upstream errors; after the callback runs, the flow completes
         * without emitting a fallback value.
         */
        fun <T> Flow<T>.handleErrors(callback: (Throwable) -> Unit): Flow<T> {
            return this.catch { cause -> callback(cause) }
        }

        fun formatDateFromTo(dateFrom: String, fromFormat: String, toFormat: String): String {
            val sdf = SimpleDateFormat(fromFormat, Locale.getDefault())
            val desiredFormat = SimpleDateFormat(toFormat, Locale.getDefault())

            // If parsing or formatting fails, the original string is returned unchanged.
            var result: String = dateFrom
            try {
                val dateObj = sdf.parse(dateFrom)
                result = desiredFormat.format(dateObj)
            } catch (e:Exception){
                e.printStackTrace()
            }
            return result
        }

        fun decodeSampledBitmapFromFile(fileName: String, reqWidth: Int, reqHeight: Int): Bitmap? {
            val options = BitmapFactory.Options()
            // The first pass reads only outWidth and outHeight without allocating pixels, and the
            // second pass decodes with the computed sample size.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(fileName, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(fileName, options)
        }

        /**
         * Picks the largest power of two that keeps both half-dimensions at or above the request.
         * For example, a 4000x3000 image with a 1000x750 request gives halves of 2000x1500; the
         * loop goes 1 to 2 to 4, then stops at 375 < 750, so the result is 4 and the decode is
         * 1000x750.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        fun getRealPathFromURI(contentURI: Uri, context: Activity): String? {
            return RealPathUtil.getPath(context, contentURI)
        }


        /**
         * Check for version q or above in android versions
         */
        fun isAtLeastQ(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

        fun getLogoRadius(currentLogoShape: LogoShape, radius: Float): Float {
          return when (currentLogoShape) {
            // Callers pass half the width, so OVAL turns a square bitmap into a circle, while
            // ROUNDED_RECT uses a quarter of the width.
            LogoShape.OVAL -> radius
            LogoShape.RECTANGLE -> 0f
            LogoShape.ROUNDED_RECT -> radius / 2
          }
        }

        fun getRoundedCornerImage(
          bitmap: Bitmap,
          currentLogoShape: LogoShape
        ): Bitmap {

          // ARGB_8888 keeps the alpha channel, so pixels outside the drawn mask stay transparent.
          val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
          val canvas = Canvas(output)

          val paint = Paint()
          val rect = Rect(0, 0, bitmap.width, bitmap.height)
          val rectF = RectF(rect)
          paint.isAntiAlias = true
          val logoRadius = getLogoRadius(currentLogoShape, bitmap.width / 2.0f)
          canvas.drawRoundRect(rectF, logoRadius, logoRadius, paint)

          // SRC_IN keeps the bitmap's pixels only where the shape was already drawn, so the mask
          // must be painted first.
          paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
          canvas.drawBitmap(bitmap, rect, rect, paint)

          return output
        }

      /**
       * Maps color resource IDs, not color values, to lighter counterparts; any other ID falls
       * back to lightblack.
       */
      fun getLighterColor(resColor: Int): Int = when(resColor){
        R.color.darkblue -> R.color.blue
        R.color.green -> R.color.lightgreen
        R.color.yellow -> R.color.light_yellow
        R.color.red -> R.color.lightred
        R.color.pink -> R.color.lightpink
        R.color.brown -> R.color.light_brown
        else -> R.color.lightblack
      }

      fun isDebugBuild() = BuildConfig.DEBUG
    }
}

/*
 * Decodes an image from a content Uri and re-encodes it as WEBP bytes. The quality falls as the
 * given file size grows, so larger source files are compressed harder.
 */
package com.velbevel.swiftreceipt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.ByteArrayOutputStream

object FileCompressor {

    fun compressFile(context: Context, uri: Uri, fileSize: Long): ByteArray {
        // ImageDecoder is used on Android P and above. Older versions use the MediaStore bitmap
        // loader.
        val extractedBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

        // Example: a fileSize of 204800 gives a divider of 2.0, which getDownsizedImageBytes turns
        // into quality 50.
        val scaleDivider = fileSize.toDouble() / 102400
        return getDownsizedImageBytes(extractedBitmap, scaleDivider)
    }

    private fun getDownsizedImageBytes(fullBitmap: Bitmap, scaleDivider: Double) : ByteArray {
        val output = ByteArrayOutputStream()
        // Quality is truncated to an int when it is passed to compress.
        val quality = 100 / scaleDivider
        fullBitmap.compress(Bitmap.CompressFormat.WEBP, quality.toInt(), output)
        return output.toByteArray()
    }
}

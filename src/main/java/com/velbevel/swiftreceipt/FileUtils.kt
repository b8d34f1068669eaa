/*
 * Saves PNG bitmaps to shared storage by one of two paths, each needing a create call before a
 * save call. On Android Q and above, createImageFileAtLeastQ inserts a MediaStore row under
 * Download/Sabi, and saveBitmapAtLeastQ writes into the returned Uri. Below Q, createImageFile
 * builds a File under Downloads/Receipts, and saveBitmap writes it, then registers it with
 * MediaStore when write permission is granted.
 */
package com.velbevel.swiftreceipt

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

object FileUtils {

    fun createImageFileAtLeastQ(context: Context): Uri? {
        val resolver: ContentResolver = context.contentResolver
        val imageCollection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

        val fileName = Utils.generateFileName()

        val contentValues = ContentValues().apply {
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, "$fileName.png")
            put(MediaStore.Files.FileColumns.RELATIVE_PATH, "Download/Sabi")
            put(MediaStore.Files.FileColumns.MIME_TYPE, "image/png")
        }

        // Returns null if the resolver cannot create the row, and the caller must check this
        // before saving.
        return resolver.insert(imageCollection, contentValues)
    }


    fun saveBitmapAtLeastQ(context: Context, uri: Uri, b: Bitmap) {
        val fos: OutputStream? = context.contentResolver.openOutputStream(uri)
        // Throws if the resolver gives no stream for the Uri.
        b.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
        fos?.apply {
            flush()
            close()
        }
    }


    fun createImageFile(): File {
        val fileName = Utils.generateFileName()
        val fullFileName = "Sabi_${fileName}_.png"

        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        val directory = File(path, "Receipts")

        // mkdir creates only the Receipts folder itself, not any missing parent folders.
        if (!directory.exists()) directory.mkdir()

        return File(directory, fullFileName)
    }

    fun saveBitmap(context: Context, bitmap: Bitmap, file: File): Boolean {

        var success = false

        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

            val access = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // Without write permission the file is still written and success still becomes true.
            // Only the MediaStore registration is skipped.
            if (access == PackageManager.PERMISSION_GRANTED) {
                // Add image to MediaStore
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.TITLE, file.name)
                    put(MediaStore.Images.Media.DESCRIPTION, file.name)
                    put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    put(MediaStore.Images.Media.BUCKET_ID, file.toString().lowercase(Locale.US).hashCode())
                    put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.name.lowercase(Locale.US))
                    // The "_data" column stores the absolute file path so the entry points at the
                    // written file.
                    put("_data", file.absolutePath)
                }
                val cr: ContentResolver = context.contentResolver
                cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }

            out.close()
            // Reached only if writing and closing throw no IOException, so false means the file
            // was not fully saved.
            success = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return success
    }

}

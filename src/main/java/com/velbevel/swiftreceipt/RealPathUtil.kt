package com.velbevel.swiftreceipt

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind an image picked from the gallery: a file:// uri's own path, or the
 * MediaStore DATA column of a content:// uri; null when the provider has no such column.
 */
object RealPathUtil {
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && it.moveToFirst()) it.getString(index) else null
        }
    }
}

package com.velbevel.swiftreceipt.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The app's FileProvider (manifest authority `<package>.provider`, paths in `xml/file_paths`).
 */
class ContentUriProvider : FileProvider() {
    companion object {
        fun getUriForFile(context: Context, authority: String, file: File): Uri =
            FileProvider.getUriForFile(context, authority, file)
    }
}

package com.velbevel.swiftreceipt.provider

import androidx.core.content.FileProvider

/**
 * The app's FileProvider (manifest authority `<package>.provider`, paths in `xml/file_paths`).
 */
class ContentUriProvider : FileProvider()

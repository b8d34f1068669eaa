package com.velbevel.swiftreceipt.v2.receipt

import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric runs none of PdfDocument's natives (Skia's PDF backend), so a document would be
 * closed from the start. This stands in for them: a document and page handle, and writeTo writes a
 * minimal PDF naming the pages finished.
 */
@Implements(PdfDocument::class)
class PdfDocumentShadow {
    private var pages = 0

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        pages++
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) =
        out.write("%PDF-1.4\n% pages: $pages\n%%EOF\n".toByteArray())

    @Implementation
    protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, l: Int, t: Int, r: Int, b: Int): Long = 1
    }
}

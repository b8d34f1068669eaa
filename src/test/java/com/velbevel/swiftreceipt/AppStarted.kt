package com.velbevel.swiftreceipt

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Waits for the start-up work SwiftReceiptApp launches (main scope, then IO) on a fresh install:
 * MigrateEntitiesToV2 clears the saved form fields and the stored receipt and re-keys receipt rows,
 * so a test that stores a receipt or reads row ids must let it finish first.
 */
fun SwiftReceiptApp.awaitStartUp(): SwiftReceiptApp = apply {
    val end = System.currentTimeMillis() + 10_000
    while (!sharedPrefsRepository.isEntitiesV2Migrated("1")) {
        check(System.currentTimeMillis() < end) { "start-up migration did not finish" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

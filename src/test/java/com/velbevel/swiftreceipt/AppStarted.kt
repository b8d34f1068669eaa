package com.velbevel.swiftreceipt

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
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

/**
 * Sets a Remote Config default the way a test needs it, again until it holds: the app's own
 * defaults, which it sets at start-up and Remote Config writes on a pool, may land after ours.
 */
fun FirebaseRemoteConfig.holdDefault(key: String, value: Any) {
    repeat(1000) {
        if (getValue(key).asString() == value.toString()) return
        if (it % 50 == 0) setDefaultsAsync(mapOf(key to value))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertEquals(value.toString(), getValue(key).asString())
}

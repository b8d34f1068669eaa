/*
 * Walks the app from its launch intent and saves a picture of every screen it reaches. Each
 * activity is set up, given 3 s of looper time, drawn into an ARGB bitmap in native graphics mode
 * and written as a numbered PNG. The next intent is then taken from the activity, or failing that
 * from the application, and the loop stops after six screens or when nothing starts. main starts
 * BackendStandIn on port 18080, runs this class through JUnitCore, prints failure traces, stops
 * the backend and exits with 0 on success or 1 otherwise.
 */
package com.velbevel.swiftreceipt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start (README): the host's part and no more. Android's part is played by Robolectric: it
 * creates the manifest's application and launches the LAUNCHER activity; each activity started
 * from there is followed, and a PNG of every screen reached is written to target/screens/.
 */
@RunWith(AppTestRunner::class)
@Config(application = SwiftReceiptApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val screens = File("target/screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown = 0
        while (intent != null && shown < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val view = activity.window.decorView
            // shown is incremented before the file name is built, so the first file starts with 1.
            val png = File(screens, "${++shown}-${type.simpleName}.png")
            // The size comes from the laid-out decor view; createBitmap throws if either side is
            // 0.
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
                view.draw(Canvas(it))
                png.outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
            println("Shown: ${type.name} -> $png")
            // Starts made with the application context are recorded on the application's shadow,
            // not on the activity's.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }
}

fun main() {
    // Started before the run and stopped after it, whether the tests pass or fail, because
    // runClasses reports failures instead of throwing them.
    val backend = BackendStandIn.start(18080)
    println("Backend stand-in on ${backend.baseUrl()}")
    val result = JUnitCore.runClasses(Start::class.java)
    result.failures.forEach { println(it.trace) }
    backend.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

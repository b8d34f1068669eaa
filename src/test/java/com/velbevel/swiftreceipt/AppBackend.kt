package com.velbevel.swiftreceipt

import stubs.backend.BackendStandIn
import java.net.URI

/**
 * The backend stand-in at the address the app's setting names (BuildConfig.API_BASE_URL, Maven
 * property api.base.url), started once per test JVM, for tests that run the app's own Retrofit.
 */
object AppBackend {
    val server: BackendStandIn by lazy { BackendStandIn.start(URI(BuildConfig.API_BASE_URL).port) }
}

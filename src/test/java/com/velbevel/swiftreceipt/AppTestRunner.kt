package com.velbevel.swiftreceipt

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric's runner with the manifest's content providers (Firebase's init provider) installed
 * before Application.onCreate, as Android does and Robolectric's own runner does not. Tests that run
 * the app as it starts use it with `@Config(application = SwiftReceiptApp::class)`.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // A fresh process: no Firebase app and no WorkManager left from an earlier test in this sandbox.
        val classes = sandbox.robolectricClassLoader
        classes.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        classes.loadClass("androidx.work.impl.WorkManagerImpl").getMethod("setDelegate", classes.loadClass("androidx.work.impl.WorkManagerImpl"))
            .invoke(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

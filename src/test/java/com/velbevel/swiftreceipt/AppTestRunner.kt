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
        freshProcess(sandbox.robolectricClassLoader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass("com.velbevel.swiftreceipt.ComposeScreen")
            .getMethod("disposeAll").invoke(null)
        super.afterTest(method, bootstrappedMethod)
        freshProcess(bootstrappedMethod.declaringClass.classLoader)
    }

    /**
     * What a new process starts without and a Robolectric sandbox keeps between tests: Firebase apps
     * and Remote Config's cache, WorkManager, and the application registered on EventBus.
     */
    private fun freshProcess(classes: ClassLoader) {
        classes.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        classes.loadClass("com.google.firebase.remoteconfig.internal.ConfigCacheClient")
            .getMethod("clearInstancesForTest").invoke(null)
        val workManager = classes.loadClass("androidx.work.impl.WorkManagerImpl")
        workManager.getMethod("setDelegate", workManager).invoke(null, null)
        classes.loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}

// Stands in for Datadog's Android SDK 1.x `com.datadog.android.log.Logger` (dd-sdk-android 1.x is not
// served, and 3.x renamed the builder). Only the builder options and log calls the app makes; the app
// never initialises Datadog, so nothing is sent to an intake: lines go to logcat when enabled.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(
    private val name: String,
    private val logcatLogsEnabled: Boolean,
) {
    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (!logcatLogsEnabled) return
        val line = if (attributes.isEmpty()) message else "$message $attributes"
        Log.println(priority, name, if (throwable == null) line else "$line\n${Log.getStackTraceString(throwable)}")
    }

    class Builder {
        private var name = "Datadog"
        private var logcatLogsEnabled = false

        fun setNetworkInfoEnabled(enabled: Boolean) = this
        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatLogsEnabled = enabled }
        fun setDatadogLogsEnabled(enabled: Boolean) = this
        fun setBundleWithTraceEnabled(enabled: Boolean) = this
        fun setLoggerName(name: String) = apply { this.name = name }
        fun build() = Logger(name, logcatLogsEnabled)
    }
}

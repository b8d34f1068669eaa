/*
 * Produces a device identifier string and records, as a user property, which kind of identifier
 * was chosen. On API level 26 and above it returns the Android ID. Below that it asks for the
 * advertising ID. It falls back to the hash from SharedPrefsRepository when ad tracking is
 * limited, when the ID is null, or when fetching the ad info throws.
 */
package com.velbevel.swiftreceipt.data

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbevel.swiftreceipt.EventLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceIdGenerator @Inject constructor(@ApplicationContext val context: Context,
                                            private val sharedPrefs :SharedPrefsRepository,
                                            private val eventLogger: EventLogger) {
    private val deviceIdType = "androidDeviceIdType"

    /**
     * Runs on the IO dispatcher because getAdvertisingIdInfo is a blocking call.
     */
    suspend operator fun invoke() :String= withContext(Dispatchers.IO){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            eventLogger.setUserProperty(deviceIdType,"androidId")
            return@withContext Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        try {
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)

            return@withContext if (!adInfo.isLimitAdTrackingEnabled) {
                if (adInfo.id != null) {
                    eventLogger.setUserProperty(deviceIdType,"advertisingId")
                    adInfo.id as String
                } else {
                    eventLogger.setUserProperty(deviceIdType,"hash - nullAdId")
                    sharedPrefs.getHash()
                }
            } else {
                eventLogger.setUserProperty(deviceIdType,"hash - adIdLimited")
                sharedPrefs.getHash()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        eventLogger.setUserProperty(deviceIdType,"hash - getAdInfo exception")
        return@withContext sharedPrefs.getHash()
    }
}

/*
 * Declares an asynchronous measurement interface that registers trigger and source URIs and reads
 * the API status, each call returning a ListenableFuture. Its static factory returns a
 * MeasurementManagerFutures only on Android R or later with AdServices version 5 or higher.
 * Otherwise it returns null, so callers must handle null.
 */
package app.ads.measurement

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.internal.AdServicesInfoAccess
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import com.google.common.util.concurrent.ListenableFuture

abstract class AdServicesMeasurement {

    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>

    abstract fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit>

    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>

    companion object {
        @JvmStatic
        fun createMeasurementManager(context: Context): MeasurementManagerFutures? {
            // The SDK check keeps the AdServices version from being read before Android R; 0 is logged there
            // instead.
            Log.d("MeasurementManager", "AdServicesInfo.version=${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesInfoAccess.version() else 0}")

            // Both checks must pass; on Android R with AdServices version 4 the result is null.
            val measurementManager =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AdServicesInfoAccess.version() >= 5) {
                    // This instance is only tested for null; the value returned is a separate one
                    // from MeasurementManagerFutures.from.
                    MeasurementManager.obtain(context)
                } else {
                    null
                }

            return if (measurementManager != null) MeasurementManagerFutures.from(context) else null
        }
    }
}

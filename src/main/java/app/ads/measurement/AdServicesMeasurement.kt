package app.ads.measurement

import U1.a_2
import Y1.c_2
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures

abstract class AdServicesMeasurement {

    abstract fun registerTrigger(trigger: Uri): H4.c_2

    abstract fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): H4.c_2

    abstract fun getMeasurementApiStatus(): H4.c_2

    companion object {
        @JvmStatic
        fun createMeasurementManager(context: Context): MeasurementManagerFutures.Api33Ext5JavaImpl? {
            // The SDK check keeps a_2.a.a() from running before Android R; 0 is logged there
            // instead.
            Log.d("MeasurementManager", "AdServicesInfo.version=${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) a_2.a.a() else 0}")

            val mmFutures =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && a_2.a.a() >= 5) {
                    c_2(context)
                } else {
                    null
                }

            return if (mmFutures != null) MeasurementManagerFutures.Api33Ext5JavaImpl(mmFutures) else null
        }
    }
}

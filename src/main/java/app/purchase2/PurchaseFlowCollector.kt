package app.purchase2

import android.content.SharedPreferences
import android.util.Log
import app.flow.ValueCollector
import app.purchase.BillingPurchaseLauncher
import com.zenlavex.hdvideoplayer.allformat.MainApplication
import details.PurchaseDetail
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import store.DataState
import store.FinalState
import store.ReadErrorState
import store.StoreState
import store.UninitializedState

// kind 0 stores the purchase state, kind 1 unwraps data store states,
// any other kind keeps the first value and aborts the flow
public class PurchaseFlowCollector(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val purchaseDetailList = value as List<PurchaseDetail>
                val callback = (owner as BillingPurchaseLauncher).purchaseCallback
                if (callback != null) {
                    val preferences = (callback.application as MainApplication).services.preferences()
                    val purchased = purchaseDetailList.isNotEmpty()
                    val editor: SharedPreferences.Editor = preferences.sharedPreferences.edit()
                    editor.putBoolean("isAppPurchasedVideoPlayer", purchased)
                    editor.apply()
                    purchaseDetailList.forEachIndexed { index, detail ->
                        Log.d("BillingTAG", "Billing: initBilling: purchasesResult: $index) $detail ")
                    }
                }
            }
            1 -> {
                val p = value as StoreState
                if (p is FinalState)
                    throw p.error
                if (p is ReadErrorState)
                    throw p.error
                if (p !is DataState) {
                    if (p is UninitializedState) {
                        throw kotlin.IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw kotlin.NoWhenBranchMatchedException()
                } else {
                    val data = p.value
                    (owner as ValueCollector).emit(data)
                }

            }
            else -> {
                (owner as Ref.ObjectRef<Any?>).element = value
                throw CancellationException("Flow was aborted, no more elements needed")
            }
        }
    }
}

package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.callbacks.ScreenCallback
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist
import app.di2.DefinitionFactory
import events.EventRecord
import app.ui.listeners.PaddingNavListener
import mapping.Mapper
import ui.permissions.BasePermissionFragment
import seek.TimeTrack
import seek.TimestampConverter
import transport.Transform
import updateclient.UpdateClient
import updater.AppUpdater
import util.Checks
import java.util.concurrent.CountDownLatch

// One callback object for many interfaces; kind selects what target is and which branch runs
class CallbackDispatcher(val target: Any?, val kind: Int) : AcknowledgePurchaseResponseListener,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transform,
    OnSuccessListener<Any?>, ActivityResultCallback<ActivityResult>, TimestampConverter,
    OnApplyWindowInsetsListener, SupportSQLiteOpenHelper.Factory, Mapper {


    // Hands the system bar and cutout insets to the activity's navigation listener
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navInsets = insets.getInsets(135)
        // Only valid when target is a MainActivity. Any other target throws ClassCastException.
        val activity = target as MainActivity
        // Each insets dispatch hands a new PaddingNavListener with the latest insets to
        // navController.b.
        activity.navController.b(PaddingNavListener(view, navInsets, activity))
        // Returning CONSUMED means child views receive consumed insets.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // For this interface, target must be the Purchase whose acknowledgement is being reported.
        val purchase = target as Purchase
        val isOk = com.bumptech.glide.c_2.s(billingResult.responseCode)
        if (isOk) {
            Log.d(
                "BillingManager",
                "checkForAcknowledgements: Payment has been successfully acknowledged for these products: " + purchase.a()
            )
        } else if (!isOk) {
            Log.e(
                "BillingManager",
                "checkForAcknowledgements: Payment has been failed to acknowledge for these products: " + purchase.a()
            )
        }
    }


    override fun onSuccess(result: Any?) {
        // Kind 10 expects an AppSetIdInfo result. Every other kind, including 12 from the updater,
        // passes the result to a ScreenCallback target.
        when (kind) {
            10 -> com.vungle.ads.internal.platform.a_2.b(
                target as com.vungle.ads.internal.platform.a_2,
                result as AppSetIdInfo
            )

            else -> (target as ScreenCallback).invoke(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {

        // Ignores kind. Target must be a FetchResponse and result a ConfigContainer, otherwise the
        // casts throw.
        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    override fun apply(input: Any?): Any? {
        // Kind 9 forwards to EventGDTLogger. Any other kind returns the input unchanged after
        // checking it is an EventRecord.
        return when (kind) {
            9 -> EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
            else -> input as EventRecord
        }
    }

    // Handles the launcher results of the updater, permission and rename screens
    override fun onActivityResult(result: ActivityResult) {
        // Kind 11 is the updater, 17 permissions, 18 favorites and 19 recents. Every other kind
        // assumes a FragmentVideoPlaylist target.
        when (kind) {
            11 -> {
                val updater = target as AppUpdater
                // Only RESULT_OK fetches the update task. Any other code reports false with the
                // cancellation message.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reading the Lazy value creates the update client on first access.
                    val appUpdateManager =
                        ((updater.appUpdateManager as Lazy<*>).value as UpdateClient).getUpdateTask()
                    appUpdateManager.addOnSuccessListener(
                        CallbackDispatcher(
                            ScreenCallback(
                                updater,
                                6
                            ), 12
                        )
                    )
                } else {
                    // When resultCallback is null, the cancellation is not reported to anyone.
                    val updateError = updater.resultCallback as DefinitionFactory?
                    updateError?.invoke(false, "Update Cancelled by User")
                }
            }

            17 -> {
                Log.d("permissionRsultt", "2")
                val fragment = target as BasePermissionFragment
                // The result code is ignored here. The fragment's own check decides, and nothing
                // is called while any permission is missing.
                if (fragment.hasAllPermissions()) {
                    fragment.allGrantedCallback?.invoke(true)
                }
            }

            18 -> {
                // Other result codes leave the rename dialog unshown. A null dialog is skipped as
                // well.
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as FragmentFavorite
                    val renameDialog = fragment.renameDialog
                    renameDialog?.show(
                        fragment.childFragmentManager,
                        "launcher rename FragmentFavorite"
                    )
                }
            }

            19 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as FragmentRecent
                    val renameDialog = fragment.renameDialog
                    renameDialog?.show(
                        fragment.childFragmentManager,
                        "rename launcher Recent"
                    )
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as FragmentVideoPlaylist
                    val playlistDialog = fragment.playlistAdapter
                    playlistDialog?.show(
                        fragment.childFragmentManager,
                        "rename launcher videoPlaylist"
                    )
                }
            }
        }
    }

    override fun toTargetTime(timeUs: Long): Long {
        val track = target as TimeTrack
        // Multiplying before dividing keeps precision. For example, 1,500,000 µs at 48,000 Hz
        // gives 72,000, which is then bounded by 0 and totalSamples - 1.
        return Checks.constrainValue((timeUs * track.sampleRate) / 1000000L, 0L, track.totalSamples - 1L)

    }

    override fun handle(provider: Provider<Any?>) {
        // Kind 1 targets the native component proxy. Any other kind expects a
        // CrashlyticsRemoteConfigListener target.
        when (kind) {
            1 -> CrashlyticsNativeComponentDeferredProxy.b(
                target as CrashlyticsNativeComponentDeferredProxy,
                provider
            )

            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }



    override fun then(task: Task<Any?>): Any? {
        // Kinds 3 to 6 pick the Crashlytics continuations. Any other kind expects target to be a
        // Task.
        return when (kind) {
            3 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)

            4 -> Utils.a(target as CountDownLatch, task)

            5 -> CrashlyticsWorker.d(target as Runnable, task)

            6 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)

            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }

    /**
     * Ignores kind. Target must be the Context that owns the database.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name throws IllegalArgumentException, because this helper always opens
        // in the no-backup directory.
        require(!(name == null || name.length == 0)) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        val helper = FrameworkSQLiteOpenHelper(context, name, callback, true, true)
        return helper
    }


}

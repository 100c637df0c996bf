/*
 * Implements eleven listener, continuation and factory interfaces in one class whose target is
 * cast to whatever each method needs. Where a method serves several uses, kind picks the branch.
 * Five methods ignore kind entirely, so a caller must pair target with the interface through which
 * the object will actually be called. The class also feeds itself: the update-result branch wraps
 * a ScreenCallback in a kind 12 instance as a success listener, and kind 6 adapts a
 * SuccessContinuation target into a Continuation. A target of the wrong type shows up only as a
 * ClassCastException when the method runs.
 */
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
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.callbacks.ScreenCallback
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFavorite
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist
import app.di2.DefinitionFactory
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
        // The numeric mask passed to getInsets is used as given; only the resulting Insets reach
        // the listener.
        val navInsets = insets.getInsets(135)
        val activity = target as MainActivity
        // Each insets dispatch hands a new PaddingNavListener with the latest insets to
        // the nav controller.
        activity.navController.addOnDestinationChangedListener(PaddingNavListener(view, navInsets, activity))
        // Returning CONSUMED keeps these insets from being dispatched further to the view's
        // children.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Kind is not consulted here; the target must be the Purchase whose products are named in
        // the log.
        val purchase = target as Purchase
        val isOk = com.bumptech.glide.c_2.s(billingResult.responseCode)
        if (isOk) {
            Log.d(
                "BillingManager",
                "checkForAcknowledgements: Payment has been successfully acknowledged for these products: " + purchase.products
            )
        } else if (!isOk) {
            Log.e(
                "BillingManager",
                "checkForAcknowledgements: Payment has been failed to acknowledge for these products: " + purchase.products
            )
        }
    }


    /**
     * Kind 10 pairs a platform a_2 target with an AppSetIdInfo result. Every other kind treats the
     * target as a ScreenCallback and passes it the raw result. For example, the kind 12 listener
     * built in the update branch below, with a ScreenCallback(updater, 6) target, ends up in the
     * else branch.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> com.vungle.ads.internal.platform.a_2.b(
                target as com.vungle.ads.internal.platform.a_2,
                result as AppSetIdInfo
            )

            else -> (target as ScreenCallback).invoke(result)
        }
    }

    /**
     * Ignores kind: the target must be a FetchResponse and the result a ConfigContainer. The
     * unchecked cast only retypes the Task returned by ConfigFetchHandler.b.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {

        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    override fun apply(input: Any?): Any? {
        // Kind 9 encodes a session event for the transport (firebase-sessions keeps its JSON
        // encoder internal, so the event's text stands in). Any other kind returns the input
        // unchanged.
        return when (kind) {
            // Any input, including null, goes through toString; a null input therefore yields the
            // four UTF-8 bytes of "null".
            9 -> input.toString().toByteArray(Charsets.UTF_8)
            else -> input
        }
    }

    // Handles the launcher results of the updater, permission and rename screens
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 11: on RESULT_OK, the updater's lazy client is fetched, and first access
            // initialises it. A kind 12 dispatcher is then attached, so the update task's result
            // reaches a ScreenCallback built with the updater and 6.
            11 -> {
                val updater = target as AppUpdater
                if (result.resultCode == Activity.RESULT_OK) {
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
                    // Any result code other than RESULT_OK, not only cancellation, reports false
                    // with this message. A null resultCallback makes the branch do nothing.
                    val updateError = updater.resultCallback as DefinitionFactory?
                    updateError?.invoke(false, "Update Cancelled by User")
                }
            }

            // Kind 17 ignores the result code and rechecks the permissions itself. If any
            // permission is still missing, or no callback is set, nothing is invoked.
            17 -> {
                Log.d("permissionRsultt", "2")
                val fragment = target as BasePermissionFragment
                if (fragment.hasAllPermissions()) {
                    fragment.allGrantedCallback?.invoke(true)
                }
            }

            18 -> {
                // Kinds 18, 19 and the default branch show their rename dialog only on RESULT_OK;
                // any other code, or a null dialog, leaves the screen unchanged.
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
                // Every kind not matched above lands here, so its target must be a
                // FragmentVideoPlaylist.
                if (result.resultCode == Activity.RESULT_OK) {
                    val fragment = target as FragmentVideoPlaylist
                    val playlistDialog = fragment.videoRenameDialog
                    playlistDialog?.show(
                        fragment.childFragmentManager,
                        "rename launcher videoPlaylist"
                    )
                }
            }
        }
    }

    /**
     * Converts microseconds to a sample index with the upper bound set to the last sample.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val track = target as TimeTrack
        // Multiplying before dividing keeps sub-second precision. For example, 1,500,000 µs at
        // 44,100 Hz gives 66,150,000,000,000 / 1,000,000 = 66,150, which is then passed to
        // constrainValue with bounds 0 and totalSamples − 1.
        return Checks.constrainValue((timeUs * track.sampleRate) / 1000000L, 0L, track.totalSamples - 1L)

    }

    /**
     * Kind 1 never touches the provider. Every other kind reads it as the Remote Config interop
     * and subscribes the target listener under the "firebase" namespace.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // The proxy keeps the component in a private field, which its own registration fills;
            // here the arrival is only logged.
            1 -> {
                // This cast has no effect beyond throwing if the target is another type.
                target as CrashlyticsNativeComponentDeferredProxy
                Logger.getLogger().d("Crashlytics native component now available.")
            }

            else -> {
                (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber(
                    "firebase",
                    target as CrashlyticsRemoteConfigListener
                )
                Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber")
            }
        }
    }



    /**
     * Continuation form of then; a Task argument resolves to this overload, and each kind decides
     * what the returned value is.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            3 -> {
                target as SessionReportingCoordinator
                // A sent report's file is deleted; the result tells whether the report was sent.
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    // The result stays true even if deletion fails, because the report itself was
                    // enqueued; only a warning records the leftover file.
                    if (reportFile.delete()) {
                        Logger.getLogger().d("Deleted report file: " + reportFile.path)
                    } else {
                        Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path)
                    }
                    true
                } else {
                    // On failure the report file is left in place and false is returned.
                    Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }

            // Kind 4 releases one waiter on the latch whatever the task's outcome, and returns
            // null.
            4 -> {
                (target as CountDownLatch).countDown()
                null
            }

            // Kind 5 runs the Runnable whatever the task's outcome, and returns an already
            // completed Task holding null.
            5 -> {
                (target as Runnable).run()
                Tasks.forResult(null)
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val next = target as SuccessContinuation<Any?, Any?>
                val exception = task.exception
                // Success is checked first. A failed task is passed on as a failed Task with the
                // same exception, and a task that neither succeeded nor failed becomes a canceled
                // Task.
                when {
                    task.isSuccessful -> next.then(task.result)
                    exception != null -> Tasks.forException<Any?>(exception)
                    else -> Tasks.forCanceled<Any?>()
                }
            }

            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }

    /**
     * The Context comes from target rather than from configuration.context; only the name and
     * callback are copied over.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name throws IllegalArgumentException before any helper is built.
        require(!(name == null || name.length == 0)) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        // The first true selects the no-backup directory that the message above refers to; the
        // second allows data loss on recovery.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration(context, name, callback, true, true)
        )
        return helper
    }


}

/*
 * Dispatches a posted Runnable to one of thirty branches chosen by kind: kinds 0 to 28 plus an
 * else branch for any other value. Each branch casts target to the type it expects and acts on it
 * once. A kind paired with the wrong target type throws ClassCastException when run, so every
 * constructor call must match the two. The branches share no state. The only link between them is
 * the constraint-tracking branch, which registers a second ActionRunnable of kind 4 so that
 * completing the worker's future cancels the constraint listener's Job.
 */
package app.callbacks

import concurrent.IndexedAction
import constrainttracking.ConstraintTrackingLog
import countdown.CountdownTracker
import deferred.DeferredTask
import futurestate.CancelledValue
import items.ItemCallback
import lazyinit.Lazy
import media.MediaCursor
import media.MediaTask
import media.MediaView
import playback.PlaybackMonitor
import playback.PlaybackState
import scheduling.Scheduler
import serviceconn.ServiceConnectionHandler
import taskqueue.TaskQueue
import timing.FrameTimer
import tracking.Tracker
import workexec.InlineExecutor
import workexec.WorkRunnable

import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.util.Log

import android.view.View
import androidx.core.app.ActivityRecreatorInternals
import androidx.core.app.LifecycleCheckCallbacksInternals
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentInternals
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.ui.DefaultTimeBar
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.DoubleTapPlayerView
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrancePremium
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoardingFour
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.session.UnclosedAdDetector

import java.util.ArrayList
import kotlinx.coroutines.Job

// Runs one of several posted actions on [target], selected by [kind].
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val frag = target as FragmentPremium
                // Each of the three fragment branches reveals its view only while the fragment is
                // added. A runnable that fires after the fragment is detached leaves the binding
                // untouched.
                if (frag.isAdded()) {
                    frag.binding.coverView.isGone = false
                }
            }
            1 -> {
                val frag = target as FragmentEntrancePremium
                if (frag.isAdded()) {
                    frag.binding.imageView.isGone = false
                }
            }
            2 -> {
                val frag = target as FragmentOnBoardingFour
                if (frag.isAdded()) {
                    frag.binding.ifvCover.isGone = false
                }
            }
            3 -> {
                val w = target as ConstraintTrackingWorker
                // If the future already holds a CancelledValue, the branch returns without
                // creating a delegate and without setting any result.
                if (w.future.value is CancelledValue) return
                val className = w.inputData.getString(
                    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
                )
                val logger = androidx.work.WorkLogger.get()
                // Every unrecoverable path completes the future with Result.failure(), while retry
                // paths further down use Result.retry().
                if (className.isNullOrEmpty()) {
                    logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    val ft = w.future
                    ft.set(ListenableWorker.Result.failure())
                    return
                }
                // The factory picks the delegate by the class name read from input data. The
                // result is stored on w so the null check, startWork and the WorkRunnable listener
                // below can all reach it.
                w.delegate = w.workerFactory.createWorkerWithDefaultFallback(
                    w.applicationContext, className, w.workerParameters
                )
                if (w.delegate == null) {
                    logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                    val ft = w.future
                    ft.set(ListenableWorker.Result.failure())
                    return
                }
                val workManagerImpl = WorkManagerImpl.getInstance(w.applicationContext)
                val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
                // The WorkSpec is looked up by the worker's id as a string. Without it the
                // constraints cannot be tracked, so the work fails.
                val workSpec = workSpecDao.getWorkSpec(w.id.toString())
                if (workSpec == null) {
                    val ft = w.future
                    ft.set(ListenableWorker.Result.failure())
                    return
                }
                val trackers = WorkConstraintsTracker(
                    workManagerImpl.trackers
                )
                // The returned value is what kind 4 later casts to Job. It watches this WorkSpec's
                // constraints on the task dispatcher and reports to w.
                val constraintsCallback = androidx.work.impl.constraints.ConstraintTrackingListener.listen(
                    trackers, workSpec,
                    workManagerImpl.workTaskExecutor.taskCoroutineDispatcher,
                    w
                )
                // The listener is attached before the constraint check. Every later set() on the
                // future, including the retry and failure results below, therefore cancels the
                // tracking Job through the kind-4 branch.
                w.future.addListener(
                    ActionRunnable(constraintsCallback, 4),
                    InlineExecutor(0)
                )
                // Constraints are checked once, at this point. When they hold, the delegate starts
                // and its future is handed to WorkRunnable(2, w, innerFt) on the background
                // executor. When they do not hold, the work asks for a retry instead of failing.
                if (trackers.areAllConstraintsMet(workSpec)) {
                    logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate $className")
                    try {
                        val innerFt = w.delegate!!.startWork()
                        innerFt.addListener(
                            WorkRunnable(2, w, innerFt),
                            w.backgroundExecutor
                        )
                    } catch (t: Throwable) {
                        val tag = ConstraintTrackingLog.TAG
                        val message = "Delegated worker $className threw exception in startWork."
                        // The throwable is only logged when the logger's level admits debug
                        // output.
                        if (logger.loggingLevel <= Log.DEBUG) {
                            Log.d(tag, message, t)
                        }
                        // The w.areConstraintsUnmet check is made under w.lock, and a set
                        // w.areConstraintsUnmet is logged as unmet constraints. In that case a
                        // throwing delegate is retried instead of failed.
                        synchronized(w.lock) {
                            if (w.areConstraintsUnmet) {
                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                val ft = w.future
                                ft.set(ListenableWorker.Result.retry())
                            } else {
                                val ft = w.future
                                ft.set(ListenableWorker.Result.failure())
                            }
                        }
                    }
                } else {
                    logger.debug(
                        ConstraintTrackingLog.TAG,
                        "Constraints not met for delegate $className. Requesting retry."
                    )
                    val ft = w.future
                    ft.set(ListenableWorker.Result.retry())
                }
            }
            // The target is the Job registered by the kind-3 branch. Passing null cancels it
            // without a specific cause.
            4 -> {
                (target as Job).cancel(null)
            }
            5 -> {
                val task = target as DeferredTask
                DeferredTask.runDeferred(task)
            }
            6 -> {
                // Sends the player-released event to the analytics listeners and releases them.
                (target as DefaultAnalyticsCollector).release()
            }
            7 -> {
                val monitor = target as PlaybackMonitor
                // Example: with elapsedMs at 300000 a reset is flagged and the count restarts from
                // 0. At 299999 neither changes. The cast requires state to hold a PlaybackState at
                // this moment.
                if (monitor.elapsedMs >= 300000) {
                    (monitor.state.value as PlaybackState).resetRequested = true
                    monitor.elapsedMs = 0L
                }
            }
            8 -> {
                val detector = target as UnclosedAdDetector
                // Branches 8, 27, 28 and the else branch only hand the target to a one-letter
                // static member of a class.
                UnclosedAdDetector.b(detector)
            }
            9 -> {
                val tracker = target as Tracker
                // The work is not done here; an ItemCallback built from the tracker with code 18
                // is queued on the tracker's own TaskQueue.
                val callback = ItemCallback(tracker, 18)
                (tracker.queue as TaskQueue).enqueue(callback)
            }
            10 -> {
                val serviceConn = target as ServiceConnectionHandler
                serviceConn.process()
            }
            11 -> {
                // The time bar's own stop-scrubbing step (private in media3), not cancelled.
                (target as DefaultTimeBar).stopScrubbing(false)
            }
            12 -> {
                val scheduler = target as Scheduler
                scheduler.execute()
            }
            13 -> {
                (target as DoubleTapPlayerView).invalidate()
            }
            14 -> {
                (target as MediaView).refresh()
            }
            15 -> {
                (target as MediaCursor).position = -1
            }
            16 -> {
                val task = target as MediaTask
                task.perform()
            }
            17 -> {
                val latch = target as CountdownTracker
                // Decrements under latch.lock so that concurrent runs each count once, and does
                // nothing once the latch is finished. Examples: pendingCount 3 becomes 2 and
                // nothing else happens; 1 becomes 0 and complete() is called; 0 becomes -1 and the
                // latch fails with IllegalStateException.
                synchronized(latch.lock) {
                    if (!latch.finished) {
                        latch.pendingCount--
                        val remaining = latch.pendingCount
                        when {
                            remaining > 0 -> {}
                            remaining < 0 -> latch.fail(IllegalStateException())
                            else -> latch.complete()
                        }
                    }
                }
            }
            18 -> {
                (target as HandlerThread).quit()
            }
            19 -> {
                val timer = target as FrameTimer
                timer.update()
            }
            20 -> {
                val activity = target as Activity
                // A finishing activity is left alone. From API 28 (P) upward only a plain
                // recreate() is used.
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ActivityRecreatorInternals.activityThreadClass
                        activity.recreate()
                        return
                    }
                    ActivityRecreatorInternals.activityThreadClass
                    // API 26 and 27 need the reflective relaunch method, so on those levels the
                    // special path requires requestRelaunchActivityMethod to be non-null.
                    val legacy = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                    val performMethod = ActivityRecreatorInternals.requestRelaunchActivityMethod
                    // Falls back to a plain recreate() whenever the reflective path is unavailable or fails.
                    if ((!legacy || performMethod != null) &&
                        (ActivityRecreatorInternals.performStopActivity2ParamsMethod != null ||
                            ActivityRecreatorInternals.performStopActivity3ParamsMethod != null)
                    ) {
                        try {
                            // The activity's token and main-thread object are read through
                            // reflection. If either is null, control leaves the try and reaches
                            // the plain recreate() below.
                            val token = ActivityRecreatorInternals.tokenField.get(activity)
                            val info = if (token != null) ActivityRecreatorInternals.mainThreadField.get(activity) else null
                            if (token != null && info != null) {
                                val app = activity.application
                                // A lifecycle-callbacks object for this activity is registered on
                                // the application. An action with code 13, carrying those
                                // callbacks and the token, is posted to the main handler before
                                // the relaunch is requested.
                                val callbacks = LifecycleCheckCallbacksInternals(activity)
                                app.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreatorInternals.mainHandler
                                handler.post(IndexedAction(13, callbacks, token))
                                try {
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                                        Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                                    ) {
                                        // On API 26 and 27 the relaunch is requested through the
                                        // reflective method on the main-thread object with the
                                        // token. All remaining arguments are null, 0 or false.
                                        performMethod?.invoke(
                                            info, token, null, null,
                                            0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // The action with code 14, carrying the application and the
                                    // callbacks, is posted in finally so it is queued whether the
                                    // relaunch call returns or throws. A throw still reaches the
                                    // empty catch and then the fallback recreate().
                                    handler.post(IndexedAction(14, app, callbacks))
                                }
                                // Returning here skips the fallback, so a relaunch that completed
                                // does not also run recreate().
                                return
                            }
                        } catch (_: Throwable) {
                        }
                    }
                    activity.recreate()
                }
            }
            21 -> {
                FragmentInternals.setViewVisibility(View.INVISIBLE, target as ArrayList<*>)
            }
            22 -> {
                (target as Fragment).startPostponedEnterTransition()
            }
            23 -> {
                val worker = target as CoroutineWorker
                // When the work was stopped (its future cancelled), the worker's job is cancelled as
                // well and nothing else runs.
                if (worker.isStopped) {
                    worker.onStopped()
                    return
                }
            }
            24 -> {
                (target as CarouselLayoutManager).requestLayout()
            }
            25 -> {
                // The clock face lays its numbers out again.
                (target as View).requestLayout()
            }
            26 -> {
                val installer = target as FirebaseInstallations
                // Registers the installation or refreshes its token, as getId() does.
                installer.id
            }
            27 -> {
                val executor = target as VungleThreadPoolExecutor
                AnalyticsClient.b(executor)
            }
            28 -> {
                val adTracker = target as BaseAd
                BaseAd.b(adTracker)
            }
            else -> {
                (target as Lazy).let { lazy ->
                    VungleInternal.a(lazy)
                }
            }
        }
    }
}

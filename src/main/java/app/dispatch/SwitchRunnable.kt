/*
 * Runs one short task chosen by an integer kind, casting the untyped target and payload to the
 * types that kind expects, so one Runnable class can be posted to handlers or executors for many
 * unrelated callbacks. The kinds cover wiring WorkManager futures, applying player updates and
 * delivering player messages, handling RTSP responses and server requests, updating a progressive
 * period's seek map, scheduling a delayed startup task, and forwarding to helpers in other
 * libraries. No state is kept between runs; every branch reads and writes only its target and
 * payload. A kind whose target or payload has the wrong runtime type fails with ClassCastException
 * at the cast, and any kind not listed falls to the final branch.
 */
package app.dispatch

import app.actions.EventAction
import app.exoplayer.ExoPlayerImpl
import app.exoplayer.PlaybackSnapshot
import app.exoplayer.PlaybackUpdate
import app.exoplayer.PlayerEventsListener
import app.exoplayer.PlaylistSnapshot
import app.exoplayer.SourceHolder
import app.exoplayer.StateSnapshot
import app.bundles.MediaBundle
import app.callbacks.HandlerListenerPair
import app.callbacks.MessageHandler
import app.callbacks.TaggedPair
import app.functions.ResultCallback
import app.holders.MessageHolder
import app.ids.IdentifierInfo
import app.media.EventTask
import app.media.MediaRenderer
import app.media.SinkEvent
import app.observers.StateListener
import app.playlist.PlaylistController
import app.playlist.PlaylistEntry
import app.playlist.PlaylistRefreshTask
import app.records.RtspRecord
import app.refs.Ref
import app.reporting.ParamReporter
import app.rtsp.DescriptionParser
import app.rtsp.HeaderSet
import app.rtsp.PendingRequest
import app.rtsp.RangeTiming
import app.rtsp.RtpInfoParser
import app.rtsp.RtspText
import app.rtsp.StreamSession
import app.source.ProgressivePeriod
import app.startup.StartupRunnable
import app.thumbnails.ThumbnailBinder
import app.util.IntStateSource
import app.workers.ConstraintTrackingState

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.lifecycle.DispatchQueueAccess
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.SeekMap
import androidx.media3.exoplayer.rtsp.RtspMediaSource.RtspPlaybackException
import androidx.media3.exoplayer.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.DoubleTapPlayerView
import com.vungle.ads.VungleError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.c_2
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ActivityManager

import java.util.HashMap
import java.util.Random

// Runs one of several small tasks, chosen by kind, on target with payload.
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Each branch is independent and ends the run. Casts come first in most branches, so a type
     * mismatch usually throws before any side effect. Case 1 is the exception: it calls
     * currentState() on the target before it casts the payload.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as ForegroundInfoTask
                @Suppress("UNCHECKED_CAST")
                val foregroundFuture = payload as SettableFuture<ForegroundInfo>
                // A cancelled worker future cancels the foreground-info future as well. Otherwise
                // setFuture chains it to the worker's async result, so it completes with whatever
                // that result completes with.
                if (!task.future.isCancelled) {
                    foregroundFuture.setFuture(task.worker.getForegroundInfoAsync())
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            1 -> {
                // The state is read when the task runs, not when it is posted, so the listener
                // gets the value current at execution time.
                val state = (target as IntStateSource).currentState()
                val listener = payload as StateListener
                listener.onStateChanged(state)
            }
            2 -> {
                val worker = target as ConstraintTrackingState
                @Suppress("UNCHECKED_CAST")
                val future = payload as ListenableFuture<ListenableWorker.Result>
                val lock = worker.lock
                // The constraint check and the completion happen under the worker's lock, so the
                // flag cannot change between the test and the set. Unmet constraints complete the
                // worker future with retry; otherwise the worker future mirrors the given future.
                synchronized(lock) {
                    if (worker.areConstraintsUnmet) {
                        val settable = worker.future
                        settable.set(ListenableWorker.Result.retry())
                    } else {
                        worker.future.setFuture(future)
                    }
                }
            }
            3 -> {
                val player = target as ExoPlayerImpl
                val updatedModel = payload as PlaybackUpdate
                // Acknowledged operations are subtracted from the pending count. The update is
                // applied only when the count reaches zero. Example: pending 3 and acks 2 gives 1,
                // so only the discontinuity is recorded; a later update with 1 ack gives 0, and
                // that update is applied.
                player.pendingOperationAcks -= updatedModel.operationAcks
                val pendingOps = player.pendingOperationAcks
                if (updatedModel.positionDiscontinuity) {
                    // The reason is stored even when the update is not applied yet, and a later
                    // update overwrites it, so the most recent reason is reported.
                    player.pendingDiscontinuityReason = updatedModel.discontinuityReason
                    player.pendingDiscontinuity = true
                }

                if (pendingOps == 0) {
                    val newPlaybackInfo = updatedModel.playbackInfo as PlaybackSnapshot
                    val newTimeline = newPlaybackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset so that a stale masked position is not reused.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = C.INDEX_UNSET
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val list = (newTimeline as PlaylistSnapshot).timelines.toList()
                        // Child timelines are matched to source holders by index. The counts must
                        // be equal, or checkState throws IllegalStateException before any holder
                        // is changed.
                        Assertions.checkState(list.size == player.sourceHolders.size)
                        for (i in 0 until list.size) {
                            (player.sourceHolders.get(i) as SourceHolder).timeline = list.get(i) as Timeline
                        }
                    }
                    var positionDiscontinuity = false
                    var positionDiscontinuityPositionUs = C.TIME_UNSET
                    // A discontinuity is reported only if one is pending and either the period id
                    // or the requested position differs from the current playback info.
                    if (player.pendingDiscontinuity) {
                        val hasPositionDiscontinuity =
                            newPlaybackInfo.periodId != player.playbackInfo.periodId ||
                                newPlaybackInfo.requestedPositionUs != player.playbackInfo.positionUs
                        if (hasPositionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise the period offset is added to give a window
                            // position. Example: requested 2_000_000 us plus positionInWindowUs
                            // 500_000 gives 2_500_000 us.
                            if (newTimeline.isEmpty() || newPlaybackInfo.periodId.isAd()) {
                                positionDiscontinuityPositionUs = newPlaybackInfo.requestedPositionUs
                            } else {
                                val periodUid = newPlaybackInfo.periodId.periodUid
                                val period = player.period
                                // This fills the player's shared period object in place;
                                // positionInWindowUs is then read from that object.
                                newTimeline.getPeriodByUid(periodUid, period)
                                val positionUs = newPlaybackInfo.requestedPositionUs + period.positionInWindowUs
                                positionDiscontinuityPositionUs = positionUs
                            }
                            positionDiscontinuity = true
                        }
                    }
                    // The pending flag is cleared before the update so the next batch of
                    // acknowledgements starts fresh.
                    player.pendingDiscontinuity = false
                    // The change is reported as a source update. C.INDEX_UNSET means no media item
                    // transition index is passed.
                    player.updatePlaybackInfo(
                        newPlaybackInfo,
                        Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        positionDiscontinuityPositionUs,
                        C.INDEX_UNSET,
                        false
                    )
                }
            }

            4 -> {
                val message = payload as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        // The message is handled on this thread. The finally block marks it
                        // processed whether or not the handler throws.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The ExoPlaybackException is logged, then rethrown wrapped in
                    // RuntimeException, so it propagates out of run().
                    throw RuntimeException(e)
                }
            }

            5 -> {
                val map = payload as HashMap<String, String>
                // Passes the reporter and the parameter map to ParamReporter.apply.
                ParamReporter.apply(target as ParamReporter, map)
            }
            6 -> {
                val playbackEvent = target as HandlerListenerPair
                val stateLock = payload as StateSnapshot
                synchronized(stateLock) {}
                val player = playbackEvent.listener as PlayerEventsListener
                Util.SDK_INT
                val collector = player.owner.analyticsCollector
                // Sends an audio-disabled analytics event stamped with the event time of the
                // collector's current queue period.
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodQueue.currentPeriodId as MediaSource.MediaPeriodId?),
                    AnalyticsListener.EVENT_AUDIO_DISABLED,
                    EventAction(25)
                )
            }

            7 -> {
                val event = payload as SinkEvent
                // The renderer is resolved through the reference when the task runs. If the
                // dispatcher has no handler, the event is dropped and nothing is posted.
                val dispatcher = ((target as Ref).value as MediaRenderer).eventDispatcher
                val handler = dispatcher.handler as Handler?
                handler?.post(EventTask(dispatcher, event, 2))
            }

            8 -> {
                val detector = target as UnclosedAdDetector
                val str = payload as String
                UnclosedAdDetector.c(detector, str)
            }
            9 -> { // Typeface callback
                val callback = target as ResourcesCompat.FontCallback
                val typeface = payload as Typeface
                // The typeface is delivered on whichever thread runs this task.
                callback.onFontRetrieved(typeface)
            }

            10 -> { // JobService: job finished
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters
                // Passing false to jobFinished tells the platform not to reschedule this job.
                service.jobFinished(params, false)
            }

            11 -> {
                val ref = (target as PlaylistRefreshTask).callbackRef
                val entry = payload as PlaylistEntry
                // The bundle is looked up by the entry's key in the controller's tracker. The cast
                // throws if no bundle exists for that key.
                val bundle = (ref.value as PlaylistController).tracker.bundles.get(entry.key) as MediaBundle
                bundle.setBlocked(true)
            }
            12 -> {
                val bundle = target as MediaBundle
                val uri = payload as Uri
                // The pending flag is cleared before the playlist load for uri starts.
                bundle.loadPending = false
                bundle.loadPlaylist(uri)
            }
            13 -> {
                val view = target as DoubleTapPlayerView
                val bitmap = payload as Bitmap
                // ThumbnailBinder.apply attaches the bitmap to the player view.
                ThumbnailBinder.apply(view, bitmap)
            }

            14 -> {
                val callbacks = target as MessageHandler
                val list = payload as ImmutableList<String>
                val session = callbacks.client as StreamSession
                RtspText.REQUEST_LINE
                // The first line decides the direction. If it matches the status-line pattern, the
                // message is a response to a request; otherwise it is handled as a request from
                // the server.
                if (RtspText.STATUS_LINE.matcher(list[0]).matches()) {
                    // Response to one of our requests.
                    val matcher = RtspText.STATUS_LINE.matcher(list[0])
                    Assertions.checkArgument(matcher.matches())
                    val statusCode = matcher.group(1)!!.toInt()
                    // The first empty line separates headers from body, and checkArgument requires
                    // at least one header line before it. Example: lines "RTSP/1.0 200 OK", "CSeq:
                    // 3", "", "v=0" give headerEnd 2, header lines from index 1 to 1, and body
                    // "v=0". Any further body lines are rejoined with the protocol line separator.
                    val headerEnd = list.indexOf("")
                    Assertions.checkArgument(headerEnd > 0)
                    val headersHolder = MessageHolder(8)
                    headersHolder.addAll(list.subList(1, headerEnd))
                    val headers = HeaderSet(headersHolder)
                    val message = Joiner.on(RtspText.LINE_SEPARATOR).join(list.subList(headerEnd + 1, list.size))
                    val response = RtspRecord(statusCode, headers, message)
                    val responseHeaders = response.headers as HeaderSet
                    // CSeq is required, and its value links this response to the pending request
                    // with the same sequence number.
                    val cSeqString = responseHeaders.value("CSeq")
                    Assertions.checkNotNull(cSeqString)
                    val cSeq = cSeqString!!.toInt()
                    val request = StreamSession.getPendingRequests(session).get(cSeq)
                    if (request == null) {
                        // This Response does not match a Request.
                    } else {
                        // The request is removed before the response is handled, so a duplicate
                        // response with the same CSeq finds no match.
                        StreamSession.getPendingRequests(session).remove(cSeq)
                        val method = request.method
                        try {
                            // Branches on status code. A ParserException or
                            // IllegalArgumentException thrown inside any branch is caught below
                            // and dispatched to the session as a playback error.
                            when (response.number) {
                                // For status 200, the request's method code picks the callback.
                                // The codes listed first need no action, and each branch returns
                                // to end the run.
                                200 -> when (method) {
                                    1, 3, 7, 8, 9, 11, 12 -> // No action required.
                                        return
                                    2 -> {
                                        // The response body is parsed as a session description and
                                        // passed with the headers in a TaggedPair tagged 11.
                                        callbacks.onDescribeResponse(
                                            TaggedPair(
                                                11,
                                                responseHeaders,
                                                DescriptionParser.parse(response.content as String)
                                            )
                                        )
                                        return
                                    }

                                    4 -> {
                                        // The Public header is parsed into the list of methods the
                                        // server allows.
                                        val allowedMethods =
                                            RtspText.parsePublicHeader(responseHeaders.value("Public"))
                                        callbacks.onOptionsResponse(MessageHolder(allowedMethods))
                                        return
                                    }

                                    5 -> {
                                        callbacks.onPauseResponse()
                                        return
                                    }

                                    6 -> {
                                        // A missing Range header falls back to default timing. A
                                        // failure to parse the RTP info gives an empty list
                                        // instead of failing the play response.
                                        val rangeString = responseHeaders.value("Range")
                                        val timing =
                                            if (rangeString == null) RangeTiming.DEFAULT else RangeTiming.parse(rangeString)
                                        val regions = try {
                                            val regionsString =
                                                responseHeaders.value("")
                                            if (regionsString == null) ImmutableList.of() else RtpInfoParser.parse(
                                                StreamSession.getUri(session),
                                                regionsString
                                            )
                                        } catch (e: ParserException) {
                                            ImmutableList.of()
                                        }
                                        callbacks.onPlayResponse(
                                            MessageHandler(
                                                timing,
                                                regions
                                            )
                                        )
                                        return
                                    }

                                    10 -> {
                                        val sessionString =
                                            responseHeaders.value("Session")
                                        val transportString =
                                            responseHeaders.value("Transport")
                                        // Setup needs both Session and Transport headers. If
                                        // either is missing, a ParserException is thrown, caught
                                        // below and dispatched as an error.
                                        if (sessionString == null || transportString == null) {
                                            throw ParserException.createForMalformedManifest(
                                                "Missing mandatory session or transport header",
                                                null as Throwable?
                                            )
                                        }
                                        val sessionInfo =
                                            RtspText.parseSessionHeader(sessionString)
                                        callbacks.onSetupResponse(MessageHolder(sessionInfo, 13))
                                        return
                                    }

                                    else -> {
                                        // Unexpected method.
                                        throw IllegalStateException()
                                    }
                                }

                                401 -> {
                                    // Authentication is retried at most once: only when
                                    // credentials exist and no retry has been made yet. Otherwise
                                    // the 401 is dispatched as an error, as is any 401 that
                                    // follows a retry.
                                    if (session.credentials != null && !session.authRequested) {
                                        // Unauthorized.
                                        val authHeaders =
                                            responseHeaders.entries.get(HeaderSet.canonicalName("WWW-Authenticate"))
                                        if (authHeaders.isEmpty()) {
                                            throw ParserException.createForMalformedManifest(
                                                "Missing WWW-Authenticate header in a 401 response.",
                                                null as Throwable?
                                            )
                                        }
                                        // WWW-Authenticate values are parsed in order. The loop
                                        // stops at the first value whose scheme is 2; if none has
                                        // scheme 2, the last value parsed is kept.
                                        for (i in authHeaders.indices) {
                                            session.authInfo = RtspText.parseWwwAuthenticate(authHeaders[i] as String)
                                            if (session.authInfo.scheme == 2) {
                                                break
                                            }
                                        }
                                        // The last request is resent with the new auth info, and
                                        // the flag is set so that a second 401 is reported as an
                                        // error.
                                        StreamSession.getRequestSender(session).retryLast()
                                        session.authRequested = true
                                    } else {
                                        StreamSession.dispatchError(
                                            session,
                                            RtspPlaybackException(
                                                RtspText.methodName(method) + " " + response.number
                                            )
                                        )
                                    }
                                }

                                // On a redirect, the session state is reset to 0 unless it is -1.
                                // A missing Location header is reported to the listener and ends
                                // the run.
                                301,  // Moved Permanently.
                                302 -> {
                                    // Moved Temporarily.
                                    if (session.state != -1) {
                                        session.state = 0
                                    }
                                    val redirectionLocation =
                                        responseHeaders.value("Location")
                                    if (redirectionLocation == null) {
                                        session.listener.onError("Redirection without new location.", null)
                                        return
                                    }
                                    val redirectionUri =
                                        Uri.parse(redirectionLocation)
                                    // Credentials are split off the new URI, and an OPTIONS
                                    // request is sent to the new address with the current session
                                    // id.
                                    session.uri = RtspText.removeCredentials(redirectionUri)
                                    session.credentials = RtspText.parseCredentials(redirectionUri)
                                    StreamSession.getRequestSender(session)
                                        .sendOptions(
                                            StreamSession.getUri(session),
                                            session.sessionId
                                        )
                                }

                                // A 461 for method 10 whose request Transport lacks "TCP" gets a
                                // UDP-specific exception type; every other 461 gets a generic
                                // playback exception. The checkNotNull requires the request to
                                // have had a Transport header.
                                461 -> {
                                    // Unsupported Transport.
                                    val transportMessage =
                                        RtspText.methodName(method) + " " + response.number
                                    val transport =
                                        request.headers.value("Transport")
                                    Assertions.checkNotNull(transport)
                                    StreamSession.dispatchError(
                                        session,
                                        if (method == 10 && !transport!!.contains("TCP"))
                                            RtspUdpUnsupportedTransportException(transportMessage)
                                        else
                                            RtspPlaybackException(transportMessage)
                                    )
                                }

                                else -> StreamSession.dispatchError(
                                    session,
                                    RtspPlaybackException(
                                        RtspText.methodName(method) + " " + response.number
                                    )
                                )
                            }
                        } catch (e: ParserException) {
                            StreamSession.dispatchError(session, RtspPlaybackException(e))
                        } catch (e: IllegalArgumentException) {
                            StreamSession.dispatchError(session, RtspPlaybackException(e))
                        }
                    }
                } else {
                    // Request from the server: answered with 405.
                    val matcher = RtspText.REQUEST_LINE.matcher(list[0])
                    Assertions.checkArgument(matcher.matches())
                    RtspText.parseMethod(matcher.group(1)!!)
                    Uri.parse(matcher.group(2))
                    val headerEnd = list.indexOf("")
                    Assertions.checkArgument(headerEnd > 0)
                    val headersHolder = MessageHolder(8)
                    headersHolder.addAll(list.subList(1, headerEnd))
                    val headers = headersHolder.build()
                    Joiner.on(RtspText.LINE_SEPARATOR).join(list.subList(headerEnd + 1, list.size))
                    val cSeq = headers.value("CSeq")!!.toInt()
                    val sender = session.messageSender
                    val outerSession = sender.content as StreamSession
                    // The reply carries the user agent, session id and echoed CSeq, and has an
                    // empty body.
                    val response = RtspRecord(
                        405,
                        MessageHolder(outerSession.userAgent, outerSession.sessionId, cSeq).build(),
                        ""
                    )
                    val responseHeaders = response.headers as HeaderSet
                    Assertions.checkArgument(responseHeaders.value("CSeq") != null)
                    val lines = ImmutableList.builder<String>()
                    val status = response.number
                    // The status must be one of the listed codes, or IllegalArgumentException is
                    // thrown. 405 is listed, so this reply passes.
                    val reason = when (status) {
                        200 -> ""
                        461 -> ""
                        500 -> ""
                        505 -> ""
                        301 -> ""
                        302 -> ""
                        400 -> ""
                        401 -> ""
                        404 -> ""
                        405 -> ""
                        454 -> ""
                        455 -> ""
                        456 -> ""
                        457 -> ""
                        else -> throw IllegalArgumentException()
                    }
                    lines.add(Util.formatInvariant("", "", status, reason))
                    // Each header value becomes its own line. A blank line and the body follow, in
                    // the same layout the response path above parses.
                    val multimap = responseHeaders.asMultimap()
                    val iterator = multimap.keySet().iterator()
                    while (iterator.hasNext()) {
                        val name = iterator.next() as String
                        val values = multimap.get(name)
                        for (i in 0 until values.size) {
                            lines.add(Util.formatInvariant("", name, values.get(i)))
                        }
                    }
                    lines.add("")
                    lines.add(response.content as String)
                    val responseLines = lines.build()
                    outerSession.messageChannel.send(responseLines)
                    // The sender's sequence counter is moved past the server's CSeq, so the next
                    // outgoing request uses a higher number. Example: counter 4 and server CSeq 7
                    // give 8; counter 9 and CSeq 7 stay 9.
                    sender.number = Math.max(sender.number, cSeq + 1)
                }
            }

            15 -> {
                val period = target as ProgressivePeriod
                val icyHeaders = period.icyHeaders
                val seekInfo = payload as SeekMap
                // When icyHeaders is present, the period becomes unseekable with unknown duration;
                // otherwise it takes the given seek map. In both cases the duration is read from
                // seekInfo.
                period.seekMap = if (icyHeaders == null) seekInfo else SeekMap.Unseekable(C.TIME_UNSET)
                period.durationUs = seekInfo.getDurationUs()
                // The period is live only when its length is unknown and the seek map reports no
                // duration; that choice sets the data type.
                period.live = !period.lengthKnown && seekInfo.getDurationUs() == C.TIME_UNSET
                period.dataType = if (period.live) C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE else C.DATA_TYPE_MEDIA
                // An already prepared period reports the refreshed duration, seekability and live
                // flag. Otherwise it tries to finish preparation.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekInfo.isSeekable(), period.live)
                } else {
                    period.maybeFinishPrepare()
                }
            }

            16 -> {
                val context: Context = payload as Context

                // On API P and above, an async main-thread handler is used; older versions get a
                // plain main-looper handler.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    HandlerCompat.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())

                // nextInt(1000) gives 0 to 999, so the startup task runs 5000 to 5999 ms after
                // this task.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(
                    StartupRunnable(context, 0),
                    (delay + 5000).toLong()
                )
            }

            17 -> {
                // The payload runnable is queued on the target through DispatchQueueAccess.
                DispatchQueueAccess.enqueue(target, payload as Runnable)
            }
            18 -> {
                val command = target as Runnable
                val executor = payload as OrderedExecutor
                try {
                    // The finally block lets the executor move to its next command even when this
                    // command throws.
                    command.run()
                } finally {
                    executor.runNext()
                }
            }
            19 -> {
                // Calls the private lambda method on UserMetadata by reflection with the rollouts
                // list. A missing method throws NoSuchMethodException, and an exception from the
                // method arrives wrapped in InvocationTargetException.
                UserMetadata::class.java.getDeclaredMethod("lambda\$updateRolloutsState\$1", List::class.java).apply { isAccessible = true }.invoke(target as UserMetadata, payload as List<*>)
            }

            20 -> {
                // Forwards the context to the cache manager through its static helper.
                DeviceCacheManager.applyContext(target as DeviceCacheManager, payload as Context)
            }

            21 -> {
                // Logs the built-up trace metric through the trace's static helper.
                AppStartTrace.logTraceMetric(target as AppStartTrace, payload as TraceMetric.Builder)
            }

            22 -> {
                c_2.a.e(target as c_2, payload as VungleError)
            }

            23 -> {
                VungleInitializer.a(target as VungleInitializer, payload as VungleError)
            }

            24 -> {
                BaseAdLoader.c.b(target as BaseAdLoader, payload as DownloadRequest)
            }

            25 -> {
                com.vungle.ads.internal.network.e_2.a(target as com.vungle.ads.internal.network.e_2, payload as String)
            }

            26 -> {
                com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2, payload as IdentifierInfo)
            }

            27 -> {
                com.vungle.ads.internal.ui.d_2.b(target as com.vungle.ads.internal.ui.d_2, payload as WebView)
            }

            28 -> {
                ActivityManager.b(target as Context, payload as ActivityManager)
            }

            else -> {
                // Every kind not matched above, including negative values, lands here. The target
                // must be a String and the payload a ResultCallback.
                com.vungle.ads.internal.util.i_2.b(target as String, payload as ResultCallback)
            }
        }
    }
}

/*
 * One class plays many roles: ad listener, subtitle-parser factory, DRM session manager, language
 * provider, scheduler-config provider, seeker, cache-key updater, and date-time parser. The ad
 * callbacks and most lifecycle methods do nothing for every kind. Only kind 15 maps subtitle MIME
 * types to parsers and cue behaviour. The DRM methods answer from whether the format has DRM init
 * data. The companion holds static helpers for responses, cue bundles and headers.
 */
package app.media.support

import ads.AdErrorListener
import ads.AdEventListener

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.UnsupportedDrmException

import com.bumptech.glide.load.Option.CacheKeyUpdater
import androidx.media3.exoplayer.drm.ErrorStateDrmSession
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.common.text.Cue

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.common.collect.ImmutableList

import androidx.media3.common.util.Util

import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager

import androidx.media3.extractor.text.dvb.DvbParser

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

import okhttp3.Response

import javax.inject.Provider

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Locale

import androidx.media3.exoplayer.upstream.ParsingLoadable

import com.onesignal.language.LanguageProvider

import androidx.media3.extractor.text.webvtt.Mp4WebvttParser

import androidx.media3.extractor.text.pgs.PgsParser
import androidx.media3.extractor.text.webvtt.WebvttParser

import androidx.media3.exoplayer.analytics.PlayerId

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig

import seek.StreamSeeker

import java.io.InputStream

import androidx.media3.extractor.text.ssa.SsaParser

import androidx.media3.extractor.text.subrip.SubripParser


import com.google.android.datatransport.runtime.time.WallTimeClock

import androidx.media3.extractor.text.ttml.TtmlParser

import androidx.media3.extractor.text.tx3g.Tx3gParser

/**
 * An ad callback that ignores every event (the kind values 3 to 11 name its callers). The kind
 * value also picks the behaviour of the other roles; only kind 15 handles subtitle formats, while
 * any other kind supports none and throws from create.
 */
open class NoOpAdCallback(@JvmField val kind: Int) : ParsingLoadable.Parser<Any>, AdEventListener, AdErrorListener,
  SubtitleParser.Factory, LanguageProvider, StreamSeeker, Provider<Any>, CacheKeyUpdater<Any>, DrmSessionManager {
  /**
   * The when has no branches, so every kind does nothing.
   */
  override fun onAdClicked() {
    when (kind) {
    }
  }
  override fun prepare() {
  }
  override fun onAdFailed(adError: String) {
  }
  /**
   * Every call returns a new unseekable map.
   */
  override fun createSeekMap(): SeekMap {
    // Reports the stream as unseekable with an unknown duration.
    return SeekMap.Unseekable(C.TIME_UNSET)
  }
  override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
  }
  /**
   * Kind 15 must list the same MIME types as create and supportsFormat; any other type throws
   * instead of falling back.
   */
  override fun getCueReplacementBehavior(format: Format): Int {
    // Kinds other than 15 return MERGE without reading the format.
    when (kind) {
      15 -> {
        // Worked case: text/vtt gives MERGE and application/pgs gives REPLACE.
        when (format!!.sampleMimeType) {
          MimeTypes.TEXT_VTT, MimeTypes.TEXT_SSA, MimeTypes.APPLICATION_SUBRIP, MimeTypes.APPLICATION_TTML -> return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
          MimeTypes.APPLICATION_MP4VTT, MimeTypes.APPLICATION_TX3G, MimeTypes.APPLICATION_PGS, MimeTypes.APPLICATION_DVBSUBS -> return Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
          else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
      }
      else -> return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
    }
  }
  /**
   * Clear content gets no session; content with DRM init data always gets a session carrying an
   * unsupported-DRM error.
   */
  override fun acquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): ErrorStateDrmSession? {
    // A null drmInitData marks clear content, which needs no session.
    val drmInitData = format.drmInitData
    return if (drmInitData == null) {
      null
    } else ErrorStateDrmSession(
            DrmSessionException(
                UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
                PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
            ),
        )
  }
  override fun setPlayer(looper: Looper, playerTag: PlayerId) {
  }
  /**
   * Delays are in milliseconds: DEFAULT waits 30,000 (30 s), HIGHEST 1,000 (1 s), VERY_LOW
   * 86,400,000 (24 h) and needs device idle; all cap at 24 h.
   */
  override fun get(): Any {
    // The wall clock is passed to the builder below.
    val clock = WallTimeClock()
    val configs = HashMap<Priority, SchedulerConfig.ConfigValue>()
    // Each priority gets its delay, its maximum delay and the flags it needs
    val defaultFlags: Set<Flag>? = Collections.emptySet()
    if (defaultFlags == null) {
      throw NullPointerException("Null flags")
    }
    configs[Priority.DEFAULT] = SchedulerConfig.ConfigValue.builder().setDelta(30_000L).setMaxAllowedDelay(86_400_000L).setFlags(defaultFlags).build()
    val highestFlags: Set<Flag>? = Collections.emptySet()
    if (highestFlags == null) {
      throw NullPointerException("Null flags")
    }
    configs[Priority.HIGHEST] = SchedulerConfig.ConfigValue.builder().setDelta(1_000L).setMaxAllowedDelay(86_400_000L).setFlags(highestFlags).build()
    val initialFlags: Set<Flag>? = Collections.emptySet()
    if (initialFlags == null) {
      throw NullPointerException("Null flags")
    }
    // Only VERY_LOW requires the device to be idle.
    val flags = arrayOf(Flag.DEVICE_IDLE)
    val idleFlags: Set<Flag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
    if (idleFlags == null) {
      throw NullPointerException("Null flags")
    }
    configs[Priority.VERY_LOW] = SchedulerConfig.ConfigValue.builder().setDelta(86_400_000L).setMaxAllowedDelay(86_400_000L).setFlags(idleFlags).build()
    // Compares configured keys with every Priority value, so a priority left without a config
    // fails here when the settings are built.
    check(configs.keys.size >= Priority.values().size) { "Not all priorities have been configured" }
    HashMap<Any, Any>()
    // Each configured priority is added to a builder that holds the wall clock; the map gives no
    // fixed order.
    return configs.entries.fold(SchedulerConfig.builder().setClock(clock)) { b, e -> b.addConfig(e.key, e.value) }.build()
  }
  // Maps legacy ISO 639 codes to their current form
  override fun getLanguage(): String {
    // Worked case: a locale with language "in" gives "id"; "zh" with no country gives "zh-".
    val lang: String = Locale.getDefault().language
    // Chinese keeps its country, e.g. Locale zh_TW gives "zh-TW".
    return when (lang) {
      "iw" -> "he"
      "in" -> "id"
      "ji" -> "yi"
      "zh" -> "zh-" + Locale.getDefault().country
      else -> lang
    }
  }
  /**
   * Nonzero only when DRM init data is present, the same test acquireSession uses to return an
   * error session.
   */
  override fun getCryptoType(format: Format): Int {
    // Clear content reports CRYPTO_TYPE_NONE, so it asks for no session.
    return if (format.drmInitData != null) C.CRYPTO_TYPE_UNSUPPORTED else C.CRYPTO_TYPE_NONE
  }
  override fun preacquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSessionManager.DrmSessionReference {
    // Nothing is acquired early, so the EMPTY reference holds nothing to release.
    return DrmSessionManager.DrmSessionReference.EMPTY
  }
  override fun read(input: ExtractorInput?): Long {
    // Every call returns C.LENGTH_UNSET (-1) without reading from input.
    return C.LENGTH_UNSET.toLong()
  }
  /**
   * SSA, TX3G and DVB parsers take the format's initialization data; the others are built without
   * it.
   */
  override fun create(format: Format): SubtitleParser {
    // Kinds other than 15 throw IllegalStateException for every format.
    when (kind) {
      15 -> {
        val initData = format!!.initializationData
        when (format.sampleMimeType) {
          MimeTypes.TEXT_VTT -> return WebvttParser()
          MimeTypes.TEXT_SSA -> return SsaParser(initData)
          MimeTypes.APPLICATION_SUBRIP -> return SubripParser()
          MimeTypes.APPLICATION_TTML -> return TtmlParser()
          MimeTypes.APPLICATION_MP4VTT -> return Mp4WebvttParser()
          MimeTypes.APPLICATION_TX3G -> return Tx3gParser(initData)
          MimeTypes.APPLICATION_PGS -> return PgsParser()
          MimeTypes.APPLICATION_DVBSUBS -> return DvbParser(initData)
          else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
      }
      else -> throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }
  }
  /**
   * A null format throws for kind 15; keep this list in step with create and
   * cueReplacementBehavior.
   */
  override fun supportsFormat(format: Format): Boolean {
    when (kind) {
      15 -> {
        val mimeType: String? = format!!.sampleMimeType
        // These are the same eight types that create and getCueReplacementBehavior handle.
        return mimeType == MimeTypes.TEXT_SSA || mimeType == MimeTypes.TEXT_VTT || mimeType == MimeTypes.APPLICATION_MP4VTT || mimeType == MimeTypes.APPLICATION_SUBRIP || mimeType == MimeTypes.APPLICATION_TX3G || mimeType == MimeTypes.APPLICATION_PGS || mimeType == MimeTypes.APPLICATION_DVBSUBS || mimeType == MimeTypes.APPLICATION_TTML
      }
      else -> return false
    }
  }
  /**
   * These four ad callbacks do nothing for any kind.
   */
  override fun onAdClosed() {
    when (kind) {}
  }
  override fun onAdImpression() {
    when (kind) {}
  }
  override fun onAdLoaded() {
    when (kind) {}
  }
  override fun onAdOpened() {
    when (kind) {}
  }
  override fun release() {
  }
  override fun startSeek(positionUs: Long) {
  }
  @Throws(IOException::class)
  override fun parse(uri: Uri, inputStream: InputStream): Any {
    // Only the first line is read and parsed as a date-time; the rest of the stream is ignored.
    return Util.parseXsDateTime(BufferedReader(InputStreamReader(inputStream)).readLine())
  }
  companion object {
    @JvmStatic
    fun clearRequestField(response: Response?): Response? {
      // Returns a rebuilt copy without the body; a null response or one with no body comes back as
      // the same instance.
      if (response != null && (response.body != null)) {
        val builder: Response.Builder = response.newBuilder()
        builder.body = null
        return builder.build()
      }
      return response
    }
    @JvmStatic
    fun marshallBundles(
      bundles: ImmutableList<*>,
      sessionId: Long,
    ): ByteArray {
      // Cues go into the bundle under "c" and the session id under "d"; readers must use the same
      // keys.
            val argList: MutableList<Bundle> = ArrayList(bundles.size)
      // Every element must be a Cue, or the cast throws ClassCastException.
      for (bundle in bundles) {
        argList.add((bundle as Cue).toSerializableBundle())
      }
      val session = Bundle()
      // The cast succeeds because argList was created as an ArrayList.
      session.putParcelableArrayList("c", argList as ArrayList<Bundle?>?)
      session.putLong("d", sessionId)
      // Marshall before recycle: the byte array outlives the parcel, which must not be used after
      // recycle.
      val parcel = Parcel.obtain()
      parcel.writeBundle(session)
      // The result holds a copy of the parcel's bytes, so it stays valid after recycle.
      val result = parcel.marshall()
      parcel.recycle()
      return result
    }
    @JvmStatic
    fun isEndToEndHeader(s: String?): Boolean {
      // True unless the name is a hop-by-hop header, compared case-insensitively; a null name
      // counts as end-to-end.
      return !"Connection".equals(s, ignoreCase = true) && !"Keep-Alive".equals(s, ignoreCase = true) && !"Proxy-Authenticate".equals(
        s,
        ignoreCase = true,
      ) && !"Proxy-Authorization".equals(s, ignoreCase = true) && !"TE".equals(
        s,
        ignoreCase = true,
      ) && !"Trailers".equals(s, ignoreCase = true) && !"Transfer-Encoding".equals(
        s,
        ignoreCase = true,
      ) && !"Upgrade".equals(s, ignoreCase = true)
    }
  }
}

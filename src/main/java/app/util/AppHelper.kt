/*
 * Acts as an extractor output, an SQLite open-helper factory and an ad-event listener whose
 * callbacks mostly do nothing, with kind 3 making the extractor callbacks throw. The companion
 * object holds static helpers that need no instance: a Gson round trip between a File and its path
 * string, a one-segment Path builder, and a cursor deletion that widens to cover whole EmojiSpans.
 * The mutable INSTANCE field is the only shared state.
 */
package app.util

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import androidx.core.text.PrecomputedTextCompat
import androidx.datastore.core.CorruptionException
import androidx.emoji2.text.EmojiSpan
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.ads.callbacks.InterstitialEvents
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.util.ArrayList

/** [kind] selects the behaviour of the methods that switch on it. */
class AppHelper(val kind: Int) : ExtractorOutput,
    SupportSQLiteOpenHelper.Factory,
    listeners.AdLoadListener, InterstitialEvents {

  fun a() {}

  /**
   * Returns its argument unchanged.
   */
  fun b(l: Long): Long {
    return l
  }

  override fun onAdFailed(adError: String) {}

  override fun onAdClicked() {}

  /**
   * Never returns normally: it rethrows the exception it is given.
   */
  fun d(e: CorruptionException): Any {
    throw e
  }

  /**
   * Builds a new framework factory on each call and hands it the configuration as is.
   */
  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    return FrameworkSQLiteOpenHelperFactory().create(configuration)
  }

  /**
   * If kind is 3 this throws; for any other kind endTracks and seekMap do nothing.
   */
  override fun endTracks() {
    when (kind) {
      3 -> throw UnsupportedOperationException()
    }
  }

  fun f(): Any {
    return ArrayList<Any>()
  }

  override fun seekMap(value: SeekMap) {
    when (kind) {
      3 -> throw UnsupportedOperationException()
    }
  }

  override fun onAdClosed() {}

  override fun onAdImpression() {}

  override fun onAdLoaded() {}

  override fun onAdOpened() {}

  /**
   * For kinds other than 3, each call gets a new DiscardingTrackOutput, so any sample data written
   * for that track is dropped.
   */
  override fun track(id: Int, type: Int): TrackOutput {
    return when (kind) {
      3 -> throw UnsupportedOperationException()
      else -> DiscardingTrackOutput()
    }
  }

  /**
   * Ignores both arguments and always returns 1.
   */
  fun webScaleFactor(x: Float, y: Float): Float = 1f

  @Throws(PackageManager.NameNotFoundException::class)
  fun getSignatures(manager: PackageManager, pkgName: String): Array<Signature>? {
    @Suppress("DEPRECATION")
    return manager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures
  }

  /**
   * True only for PrecomputedTextCompat instances; other Spanned text gives false.
   */
  fun isRichText(sequence: CharSequence): Boolean = sequence is PrecomputedTextCompat

  companion object {
    /**
     * Converts the path of a {@link File} to json format.
     */
    @JvmStatic
    fun toJson(file: File): String {
      val gson = Gson()
      val src = file.path
      // A null path is written as the JSON literal null rather than as a string.
      if (src == null) {
        val stringWriter = StringWriter()
        try {
          val jsonWriter = gson.newJsonWriter(stringWriter)
          gson.toJson(JsonNull.INSTANCE, jsonWriter)
        } catch (e: IOException) {
          // Writer I/O failures are rethrown as the unchecked JsonIOException.
          throw JsonIOException(e)
        }
        return stringWriter.toString()
      }
      val typeOfSrc = src.javaClass
      val stringWriter = StringWriter()
      try {
        val jsonWriter = gson.newJsonWriter(stringWriter)
        // Serializes the path as a quoted JSON string, so a/b.txt becomes "a/b.txt" with the
        // quotes.
        gson.toJson(src, typeOfSrc, jsonWriter)
      } catch (e: IOException) {
        throw JsonIOException(e)
      }
      return stringWriter.toString()
    }

    @JvmStatic
    fun makeLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
      val path = Path()
      // moveTo starts a new contour, so the path holds only the segment between the two points and
      // nothing from the origin.
      path.moveTo(x1, y1)
      path.lineTo(x2, y2)
      return path
    }

    /**
     * This method will attempt to delete the spans inside this range. Nothing is deleted
     * unless the range touches at least one span.
     */
    @JvmStatic
    fun deleteSpanRange(
      editor: InputConnection?, el: Editable?, beforeLength: Int,
      afterLength: Int, inCodePoints: Boolean
    ): Boolean {
      // A null editable or a negative length makes no change and returns false.
      if (el == null || beforeLength < 0 || afterLength < 0) {
        return false
      }
      var startIndex = Selection.getSelectionStart(el)
      var endIndex = Selection.getSelectionEnd(el)
      if ((startIndex == -1) ||
        (endIndex == -1)) {
        return false
      }
      // Only a collapsed cursor is handled; a range selection returns false.
      if (startIndex != endIndex) {
        return false
      }
      if (inCodePoints) {
        // Moves from position by inputLength code points; null if a surrogate pair is broken
        fun deleteCodePoints(
          container: CharSequence, position: Int, inputLength: Int, reverse: Boolean
        ): Int? {
          // Walks code point by code point so a surrogate pair is never split; it returns null for
          // an out-of-range position or a lone surrogate.
          var i = position
          val len = container.length
          var numCodePoints = if (inputLength < 0) 0 else inputLength
          /* sanity check inputs */
          if (i >= 0 && len >= i && numCodePoints >= 0) {
            var waitingForSurrogate = false
            // Backwards, a low surrogate must be preceded by a high one. For 'a', high, low, 'b'
            // with the cursor at 3 and one code point, index 2 sets the wait and index 1 completes
            // the pair, giving 1.
            if (reverse) {
              while (true) {
                if (numCodePoints == 0) return i
                i -= 1
                if (i < 0) return if (waitingForSurrogate) null else 0
                val c: Char = container[i]
                if (waitingForSurrogate) {
                  if (!c.isHighSurrogate()) return null
                  waitingForSurrogate = false
                  numCodePoints -= 1
                } else if (!c.isSurrogate()) {
                  numCodePoints -= 1
                } else if (c.isHighSurrogate()) {
                  return null
                } else {
                  waitingForSurrogate = true
                }
              }
            }
            // Forwards mirrors this. With the cursor at 1 and one code point, the high surrogate
            // at 1 is followed by the low one at 2, giving 3.
            while (true) {
              if (numCodePoints == 0) return i
              if (i >= len) return if (waitingForSurrogate) null else len
              val c: Char = container[i]
              if (waitingForSurrogate) {
                if (!c.isLowSurrogate()) return null
                waitingForSurrogate = false
                numCodePoints -= 1
                i += 1
              } else if (!c.isSurrogate()) {
                numCodePoints -= 1
                i += 1
              } else if (c.isLowSurrogate()) {
                return null
              } else {
                i += 1
                waitingForSurrogate = true
              }
            }
          }
          return null
        }
        // A broken pair on either side aborts the whole deletion.
        startIndex = deleteCodePoints(el, startIndex, beforeLength, true) ?: return false
        endIndex = deleteCodePoints(el, endIndex, afterLength, false) ?: return false
      } else {
        // In UTF-16 units the bounds are clamped, so a cursor at 2 with beforeLength 5 starts at
        // 0.
        startIndex = (startIndex - beforeLength).coerceAtLeast(0)
        endIndex = (endIndex + afterLength).coerceAtMost(el.length)
      }
      // Only EmojiSpans count; if none touch the range nothing is deleted, even when lengths were
      // given.
      val spans: Array<EmojiSpan>? = el.getSpans(startIndex, endIndex, EmojiSpan::class.java)
      if (spans != null && spans.size > 0) {
        for (span in spans) {
          val spanStart = el.getSpanStart(span)
          val spanEnd = el.getSpanEnd(span)
          // Widens the range to cover each span whole, so a range of 3..4 with a span at 2..6
          // becomes 2..6.
          startIndex = startIndex.coerceAtMost(spanStart)
          endIndex = endIndex.coerceAtLeast(spanEnd)
        }
        val start = startIndex.coerceAtLeast(0)
        val end = endIndex.coerceAtMost(el.length)
        // The batch edit groups the deletion into one update on the connection; editor must be
        // non-null once a span is found.
        editor!!.beginBatchEdit()
        el.delete(start, end)
        editor.endBatchEdit()
        return true
      }
      return false
    }

    @JvmField
    var INSTANCE: AppHelper? = null

    /**
     * Reads a JSON string holding a path and returns the matching {@link File}.
     */
    @JvmStatic
    fun fromJson(json: String): File {
      val gson = Gson()
      val classOfT: Class<*> = String::class.java
      val typeToken = TypeToken.get(String::class.java)
      val `in` = JsonReader(StringReader(json))
      var isEmpty = true
      // Lenient parsing applies only to reading the value; the finally block turns it off again
      // before the trailing-content check.
      `in`.isLenient = true
      val `object`: Any?
      `object` = try {
        `in`.peek()
        // isEmpty is cleared only after peek succeeds, so an EOF inside a truncated value becomes
        // a JsonSyntaxException, while blank input reads as null.
        isEmpty = false
        gson.getAdapter(typeToken).read(`in`)
      } catch (e: EOFException) {
        // An empty document reads as null
        if (!isEmpty) {
          throw JsonSyntaxException(e)
        }
        null
      } catch (e: IllegalStateException) {
        throw JsonSyntaxException(e)
      } catch (e: IOException) {
        throw JsonSyntaxException(e)
      } catch (e: AssertionError) {
        throw AssertionError("AssertionError (GSON 2.10.1): " + e.message, e)
      } finally {
        `in`.isLenient = false
      }
      try {
        // Anything left after the value, such as a second value, gives a JsonSyntaxException.
        if (`object` != null && `in`.peek() != JsonToken.END_DOCUMENT) {
          throw JsonSyntaxException("JSON document was not fully consumed.")
        }
      } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
      } catch (e: IOException) {
        throw JsonIOException(e)
      }
      // The string that was read becomes the File path, so the input "/tmp/x" (with its quotes)
      // gives File("/tmp/x").
      return File(classOfT.cast(`object`) as String)
    }

  }
}

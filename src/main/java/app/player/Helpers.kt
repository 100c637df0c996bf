/*
 * Collects stateless helpers for the player code: StringBuilder joins of ints, longs, chars and
 * strings, debug logging through media3's Log, int bit-mask tests, and thin wrappers over media3
 * listener dispatch and subtitle parsing, Firebase proto field descriptors, Bundle lookup, Color
 * and text spans. The object has no fields, so calls share no state. The append methods write into
 * the caller's StringBuilder, and the put methods write into the caller's map.
 */
package app.player

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.SubtitleParser.OutputOptions
import java.util.HashMap

object Helpers {

    fun dispatchEvent(state: ListenerSet.Event<Player.Listener>, listeners: ListenerSet<Player.Listener>) {
        // ListenerSet.sendEvent with C.INDEX_UNSET as the event flag queues the event and flushes
        // it to each registered listener in one step.
        listeners.sendEvent(C.INDEX_UNSET, state)
    }

    fun logMessage(prefix: String, message: String, tag: String) {
        // The prefix and message are joined into one string before a single Log.d call under tag.
        Log.d(tag, StringBuilder(prefix).append(message).toString())
    }

    fun appendFields(builder: StringBuilder, field1: Int, sep1: String, field2: Int, sep2: String) {
        // Writes into the caller's builder and returns nothing; e.g. 3, ":", 7, ";" appends
        // "3:7;".
        builder.append(field1)
        builder.append(sep1)
        builder.append(field2)
        builder.append(sep2)
    }

    fun appendStrings(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
    }

    fun checkAndCompare(serial: Regex, serialName: String, key: CharSequence, keyName: String, field: CharSequence): Boolean {
        return serial.matches(field)
    }

    fun concat2(s1: String, s2: String): String {
        return s1 + s2
    }

    fun concat3(s1: String, s2: String, s3: String): String {
        return s1 + s2 + s3
    }

    // Parses the first length bytes and collects every parsed item.
    fun parseList(parser: SubtitleParser, data: ByteArray, length: Int): CuesWithTimingSubtitle {
        // The builder is read only after parse returns, so the subtitle holds the CuesWithTiming
        // items the consumer received during the call, in the order they were added.
        val builder = ImmutableList.builder<CuesWithTiming>()
        parser.parse(data, 0, length, OutputOptions.allCues(), Consumer { builder.add(it) })
        return CuesWithTimingSubtitle(builder.build())
    }

    fun combineFlags(o1: Int, o2: Int, o3: Int, o4: Int): Int {
        // Bit 128 is set in every result whatever the inputs; e.g. 1, 2, 4, 8 gives 143.
        return o1 or o2 or o3 or 128 or o4
    }

    fun extractHighFlags(flags: Int): Int {
        // Keeps only bits 128 and 256, whose sum is 384; e.g. 448 gives 384 and 64 gives 0.
        return flags and 384
    }

    fun extractFlag(flags: Int): Int {
        // Returns 64 when that bit is set and 0 otherwise; e.g. 65 gives 64 and 128 gives 0.
        return flags and 64
    }

    // True for wire type 4, or wire type 3 when lenient is set.
    fun isSpecialType(tag: Int, lenient: Boolean): Boolean {
        // The low three bits of tag hold the wire type; e.g. tag 12 gives 4 (true), and tag 11
        // gives 3 (true only when lenient).
        val type1 = tag and 7
        // Boolean or and and evaluate both sides here, unlike || and &&.
        return (type1 == 4) or (lenient and (type1 == 3))
    }

    fun hashWithMultiplier(hashCode: Int, multiplier: Int, str: String): Int {
        // Int arithmetic wraps on overflow instead of failing; e.g. "a" (hash 97) with hashCode 0
        // and multiplier 31 gives 3007.
        return (str.hashCode() + hashCode) * multiplier
    }

    fun withTag(index: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // The AtProtobuf property carries index as the proto field number; e.g. index 3 gives a
        // descriptor tagged 3.
        return builder.withProperty(AtProtobuf.builder().tag(index).build()).build()
    }

    fun getBundleValue(bundle: Bundle, bundleName: String, key: String, keyName: String, lookupKey: String): Any? {
        // Bundle.get returns null when lookupKey is absent.
        return bundle.get(lookupKey)
    }

    fun buildIntString(field1: Int, field2: Int, sep1: String, sep2: String, sep3: String): String {
        // e.g. 1, 2, "(", ",", ")" gives "(1,2)".
        return StringBuilder(sep1).append(field1).append(sep2).append(field2).append(sep3).toString()
    }

    fun concatIntString(num: Int, str: String): String {
        return num.toString() + str
    }

    fun concatIntStringString(num: Int, s1: String, s2: String): String {
        return StringBuilder(s1).append(num).append(s2).toString()
    }

    fun concatStringLong(s1: String, num: Long): String {
        return StringBuilder(s1).append(num).toString()
    }

    fun concatTwo(s1: String, s2: String): String {
        return StringBuilder(s1).append(s2).toString()
    }

    fun concatThree(s1: String, s2: String, s3: String): String {
        return StringBuilder(s1).append(s2).append(s3).toString()
    }

    fun concatFour(s1: String, s2: String, s3: String, s4: String): String {
        return StringBuilder(s1).append(s2).append(s3).append(s4).toString()
    }

    fun concatFive(s1: String, s2: String, s3: String, s4: String, s5: String): String {
        return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()
    }

    fun appendIntString(builder: StringBuilder, num: Int, str: String): String {
        builder.append(num)
        builder.append(str)
        // Returns the builder's whole contents, including anything it held before this call, not
        // just the part appended here.
        return builder.toString()
    }

    fun appendLongString(builder: StringBuilder, num: Long, str: String): String {
        builder.append(num)
        builder.append(str)
        // Same result rule as appendIntString but with a Long; e.g. a builder holding "t=", 1500L
        // and "ms" returns "t=1500ms".
        return builder.toString()
    }

    fun appendStringChar(builder: StringBuilder, str: String, ch: Char): String {
        builder.append(str)
        builder.append(ch)
        return builder.toString()
    }

    fun buildMixed(field1: Int, field2: Int, sep1: String, sep2: String, sep3: String): StringBuilder {
        // Returns the builder instead of a String so the caller can keep appending; the layout
        // matches buildIntString.
        return StringBuilder(sep1).append(field1).append(sep2).append(field2).append(sep3)
    }

    fun buildStrings(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder {
        return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
    }

    fun logAllChecks(check1: Int, check2: Int, check3: Int, check4: Int, check5: Int) {
        Util.intToStringMaxRadix(check1)
        Util.intToStringMaxRadix(check2)
        Util.intToStringMaxRadix(check3)
        Util.intToStringMaxRadix(check4)
        Util.intToStringMaxRadix(check5)
    }

    fun putColor(r: Int, g: Int, b: Int, map: HashMap<String, Int>, key: String) {
        // Color.rgb packs the three components into an opaque ARGB int with alpha 255; each is
        // expected in 0..255, e.g. 255, 0, 0 stores 0xFFFF0000.
        map[key] = Color.rgb(r, g, b)
    }

    fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        // setSpan throws when start or end lie outside the text or start is greater than end.
        builder.setSpan(StyleSpan(style), start, end, flags)
    }

    fun logMessageWithInt(value: Int, prefix: String, tag: String) {
        Log.d(tag, StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic
    fun putIntPair(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        // If both keys are equal, value2 replaces value1.
        map[key1] = value1
        map[key2] = value2
    }
}

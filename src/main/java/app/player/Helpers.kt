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

/**
 * Each method here only passes its arguments on; the ordering and bit rules below are the parts
 * worth keeping intact.
 */
object Helpers {

    fun dispatchEvent(_state: ListenerSet.Event<Player.Listener>, _listeners: ListenerSet<Player.Listener>) {
        _listeners.sendEvent(C.INDEX_UNSET, _state)
    }

    fun logMessage(_prefix: String, _message: String, _tag: String) {
        Log.d(_tag, StringBuilder(_prefix).append(_message).toString())
    }

    fun appendFields(_builder: StringBuilder, _field1: Int, _sep1: String, _field2: Int, _sep2: String) {
        _builder.append(_field1)
        _builder.append(_sep1)
        _builder.append(_field2)
        _builder.append(_sep2)
    }

    fun appendStrings(_builder: StringBuilder, _s1: String, _s2: String, _s3: String, _s4: String) {
        _builder.append(_s1)
        _builder.append(_s2)
        _builder.append(_s3)
        _builder.append(_s4)
    }

    fun checkAndCompare(_serial: Regex, _serialName: String, _key: CharSequence, _keyName: String, _field: CharSequence): Boolean {
        return _serial.matches(_field)
    }

    fun concat2(_s1: String, _s2: String): String {
        return _s1 + _s2
    }

    fun concat3(_s1: String, _s2: String, _s3: String): String {
        return _s1 + _s2 + _s3
    }

    // Parses the first _length bytes and collects every parsed item.
    fun parseList(_parser: SubtitleParser, _data: ByteArray, _length: Int): CuesWithTimingSubtitle {
        val _builder = ImmutableList.builder<CuesWithTiming>()
        _parser.parse(_data, 0, _length, OutputOptions.allCues(), Consumer { _builder.add(it) })
        return CuesWithTimingSubtitle(_builder.build())
    }

    /**
     * Bit 128 is always set, whatever the inputs; e.g. combineFlags(1, 2, 4, 8) gives 1 | 2 | 4 |
     * 128 | 8 = 143.
     */
    fun combineFlags(_o1: Int, _o2: Int, _o3: Int, _o4: Int): Int {
        return _o1 or _o2 or _o3 or 128 or _o4
    }

    /**
     * 384 is 256 + 128, so only those two bits survive; e.g. 511 gives 384, and 200 (128 + 64 + 8)
     * gives 128.
     */
    fun extractHighFlags(_flags: Int): Int {
        return _flags and 384
    }

    /**
     * Only bit 64 survives; e.g. 100 (64 + 32 + 4) gives 64, and 63 gives 0.
     */
    fun extractFlag(_flags: Int): Int {
        return _flags and 64
    }

    // True for wire type 4, or wire type 3 when _lenient is set.
    fun isSpecialType(_tag: Int, _lenient: Boolean): Boolean {
        // The type is the low three bits of the tag; e.g. tag 12 gives 4, tag 11 gives 3.
        val _type1 = _tag and 7
        return (_type1 == 4) or (_lenient and (_type1 == 3))
    }

    fun hashWithMultiplier(_hashCode: Int, _multiplier: Int, _str: String): Int {
        // Int arithmetic wraps on overflow instead of failing; e.g. "a" (hash 97) with _hashCode 0
        // and _multiplier 31 gives 3007.
        return (_str.hashCode() + _hashCode) * _multiplier
    }

    /**
     * The protobuf tag is attached to the descriptor as a property; field numbers within one
     * message must be distinct.
     */
    fun withTag(_index: Int, _builder: FieldDescriptor.Builder): FieldDescriptor {
        return _builder.withProperty(AtProtobuf.builder().tag(_index).build()).build()
    }

    fun getBundleValue(_bundle: Bundle, _bundleName: String, _key: String, _keyName: String, _lookupKey: String): Any? {
        // Bundle.get returns null when _lookupKey is absent.
        return _bundle.get(_lookupKey)
    }

    fun buildIntString(_field1: Int, _field2: Int, _sep1: String, _sep2: String, _sep3: String): String {
        // E.g. (3, 4, "(", ",", ")") gives "(3,4)".
        return StringBuilder(_sep1).append(_field1).append(_sep2).append(_field2).append(_sep3).toString()
    }

    fun concatIntString(_num: Int, _str: String): String {
        return _num.toString() + _str
    }

    fun concatIntStringString(_num: Int, _s1: String, _s2: String): String {
        return StringBuilder(_s1).append(_num).append(_s2).toString()
    }

    fun concatStringLong(_s1: String, _num: Long): String {
        return StringBuilder(_s1).append(_num).toString()
    }

    fun concatTwo(_s1: String, _s2: String): String {
        return StringBuilder(_s1).append(_s2).toString()
    }

    fun concatThree(_s1: String, _s2: String, _s3: String): String {
        return StringBuilder(_s1).append(_s2).append(_s3).toString()
    }

    fun concatFour(_s1: String, _s2: String, _s3: String, _s4: String): String {
        return StringBuilder(_s1).append(_s2).append(_s3).append(_s4).toString()
    }

    fun concatFive(_s1: String, _s2: String, _s3: String, _s4: String, _s5: String): String {
        return StringBuilder(_s1).append(_s2).append(_s3).append(_s4).append(_s5).toString()
    }

    /**
     * Returns the whole builder content, including anything it held before, and leaves the builder
     * changed.
     */
    fun appendIntString(_builder: StringBuilder, _num: Int, _str: String): String {
        _builder.append(_num)
        _builder.append(_str)
        return _builder.toString()
    }

    fun appendLongString(_builder: StringBuilder, _num: Long, _str: String): String {
        _builder.append(_num)
        _builder.append(_str)
        return _builder.toString()
    }

    fun appendStringChar(_builder: StringBuilder, _str: String, _ch: Char): String {
        _builder.append(_str)
        _builder.append(_ch)
        return _builder.toString()
    }

    fun buildMixed(_field1: Int, _field2: Int, _sep1: String, _sep2: String, _sep3: String): StringBuilder {
        return StringBuilder(_sep1).append(_field1).append(_sep2).append(_field2).append(_sep3)
    }

    fun buildStrings(_s1: String, _s2: String, _s3: String, _s4: String, _s5: String): StringBuilder {
        return StringBuilder(_s1).append(_s2).append(_s3).append(_s4).append(_s5)
    }

    fun logAllChecks(_check1: Int, _check2: Int, _check3: Int, _check4: Int, _check5: Int) {
        Util.intToStringMaxRadix(_check1)
        Util.intToStringMaxRadix(_check2)
        Util.intToStringMaxRadix(_check3)
        Util.intToStringMaxRadix(_check4)
        Util.intToStringMaxRadix(_check5)
    }

    fun putColor(_r: Int, _g: Int, _b: Int, _map: HashMap<String, Int>, _key: String) {
        // Alpha is always 255; e.g. (255, 0, 0) stores 0xFFFF0000, which is -65536 as an Int.
        _map[_key] = Color.rgb(_r, _g, _b)
    }

    fun setStyleSpan(_style: Int, _builder: SpannableStringBuilder, _start: Int, _end: Int, _flags: Int) {
        // setSpan throws when _start or _end lie outside the text or _start is greater than _end.
        _builder.setSpan(StyleSpan(_style), _start, _end, _flags)
    }

    fun logMessageWithInt(_value: Int, _prefix: String, _tag: String) {
        Log.d(_tag, StringBuilder(_prefix).append(_value).toString())
    }

    @JvmStatic
    fun putIntPair(_value1: Int, _map: HashMap<String, Int>, _key1: String, _value2: Int, _key2: String) {
        // If both keys are equal, _value2 replaces _value1.
        _map[_key1] = _value1
        _map[_key2] = _value2
    }
}

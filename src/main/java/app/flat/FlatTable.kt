/*
 * buffer is cast to ByteBuffer on every read, so it must be one. fieldOffset resolves a field
 * through the table's vtable. vectorLength and vectorStart follow that field's relative offset to
 * the vector's length prefix and first element.
 */
package app.flat

import java.nio.ByteBuffer

/**
 * A FlatBuffers table at position in buffer. fieldOffset gives a field's offset from position,
 * or 0 when the field is absent.
 */
open class FlatTable(@JvmField val buffer: Any, @JvmField val position: Int) {
    fun fieldOffset(vtableOffset: Int): Int {
        val bytes = buffer as ByteBuffer
        // The int at the table's start is a signed distance back to its vtable.
        val vtable = position - bytes.getInt(position)
        // The vtable's first short is its size in bytes; a vtableOffset at or past it reads as an
        // absent field.
        return if (vtableOffset < bytes.getShort(vtable)) bytes.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** Length of the vector stored in the field at fieldOffset. */
    fun vectorLength(fieldOffset: Int): Int {
        val bytes = buffer as ByteBuffer
        val at = position + fieldOffset
        return bytes.getInt(at + bytes.getInt(at))
    }

    /** Start of the elements of the vector stored in the field at fieldOffset. */
    fun vectorStart(fieldOffset: Int): Int {
        val bytes = buffer as ByteBuffer
        val at = position + fieldOffset
        // The +4 skips the vector's int length prefix.
        return at + bytes.getInt(at) + 4
    }
}

/*
 * Both members look up field 16 on every call and give 0 when it is absent. Elements are 4-byte
 * ints, so index 2 reads at vectorStart + 8.
 */
package app.flat

/**
 * One emoji metadata item: field 4 is its id, field 16 its vector of code points.
 */
class GlyphEntry(buffer: Any, position: Int) : FlatTable(buffer, position) {
    val codepointsLength: Int
        get() {
            val o = fieldOffset(16)
            return if (o != 0) vectorLength(o) else 0
        }

    fun codepointAt(index: Int): Int {
        val o = fieldOffset(16)
        return if (o != 0) (buffer as java.nio.ByteBuffer).getInt(vectorStart(o) + index * 4) else 0
    }
}

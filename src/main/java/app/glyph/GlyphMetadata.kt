/*
 * Nothing is cached: every getter rebuilds the item from helper.primary, which must be a
 * MetadataTable.
 */
package app.glyph

import app.emoji.MetadataTable
import app.flat.GlyphEntry
import app.holder.TaskHelper
import java.nio.ByteBuffer

/**
 * The metadata item at index in the helper's metadata list (its primary).
 */
class GlyphMetadata(@JvmField val helper: TaskHelper, @JvmField val index: Int) {
    fun getEntry(): GlyphEntry {
        val table = helper.primary as MetadataTable
        val bytes = table.buffer as ByteBuffer
        // Field 6 holds 4-byte offsets, so index 3 reads its offset at start + 12, and adding that
        // offset gives the item's table.
        val element = table.vectorStart(table.fieldOffset(6)) + index * 4
        return GlyphEntry(bytes, element + bytes.getInt(element))
    }

    fun getCodepointCount(): Int = getEntry().codepointsLength

    /**
     * This index selects a code point within the item, not the item index held by this object.
     */
    fun getCodepointAt(index: Int): Int = getEntry().codepointAt(index)
}

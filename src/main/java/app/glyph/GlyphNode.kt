/*
 * Builds a trie keyed by code point. insert walks a metadata item's code points from start to end,
 * making single-slot children as needed, and stores the metadata on the last node; get steps down
 * one code point.
 */
package app.glyph

import android.util.SparseArray

/**
 * A node of the emoji code point trie: children by code point, and the metadata of the sequence
 * that ends here.
 */
class GlyphNode(defaultChildrenSize: Int) {
    private val children = SparseArray<GlyphNode>(defaultChildrenSize)

    var data: GlyphMetadata? = null
        private set

    fun get(codepoint: Int): GlyphNode? = children.get(codepoint)

    /** Adds the code points start..end of metadata below this node. */
    fun insert(metadata: GlyphMetadata, start: Int, end: Int) {
        val codepoint = metadata.getCodepointAt(start)
        var node = children.get(codepoint)
        if (node == null) {
            node = GlyphNode(1)
            children.put(codepoint, node)
        }
        // end is inclusive: insert(m, 0, 1) adds nodes for code points 0 and 1 and sets data on
        // the second; a later sequence ending there replaces it.
        if (end > start) {
            node.insert(metadata, start + 1, end)
        } else {
            node.data = metadata
        }
    }
}

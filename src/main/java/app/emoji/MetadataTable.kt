package app.emoji

import app.flat.FlatTable

/**
 * The root emoji metadata list table; field 6 is the vector of metadata items.
 */
class MetadataTable(buffer: Any, position: Int) : FlatTable(buffer, position)

package sorting

/**
 * An entry ordered by its rank, lowest first.
 */
open class RankedEntry(@JvmField val rank: Int)

/*
 * Chooses one of eight orderings on each compare call from the fixed kind and casts both arguments
 * to the type that ordering expects. An argument of any other type throws a ClassCastException.
 * Kind 6 reverses kind 5 by swapping its arguments, and any kind outside 0 to 6 falls through to
 * rank order.
 */
package app.comparators

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPagerItems
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem
import sorting.RankedEntry

/**
 * Comparator whose ordering is selected by [kind].
 */
class MultiOrderComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when (kind) {
            0 -> compareByElevation(lhs as View, rhs as View)
            1 -> (lhs as Comparable<Any>).compareTo(rhs as Comparable<Any>)
            // The !! operators throw on a null argument instead of placing nulls first or last.
            2 -> compareByPageIndex(lhs!!, rhs!!)
            3 -> compareByTop(lhs as View, rhs as View)
            4 -> compareByFirstValue(lhs as IntArray, rhs as IntArray)
            5 -> compareByNameAscending(lhs as FolderItem, rhs as FolderItem)
            6 -> compareByNameAscending(rhs as FolderItem, lhs as FolderItem)
            else -> compareByEntryValue(lhs as RankedEntry, rhs as RankedEntry)
        }
    }

    private fun compareByElevation(lhs: View, rhs: View): Int {
        val a = ViewCompat.getZ(lhs)
        val b = ViewCompat.getZ(rhs)
        // Sorts the higher Z first: Z 4 against Z 2 gives -1.
        return if (a > b) -1 else if (a < b) 1 else 0
    }

    private fun compareByPageIndex(lhs: Any, rhs: Any): Int {
        // Page positions 3 and 1 give 2, so the item at position 3 sorts after the one at position
        // 1.
        return ViewPagerItems.position(lhs) - ViewPagerItems.position(rhs)
    }

    private fun compareByTop(lhs: View, rhs: View): Int {
        return lhs.top - rhs.top
    }

    private fun compareByFirstValue(lhs: IntArray, rhs: IntArray): Int {
        return lhs[0] - rhs[0]
    }

    private fun compareByNameAscending(lhs: FolderItem, rhs: FolderItem): Int {
        // Lowercasing makes "Beta" against "alpha" compare as "beta" against "alpha", so "alpha"
        // comes first whatever the case.
        val lName = lhs.folderName.lowercase()
        val rName = rhs.folderName.lowercase()
        return compareValues(lName, rName)
    }

    private fun compareByEntryValue(lhs: RankedEntry, rhs: RankedEntry): Int {
        return lhs.rank - rhs.rank
    }
}

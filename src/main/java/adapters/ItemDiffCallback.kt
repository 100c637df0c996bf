/*
 * Compares list elements for the ListAdapter subclasses, using one integer type code for the
 * element class: 0 and 5 are String, 1 FolderItem, 2 and 3 LanguageItem, 4 PlaybackSpeedItem, 6
 * ModelPlaylistSuggestion, 7 to 9 VideoItem, and any other code EqualizerSamples. Each method
 * casts both arguments to that class and then compares them, so an element of another class throws
 * ClassCastException. areContentsTheSame uses equals in every branch, while areItemsTheSame
 * compares only a key for some classes.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.ModelPlaylistSuggestion
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import app.model.equalizer.EqualizerSamples

/**
 * type is fixed per instance, and each adapter holds one instance in its companion object:
 * FolderAdapter uses 1, LanguageAdapter 2, SubtitleLanguageAdapter 3, PlaybackSpeedAdapter 4, and
 * OptionsAdapter 0 or 6.
 */
class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame already matched, and false makes that
     * row rebind in place.
     */
    override fun areContentsTheSame(o: T, n: T): Boolean {
        return when (type) {

            5 -> {
                o as String
                n as String
                o.equals(n)
            }

            0 -> {
                o as String
                n as String
                o.equals(n)
            }

            6 -> {
                o as ModelPlaylistSuggestion
                n as ModelPlaylistSuggestion

                o.equals(n)
            }

            2 -> {
                o as LanguageItem
                n as LanguageItem

                o.equals(n)
            }

            3 -> {
                o as LanguageItem
                n as LanguageItem

                o.equals(n)
            }

            1 -> {
                o as FolderItem
                n as FolderItem

                o.equals(n)
            }

            4 -> {
                o as PlaybackSpeedItem
                n as PlaybackSpeedItem

                o.equals(n)
            }
            7 -> {
                o as VideoItem
                n as VideoItem

                o.equals(n)
            }

            8 -> {
                o as VideoItem
                n as VideoItem

                o.equals(n)
            }

            9 -> {
                o as VideoItem
                n as VideoItem

                o.equals(n)
            }

            else -> {
                o as EqualizerSamples
                n as EqualizerSamples

                o.equals(n)
            }

        }
    }

    /**
     * Decides whether two elements are the same entry across two lists. For LanguageItem,
     * FolderItem and VideoItem only a key is compared, so an edited entry keeps its row. For
     * example, two FolderItems with equal folderPath but different contents give true here and
     * false in areContentsTheSame, so the row is rebound rather than removed and inserted. The
     * other classes use full equality, so any change reads as a removal plus an insertion.
     */
    override fun areItemsTheSame(iOn: T, iNn: T): Boolean {
        return when (type) {


            5 -> {
                iOn as String
                iNn as String
                iOn.equals(iNn)
            }

            0 -> {
                iOn as String
                iNn as String
                iOn.equals(iNn)
            }

            6 -> {
                iOn as ModelPlaylistSuggestion
                iNn as ModelPlaylistSuggestion

                iOn.equals(iNn)
            }

            2 -> {
                iOn as LanguageItem
                iNn as LanguageItem

                iOn.code.equals(iNn.code)
            }

            3 -> {
                iOn as LanguageItem
                iNn as LanguageItem

                iOn.code.equals(iNn.code)
            }

            1 -> {
                iOn as FolderItem
                iNn as FolderItem

                iOn.folderPath == iNn.folderPath
            }

            4 -> {
                iOn as PlaybackSpeedItem
                iNn as PlaybackSpeedItem

                iOn.equals(iNn)
            }

            7 -> {
                iOn as VideoItem
                iNn as VideoItem

                // This returns from the function directly, and the result is the same id
                // comparison that types 8 and 9 use.
                return iOn.id == iNn.id
            }

            8 -> {
                iOn as VideoItem
                iNn as VideoItem

                iOn.id == iNn.id
            }

            9 -> {
                iOn as VideoItem
                iNn as VideoItem

                iOn.id == iNn.id
            }

            else -> {
                iOn as EqualizerSamples
                iNn as EqualizerSamples

                iOn.equals(iNn)
            }

        }
    }
}

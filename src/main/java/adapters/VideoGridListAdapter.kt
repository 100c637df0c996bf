/*
 * Shows videos as either a grid or a list, chosen by the adapter's viewType field: 0 selects the
 * grid layout and any other value the list layout. setViewType switches the mode and rebinds every
 * row, and getItemViewType reports a different type per mode so old holders are not reused. Each
 * bind fills the row and writes the duration and date text. It also removes the bound item from
 * the media view model's selectedVideos, reached through an AppHelper. formatDuration turns a
 * millisecond string into clock text.
 */
package adapters

import callbacks.ItemCallback
import app.di2.AppHelper
import app.ui.binding.VideoCardBinding
import app.ui.binding.VideoRowBinding
import app.ui.binding.VideoRowItemBinding
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class VideoGridListAdapter(
    val activity: Activity?,
    viewType: Int,
) : ListAdapter<VideoItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Listener handed to every row on bind; null until a caller assigns it.
     */
    var lifecycleOwner: ItemCallback? = null
    val viewModelProvider = AppHelper()
    /**
     * Starts from the constructor argument and is replaced by setViewType; onCreateViewHolder and
     * onBindViewHolder both read it.
     */
    private var viewType: Int = viewType

    companion object {
        /**
         * No constructor parameter shadows this one, so ListAdapter uses this shared config.
         */
        val DIFF_CALLBACK = ItemDiffCallback<VideoItem>(9)

        /**
         * Parses milliseconds and falls back to 0 on any parse failure, then drops the hours part
         * when it is zero. For "3725000" the steps give 3725 s, h=1, 125 s left, m=2 and s=5, so
         * the result is "01:02:05". "65000" gives "01:05" and "abc" gives "00:00".
         */
        fun formatDuration(durationText: String): String {
            var durationLong: Long
            try {
                durationLong = durationText.toLong()
            } catch (e: Exception) {
                durationLong = 0
            }
            val totalSeconds = durationLong.div(1000)
            val h = totalSeconds.div(3600).toInt()
            val duration = (totalSeconds - h * 3600).toInt()
            val m = duration / 60
            val s = duration - (m * 60)
            val secondsText = if (s > 9) ":$s" else ":0$s"
            val minutesText = if (m > 9) ":$m" else ":0$m"
            val minutes = if (m > 9) "$m" else "0$m"
            val hours = if (h > 9) "$h" else "0$h"
            // Hours above 99 simply print more digits; for example, 360000000 ms gives
            // "100:00:00".
            return if (hours == "00") "$minutes$secondsText" else "$hours$minutesText$secondsText"
        }
    }


    /**
     * The item view type follows the mode, so every row is rebuilt in the new mode's layout.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
        notifyDataSetChanged()
    }

    /**
     * True only when the list has items and position differs from the current viewType; with
     * viewType 0, position 0 gives false and position 3 gives true.
     */
    fun isPositionAvailable(position: Int): Boolean {
        if (currentList.isNotEmpty()) {
            if (position != viewType)
                return true
        }
        return false
    }

    /**
     * A video row is 1 in grid mode and 2 in list mode, so after setViewType the recycler makes
     * holders of the new layout instead of reusing those of the old one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] != null) (if (viewType == 0) 1 else 2) else 3;

    }

    /**
     * The layout is chosen from this.viewType, the adapter field, not from the viewType argument
     * whose name shadows it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = when (this.viewType) {
            0 -> {
                Log.d("CheckRVManager", "onCreateViewHolder type = Grid View")
                val rowBinding =
                    DataBindingUtil.inflate<VideoRowBinding>(
                        layoutInflater,
                        R.layout.item_video_view_grid,
                        parent,
                        false,
                    )
                ThumbItemHolder(rowBinding)
            }

            else -> {
                Log.d("CheckRVManager", "onCreateViewHolder type = list View")
                val dataBinding = DataBindingUtil
                    .inflate<VideoCardBinding>(
                        layoutInflater,
                        R.layout.item_video_view_list,
                        parent,
                        false,
                    )
                ThumbItemHolder(dataBinding)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = getItem(position)
        // The cast holds because onCreateViewHolder only creates ThumbItemHolder instances.
        val binding: ViewDataBinding = (holder as ThumbItemHolder).binding


        when (this.viewType) {
            0 -> {
                Log.d("CheckRVManager", "onCreateViewHolder type = Grid Binding")
                when (binding) {
                    is VideoRowBinding -> {
                        // After this cast Kotlin treats binding as VideoRowItemBinding for the
                        // rest of the branch.
                        binding as VideoRowItemBinding
                        binding.videoItem = model
                        // Mark the video item as changed before rebinding
                        synchronized(binding) {
                            // OR-ing in 1 keeps other pending flags; for example, 2 becomes 3.
                            binding.dirtyFlags = binding.dirtyFlags or 1L
                        }
                        binding.notifyChange()
                        // Flushes the new item now, so the row shows it before it is drawn.
                        binding.executePendingBindings()
                        binding.position = position
                        binding.setListener(lifecycleOwner)

                        val viewModelVideos =
                            viewModelProvider.mediaViewModel.selectedVideos
                    val viewIt = binding.videoItem
                    // viewIt is the model just assigned, so binding a row removes its video from
                    // the shared selection.
                    viewModelVideos.remove(viewIt)
                    binding.durationText.text = formatDuration(model.videoDuration.toString())

                    Log.d("videoDuration", "onBindViewHolder: "+ model.videoDateAdded*1000)


                        // videoDateAdded is multiplied by 1000 because Date takes milliseconds.
                        // The pattern gives text like "Tue, 5 Mar ", with a trailing space, in the
                        // device locale.
                        binding.dateText.text   =  SimpleDateFormat("EE, d MMM ", Locale.getDefault()).format(
                        Date(model.videoDateAdded * 1000)
                    )





                    }
                }
            }
            else -> {
                Log.d("CheckRVManager", "onCreateViewHolder type = LIst binding")

                when (binding) {

                    is VideoCardBinding -> {

                        // The list row uses plain setters, without the dirty-flag and flush steps
                        // of the grid branch.
                        binding.setVideoItem(model)
                        binding.setPosition(position)
                        binding.setListener(lifecycleOwner)

                        val viewModelVideos =
                            viewModelProvider.mediaViewModel.selectedVideos
                        val viewIt = binding.videoItem
                        // As in the grid branch, this clears the bound video from the shared
                        // selection.
                        viewModelVideos.remove(viewIt)

                        binding.durationText.text = formatDuration(model.videoDuration.toString())

                        // Same seconds-to-milliseconds conversion and date pattern as the grid
                        // row.
                        binding.dateText.text = SimpleDateFormat("EE, d MMM ", Locale.getDefault()).format(
                            Date(model.videoDateAdded * 1000)
                        )
                        Log.d("dateeee", "onBindViewHolder: "+model.videoDateAdded)




                        // Both branches replace the favourite icon drawable, so a recycled row
                        // never keeps the previous item's image.
                        if (model.isFavorite){
                            Log.d("favoriteClick1", "Adapter: "+model.isFavorite)

                            binding.favoriteIcon.setImageDrawable(
                                ContextCompat.getDrawable(binding.favoriteIcon.context,
                                    R.drawable.avd_heart_filled
                            ))
                        }else{
                            Log.d("favoriteClick1", "Adapter: "+model.isFavorite)
                            binding.favoriteIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.favoriteIcon.context,
                                    R.drawable.fav_red_filled))
                        }

                    }
                }
            }
        }

    }
}

/*
 * Every kind takes the else branch. Submitting and typing both run search, and submit also drops
 * the search view's focus. Both return true, marking the event handled. Matching items from
 * activity.searchItems replace the fragment container with the result list.
 */
package app.holder

import android.view.View
import androidx.appcompat.widget.SearchView
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

/**
 * Query listener of the toolbar search; kind 17 lists the videos whose name contains the typed
 * text in MainActivity's result list, in place of the screens. An empty query shows the screens
 * again.
 */
class SearchQueryListener(val kind: Int, val searchView: SearchView, val activity: MainActivity) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        search(query)
        searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        search(newText)
        return true
    }

    private fun search(text: String?) {
        when (kind) {
            else -> {
                val binding = activity.binding
                // Null and whitespace-only text both count as empty.
                val query = text?.trim().orEmpty()
                if (query.isEmpty()) {
                    // The list is emptied so old results do not remain when the list is shown
                    // again.
                    activity.adapter.value.submitList(emptyList())
                    binding.recyclerView.visibility = View.GONE
                    binding.fragmentContainer.visibility = View.VISIBLE
                } else {
                    // Matching ignores case, e.g. "cat" finds "Cats.mp4"; reading adapter.value
                    // creates the adapter on first use.
                    activity.adapter.value.submitList(
                        activity.searchItems.filter { it.videoFile.name.contains(query, ignoreCase = true) }
                    )
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.fragmentContainer.visibility = View.GONE
                }
            }
        }
    }
}

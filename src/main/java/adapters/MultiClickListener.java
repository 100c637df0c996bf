/*
 * Serves four click actions from one listener type, chosen by kind: 0 prepares playlist editors
 * and opens a playlist screen, 1 marks a suggestion row selected and reports it, 2 does the same
 * for an equalizer preset row, and any other value shares a video and closes a bottom sheet.
 * owner, value and extra are stored untyped and cast in onClick according to kind, so pairing a
 * kind with the wrong objects throws ClassCastException on the first click.
 */
package adapters;

import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.ModelPlaylistSuggestion;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist;

import app.di2.AppHelper;
import app.sheets.AppBottomSheetDialog;
import app.utils.FileUtils;
import app.model.equalizer.EqualizerSamples;
import listener.SuggestionCallback;
import playlist.PlaylistEditor;
import selection.SelectableItem;
import selection.SelectionAdapter;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    public MultiClickListener(Object owner, Object value, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;

        this.extra = extra;
    }
    /**
     * This constructor yields a kind 0 listener, whose extra is the FolderListAdapter used to
     * reach the playlist fragment.
     */
    public MultiClickListener(MediaViewModel owner, String value, FolderListAdapter extra, int kind) {
        this.kind = 0;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MediaViewModel mediaViewModel = (MediaViewModel) owner;
                AppHelper appHelper = mediaViewModel.getAppHelper();
                PlaylistEditor playlistEditor = appHelper.getPlaylistEditor();
                String string = (String) value;
                // The app-wide editor gets the clicked name and type "playlist", and the
                // fragment's own editor then gets the name as its type.
                playlistEditor.setName(string);
                appHelper.getPlaylistEditor().setType("playlist");
                // The fragment is reached through the adapter's click listener target, which must be a
                // FragmentPlaylist.
                FragmentPlaylist fragmentPlaylist = (FragmentPlaylist) ((FolderListAdapter) extra).getItemClickListener().getTarget();
                FragmentPlaylist fragmentPlaylist2 = fragmentPlaylist;

                PlaylistEditor fragmentEditor = fragmentPlaylist.getViewModel().getPlaylistEditor();
                fragmentEditor.setType(string);
                // Navigation runs last, after both editors have been set.
                fragmentPlaylist2.navigateToWhenCreated(R.id.home_navigation_item, R.id.action_home_to_videoPlaylist);
                break;


            case 1:
                SuggestionItemHolder suggestionItemHolder = (SuggestionItemHolder) value;
                OptionsAdapter optionsAdapter = (OptionsAdapter) owner;
                // The position is read from the holder at click time, so it reflects moves since
                // binding; notifyDataSetChanged then rebinds every row so all of them are redrawn
                // against the new selection.
                optionsAdapter.setSelectedPosition(suggestionItemHolder.getBindingAdapterPosition());
                ((SuggestionCallback) optionsAdapter.getListener()).invoke(Integer.valueOf(suggestionItemHolder.getBindingAdapterPosition()), (ModelPlaylistSuggestion) extra);

                optionsAdapter.notifyDataSetChanged();
                break;


            case 2:
                SelectableItem selectableItem = (SelectableItem) value;
                SelectionAdapter selectionAdapter = (SelectionAdapter) owner;
                // Same steps as the suggestion case, but the adapter's callback field receives the
                // EqualizerSamples item.
                selectionAdapter.selectedPosition = selectableItem.getBindingAdapterPosition();
                selectionAdapter.callback.invoke(Integer.valueOf(selectableItem.getBindingAdapterPosition()), (EqualizerSamples) extra);

                selectionAdapter.notifyDataSetChanged();
                break;


            default:
                ActivityVideoPlayer activityVideoPlayer = (ActivityVideoPlayer) owner;
                // canEnterPip is cleared before the share starts, and the sheet is dismissed only
                // after shareVideo returns.
                activityVideoPlayer.canEnterPip = false;
                FileUtils.shareVideo(activityVideoPlayer, (VideoItem) value);
                ((AppBottomSheetDialog) extra).dismiss();
                break;
        }
    }
}

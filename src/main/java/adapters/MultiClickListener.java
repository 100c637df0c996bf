package adapters;

import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.ModelPlaylistSuggestion;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist;

import dialogs.AppBottomSheetDialog;
import app.model.equalizer.EqualizerSamples;
import listener.SuggestionCallback;
import media.MediaHelper;
import playlist.PlaylistEditor;
import selection.SelectableItem;
import selection.SelectionAdapter;

/**
 * One listener serves four click sites. kind picks the branch, and owner, value and extra are cast
 * to the types that branch expects, so a mismatch throws ClassCastException.
 */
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
     * This constructor always sets kind to 0, whatever kind is passed.
     */
    public MultiClickListener(MediaViewModel owner, String value, ListenerHolder extra, int kind) {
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
                MediaHelper appHelper = mediaViewModel.appHelper;
                PlaylistEditor playlistEditor = appHelper.getPlaylistEditor();
                String string = (String) value;
                // The helper's editor gets the name and the type "playlist", while the fragment's
                // editor gets the clicked string as its type. Both are set before navigating.
                playlistEditor.name = string;
                appHelper.getPlaylistEditor().type = "playlist";
                // The fragment is reached through the holder's callback owner, which must be a
                // FragmentPlaylist.
                FragmentPlaylist fragmentPlaylist = (FragmentPlaylist) ((ListenerHolder) extra).callback.owner;
                FragmentPlaylist fragmentPlaylist2 = fragmentPlaylist;

                PlaylistEditor fragmentEditor = fragmentPlaylist.getViewModel().getPlaylistEditor();
                fragmentEditor.type = string;
                fragmentPlaylist2.navigateToWhenCreated(R.id.createURLStreamBottomSheet, R.id.action_playlist_to_createPlaylistBottomSheet);
                break;


            case 1:
                SuggestionItemHolder suggestionItemHolder = (SuggestionItemHolder) value;
                OptionsAdapter optionsAdapter = (OptionsAdapter) owner;
                // The selection is stored before the callback and the full refresh, so every row
                // redraws against the new position.
                optionsAdapter.selectedPosition = suggestionItemHolder.b();
                ((SuggestionCallback) optionsAdapter.onClick).invoke(Integer.valueOf(suggestionItemHolder.b()), (ModelPlaylistSuggestion) extra);

                optionsAdapter.notifyDataSetChanged();
                break;


            case 2:
                SelectableItem selectableItem = (SelectableItem) value;
                SelectionAdapter selectionAdapter = (SelectionAdapter) owner;
                // Same order as above: store the selection, report the sample, then refresh all
                // rows.
                selectionAdapter.selectedPosition = selectableItem.b();
                selectionAdapter.callback.invoke(Integer.valueOf(selectableItem.b()), (EqualizerSamples) extra);

                selectionAdapter.notifyDataSetChanged();
                break;


            default:
                ActivityVideoPlayer activityVideoPlayer = (ActivityVideoPlayer) owner;
                // The flag is cleared before the player call, and the bottom sheet is dismissed
                // last.
                activityVideoPlayer.canEnterPip = false;
                com.bumptech.glide.c_2.D(activityVideoPlayer, (VideoItem) value);
                ((AppBottomSheetDialog) extra).dismiss();
                break;
        }
    }
}

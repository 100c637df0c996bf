/*
 * Routes clicks from many unrelated views through one listener class. The constructor fixes an
 * action code and a target object, and onClick casts the target to the type that code expects and
 * performs one action on it. The actions range from onboarding and player settings menus to
 * text-field end icons, dialogs, app updates and playlist screens. Codes 0 to 15 each have their
 * own case, and every other code falls to the default case, which treats the target as a playlist
 * selection screen. Nothing is kept between clicks except what the targets themselves hold.
 */
package app.splash;

import app.di2.AppHelper;

import app.ui.binding.PlayerControlsBinding2;

import app.ui.dialogs.MoreOptionsDialog;
import app.ui.dialogs.VideoInfoDialog;

import app.holder.ClickActionState;
import app.utils.DelayedRunnable;

import base.PlaylistEditor;

import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.ui.PlayerControlViewInternals;
import androidx.media3.ui.PlayerControlViewLayoutManagerInternals;
import androidx.media3.ui.SettingViewHolderInternals;
import androidx.media3.ui.TrackSelectionAdapterInternals;

import com.google.android.material.datepicker.MaterialCalendarInternals;
import com.google.android.material.textfield.ClearTextEndIconDelegateInternals;
import com.google.android.material.textfield.DropdownMenuEndIconDelegateInternals;
import com.google.android.material.textfield.PasswordToggleEndIconDelegateInternals;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoSelectionPlaylist;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoardingFour;

import java.util.Iterator;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. It must agree with the runtime type of target, because each
     * case casts target directly and a mismatch throws ClassCastException on the click.
     */
    public final int action;
    public final Object target;

    public ClickActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Sets isLoading on the shared view model; since loadingState refers to the same
                // LiveData object, observers of either field get the true value.
                OnboardingViewModel viewModel = ((FragmentOnBoardingFour)this.target).getSharedViewModel();
                viewModel.isLoading.setValue(Boolean.TRUE);
                return;
            case 1:
                PlayerControlViewInternals.dismissSettingsWindow((PlayerControlViewInternals)this.target);
                return;
            case 2: {
                PlayerControlViewInternals controlView = ((TrackSelectionAdapterInternals)this.target).controlView;
                Player player = controlView.player;
                // Parameters change only when the player exists and can set track-selection
                // parameters; otherwise settingsWindow stays open.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // The new parameters are built from the current ones, so only the audio
                    // settings changed below differ from what the player already had.
                    TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
                    Player currentPlayer = controlView.player;
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    // Dropping audio overrides and re-enabling the audio track type leaves audio
                    // to the default track selection.
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                    TrackSelectionParameters newParameters = builder.build();
                    currentPlayer.setTrackSelectionParameters(newParameters);
                    // Entry 1 of settingsAdapter.subTexts gets a resource string once the new
                    // parameters are applied.
                    controlView.settingsAdapter.subTexts[1] = controlView.getResources().getString(2132017467);
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 3: {
                SettingViewHolderInternals holder = (SettingViewHolderInternals)this.target;
                // A holder that is no longer bound reports RecyclerView.NO_POSITION (-1), which
                // takes the dismiss branch below.
                int intValue = holder.getBindingAdapterPosition();
                PlayerControlViewInternals controlView = holder.controlView;
                View anchor = controlView.settingsButton;
                // Position 0 opens playbackSpeedAdapter and position 1 opens
                // audioTrackSelectionAdapter, both at anchor settingsButton; any other position
                // only dismisses settingsWindow.
                if (intValue == 0) {
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, anchor);
                } else if (intValue == 1) {
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter, anchor);
                } else {
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 4: {
                // Same guard and parameter rebuild as case 2, applied to text tracks; unlike case
                // 2 it leaves settingsAdapter.subTexts unchanged.
                PlayerControlViewInternals controlView = ((TrackSelectionAdapterInternals)this.target).controlView;
                Player player = controlView.player;
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
                    Player currentPlayer = controlView.player;
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    builder.setIgnoredTextSelectionFlags(-3);
                    TrackSelectionParameters newParameters = builder.build();
                    currentPlayer.setTrackSelectionParameters(newParameters);
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 5: {
                PlayerControlViewLayoutManagerInternals controlsAnimator = (PlayerControlViewLayoutManagerInternals)this.target;
                controlsAnimator.resetHideCallbacks();
                // resetHideCallbacks() runs for every view; the view id then decides whether
                // overflowShowAnimator or overflowHideAnimator starts.
                if (view.getId() == 2131362217) {
                    controlsAnimator.overflowShowAnimator.start();
                } else if (view.getId() == 2131362216) {
                    controlsAnimator.overflowHideAnimator.start();
                }
                return;
            }
            case 6:
                ((MaterialCalendarInternals)this.target).toggleVisibleSelector();
                throw null;
            case 7: {
                // The updateManager field holds a kotlin Lazy, so the AppUpdateManager is created
                // on the first getValue() call and reused afterwards. completeUpdate() asks Play
                // Core to install a flexible update that has already been downloaded.
                AppUpdateManager updateManager = (AppUpdateManager)((kotlin.Lazy) ((ClickActionState)this.target).updateManager).getValue();
                updateManager.completeUpdate();
                return;
            }
            case 8: {
                ClickActionState holder = (ClickActionState)this.target;
                // Marks the holder's state as 8 first, then cancels its pending delayed runnable
                // so a queued run of it is dropped before the overlay is hidden.
                holder.state = 8;
                Handler handler = (Handler) holder.handler;
                handler.removeCallbacks((DelayedRunnable) holder.pendingRunnable);
                ((PlayerControlsBinding2) holder.binding).controlsOverlay.setVisibility(View.GONE);

                AppHelper appHelper = (AppHelper) holder.helper;
                // Each player lookup is null-checked on its own before prepare() and setPlayWhenReady(true).
                androidx.media3.exoplayer.ExoPlayer player = appHelper.playerSession().player;
                if (player != null) {
                    player.prepare();
                }

                androidx.media3.exoplayer.ExoPlayer player2 = appHelper.playerSession().player;
                if (player2 != null) {
                    player2.setPlayWhenReady(true);
                }
                return;
            }
            case 9: {
                ClearTextEndIconDelegateInternals delegate = (ClearTextEndIconDelegateInternals)this.target;
                EditText editText = delegate.editText;
                // With no EditText nothing happens, not even the icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // refreshIconState() also runs when getText() returned null.
                    delegate.refreshIconState();
                }
                return;
            }
            case 10:
                ((DropdownMenuEndIconDelegateInternals)this.target).showHideDropdown();
                return;
            case 11: {
                PasswordToggleEndIconDelegateInternals delegate = (PasswordToggleEndIconDelegateInternals)this.target;
                TextView textView = delegate.editText;
                if (textView != null) {
                    // The cursor end is read before the transformation is swapped and put back
                    // after it; a negative value, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    textView = delegate.editText;
                    // The field is read again before the check. A password transformation is
                    // removed to show the text, and any other transformation, including none, is
                    // replaced by the password one, so each click flips between visible and
                    // hidden.
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 12:
                ((VideoInfoDialog)this.target).dismiss();
                return;
            case 13:
                MoreOptionsDialog moreOptionsDialog = (MoreOptionsDialog)this.target;
                moreOptionsDialog.dismiss();
                return;
            case 14: {
                FragmentVideoFolders folders = ((FragmentVideoFolders)this.target);
                // The flag, position 0 and the list name "lastPlayedSong" are all set on the media
                // view model before openPlayer() is called.
                folders.dependencies().mediaViewModel().setFlag(true);
                folders.dependencies().mediaViewModel().setPosition(0);

                PlaylistEditor playlistEditor = folders.dependencies().mediaViewModel();
                playlistEditor.setListName("lastPlayedSong");

                folders.getMainActivity().openPlayer();
                return;
            }
            case 15:
                ((FragmentVideoPlaylist)this.target).navigate(R.id.fragmentVideoPlaylist, R.id.action_videoPlaylist_to_selectionFolders);
                return;
            default: {
                FragmentVideoSelectionPlaylist playlist = (FragmentVideoSelectionPlaylist)this.target;
                // With an empty selection only a prompt toast is shown and no navigation happens.
                if (!playlist.selectedItems.isEmpty()) {
                    Iterator iterator = playlist.selectedItems.iterator();
                    while (iterator.hasNext()) {
                        VideoItem video = (VideoItem)iterator.next();
                        // Appends the playlist name to each video's comma-separated list and
                        // stores the video; a video whose list is "Favourites", added to "Road",
                        // ends up with "Favourites, Road".
                        video.setPlaylistNameList(video.getPlaylistNameList() + ", " + playlist.dependencies().playlistManager().getPlaylistName());
                        playlist.dependencies().playlistManager().updateVideo(video);
                    }
                    // The count in the message is the selection size, so three picked videos read
                    // "Successfully Added 3 Video".
                    playlist.showToast("Successfully Added " + playlist.selectedItems.size() + " Video");
                    playlist.navigateTo(R.id.action_global_videoPlaylist);
                    return;
                }
                playlist.showToast("Please Select Any Video");
            }
        }
    }
}

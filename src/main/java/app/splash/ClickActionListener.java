package app.splash;

import app.di2.AppHelper;

import app.ui.binding.PlayerControlsBinding2;

import app.ui.dialogs.MoreOptionsDialog;
import app.ui.dialogs.VideoInfoDialog;

import app.utils.DelayedRunnable;

import base.PlaylistEditor;

import A0.O_2;

import B7.r_2;

import H0.C_2;

import O1.t_2;
import O1.y_2;

import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentVideoFolders;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoPlaylist;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentVideoSelectionPlaylist;
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoardingFour;

import java.util.Iterator;

/**
 * One listener for many screens; action picks the branch and fixes the type target must have, or
 * the cast throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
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
                // Observers of isLoading or loadingState see the change to true.
                OnboardingViewModel viewModel = ((FragmentOnBoardingFour)this.target).getSharedViewModel();
                viewModel.isLoading.setValue(Boolean.TRUE);
                return;
            case 1:
                t_2.a((t_2)this.target);
                return;
            case 2: {
                t_2 controlView = ((O1.h_2)this.target).d;
                O_2 player = controlView.G0;
                // Parameters change only when the player exists and d(29) is true; otherwise k
                // stays open.
                if (player != null && ((A0.k) player).d(29)) {
                    a1.j_2 parameters = ((C_2) controlView.G0).J();
                    O_2 currentPlayer = controlView.G0;
                    // New parameters are built from the current ones and then applied to the same
                    // player.
                    a1.i_2 builder = new a1.i_2(parameters);
                    builder.a(1);
                    builder.e(1);
                    a1.j_2 newParameters = new a1.j_2(builder);
                    ((C_2) currentPlayer).a0(newParameters);
                    // Entry 1 of f.b gets a resource string once the new parameters are applied.
                    controlView.f.b[1] = controlView.getResources().getString(R.string.lbl_video);
                    controlView.k.dismiss();
                }
                return;
            }
            case 3: {
                O1.n_2 holder = (O1.n_2)this.target;
                int intValue = holder.b();
                t_2 controlView = holder.x;
                View anchor = controlView.z;
                // Position 0 opens g and position 1 opens i, both at anchor z; any other position
                // only dismisses k.
                if (intValue == 0) {
                    controlView.e(controlView.g, anchor);
                } else if (intValue == 1) {
                    controlView.e(controlView.i, anchor);
                } else {
                    controlView.k.dismiss();
                }
                return;
            }
            case 4: {
                t_2 controlView = ((O1.h_2)this.target).d;
                O_2 player = controlView.G0;
                if (player != null && ((A0.k) player).d(29)) {
                    a1.j_2 parameters = ((C_2) controlView.G0).J();
                    O_2 currentPlayer = controlView.G0;
                    a1.i_2 builder = new a1.i_2(parameters);
                    builder.a(3);
                    builder.p = -3;
                    a1.j_2 newParameters = new a1.j_2(builder);
                    ((C_2) currentPlayer).a0(newParameters);
                    controlView.k.dismiss();
                }
                return;
            }
            case 5: {
                y_2 controlsAnimator = (y_2)this.target;
                controlsAnimator.g();
                // g() runs for every view; the view id then decides whether q or r starts.
                if (view.getId() == R.id.exo_prev) {
                    controlsAnimator.q.start();
                } else if (view.getId() == R.id.exo_position) {
                    controlsAnimator.r.start();
                }
                return;
            }
            case 6:
                ((com.google.android.material.datepicker.l_2)this.target).d();
                throw null;
            case 7: {
                v4.e_2 updateManager = (v4.e_2)((O6.e_2) ((a1.t_2)this.target).c).getValue();
                String packageName = updateManager.b.getPackageName();
                v4.k updateService = updateManager.a;
                w4.p_2 connection = updateService.a;
                // With no connection, error -9 is logged, a failed task is built, and nothing is
                // posted.
                if (connection == null) {
                    Object[] args = new Object[]{Integer.valueOf(-9)};
                    r_2 logger = v4.k.e;
                    // Logs only if the PlayCore tag is loggable at ERROR level.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", r_2.h(logger.b, "onError(%d)", args));
                    }
                    Tasks.forException(new InstallException(-9));
                } else {
                    Object[] args = new Object[]{packageName};
                    v4.k.e.g("completeUpdate(%s)", args);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    v4.g_2 completeUpdateTask = new v4.g_2(updateService, taskCompletionSource, taskCompletionSource, packageName, 1);
                    v4.g_2 postedTask = new v4.g_2(connection, taskCompletionSource, taskCompletionSource, completeUpdateTask, 2);
                    // The request is posted through connection.a() instead of running on the click
                    // thread.
                    connection.a().post(postedTask);
                    taskCompletionSource.getTask();
                }
                return;
            }
            case 8: {
                a1.t_2 holder = (a1.t_2)this.target;
                holder.a = 8;
                Handler handler = (Handler) holder.e;
                // The pending DelayedRunnable is removed before hiding, so it cannot fire
                // afterward.
                handler.removeCallbacks((DelayedRunnable) holder.f);
                ((PlayerControlsBinding2) holder.b).controlsOverlay.setVisibility(8);

                AppHelper appHelper = (AppHelper) holder.d;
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
                t4.c_2 delegate = (t4.c_2)this.target;
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // q() also runs when getText() returned null.
                    delegate.q();
                }
                return;
            }
            case 10:
                ((t4.h_2)this.target).u();
                return;
            case 11: {
                t4.r_2 delegate = (t4.r_2)this.target;
                TextView textView = delegate.f;
                if (textView != null) {
                    // The cursor is saved before toggling and restored after; -1 means no
                    // selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    textView = delegate.f;
                    // Masked text becomes plain; anything else becomes masked.
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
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
                // Resets playback to position 0 with source lastPlayedSong before the player is
                // launched.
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
                // Each selected video gets ", " and the playlist name appended and is saved; "Fav"
                // plus "Road" gives "Fav, Road", and adding again appends the name again.
                if (!playlist.selectedItems.isEmpty()) {
                    Iterator iterator = playlist.selectedItems.iterator();
                    while (iterator.hasNext()) {
                        VideoItem video = (VideoItem)iterator.next();
                        video.setPlaylistNameList(video.getPlaylistNameList() + ", " + playlist.dependencies().playlistManager().getPlaylistName());
                        playlist.dependencies().playlistManager().updateVideo(video);
                    }
                    playlist.showToast("Successfully Added " + playlist.selectedItems.size() + " Video");
                    playlist.navigateTo(R.id.action_global_videoPlaylist);
                    return;
                }
                // An empty selection only shows a toast; nothing is saved and there is no
                // navigation.
                playlist.showToast("Please Select Any Video");
            }
        }
    }
}

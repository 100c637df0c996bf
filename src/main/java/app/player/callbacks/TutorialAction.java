/*
 * Two-step action the tutorial fragment uses to move on to the video player. Variant 0 checks that
 * the fragment is still added and, if so, posts variant 1 to the main thread. Variant 1 navigates
 * to the video fragment destination and starts ActivityVideoPlayer.
 */
package app.player.callbacks;

import android.content.Intent;

import app.functions.Action;
import app.functions.VoidResult;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial;

public final class TutorialAction implements Action {
    public final int action;
    public final FragmentTutorial fragment;

    public TutorialAction(FragmentTutorial fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // A fragment that is no longer added is skipped, so no navigation or activity
                // start follows once it has left its activity.
                if (fragment.isAdded()) {
                    fragment.runOnMainThread(new TutorialAction(fragment, 1));
                }
                return VoidResult.INSTANCE;
            default:
                fragment.navigateTo(R.id.videoFragment);
                // The intent is built from getActivity, which is why variant 0 checks isAdded
                // before scheduling this step.
                fragment.startActivity(new Intent(fragment.getActivity(), ActivityVideoPlayer.class));
                return VoidResult.INSTANCE;
        }
    }
}

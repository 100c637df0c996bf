package app.player.callbacks;

import android.content.Intent;

import app.functions.Action;
import app.functions.VoidResult;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial;

/**
 * Action 0 only checks that the fragment is still added, then posts action 1 to the main thread.
 * Action 1 navigates to the video fragment and starts the player activity.
 */
public final class TutorialAction implements Action {
    public final int action;
    public final FragmentTutorial fragment;

    public TutorialAction(FragmentTutorial fragmentTutorial, int i) {
        this.action = i;
        this.fragment = fragmentTutorial;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.action) {
            case 0:
                FragmentTutorial fragmentTutorial = this.fragment;
                // startActivity on a fragment that is no longer added throws
                // IllegalStateException, so the check must stay before action 1 is posted.
                if (fragmentTutorial.isAdded()) {
                    fragmentTutorial.runOnMainThread(new TutorialAction(fragmentTutorial, 1));
                }
                return VoidResult.INSTANCE;
            default:
                FragmentTutorial fragmentTutorial2 = this.fragment;
                fragmentTutorial2.navigateTo(R.id.videoFragment);
                fragmentTutorial2.startActivity(new Intent(fragmentTutorial2.getActivity(), ActivityVideoPlayer.class));
                return VoidResult.INSTANCE;
        }
    }
}

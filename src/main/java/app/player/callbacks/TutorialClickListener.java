/*
 * Handles taps on the tutorial fragment's button: asks the app's ads manager to show an ad, then
 * schedules TutorialAction variant 0 to run after 300 ms, which moves on to the video player if
 * the fragment is still added. Both branches do the same.
 */
package app.player.callbacks;

import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial;

import app.util.AppHelper;

public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentTutorial fragment;

    public TutorialClickListener(FragmentTutorial fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.appConfig().getAdsManager().showAd(fragment.getActivity(), new AppHelper(27));
                // The delay is scheduled right after showAd is called, not when an ad closes.
                fragment.runDelayed(300L, new TutorialAction(fragment, 0));
                return;
            default:
                fragment.appConfig().getAdsManager().showAd(fragment.getActivity(), new AppHelper(27));
                fragment.runDelayed(300L, new TutorialAction(fragment, 0));
                return;
        }
    }
}

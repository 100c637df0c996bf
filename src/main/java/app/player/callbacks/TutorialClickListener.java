package app.player.callbacks;

import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial;

import app.util.AppHelper;

/**
 * Both action values do the same thing. They request an ad, then 300 ms later run TutorialAction
 * 0, which continues only if the fragment is still added.
 */
public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentTutorial fragment;

    public TutorialClickListener(FragmentTutorial fragmentTutorial, int i) {
        this.action = i;
        this.fragment = fragmentTutorial;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FragmentTutorial fragmentTutorial = this.fragment;
                fragmentTutorial.appConfig().getAdsManager().showAd(fragmentTutorial.getActivity(), new AppHelper(27));
                fragmentTutorial.runDelayed(300L, new TutorialAction(fragmentTutorial, 0));
                return;
            default:
                FragmentTutorial fragmentTutorial2 = this.fragment;
                fragmentTutorial2.appConfig().getAdsManager().showAd(fragmentTutorial2.getActivity(), new AppHelper(27));
                fragmentTutorial2.runDelayed(300L, new TutorialAction(fragmentTutorial2, 0));
                return;
        }
    }
}

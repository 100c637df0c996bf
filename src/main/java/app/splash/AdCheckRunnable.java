package app.splash;

import android.os.Handler;
import android.util.Log;

import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance;

/**
 * Step 0 polls the splash ad state; other steps only read adsRunnable.
 */
public final class AdCheckRunnable implements Runnable {
    public final int step;
    public final FragmentEntrance fragment;

    public AdCheckRunnable(FragmentEntrance fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                // Polls the ad state up to 12 times, then navigates regardless
                FragmentEntrance fragmentEntrance = fragment;
                int pendingCount = fragmentEntrance.pendingCount;
                Handler handler = fragmentEntrance.handler;
                // At most 12 polls, one second apart, so about 12 seconds before navigation is
                // forced.
                if (pendingCount < 12) {
                    try {
                        Log.d("counter", "checkAdvertisement: " + pendingCount);
                        fragmentEntrance.pendingCount++;
                        // Both flags set means the ad flow has finished; navigate after 500 ms.
                        if (fragmentEntrance.adShown && fragmentEntrance.isNavigating) {
                            handler.removeCallbacks(new AdCheckRunnable(fragmentEntrance, 1));
                            fragmentEntrance.scheduleNavigation(500L);
                        } else {
                            handler.removeCallbacks(new AdCheckRunnable(fragmentEntrance, 2));
                            // Polling goes on only while adsRunnable is a step-0 instance.
                            handler.postDelayed(fragmentEntrance.adsRunnable, 1000L);
                        }
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }
                } else {
                    // Forced true so later checks treat the ad flow as finished.
                    fragmentEntrance.adShown = true;
                    fragmentEntrance.isNavigating = true;
                    handler.removeCallbacks(new AdCheckRunnable(fragmentEntrance, 3));
                    fragmentEntrance.scheduleNavigation(500L);
                }
                break;

            case 1:
                final AdCheckRunnable adStatusCheck = fragment.adsRunnable;

                break;

            case 2:
                final AdCheckRunnable adStatusCheck2 = fragment.adsRunnable;

                break;

            case 3:
                final AdCheckRunnable adLoadingStatus = fragment.adsRunnable;

                break;

            default:
                final AdCheckRunnable adDisplayStatus = fragment.adsRunnable;

        }
    }
}

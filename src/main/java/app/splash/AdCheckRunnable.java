/*
 * Polls a FragmentEntrance's splash ad state through that fragment's own fields and handler. Each
 * run with step 0 counts one attempt in pendingCount. Once adShown and isNavigating are both true,
 * it schedules navigation after 500 ms; otherwise it posts fragment.adsRunnable again after 1000
 * ms. When the count reaches 12, it sets both flags itself and schedules navigation. With a count
 * starting at 0, the runs that see 0 through 11 poll and the next one forces navigation. Runs with
 * any other step do nothing.
 */
package app.splash;

import android.os.Handler;
import android.util.Log;

import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntrance;

/**
 * Step 0 polls the splash ad state; other steps do nothing.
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
                int pendingCount = fragment.pendingCount;
                Handler handler = fragment.handler;
                if (pendingCount < 12) {
                    try {
                        Log.d("counter", "checkAdvertisement: " + pendingCount);
                        // The increment comes before the flag check, so a run that navigates is
                        // counted too.
                        fragment.pendingCount++;
                        if (fragment.adShown && fragment.isNavigating) {
                            handler.removeCallbacks(new AdCheckRunnable(fragment, 1));
                            fragment.scheduleNavigation(500L);
                        } else {
                            handler.removeCallbacks(new AdCheckRunnable(fragment, 2));
                            handler.postDelayed(fragment.adsRunnable, 1000L);
                        }
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }
                } else {
                    fragment.adShown = true;
                    fragment.isNavigating = true;
                    handler.removeCallbacks(new AdCheckRunnable(fragment, 3));
                    fragment.scheduleNavigation(500L);
                }
                break;
        }
    }
}

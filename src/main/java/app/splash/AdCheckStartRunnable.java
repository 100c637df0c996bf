/*
 * Drives the same polling loop as AdCheckRunnable for a FragmentEntranceStart, sharing state only
 * through that fragment's pendingCount, adShown, isNavigating and handler fields. A step-0 run
 * stores the incremented count. If both flags are true, it calls scheduleNavigation() with no
 * delay argument; otherwise it reposts fragment.startRunnable after 1000 ms. From a count of 12
 * on, it forces both flags true before scheduling navigation. Other step values make run() a
 * no-op.
 */
package app.splash;

import android.os.Handler;
import android.util.Log;

import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentEntranceStart;

public final class AdCheckStartRunnable implements Runnable {
    public final int step;
    public final FragmentEntranceStart fragment;

    public AdCheckStartRunnable(FragmentEntranceStart fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Handler handler;
        switch (step) {
            case 0:
                // Polls the ad state up to 12 times, then navigates regardless
                int counter = fragment.pendingCount;
                handler = fragment.handler;
                if (counter < 12) {
                    int adStatus;

                    try {
                        adStatus = counter + 1;
                        // The value written back is one more than the count read before the try,
                        // so a count of 5 becomes 6 whichever branch follows.
                        fragment.pendingCount = adStatus;
                        if (fragment.adShown && fragment.isNavigating) {
                            handler.removeCallbacks(new AdCheckStartRunnable(fragment, 2));
                            fragment.scheduleNavigation();
                        } else {
                            handler.removeCallbacks(new AdCheckStartRunnable(fragment, 3));
                            handler.postDelayed(fragment.startRunnable, 1000L);
                        }
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }
                } else {
                    fragment.adShown = true;
                    fragment.isNavigating = true;
                    handler.removeCallbacks(new AdCheckStartRunnable(fragment, 4));
                    fragment.scheduleNavigation();
                }
                break;
        }
    }
}

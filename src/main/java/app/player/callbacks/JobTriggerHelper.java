/*
 * Static helpers that forward content-URI job trigger settings to JobInfo.Builder, and build a
 * JobInfo.TriggerContentUri from a URI and flags, each in one call. Every method passes its
 * arguments straight to the matching framework method and keeps no state.
 */
package app.player.callbacks;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class JobTriggerHelper {
    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Has an empty body and changes nothing.
     */
    public static void noop() {
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentMaxDelay(durationMs);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentUpdateDelay(durationMs);
    }
}

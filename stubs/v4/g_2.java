// Stand-in for Play Core's internal service task (obfuscated): what app/splash/ClickActionListener calls.
package v4;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A request posted to the update service; with no service behind it, it fails its task. */
public final class g_2 implements Runnable {
    private final TaskCompletionSource source;

    public g_2(Object owner, TaskCompletionSource source, TaskCompletionSource result, Object request, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new com.google.android.play.core.install.InstallException(-9));
    }
}

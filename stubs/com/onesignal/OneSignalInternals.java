// Stand-in for access to OneSignal's package-private OneSignal.Log(level, message, throwable) and
// OneSignal.isInitDone() (OneSignal 4.8.12 keeps them internal): lives in OneSignal's package so
// app.holder.TaskHelper can use them.
package com.onesignal;

public final class OneSignalInternals {
    private OneSignalInternals() {
    }

    public static void log(OneSignal.LOG_LEVEL level, String message, Throwable throwable) {
        OneSignal.Log(level, message, throwable);
    }

    public static boolean isInitDone() {
        return OneSignal.isInitDone();
    }
}

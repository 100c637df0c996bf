// Stand-in for access to the Kotlin-internal AdServicesInfo.version() of ads-adservices (Kotlin code
// cannot name it): lives in its package so app.ads.measurement.AdServicesMeasurement can read the
// AdServices extension version.
package androidx.privacysandbox.ads.adservices.internal;

public final class AdServicesInfoAccess {
    private AdServicesInfoAccess() {
    }

    public static int version() {
        return AdServicesInfo.INSTANCE.version();
    }
}

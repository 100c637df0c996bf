// Stand-in for access to navigation's Kotlin-internal NavBackStackEntryState.CREATOR (Kotlin code
// cannot name the class): lives in its package so app.player.TypedParcelableCreator can use it.
package androidx.navigation;

import android.os.Parcel;

public final class NavStateInternals {
    private NavStateInternals() {
    }

    public static Object createBackStackEntryState(Parcel source) {
        return NavBackStackEntryState.CREATOR.createFromParcel(source);
    }

    public static Object[] newBackStackEntryStateArray(int size) {
        return NavBackStackEntryState.CREATOR.newArray(size);
    }
}

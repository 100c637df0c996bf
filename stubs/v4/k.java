// Stand-in for Play Core's internal in-app update service (obfuscated): what app/splash/ClickActionListener calls.
package v4;

/** The update service; a (its connection) is null when the Play Store can't be reached. */
public final class k {
    public static final B7.r_2 e = new B7.r_2("AppUpdateService");
    public w4.p_2 a;
}

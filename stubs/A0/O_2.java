// Stand-in for a package-private internal of media3's player API (obfuscated in the decompiled code): only what app/splash/ClickActionListener names.
package A0;

/** A player, as the inlined player-control code sees it. */
public interface O_2 {
}

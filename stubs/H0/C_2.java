// Stand-in for a package-private internal of media3 (its ExoPlayer implementation, obfuscated): only what app/splash/ClickActionListener names.
package H0;

/** A player whose track-selection parameters can be read (J) and replaced (a0). */
public abstract class C_2 extends A0.k {
    public abstract a1.j_2 J();

    public abstract void a0(a1.j_2 parameters);
}

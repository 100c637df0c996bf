// Stand-in for a decompiled library closure holder (obfuscated): the fields app/splash/ClickActionListener reads.
package a1;

/** Holds the values a posted click action works on. */
public final class t_2 {
    public int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}

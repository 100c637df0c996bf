// Stand-in for a decompiled lazy value holder (obfuscated): what app/splash/ClickActionListener calls.
package O6;

/** A value made on first use. */
public final class e_2 {
    private final java.util.function.Supplier<Object> supplier;
    private Object value;

    public e_2(java.util.function.Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public Object getValue() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}

package app.attrs;

import com.zenlavex.hdvideoplayer.allformat.R;

public abstract class StyleAttrs {

    /**
     * Single-entry attribute array, so its only styleable index is 0.
     */
    public static final int[] AppCompatTextView = { R.attr.tabIndicatorHeight };
}

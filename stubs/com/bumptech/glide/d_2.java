// Stand-in for an app view helper that R8 merged into a class of Glide's package (shipped as
// com.bumptech.glide.d_2): B(view, resId) shows a drawable resource on an image view.
package com.bumptech.glide;

import android.widget.ImageView;

public final class d_2 {
    private d_2() {
    }

    public static void B(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}

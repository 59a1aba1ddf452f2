package com.bumptech.glide;

import android.content.Context;

/** Adapter: com.bumptech.glide.Glide.with(Context) under the name the code uses (c); gives a p_2. */
public final class c_2 {
    private c_2() {
    }

    public static p_2 c(Context context) {
        return new p_2(Glide.with(context));
    }
}

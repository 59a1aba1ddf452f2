package com.bumptech.glide;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Adapter: dagger.hilt.android.EntryPointAccessors under the name the code uses (not Glide):
 * get(context, type) = fromApplication(context, type).
 */
public final class EntryPoints {
    private EntryPoints() {
    }

    public static <T> T get(Context context, Class<T> type) {
        return EntryPointAccessors.fromApplication(context, type);
    }
}

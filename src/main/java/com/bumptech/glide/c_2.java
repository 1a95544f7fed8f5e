package com.bumptech.glide;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat.getColor under the name the decompiled callers use (j).
 */
public final class c_2 {
    private c_2() {
    }

    public static int j(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}

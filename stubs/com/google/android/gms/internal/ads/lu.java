// Stand-in for Google Mobile Ads: the iterator of its text splitter, under its obfuscated name.
package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class lu implements Iterator<String> {
    private final CharSequence text;
    private final int length;
    private int start;

    public lu(CharSequence text, int length) {
        this.text = text;
        this.length = length;
    }

    @Override
    public boolean hasNext() {
        return start < text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = Math.min(start + length, text.length());
        String piece = text.subSequence(start, end).toString();
        start = end;
        return piece;
    }
}

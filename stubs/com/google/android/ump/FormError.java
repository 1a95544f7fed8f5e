// Stand-in for Google's User Messaging Platform (UMP) consent SDK: a consent form or update error
// (FormError).
package com.google.android.ump;

/** a is the error code, b the message (the fields keep the names the app's code reads). */
public final class FormError {
    /**
     * The SDK exposes these through getErrorCode and getMessage.
     */
    public final int a;
    public final String b;

    public FormError(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

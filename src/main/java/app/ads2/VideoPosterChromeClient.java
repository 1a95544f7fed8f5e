/*
 * Gives WebView videos a blank 16×9 bitmap as their default poster; a newly created ARGB_8888
 * bitmap is fully transparent.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

public final class VideoPosterChromeClient extends WebChromeClient {
    @Override
    public final Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
    }
}

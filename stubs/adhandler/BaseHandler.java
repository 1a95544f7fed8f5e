// Stand-in for Google Mobile Ads: the SDK's base handler.
package adhandler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Dispatches each message through onDispatch, which subclasses may wrap. */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper, int kind) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        onDispatch(message);
    }

    public void onDispatch(Message message) {
        super.dispatchMessage(message);
    }
}

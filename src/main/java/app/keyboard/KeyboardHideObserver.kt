/*
 * When the host is destroyed, this clears the input method manager's served view if that view is
 * detached from its window. It does so through a lazily created helper, under the helper's lock,
 * then reads isActive once clearing succeeded.
 */
package app.keyboard

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardHideObserver(private val host: android.app.Activity) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return

        val imm =
            host.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val imeHelper = helper.value

        val lock = imeHelper.getLock(imm) ?: return
        val cleared = synchronized(lock) {
            // Returns here exit onStateChanged, since synchronized is inline, and the lock is
            // released first.
            val servedView = imeHelper.getServedView(imm) ?: return
            if (servedView.isAttachedToWindow) return
            imeHelper.clearServedView(imm)
        }
        if (cleared) {
            // Only the call matters; its result is not used.
            imm.isActive
        }
    }

    private companion object {
        val helper = lazy { ImeHelperProvider.create() }
    }
}

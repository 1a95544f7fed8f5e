/*
 * Looks up three private InputMethodManager fields once, in create, and keeps them as accessible
 * Field handles that work on any manager instance. If any field is missing, create falls back to
 * an instance holding none, so every accessor answers null or false. Access errors at call time
 * are caught and give the same answers.
 */
package app.keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

/**
 * Reaches the InputMethodManager fields KeyboardHideObserver needs: its handler (mH, the lock its
 * state is guarded by), the view it serves (mServedView) and the view it will serve next
 * (mNextServedView). Where the platform lacks them every call answers null or false.
 */
internal class ImeHelperProvider private constructor(
    private val lock: Field?,
    private val servedView: Field?,
    private val nextServedView: Field?
) {

    fun getLock(imm: InputMethodManager): Any? =
        try {
            lock?.get(imm)
        } catch (e: IllegalAccessException) {
            null
        }

    fun getServedView(imm: InputMethodManager): View? =
        try {
            // A value that is not a View gives null through the ClassCastException branch instead
            // of failing the caller.
            servedView?.get(imm) as View?
        } catch (e: IllegalAccessException) {
            null
        } catch (e: ClassCastException) {
            null
        }

    /** Drops the view the manager would serve next; true when that was done. */
    fun clearServedView(imm: InputMethodManager): Boolean =
        try {
            nextServedView?.set(imm, null)
            // This is false when the field was never found, because the safe call above skipped
            // the set.
            nextServedView != null
        } catch (e: IllegalAccessException) {
            false
        }

    companion object {
        fun create(): ImeHelperProvider =
            try {
                val type = InputMethodManager::class.java
                ImeHelperProvider(
                    type.accessibleField("mH"),
                    type.accessibleField("mServedView"),
                    type.accessibleField("mNextServedView")
                )
            } catch (e: NoSuchFieldException) {
                // One missing field discards all three handles, even those that were found.
                ImeHelperProvider(null, null, null)
            }

        private fun Class<*>.accessibleField(name: String): Field =
            getDeclaredField(name).apply { isAccessible = true }
    }
}

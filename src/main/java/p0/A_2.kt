package p0

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * NavDirections under the name the decompiled callers use: b is the action id, a the arguments.
 */
interface A_2 : NavDirections {
    fun b(): Int

    fun a(): Bundle

    override val actionId: Int
        get() = b()

    override val arguments: Bundle
        get() = a()
}

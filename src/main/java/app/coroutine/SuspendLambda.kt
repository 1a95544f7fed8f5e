/*
 * Subclasses put their state machine in invokeSuspend and their argument binding in create; this
 * base passes each finished outcome on to the caller's continuation.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of a coroutine body of [arity] arguments such as SuspendBlock (the Kotlin library keeps its
 * own to itself): each resume runs [invokeSuspend], and once the body returns instead of suspending,
 * [completion] is resumed with its result or its exception.
 */
internal abstract class SuspendLambda(
    val arity: Int,
    private val completion: Continuation<Any?>?
) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            // A suspended body hands back the marker and is resumed again later, so completion is
            // not told yet.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A thrown exception reaches completion as a failure instead of escaping from resumeWith.
        completion!!.resumeWith(outcome)
    }

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?
}

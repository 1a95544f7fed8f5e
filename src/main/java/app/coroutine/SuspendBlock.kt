/*
 * Drives a two-state coroutine: the first resume calls the stored function with the argument and
 * this object as continuation, and a later resume hands back that call's result.
 */
package app.coroutine

import kotlin.coroutines.Continuation

/** Coroutine body that calls [function] once with [argument] and returns its result. */
internal class SuspendBlock(
    private val function: (Any?, Continuation<Any?>) -> Any?,
    private val argument: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Each call starts a fresh copy at label 0 with p2 as completion, and p1 is ignored.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendBlock(function, argument, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            result.getOrThrow()
            label = 1
            function.invoke(argument, this)
        }
        // This is reached only when function suspended and this object was later resumed, and a
        // failed result rethrows here.
        1 -> result.getOrThrow()
        else -> error("call to 'resume' before 'invoke' with coroutine")
    }
}

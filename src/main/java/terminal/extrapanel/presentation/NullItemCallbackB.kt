/*
 * A shared one-argument function that ignores its argument and returns null.
 */
package terminal.extrapanel.presentation

import kotlin.jvm.functions.Function1

object NullItemCallbackB : Function1<Any?, Any?> {

    override operator fun invoke(value: Any?) = null
}

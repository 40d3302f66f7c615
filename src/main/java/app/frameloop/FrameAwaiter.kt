package app.frameloop

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helpers for waiting on [Choreographer] frames and for creating dispatchers backed by a [Handler].
 */
public object FrameAwaiter {

    /**
     * Volatile so a Choreographer cached on the main thread is seen by awaitFrame callers on other
     * threads.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * A dispatcher backed by an async [Handler] on the main looper, or `null` if it could not be created.
     */
    public val mainDispatcher: HandlerDispatcher? = runCatching {
        // Any reflective failure in createHandler is swallowed here, leaving this null.
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    /**
     * Returns a [Handler] for [looper]; when [async] is set, an asynchronous one is created via
     * reflection if the platform allows it, otherwise a plain [Handler] is returned.
     */
    public fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflective errors on this path are not caught and reach the caller.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Without the three-argument constructor, a plain synchronous Handler is returned.
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }

    /**
     * Suspends until the next [Choreographer] frame and returns the frame time in nanoseconds.
     * The continuation is resumed undispatched on [Dispatchers.Main].
     */
    public suspend fun awaitFrame(): Long {
        // Read the field once so the check and the use see the same instance.
        val choreographer = choreographer
        if (choreographer != null) {
            return suspendCancellableCoroutine { c -> postFrameCallback(choreographer, c) }
        }
        return awaitFrameOnMainThread()
    }

    /**
     * Posts the frame callback from the main thread, dispatching there first if needed.
     */
    private suspend fun awaitFrameOnMainThread(): Long = suspendCancellableCoroutine { c ->
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchFrame(c)
        } else {
            // Choreographer.getInstance is per-thread, so the callback must be posted from the
            // main thread.
            Dispatchers.Main.dispatch(c.context, Runnable { dispatchFrame(c) })
        }
    }

    /**
     * Returns a dispatcher that runs its work on [handler].
     */
    public fun createDispatcher(handler: Handler, name: String?): HandlerDispatcher =
        handler.asCoroutineDispatcher(name)

    private fun postFrameCallback(choreographer: Choreographer, c: CancellableContinuation<Long>) {
        // Resumes inside the frame callback, already on the main thread, without a second
        // dispatch.
        choreographer.postFrameCallback { with(c) { Dispatchers.Main.resumeUndispatched(it) } }
    }

    // Lazily caches the main thread's Choreographer before posting the callback.
    private fun dispatchFrame(c: CancellableContinuation<Long>) {
        var choreographer = choreographer
        if (choreographer == null) {
            choreographer = Choreographer.getInstance()
            this.choreographer = choreographer
        }
        postFrameCallback(choreographer!!, c)
    }
}

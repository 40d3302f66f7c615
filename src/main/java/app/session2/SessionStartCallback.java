/*
 * Listener that forwards a session id to a one-argument action once. The flag it checks is shared
 * with the other listeners created by the same TerminalSessionStarter call.
 */
package app.session2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import app.callbacks.IntListener;

public final class SessionStartCallback implements IntListener {
    SessionStartCallback(Ref.BooleanRef invokedFlag, Function1 oneArgAction) {
        this.invoked = invokedFlag;
        this.callback = oneArgAction;
    }

    // Shared flag ensures the callback runs only for the first started session
    @Override
    public void onEvent(int sessionId) {
        Ref.BooleanRef invokedFlag = this.invoked;
        if (!invokedFlag.element) {
            invokedFlag.element = true;
            this.callback.invoke(Integer.valueOf(sessionId));
        }
    }

    /**
     * Owned by the starting call, not by this listener; setting it here silences every later event
     * on the same flag.
     */
    final Ref.BooleanRef invoked;
    final Function1 callback;
}

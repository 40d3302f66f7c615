/*
 * Queues a terminal session for each connection in order, with an optional callback reporting the
 * first session to start.
 */
package app.session2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.connections.Connection;

import app.callbacks.IntListener;

import java.util.Iterator;
import java.util.List;

public final class TerminalSessionStarter {

    /**
     * Bit 2 of the mask means the callback argument was omitted, so it is replaced with null
     * before delegating.
     */
    public static void startSessions$default(TerminalSessionStarter terminalSessionStarter, List list, Function1 oneArgAction, int i, Object obj) {
        if ((i & 2) != 0) {
            oneArgAction = null;
        }
        terminalSessionStarter.startSessions(list, oneArgAction);
    }

    public final void startSessions(List list, Function1 oneArgAction) {
        Intrinsics.checkNotNullParameter(list, "connections");
        // An empty list queues nothing and never invokes the callback.
        if (!list.isEmpty()) {
            // One flag per call is shared by the single listener, so the action fires once even
            // when several sessions start.
            Ref.BooleanRef invoked = new Ref.BooleanRef();
            IntListener intListener = null;
            if (oneArgAction != null) {
                intListener = new SessionStartCallback(invoked, oneArgAction);
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // The same listener, or null when no action was given, is passed for every
                // connection.
                TerminalConnectionManager.enqueueStartTerminalSession((Connection) iterator.next(), intListener);
            }
        }
    }
}

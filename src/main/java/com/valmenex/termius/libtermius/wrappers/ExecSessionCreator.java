/*
 * Builds exec sessions: createImpl takes a transport from the factory, which must be an
 * ExecSessionTransport or the cast throws, wraps it in an ExecSession and registers it in
 * SessionRegistry.
 */
package com.valmenex.termius.libtermius.wrappers;

import connection.SessionCreator;
import connection.TransportFactory;

import app.session3.SessionRegistry;

public class ExecSessionCreator extends SessionCreator {
    public ExecSessionCreator(long globalIdentifier, TransportFactory factory) {
        super(globalIdentifier, factory);
    }

    @Override
    protected ExecSession createImpl(long globalIdentifier, TransportFactory factory) {
        ExecSessionTransport transport = (ExecSessionTransport) factory.create();
        ExecSession session = new ExecSession(transport);
        // The (int) cast keeps only the low 32 bits, so 4294967297L is registered under key 1.
        SessionRegistry.INSTANCE.putExecSession((int) globalIdentifier, session);
        return session;
    }
}

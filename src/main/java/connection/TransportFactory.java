/*
 * Supplies a SessionTransport on demand; SessionCreator passes one to createImpl.
 */
package connection;

import com.valmenex.terminal.transport.common.base.SessionTransport;

public interface TransportFactory {
    SessionTransport create();
}

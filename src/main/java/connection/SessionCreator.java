/*
 * Base for session factories: create validates the stored connection id, then hands the id and a
 * TransportFactory to the subclass's createImpl.
 */
package connection;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;

import java.io.IOException;

abstract public class SessionCreator {
    private long mId;
    private TransportFactory mCreator;

    protected SessionCreator(long id, TransportFactory creator){
        mId = id;
        mCreator = creator;
    }

    /**
     * Accepts any id of zero or above. A negative id throws IllegalArgumentException, and
     * createImpl never runs.
     */
    public final BaseTerminalSession create() throws IOException {
        if(mId >= 0){
            return createImpl(mId, mCreator);
        }
        throw new IllegalArgumentException("ID of connection can not be less or equals than 0");
    }

    protected abstract BaseTerminalSession createImpl(long id, TransportFactory creator);
}

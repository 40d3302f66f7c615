/*
 * Process-wide registry that holds live sessions and their helpers by integer id: connection
 * holders, port forwarding, host chain and exec sessions, index results, an SSH agent storage
 * reference and SFTP holders. Each sparse array is guarded by synchronizing on the array itself,
 * so a single call is atomic but a get followed by a put is not. SFTP holders live in an immutable
 * map inside a MutableStateFlow and are replaced through compare-and-set loops, so collectors of
 * the read-only flow receive each new snapshot. All state is static and shared by every caller.
 */
package app.session3;

import android.util.SparseArray;

import androidx.core.util.SparseArrayKt;

import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.wrappers.ExecSession;
import com.valmenex.termius.libtermius.wrappers.HostChainSession;
import com.valmenex.termius.libtermius.wrappers.PortForwardingSession;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.utils.ColorDefaults;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionRegistry {

    /**
     * Created before the static block below runs, so the private constructor must not touch the
     * static fields, which are still null at that point.
     */
    public static final SessionRegistry instance = new SessionRegistry();
    /**
     * A second name for the same object.
     */
    public static final SessionRegistry INSTANCE = instance;

    private static final SparseArray<ActiveConnectionHolder> holders;
    private static final SparseArray<PortForwardingSession> portForwardingSessions;
    private static final SparseArray<HostChainSession> hostChainSessions;
    private static final SparseArray<ExecSession> execSessions;
    private static final SparseArray<SessionIndexHolder> results;
    /**
     * Set and read directly, outside any lock.
     */
    private static SshAgentStorage agentStorage = null;

    /**
     * Each value is a whole map that is never mutated; every update builds a new map and swaps it
     * in.
     */
    private static final MutableStateFlow<Map<Integer, SftpConnectionHolder>> sftpHolderState;
    /**
     * A read-only view of the same flow, so outside code can collect snapshots but not set them.
     */
    private static final StateFlow<Map<Integer, SftpConnectionHolder>> sftpHolderStateFlow;

    public static final int maxSessions = 8;

    private SessionRegistry() {}

    public final void putExecSession(int sessionId, ExecSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        SparseArray<ExecSession> sessions = execSessions;
        synchronized (sessions) {
            sessions.put(sessionId, session);
        }
    }

    /**
     * Fills in the default argument: when bit 2 of mask is set, the fallback becomes null. For
     * example, getExecSession$default(r, 5, s, 2, null) returns the session at 5, or null.
     */
    public static ExecSession getExecSession$default(SessionRegistry sessionRegistry, int i, ExecSession execSession, int mask, Object obj) {
        if ((mask & 2) != 0) {
            execSession = null;
        }
        return sessionRegistry.getExecSession(i, execSession);
    }

    /**
     * Returns defaultSession, not null, when nothing is stored under sessionId.
     */
    public final ExecSession getExecSession(int sessionId, ExecSession defaultSession) {
        ExecSession execSession;
        SparseArray<ExecSession> sessions = execSessions;
        synchronized (sessions) {
            execSession = sessions.get(sessionId, defaultSession);
        }
        return execSession;
    }

    /**
     * Removing an id that is not present leaves the array unchanged.
     */
    public final void removeExecSession(int sessionId) {
        SparseArray<ExecSession> sessions = execSessions;
        synchronized (sessions) {
            sessions.remove(sessionId);
        }
    }

    public final void putHostChainSession(int sessionId, HostChainSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        SparseArray<HostChainSession> sessions = hostChainSessions;
        synchronized (sessions) {
            sessions.put(sessionId, session);
        }
    }

    /**
     * Same default handling as getExecSession$default: bit 2 of mask replaces the fallback with
     * null.
     */
    public static HostChainSession getHostChainSession$default(SessionRegistry sessionRegistry, int i, HostChainSession hostChainSession, int mask, Object obj) {
        if ((mask & 2) != 0) {
            hostChainSession = null;
        }
        return sessionRegistry.getHostChainSession(i, hostChainSession);
    }

    public final HostChainSession getHostChainSession(int sessionId, HostChainSession defaultSession) {
        HostChainSession hostChainSession;
        SparseArray<HostChainSession> sessions = hostChainSessions;
        synchronized (sessions) {
            hostChainSession = sessions.get(sessionId, defaultSession);
        }
        return hostChainSession;
    }

    public final void removeHostChainSession(int sessionId) {
        SparseArray<HostChainSession> sessions = hostChainSessions;
        synchronized (sessions) {
            sessions.remove(sessionId);
        }
    }

    /**
     * Putting under an id that already exists replaces the earlier session.
     */
    public final void putPortForwardingSession(int sessionId, PortForwardingSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        SparseArray<PortForwardingSession> sessions = portForwardingSessions;
        synchronized (sessions) {
            sessions.put(sessionId, session);
        }
    }

    public final void removePortForwardingSession(int sessionId) {
        SparseArray<PortForwardingSession> sessions = portForwardingSessions;
        synchronized (sessions) {
            sessions.remove(sessionId);
        }
    }

    /**
     * Unlike the exec and host chain getters, this one has no fallback argument; a missing id
     * gives null.
     */
    public final PortForwardingSession getPortForwardingSession(int sessionId) {
        PortForwardingSession session;
        SparseArray<PortForwardingSession> sessions = portForwardingSessions;
        synchronized (sessions) {
            session = sessions.get(sessionId);
        }
        return session;
    }

    /**
     * The count is only a snapshot; another thread may add or remove an entry as soon as the lock
     * is released.
     */
    public final int getPortForwardingSessionCount() {
        SparseArray<PortForwardingSession> sessions = portForwardingSessions;
        synchronized (sessions) {
            return sessions.size();
        }
    }

    /**
     * Copies the keys into a new list while locked, in ascending order because SparseArray keeps
     * its keys sorted. The caller can then iterate without holding the lock.
     */
    public final List<Integer> getPortForwardingSessionKeys() {
        List<Integer> list;
        SparseArray<PortForwardingSession> sessions = portForwardingSessions;
        synchronized (sessions) {
            list = SequencesKt.toList(SequencesKt.asSequence(SparseArrayKt.keyIterator(sessions)));
        }
        return list;
    }

    public final List<Pair<Integer, PortForwardingSession>> getPortForwardingSessionEntries() {
        List<Pair<Integer, PortForwardingSession>> list;
        SparseArray<PortForwardingSession> sessions = portForwardingSessions;
        synchronized (sessions) {
            Sequence<Integer> keys = SequencesKt.asSequence(SparseArrayKt.keyIterator(sessions));
            Map<Integer, PortForwardingSession> map = new LinkedHashMap<>();
            for (Iterator<Integer> iterator = keys.iterator(); iterator.hasNext();) {
                Integer key = iterator.next();
                // portForwardingSessions is the same array as the locked sessions, so this read is
                // covered by the lock. Example: ids 3 and 7 give [(3, s3), (7, s7)], kept in key
                // order by the LinkedHashMap.
                map.put(key, portForwardingSessions.get(key.intValue()));
            }
            list = MapsKt.toList(map);
        }
        return list;
    }

    public static ActiveConnectionHolder getHolder$default(SessionRegistry sessionRegistry, int i, ActiveConnectionHolder activeConnectionHolder, int mask, Object obj) {
        if ((mask & 2) != 0) {
            activeConnectionHolder = null;
        }
        return sessionRegistry.getHolder(i, activeConnectionHolder);
    }

    /**
     * Returns defaultHolder when index has no holder. The lock covers only the lookup, not the
     * holder's own fields.
     */
    public final ActiveConnectionHolder getHolder(int index, ActiveConnectionHolder defaultHolder) {
        ActiveConnectionHolder activeConnectionHolder;
        SparseArray<ActiveConnectionHolder> lock = holders;
        synchronized (lock) {
            activeConnectionHolder = lock.get(index, defaultHolder);
        }
        return activeConnectionHolder;
    }

    public final int getHolderCount() {
        SparseArray<ActiveConnectionHolder> lock = holders;
        synchronized (lock) {
            return lock.size();
        }
    }

    public final List<Integer> getHolderKeys() {
        List<Integer> list;
        SparseArray<ActiveConnectionHolder> lock = holders;
        synchronized (lock) {
            list = SequencesKt.toList(SequencesKt.asSequence(SparseArrayKt.keyIterator(lock)));
        }
        return list;
    }

    /**
     * Values are collected by ColorDefaults.valuesOf while the lock is held, so the array cannot
     * change during collection.
     */
    public final List<ActiveConnectionHolder> getHolderList() {
        List valuesOf;
        SparseArray<ActiveConnectionHolder> lock = holders;
        synchronized (lock) {
            valuesOf = ColorDefaults.valuesOf(lock);
        }
        return valuesOf;
    }

    /**
     * Replaces any holder already stored at index.
     */
    public final void putHolder(int index, ActiveConnectionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SparseArray<ActiveConnectionHolder> lock = holders;
        synchronized (lock) {
            lock.put(index, holder);
        }
    }

    public final void removeHolder(int index) {
        SparseArray<ActiveConnectionHolder> lock = holders;
        synchronized (lock) {
            lock.remove(index);
        }
    }

    public final SshAgentStorage getAgentStorage() {
        return agentStorage;
    }

    public final void setAgentStorage(SshAgentStorage value) {
        agentStorage = value;
    }

    public final void putSftpHolder(int sessionId, SftpConnectionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MutableStateFlow<Map<Integer, SftpConnectionHolder>> mutableStateFlow = sftpHolderState;
        // MapsKt.plus builds a new map that adds the entry at sessionId or replaces it, leaving
        // the old map unchanged for readers. compareAndSet compares with equals, so putting a
        // holder equal to the current one yields an equal map and no new emission.
        Map<Integer, SftpConnectionHolder> current;
        // Retry until the update is applied to an unchanged snapshot
        while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), MapsKt.plus(current, TuplesKt.to(Integer.valueOf(sessionId), holder)))) {}
    }

    /**
     * Reads a single snapshot; returns null when sessionId has no holder.
     */
    public final SftpConnectionHolder getSftpHolder(int sessionId) {
        return sftpHolderState.getValue().get(sessionId);
    }

    /**
     * Same retry pattern as putSftpHolder. Removing an absent id gives an equal map, so nothing is
     * emitted.
     */
    public final void removeSftpHolder(int sessionId) {
        MutableStateFlow<Map<Integer, SftpConnectionHolder>> mutableStateFlow = sftpHolderState;
        Map<Integer, SftpConnectionHolder> current;
        while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), MapsKt.minus(current, Integer.valueOf(sessionId)))) {}
    }

    /**
     * Swaps in an empty map; if the map is already empty, the flow does not emit.
     */
    public final void clearSftpHolders() {
        MutableStateFlow<Map<Integer, SftpConnectionHolder>> mutableStateFlow = sftpHolderState;
        Map<Integer, SftpConnectionHolder> current;
        do {
            current = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(current, MapsKt.emptyMap()));
    }

    /**
     * Values and keys come from separate reads, so calling getSftpHolders and then
     * getSftpHolderKeys may see two different snapshots. To get matched pairs, read
     * getStateFlow().getValue() once.
     */
    public final List<SftpConnectionHolder> getSftpHolders() {
        return CollectionsKt.toList(sftpHolderState.getValue().values());
    }

    public final List<Integer> getSftpHolderKeys() {
        return CollectionsKt.toList(sftpHolderState.getValue().keySet());
    }

    /**
     * Collectors get the current map first, then each later distinct map; equal consecutive maps
     * are conflated.
     */
    public final StateFlow<Map<Integer, SftpConnectionHolder>> getStateFlow() {
        return sftpHolderStateFlow;
    }

    public final int getSftpHolderCount() {
        return sftpHolderState.getValue().size();
    }

    public final void putResult(int index, SessionIndexHolder result) {
        Intrinsics.checkNotNullParameter(result, "result");
        SparseArray<SessionIndexHolder> lock = results;
        synchronized (lock) {
            lock.put(index, result);
        }
    }

    /**
     * Returns null when no result is stored at index.
     */
    public final SessionIndexHolder getResult(int index) {
        SparseArray<SessionIndexHolder> lock = results;
        synchronized (lock) {
            return lock.get(index, null);
        }
    }

    static {
        // Runs after instance is created, following declaration order; each field is assigned here
        // exactly once.
        holders = new SparseArray<>();
        portForwardingSessions = new SparseArray<>();
        hostChainSessions = new SparseArray<>();
        execSessions = new SparseArray<>();
        results = new SparseArray<>();
        sftpHolderState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        sftpHolderStateFlow = FlowKt.asStateFlow(sftpHolderState);
    }
}

/*
 * Gathers the crypto failures of one run into three lists, one per kind: local rows that failed to
 * decrypt, remote objects that failed to decrypt together with their severity and debug info, and
 * objects that failed to encrypt. Callers log each failure as it happens through the log methods,
 * then read the lists back through the getters. Every method synchronizes on the collector, so
 * workers on several threads may log into one shared instance. Each getter hands back a copy, so a
 * caller may iterate or keep a list while logging goes on.
 */
package com.server.auditor.ssh.client.synchronization;

import com.server.auditor.ssh.client.ui.cryptography.data.DecryptionSeverity;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteDecryptErrorDebugInfo;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteEncryptErrorDebugInfo;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the crypto failures of one run (a bulk merge, a re-encryption) for the crash reporter
 * and for the decision whether the run may go on: the local rows that did not open, the remote
 * objects that did not open (fatal or recoverable), and the objects that could not be sealed.
 */
public class CryptoErrorCollector {

    /**
     * Abstract root with no members of its own. Each kind keeps only final fields set in its
     * constructor, so an entry never changes after it is logged.
     */
    public abstract static class CryptoError {

        public static final class LocalDecryptError extends CryptoError {
            private final Avo.Entity type;
            private final long remoteId;

            public LocalDecryptError(Avo.Entity type, long remoteId) {
                this.type = type;
                this.remoteId = remoteId;
            }

            public Avo.Entity getType() {
                return type;
            }

            public long getRemoteId() {
                return remoteId;
            }
        }

        public static final class RemoteDecryptError extends CryptoError {
            private final Avo.Entity type;
            /**
             * A boxed Long here, unlike the primitive long of the local error, so this id may be
             * null.
             */
            private final Long remoteId;
            private final int version;
            /**
             * Kept so that a run can tell errors with DecryptionSeverity.Fatal apart from those
             * the object recovers from.
             */
            private final DecryptionSeverity severity;
            private final RemoteDecryptErrorDebugInfo debugInfo;

            public RemoteDecryptError(Avo.Entity type, Long remoteId, int version, DecryptionSeverity severity, RemoteDecryptErrorDebugInfo debugInfo) {
                this.type = type;
                this.remoteId = remoteId;
                this.version = version;
                this.severity = severity;
                this.debugInfo = debugInfo;
            }

            public Avo.Entity getType() {
                return type;
            }

            public Long getRemoteId() {
                return remoteId;
            }

            public int getVersion() {
                return version;
            }

            public DecryptionSeverity getSeverity() {
                return severity;
            }

            public RemoteDecryptErrorDebugInfo getDebugInfo() {
                return debugInfo;
            }
        }

        public static final class RemoteEncryptError extends CryptoError {
            private final RemoteEncryptErrorDebugInfo debugInfo;

            public RemoteEncryptError(RemoteEncryptErrorDebugInfo debugInfo) {
                this.debugInfo = debugInfo;
            }

            public RemoteEncryptErrorDebugInfo getDebugInfo() {
                return debugInfo;
            }
        }
    }

    /**
     * The lists are touched only inside synchronized methods, and their own references never leave
     * the class.
     */
    private final List<CryptoError.LocalDecryptError> localDecryptErrors = new ArrayList<>();
    private final List<CryptoError.RemoteDecryptError> remoteDecryptErrors = new ArrayList<>();
    private final List<CryptoError.RemoteEncryptError> remoteEncryptErrors = new ArrayList<>();

    /**
     * Each call appends one entry and nothing is merged, so logging the same remoteId twice yields
     * two entries.
     */
    public synchronized void logLocalDecryptError(Avo.Entity entity, long remoteId) {
        localDecryptErrors.add(new CryptoError.LocalDecryptError(entity, remoteId));
    }

    public synchronized void logRemoteDecryptError(Avo.Entity entity, Long remoteId, int version, DecryptionSeverity severity, RemoteDecryptErrorDebugInfo debugInfo) {
        remoteDecryptErrors.add(new CryptoError.RemoteDecryptError(entity, remoteId, version, severity, debugInfo));
    }

    public synchronized void logRemoteEncryptError(RemoteEncryptErrorDebugInfo debugInfo) {
        remoteEncryptErrors.add(new CryptoError.RemoteEncryptError(debugInfo));
    }

    /**
     * The copy is taken under the lock, so it is a snapshot: entries logged later do not appear in
     * it. When nothing was logged it is an empty list, not null.
     */
    public synchronized List<CryptoError.LocalDecryptError> getLocalDecryptErrors() {
        return new ArrayList<>(localDecryptErrors);
    }

    public synchronized List<CryptoError.RemoteDecryptError> getRemoteDecryptErrors() {
        return new ArrayList<>(remoteDecryptErrors);
    }

    public synchronized List<CryptoError.RemoteEncryptError> getRemoteEncryptErrors() {
        return new ArrayList<>(remoteEncryptErrors);
    }
}

package com.server.auditor.ssh.client.synchronization;

import com.server.auditor.ssh.client.ui.cryptography.data.DecryptionSeverity;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteDecryptErrorDebugInfo;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteEncryptErrorDebugInfo;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the crypto errors met while a sync runs, for the sync's report.
 */
public class CryptoErrorCollector {

    /** One field of a synced entity that failed to decrypt. */
    public static final class CryptoError {
        public final Avo.Entity entity;
        public final Long remoteId;
        public final int version;
        public final DecryptionSeverity severity;
        public final RemoteDecryptErrorDebugInfo debugInfo;

        public CryptoError(Avo.Entity entity, Long remoteId, int version, DecryptionSeverity severity, RemoteDecryptErrorDebugInfo debugInfo) {
            this.entity = entity;
            this.remoteId = remoteId;
            this.version = version;
            this.severity = severity;
            this.debugInfo = debugInfo;
        }
    }

    private final List<CryptoError> remoteDecryptErrors = new ArrayList<>();
    private final List<RemoteEncryptErrorDebugInfo> remoteEncryptErrors = new ArrayList<>();

    public synchronized void logRemoteDecryptError(Avo.Entity entity, Long remoteId, int version, DecryptionSeverity severity, RemoteDecryptErrorDebugInfo debugInfo) {
        remoteDecryptErrors.add(new CryptoError(entity, remoteId, version, severity, debugInfo));
    }

    public synchronized void logRemoteEncryptError(RemoteEncryptErrorDebugInfo debugInfo) {
        remoteEncryptErrors.add(debugInfo);
    }

    public synchronized List<CryptoError> getRemoteDecryptErrors() {
        return new ArrayList<>(remoteDecryptErrors);
    }

    public synchronized List<RemoteEncryptErrorDebugInfo> getRemoteEncryptErrors() {
        return new ArrayList<>(remoteEncryptErrors);
    }
}

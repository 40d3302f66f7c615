/*
 * Reports key-picker events to the shared analytics tracker. Each instance draws one random UUID
 * at construction and sends it with every add-key and picker-closed event, so the events of one
 * instance group as a single session, and a new instance starts a new session. Every add-key event
 * names the key picker as its location and differs only in the add option and the kind of item.
 */
package app.keyimport;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.util.UUID;

public final class KeyAddAnalytics {
    private final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
    private final String sessionId;

    public KeyAddAnalytics() {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        this.sessionId = id;
    }

    public final void trackBiometricKeyAdded() {
        this.analytics.trackAddKey(Avo.AddKeyOption.SEPKEY, this.sessionId, Avo.NewKeyLocation.KEY_PICKER, Avo.KeychainItem.BIOMETRIC_KEY);
    }

    public final void trackKeyPickerClosed() {
        this.analytics.trackKeyPickerClosed(this.sessionId);
    }

    public final void trackGenerateSshKey() {
        this.analytics.trackAddKey(Avo.AddKeyOption.GENERATE, this.sessionId, Avo.NewKeyLocation.KEY_PICKER, Avo.KeychainItem.SSH_KEY);
    }

    public final void trackImportSshCertificate() {
        this.analytics.trackAddKey(Avo.AddKeyOption.IMPORT, this.sessionId, Avo.NewKeyLocation.KEY_PICKER, Avo.KeychainItem.SSH_CERTIFICATE);
    }

    public final void trackImportSshKey() {
        this.analytics.trackAddKey(Avo.AddKeyOption.IMPORT, this.sessionId, Avo.NewKeyLocation.KEY_PICKER, Avo.KeychainItem.SSH_KEY);
    }

    public final void trackKeyPickerDisplayed() {
        // Unlike the other methods, this only sets a displayed flag on the tracker and sends no
        // session id.
        this.analytics.setKeyPickerDisplayed(true);
    }

    public final void trackPasteSshCertificate() {
        this.analytics.trackAddKey(Avo.AddKeyOption.PASTE, this.sessionId, Avo.NewKeyLocation.KEY_PICKER, Avo.KeychainItem.SSH_CERTIFICATE);
    }

    public final void trackPasteSshKey() {
        this.analytics.trackAddKey(Avo.AddKeyOption.PASTE, this.sessionId, Avo.NewKeyLocation.KEY_PICKER, Avo.KeychainItem.SSH_KEY);
    }
}

/*
 * After a connection, and only when the preference allows it, writes a new mode into the identity
 * linked to a host. The identity is found through the host's SSH config id and its identity link.
 * It is changed only if it already has a non-null mode that differs from the new one. The change
 * is saved through the API adapter. invoke ignores whether the save succeeded.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;

public final class SetPasskeyTypeForIdentityUseCase {
    private final IdentityApiAdapter identityApiAdapter;
    private final IdentityDBAdapter identityDBAdapter;
    private final boolean isPasskeyUpdateEnabled;
    private final HostsDBAdapter hostDBAdapter;
    private final SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter;

    public SetPasskeyTypeForIdentityUseCase() {
        // The mask 15 is 1 + 2 + 4 + 8, so all four adapters come from ServiceContainer.
        this(null, null, null, null, 15, null);
    }

    public SetPasskeyTypeForIdentityUseCase(IdentityApiAdapter identityApiAdapter, IdentityDBAdapter identityDBAdapter, HostsDBAdapter hostDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter) {
        Intrinsics.checkNotNullParameter(identityApiAdapter, "identityApiAdapter");
        Intrinsics.checkNotNullParameter(identityDBAdapter, "identityDBAdapter");
        Intrinsics.checkNotNullParameter(hostDBAdapter, "hostDBAdapter");
        Intrinsics.checkNotNullParameter(sshConfigIdentityDBAdapter, "sshConfigIdentityDBAdapter");
        this.identityApiAdapter = identityApiAdapter;
        this.identityDBAdapter = identityDBAdapter;
        this.hostDBAdapter = hostDBAdapter;
        this.sshConfigIdentityDBAdapter = sshConfigIdentityDBAdapter;
        // The preference is read once, here, and defaults to true when unset. Later changes to it
        // are not seen by an instance that already exists.
        this.isPasskeyUpdateEnabled = TermiusStorage.getInstance().getPreferences().getBoolean("update_passkey_after_melsalia_connection", true);
    }

    // Uses the default adapters for the arguments whose bit is set in the mask
    public SetPasskeyTypeForIdentityUseCase(IdentityApiAdapter identityApiAdapter, IdentityDBAdapter identityDBAdapter, HostsDBAdapter hostDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getIdentityApiAdapter() : identityApiAdapter, (mask & 2) != 0 ? ServiceContainer.getInstance().getIdentityDBAdapter() : identityDBAdapter, (mask & 4) != 0 ? ServiceContainer.getInstance().getHostDBAdapter() : hostDBAdapter, (mask & 8) != 0 ? ServiceContainer.getInstance().getSshConfigIdentityDBAdapter() : sshConfigIdentityDBAdapter);
    }

    /**
     * Returns null if the host, its SSH config id, or the identity link is missing.
     */
    private final IdentityDBModel findIdentityByHostId(long hostId) {
        Long identityId;
        Number number;
        HostDBModel itemByLocalId = this.hostDBAdapter.getItemByLocalId(hostId);
        if (itemByLocalId != null) {
            number = itemByLocalId.getSshConfigId();
        } else {
            number = null;
        }
        if (number != null) {
            long longValue = number.longValue();
            SshConfigIdentityDBModel findItemBySshConfigId = this.sshConfigIdentityDBAdapter.findItemBySshConfigId(longValue);
            if (findItemBySshConfigId != null) {
                // The identity id may itself be null, and that case is checked below.
                identityId = findItemBySshConfigId.getIdentityId();
            } else {
                identityId = null;
            }
            if (identityId != null) {
                return this.identityDBAdapter.getItemByLocalId(identityId.longValue());
            }
        }
        return null;
    }

    private final boolean updateIdentityMelsaLiaMode(String modeToSet, long hostId) {
        IdentityDBModel findIdentityByHostId = findIdentityByHostId(hostId);
        if (findIdentityByHostId == null) {
            return false;
        }
        // Stored null means no change; stored "a" with "a" to set means no change; stored "a" with
        // "b" to set means the mode is updated and saved.
        if (findIdentityByHostId.getMelsaLiaMode() == null || Intrinsics.areEqual(findIdentityByHostId.getMelsaLiaMode(), modeToSet)) {
            return false;
        }
        // The model is changed in memory before putItem, so if the save fails the object still
        // holds the new mode.
        findIdentityByHostId.setMelsaLiaMode(modeToSet);
        // A positive count from putItem counts as success.
        return this.identityApiAdapter.putItem(findIdentityByHostId) > 0;
    }

    public final void invoke(String modeToSet, Long hostId) {
        // Nothing happens when updates are disabled or when either argument is null.
        if (this.isPasskeyUpdateEnabled && modeToSet != null && hostId != null) {
            updateIdentityMelsaLiaMode(modeToSet, hostId.longValue());
        }
    }
}

/*
 * Decides whether the identity linked to a host uses a given mode string. The lookup runs from the
 * host record to its SSH config id, then to the SSH config identity link, then to the identity
 * record. The identity's mode is then compared with the caller's string. If any step of the chain
 * finds nothing, the lookup yields null and the check answers false. The class keeps no state of
 * its own beyond its three adapters.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;

public final class CheckMelsaLiaModeOfHostUseCase {
    private final IdentityDBAdapter identityDBAdapter;
    private final HostsDBAdapter hostDBAdapter;
    private final SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter;

    public CheckMelsaLiaModeOfHostUseCase() {
        // The mask 7 is 1 + 2 + 4, so all three adapters come from ServiceContainer; the null
        // arguments are never used.
        this(null, null, null, 7, null);
    }

    public CheckMelsaLiaModeOfHostUseCase(IdentityDBAdapter identityDBAdapter, HostsDBAdapter hostDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter) {
        // Each adapter must be non-null; a null argument fails at once with an exception naming
        // the parameter.
        Intrinsics.checkNotNullParameter(identityDBAdapter, "identityDBAdapter");
        Intrinsics.checkNotNullParameter(hostDBAdapter, "hostDBAdapter");
        Intrinsics.checkNotNullParameter(sshConfigIdentityDBAdapter, "sshConfigIdentityDBAdapter");
        this.identityDBAdapter = identityDBAdapter;
        this.hostDBAdapter = hostDBAdapter;
        this.sshConfigIdentityDBAdapter = sshConfigIdentityDBAdapter;
    }

    // Uses the default adapters for the arguments whose bit is set in the mask
    public CheckMelsaLiaModeOfHostUseCase(IdentityDBAdapter identityDBAdapter, HostsDBAdapter hostDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getIdentityDBAdapter() : identityDBAdapter, (mask & 2) != 0 ? ServiceContainer.getInstance().getHostDBAdapter() : hostDBAdapter, (mask & 4) != 0 ? ServiceContainer.getInstance().getSshConfigIdentityDBAdapter() : sshConfigIdentityDBAdapter);
    }

    /**
     * Returns null when the host is unknown, when it has no SSH config id, or when no identity
     * link exists for that config. It only returns a record when every step of the chain resolves.
     */
    private final IdentityDBModel findIdentityByHostId(long hostId) {
        Long identityId;
        HostDBModel itemByLocalId = this.hostDBAdapter.getItemByLocalId(hostId);
        if (itemByLocalId != null) {
            Number sshConfigId = itemByLocalId.getSshConfigId();
            if (sshConfigId != null) {
                long longValue = sshConfigId.longValue();
                SshConfigIdentityDBModel findItemBySshConfigId = this.sshConfigIdentityDBAdapter.findItemBySshConfigId(longValue);
                if (findItemBySshConfigId != null) {
                    // The link's identity id is boxed so a missing link and a found link can share
                    // the null check below.
                    identityId = Long.valueOf(findItemBySshConfigId.getIdentityId());
                } else {
                    identityId = null;
                }
                if (identityId != null) {
                    return this.identityDBAdapter.getItemByLocalId(identityId.longValue());
                }
            }
        }
        return null;
    }

    public final boolean invoke(long hostId, String modeToCompare) {
        String melsaLiaMode;
        Intrinsics.checkNotNullParameter(modeToCompare, "modeToCompare");
        IdentityDBModel findIdentityByHostId = findIdentityByHostId(hostId);
        if (findIdentityByHostId != null) {
            melsaLiaMode = findIdentityByHostId.getMelsaLiaMode();
        } else {
            melsaLiaMode = null;
        }
        // The comparison is null-safe, and modeToCompare is checked non-null above. So a missing
        // identity or a null mode gives false rather than an error.
        return Intrinsics.areEqual(melsaLiaMode, modeToCompare);
    }
}

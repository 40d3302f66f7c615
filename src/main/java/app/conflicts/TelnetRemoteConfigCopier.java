/*
 * Copies one telnet remote config into a target vault, then re-creates the links that pointed at
 * the original. copy() clones the config through the copy factory, assigns the target vault key
 * and shared flag, saves it, and records the original-to-copy pair in the shared CopyRegistry. It
 * then attaches an identity and points the copied host at the new config. The host link is made
 * only if the host's copy is already registered, so host copies have to run before this step for
 * the link to appear.
 */
package app.conflicts;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.util.Objects;

import app.vault.copy.CopyRegistry;
import app.vault.copy.IdentityCopier;
import database.sync.SaverFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TelnetRemoteConfigCopier extends VaultCopyDirection {
    private final app.vault.copy.TelnetRemoteConfigCopier copyFactory;
    private final TelnetRemoteConfigDBModel originalConfig;
    private final CopyRegistry copiesRegistry;
    private final VaultKeyId targetVaultKeyId;
    private final String sharingMode;

    public TelnetRemoteConfigCopier(app.vault.copy.TelnetRemoteConfigCopier telnetConfigCopyFactory, TelnetRemoteConfigDBModel originalTelnetRemoteConfig, CopyRegistry copiesRegistry, VaultKeyId targetVaultKeyId, String sharingMode) {
        this.copyFactory = telnetConfigCopyFactory;
        this.originalConfig = originalTelnetRemoteConfig;
        this.copiesRegistry = copiesRegistry;
        this.targetVaultKeyId = targetVaultKeyId;
        this.sharingMode = sharingMode;
    }

    // Default-arguments constructor: bit 0 of the mask replaces the copy factory with a new one.
    public TelnetRemoteConfigCopier(app.vault.copy.TelnetRemoteConfigCopier telnetConfigCopyFactory, TelnetRemoteConfigDBModel originalTelnetRemoteConfig, CopyRegistry copiesRegistry, VaultKeyId targetVaultKeyId, String sharingMode, int mask, DefaultConstructorMarker marker) {
        // When the mask bit is clear, the caller's factory is kept as passed.
        this((mask & 1) != 0 ? new app.vault.copy.TelnetRemoteConfigCopier() : telnetConfigCopyFactory, originalTelnetRemoteConfig, copiesRegistry, targetVaultKeyId, sharingMode);
    }

    private final IdentityDBModel findIdentity() {
        // The identity is reached through a link row keyed by the original config's id; no link
        // row, or a link to a missing identity, yields null.
        TelnetConfigIdentityDBModel identityLink = getQuery().findTelnetConfigIdentityByTelnetConfigId(this.originalConfig.getIdInDatabase());
        if (identityLink != null) {
            return getQuery().getIdentityByLocalId(identityLink.getIdentityId());
        }
        return null;
    }

    private final void copyIdentity(long telnetConfigId) {
        String mode = this.sharingMode;
        // An identity is carried over only in "no_credentials_sharing" mode; any other mode, or no
        // linked identity, leaves the copied config without one.
        if (Objects.equals("no_credentials_sharing", mode)) {
            IdentityDBModel identity = findIdentity();
            if (identity != null) {
                // A visible identity is linked as is; a hidden one is cloned first.
                if (identity.isVisible()) {
                    // The new link row references the existing identity id, so the copy shares the
                    // same identity as the original.
                    TelnetConfigIdentityDBModel identityLink = new TelnetConfigIdentityDBModel(telnetConfigId, identity.getIdInDatabase());
                    identityLink.setIdInDatabase(SaverFactory.Companion.save(identityLink));
                    return;
                }
                // The hidden identity is cloned and keeps its own vault key and shared flag rather
                // than the target's. The clone is saved first so its id exists before the link row
                // that references it is built.
                IdentityDBModel cloneIdentity = new IdentityCopier().cloneIdentity(identity, false);
                cloneIdentity.setVaultKeyId(identity.getVaultKeyId());
                cloneIdentity.setShared(identity.isShared());
                SaverFactory.Companion companion = SaverFactory.Companion;
                cloneIdentity.setIdInDatabase(companion.save(cloneIdentity));
                TelnetConfigIdentityDBModel cloneLink = new TelnetConfigIdentityDBModel(telnetConfigId, cloneIdentity.getIdInDatabase());
                cloneLink.setIdInDatabase(companion.save(cloneLink));
            }
        }
    }

    private final void linkHostToTelnetConfig(long telnetConfigId) {
        // The host is found by the original config's id; a config with no host leaves nothing to
        // link.
        SyncableModel host = getQuery().getHostByTelnetConfigId(this.originalConfig.getIdInDatabase());
        if (host == null) {
            return;
        }
        // The copy is looked up under HostWithTagsModel, so it is found only if the host was
        // registered under that class.
        Long findCopy = this.copiesRegistry.findCopy(Long.valueOf(host.getIdInDatabase()), HostWithTagsModel.class);
        if (findCopy == null) {
            return;
        }
        HostDBModel hostCopy = getQuery().getHostByLocalId(Long.valueOf(findCopy.longValue()));
        if (hostCopy != null) {
            // The copied host is re-pointed at the new config id and saved again; the original
            // host is left untouched.
            hostCopy.setTelnetConfigId(Long.valueOf(telnetConfigId));
            SaverFactory.Companion.save(hostCopy);
        }
    }

    public void copy() {
        SyncableModel copyTelnetRemoteConfig = this.copyFactory.copyTelnetRemoteConfig(this.originalConfig);
        copyTelnetRemoteConfig.setVaultKeyId(this.targetVaultKeyId);
        // A personal target vault gives shared = false; any other target gives shared = true.
        copyTelnetRemoteConfig.setShared(!VaultKeyUtils.isPersonal(this.targetVaultKeyId));
        SaverFactory.Companion.save(copyTelnetRemoteConfig);
        // Registering the pair lets other copy steps using the same registry find this config's
        // copy.
        this.copiesRegistry.register(this.originalConfig, copyTelnetRemoteConfig);
        // Both linking steps take the copy's id as read right after saving and registering.
        copyIdentity(copyTelnetRemoteConfig.getIdInDatabase());
        linkHostToTelnetConfig(copyTelnetRemoteConfig.getIdInDatabase());
    }
}

/*
 * Copies an SSH remote config into a target vault and rewires what depends on it. copy() clones
 * the config with the copier, sets the target vault key and a shared flag that is the inverse of
 * whether that key is personal, saves it, and records the original-to-copy pair in the copy
 * registry. It then links an identity to the copy when credentials are not shared, and points the
 * registered copy of the original's host at the new config. The host step only has an effect if
 * the host copy was registered in the registry before copy() runs, so the order of copies across
 * entities matters.
 */
package app.conflicts;

import app.vault.copy.CopyRegistry;
import app.vault.copy.IdentityCopier;
import app.vault.copy.SshRemoteConfigCopier;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;

public final class SshConfigVaultCopy extends VaultCopyDirection {
   private final SshRemoteConfigCopier sshConfigCopyFactory;
   private final SshRemoteConfigDBModel originalSshRemoteConfig;
   private final CopyRegistry copiesRegistry;
   private final VaultKeyId targetVaultKeyId;
   private final String sharingMode;

   public SshConfigVaultCopy(
      SshRemoteConfigCopier sshConfigCopyFactory,
      SshRemoteConfigDBModel originalSshRemoteConfig,
      CopyRegistry copiesRegistry,
      VaultKeyId targetVaultKeyId,
      String sharingMode) {
      Intrinsics.checkNotNullParameter(sshConfigCopyFactory, "sshConfigCopyFactory");
      Intrinsics.checkNotNullParameter(originalSshRemoteConfig, "originalSshRemoteConfig");
      Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
      Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
      this.sshConfigCopyFactory = sshConfigCopyFactory;
      this.originalSshRemoteConfig = originalSshRemoteConfig;
      this.copiesRegistry = copiesRegistry;
      this.targetVaultKeyId = targetVaultKeyId;
      this.sharingMode = sharingMode;
   }

   // Uses a default copy factory when bit 0 of the mask is set.
   public SshConfigVaultCopy(
      SshRemoteConfigCopier sshConfigCopyFactory,
      SshRemoteConfigDBModel originalSshRemoteConfig,
      CopyRegistry copiesRegistry,
      VaultKeyId targetVaultKeyId,
      String sharingMode,
      int defaultsMask,
      DefaultConstructorMarker marker
   ) {
      // Only bit 0 of the mask is read, so a mask of 1 discards the passed copier and the other
      // arguments go through unchanged.
      this((((defaultsMask & 1) != 0) ? new SshRemoteConfigCopier(null, null, 3, null) : sshConfigCopyFactory), originalSshRemoteConfig, copiesRegistry, targetVaultKeyId, sharingMode);
   }

   private final IdentityDBModel findIdentity() {
      // The config-to-identity link row is looked up by the original config's local id; with no
      // link the result is null and no identity query runs.
      SshConfigIdentityDBModel configIdentity = getQuery().findSshConfigIdentityBySshConfigId(this.originalSshRemoteConfig.getIdInDatabase());
      Object result;
      if (configIdentity == null) {
         result = null;
      } else {
         IdentityDBModel found = getQuery().getIdentityByLocalId(configIdentity.getIdentityId());
         result = found;
      }

      return (IdentityDBModel)result;
   }

   // Only applies when credentials are not shared; hidden identities are copied before linking.
   private final void copyIdentity(long sshConfigId) {
      if (Intrinsics.areEqual("no_credentials_sharing", this.sharingMode)) {
         IdentityDBModel origin = this.findIdentity();
         if (origin != null) {
            // A visible identity is not duplicated: the new link points the copied config at the
            // same identity row.
            if (origin.isVisible()) {
               SshConfigIdentityDBModel newLink = new SshConfigIdentityDBModel(sshConfigId, origin.getIdInDatabase());
               // The id returned by save is written back onto the link model.
               newLink.setIdInDatabase(SaverFactory.Companion.save(newLink));
            } else {
               // A hidden identity is cloned instead, and the clone keeps the origin's vault key
               // and shared flag rather than the target vault's.
               SyncableModel copy = IdentityCopier.cloneIdentity$default(new IdentityCopier(null, null, false, 7, null), origin, false, 2, (Object)null);
               copy.setVaultKeyId(origin.getVaultKeyId());
               copy.setShared(origin.isShared());
               // The saved id must be set before the link is built, since the link on the next
               // line takes copy.getIdInDatabase().
               copy.setIdInDatabase(SaverFactory.Companion.save(copy));
               SshConfigIdentityDBModel newLink = new SshConfigIdentityDBModel(sshConfigId, copy.getIdInDatabase());
               newLink.setIdInDatabase(SaverFactory.Companion.save(newLink));
            }
         }
      }

   }

   private final void relinkHost(long sshConfigId) {
      SyncableModel originalHost = getQuery().getHostBySshConfigId(this.originalSshRemoteConfig.getIdInDatabase());
      if (originalHost != null) {
         // The registry is keyed by model class, so host copies are found under HostWithTagsModel;
         // null means the host has no registered copy and nothing changes.
         Long targetHostId = this.copiesRegistry.findCopy(originalHost.getIdInDatabase(), HostWithTagsModel.class);
         if (targetHostId != null) {
            HostDBModel hostCopy = getQuery().getHostByLocalId(targetHostId);
            // A registered copy id whose row cannot be loaded ends the method without saving.
            if (hostCopy == null) {
               return;
            }

            hostCopy.setSshConfigId(sshConfigId);
            SaverFactory.Companion.save(hostCopy);
         }
      }

   }

   public void copy() {
      SyncableModel copiedConfig = this.sshConfigCopyFactory.copyStandalone(this.originalSshRemoteConfig);
      copiedConfig.setVaultKeyId(this.targetVaultKeyId);
      // Shared is the inverse of personal: a personal target vault gives shared = false, any other
      // gives true.
      copiedConfig.setShared(!VaultKeyUtils.isPersonal(this.targetVaultKeyId));
      SaverFactory.Companion.save(copiedConfig);
      // Registering the pair lets findCopy map the original config's id to this copy.
      this.copiesRegistry.register(this.originalSshRemoteConfig, copiedConfig);
      this.copyIdentity(copiedConfig.getIdInDatabase());
      this.relinkHost(copiedConfig.getIdInDatabase());
   }
}

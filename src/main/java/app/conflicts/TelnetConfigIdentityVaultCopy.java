/*
 * Copies a telnet config-to-identity link into a target vault when moving from the personal vault
 * to a shared one. copy() checks the direction, then confirms that a link with the entity's local
 * id is still in the graph; only then does copyTelnetIdentity convert it into a shared link model,
 * set its vault key and shared flag, and swap its config and identity ids for registered copies
 * where they exist. After saving, the original link is removed unless its telnet config was
 * copied.
 */
package app.conflicts;

import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import app.vault.copy.TelnetConfigIdentityCopier;
import kotlin.jvm.internal.Intrinsics;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.RemoverFactory;
import database.sync.SaverFactory;

import java.util.Iterator;

public final class TelnetConfigIdentityVaultCopy extends VaultCopyDirection {
   private final TelnetConfigIdentityDBModel entityToCopy;
   private final EntityGraph graph;
   private final VaultKeyId targetVaultKeyId;
   private final CopyRegistry copiesRegistry;

   public TelnetConfigIdentityVaultCopy(
      TelnetConfigIdentityDBModel entityToCopy,
      EntityGraph graph,
      VaultKeyId targetVaultKeyId,
      CopyRegistry copiesRegistry) {
      Intrinsics.checkNotNullParameter(entityToCopy, "entityToCopy");
      Intrinsics.checkNotNullParameter(graph, "graph");
      Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
      Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
      this.entityToCopy = entityToCopy;
      this.graph = graph;
      this.targetVaultKeyId = targetVaultKeyId;
      this.copiesRegistry = copiesRegistry;
   }

   // Saves a shared copy of the link, pointing at copied config and identity where they exist.
   private final void copyTelnetIdentity(TelnetConfigIdentityDBModel entity, VaultKeyId currentKeyId) {
      TelnetConfigIdentityCopier copier = new TelnetConfigIdentityCopier();
      // The converter may return null; then nothing is saved and the original link is not removed.
      SharedTelnetConfigIdentityDBModel copiedLink = copier.toSharedTelnetConfigIdentity(entity, currentKeyId);
      if (copiedLink != null) {
         copiedLink.setVaultKeyId(currentKeyId);
         copiedLink.setShared(!VaultKeyUtils.isPersonal(currentKeyId));
         // Ids fall back to the originals: if config 7 was copied as 12 the link points at 12, and
         // an identity 3 with no copy stays 3.
         copiedLink.setTelnetConfigId(this.mapTelnetConfigId(entity.getTelnetConfigId()));
         copiedLink.setIdentityId(this.mapIdentityId(entity.getIdentityId()));
         SaverFactory.Companion.save(copiedLink);
         TelnetRemoteConfigDBModel telnetConfig = getQuery().getTelnetConfigByLocalId(entity.getTelnetConfigId());
         // The original link is removed only when its telnet config has no copy; if the config was
         // copied, the original link stays.
         if (!VaultCopyDirection.Companion.isModelCopied(telnetConfig, this.copiesRegistry)) {
            RemoverFactory.Companion.remove(entity);
         }
      }

   }

   private final long mapIdentityId(long originalId) {
      // Lookups are keyed by model class, so identity and telnet config ids are mapped separately
      // even when the numbers match.
      Number id = (Number)this.copiesRegistry.findCopy(originalId, IdentityDBModel.class);
      return id != null ? id.longValue() : originalId;
   }

   private final long mapTelnetConfigId(long originalId) {
      Number id = (Number)this.copiesRegistry.findCopy(originalId, TelnetRemoteConfigDBModel.class);
      return id != null ? id.longValue() : originalId;
   }

   public void copy() {
      VaultKeyId entityKeyId = this.entityToCopy.getVaultKeyId();
      Intrinsics.checkNotNullExpressionValue(entityKeyId, "<get-vaultKeyId>(...)");
      // The copy runs only for a move from the personal vault to a shared one, and the link is still
      // present in the graph.
      if (this.isFromPersonalToShared(entityKeyId, this.targetVaultKeyId)) {
         // Linear search of the graph's links; found stays null when no link matches.
         Iterator iterator = this.graph.getTelnetConfigIdentities().iterator();

         Object found;
         while(true) {
            if (iterator.hasNext()) {
               Object candidate = iterator.next();
               TelnetConfigIdentityDBModel link = (TelnetConfigIdentityDBModel)candidate;
               // Links are matched by local database id, not by object identity.
               if (link.getIdInDatabase() != this.entityToCopy.getIdInDatabase()) {
                  continue;
               }

               found = candidate;
               break;
            }

            found = null;
            break;
         }

         TelnetConfigIdentityDBModel validLink = (TelnetConfigIdentityDBModel)found;
         if (validLink != null) {
            this.copyTelnetIdentity(this.entityToCopy, this.targetVaultKeyId);
         }
      }

   }
}

/*
 * Copies an SSH key into a target vault and repoints identities at the copy. copy() duplicates the
 * key, sets the target vault key and a shared flag that is true unless that key is personal, saves
 * it and writes the returned id back, then relinkIdentities walks the graph's identities. For an
 * identity that has a registered copy, the copied identity row is updated; otherwise the graph's
 * identity itself is updated. In both branches only identities whose key id equals the original
 * key's id are changed and saved.
 */
package app.conflicts;

import app.sharing.graph.EntityGraph;
import app.vault.copy.CopyRegistry;
import app.vault.copy.SshKeyCopier;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;

import java.util.Iterator;

public final class SshKeyVaultCopy extends VaultCopyDirection {
   private final SshKeyCopier sshKeyCopyFactory;
   private final SshKeyDBModel originalKey;
   private final EntityGraph graph;
   private final VaultKeyId targetVaultKeyId;
   private final CopyRegistry copiesRegistry;

   public SshKeyVaultCopy(
      SshKeyCopier sshKeyCopyFactory,
      SshKeyDBModel originalKey,
      EntityGraph graph,
      VaultKeyId targetVaultKeyId,
      CopyRegistry copiesRegistry) {
      Intrinsics.checkNotNullParameter(sshKeyCopyFactory, "sshKeyCopyFactory");
      Intrinsics.checkNotNullParameter(originalKey, "originalKey");
      Intrinsics.checkNotNullParameter(graph, "graph");
      Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
      Intrinsics.checkNotNullParameter(copiesRegistry, "copiesRegistry");
      this.sshKeyCopyFactory = sshKeyCopyFactory;
      this.originalKey = originalKey;
      this.graph = graph;
      this.targetVaultKeyId = targetVaultKeyId;
      this.copiesRegistry = copiesRegistry;
   }

   // Uses a default copy factory when bit 0 of the mask is set.
   public SshKeyVaultCopy(
      SshKeyCopier sshKeyCopyFactory,
      SshKeyDBModel originalKey,
      EntityGraph graph,
      VaultKeyId targetVaultKeyId,
      CopyRegistry copiesRegistry,
      int defaultsMask,
      DefaultConstructorMarker marker
   ) {
      this((((defaultsMask & 1) != 0) ? new SshKeyCopier(null, 1, null) : sshKeyCopyFactory), originalKey, graph, targetVaultKeyId, copiesRegistry);
   }

   private final boolean isCopiedIdentity(IdentityDBModel original) {
      // True when the registry holds a copy id for this identity under the IdentityDBModel class.
      Number id = (Number)this.copiesRegistry.findCopy(original.getIdInDatabase(), IdentityDBModel.class);
      return id != null;
   }

   // Points identities that used the original key at the copied key.
   private final void relinkIdentities(SshKeyDBModel copiedKey) {
      Iterator iterator = this.graph.getIdentities().iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

      while(true) {
         while(iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            IdentityDBModel identity = (IdentityDBModel)next;
            if (this.isCopiedIdentity(identity)) {
               // The same registry lookup is repeated to get the copy's id; the null check still
               // guards it.
               Number targetIdentityId = (Number)this.copiesRegistry.findCopy(identity.getIdInDatabase(), IdentityDBModel.class);
               if (targetIdentityId != null) {
                  long copyId = targetIdentityId.longValue();
                  IdentityDBModel identityCopy = getQuery().getIdentityByLocalId(copyId);
                  // If the registered copy row cannot be loaded, the identity is skipped.
                  if (identityCopy != null) {
                     Long linkedKeyId = identityCopy.getSshKeyId();
                     long originalKeyId = this.originalKey.getIdInDatabase();
                     // The null check has to come first: the comparison below unboxes the Long,
                     // and a null key id would throw NullPointerException.
                     if (linkedKeyId == null) {
                        continue;
                     }

                     // Example: copy linked to key 5 and original key 5 gives a match and the copy
                     // is relinked; linked to key 6 it is left alone.
                     if (linkedKeyId != originalKeyId) {
                        continue;
                     }

                     identityCopy.setSshKeyId(copiedKey.getIdInDatabase());
                     SaverFactory.Companion.save(identityCopy);
                  }
               }
            } else {
               Long linkedKeyId = identity.getSshKeyId();
               long originalKeyId = this.originalKey.getIdInDatabase();
               if (linkedKeyId == null) {
                  continue;
               }

               if (linkedKeyId != originalKeyId) {
                  continue;
               }

               // An identity with no registered copy is changed in place, so it then references
               // the copied key.
               identity.setSshKeyId(copiedKey.getIdInDatabase());
               SaverFactory.Companion.save(identity);
            }
         }

         return;
      }
   }

   public void copy() {
      SshKeyDBModel copiedKey = SshKeyCopier.duplicateKey$default(this.sshKeyCopyFactory, this.originalKey, false, 2, (Object)null);
      copiedKey.setVaultKeyId(this.targetVaultKeyId);
      copiedKey.setShared(!VaultKeyUtils.isPersonal(this.targetVaultKeyId));
      // The saved id is written back before relinking, because relinkIdentities uses
      // copiedKey.getIdInDatabase() as the new key id.
      long savedKeyId = SaverFactory.Companion.save(copiedKey);
      copiedKey.setIdInDatabase(savedKeyId);
      this.relinkIdentities(copiedKey);
   }
}

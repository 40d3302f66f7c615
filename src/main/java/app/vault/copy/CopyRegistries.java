/*
 * Maps vault keys to copy registries. Local vaults get the default registry, and any other vault
 * key gets an entry in a static map. getRegistry fills that map lazily through createRegistry the
 * first time a key is seen.
 */
package app.vault.copy;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class CopyRegistries {
    public static final CopyRegistries.RegistryProvider companion = new CopyRegistries.RegistryProvider(null);
    private static final HashMap registries = new HashMap();
    private static final CopyRegistry defaultRegistry = CopyRegistry.instance;

    public static final CopyRegistry getDefaultRegistry() {
        return defaultRegistry;
    }

    public static final HashMap getRegistries() {
        return registries;
    }

    public static final class RegistryProvider {
        public RegistryProvider(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private RegistryProvider() {
        }

        private final CopyRegistry createRegistry(VaultKeyId targetVaultKeyId) {
            // Each entry stored here is the single shared CopyRegistry instance, so every vault
            // key and the default resolve to the same object.
            CopyRegistry newRegistry = CopyRegistry.instance;
            CopyRegistries.getRegistries().put(targetVaultKeyId, newRegistry);
            return newRegistry;
        }

        public final CopyRegistry getRegistry(VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            if (VaultKeyUtils.isLocalVault(targetVaultKeyId)) {
                return CopyRegistries.getDefaultRegistry();
            } else {
                CopyRegistry registry = (CopyRegistry)CopyRegistries.getRegistries().get(targetVaultKeyId);
                // Finding an earlier entry relies on the equals and hashCode of VaultKeyId, as
                // HashMap does.
                return registry == null ? this.createRegistry(targetVaultKeyId) : registry;
            }
        }
    }
}

/*
 * Builds the list of key items a host screen can offer and hands it to the callback. loadKeyItems
 * puts an optional multi-key item first, then every visible identity, and then filters them by
 * sharing mode and vault. getVaultKeyIdForHost works out which vault the host belongs to, falling
 * back to the default vault. The repositories, storage and callback are fixed at construction and
 * are only read afterwards.
 */
package app.host;

import app.di.ServiceContainer;

import app.sync.IdentityMapper;
import app.sync.MultiKeyRepository;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;

import keychain.KeyItemsAdapter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

public final class IdentityListLoader {
    private final IdentitiesCallback callback;
    private final IdentityMapper identityDBRepository;
    private final MultiKeyRepository multiKeyDBRepository;
    private final TermiusStorage termiusStorage;

    public IdentityListLoader(final IdentityMapper identityDBRepository, final MultiKeyRepository multiKeyDBRepository, final TermiusStorage termiusStorage, final IdentitiesCallback callback) {
        Intrinsics.checkNotNullParameter(identityDBRepository, "identityDBRepository");
        Intrinsics.checkNotNullParameter(multiKeyDBRepository, "multiKeyDBRepository");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.identityDBRepository = identityDBRepository;
        this.multiKeyDBRepository = multiKeyDBRepository;
        this.termiusStorage = termiusStorage;
        this.callback = callback;
    }

    /**
     * Looks up the host by local id to find its vault. A null id, a host that is not found, or a
     * host without a vault key all yield the default vault id, so the caller never gets null.
     */
    private final VaultKeyId getVaultKeyIdForHost(Long hostId) {
        if (hostId == null) {
            return VaultKeyId.Companion.getDefault();
        }

        final HostDBModel host = ServiceContainer.getInstance().getHostsDBAdapter().getItemByLocalId(hostId.longValue());
        final VaultKeyId vaultKeyId = host != null ? host.getVaultKeyId() : null;
        if (vaultKeyId == null) {
           return VaultKeyId.Companion.getDefault();
        }

        return vaultKeyId;
    }

    /**
     * Runs straight through without suspending: the continuation is not touched, and Unit.INSTANCE
     * is returned only after the callback has received the filtered list.
     */
    public final Object loadKeyItems(final String sharingMode, final Long hostId, final Continuation<? super Unit> continuation) {
        final Iterable identityList = identityDBRepository.getVisibleIdentities();

        List items = new ArrayList();
        final MultiKeyDBModel masterKey = multiKeyDBRepository.getFirstNotDeletedItem();

        if (masterKey != null) {
            final byte[] masterKeyBytes = termiusStorage.getMultiKeyPassphrase();
            // A missing passphrase becomes an empty string rather than null; otherwise the stored
            // bytes are read as UTF-8.
            final String string = (masterKeyBytes == null) ? "" : new String(masterKeyBytes, Charsets.UTF_8);
            final KeyItemsAdapter.ListItem masterKeyItem = new KeyItemsAdapter.ListItem(SshMultiKeyItem.Companion.create(masterKey, string));

            items.add(masterKeyItem);
        }

        // Convert identities
        Collection identityItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(identityList, 10));

        // Identities keep repository order and are appended after the multi-key item, so the
        // master key, when present, always comes first.
        for (Object identity : identityList) {
            identityItems.add(new KeyItemsAdapter.ListItem((Identity) identity));
        }

        items.addAll(identityItems);

        // Resolved once before the loop; every identity is compared against this vault.
        VaultKeyId vaultKeyId = getVaultKeyIdForHost(hostId);
        ArrayList filteredItems = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            KeyItemsAdapter.ListItem item = (KeyItemsAdapter.ListItem) element;

            Identity identity = item.identity;
            // Breaking out of this block adds the item, while continue skips it. In
            // "no_credentials_sharing" mode an identity is kept only if its vault is the default
            // one. In any other mode it is kept only if its vault key equals the host's. Example:
            // for a host in vault V and another mode, an identity in V is kept and one in the
            // default vault is dropped, unless V is the default. In no-sharing mode it is the
            // reverse.
            label132: {

                if (identity != null) {
                    if (Intrinsics.areEqual(sharingMode, "no_credentials_sharing")) {
                        if (VaultKeyUtils.isDefault(identity.getVaultKeyId())) {
                            break label132;
                        }
                    }
                    if (Intrinsics.areEqual(sharingMode, "no_credentials_sharing") || !Intrinsics.areEqual(identity.getVaultKeyId(), vaultKeyId)) {
                        continue;
                    }
                } else if (item.multiKey == null) {
                    continue;
                }
            }

            filteredItems.add(element);
        }
        callback.onItemsLoaded(filteredItems);

        return Unit.INSTANCE;
    }

    public interface IdentitiesCallback {
        void onItemsLoaded(List items);
    }
}

/*
 * Creates, updates and deletes proxies along with the identity attached to each one. createProxy
 * posts a new proxy model, saving a new identity through IdentityStore first when needed.
 * updateProxy loads the stored model, copies each changed field onto it and reconciles the
 * identity, then puts the model once if anything changed. deleteProxy removes an attached identity
 * that is not visible before deleting the proxy. Comparison and assignment both go through
 * updateIfChanged, which runs a setter and reports whether the value differed.
 */
package app.sync4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public abstract class ProxyStore {

    /**
     * Taken from ServiceContainer.getInstance() when the class is loaded. Each action falls back
     * to it while currentDatabase is null.
     */
    private static final ServiceContainer defaultDatabase = ServiceContainer.getInstance();

    private static ServiceContainer currentDatabase;


    public static final ServiceContainer getDefaultDatabase() {
        return defaultDatabase;
    }

    public static final ServiceContainer getCurrentDatabase() {
        return currentDatabase;
    }


    /**
     * The single shared instance that callers use for proxy operations.
     */
    public static final ProxyStore.ProxyActions actions = new ProxyActions((DefaultConstructorMarker) null);

    public static final class ProxyActions {

        /**
         * vaultKeyId must be non-null. A null proxy returns null, and a proxy with a positive id
         * returns that id without any write. Otherwise a model is built from the type's enum name,
         * host and port, tagged with the vault key, and posted. The posted id is returned.
         */
        public final Long createProxy(Proxy proxy, VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            ServiceContainer currentDatabase = getCurrentDatabase();
            if (currentDatabase == null) {
                currentDatabase = getDefaultDatabase();
            }
            if (proxy != null) {
                if (proxy.getId() > 0L) {
                    return proxy.getId();
                } else {
                    ProxyDBModel model = new ProxyDBModel(proxy.getType().name(), proxy.getHost(), proxy.getPort());
                    model.setVaultKeyId(vaultKeyId);
                    Identity identity = proxy.getIdentity();
                    if (identity != null) {
                        Long identityId;
                        // A stored identity is linked by its id. A new one is stamped with the
                        // proxy's vault key before saving, so both end up in the same vault.
                        if (identity.getId() > 0L) {
                            identityId = identity.getId();
                        } else {
                            identity.setVaultKeyId(vaultKeyId);
                            identityId = IdentityStore.actions.saveIdentity(identity);
                        }
                        model.setIdentityId(identityId);
                    }

                    return (Long) currentDatabase.getProxyApiAdapter().postItem(model);
                }
            } else {
                return null;
            }
        }

        /**
         * Looks up the proxy by local id. Before the proxy is deleted, any attached identity that
         * exists and is not visible is deleted with it.
         */
        public final void deleteProxy(long proxyId) {
            ServiceContainer currentDatabase = getCurrentDatabase();
            if (currentDatabase == null) {
                currentDatabase = getDefaultDatabase();
            }
            ProxyDBModel proxyDBModel = currentDatabase.getProxyDBAdapter().getItemByLocalId(proxyId);
            if (proxyDBModel != null) {
                Number identityId = proxyDBModel.getIdentityId();
                // Only a positive identity id is looked up.
                if (identityId != null && identityId.longValue() > 0L) {
                    IdentityDBAdapter identityAdapter = currentDatabase.getIdentityDBAdapter();
                    identityId = proxyDBModel.getIdentityId();
                    Intrinsics.checkNotNullExpressionValue(identityId, "getIdentityId(...)");
                    IdentityDBModel identityModel = identityAdapter.getItemByLocalId(identityId.longValue());
                    if (identityModel != null && !identityModel.isVisible()) {
                        // deleteIdentity also nulls this proxy's identity id and puts it, through
                        // clearIdentityFromProxies, before the proxy itself is removed.
                        IdentityStore.actions.deleteIdentity(proxyDBModel.getIdentityId());
                    }
                }
            }

            currentDatabase.getProxyApiAdapter().deleteItem(proxyDBModel);
        }

        /**
         * Returns the proxy's own id, even when nothing was written. It returns null only when the
         * id is positive but no stored row exists. An id of 0 or less returns that id without
         * touching the database.
         */
        public final Long updateProxy(Proxy proxy, VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(proxy, "proxy");
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            ServiceContainer currentDatabase = getCurrentDatabase();
            if (currentDatabase == null) {
                currentDatabase = getDefaultDatabase();
            }
            long proxyId = proxy.getId();
            if (proxyId > 0L) {
                ProxyDBModel existingModel = currentDatabase.getProxyDBAdapter().getItemByLocalId(proxyId);
                if (existingModel == null) {
                    return null;
                }
                boolean hasChanged = hasProxyChanged(proxy, existingModel, vaultKeyId);
                // non-short-circuit so the identity is always updated as well
                if (hasChanged | updateProxyIdentity(currentDatabase, proxy, existingModel, vaultKeyId)) {
                    // A single put covers changes to both the proxy fields and the identity link.
                    currentDatabase.getProxyApiAdapter().putItem(existingModel);
                }
            }

            return proxyId;
        }

        /**
         * An incoming identity is saved or linked; without one, any existing link is cleared.
         */
        private final boolean updateProxyIdentity(ServiceContainer database, Proxy proxy, ProxyDBModel proxyModel, VaultKeyId vaultKeyId) {
            Identity identity = proxy.getIdentity();
            return identity != null ? this.saveProxyIdentity(database, identity, proxyModel, vaultKeyId) : this.clearMissingIdentity(proxyModel);
        }

        /**
         * Resolves its own container instead of taking one as a parameter. When the proxy is
         * linked to an identity, a hidden identity is deleted, the link is set to null and the
         * method returns true. An unlinked proxy returns false and is left unchanged.
         */
        private final boolean clearMissingIdentity(ProxyDBModel proxyModel) {
            ServiceContainer currentDatabase = getCurrentDatabase();
            if (currentDatabase == null) {
                currentDatabase = getDefaultDatabase();
            }
            if (proxyModel.getIdentityId() != null) {
                long localIdentityId = proxyModel.getIdentityId();
                IdentityDBModel localIdentity = currentDatabase.getIdentityDBAdapter().getItemByLocalId(localIdentityId);
                if (localIdentity != null && !localIdentity.isVisible()) {
                    IdentityStore.actions.deleteIdentity(localIdentityId);
                }
                proxyModel.setIdentityId((Long) null);
                return true;
            } else {
                return false;
            }
        }

        /**
         * If the linked id still has a stored row, the work is handed to applyIdentityToProxy. A
         * linked id with no row is unlinked and returns true. With no link, the incoming identity
         * gets the vault key, is saved and linked, and the method returns true.
         */
        private final boolean saveProxyIdentity(ServiceContainer database, Identity identity, ProxyDBModel proxyModel, VaultKeyId vaultKeyId) {
            if (proxyModel.getIdentityId() != null) {
                long localIdentityId = proxyModel.getIdentityId();
                IdentityDBModel localIdentity = database.getIdentityDBAdapter().getItemByLocalId(localIdentityId);
                if (localIdentity != null) {
                    return this.applyIdentityToProxy(database, localIdentity, identity, proxyModel, vaultKeyId);
                }
                proxyModel.setIdentityId((Long) null);
                return true;
            } else {
                identity.setVaultKeyId(vaultKeyId);
                // saveIdentity returns the existing id for an identity that is already stored, so
                // that identity is only linked, not copied.
                proxyModel.setIdentityId(IdentityStore.actions.saveIdentity(identity));
                return true;
            }
        }

        /**
         * There are three cases. If the stored identity is visible, the proxy links whatever
         * saveIdentity returns for the incoming one. If the stored identity is hidden but the
         * incoming one is visible, the hidden one is deleted and the incoming id is linked
         * directly. If both are hidden, the fields are copied into the stored identity, which is
         * put only when something changed.
         */
        private final boolean applyIdentityToProxy(ServiceContainer database, IdentityDBModel identityModel, Identity identity, ProxyDBModel proxyModel, VaultKeyId vaultKeyId) {
            if (identityModel.isVisible()) {
                proxyModel.setIdentityId(IdentityStore.actions.saveIdentity(identity));
                return true;
            } else if (identity.isVisible()) {
                database.getIdentityApiAdapter().deleteItem(identityModel);
                proxyModel.setIdentityId(identity.getId());
                return true;
            } else {
                boolean hasIdentityChanged = this.hasIdentityChanged(identity, identityModel, vaultKeyId);
                if (hasIdentityChanged) {
                    database.getIdentityApiAdapter().putItem(identityModel);
                }

                // A true result here also makes updateProxy put the proxy, even when no proxy
                // field changed.
                return hasIdentityChanged;
            }
        }

        /**
         * Compares username, password and vault key against the stored identity. Each setter runs
         * while the list is being built. For example, a new username with the same password and
         * key gives [true, false, false]; only the username is set, and the result is true.
         */
        private final boolean hasIdentityChanged(Identity identity, IdentityDBModel identityModel, VaultKeyId vaultKeyId) {
            // every field is compared and updated before the results are checked
            List<Boolean> results = CollectionsKt.listOf(new Boolean[]{updateIfChanged(identityModel.getUsername(), identity.getUsername(), (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    identityModel.setUsername((String) it);
                    return Unit.INSTANCE;
                }
            })), updateIfChanged(identityModel.getPassword(), identity.getPassword(), (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    identityModel.setPassword((String) it);
                    return Unit.INSTANCE;
                }
            })), updateIfChanged(identityModel.getVaultKeyId(), vaultKeyId, (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    identityModel.setVaultKeyId((VaultKeyId) it);
                    return Unit.INSTANCE;
                }
            }))});

            if (results != null && results.isEmpty()) {
                return false;
            } else {
                // The search stops at the first true. Every setter has already run, so stopping
                // early skips no updates.
                Iterator<Boolean> iterator = results.iterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    if (iterator.next()) {
                        found = true;
                        break;
                    }
                }

                return found;
            }
        }

        /**
         * Compares five fields: type as its enum name, host, port, a shared flag and the vault
         * key. The shared flag is true exactly when the vault key is not local. Moving a proxy
         * from the local vault to another vault therefore changes both the shared flag and the
         * key, and the result is true.
         */
        private final boolean hasProxyChanged(Proxy proxy, ProxyDBModel proxyModel, VaultKeyId vaultKeyId) {
            // every field is compared and updated before the results are checked
            List<Boolean> results = CollectionsKt.listOf(new Boolean[]{updateIfChanged(proxyModel.getType(), proxy.getType().name(), (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    proxyModel.setType((String) it);
                    return Unit.INSTANCE;
                }
            })), updateIfChanged(proxyModel.getHost(), proxy.getHost(), (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    proxyModel.setHost((String) it);
                    return Unit.INSTANCE;
                }
            })), updateIfChanged(proxyModel.getPort(), proxy.getPort(), (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    proxyModel.setPort((Integer) it);
                    return Unit.INSTANCE;
                }
            })), updateIfChanged(proxyModel.isShared(), !VaultKeyUtils.isLocalVault(vaultKeyId), (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    proxyModel.setShared((Boolean) it);
                    return Unit.INSTANCE;
                }
            })), updateIfChanged(proxyModel.getVaultKeyId(), vaultKeyId, (Function1) (new Function1() {
                public final Unit invoke(Object it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    proxyModel.setVaultKeyId((VaultKeyId) it);
                    return Unit.INSTANCE;
                }
            }))});

            if (results != null && results.isEmpty()) {
                return false;
            } else {
                Iterator<Boolean> iterator = results.iterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    if (iterator.next()) {
                        found = true;
                        break;
                    }
                }

                return found;
            }
        }

        /**
         * Compares the two values with Intrinsics.areEqual, which treats two nulls as equal. If
         * they differ, the new value goes to the setter and the method returns true. For example,
         * a port changing from 22 to 2222 calls the setter with 2222 and returns true; equal
         * values write nothing and return false.
         */
        public final boolean updateIfChanged(Object oldValue, Object newValue, Function1<? super Object, Unit> updateFunc) {
            if (!Intrinsics.areEqual(oldValue, newValue)) {
                updateFunc.invoke(newValue);
                return true;
            } else {
                return false;
            }
        }

        /**
         * Only delegates to the private no-argument constructor.
         */
        public ProxyActions(DefaultConstructorMarker marker) {
            this();
        }

        private ProxyActions() {
        }
    }
}

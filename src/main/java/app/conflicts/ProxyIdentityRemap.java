/*
 * Points a proxy at the copy of its identity when the copy registry holds one, then saves the
 * proxy. A proxy with no identity, or whose identity has no registered copy, is left unchanged and
 * is not saved.
 */
package app.conflicts;

import app.vault.copy.CopyRegistry;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import database.sync.SaverFactory;

/**
 * This task handles updating proxy's identity reference to a copied identity.
 * 
 */
public final class ProxyIdentityRemap extends LinkDetacher {

    private final ProxyDBModel proxy;
    private final CopyRegistry copiesRegistry;

    public ProxyIdentityRemap(ProxyDBModel proxy, CopyRegistry copiesRegistry) {
        this.proxy = proxy;
        this.copiesRegistry = copiesRegistry;
    }

    public void execute() {
        if (proxy.getIdentityId() != null) {
            long originalIdentityId = proxy.getIdentityId();
            // The lookup is keyed by the original id and the identity class. For example, if
            // identity 7 was copied as 12, the proxy is set to 12.
            Long copiedIdentityId = copiesRegistry.findCopy(originalIdentityId, IdentityDBModel.class);
            if (copiedIdentityId != null) {
                proxy.setIdentityId(copiedIdentityId);
                SaverFactory.Companion.save(proxy);
            }
        }
    }
}

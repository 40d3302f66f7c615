/*
 * Detaches the ssh-config, telnet-config and proxy links of an identity that is moved between
 * vaults. execute() loads from the query every link and proxy pointing at the identity. It then
 * picks, by transfer direction, which link group to detach against the graph's own link lists, and
 * afterwards always detaches proxies. The unlinking itself is done by the inherited
 * deleteReferences and unlinkReferences.
 */
package app.conflicts;

import app.sharing.graph.EntityGraph;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import database.sync.VaultTransferTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This task handles the references to an identity when it is moved to another vault.
 */
public final class IdentityDependentsCopy extends LinkDetacher {

    /**
     * The identity whose database id selects every queried link and proxy.
     */
    private final IdentityDBModel entity;
    private final EntityGraph graph;

    public IdentityDependentsCopy(IdentityDBModel entity, EntityGraph graph) {
        this.entity = entity;
        this.graph = graph;
    }

    /**
     * Used for moves out of a shared vault. It pairs the queried shared links with the graph's
     * shared link lists, each wrapped in a new ArrayList so the graph's own lists are not passed
     * in.
     */
    private void collectSharedItems(List<Object> sshConfigLinksToDownload,
                                    List<Object> telnetConfigLinksToDownload) {

        deleteReferences(sshConfigLinksToDownload, new ArrayList<>(graph.getSharedSshConfigIdentities()));
        deleteReferences(telnetConfigLinksToDownload, new ArrayList<>(graph.getSharedTelnetConfigIdentities()));
    }

    /**
     * Used for personal-to-shared moves, with the same pairing but over the non-shared link lists.
     */
    private void collectPersonalToSharedItems(List<Object> sshConfigLinksToDownload,
                                              List<Object> telnetConfigLinksToDownload) {

        deleteReferences(sshConfigLinksToDownload, new ArrayList<>(graph.getSshConfigIdentities()));
        deleteReferences(telnetConfigLinksToDownload, new ArrayList<>(graph.getTelnetConfigIdentities()));
    }

    /**
     * Runs the copy task of this entity and performs any entity mutations.
     */
    public void execute() {
        List<Object> sshConfigLinksToDownload = getQuery()
                .listSshConfigIdentitiesByIdentityId(entity.getIdInDatabase());

        List<Object> telnetConfigLinksToDownload = getQuery()
                .listTelnetConfigIdentitiesByIdentityId(entity.getIdInDatabase());

        List<Object> sharedSshConfigLinksToDownload = getQuery()
                .listSharedSshConfigIdentitiesByIdentityId(entity.getIdInDatabase());

        List<Object> sharedTelnetConfigLinksToDownload = getQuery()
                .listSharedTelnetConfigIdentitiesByIdentityId(entity.getIdInDatabase());

        // Proxies are looked up only in the base entity's vault, not in the target vault.
        List<Object> proxies = getQuery().
                getProxiesByIdentityIdForVault(entity.getIdInDatabase(), graph.getBaseEntity().getVaultKeyId());

        String transferType = VaultTransferTypes.Companion
                .resolveTransferType(graph.getBaseEntity().getVaultKeyId(), graph.getTargetVaultKeyId());

        // The transfer type string is matched exactly. Any other value falls to default, which
        // detaches no config links.
        switch (transferType) {
            case "FromPersonalToShared":
                collectPersonalToSharedItems(sshConfigLinksToDownload, telnetConfigLinksToDownload);
                break;
            case "FromSharedToShared":
                // A shared-to-shared move within the same vault key leaves the links alone. Only a
                // move between two different shared vaults detaches them.
                if (!Objects.equals(graph.getBaseEntity().getVaultKeyId(), graph.getTargetVaultKeyId())) {
                    collectSharedItems(sharedSshConfigLinksToDownload, sharedTelnetConfigLinksToDownload);
                }
                break;
            case "FromSharedToPersonal":
                collectSharedItems(sharedSshConfigLinksToDownload, sharedTelnetConfigLinksToDownload);
                break;
            default:
                break;
        }

        // Runs after the switch for every transfer type, including the default branch.
        unlinkReferences(entity, proxies, new ArrayList<>(graph.getProxies()));
    }

}

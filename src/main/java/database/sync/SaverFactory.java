/*
 * Stores a syncable model by choosing the database adapter for its runtime type and passing both
 * to a fresh EntitySaver. The saver inserts models without a local id and marks all others updated
 * before editing them by local id. Hosts that carry tag names take a longer path: the named tags
 * are looked up or created under the host's vault key, the host row is saved, and the host is then
 * linked to those tags by its row id. Adapters come from the ServiceContainer singleton on every
 * call, and nothing is cached between calls. A model of any other type ends in an
 * IllegalStateException.
 */
package database.sync;

import app.di.ServiceContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;

import java.util.List;

public abstract class SaverFactory {

    /**
     * Single dispatcher instance, also exposed as INSTANCE below.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion INSTANCE = Companion;

    public static final class Companion {

        /**
         * Ignores its marker argument and delegates to the private constructor; the static field
         * passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Saves a host together with its tags and returns the id the tag links were made with.
         * That id is the add result for a new host and the host's existing local id otherwise,
         * unlike the plain EntitySaver path, which returns an edit result for existing rows.
         */
        private final long saveHostWithTags(HostWithTagsModel entity) {
            List<String> tags = entity.getTags();
            // Tags are resolved before the host is written so the link step below has TagDBModel
            // rows to point at. The host's vault key id is passed along so tags are looked up or
            // created under the same key as the host.
            List<TagDBModel> orCreateTags = ServiceContainer.getInstance().getTagDBAdapter().createTagIfNeeded(tags, entity.getVaultKeyId());
            HostsDBAdapter hostsDBAdapter = ServiceContainer.getInstance().getHostDBAdapter();
            Intrinsics.checkNotNullExpressionValue(hostsDBAdapter, "getHostDBAdapter(...)");
            EntitySaver entitySaver = new EntitySaver(hostsDBAdapter);
            // For a new host (local id 0) this is the add result. For an existing host it is the
            // editByLocalId result widened to long, which need not be a row id.
            long id = entitySaver.saveEntity(entity);
            // Example: a host stored as local id 42 has its edit result replaced by 42, while a
            // new host with id 0 keeps the value returned by add, say 57, so getOrCreate links
            // tags to the host's row.
            if (entity.getIdInDatabase() != 0) {
                id = entity.getIdInDatabase();
            }
            // Runs only after the host has an id to link, and is called even when the tag list is
            // empty.
            ServiceContainer.getInstance().getTagHostDBAdapter().getOrCreate(id, orCreateTags, entity.getVaultKeyId());
            return id;
        }

        /**
         * Returns a long whose meaning depends on the path: the adapter's add result for a model
         * with local id 0, the host's local id for a HostWithTagsModel, and otherwise the edit
         * result. Existing models have their status set to updated as a side effect.
         */
        public final long save(SyncableModel entity) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            // Tag-bearing hosts are tested first so they take the tag path. If HostWithTagsModel
            // also matches HostDBModel, moving this check below that branch would save the host
            // without its tags.
            if (entity instanceof HostWithTagsModel) {
                return saveHostWithTags((HostWithTagsModel) entity);
            }
            // As in the remover, instanceof checks run in order and the first match wins, which
            // matters whenever one model type extends another.
            if (entity instanceof SnippetPackageDBModel) {
                SnippetPackageDBAdapter snippetPackageDBAdapter = ServiceContainer.getInstance().getSnippetPackageDBAdapter();
                // A null adapter from the container fails here with an exception before the model
                // is touched.
                Intrinsics.checkNotNullExpressionValue(snippetPackageDBAdapter, "getSnippetPackageDBAdapter(...)");
                return new EntitySaver(snippetPackageDBAdapter).saveEntity(entity);
            }
            if (entity instanceof SnippetDBModel) {
                SnippetDBAdapter snippetDBAdapter = ServiceContainer.getInstance().getSnippetDBAdapter();
                Intrinsics.checkNotNullExpressionValue(snippetDBAdapter, "getSnippetDBAdapter(...)");
                return new EntitySaver(snippetDBAdapter).saveEntity(entity);
            }
            if (entity instanceof SnippetHostDBModel) {
                SnippetHostDBAdapter snippetHostDBAdapter = ServiceContainer.getInstance().getSnippetHostDBAdapter();
                Intrinsics.checkNotNullExpressionValue(snippetHostDBAdapter, "getSnippetHostDBAdapter(...)");
                return new EntitySaver(snippetHostDBAdapter).saveEntity(entity);
            }
            if (entity instanceof GroupDBModel) {
                GroupDBAdapter groupDBAdapter = ServiceContainer.getInstance().getGroupDBAdapter();
                Intrinsics.checkNotNullExpressionValue(groupDBAdapter, "getGroupDBAdapter(...)");
                return new EntitySaver(groupDBAdapter).saveEntity(entity);
            }
            // Plain hosts without tag data use the same hosts adapter as the tag path but create
            // no tag links.
            if (entity instanceof HostDBModel) {
                HostsDBAdapter hostsDBAdapter = ServiceContainer.getInstance().getHostDBAdapter();
                Intrinsics.checkNotNullExpressionValue(hostsDBAdapter, "getHostDBAdapter(...)");
                return new EntitySaver(hostsDBAdapter).saveEntity(entity);
            }
            if (entity instanceof SshRemoteConfigDBModel) {
                SshConfigDBAdapter sshConfigDBAdapter = ServiceContainer.getInstance().getSshConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sshConfigDBAdapter, "getSshConfigDBAdapter(...)");
                return new EntitySaver(sshConfigDBAdapter).saveEntity(entity);
            }
            // Telnet and ssh remote configs each map to their own config adapter.
            if (entity instanceof TelnetRemoteConfigDBModel) {
                TelnetConfigDBAdapter telnetConfigDBAdapter = ServiceContainer.getInstance().getTelnetConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(telnetConfigDBAdapter, "getTelnetConfigDBAdapter(...)");
                return new EntitySaver(telnetConfigDBAdapter).saveEntity(entity);
            }
            if (entity instanceof ProxyDBModel) {
                ProxyDBAdapter proxyDBAdapter = ServiceContainer.getInstance().getProxyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(proxyDBAdapter, "getProxyDBAdapter(...)");
                return new EntitySaver(proxyDBAdapter).saveEntity(entity);
            }
            if (entity instanceof ChainHostsDBModel) {
                ChainHostsDBAdapter chainHostsDBAdapter = ServiceContainer.getInstance().getChainHostsDBAdapter();
                Intrinsics.checkNotNullExpressionValue(chainHostsDBAdapter, "getChainHostsDBAdapter(...)");
                return new EntitySaver(chainHostsDBAdapter).saveEntity(entity);
            }
            // RuleDBModel rows are stored through the PFRules adapter.
            if (entity instanceof RuleDBModel) {
                PFRulesDBAdapter pFRulesDBAdapter = ServiceContainer.getInstance().getPFRulesDBAdapter();
                Intrinsics.checkNotNullExpressionValue(pFRulesDBAdapter, "getPFRulesDBAdapter(...)");
                return new EntitySaver(pFRulesDBAdapter).saveEntity(entity);
            }
            if (entity instanceof IdentityDBModel) {
                IdentityDBAdapter identityDBAdapter = ServiceContainer.getInstance().getIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(identityDBAdapter, "getIdentityDBAdapter(...)");
                return new EntitySaver(identityDBAdapter).saveEntity(entity);
            }
            if (entity instanceof SshKeyDBModel) {
                SshKeyDBAdapter sshKeyDBAdapter = ServiceContainer.getInstance().getSshKeyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sshKeyDBAdapter, "getSshKeyDBAdapter(...)");
                return new EntitySaver(sshKeyDBAdapter).saveEntity(entity);
            }
            // Certificates and known hosts can be saved here but have no branch in RemoverFactory,
            // whose remove throws for them.
            if (entity instanceof SshCertificateDBModel) {
                SshCertificateDBAdapter sshCertificateDBAdapter = ServiceContainer.getInstance().getSshCertificateDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sshCertificateDBAdapter, "getSshCertificateDBAdapter(...)");
                return new EntitySaver(sshCertificateDBAdapter).saveEntity(entity);
            }
            if (entity instanceof SshConfigIdentityDBModel) {
                SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = ServiceContainer.getInstance().getSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sshConfigIdentityDBAdapter, "getSshConfigIdentityDBAdapter(...)");
                return new EntitySaver(sshConfigIdentityDBAdapter).saveEntity(entity);
            }
            // Shared identity variants have their own adapters, kept apart from the non-shared
            // ones above.
            if (entity instanceof SharedSshConfigIdentityDBModel) {
                SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sharedSshConfigIdentityDBAdapter, "getSharedSshConfigIdentityDBAdapter(...)");
                return new EntitySaver(sharedSshConfigIdentityDBAdapter).saveEntity(entity);
            }
            if (entity instanceof TelnetConfigIdentityDBModel) {
                TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(telnetConfigIdentityDBAdapter, "getTelnetConfigIdentityDBAdapter(...)");
                return new EntitySaver(telnetConfigIdentityDBAdapter).saveEntity(entity);
            }
            if (entity instanceof SharedTelnetConfigIdentityDBModel) {
                SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = ServiceContainer.getInstance().getSharedTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sharedTelnetConfigIdentityDBAdapter, "getSharedTelnetConfigIdentityDBAdapter(...)");
                return new EntitySaver(sharedTelnetConfigIdentityDBAdapter).saveEntity(entity);
            }
            if (entity instanceof KnownHostsDBModel) {
                KnownHostsDBAdapter knownHostsDBAdapter = ServiceContainer.getInstance().getKnownHostsDBAdapter();
                Intrinsics.checkNotNullExpressionValue(knownHostsDBAdapter, "getKnownHostsDBAdapter(...)");
                return new EntitySaver(knownHostsDBAdapter).saveEntity(entity);
            }
            // Reached by any model type without a branch above; nothing has been written at this
            // point, since no adapter was called.
            throw new IllegalStateException("Can't find saver for entity");
        }
    }
}

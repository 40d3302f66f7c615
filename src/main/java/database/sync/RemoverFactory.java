/*
 * Deletes a syncable model by picking the database adapter that matches its runtime type and
 * handing both to a fresh EntityRemover. Each call fetches the adapter from the ServiceContainer
 * singleton and builds a new remover, so no state is kept between calls. The remover first sets
 * the model's status to deleted. It then either removes the row outright when the model has no
 * server id (-1) and returns 0, or writes the deleted status back by local id and returns that
 * edit's result. Models of any other type end in an IllegalStateException.
 */
package database.sync;

import app.di.ServiceContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;

public abstract class RemoverFactory {

    /**
     * Single shared dispatcher that callers use to reach remove.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Same object as Companion under a second name, so both fields reach one dispatcher.
     */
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
         * Returns 0 when the model had no server id and its row was removed, and otherwise
         * whatever the adapter's editByLocalId returns. The model's status is changed in both
         * cases, so a caller holding the same object sees the deleted status afterwards.
         */
        public final int remove(SyncableModel entity) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            // Checks run top to bottom and the first instanceof match wins, so if one of these
            // model types extends another, moving a branch changes which adapter handles it.
            if (entity instanceof SshConfigIdentityDBModel) {
                SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = ServiceContainer.getInstance().getSshConfigIdentityDBAdapter();
                // A null adapter from the container fails here with an exception before any status
                // change or database write.
                Intrinsics.checkNotNullExpressionValue(sshConfigIdentityDBAdapter, "getSshConfigIdentityDBAdapter(...)");
                return new EntityRemover(sshConfigIdentityDBAdapter).removeEntity(entity);
            } else if (entity instanceof SharedSshConfigIdentityDBModel) {
                SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sharedSshConfigIdentityDBAdapter, "getSharedSshConfigIdentityDBAdapter(...)");
                return new EntityRemover(sharedSshConfigIdentityDBAdapter).removeEntity(entity);
            } else if (entity instanceof TelnetConfigIdentityDBModel) {
                TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(telnetConfigIdentityDBAdapter, "getTelnetConfigIdentityDBAdapter(...)");
                return new EntityRemover(telnetConfigIdentityDBAdapter).removeEntity(entity);
            } else if (entity instanceof SharedTelnetConfigIdentityDBModel) {
                SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = ServiceContainer.getInstance().getSharedTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sharedTelnetConfigIdentityDBAdapter, "getSharedTelnetConfigIdentityDBAdapter(...)");
                return new EntityRemover(sharedTelnetConfigIdentityDBAdapter).removeEntity(entity);
            } else if (entity instanceof RuleDBModel) {
                PFRulesDBAdapter pFRulesDBAdapter = ServiceContainer.getInstance().getPFRulesDBAdapter();
                Intrinsics.checkNotNullExpressionValue(pFRulesDBAdapter, "getPFRulesDBAdapter(...)");
                return new EntityRemover(pFRulesDBAdapter).removeEntity(entity);
            } else if (entity instanceof ChainHostsDBModel) {
                ChainHostsDBAdapter chainHostsDBAdapter = ServiceContainer.getInstance().getChainHostsDBAdapter();
                Intrinsics.checkNotNullExpressionValue(chainHostsDBAdapter, "getChainHostsDBAdapter(...)");
                return new EntityRemover(chainHostsDBAdapter).removeEntity(entity);
            } else if (entity instanceof IdentityDBModel) {
                IdentityDBAdapter identityDBAdapter = ServiceContainer.getInstance().getIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(identityDBAdapter, "getIdentityDBAdapter(...)");
                return new EntityRemover(identityDBAdapter).removeEntity(entity);
            } else if (entity instanceof SshKeyDBModel) {
                SshKeyDBAdapter sshKeyDBAdapter = ServiceContainer.getInstance().getSshKeyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sshKeyDBAdapter, "getSshKeyDBAdapter(...)");
                return new EntityRemover(sshKeyDBAdapter).removeEntity(entity);
            } else if (entity instanceof SshRemoteConfigDBModel) {
                SshConfigDBAdapter sshConfigDBAdapter = ServiceContainer.getInstance().getSshConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(sshConfigDBAdapter, "getSshConfigDBAdapter(...)");
                return new EntityRemover(sshConfigDBAdapter).removeEntity(entity);
            } else if (entity instanceof TelnetRemoteConfigDBModel) {
                TelnetConfigDBAdapter telnetConfigDBAdapter = ServiceContainer.getInstance().getTelnetConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(telnetConfigDBAdapter, "getTelnetConfigDBAdapter(...)");
                return new EntityRemover(telnetConfigDBAdapter).removeEntity(entity);
            } else if (entity instanceof ProxyDBModel) {
                ProxyDBAdapter proxyDBAdapter = ServiceContainer.getInstance().getProxyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(proxyDBAdapter, "getProxyDBAdapter(...)");
                return new EntityRemover(proxyDBAdapter).removeEntity(entity);
            } else if (entity instanceof SnippetHostDBModel) {
                SnippetHostDBAdapter snippetHostDBAdapter = ServiceContainer.getInstance().getSnippetHostDBAdapter();
                Intrinsics.checkNotNullExpressionValue(snippetHostDBAdapter, "getSnippetHostDBAdapter(...)");
                return new EntityRemover(snippetHostDBAdapter).removeEntity(entity);
            } else {
                // Every model type not listed above reaches this line. For example, hosts, groups,
                // snippets, snippet packages, certificates and known hosts, which SaverFactory can
                // store, have no branch here and throw.
                throw new IllegalStateException("Can't find remover for entity");
            }
        }
    }
}

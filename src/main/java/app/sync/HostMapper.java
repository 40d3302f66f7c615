/*
 * Turns a stored host row into a Host model, resolving the group, configs, identities, keys,
 * snippets, proxies and interaction dates it refers to from lookup maps in a
 * HostPreloader.PreloadedData bundle instead of querying storage. mapHost is the only public
 * entry: a host whose local config resolves becomes a local-shell host, any other becomes an
 * ssh/telnet host. The remote path chooses identity link tables by credentials mode, builds ssh
 * and telnet properties, and returns null when certain IllegalArgumentExceptions occur, so callers
 * must handle a null Host. Nothing is kept between calls.
 */
package app.sync;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.models.proxy.ProxyType;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class HostMapper {
    /**
     * Group and local config are looked up independently; a missing group just leaves it null on
     * the Host. Only a found local config routes to the local builder, so a row whose local config
     * id has no map entry falls through to the remote path even without ssh or telnet configs.
     */
    public final Host mapHost(HostDBModel hostDBModel, HostPreloader.PreloadedData data) {
        GroupDBModel groupDBModel = data.getGroups().get(hostDBModel.getGroupId());
        LocalConfigDBModel localConfigDBModel = data.getLocalConfigs().get(hostDBModel.getLocalConfigId());
        if (localConfigDBModel != null) {
            return buildLocalHost(hostDBModel, groupDBModel, localConfigDBModel, data);
        }
        return buildRemoteHost(hostDBModel, groupDBModel, data);
    }

    /**
     * Local hosts get only LocalProperties, with ssh and telnet properties null, and unlike the
     * remote path no shared flag, credentials mode or sorting date is set.
     */
    private final Host buildLocalHost(HostDBModel hostDBModel, GroupDBModel groupDBModel, LocalConfigDBModel localConfig, HostPreloader.PreloadedData data) {
        SnippetItem startupSnippet;
        Long startupSnippetId = localConfig.getStartupSnippetId();
        // A startup snippet id that matches no preloaded snippet yields no snippet rather than an
        // error.
        if (startupSnippetId != null) {
            SnippetDBModel snippetDB = data.getSnippets().get(startupSnippetId.longValue());
            SnippetItem startupSnippet2 = null;
            if (snippetDB != null) {
                startupSnippet2 = new SnippetItem(snippetDB.getTitle(), snippetDB.getExpression(), snippetDB.getIdInDatabase(), snippetDB.getPackageId(), snippetDB.getScriptStructure(), snippetDB.getIdOnServer(), snippetDB.getVaultKeyId());
            }
            startupSnippet = startupSnippet2;
        } else {
            startupSnippet = null;
        }
        String[] localShellArgc = localConfig.getLocalShellArgc();
        // Shell arguments are joined with single spaces, e.g. {"-l", "-i"} becomes "-l -i"; a null
        // array turns into an empty string below, so LocalProperties always receives a non-null
        // argument string.
        String localShellArgs = localShellArgc != null ? ArraysKt.joinToString$default(localShellArgc, " ", null, null, 0, null, null, 62, null) : null;
        LocalProperties localProperties = new LocalProperties(localConfig.getId(), localConfig.getColorScheme(), null, localConfig.getCharset(), startupSnippet, localConfig.getLocalShellPath(), localShellArgs == null ? "" : localShellArgs);
        long idInDatabase = hostDBModel.getIdInDatabase();
        Long idOnServer = hostDBModel.getIdOnServer();
        String address = hostDBModel.getAddress();
        String title = hostDBModel.getTitle();
        String name = hostDBModel.getOsModelType();
        String updatedAtTime = hostDBModel.getUpdatedAtTime();
        String recentConnectionDate = hostDBModel.getRecentConnectionDate();
        String interactionDate = hostDBModel.getInteractionDate();
        Number useCounter = hostDBModel.getUseCounter();
        // The vault key id here comes from VaultKeyId.Companion rather than from the host row,
        // which the remote path uses instead.
        return new Host(idInDatabase, idOnServer, address, title, null, null, localProperties, groupDBModel, name, updatedAtTime, recentConnectionDate, interactionDate, useCounter.intValue(), hostDBModel.getBackspaceType(), VaultKeyId.Companion.a());
    }

    private final Host buildRemoteHost(HostDBModel hostDBModel, GroupDBModel groupDBModel, HostPreloader.PreloadedData data) {
        SshProperties sshProperties;
        TelnetProperties telnetProperties;
        SshRemoteConfigDBModel sshConfigRemote = data.getSshConfigs().get(hostDBModel.getSshConfigId());
        TelnetRemoteConfigDBModel telnetConfigRemote = data.getTelnetConfigs().get(hostDBModel.getTelnetConfigId());
        IdentityDBModel sshIdentityDB = null;
        IdentityDBModel telnetIdentityDB = null;
        // Credentials mode decides where identities come from: "credentials_sharing" reads the
        // shared ssh/telnet links, any other value, including null, reads the per-config links.
        // Both link maps are keyed by the config's database id, and a missing link or identity
        // leaves that identity null.
        String credentialsMode = hostDBModel.getCredentialsMode();
        if ("credentials_sharing".equals(credentialsMode)) {
            if (sshConfigRemote != null) {
                // A link row only holds an identity id, which is looked up again in the identities
                // map.
                SharedSshConfigIdentityDBModel sharedSshConfigIdentityDB = data.getSharedSshConfigIdentities().get(sshConfigRemote.getIdInDatabase());
                sshIdentityDB = sharedSshConfigIdentityDB != null ? data.getIdentities().get(Long.valueOf(sharedSshConfigIdentityDB.getIdentityId())) : null;
            }
            if (telnetConfigRemote != null) {
                SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDB = data.getSharedTelnetConfigIdentities().get(telnetConfigRemote.getIdInDatabase());
                telnetIdentityDB = sharedTelnetConfigIdentityDB != null ? data.getIdentities().get(Long.valueOf(sharedTelnetConfigIdentityDB.getIdentityId())) : null;
            }
        } else {
            if (sshConfigRemote != null) {
                SshConfigIdentityDBModel identityDB = data.getSshConfigIdentities().get(sshConfigRemote.getIdInDatabase());
                sshIdentityDB = identityDB != null ? data.getIdentities().get(Long.valueOf(identityDB.getIdentityId())) : null;
            }
            if (telnetConfigRemote != null) {
                TelnetConfigIdentityDBModel identityDB2 = data.getTelnetConfigIdentities().get(telnetConfigRemote.getIdInDatabase());
                telnetIdentityDB = identityDB2 != null ? data.getIdentities().get(Long.valueOf(identityDB2.getIdentityId())) : null;
            }
        }
        if (sshConfigRemote != null) {
            try {
                sshProperties = buildSshProperties(sshConfigRemote, sshIdentityDB, data);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            sshProperties = null;
        }
        if (telnetConfigRemote != null) {
            telnetProperties = buildTelnetProperties(telnetConfigRemote, telnetIdentityDB);
        } else {
            telnetProperties = null;
        }
        // Only failures inside this block, or an invalid ssh properties argument above, return
        // null; other errors from building ssh or telnet properties above are not caught here.
        try {
            long idInDatabase = hostDBModel.getIdInDatabase();
            Long idOnServer = hostDBModel.getIdOnServer();
            String address = hostDBModel.getAddress();
            String title = hostDBModel.getTitle();
            String name = hostDBModel.getOsModelType();
            String updatedAtTime = hostDBModel.getUpdatedAtTime();
            String recentConnectionDate = hostDBModel.getRecentConnectionDate();
            String interactionDate = hostDBModel.getInteractionDate();
            Number useCounter = hostDBModel.getUseCounter();
            // Both protocol properties may be null at once when the host has neither config; the
            // Host is still built.
            Host host = new Host(idInDatabase, idOnServer, address, title, sshProperties, telnetProperties, null, groupDBModel, name, updatedAtTime, recentConnectionDate, interactionDate, useCounter.intValue(), hostDBModel.getBackspaceType(), hostDBModel.getVaultKeyId());
            host.setShared(hostDBModel.isShared());
            host.setCredentialsMode(credentialsMode);
            // The sorting date prefers interaction data from the preload bundle over the host's
            // own column.
            host.setSortingByDateField(formatSortingDate(hostDBModel, data));
            return host;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Missing referenced rows become nulls rather than errors; the one failure this method raises
     * from the shown lookups is a proxy type string with no matching ProxyType constant.
     */
    private final SshProperties buildSshProperties(SshRemoteConfigDBModel configDB, IdentityDBModel identityDB, HostPreloader.PreloadedData data) {
        SnippetItem startupSnippet;
        Proxy proxy;
        Identity identity = null;
        if (identityDB != null) {
            Long biometricKeyId = identityDB.getBiometricKeyId();
            SshKeyDBModel sshKey = null;
            // Key choice: a biometric key id that resolves wins; if it is absent or not found, the
            // plain ssh key id is tried, and if neither resolves the identity has no key. E.g.
            // biometric id 7 missing from the map with ssh key id 3 present gives key 3.
            if (biometricKeyId != null) {
                sshKey = data.getSshKeys().get(biometricKeyId.longValue());
            }
            if (sshKey == null) {
                Long sshKeyId = identityDB.getSshKeyId();
                if (sshKeyId != null) {
                    sshKey = data.getSshKeys().get(sshKeyId.longValue());
                }
            }
            identity = new Identity(identityDB.getTitle(), identityDB.getUsername(), identityDB.getPassword(), sshKey, identityDB.getIdInDatabase(), identityDB.isVisible(), identityDB.getVaultKeyId(), identityDB.getMelsaLiaMode());
        }
        Long startupSnippetId = configDB.getStartupSnippetId();
        SnippetItem startupSnippet2 = null;
        if (startupSnippetId != null) {
            SnippetDBModel snippetDB = data.getSnippets().get(startupSnippetId.longValue());
            if (snippetDB != null) {
                startupSnippet2 = new SnippetItem(snippetDB.getTitle(), snippetDB.getExpression(), snippetDB.getIdInDatabase(), snippetDB.getPackageId(), snippetDB.getScriptStructure(), snippetDB.getIdOnServer(), snippetDB.getVaultKeyId());
            }
            startupSnippet = startupSnippet2;
        } else {
            startupSnippet = null;
        }
        Long proxyId = configDB.getProxyId();
        // Both branches build SshProperties from the same config fields and differ only in the
        // proxy: the resolved Proxy here, or null when the config has no proxy id. A proxy id with
        // no preloaded row also ends with a null proxy.
        if (proxyId != null) {
            ProxyDBModel proxyDB = data.getProxies().get(proxyId.longValue());
            if (proxyDB != null) {
                Identity proxyIdentity = null;
                Long proxyIdentityId = proxyDB.getIdentityId();
                // The proxy identity is built with a null key, whatever key ids its identity row
                // holds.
                if (proxyIdentityId != null) {
                    IdentityDBModel proxyIdentityDB = data.getIdentities().get(proxyIdentityId.longValue());
                    if (proxyIdentityDB != null) {
                        proxyIdentity = new Identity(proxyIdentityDB.getTitle(), proxyIdentityDB.getUsername(), proxyIdentityDB.getPassword(), null, proxyIdentityDB.getIdInDatabase(), proxyIdentityDB.isVisible(), proxyIdentityDB.getVaultKeyId(), proxyIdentityDB.getMelsaLiaMode());
                    }
                }
                Long idInDatabase = proxyDB.getIdInDatabase();
                String type = proxyDB.getType();
                // ProxyType.valueOf throws IllegalArgumentException for an unknown or mismatched
                // type string; buildRemoteHost catches it and returns null for the host.
                proxy = new Proxy(idInDatabase, ProxyType.valueOf(type), proxyDB.getHost(), proxyDB.getPort(), proxyIdentity);
            } else {
                proxy = null;
            }
            Proxy proxy2 = proxy;
            Integer portNumber = configDB.getPort();
            String colorScheme = configDB.getColorScheme();
            String charset = configDB.getCharset();
            Long idInDatabase2 = configDB.getIdInDatabase();
            Boolean useMosh = configDB.isUseMosh();
            String moshServerCommand = configDB.getMoshServerCommand();
            String environmentVariables = configDB.getEnvironmentVariables();
            Boolean useAgentForwarding = configDB.isUseAgentForwarding();
            return new SshProperties(portNumber, colorScheme, null, charset, identity, idInDatabase2, startupSnippet, proxy2, useMosh, moshServerCommand, environmentVariables, useAgentForwarding);
        }
        proxy = null;
        Proxy noProxy = proxy;
        Integer portNumber2 = configDB.getPort();
        String colorScheme2 = configDB.getColorScheme();
        String charset2 = configDB.getCharset();
        Long configIdInDatabase = configDB.getIdInDatabase();
        Boolean useMosh2 = configDB.isUseMosh();
        String moshServerCommand2 = configDB.getMoshServerCommand();
        String environmentVariables2 = configDB.getEnvironmentVariables();
        Boolean useAgentForwarding2 = configDB.isUseAgentForwarding();
        return new SshProperties(portNumber2, colorScheme2, null, charset2, identity, configIdInDatabase, startupSnippet, noProxy, useMosh2, moshServerCommand2, environmentVariables2, useAgentForwarding2);
    }

    /**
     * Telnet identities are built with a null ssh key; a null identity row leaves the properties
     * without an identity.
     */
    private final TelnetProperties buildTelnetProperties(TelnetRemoteConfigDBModel configDB, IdentityDBModel identityDB) {
        Identity identity = null;
        if (identityDB != null) {
            identity = new Identity(identityDB.getTitle(), identityDB.getUsername(), identityDB.getPassword(), null, identityDB.getIdInDatabase(), identityDB.isVisible(), identityDB.getVaultKeyId(), identityDB.getMelsaLiaMode());
        }
        return new TelnetProperties(Long.valueOf(configDB.getIdInDatabase()), configDB.getColorScheme(), null, configDB.getCharset(), configDB.getPort(), identity);
    }

    /**
     * Picks the date a host is sorted by and rewrites its separator.
     */
    private final String formatSortingDate(HostDBModel hostDBModel, HostPreloader.PreloadedData data) {
        String interactionDateFromInteractions;
        Long idOnServer = hostDBModel.getIdOnServer();
        // A server id of -1 counts as no server id, so the interactions map is not consulted.
        Long bIdOnServer = idOnServer.longValue() != -1 ? idOnServer : null;
        // An interaction recorded under the server id takes precedence; otherwise, including when
        // the map has no entry, the host's own interaction date is used.
        if (bIdOnServer == null || (interactionDateFromInteractions = data.getHostInteractions().get(bIdOnServer.longValue())) == null) {
            interactionDateFromInteractions = hostDBModel.getInteractionDate();
        }
        if (interactionDateFromInteractions != null) {
            // Every space becomes 'T', so "A B" turns into "ATB"; when both sources are null the
            // result is null.
            return StringsKt.replace$default(interactionDateFromInteractions, ' ', 'T', false, 4, null);
        }
        return null;
    }
}

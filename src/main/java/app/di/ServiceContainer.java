/*
 * Keeps one shared container of the local database adapters and the API adapters that wrap them,
 * reached through a static instance. Each adapter field stays null until its getter first runs;
 * the getter then builds it under the container's lock and keeps it. Every API adapter is built
 * from the container's own database adapter getter, so within one container both sides share the
 * same database adapter object. reset swaps in a new container, and later getters build new
 * adapters there, while callers that kept the old container or its adapters keep the old objects.
 * The container also builds, once, the cryptor over the device's local key, which the completion
 * adapter needs.
 */
package app.di;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import app.sync.HostMapper2;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import com.server.auditor.ssh.client.synchronization.api.adapters.HostsApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.GroupApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.ProxyApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetPackageApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SnippetHostApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TagApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TagHostApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.PFApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.ZennoLiaApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.adapters.MultiKeyApiAdapter;
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The container of the database and API adapters that the screens and the sync share; reset when
 * the account changes.
 */
public class ServiceContainer {

    /**
     * Public and mutable: getInstance returns whatever this field holds at the time of the call,
     * and reset replaces it.
     */
    public static ServiceContainer instance = new ServiceContainer();

    /**
     * Nothing is built here; the first container is created when the class is initialised.
     */
    public static ServiceContainer getInstance() {
        return instance;
    }

    /**
     * The old container is only dropped, not emptied. Its adapters, its sync helper and its
     * cryptor remain with any caller still holding them, and the new container builds its own on
     * first use.
     */
    public static void reset() {
        instance = new ServiceContainer();
    }

    // The adapters of the local database's tables, made when first asked for.

    private SQLiteHelper getSQLiteHelper() {
        // Not cached: each adapter construction asks SQLiteHelper.getInstance for the application
        // context again.
        return SQLiteHelper.getInstance(TermiusApplication.getTermiusAppContext());
    }

    private HostsDBAdapter hostsDBAdapter;

    /**
     * Checks and creates inside the container's monitor, so two threads calling at once get the
     * same adapter. Every synchronized getter below follows this pattern, each on its own field.
     */
    public synchronized HostsDBAdapter getHostDBAdapter() {
        if (hostsDBAdapter == null) {
            hostsDBAdapter = new HostsDBAdapter(getSQLiteHelper());
        }
        return hostsDBAdapter;
    }

    private HostMapper2 hostMapper2;

    /**
     * Builds the Host of a saved host from its rows, for the sessions and the screens that open
     * them.
     */
    /** The saved hosts as connections, for the host editor (the mapper that builds them). */
    public HostMapper2 getConnectionAdapter() {
        // Returns the same mapper as getHostDBRepository, getHostMapper2 and getSessionManager, so
        // all four names share one object.
        return getHostMapper2();
    }

    public HostMapper2 getHostDBRepository() {
        return getHostMapper2();
    }

    /**
     * Builds the mapper from thirteen database adapters, and any of them not yet created is
     * created here as a side effect. The nested getters lock the same monitor that is already
     * held; Java locks are reentrant, so this does not block.
     */
    public synchronized HostMapper2 getHostMapper2() {
        if (hostMapper2 == null) {
            // The argument order must match HostMapper2's constructor, because several arguments
            // are adapters of similar kinds.
            hostMapper2 = new HostMapper2(getHostDBAdapter(), getGroupDBAdapter(), getLocalConfigDBAdapter(),
                    getSshConfigDBAdapter(), getSshConfigIdentityDBAdapter(), getTelnetConfigDBAdapter(),
                    getTelnetConfigIdentityDBAdapter(), getIdentityDBAdapter(), getSshKeyDBAdapter(),
                    getProxyDBAdapter(), getSnippetDBAdapter(), getSharedSshConfigIdentityDBAdapter(),
                    getSharedTelnetConfigIdentityDBAdapter());
        }
        return hostMapper2;
    }

    private LocalConfigDBAdapter localConfigDBAdapter;

    public synchronized LocalConfigDBAdapter getLocalConfigDBAdapter() {
        if (localConfigDBAdapter == null) {
            localConfigDBAdapter = new LocalConfigDBAdapter(getSQLiteHelper());
        }
        return localConfigDBAdapter;
    }

    private GroupDBAdapter groupDBAdapter;

    public synchronized GroupDBAdapter getGroupDBAdapter() {
        if (groupDBAdapter == null) {
            groupDBAdapter = new GroupDBAdapter(getSQLiteHelper());
        }
        return groupDBAdapter;
    }

    private IdentityDBAdapter identityDBAdapter;

    public synchronized IdentityDBAdapter getIdentityDBAdapter() {
        if (identityDBAdapter == null) {
            identityDBAdapter = new IdentityDBAdapter(getSQLiteHelper());
        }
        return identityDBAdapter;
    }

    private SshKeyDBAdapter sshKeyDBAdapter;

    public synchronized SshKeyDBAdapter getSshKeyDBAdapter() {
        if (sshKeyDBAdapter == null) {
            sshKeyDBAdapter = new SshKeyDBAdapter(getSQLiteHelper());
        }
        return sshKeyDBAdapter;
    }

    private SshCertificateDBAdapter sshCertificateDBAdapter;

    public synchronized SshCertificateDBAdapter getSshCertificateDBAdapter() {
        if (sshCertificateDBAdapter == null) {
            sshCertificateDBAdapter = new SshCertificateDBAdapter(getSQLiteHelper());
        }
        return sshCertificateDBAdapter;
    }

    private SshConfigDBAdapter sshConfigDBAdapter;

    /**
     * Another name for the SSH config adapter; it returns the same object as
     * getSshConfigDBAdapter.
     */
    public SshConfigDBAdapter getRemoteConfigDBAdapter() {
        return getSshConfigDBAdapter();
    }

    public synchronized SshConfigDBAdapter getSshConfigDBAdapter() {
        if (sshConfigDBAdapter == null) {
            sshConfigDBAdapter = new SshConfigDBAdapter(getSQLiteHelper());
        }
        return sshConfigDBAdapter;
    }

    private TelnetConfigDBAdapter telnetConfigDBAdapter;

    public synchronized TelnetConfigDBAdapter getTelnetConfigDBAdapter() {
        if (telnetConfigDBAdapter == null) {
            telnetConfigDBAdapter = new TelnetConfigDBAdapter(getSQLiteHelper());
        }
        return telnetConfigDBAdapter;
    }

    private ProxyDBAdapter proxyDBAdapter;

    public synchronized ProxyDBAdapter getProxyDBAdapter() {
        if (proxyDBAdapter == null) {
            proxyDBAdapter = new ProxyDBAdapter(getSQLiteHelper());
        }
        return proxyDBAdapter;
    }

    private PFRulesDBAdapter pFRulesDBAdapter;

    public synchronized PFRulesDBAdapter getPFRulesDBAdapter() {
        if (pFRulesDBAdapter == null) {
            pFRulesDBAdapter = new PFRulesDBAdapter(getSQLiteHelper());
        }
        return pFRulesDBAdapter;
    }

    private SnippetDBAdapter snippetDBAdapter;

    public synchronized SnippetDBAdapter getSnippetDBAdapter() {
        if (snippetDBAdapter == null) {
            snippetDBAdapter = new SnippetDBAdapter(getSQLiteHelper());
        }
        return snippetDBAdapter;
    }

    private SnippetPackageDBAdapter snippetPackageDBAdapter;

    public synchronized SnippetPackageDBAdapter getSnippetPackageDBAdapter() {
        if (snippetPackageDBAdapter == null) {
            snippetPackageDBAdapter = new SnippetPackageDBAdapter(getSQLiteHelper());
        }
        return snippetPackageDBAdapter;
    }

    private SnippetHostDBAdapter snippetHostDBAdapter;

    public synchronized SnippetHostDBAdapter getSnippetHostDBAdapter() {
        if (snippetHostDBAdapter == null) {
            snippetHostDBAdapter = new SnippetHostDBAdapter(getSQLiteHelper());
        }
        return snippetHostDBAdapter;
    }

    private ChainHostsDBAdapter chainHostsDBAdapter;

    public synchronized ChainHostsDBAdapter getChainHostsDBAdapter() {
        if (chainHostsDBAdapter == null) {
            chainHostsDBAdapter = new ChainHostsDBAdapter(getSQLiteHelper());
        }
        return chainHostsDBAdapter;
    }

    private KnownHostsDBAdapter knownHostsDBAdapter;

    public synchronized KnownHostsDBAdapter getKnownHostsDBAdapter() {
        if (knownHostsDBAdapter == null) {
            knownHostsDBAdapter = new KnownHostsDBAdapter(getSQLiteHelper());
        }
        return knownHostsDBAdapter;
    }

    private TagDBAdapter tagDBAdapter;

    public synchronized TagDBAdapter getTagDBAdapter() {
        if (tagDBAdapter == null) {
            tagDBAdapter = new TagDBAdapter(getSQLiteHelper());
        }
        return tagDBAdapter;
    }

    private TagHostDBAdapter tagHostDBAdapter;

    public synchronized TagHostDBAdapter getTagHostDBAdapter() {
        if (tagHostDBAdapter == null) {
            tagHostDBAdapter = new TagHostDBAdapter(getSQLiteHelper());
        }
        return tagHostDBAdapter;
    }

    private SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter;

    public synchronized SshConfigIdentityDBAdapter getSshConfigIdentityDBAdapter() {
        if (sshConfigIdentityDBAdapter == null) {
            sshConfigIdentityDBAdapter = new SshConfigIdentityDBAdapter(getSQLiteHelper());
        }
        return sshConfigIdentityDBAdapter;
    }

    private TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter;

    public synchronized TelnetConfigIdentityDBAdapter getTelnetConfigIdentityDBAdapter() {
        if (telnetConfigIdentityDBAdapter == null) {
            telnetConfigIdentityDBAdapter = new TelnetConfigIdentityDBAdapter(getSQLiteHelper());
        }
        return telnetConfigIdentityDBAdapter;
    }

    private SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter;

    public synchronized SharedSshConfigIdentityDBAdapter getSharedSshConfigIdentityDBAdapter() {
        if (sharedSshConfigIdentityDBAdapter == null) {
            sharedSshConfigIdentityDBAdapter = new SharedSshConfigIdentityDBAdapter(getSQLiteHelper());
        }
        return sharedSshConfigIdentityDBAdapter;
    }

    private SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter;

    public synchronized SharedTelnetConfigIdentityDBAdapter getSharedTelnetConfigIdentityDBAdapter() {
        if (sharedTelnetConfigIdentityDBAdapter == null) {
            sharedTelnetConfigIdentityDBAdapter = new SharedTelnetConfigIdentityDBAdapter(getSQLiteHelper());
        }
        return sharedTelnetConfigIdentityDBAdapter;
    }

    /**
     * Unlike the adapters, this is created as soon as the container is constructed. Being final,
     * it changes only when reset builds a new container.
     */
    private final SyncServiceHelper syncServiceHelper = new SyncServiceHelper();

    public SyncServiceHelper getSyncServiceHelper() {
        return syncServiceHelper;
    }

    /** Saves hosts with their configs, tags and chains, and starts a sync after a new one. */
    public app.sync4.HostSaver getSyncManager(SyncServiceHelper syncServiceHelper) {
        // Builds a new saver on every call, over whatever helper the caller passes in, which need
        // not be this container's own.
        return new app.sync4.HostSaver(syncServiceHelper);
    }

    // The cloud side of the tables: the screens write through them, the sync reads what to send.

    private HostsApiAdapter hostsApiAdapter;

    public synchronized HostsApiAdapter getHostsApiAdapter() {
        if (hostsApiAdapter == null) {
            // Wraps this container's hosts database adapter, so API writes and local reads use the
            // same adapter object.
            hostsApiAdapter = new HostsApiAdapter(getHostDBAdapter());
        }
        return hostsApiAdapter;
    }

    private GroupApiAdapter groupApiAdapter;

    public synchronized GroupApiAdapter getGroupApiAdapter() {
        if (groupApiAdapter == null) {
            groupApiAdapter = new GroupApiAdapter(getGroupDBAdapter());
        }
        return groupApiAdapter;
    }

    private SshConfigApiAdapter sshConfigApiAdapter;

    public synchronized SshConfigApiAdapter getSshConfigApiAdapter() {
        if (sshConfigApiAdapter == null) {
            // Built over the same SSH config adapter that getRemoteConfigDBAdapter returns.
            sshConfigApiAdapter = new SshConfigApiAdapter(getSshConfigDBAdapter());
        }
        return sshConfigApiAdapter;
    }

    private TelnetConfigApiAdapter telnetConfigApiAdapter;

    public synchronized TelnetConfigApiAdapter getTelnetConfigApiAdapter() {
        if (telnetConfigApiAdapter == null) {
            telnetConfigApiAdapter = new TelnetConfigApiAdapter(getTelnetConfigDBAdapter());
        }
        return telnetConfigApiAdapter;
    }

    private IdentityApiAdapter identityApiAdapter;

    public synchronized IdentityApiAdapter getIdentityApiAdapter() {
        if (identityApiAdapter == null) {
            identityApiAdapter = new IdentityApiAdapter(getIdentityDBAdapter());
        }
        return identityApiAdapter;
    }

    private SshKeyApiAdapter sshKeyApiAdapter;

    public synchronized SshKeyApiAdapter getSshKeyApiAdapter() {
        if (sshKeyApiAdapter == null) {
            sshKeyApiAdapter = new SshKeyApiAdapter(getSshKeyDBAdapter());
        }
        return sshKeyApiAdapter;
    }

    private SshCertificateApiAdapter sshCertificateApiAdapter;

    public synchronized SshCertificateApiAdapter getSshCertificateApiAdapter() {
        if (sshCertificateApiAdapter == null) {
            sshCertificateApiAdapter = new SshCertificateApiAdapter(getSshCertificateDBAdapter());
        }
        return sshCertificateApiAdapter;
    }

    private ProxyApiAdapter proxyApiAdapter;

    public synchronized ProxyApiAdapter getProxyApiAdapter() {
        if (proxyApiAdapter == null) {
            proxyApiAdapter = new ProxyApiAdapter(getProxyDBAdapter());
        }
        return proxyApiAdapter;
    }

    private SnippetApiAdapter snippetApiAdapter;

    public synchronized SnippetApiAdapter getSnippetApiAdapter() {
        if (snippetApiAdapter == null) {
            snippetApiAdapter = new SnippetApiAdapter(getSnippetDBAdapter());
        }
        return snippetApiAdapter;
    }

    private SnippetPackageApiAdapter snippetPackageApiAdapter;

    public synchronized SnippetPackageApiAdapter getSnippetPackageApiAdapter() {
        if (snippetPackageApiAdapter == null) {
            snippetPackageApiAdapter = new SnippetPackageApiAdapter(getSnippetPackageDBAdapter());
        }
        return snippetPackageApiAdapter;
    }

    private SnippetHostApiAdapter snippetHostApiAdapter;

    public synchronized SnippetHostApiAdapter getSnippetHostApiAdapter() {
        if (snippetHostApiAdapter == null) {
            snippetHostApiAdapter = new SnippetHostApiAdapter(getSnippetHostDBAdapter());
        }
        return snippetHostApiAdapter;
    }

    private TagApiAdapter tagApiAdapter;

    public synchronized TagApiAdapter getTagApiAdapter() {
        if (tagApiAdapter == null) {
            tagApiAdapter = new TagApiAdapter(getTagDBAdapter());
        }
        return tagApiAdapter;
    }

    private TagHostApiAdapter tagHostApiAdapter;

    public synchronized TagHostApiAdapter getTagHostApiAdapter() {
        if (tagHostApiAdapter == null) {
            tagHostApiAdapter = new TagHostApiAdapter(getTagHostDBAdapter());
        }
        return tagHostApiAdapter;
    }

    private KnownHostsApiAdapter knownHostsApiAdapter;

    public synchronized KnownHostsApiAdapter getKnownHostsApiAdapter() {
        if (knownHostsApiAdapter == null) {
            knownHostsApiAdapter = new KnownHostsApiAdapter(getKnownHostsDBAdapter());
        }
        return knownHostsApiAdapter;
    }

    private PFApiAdapter pfApiAdapter;

    public synchronized PFApiAdapter getPFApiAdapter() {
        if (pfApiAdapter == null) {
            // Built over the port-forwarding rules adapter.
            pfApiAdapter = new PFApiAdapter(getPFRulesDBAdapter());
        }
        return pfApiAdapter;
    }

    private ZennoLiaApiAdapter zennoLiaApiAdapter;

    public synchronized ZennoLiaApiAdapter getZennoLiaApiAdapter() {
        if (zennoLiaApiAdapter == null) {
            // Built over the chain hosts database adapter.
            zennoLiaApiAdapter = new ZennoLiaApiAdapter(getChainHostsDBAdapter());
        }
        return zennoLiaApiAdapter;
    }

    private SshConfigIdentityApiAdapter sshConfigIdentityApiAdapter;

    public synchronized SshConfigIdentityApiAdapter getSshConfigIdentityApiAdapter() {
        if (sshConfigIdentityApiAdapter == null) {
            sshConfigIdentityApiAdapter = new SshConfigIdentityApiAdapter(getSshConfigIdentityDBAdapter());
        }
        return sshConfigIdentityApiAdapter;
    }

    private TelnetConfigIdentityApiAdapter telnetConfigIdentityApiAdapter;

    public synchronized TelnetConfigIdentityApiAdapter getTelnetConfigIdentityApiAdapter() {
        if (telnetConfigIdentityApiAdapter == null) {
            telnetConfigIdentityApiAdapter = new TelnetConfigIdentityApiAdapter(getTelnetConfigIdentityDBAdapter());
        }
        return telnetConfigIdentityApiAdapter;
    }

    private SharedSshConfigIdentityApiAdapter sharedSshConfigIdentityApiAdapter;

    public synchronized SharedSshConfigIdentityApiAdapter getSharedSshConfigIdentityApiAdapter() {
        if (sharedSshConfigIdentityApiAdapter == null) {
            sharedSshConfigIdentityApiAdapter = new SharedSshConfigIdentityApiAdapter(getSharedSshConfigIdentityDBAdapter());
        }
        return sharedSshConfigIdentityApiAdapter;
    }

    private SharedTelnetConfigIdentityApiAdapter sharedTelnetConfigIdentityApiAdapter;

    public synchronized SharedTelnetConfigIdentityApiAdapter getSharedTelnetConfigIdentityApiAdapter() {
        if (sharedTelnetConfigIdentityApiAdapter == null) {
            sharedTelnetConfigIdentityApiAdapter = new SharedTelnetConfigIdentityApiAdapter(getSharedTelnetConfigIdentityDBAdapter());
        }
        return sharedTelnetConfigIdentityApiAdapter;
    }

    private MultiKeyDBAdapter multiKeyDBAdapter;

    public synchronized MultiKeyDBAdapter getMultiKeyDBAdapter() {
        if (multiKeyDBAdapter == null) {
            multiKeyDBAdapter = new MultiKeyDBAdapter(getSQLiteHelper());
        }
        return multiKeyDBAdapter;
    }

    private MultiKeyApiAdapter multiKeyApiAdapter;

    public synchronized MultiKeyApiAdapter getMultiKeyApiAdapter() {
        if (multiKeyApiAdapter == null) {
            // The multi-key pair follows the same pattern: the API adapter wraps the container's
            // multi-key database adapter.
            multiKeyApiAdapter = new MultiKeyApiAdapter(getMultiKeyDBAdapter());
        }
        return multiKeyApiAdapter;
    }

    /** Every API adapter, in the order a bulk put lists the kinds. */
    public List<ApiAdapterAbstract<?>> getApiAdapters() {
        // Calling this creates any of the 21 API adapters, and their database adapters, that do
        // not exist yet. Arrays.asList returns a fixed-size list, so callers cannot add or remove
        // entries. The order here is the order the caller walks the kinds in.
        return Arrays.asList(getSshKeyApiAdapter(), getSshCertificateApiAdapter(), getIdentityApiAdapter(),
                getSnippetPackageApiAdapter(), getSnippetApiAdapter(), getProxyApiAdapter(), getSshConfigApiAdapter(),
                getTelnetConfigApiAdapter(), getGroupApiAdapter(), getHostsApiAdapter(), getPFApiAdapter(),
                getTagApiAdapter(), getTagHostApiAdapter(), getSnippetHostApiAdapter(), getZennoLiaApiAdapter(),
                getKnownHostsApiAdapter(), getSshConfigIdentityApiAdapter(), getTelnetConfigIdentityApiAdapter(),
                getSharedSshConfigIdentityApiAdapter(), getSharedTelnetConfigIdentityApiAdapter(), getMultiKeyApiAdapter());
    }

    /**
     * Built at most once per container; after reset, the new container builds a new one with new
     * salts.
     */
    private app.crypto2.LegacyCryptor localCryptor;

    /**
     * The cryptor of the records kept on this device only (the SSH ID keys and devices), over the
     * local key that signing in stores; the salts go into each ciphertext, so fresh ones serve.
     */
    public synchronized app.crypto2.LegacyCryptor getLocalCryptor() {
        if (localCryptor == null) {
            // May be null if nothing has set the local key in this process yet; the branch below
            // covers that case.
            javax.crypto.SecretKey localKey = com.server.auditor.ssh.client.app.TermiusStorage.getInstance().getLocalKey();
            // Both salts are 8 bytes and are filled only after the key is settled.
            byte[] salt = new byte[8];
            byte[] hmacSalt = new byte[8];
            java.security.SecureRandom random = new java.security.SecureRandom();
            // Reads the stored raw bytes of the LOCAL key type and wraps them as an AES key.
            if (localKey == null) {
                // Not set in this run yet: the device's stored local key (the key storage makes it on first use).
                byte[] raw = com.server.auditor.ssh.client.app.TermiusStorage.getInstance().getKeyValueStorage()
                        .get(com.server.auditor.ssh.client.encryption.EncryptionKeyStorage.KeyTypes.LOCAL.storageKey, new byte[0]);
                localKey = new javax.crypto.spec.SecretKeySpec(raw, "AES");
                // Storing the key back means later getLocalKey calls in this process return it
                // directly and skip the stored-bytes read.
                com.server.auditor.ssh.client.app.TermiusStorage.getInstance().setLocalKey(localKey);
            }
            // The salts come from SecureRandom, so two containers get different salts even over
            // the same key.
            random.nextBytes(salt);
            random.nextBytes(hmacSalt);
            // The same local key is passed for both key arguments. The cipher factory is new for
            // this cryptor, and the result is cached in localCryptor.
            localCryptor = new app.crypto2.LegacyCryptor(new app.crypto2.LazyCryptor(localKey, localKey, salt, hmacSalt, new app.crypto4.SecureDataCipher.CipherFactory()));
        }
        return localCryptor;
    }

    /** The team devices kept on the disk (the team sync clears them when the account leaves its team). */
    public app.connections.TeamDevicesRepository getTeamDevicesRepository() {
        // Not cached here: each call asks the repository's companion for its instance for the
        // application context.
        return app.connections.TeamDevicesRepository.Companion.getInstance(TermiusApplication.getTermiusAppContext());
    }

    /** The hosts table, by the name the session engine calls it. */
    public HostsDBAdapter getHostsDBAdapter() {
        // Another name for getHostDBAdapter; it returns the same adapter.
        return getHostDBAdapter();
    }

    /**
     * Another name for getSshKeyDBAdapter.
     */
    public SshKeyDBAdapter getSshKeysDBAdapter() {
        return getSshKeyDBAdapter();
    }

    /** The saved hosts as sessions open them, by the name the first commit's callers use. */
    public HostMapper2 getSessionManager() {
        // The same mapper object as getHostMapper2.
        return getHostMapper2();
    }

    /** The accepted host keys as OpenSSH known_hosts lines ("host type key"). */
    public String[] getKnownHostsLines() {
        // Built anew on each call from the known-hosts table, so it reflects the table at the time
        // of the call.
        java.util.List<String> lines = new java.util.ArrayList<>();
        // Reads the adapter's not-deleted items, so known hosts marked deleted produce no line.
        for (com.server.auditor.ssh.client.database.models.KnownHostsDBModel knownHost : getKnownHostsDBAdapter().getItemListWhichNotDeleted()) {
            // Joins the hostname and the stored public key with one space: hostname "h1" with
            // stored key "ssh-rsa K" gives "h1 ssh-rsa K". The key field is written as stored, so
            // it must already hold the type and the key.
            lines.add(knownHost.getHostname() + " " + knownHost.getPublicKey());
        }
        // Passing a zero-length array lets toArray allocate one of the exact size; an empty table
        // gives an empty array, not null.
        return lines.toArray(new String[0]);
    }
    private com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter completionDBAdapter;

    /** The commands typed in terminals, for completion. */
    public synchronized com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter getCompletionDBAdapter() {
        if (completionDBAdapter == null) {
            // Building this adapter calls getLocalCryptor, so the first completion access may also
            // read or set the device's local key.
            completionDBAdapter = new com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter(getSQLiteHelper(), getLocalCryptor());
        }
        return completionDBAdapter;
    }

    /** The cryptor of what is kept on this device only (the local key). */
    public app.crypto2.LegacyCryptor getCryptoManager() {
        // Returns the same cryptor as getLocalCryptor, so it is created on first call in the same
        // way.
        return getLocalCryptor();
    }
}

/*
 * Assembles a PasswordMigrationManager from the program's singletons. The storage, service
 * container, REST client factory and IO dispatcher are fetched once and shared by every repository
 * built here. The exporter reads each vault table through its converter and gets its field cryptor
 * from a lambda, while the sync applier and the failure marker receive the table adapters. Each
 * call builds a fresh set of these objects.
 */
package com.server.auditor.ssh.client.navigation.notifications.newcrypto

import app.account.PasswordMigrationManager
import app.crypto2.TeamKeyManager
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.logging.Logger2
import app.sync.FullSyncRequester
import app.sync2.AccountStateChecker
import app.sync2.ApiKeyStorage
import app.sync2.ChangePasswordExporter
import app.sync2.CountdownTimer
import app.sync2.DbSyncApplier
import app.sync2.SrpClientSession
import app.sync2.SrpMigrationRepo
import app.sync2.SrpSaltFetcher
import app.sync2.TableUpdateFailureMarker
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.app.repo.InAppNotificationsCacheRepository
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.repositories.auth.CryptoRegenerateApiRepository
import com.server.auditor.ssh.client.repositories.auth.DevicePasswordRecoveryApiRepo
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import com.server.auditor.ssh.client.synchronization.api.adapters.ChangePasswordConverters
import kotlinx.coroutines.Dispatchers

/**
 * The migration's password step, [PasswordMigrationManager], built with the program's repositories
 * over the cloud API, the local tables and the account's stored keys.
 */
internal fun createPasswordMigrationManager(callback: PasswordMigrationManager.MigrationCallback): PasswordMigrationManager {
    val storage = TermiusStorage.getInstance()
    val container = ServiceContainer.getInstance()
    val factory = ServiceLocator.getSyncRestApiClientFactory()
    // Every repository and the applier here run on this dispatcher; only the countdown uses Main.
    val io = ServiceLocator.ioDispatcher
    // Eleven converters come first, then twelve table adapters, with sshConfigDBAdapter having no
    // converter in this list. The arguments are positional, so their order must match the
    // exporter's constructor.
    val exporter = ChangePasswordExporter(
        ChangePasswordConverters.SshKeyConverter(),
        ChangePasswordConverters.IdentityConverter(),
        ChangePasswordConverters.HostConverter(),
        ChangePasswordConverters.RuleConverter(),
        ChangePasswordConverters.GroupConverter(),
        ChangePasswordConverters.TagConverter(),
        ChangePasswordConverters.SnippetConverter(),
        ChangePasswordConverters.KnownHostConverter(),
        ChangePasswordConverters.ProxyConverter(),
        ChangePasswordConverters.SshCertificateConverter(),
        ChangePasswordConverters.PackageConverter(),
        container.sshKeyDBAdapter,
        container.identityDBAdapter,
        container.hostDBAdapter,
        container.pfRulesDBAdapter,
        container.groupDBAdapter,
        container.tagDBAdapter,
        container.snippetDBAdapter,
        container.knownHostsDBAdapter,
        container.proxyDBAdapter,
        container.sshConfigDBAdapter,
        container.sshCertificateDBAdapter,
        container.snippetPackageDBAdapter,
    ) {
        // The personal vault's field cryptor, as the sync's bulk put encrypts with it.
        val keys = storage.publicKey?.let { public ->
            storage.privateKey?.let { private -> storage.secretKey?.let { PersonalVaultKeyData(public, private, it) } }
        }
        // keys is non-null only when the public, private and secret keys are all stored; if any
        // one is missing it is null, and false is passed to both use cases along with it. The
        // lambda reads storage each time the exporter calls it, not when this factory runs.
        CreateRemoteAnnotationCryptorUseCase().execute(CreateRemoteCryptorUseCase().execute(keys != null, keys), keys != null)
    }
    // Each repository here gets the shared factory and IO dispatcher, and the SRP salt fetcher and
    // migration repo also get the shared JSON instance. DbSyncApplier takes sixteen table
    // adapters, while TableUpdateFailureMarker takes thirteen, without the tagHost, snippetHost
    // and chainHosts adapters.
    return PasswordMigrationManager(
        callback,
        SrpClientSession(),
        SrpSaltFetcher(factory, io, ServiceLocator.jsonDefault),
        ApiKeyStorage(storage.keyValueStorage, storage),
        exporter,
        DbSyncApplier(
            container.groupDBAdapter, container.sshConfigDBAdapter, container.telnetConfigDBAdapter,
            container.hostDBAdapter, container.identityDBAdapter, container.pfRulesDBAdapter,
            container.tagDBAdapter, container.tagHostDBAdapter, container.snippetHostDBAdapter,
            container.proxyDBAdapter, container.snippetDBAdapter, container.knownHostsDBAdapter,
            container.chainHostsDBAdapter, container.sshKeyDBAdapter, container.sshCertificateDBAdapter,
            container.snippetPackageDBAdapter, io,
        ),
        SecurityTokenApiRepository(factory, io),
        CryptoRegenerateApiRepository(factory, io),
        DevicePasswordRecoveryApiRepo(factory, io),
        SrpMigrationRepo(factory, io, ServiceLocator.jsonDefault),
        TableUpdateFailureMarker(
            io, container.groupDBAdapter, container.hostDBAdapter, container.sshConfigDBAdapter,
            container.telnetConfigDBAdapter, container.identityDBAdapter, container.sshKeyDBAdapter,
            container.sshCertificateDBAdapter, container.proxyDBAdapter, container.snippetPackageDBAdapter,
            container.snippetDBAdapter, container.pfRulesDBAdapter, container.tagDBAdapter,
            container.knownHostsDBAdapter,
        ),
        FullSyncRequester(container.syncServiceHelper),
        // The throttle countdown ticks on the main thread: the enter-password screen shows it.
        CountdownTimer(Dispatchers.Main),
        InAppNotificationsCacheRepository(),
        TeamKeyManager(),
        Logger2(),
        AccountStateChecker(storage),
    )
}

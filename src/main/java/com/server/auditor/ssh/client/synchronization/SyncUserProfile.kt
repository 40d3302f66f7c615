package com.server.auditor.ssh.client.synchronization

import app.account.AppSettingsSync
import app.account.SyncUserProfileInteractor
import app.connections.LastConnectionRepository
import app.connections.VaultRepository
import app.di.ServiceLocator
import app.logging.Logger2
import app.sessionlogs.SessionLogsStorageRepository
import app.sessionlogs.VaultSessionLogsDeleter
import app.state.SyncKeysPreference
import app.state.TeamPendingActionStore
import app.sync.EnterprisePlanStorage
import app.sync.vault.UnshareVaultsDataLocallyUseCase
import app.sync.vault.VaultKeysSyncUseCase
import app.sync2.BulkAccountFetcher
import app.sync2.BulkAccountSynchronizer
import app.sync2.SettingsFetcher
import app.sync2.SettingsUploader
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.fragments.hostngroups.SharingHelper
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker

// Part of the profile sync: fetches the account (plan, team, subscriptions, features) and stores
// it; the result code is the sync service's (200 stored, 401, 490, -1 no network, 0 otherwise).
internal fun SyncIntentService.syncUserProfile(): Int {
    if (termiusStorage.getApiKey() == null) return 401
    val api = ServiceLocator.syncRestApiClientFactory
    val dispatcher = ServiceLocator.ioDispatcher
    val preferences = termiusStorage.insensitiveKeyValueRepository
    val vaultRepository = VaultRepository.getInstance()
    val synchronizer = BulkAccountSynchronizer(
        termiusStorage.keyValueStorage,
        termiusStorage,
        AnalyticsTracker.getInstance(),
        Logger2.DEFAULT,
        ServiceLocator.hostsInteractor,
        ServiceLocator.notificationsInteractor,
        ServiceLocator.showBellRepository,
        EnterprisePlanStorage(preferences, ServiceLocator.jsonDefault),
        TeamPendingActionStore(ServiceLocator.getSecureStorage()),
        SharingHelper(TermiusApplication.getTermiusAppContext()),
        vaultRepository,
        VaultKeysSyncUseCase(vaultRepository),
        lazy { UnshareVaultsDataLocallyUseCase(vaultRepository) },
        lazy { VaultSessionLogsDeleter(LastConnectionRepository.getInstance(), SessionLogsStorageRepository()) },
        ServiceLocator.jsonDefault,
    )
    val appSettingsSync = AppSettingsSync(
        termiusStorage, preferences, SettingsUploader(api, dispatcher), SettingsFetcher(api, dispatcher),
        SyncKeysPreference(preferences),
    )
    val interactor = SyncUserProfileInteractor(BulkAccountFetcher(api, dispatcher, ServiceLocator.jsonDefault), synchronizer, appSettingsSync)
    return interactor.syncUserProfile(object : SyncUserProfileInteractor.SyncUserProfileCallback {
        override fun sendResponseCodeUnauthorized() = Unit
        override fun sendResponseCodeNetworkError() = Unit
        override fun sendResponseCodeOutdated(processId: String) {
            resultExtras.putString("bundle_outdated_message", processId)
        }
        override fun sendResponseCodeUnexpectedError() = Unit
        // The vault's first sync follows a stored profile in both actions that sync it.
        override fun requestFirstSync() = Unit
    }).resultCode.also {
        // The account values the synchronizer staged (the user id among them) are written.
        termiusStorage.commit()
    }
}

// Sends the app settings (the keys-and-passwords sync switch, the colour scheme); the result is
// AppSettingsSync's status code (0 while the cloud sync is off).
internal fun SyncIntentService.pushAppSettings(): Int {
    if (termiusStorage.getApiKey() == null) return 401
    val api = ServiceLocator.syncRestApiClientFactory
    val dispatcher = ServiceLocator.ioDispatcher
    val preferences = termiusStorage.insensitiveKeyValueRepository
    return AppSettingsSync(
        termiusStorage, preferences, SettingsUploader(api, dispatcher), SettingsFetcher(api, dispatcher),
        SyncKeysPreference(preferences),
    ).pushAppSettings()
}

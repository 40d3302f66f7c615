package com.server.auditor.ssh.client.navigation.notifications.newcrypto

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.account.CryptoMigrationInteractor
import app.crypto.PersonalEncryptionKeySetStoreRepository
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.profile.TeamOwnerChecker
import app.sync.EncryptedKeySetRepository
import app.sync.FullSyncRequester
import app.sync2.StaleSyncRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaVersionRepository
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject
import kotlinx.coroutines.launch

/**
 * The move of a signed-in account to the new crypto, which editors open before variables can be
 * added: it runs the migration's checks (the cloud's personal key set, a full sync, then the
 * devices and members not yet updated) through [CryptoMigrationInteractor]. The screens that list
 * those devices and members are in no file, so every outcome ends the activity (an error is told
 * in a toast) and the account stays as the checks left it.
 */
class NewCryptoActivity : AppCompatActivity(), CryptoMigrationInteractor.MigrationCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val storage = TermiusStorage.getInstance()
        val factory = ServiceLocator.getSyncRestApiClientFactory()
        val interactor = CryptoMigrationInteractor(
            this,
            StaleSyncRepository(factory, ServiceLocator.ioDispatcher),
            TeamOwnerChecker(storage.insensitiveKeyValueRepository),
            EncryptionSchemaVersionRepository(storage),
            FullSyncRequester(ServiceContainer.getInstance().syncServiceHelper),
            EncryptedKeySetRepository(factory, ServiceLocator.ioDispatcher),
            PersonalEncryptionKeySetStoreRepository()
        )
        lifecycleScope.launch { interactor.start() }
    }

    override fun onShowDevicesToUpdate(devices: List<StaleDeviceObject>) = finish()

    override fun onShowDevicesAndMembersToUpdate(devices: List<StaleDeviceObject>, members: List<*>) = finish()

    override fun onCheckingSetupError() = finishWithError(R.string.new_crypto_migration_unexpected_error)

    override fun onCheckingSetupException() = finishWithError(R.string.new_crypto_migration_unexpected_error)

    override fun onCheckingSetupNetworkError() = finishWithError(R.string.new_crypto_network_error)

    override fun onAlreadyMigrated() = finish()

    private fun finishWithError(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        finish()
    }
}

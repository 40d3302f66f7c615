/*
 * Moves through its screens by replacing the content view: the devices and members list, then
 * password entry, then either done or already migrated. The interactor's callbacks choose the
 * first screen or end the activity with a toast. The password screen's binding is kept in
 * enterPassword so the manager's later callbacks can show progress and errors on it. It is cleared
 * once a final screen replaces it, and after that those callbacks do nothing. The new-password
 * callbacks are empty here.
 */
package com.server.auditor.ssh.client.navigation.notifications.newcrypto

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.CryptoMigrationInteractor
import app.account.PasswordMigrationManager
import app.crypto.PersonalEncryptionKeySetStoreRepository
import app.crypto2.HexUtils
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.profile.TeamOwnerChecker
import app.sync.EncryptedKeySetRepository
import app.sync.FullSyncRequester
import app.sync2.StaleSyncRepository
import app.ui.binding.CryptoDeviceItemBinding
import app.ui.binding.CryptoMemberItemBinding
import app.ui.binding.EnterPasswordBinding
import app.ui.binding.NewCryptoAlreadyMigratedBinding
import app.ui.binding.NewCryptoBeforeProceedLayoutBinding
import app.ui.binding.NewCryptoDoneFragmentBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.EncryptionSchemaVersionRepository
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceObject
import kotlinx.coroutines.launch

/**
 * The move of a signed-in account to the new crypto, which editors open before variables can be
 * added: it runs the migration's checks (the cloud's personal key set, a full sync, then the
 * devices and members not yet updated) through [CryptoMigrationInteractor], lists those devices
 * and members, and on proceed asks for the password, which [PasswordMigrationManager] proves to
 * the cloud before it moves the account (then a full sync). A failed check ends the activity with
 * its error in a toast; the password's errors show on the password screen.
 */
class NewCryptoActivity : AppCompatActivity(), CryptoMigrationInteractor.MigrationCallback,
    PasswordMigrationManager.MigrationCallback {

    /**
     * Null before the password screen appears and again after a final screen; showPasswordError
     * and onMigratingEnterPassword return early while it is null.
     */
    private var enterPassword: EnterPasswordBinding? = null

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
        // The checks run in lifecycleScope, so they are cancelled if the activity is destroyed.
        // They report back through this activity's callbacks.
        lifecycleScope.launch { interactor.start() }
    }

    /**
     * A devices-only result passes an empty member list, which hides the members section below.
     */
    override fun onShowDevicesToUpdate(devices: List<StaleDeviceObject>) = showDevicesAndMembers(devices, emptyList())

    /**
     * Members arrive untyped, and each one is shown as its toString text.
     */
    override fun onShowDevicesAndMembersToUpdate(devices: List<StaleDeviceObject>, members: List<*>) =
        showDevicesAndMembers(devices, members.map { it.toString() })

    override fun onCheckingSetupError() = finishWithError(R.string.new_crypto_migration_unexpected_error)

    override fun onCheckingSetupException() = finishWithError(R.string.new_crypto_migration_unexpected_error)

    override fun onCheckingSetupNetworkError() = finishWithError(R.string.new_crypto_network_error)

    /**
     * A failed check leaves no screen to return to, so the toast stays visible after the activity
     * finishes.
     */
    private fun finishWithError(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        finish()
    }

    /** The devices (and team members) whose apps are not updated yet; proceed asks for the password. */
    private fun showDevicesAndMembers(devices: List<StaleDeviceObject>, members: List<String>) {
        val binding = NewCryptoBeforeProceedLayoutBinding.inflate(layoutInflater, null, false)
        binding.title.setText(R.string.new_crypto_before_proceed_title)
        // Back finishes the whole activity rather than stepping back one screen; the password
        // screen does the same.
        binding.backButton.setOnClickListener { finish() }
        binding.devicesList.layoutManager = LinearLayoutManager(this)
        // Devices are shown by name. Both lists use the same adapter class, each with its own item
        // view.
        binding.devicesList.adapter = ItemsAdapter(devices) { parent, device ->
            CryptoDeviceItemBinding.inflate(layoutInflater, parent, false).apply { deviceName.text = device.name }.root
        }
        binding.membersList.layoutManager = LinearLayoutManager(this)
        binding.membersList.adapter = ItemsAdapter(members) { parent, email ->
            CryptoMemberItemBinding.inflate(layoutInflater, parent, false).apply { this.email.text = email }.root
        }
        // With no members, both the members list and its warning are hidden, leaving only the
        // devices.
        if (members.isEmpty()) {
            binding.membersList.visibility = View.GONE
            binding.beforeProceedMembersAttentionMessage.visibility = View.GONE
        } else {
            binding.beforeProceedMembersAttentionMessage.setText(R.string.new_crypto_before_proceed_members_message)
        }
        binding.iWillUpdateButton.setOnClickListener { showEnterPassword() }
        setContentView(binding.root)
    }

    /** The password step: its continue proves the password and moves the account. */
    private fun showEnterPassword() {
        val binding = EnterPasswordBinding.inflate(layoutInflater, null, false)
        binding.title.setText(R.string.new_crypto_enter_password_title)
        binding.backButton.setOnClickListener { finish() }
        // The progress view stays hidden until onMigratingEnterPassword shows it.
        binding.progressView.visibility = View.GONE
        // The forgot-password branch (a new password with an emailed code) has no screen here.
        binding.forgotPasswordButton.visibility = View.GONE
        // One manager serves every continue tap on this screen; each tap starts a new attempt with
        // whatever the field holds at that moment.
        val manager = createPasswordMigrationManager(this)
        binding.continueButton.setOnClickListener {
            val password = binding.enterPasswordField.text?.toString().orEmpty()
            // The SRP session reads a password as the UTF-8 bytes of its hex digits, as sign-in hands it on.
            val passwordHash = String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray()
            // The attempt runs in lifecycleScope, and that same scope is handed to the manager for
            // work it starts itself.
            lifecycleScope.launch { manager.startOldPasswordMigration(passwordHash, lifecycleScope) }
        }
        enterPassword = binding
        setContentView(binding.root)
    }

    private fun showPasswordError(message: String?) {
        val binding = enterPassword ?: return
        binding.progressView.visibility = View.GONE
        // Re-enables continue, which onMigratingEnterPassword disabled while the attempt was
        // running.
        binding.continueButton.isEnabled = true
        binding.errorText.text = message
        // A null message hides the error line rather than showing it empty.
        binding.errorText.visibility = if (message == null) View.GONE else View.VISIBLE
    }

    /**
     * An attempt is under way: the old error is hidden and continue is disabled, so a second tap
     * cannot start another attempt while this one runs.
     */
    override fun onMigratingEnterPassword() {
        val binding = enterPassword ?: return
        binding.errorText.visibility = View.GONE
        binding.progressView.visibility = View.VISIBLE
        binding.continueButton.isEnabled = false
    }

    override fun onMigratingNewPassword() = Unit

    override fun onAlreadyMigrated() {
        // The password screen is being replaced, so its binding is dropped and later password
        // callbacks leave the screen alone.
        enterPassword = null
        val binding = NewCryptoAlreadyMigratedBinding.inflate(layoutInflater, null, false)
        binding.title.setText(R.string.new_crypto_already_migrated_title)
        binding.doneButton.setOnClickListener { finish() }
        setContentView(binding.root)
    }

    override fun onMigrationEnterPasswordInvalid(localizedErrorMessage: String) = showPasswordError(localizedErrorMessage)

    override fun onMigrationEnterPasswordNetworkError() = showPasswordError(getString(R.string.new_crypto_network_error))

    override fun onMigrationEnterPasswordUnexpectedError() =
        showPasswordError(getString(R.string.new_crypto_migration_unexpected_error))

    override fun onMigrationEnterPasswordThrottlingError(seconds: Int?) = showPasswordError(
        when {
            seconds == null -> null
            seconds <= 0 -> getString(R.string.new_crypto_migration_security_token_throttled_later)
            else -> getString(R.string.new_crypto_migration_security_token_throttled_mm_ss, String.format("%d:%02d", seconds / 60, seconds % 60))
        }
    )

    /**
     * These stay empty because this activity hides the forgot-password button.
     */
    override fun onMigrationNewPasswordNetworkError() = Unit

    override fun onMigrationNewPasswordUnexpectedError() = Unit

    override fun onMigrationNewPasswordFailedCodeExpired() = Unit

    override fun onMigrationNewPasswordFailedCodeInvalid() = Unit

    override fun onMigrationNewPasswordDetailedError(message: String?) = Unit

    override fun onMigrationNewPasswordThrottlingError(seconds: Int?) = Unit

    override fun onMigratedSuccessfully() {
        // As in onAlreadyMigrated, the password screen is gone, so its binding is dropped.
        enterPassword = null
        val binding = NewCryptoDoneFragmentBinding.inflate(layoutInflater, null, false)
        binding.title.setText(R.string.new_crypto_done_title)
        binding.doneButton.setOnClickListener { finish() }
        setContentView(binding.root)
    }

    /** A list of [items], each shown in the view [bind] makes for it. */
    private class ItemsAdapter<T>(
        private val items: List<T>,
        private val bind: (ViewGroup, T) -> View
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * Each position is its own view type, so onCreateViewHolder receives the position as
         * viewType and builds that item's view directly. The holder therefore never needs binding,
         * and a recycled holder only ever returns to its own position.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(bind(parent, items[viewType])) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}

package com.server.auditor.ssh.client.ui.keyselector.domain

import android.app.Activity
import android.content.Intent
import app.utils.ColorDefaults
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class CredentialsSelectorViewModel {

    internal class CertificateImportResultHandler(
        private val intent: Intent?,
        private val resultCode: Int,
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            val uri = intent?.data
            // Only a successful result that carries a data URI is forwarded; a cancelled picker or
            // a null intent or URI is dropped with no action.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                model.handleCertificateImportResult(uri)
            }
        }
    }

    internal class GenerateSshKeyNavigation(
        private val id: VaultKeyId,
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            val route = KeychainNavGraphRoute.GenerateSshKeyRoute(
                title = UUID.randomUUID().toString(),
                id = id,
                isFromKeychain = true
            )
            // Analytics is tracked before the navigation action is sent, so a suspended send never
            // holds back the event.
            model.keyPickerAnalyticsInteractor.trackGenerateSshKey()
            model._fragmentActions.send(
                CredentialsFragmentActions.OnNavigateToRoute(
                    route = route
                )
            )
        }
    }

    internal class GenerateBiometricKeyNavigation(
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            // Biometric keys always use the default vault key id rather than a caller-supplied
            // one.
            val route = KeychainNavGraphRoute.GenerateBiometricKeyRoute(
                title = UUID.randomUUID().toString(),
                id = VaultKeyId.defaultId(),
                isFromKeychain = true
            )
            model.keyPickerAnalyticsInteractor.trackGenerateBiometricKey()
            model._fragmentActions.send(
                CredentialsFragmentActions.OnNavigateToRoute(
                    route = route
                )
            )
        }
    }

    internal class GenerateFidoKeyNavigation(
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            // FIDO keys always use the default vault key id, as the biometric route does.
            val route = KeychainNavGraphRoute.GenerateFidoKeyRoute(
                title = UUID.randomUUID().toString(),
                id = VaultKeyId.defaultId(),
                isFromKeychain = true
            )
            model.keyPickerAnalyticsInteractor.trackGenerateFidoKey()
            model._fragmentActions.send(
                CredentialsFragmentActions.OnNavigateToRoute(
                    route = route
                )
            )
        }
    }

    internal class SshKeyPickerResultNavigation(
        private val model: CredentialsSelectorViewModel,
        private val keyId: Long
    ) {
        suspend operator fun invoke() {
            model._fragmentActions.send(
                CredentialsFragmentActions.OnSshKeyPickerResult(sshKeyId = keyId)
            )
        }
    }

    internal class SshKeyImportResultHandler(
        private val intent: Intent?,
        private val resultCode: Int,
        private val model: CredentialsSelectorViewModel
    ) {
        suspend operator fun invoke() {
            val uri = intent?.data
            // Same rule as the certificate handler: a result that is not RESULT_OK, or has no URI,
            // is ignored.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                model.handleSshKeyImportResult(uri)
            }
        }
    }

    internal class MelsaLiaSetupCheck(
        private val model: CredentialsSelectorViewModel,
    ) {
        /**
         * A fresh SshIdStateInteractor is created on every check, so the state is read anew each
         * time this runs.
         */
        suspend operator fun invoke() {
            val melsaLiaState = SshIdStateInteractor().getMelsaLiaState()
            // Any state other than ReadyToUse, not only a missing setup, sends the setup flow
            // action.
            if (melsaLiaState != SshIdStateInteractor.MelsaLiaState.ReadyToUse) {

                model._fragmentActions.send(
                    CredentialsFragmentActions.OnShowMelsaLiaSetupFlow
                )
            }
        }
    }

    internal class CollectFilteredSshKeys(
        private val model: CredentialsSelectorViewModel
    ) {

        suspend operator fun invoke() {
            // This suspends for as long as the filtered key flow is active, so it has to run in
            // its own coroutine.
            model._filteredSshKeyItems.collect(SshKeysUpdateCollector(model = model))
        }

        // Refreshes the UI state whenever the filtered key list changes
        private class SshKeysUpdateCollector(
            private val model: CredentialsSelectorViewModel
        ) : FlowCollector<SshKeysData> {
            override suspend fun emit(value: SshKeysData) {
                handleSshKeysData(sshKeysData = value)
            }

            /**
             * The emitted key data is not read here; each emission only triggers a full UI state
             * rebuild.
             */
            private suspend fun handleSshKeysData(sshKeysData: SshKeysData) {
                model.updateUiState()
            }

        }
    }

    class SearchStateQueryMapper(
        private val upstream: Flow<SearchState>
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(SearchStateQueryCollector(collector = collector))
        }

        class SearchStateQueryCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<SearchState> {

            override suspend fun emit(value: SearchState) {
                // Only a search state that holds a query yields its text; any other state maps to
                // the default query, so collectors always get a string.
                val query = when (value) {
                    is SearchState.SearchStateWithQuery -> value.query().text()
                    else -> ColorDefaults.defaultQuery()
                }
                collector.emit(query)
            }
        }
    }
}

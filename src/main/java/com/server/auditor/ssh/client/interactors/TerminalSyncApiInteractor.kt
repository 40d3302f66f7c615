/*
 * Both bulkGet and bulkPut run through sync. It builds the cryptors from the personal vault key
 * and the team keys, makes the network call, merges a successful body with those same cryptors and
 * then closes them. Failed answers go to BulkResponseHandler, which turns them into a
 * TerminalSyncResult. For a put, buildBulk first gathers every adapter's changed rows, each
 * encrypted with its personal or team cryptor, and its deleted remote ids into one BulkModel.
 */
package com.server.auditor.ssh.client.interactors

import app.crypto2.AnnotationCryptors
import app.crypto2.FieldCryptor
import app.sync2.BulkSyncClient
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.synchronization.BulkResponseHandler
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.merge.BulkDataMergeService
import com.server.auditor.ssh.client.synchronization.merge.exceptions.FailedToDecryptBulkModel
import java.io.IOException

/**
 * The vault's sync with the cloud: a bulk get merges what the server holds into the local tables,
 * a bulk put sends the local changes (their contents encrypted with the vault keys) and merges the
 * answer, which gives the new objects their remote ids.
 */
class TerminalSyncApiInteractor(
    private val bulkSyncClient: BulkSyncClient,
    private val bulkResponseHandler: BulkResponseHandler,
    private val apiAdapters: () -> List<ApiAdapterAbstract<*>>,
    private val createCryptors: (PersonalVaultKeyData, List<*>) -> AnnotationCryptors,
) {

    /**
     * The HTTP code is kept on the variants that came from a server answer. DecryptionFailed,
     * NetworkError and Unknown have no answer to take a code from.
     */
    sealed class TerminalSyncResult {
        data class Success(val code: Int) : TerminalSyncResult()
        data class BadRequest(val code: Int, val error: BulkBadRequest) : TerminalSyncResult()
        data class MinimalVersion(val code: Int, val error: MinimalVersionErrorModel) : TerminalSyncResult()
        data class SerializationError(val code: Int, val exception: Exception) : TerminalSyncResult()
        data class RequireTwoFactorAuth(val code: Int, val message: String?) : TerminalSyncResult()
        data object DecryptionFailed : TerminalSyncResult()
        data object NetworkError : TerminalSyncResult()
        data object Unknown : TerminalSyncResult()
    }

    /** Merges the objects changed on the server since [lastSynced] (all of them when null). */
    suspend fun bulkGet(
        lastSynced: String?,
        personalVaultKeyData: PersonalVaultKeyData,
        teamKeys: List<*>,
        personalSyncEnabled: Boolean,
        sharedSyncEnabled: Boolean,
    ): TerminalSyncResult = sync(personalVaultKeyData, teamKeys) { bulkSyncClient.fetchDataLastSynced(lastSynced.orEmpty()) }

    /**
     * Sends the rows changed and deleted here since [lastSync] (personal and shared ones as their
     * switches allow) and merges the answer.
     */
    suspend fun bulkPut(
        lastSync: String?,
        personalVaultKeyData: PersonalVaultKeyData,
        teamKeys: List<*>,
        personalSyncEnabled: Boolean,
        sharedSyncEnabled: Boolean,
    ): TerminalSyncResult = sync(personalVaultKeyData, teamKeys) { cryptors ->
        val adapters = apiAdapters()
        // The adapters are fetched once, so the same list both builds the bulk and later drops the
        // deleted rows.
        val result = bulkSyncClient.postBulk(buildBulk(adapters, cryptors, lastSync, personalSyncEnabled, sharedSyncEnabled))
        // Deleted rows are removed locally only after the server answered Success. On a failed or
        // unknown answer, or an exception, they stay.
        if (result is BulkSyncClient.BulkResult.Success) adapters.forEach { it.removeDeletedItems() }
        result
    }

    /**
     * The result is chosen like this: Success when the body merged, the handler's mapping for
     * Failed, Unknown for UnknownError, NetworkError for an IOException and DecryptionFailed for
     * FailedToDecryptBulkModel. Any other exception reaches the caller.
     */
    private suspend fun sync(
        personalVaultKeyData: PersonalVaultKeyData,
        teamKeys: List<*>,
        call: suspend (AnnotationCryptors) -> BulkSyncClient.BulkResult,
    ): TerminalSyncResult = try {
        // use closes the cryptors once the call and the merge are done, and also when either one
        // throws.
        createCryptors(personalVaultKeyData, teamKeys).use { cryptors ->
            when (val result = call(cryptors)) {
                is BulkSyncClient.BulkResult.Success -> {
                    // The merge needs the cryptors still open, so it runs inside the use block and
                    // before Success is returned.
                    bulkResponseHandler.handleBulkBody(result.bulkModel, cryptors)
                    TerminalSyncResult.Success(result.code)
                }
                is BulkSyncClient.BulkResult.Failed -> bulkResponseHandler.handleErrorResponse(result.code, result.errorBody)
                BulkSyncClient.BulkResult.UnknownError -> TerminalSyncResult.Unknown
            }
        }
    } catch (e: IOException) {
        // Covers an IOException from the network call and also one thrown during the merge.
        TerminalSyncResult.NetworkError
    } catch (e: FailedToDecryptBulkModel) {
        TerminalSyncResult.DecryptionFailed
    }

    /**
     * Groups the encrypted changed rows by adapter kind and the deleted remote ids by kind, then
     * sets them on BulkModel's fields by kind name.
     */
    private fun buildBulk(
        adapters: List<ApiAdapterAbstract<*>>,
        cryptors: AnnotationCryptors,
        lastSync: String?,
        personalSyncEnabled: Boolean,
        sharedSyncEnabled: Boolean,
    ): BulkModel {
        // Keyed by adapter kind, such as "host_set". A kind that no BulkModel field below reads is
        // collected but never sent.
        val byKind = HashMap<String, MutableList<Any>>()
        val deleted = HashMap<String, List<Long>>()
        for (adapter in adapters) {
            @Suppress("UNCHECKED_CAST")
            adapter as ApiAdapterAbstract<com.server.auditor.ssh.client.database.models.SyncableModel>
            for (item in adapter.changedItems()) {
                // A shared row is skipped when shared sync is off, and a personal row when
                // personal sync is off. With sharedSyncEnabled false and personalSyncEnabled true,
                // only personal rows are sent.
                if (if (item.isShared) !sharedSyncEnabled else !personalSyncEnabled) continue
                // A shared row uses the team cryptor for its vault key id and falls back to the
                // default team cryptor. A personal row uses the remote cryptor. When neither is
                // found, the row is left out.
                val cryptor: FieldCryptor = if (item.isShared) {
                    cryptors.teamCryptors.getCryptor(item.vaultKeyId?.id) ?: cryptors.teamCryptors.defaultCryptor
                } else {
                    cryptors.remoteCryptor
                } ?: continue
                val bulk = adapter.toBulk(item)
                // The row's values are recorded under "tableName/idInDatabase" (table T, id 12
                // gives "T/12"). This happens before encryption, so it is recorded even when
                // encryptFields returns null and the row is left out of the bulk.
                BulkDataMergeService.sent["${adapter.dbAdapter.tableName}/${item.idInDatabase}"] = item.toContentValues()
                byKind.getOrPut(adapter.kind) { ArrayList() }.add(cryptor.encryptFields(bulk, bulk.javaClass) ?: continue)
            }
            // Deleted ids are taken for every adapter whatever the sync switches say. A second
            // adapter with the same kind replaces the earlier list.
            deleted[adapter.kind] = adapter.deletedRemoteIds()
        }
        // Casts the collected list to the field's element type. A kind with no changed rows gives
        // an empty list.
        fun <T> list(kind: String): List<T> = @Suppress("UNCHECKED_CAST") (byKind[kind].orEmpty() as List<T>)
        // A kind with no recorded deletions gives an empty id list.
        fun ids(kind: String) = deleted[kind].orEmpty()
        return BulkModel(
            groups = list("group_set"),
            sshConfigs = list("sshconfig_set"),
            telnetConfigs = list("telnetconfig_set"),
            hosts = list("host_set"),
            identities = list("identity_set"),
            pfRules = list("pfrule_set"),
            tags = list("tag_set"),
            proxies = list("proxycommand_set"),
            packages = list("snippetpackage_set"),
            snippets = list("snippet_set"),
            knownHosts = list("knownhost_set"),
            sshKeys = list("sshkeycrypt_set"),
            certificates = list("sshcertificate_set"),
            sshConfigIdentities = list("sshconfigidentity_set"),
            telnetConfigIdentities = list("telnetconfigidentity_set"),
            sharedSshConfigIdentities = list("sharedsshconfigidentity_set"),
            sharedTelnetConfigIdentities = list("sharedtelnetconfigidentity_set"),
            tagHosts = list("taghost_set"),
            snippetHosts = list("snippethost_set"),
            chainHosts = list("hostchain_set"),
            multiKeys = list("multikey_set"),
            deleteSet = DeleteSet(
                groups = ids("group_set"), hosts = ids("host_set"), sshConfigs = ids("sshconfig_set"),
                telnetConfigs = ids("telnetconfig_set"), identities = ids("identity_set"),
                sshKeys = ids("sshkeycrypt_set"), certificates = ids("sshcertificate_set"),
                proxies = ids("proxycommand_set"), pfRules = ids("pfrule_set"), tags = ids("tag_set"),
                tagHosts = ids("taghost_set"), snippets = ids("snippet_set"), packages = ids("snippetpackage_set"),
                snippetHosts = ids("snippethost_set"), knownHosts = ids("knownhost_set"), chainHosts = ids("hostchain_set"),
                sshConfigIdentities = ids("sshconfigidentity_set"), telnetConfigIdentities = ids("telnetconfigidentity_set"),
                sharedSshConfigIdentities = ids("sharedsshconfigidentity_set"),
                sharedTelnetConfigIdentities = ids("sharedtelnetconfigidentity_set"),
                multiKeys = ids("multikey_set"),
            ),
            lastSynced = lastSync,
        )
    }
}

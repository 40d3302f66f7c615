/*
 * Gathers locally stored records of eleven kinds, leaving out shared ones, into one flat list of
 * change-password API models with their fields run through a FieldCryptor. exportAll opens a
 * single cryptor from the injected suspend factory and hands it to each collect method in a fixed
 * order. Each collect method reads rows from its DB adapter, drops shared rows, converts each row
 * with the matching converter, encrypts the converted model and appends it. Hosts and groups go
 * through a builder that also loads, converts, encrypts and attaches the SSH config a row points
 * to. The cryptor is closed when exportAll's use block ends, so no collect method may keep it or
 * run outside that block.
 */
package app.sync2

import app.crypto2.FieldCryptor
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ChangePasswordConverters
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.GroupChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.HostChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.IdentityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.KnownHostChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.PackageChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.ProxyChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.RuleChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.SnippetChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.SshCertificateChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.SshKeyChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.TagChangePasswordModel

/**
 * Holds one converter and one DB adapter for each exported kind; the single SshConfigDBAdapter
 * serves both hosts and groups, and the cryptor factory is invoked anew on every exportAll call.
 */
class ChangePasswordExporter(
    private val sshKeyConverter: ChangePasswordConverters.SshKeyConverter,
    private val identityConverter: ChangePasswordConverters.IdentityConverter,
    private val hostConverter: ChangePasswordConverters.HostConverter,
    private val portForwardingRuleConverter: ChangePasswordConverters.RuleConverter,
    private val groupConverter: ChangePasswordConverters.GroupConverter,
    private val tagConverter: ChangePasswordConverters.TagConverter,
    private val snippetConverter: ChangePasswordConverters.SnippetConverter,
    private val knownHostConverter: ChangePasswordConverters.KnownHostConverter,
    private val proxyConverter: ChangePasswordConverters.ProxyConverter,
    private val sshCertificateConverter: ChangePasswordConverters.SshCertificateConverter,
    private val snippetPackageConverter: ChangePasswordConverters.PackageConverter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val hostDBAdapter: HostsDBAdapter,
    private val portForwardingRuleDBAdapter: PFRulesDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
    private val knownHostDBAdapter: KnownHostsDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val sshConfigDbAdapter: SshConfigDBAdapter,
    private val sshCertificateDbAdapter: SshCertificateDBAdapter,
    private val snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val createEncryptByAnnotation: suspend () -> FieldCryptor,
) {

    // True only for a SyncableModel whose isShared is set; a null or any other type counts as not
    // shared, so such rows are always exported.
    private val Any?.isShared2: Boolean
        get() = if (this is SyncableModel) this.isShared else false

    // Example: three key rows, one shared and one that converts to null, yield a one-element list.
    private fun collectSshKeys(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        // Keys stored behind a biometric alias are excluded
        sshKeyDBAdapter.getItemList(String.format("%s IS NULL", "biometric_alias"))
            .forEach { item ->
                if (!item.isShared2) {
                    // A null from the converter drops that row without any error, so rows the
                    // converter cannot map are left out of the export.
                    val apiModel = sshKeyConverter.toApiModel(item)
                    if (apiModel != null) {
                        // The class token tells the cryptor which model type to treat the object
                        // as; any return value is ignored and the same object is added, so the
                        // list holds the model after encryption.
                        cryptor.encryptFields(apiModel, SshKeyChangePasswordModel::class.java)
                        items.add(apiModel)
                    }
                }
            }
        return items
    }

    // Same skip, convert and encrypt steps as for keys, but with a null selection and no biometric
    // exclusion for certificates.
    private fun collectSshCertificates(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        sshCertificateDbAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = sshCertificateConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, SshCertificateChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Identities pass a null selection too; a shared identity is dropped before conversion, so the
    // converter never sees it.
    private fun collectIdentities(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        identityDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = identityConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, IdentityChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Delegates to the host builder, which also resolves each host's SSH config; the narrower
    // HostChangePasswordModel list is appended to the entity list by exportAll.
    private fun collectHosts(cryptor: FieldCryptor): List<HostChangePasswordModel> {
        return buildHostModels(cryptor, hostConverter, hostDBAdapter, sshConfigDbAdapter)
    }

    // Port-forwarding rules follow the common steps and are encrypted with RuleChangePasswordModel
    // as the class token.
    private fun collectRules(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        portForwardingRuleDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = portForwardingRuleConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, RuleChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Delegates to the group builder, which mirrors the host builder, SSH config lookup included.
    private fun collectGroups(cryptor: FieldCryptor): List<GroupChangePasswordModel> {
        return buildGroupModels(cryptor, groupConverter, groupDBAdapter, sshConfigDbAdapter)
    }

    // Tags follow the same pattern; the output order matches the order in which the adapter
    // returns rows.
    private fun collectTags(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        tagDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = tagConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, TagChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Snippets are filtered, converted and encrypted one by one, with SnippetChangePasswordModel
    // as the class token.
    private fun collectSnippets(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        snippetDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = snippetConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, SnippetChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Known-host entries follow the common steps with their own converter and class token.
    private fun collectKnownHosts(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        knownHostDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = knownHostConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, KnownHostChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Proxies follow the common steps; a shared proxy row never reaches the converter.
    private fun collectProxies(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        proxyDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = proxyConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, ProxyChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // Snippet packages are collected last by exportAll and use PackageChangePasswordModel as the
    // class token.
    private fun collectPackages(cryptor: FieldCryptor): List<EntityChangePasswordModel> {
        val items = mutableListOf<EntityChangePasswordModel>()
        snippetPackageDBAdapter.getItemList(null).forEach { item ->
            if (!item.isShared2) {
                val apiModel = snippetPackageConverter.toApiModel(item)
                if (apiModel != null) {
                    cryptor.encryptFields(apiModel, PackageChangePasswordModel::class.java)
                    items.add(apiModel)
                }
            }
        }
        return items
    }

    // For each non-shared host this builds two models, the host itself and, when the host refers
    // to one, its SSH config, encrypts each with its own class token and attaches the config to
    // the host.
    private fun buildHostModels(
        cryptor: FieldCryptor,
        converter: ChangePasswordConverters.HostConverter,
        adapter: HostsDBAdapter,
        sshConfigAdapter: SshConfigDBAdapter
    ): List<HostChangePasswordModel> {
        val items = mutableListOf<HostChangePasswordModel>()
        for (model in adapter.getItemList(null)) {
            if (model.isShared2) continue
            // The lookup runs only when the host stores a config id; a host without one, or an id
            // with no matching row, ends up with a null config.
            val itemByLocalId = if (model.sshConfigId != null) {
                sshConfigAdapter.getItemByLocalId(model.sshConfigId.toLong())
            } else {
                null
            }
            val apiModel = converter.toApiModel(model)
            // The config is converted only when a row was found; the converter may still return
            // null for it.
            val sshApiModel = itemByLocalId?.let { converter.toSshConfigApiModel(it) }
            if (apiModel != null) {
                // The host is encrypted before the config from this loop is attached, and the
                // config gets a separate pass with the nested SshConfig class.
                cryptor.encryptFields(apiModel, HostChangePasswordModel::class.java)
                items.add(apiModel)
            }
            if (sshApiModel != null) {
                cryptor.encryptFields(sshApiModel, HostChangePasswordModel.SshConfig::class.java)
            }
            // If the host converted to null, the converted config is not attached to anything; if
            // the config is null, this assignment sets the host's sshConfig to null.
            apiModel?.sshConfig = sshApiModel
        }
        return items
    }

    // Same steps as buildHostModels, with the group converter and GroupChangePasswordModel types;
    // changes to one builder usually need to be made in the other as well.
    private fun buildGroupModels(
        cryptor: FieldCryptor,
        converter: ChangePasswordConverters.GroupConverter,
        adapter: GroupDBAdapter,
        sshConfigAdapter: SshConfigDBAdapter
    ): List<GroupChangePasswordModel> {
        val items = mutableListOf<GroupChangePasswordModel>()
        for (model in adapter.getItemList(null)) {
            if (model.isShared2) continue
            // A group with no config id, or one whose id finds no row, gets a null config, as with
            // hosts.
            val itemByLocalId = if (model.sshConfigId != null) {
                sshConfigAdapter.getItemByLocalId(model.sshConfigId.toLong())
            } else {
                null
            }
            val apiModel = converter.toApiModel(model)
            val sshApiModel = itemByLocalId?.let { converter.toSshConfigApiModel(it) }
            if (apiModel != null) {
                // The group is encrypted before the config is attached; the config gets its own
                // pass with GroupChangePasswordModel.SshConfig.
                cryptor.encryptFields(apiModel, GroupChangePasswordModel::class.java)
                items.add(apiModel)
            }
            if (sshApiModel != null) {
                cryptor.encryptFields(sshApiModel, GroupChangePasswordModel.SshConfig::class.java)
            }
            // A config whose group converted to null is dropped, and a missing config clears the
            // group's sshConfig field.
            apiModel?.sshConfig = sshApiModel
        }
        return items
    }

    // Order of the result: keys, certificates, identities, hosts, rules, groups, tags, snippets,
    // known hosts, proxies, packages; each kind keeps the order its adapter returned.
    suspend fun exportAll(): List<EntityChangePasswordModel> {
        // use closes the cryptor after the block, also when a collect step throws, in which case
        // no partial list is returned and the exception propagates.
        return createEncryptByAnnotation().use { cryptor ->
            val items = mutableListOf<EntityChangePasswordModel>()
            items.addAll(collectSshKeys(cryptor))
            items.addAll(collectSshCertificates(cryptor))
            items.addAll(collectIdentities(cryptor))
            items.addAll(collectHosts(cryptor))
            items.addAll(collectRules(cryptor))
            items.addAll(collectGroups(cryptor))
            items.addAll(collectTags(cryptor))
            items.addAll(collectSnippets(cryptor))
            items.addAll(collectKnownHosts(cryptor))
            items.addAll(collectProxies(cryptor))
            items.addAll(collectPackages(cryptor))
            // The list built in the block is the value of use and therefore the value of
            // exportAll.
            items
        }
    }
}

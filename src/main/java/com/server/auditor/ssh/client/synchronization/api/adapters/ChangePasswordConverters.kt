/*
 * Each converter safely casts the record to one database model, looks up that kind's ApiAdapter in
 * ServiceContainer on every call, and casts what toBulk returns to that kind's bulk class. It then
 * wraps only the content and remote id in a change-password model. The remote id test is what
 * drops unsynced records: GroupApiAdapter, HostsApiAdapter and the other adapters that set
 * remoteId to maxOf(idOnServer, 0) turn the -1 that postItem stores into 0, which fails the test.
 * The host and group converters add a second entry point for an SSH config row, which skips the
 * type test. The converter classes hold no fields, so calls need no order.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import app.identity2.ContentValuesMapper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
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
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV5

/**
 * Turn the account's records into what a password change sends back: the content the sync puts
 * (each kind's ApiAdapter.toBulk), under the record's server id. A record of another kind, or one
 * the cloud does not have yet (no server id), gives null.
 */
object ChangePasswordConverters {

    /**
     * Lets a caller keep one converter per record kind and pass it any record: because every
     * implementation uses a safe cast, a record of another kind gives null instead of throwing.
     */
    interface ConverterToApi {
        /**
         * Returns null when the item is of another kind, has remote id 0 or less, or its bulk has
         * no content.
         */
        fun toApiModel(item: ContentValuesMapper): EntityChangePasswordModel?
    }

    /**
     * Matches SshKeyDBModel and uses the adapter from getSshKeyApiAdapter; the plain cast relies
     * on that adapter's toBulk returning SshKeyBulkV5, and any other type would throw
     * ClassCastException.
     */
    class SshKeyConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): SshKeyChangePasswordModel? {
            // A record of another kind returns before any adapter lookup; toBulk resolves every
            // link, but only the content and remote id are kept.
            val bulk = (item as? SshKeyDBModel)?.let { ServiceContainer.getInstance().getSshKeyApiAdapter().toBulk(it) as SshKeyBulkV5 } ?: return null
            // For example, remoteId 42 with content present gives
            // SshKeyChangePasswordModel(content, 42), and remoteId 0 gives null without reading
            // the content; a null content makes the whole method return null through the elvis
            // inside the constructor call.
            return if (bulk.remoteId > 0) SshKeyChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * SshCertificateApiAdapter.toBulk returns CertificateBulkV5, so this cast holds; its key link
     * is dropped here.
     */
    class SshCertificateConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): SshCertificateChangePasswordModel? {
            val bulk = (item as? SshCertificateDBModel)?.let { ServiceContainer.getInstance().getSshCertificateApiAdapter().toBulk(it) as CertificateBulkV5 } ?: return null
            return if (bulk.remoteId > 0) SshCertificateChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * IdentityApiAdapter puts username, password, visibility and title into the content, so this
     * payload carries the identity's password under its server id.
     */
    class IdentityConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): IdentityChangePasswordModel? {
            val bulk = (item as? IdentityDBModel)?.let { ServiceContainer.getInstance().getIdentityApiAdapter().toBulk(it) as IdentityBulkV5 } ?: return null
            return if (bulk.remoteId > 0) IdentityChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * Port forwarding rules are matched as RuleDBModel and built by the adapter from
     * getPFApiAdapter.
     */
    class RuleConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): RuleChangePasswordModel? {
            val bulk = (item as? RuleDBModel)?.let { ServiceContainer.getInstance().getPFApiAdapter().toBulk(it) as RuleBulkV5 } ?: return null
            return if (bulk.remoteId > 0) RuleChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    class TagConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): TagChangePasswordModel? {
            val bulk = (item as? TagDBModel)?.let { ServiceContainer.getInstance().getTagApiAdapter().toBulk(it) as TagBulkV5 } ?: return null
            return if (bulk.remoteId > 0) TagChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * SnippetApiAdapter's content holds the title, expression, close-after-run flag, a constant 1
     * and the script structure; the package link it also resolves is not kept.
     */
    class SnippetConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): SnippetChangePasswordModel? {
            val bulk = (item as? SnippetDBModel)?.let { ServiceContainer.getInstance().getSnippetApiAdapter().toBulk(it) as SnippetBulkV5 } ?: return null
            return if (bulk.remoteId > 0) SnippetChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * The model matched is KnownHostsDBModel, plural, while the payload is
     * KnownHostChangePasswordModel; the content is the hostname and public key, with nulls written
     * as empty strings.
     */
    class KnownHostConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): KnownHostChangePasswordModel? {
            val bulk = (item as? KnownHostsDBModel)?.let { ServiceContainer.getInstance().getKnownHostsApiAdapter().toBulk(it) as KnownHostBulkV5 } ?: return null
            return if (bulk.remoteId > 0) KnownHostChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * The content is the type, host and port; the identity link that ProxyApiAdapter.toBulk
     * resolves is not kept.
     */
    class ProxyConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): ProxyChangePasswordModel? {
            val bulk = (item as? ProxyDBModel)?.let { ServiceContainer.getInstance().getProxyApiAdapter().toBulk(it) as ProxyBulkV5 } ?: return null
            return if (bulk.remoteId > 0) ProxyChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    class PackageConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): PackageChangePasswordModel? {
            val bulk = (item as? SnippetPackageDBModel)?.let { ServiceContainer.getInstance().getSnippetPackageApiAdapter().toBulk(it) as PackageBulkV5 } ?: return null
            return if (bulk.remoteId > 0) PackageChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * Besides toApiModel, this converter turns a host's SSH config row into the nested
     * HostChangePasswordModel.SshConfig, so both payloads come from one converter.
     */
    class HostConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): HostChangePasswordModel? {
            val bulk = (item as? HostDBModel)?.let { ServiceContainer.getInstance().getHostsApiAdapter().toBulk(it) as HostBulkV5 } ?: return null
            return if (bulk.remoteId > 0) HostChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }

        /**
         * Takes the config row itself, so no type test runs; a config with idOnServer -1 becomes
         * remoteId 0 in SshConfigApiAdapter.toBulk and gives null.
         */
        fun toSshConfigApiModel(item: SshRemoteConfigDBModel): HostChangePasswordModel.SshConfig? {
            val bulk = ServiceContainer.getInstance().getSshConfigApiAdapter().toBulk(item) as SshConfigBulkV5
            return if (bulk.remoteId > 0) HostChangePasswordModel.SshConfig(bulk.content ?: return null, bulk.remoteId) else null
        }
    }

    /**
     * Follows the same steps as the host converter, with GroupDBModel, GroupBulkV5 and a nested
     * GroupChangePasswordModel.SshConfig.
     */
    class GroupConverter : ConverterToApi {
        override fun toApiModel(item: ContentValuesMapper): GroupChangePasswordModel? {
            val bulk = (item as? GroupDBModel)?.let { ServiceContainer.getInstance().getGroupApiAdapter().toBulk(it) as GroupBulkV5 } ?: return null
            return if (bulk.remoteId > 0) GroupChangePasswordModel(bulk.content ?: return null, bulk.remoteId) else null
        }

        /**
         * Builds the same SshConfigBulkV5 as HostConverter.toSshConfigApiModel for a given row;
         * only the wrapper class differs.
         */
        fun toSshConfigApiModel(item: SshRemoteConfigDBModel): GroupChangePasswordModel.SshConfig? {
            val bulk = ServiceContainer.getInstance().getSshConfigApiAdapter().toBulk(item) as SshConfigBulkV5
            return if (bulk.remoteId > 0) GroupChangePasswordModel.SshConfig(bulk.content ?: return null, bulk.remoteId) else null
        }
    }
}

/*
 * Walks a group's parent chain from the nearest group outward and fills one SSH and one Telnet
 * property set, tagging each value it copies with the supplying group's title and marking it
 * inherited. resolveProperties clears the visited list and starts applyGroupHierarchy, which loads
 * each group, passes its SSH config to applySshConfig and its Telnet config to applyTelnetConfig,
 * then recurses into the parent. Every setter runs only while its slot is still empty or unowned,
 * so the closest group wins and farther groups only fill gaps. Identities go through
 * applyIdentityData, which picks a shared or own identity link, and applyIdentity, which copies it
 * or merges it field by field. resolveGroupTitle is a separate walk that finds the nearest group
 * whose SSH config has a chain host entry.
 */
package app.config.inheritance

import android.text.TextUtils
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.ConfigIdentityAdapterInterface
import com.server.auditor.ssh.client.database.adapters.ConfigIdentityDbModelInterface
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties
import com.server.auditor.ssh.client.models.properties.InheritableProperty
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.proxy.Proxy

/**
 * Each adapter defaults to the one held by ServiceContainer.getInstance(), so a caller can pass
 * any subset and the rest come from the container.
 */
class GroupConfigInheritance(
    private val saFactory: ServiceContainer = ServiceContainer.getInstance(),
    private val groupDbAdapter: GroupDBAdapter = saFactory.groupDBAdapter,
    private val identityDbAdapter: IdentityDBAdapter = saFactory.identityDBAdapter,
    private val sshKeyDbAdapter: SshKeyDBAdapter = saFactory.sshKeyDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter = saFactory.sshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter = saFactory.telnetConfigDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter = saFactory.snippetDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter = saFactory.proxyDBAdapter,
    private val chainHostsDBAdapter: ChainHostsDBAdapter = saFactory.chainHostsDBAdapter,
    private val sshConfigIdentityDbAdapter: SshConfigIdentityDBAdapter = saFactory.sshConfigIdentityDBAdapter,
    private val telnetConfigIdentityDbAdapter: TelnetConfigIdentityDBAdapter = saFactory.telnetConfigIdentityDBAdapter,
    private val sharedSshConfigIdentityDbAdapter: SharedSshConfigIdentityDBAdapter = saFactory.sharedSshConfigIdentityDBAdapter,
    private val sharedTelnetConfigIdentityDbAdapter: SharedTelnetConfigIdentityDBAdapter = saFactory.sharedTelnetConfigIdentityDBAdapter
) {
    /**
     * Ids already seen in the current resolveProperties walk. A repeated id ends the walk, so a
     * parent cycle cannot recurse forever. resolveProperties clears the list at the start of each
     * call.
     */
    private val visitedGroupIds = mutableListOf<Long>()
    /**
     * The single result object for this instance, built once and never replaced. resolveProperties
     * returns this same object every time, and it is not reset between calls, so a second call
     * starts from the values the first one left.
     */
    private val propertiesPair = MergeResultConfigData(
        PropertiesData(SshProperties()),
        PropertiesData(TelnetProperties())
    )
    /**
     * SSH-only appliers write through this reference, so they change the same object that
     * propertiesPair hands back. The cast relies on the SSH slot having been built from
     * SshProperties() just above.
     */
    private val sshProperties = propertiesPair.getSshPropertiesData().getProperties() as SshProperties

    /**
     * Returns the title of the nearest group, starting at groupId and moving up, whose SSH config
     * has a chain host. Returns null when no group in the chain has one, or when groupId is null.
     * A missing group, or one already seen in this walk (a parent cycle), ends the walk with null.
     */
    fun resolveGroupTitle(groupId: Long?, visited: MutableSet<Long> = mutableSetOf()): String? {
        if (groupId == null) {
            return null
        }
        val currentGroup = groupDbAdapter.getItemByLocalId(groupId)
        // visited.add returns false for an id already in the set, which ends the walk. The set is
        // created only by the top-level call's default argument and then passed down, so one set
        // covers the whole chain.
        if (currentGroup == null || !visited.add(groupId)) return null
        val currentSshConfigId = currentGroup.sshConfigId
        // A group without an SSH config cannot have a chain host, so the walk moves straight on to
        // its parent.
        if (currentSshConfigId == null) {
            return resolveGroupTitle(currentGroup.parentGroupId, visited)
        }
        // Example: child A has an SSH config with no chain host entry and its parent B has one.
        // A's lookup returns null, so the walk recurses into B, finds the entry there, and returns
        // B's title through parentTitle.
        val zennoLia = chainHostsDBAdapter.getZennoLiaByConfigId(currentSshConfigId)
        val parentTitle = if (zennoLia == null) {
            resolveGroupTitle(currentGroup.parentGroupId, visited)
        } else {
            currentGroup.title
        }
        return parentTitle ?: resolveGroupTitle(currentGroup.parentGroupId, visited)
    }

    /**
     * Only the visited list is cleared here; the values already held in propertiesPair are kept.
     */
    fun resolveProperties(groupId: Long?): MergeResultConfigData {
        visitedGroupIds.clear()
        applyGroupHierarchy(groupId)
        return propertiesPair
    }

    /**
     * Recurses from child to parent, so nearer groups write first and their values block the
     * farther ones.
     */
    private fun applyGroupHierarchy(groupId: Long?) {
        if (groupId == null) {
            return
        }

        val currentGroup = groupDbAdapter.getItemByLocalId(groupId)
        // checkAndMarkVisited records the id and returns true only on a repeat, which ends the
        // walk at a cycle.
        if (currentGroup == null || checkAndMarkVisited(groupId)) return

        val sshConfigId = currentGroup.sshConfigId
        val telnetConfigId = currentGroup.telnetConfigId
        // A group with neither config contributes nothing, but the walk still continues past it.
        if (sshConfigId == null && telnetConfigId == null) {
            applyGroupHierarchy(currentGroup.parentGroupId)
            return
        }

        // The flag decides in applyIdentityData whether the config's own identity link may be
        // used.
        val isSharingMode = currentGroup.credentialsMode == "credentials_sharing"
        // SSH values are applied only while isValid() reports false. Once it is true, farther
        // groups stop touching the SSH set, although the walk continues for Telnet.
        if (!propertiesPair.getSshPropertiesData().isValid()) {
            val currentName = currentGroup.title
            applySshConfig(sshConfigId, currentName, isSharingMode)
        }

        if (!propertiesPair.getTelnetPropertiesData().isValid()) {
            val currentName = currentGroup.title
            applyTelnetConfig(telnetConfigId, currentName, isSharingMode)
        }

        // The walk always continues to the parent, so its depth equals the length of the chain.
        applyGroupHierarchy(currentGroup.parentGroupId)
    }

    /**
     * Fills common fields (port, charset, color scheme, identity) while common data is incomplete,
     * then the SSH-only settings while those are incomplete. The two checks are independent, so
     * SSH-only settings can still be filled after the common data is complete.
     */
    private fun applySshConfig(
        configId: Long?,
        name: String,
        isCredentialsSharing: Boolean
    ) {
        if (configId == null) {
            return
        }

        val currentConfig = sshConfigDBAdapter.getItemByLocalId(configId)
        currentConfig?.let { config ->
            if (!propertiesPair.getSshPropertiesData().isCommonDataValid()) {
                val commonData = propertiesPair.getSshPropertiesData().getProperties()
                // Keys off the port's owner rather than its value. A port of 0 is skipped, so the
                // slot stays open for a farther group. Example: child port null and parent port 22
                // gives port 22, sourced to the parent's title.
                if (commonData.getPortInheritanceData().owner == null && config.port != null) {
                    if (config.port != 0) {
                        commonData.setPortAndSource(config.port, name)
                        commonData.portInheritanceData.markInherited()
                    }
                }

                if (commonData.getCharset() == null && config.charset != null) {
                    commonData.setCharsetAndSource(config.charset, name)
                    commonData.charsetData.markInherited()
                }

                // Unlike port and charset, the config's color scheme is copied without first
                // checking it for null.
                if (commonData.getColorScheme() == null) {
                    commonData.setColorSchemeAndSource(config.colorScheme, name)
                    commonData.colorSchemeData.markInherited()
                }
                // The unchecked casts let a single applyIdentityData serve the SSH adapters here
                // and the Telnet adapters in applyTelnetConfig.
                val identityAdapterPair = AdaptersSet(
                    configAdapter = sshConfigIdentityDbAdapter as ConfigIdentityAdapterInterface<ConfigIdentityDbModelInterface>,
                    sharedConfigAdapter = sharedSshConfigIdentityDbAdapter as ConfigIdentityAdapterInterface<ConfigIdentityDbModelInterface>
                )
                // Identity is handled inside the common-data branch, so it is skipped once common
                // data reports valid.
                if (!propertiesPair.getSshPropertiesData().isIdentityDataValid()) {
                    applyIdentityData(
                        propertiesPair.getSshPropertiesData().getProperties(),
                        config.idInDatabase,
                        name,
                        isCredentialsSharing,
                        identityAdapterPair
                    )
                }
            }

            // Validity is checked against sshProperties, the same object the SSH-only appliers
            // write to.
            if (!propertiesPair.getSshPropertiesData().isSshDataValid(sshProperties)) {
                applyInheritedSettings(config, name)
            }
        }
    }

    private fun applyIdentityData(
        systemProperties: ConnectionRemoteProperties,
        configLocalId: Long,
        sourceTitle: String,
        isCredentialsSharing: Boolean,
        adapters: AdaptersSet
    ) {
        // The identity already collected from a nearer group, or null if none has been set yet.
        val identity = systemProperties.identity
        val configOldModel = adapters.configAdapter.findModelByConfigId(configLocalId)
        val identityModel = adapters.sharedConfigAdapter.findModelByConfigId(configLocalId)
        // A shared identity wins; the config's own identity is used only outside credentials sharing
        val localIdentityId = if (identityModel != null) {
            identityModel.identityIdOfConfig
        } else if (!isCredentialsSharing && configOldModel != null) {
            configOldModel.identityIdOfConfig
        } else null

        // If neither link row gives an id, or the id matches no stored identity, this is null and
        // applyIdentity returns without changes.
        val identityDBModel =
            localIdentityId?.let { identityDbAdapter.getItemByLocalId(it) }
        applyIdentity(
            identity,
            identityDBModel,
            systemProperties,
            sourceTitle
        )
    }

    /**
     * Mirrors the common-data part of applySshConfig for the Telnet set and has no
     * protocol-specific step.
     */
    private fun applyTelnetConfig(
        configId: Long?,
        sourceTitle: String,
        isCredentialsSharing: Boolean
    ) {
        if (configId == null) {
            return
        }

        val currentConfig = telnetConfigDBAdapter.getItemByLocalId(configId)
        currentConfig?.let { config ->
            if (!propertiesPair.getTelnetPropertiesData().isCommonDataValid()) {
                val commonData = propertiesPair.getTelnetPropertiesData().getProperties()
                if (commonData.getPortInheritanceData().owner == null && config.port != null) {
                    if (config.port != 0) {
                        commonData.setPortAndSource(config.port, sourceTitle)
                        commonData.portInheritanceData.markInherited()
                    }
                }

                if (commonData.getCharset() == null && config.charset != null) {
                    commonData.setCharsetAndSource(config.charset, sourceTitle)
                    commonData.charsetData.markInherited()
                }

                if (commonData.getColorScheme() == null) {
                    commonData.setColorSchemeAndSource(config.colorScheme, sourceTitle)
                    commonData.colorSchemeData.markInherited()
                }
                val identityAdapterPair = AdaptersSet(
                    configAdapter = telnetConfigIdentityDbAdapter as ConfigIdentityAdapterInterface<ConfigIdentityDbModelInterface>,
                    sharedConfigAdapter = sharedTelnetConfigIdentityDbAdapter as ConfigIdentityAdapterInterface<ConfigIdentityDbModelInterface>
                )
                if (!propertiesPair.getTelnetPropertiesData().isIdentityDataValid()) {
                    applyIdentityData(
                        propertiesPair.getTelnetPropertiesData().getProperties(),
                        config.idInDatabase,
                        sourceTitle,
                        isCredentialsSharing,
                        identityAdapterPair
                    )
                }
            }
        }
    }

    /**
     * Each step checks its own slot, so the order only affects which lookups run and not which
     * group wins.
     */
    private fun applyInheritedSettings(config: SshRemoteConfigDBModel, sourceTitle: String) {
        applyMoshSettings(config, sourceTitle)
        applyStartupSnippet(config, sourceTitle)
        applyProxy(config, sourceTitle)
        applyEnvironmentVariables(config, sourceTitle)
        applyAgentForwarding(config, sourceTitle)
    }

    /**
     * Mosh is copied only as a pair: the flag must be true and the server command non-empty. A
     * config with mosh on but an empty command contributes nothing.
     */
    private fun applyMoshSettings(config: SshRemoteConfigDBModel, sourceTitle: String) {
        if (!sshProperties.isUseMosh()) {
            if (config.isUseMosh == true && !TextUtils.isEmpty(config.moshServerCommand)) {
                sshProperties.setUseMosh(true)
                sshProperties.setMoshServerCommandAndSource(config.moshServerCommand, sourceTitle)
                sshProperties.moshServerCommandData.markInherited()
            }
        }
    }

    /**
     * The slot is written and marked inherited even when the snippet lookup finds nothing, in
     * which case null is passed with the source title.
     */
    private fun applyStartupSnippet(config: SshRemoteConfigDBModel, sourceTitle: String) {
        if (sshProperties.startupSnippet == null && config.startupSnippetId != null) {
            val snippetDBModel = snippetDBAdapter.getItemByLocalId(config.startupSnippetId)
            sshProperties.setStartupSnippetAndSource(
                snippetDBModel?.let { SnippetItem(it) }, sourceTitle
            )
            sshProperties.startupSnippetData.markInherited()
        }
    }

    /**
     * As with the snippet, a proxy id that matches no stored proxy still writes null with this
     * group's title.
     */
    private fun applyProxy(config: SshRemoteConfigDBModel, sourceTitle: String) {
        if (sshProperties.proxy == null && config.proxyId != null) {
            val proxy = proxyDBAdapter.getItemByLocalId(config.proxyId)
            sshProperties.setProxyAndSource(
                proxy?.let { Proxy(it) },
                sourceTitle
            )
            sshProperties.proxyData.markInherited()
        }
    }

    /**
     * Gated on ownership rather than on the current value. An empty variables string from the
     * config is never copied.
     */
    private fun applyEnvironmentVariables(config: SshRemoteConfigDBModel, sourceTitle: String) {
        if (sshProperties.environmentVariablesData.owner == null
            && !TextUtils.isEmpty(config.environmentVariables)
        ) {
            sshProperties.setEnvironmentVariablesAndSource(
                config.environmentVariables,
                sourceTitle
            )
            sshProperties.environmentVariablesData.markInherited()
        }
    }

    private fun applyAgentForwarding(config: SshRemoteConfigDBModel, sourceTitle: String) {
        // Runs when no owner is set yet, or when forwarding is currently off, and only ever sets
        // it to true. Example: a child owning false and a parent with true ends as true, sourced
        // to the parent.
        if (sshProperties.useAgentForwardingData.owner == null || !sshProperties.isUseAgentForwarding) {
            if (config.isUseAgentForwarding != null && config.isUseAgentForwarding == true) {
                sshProperties.setUseAgentForwardingAndSource(true, sourceTitle)
                sshProperties.useAgentForwardingData.markInherited()
            }
        }
    }

    /**
     * Three cases: with nothing collected yet, the ancestor's identity is taken whole; a collected
     * invisible identity is merged field by field unless the ancestor's identity is visible; a
     * collected visible identity is left unchanged.
     */
    private fun applyIdentity(
        identity: Identity?,
        identityDBModel: IdentityDBModel?,
        systemProperties: ConnectionRemoteProperties,
        sourceTitle: String
    ) {
        if (identityDBModel == null) {
            return
        }

        if (identity == null) {
            val newIdentity = identityDBModel.convertToIdentity()
            // The shared flag is copied from the database model onto the new identity.
            newIdentity.setShared(identityDBModel.isShared)
            systemProperties.setIdentityAndSource(newIdentity, sourceTitle)
            systemProperties.identityData.markInherited()
            return
        }

        if (!identity.isVisible) {
            // An invisible child with a visible ancestor identity stops the merge: the slots are
            // only marked inherited and no fields are copied.
            if (identityDBModel.isVisible) {
                clearIdentityInheritance(systemProperties.identityData)
                return
            }
            applyUsername(identity, identityDBModel, sourceTitle)
            applyPassword(identity, identityDBModel, sourceTitle)
            applySshKey(identity, identityDBModel, sourceTitle)
            applyMelsaLiaMode(identity, identityDBModel, sourceTitle)
        }
    }

    /**
     * markInherited runs on the outer slot and on each field slot of the current owner. With a
     * null owner, only the outer slot is marked.
     */
    private fun clearIdentityInheritance(identityData: InheritableProperty<Identity>) {
        identityData.markInherited()
        identityData.owner?.usernameData?.markInherited()
        identityData.owner?.passwordData?.markInherited()
        identityData.owner?.sshKeyData?.markInherited()
        identityData.owner?.melsaLiaModeData?.markInherited()
    }

    /**
     * Copies the ancestor's username only if the field is not overridden, the current username is
     * empty, and the ancestor's username is not. Example: an empty child username with parent
     * "root" becomes "root", sourced to the parent's title.
     */
    private fun applyUsername(
        identity: Identity,
        identityDBModel: IdentityDBModel,
        sourceTitle: String
    ) {
        val usernameData = identity.getUsernameData()
        if (!usernameData.isOverridden && TextUtils.isEmpty(identity.getUsername())
            && !TextUtils.isEmpty(identityDBModel.username)
        ) {
            identity.setUsernameAndSource(
                identityDBModel.username,
                sourceTitle
            )
            identity.usernameData.markInherited()
        }
    }

    /**
     * Same three conditions as applyUsername, applied to the password.
     */
    private fun applyPassword(
        identity: Identity,
        identityDBModel: IdentityDBModel,
        sourceTitle: String
    ) {
        val passwordData = identity.getPasswordData()
        if (!passwordData.isOverridden && TextUtils.isEmpty(identity.getPassword())
            && !TextUtils.isEmpty(identityDBModel.password)
        ) {
            identity.setPasswordAndSource(
                identityDBModel.password,
                sourceTitle
            )
            identity.passwordData.markInherited()
        }
    }

    /**
     * The key is looked up by the ancestor's sshKeyId, and the lookup result is passed on as it
     * is.
     */
    private fun applySshKey(
        identity: Identity,
        identityDBModel: IdentityDBModel,
        sourceTitle: String
    ) {
        val sshKeyData = identity.getSshKeyData()
        if (!sshKeyData.isOverridden && canInheritSshKey(identity, identityDBModel)) {
            identity.setSshKeyAndSource(
                sshKeyDbAdapter.getItemByLocalId(identityDBModel.sshKeyId),
                sourceTitle
            )
            identity.sshKeyData.markInherited()
        }
    }

    /**
     * A key is inherited only when the identity has neither a key nor an id mode, and the ancestor
     * has a key but no id mode. canInheritMelsaLiaMode requires the ancestor to have no key, so the
     * two never both apply to one ancestor.
     */
    private fun canInheritSshKey(identity: Identity, parentIdentity: IdentityDBModel) =
        identity.getSshKey() == null && identity.melsaLiaMode == null
            && parentIdentity.sshKeyId != null && parentIdentity.melsaLiaMode == null

    /**
     * Like applySshKey, this is skipped when the field is overridden, and it requires the
     * complementary condition in canInheritMelsaLiaMode.
     */
    private fun applyMelsaLiaMode(
        identity: Identity,
        identityDBModel: IdentityDBModel,
        sourceTitle: String
    ) {
        val melsaLiaModeData = identity.melsaLiaModeData
        if (!melsaLiaModeData.isOverridden && canInheritMelsaLiaMode(identity, identityDBModel)) {
            identity.setMelsaLiaModeAndSource(identityDBModel.melsaLiaMode, sourceTitle)
            identity.melsaLiaModeData.markInherited()
        }
    }

    /**
     * Mirror of canInheritSshKey: the identity has neither a key nor a mode, and the ancestor has
     * a mode but no key.
     */
    private fun canInheritMelsaLiaMode(identity: Identity, identityDBModel: IdentityDBModel) =
        identity.getSshKey() == null && identity.melsaLiaMode == null
            && identityDBModel.sshKeyId == null && identityDBModel.melsaLiaMode != null

    /**
     * Returns true for an id already in the list, and otherwise adds the id and returns false, so
     * the first visit proceeds and any later visit stops.
     */
    private fun checkAndMarkVisited(groupId: Long): Boolean {
        if (visitedGroupIds.contains(groupId)) {
            return true
        }
        visitedGroupIds.add(groupId)
        return false
    }

    /**
     * Pairs a protocol's own identity-link adapter with its shared one. applyIdentityData prefers
     * the shared adapter's link when both find a row.
     */
    data class AdaptersSet(
        val configAdapter: ConfigIdentityAdapterInterface<ConfigIdentityDbModelInterface>,
        val sharedConfigAdapter: ConfigIdentityAdapterInterface<ConfigIdentityDbModelInterface>
    )
}

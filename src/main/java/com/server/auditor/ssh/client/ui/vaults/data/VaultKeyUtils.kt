package com.server.auditor.ssh.client.ui.vaults.data

/**
 * Tells the personal and team vault key ids apart from those of other vaults.
 */
object VaultKeyUtils {

    @JvmStatic
    fun isPersonal(vaultKeyId: VaultKeyId): Boolean = vaultKeyId == VaultKeyId.personalVaultKeyId

    /** Whether the id is the default vault's: such items keep it. */
    @JvmStatic
    fun isDefault(vaultKeyId: VaultKeyId): Boolean = vaultKeyId == VaultKeyId.default

    /** Whether the id is the team placeholder, which the item's actual vault key replaces. */
    @JvmStatic
    fun isReplaceable(vaultKeyId: VaultKeyId): Boolean = isTeam(vaultKeyId)

    @JvmStatic
    fun isTeam(vaultKeyId: VaultKeyId): Boolean = vaultKeyId == VaultKeyId.teamVaultKeyId()

    /** The personal vault, kept on this device (and in the account's own cloud vault). */
    @JvmStatic
    fun isLocal(vaultKeyId: VaultKeyId): Boolean = isPersonal(vaultKeyId)

    @JvmStatic
    fun isVaultKeyLocal(vaultKeyId: VaultKeyId): Boolean = isLocal(vaultKeyId)

    @JvmStatic
    fun isLocalVault(vaultKeyId: VaultKeyId): Boolean = isPersonal(vaultKeyId)

    @JvmStatic
    fun isPersonalVault(vaultKeyId: VaultKeyId): Boolean = isPersonal(vaultKeyId)

    /** The team vault whose key is not known yet: it stands for the account's first vault. */
    @JvmStatic
    fun isSharedVault(vaultKeyId: VaultKeyId): Boolean = isTeam(vaultKeyId)

    /** Any vault shared with a team: every vault but the personal one. */
    @JvmStatic
    fun isSharedVaultKeyId(vaultKeyId: VaultKeyId): Boolean = !isPersonal(vaultKeyId)

    /** The personal vault's records need no access check: the account owns them. */
    @JvmStatic
    fun isSpecial(vaultKeyId: VaultKeyId): Boolean = isPersonal(vaultKeyId)

    /** Whether records of this vault show when no vault is checked: those of the default vault. */
    @JvmStatic
    fun isShownByDefault(vaultKeyId: VaultKeyId): Boolean = vaultKeyId == VaultKeyId.default

    /** A key whose items no access check guards (the host and group menus skip it). */
    @JvmStatic
    fun isUnused(vaultKeyId: VaultKeyId): Boolean = isProtected(vaultKeyId)

    @JvmStatic
    fun isProtected(vaultKeyId: VaultKeyId): Boolean = isSpecial(vaultKeyId)

    @JvmStatic
    fun toSpecification(vaultKeyId: VaultKeyId): VaultKeyIdSpecification = VaultKeyIdSpecification.Specified(vaultKeyId)

    /** Whether every rule is in the vault. */
    @JvmStatic
    fun allInVault(rules: List<com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem>, vaultKeyId: VaultKeyId): Boolean =
        rules.all { it.vaultKeyId == vaultKeyId }

    /** Whether every known host given is in the vault. */
    @JvmStatic
    fun allMatchVaultKey(hosts: List<com.server.auditor.ssh.client.models.KnownHost>, vaultKeyId: VaultKeyId): Boolean =
        hosts.all { it.vaultKeyId == vaultKeyId }

    /** A vault whose entities go with the team's shared keys (the snippets list's moves): the team vault. */
    @JvmStatic
    fun isMultikeyVault(vaultKeyId: VaultKeyId): Boolean = isTeam(vaultKeyId)

    /** Whether every snippet and package of the snippets list's selection is in [vaultKeyId]. */
    @JvmStatic
    fun areAllInVault(items: List<*>, vaultKeyId: VaultKeyId): Boolean = items.all {
        when (it) {
            is com.server.auditor.ssh.client.models.SnippetItem -> it.vaultKeyId == vaultKeyId
            is com.server.auditor.ssh.client.models.PackageItem -> it.vaultKeyId == vaultKeyId
            else -> false
        }
    }

    /**
     * Whether FIDO2 (security key) keys can be made for the vault (the key picker's and the keychain's
     * add actions): any vault, as the keychain list fragment makes them for its current vault (the
     * security key goes with its owner; the generator tells when the device reaches none).
     */
    @JvmStatic
    fun supportsFido2Keys(vaultKeyId: VaultKeyId): Boolean = true

    /** A vault a team shares (the keychain list's vault changes): every vault but the personal one. */
    @JvmStatic
    fun isTeamVault(vaultKeyId: VaultKeyId): Boolean = !isPersonal(vaultKeyId)

    /** Whether every identity and key of the keychain list's selection is in [vaultKeyId]. */
    @JvmStatic
    fun belongsToVault(holders: List<Any>, vaultKeyId: VaultKeyId): Boolean = holders.all {
        when (it) {
            is com.server.auditor.ssh.client.models.Identity -> it.vaultKeyId == vaultKeyId
            is com.server.auditor.ssh.client.database.models.IVaultKeyIdHolder -> it.vaultKeyId == vaultKeyId
            else -> false
        }
    }
}

fun isSpecialKey(vaultKeyId: VaultKeyId): Boolean = VaultKeyUtils.isSpecial(vaultKeyId)

val VaultKeyId.isSpecial: Boolean
    get() = VaultKeyUtils.isSpecial(this)

val VaultKeyId.isLocalVault: Boolean
    get() = VaultKeyUtils.isLocalVault(this)

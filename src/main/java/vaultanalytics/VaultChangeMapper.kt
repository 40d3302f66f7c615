package vaultanalytics

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.isPersonalVault
import com.server.auditor.ssh.client.utils.analytics.Avo

/** Maps an editor's vault flow to the values of the change-vault events. */
object VaultChangeMapper {
    fun getChangeVaultAction(flow: String): Avo.ChangeVaultAction? = when (flow) {
        "Move" -> Avo.ChangeVaultAction.MOVE
        "Create" -> Avo.ChangeVaultAction.CREATE
        else -> null
    }

    fun getChangeToVault(isPersonal: Boolean): Avo.ChangeToVault =
        if (isPersonal) Avo.ChangeToVault.PERSONAL else Avo.ChangeToVault.NOT_MINUSPERSONAL

    fun getCurrentVault(vaultKeyId: VaultKeyId): Avo.CurrentVault =
        if (isPersonalVault(vaultKeyId)) Avo.CurrentVault.PERSONAL else Avo.CurrentVault.NOT_MINUSPERSONAL
}

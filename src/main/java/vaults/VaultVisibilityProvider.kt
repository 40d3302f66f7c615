package vaults

import app.connections.VaultRepository

/** "Visible" when the user has a vault besides the personal one, else "Invisible". */
object VaultVisibilityProvider {
    suspend fun getVisibility(): String =
        if (VaultRepository.getInstance().getVaults().size > 1) "Visible" else "Invisible"
}

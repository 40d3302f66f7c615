package vaults

/** Whether the vaults feature is switched on for everyone; off here, so editors follow vault access. */
object VaultsFeature {
    fun isEnabled(): Boolean = false
}

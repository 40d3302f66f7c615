/*
 * Builds the intent extras for a vault move's conflicts screen, with a second form for port
 * forwarding rules. Both builders fill the same common bundle through conflictsBundle; the port
 * forwarding form adds the resolve method. Each args object keeps its bundle private and hands out
 * copies.
 */
package com.server.auditor.ssh.client.fragments.conflictsflow

import android.os.Bundle
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData

/** What the conflicts screen of a vault move opens with, as the intent's extras. */
class OrdinaryConflictsScreenArgs private constructor(private val bundle: Bundle) {

    /**
     * Returns a copy, so changes the caller makes to it do not reach the held bundle.
     */
    fun toBundle(): Bundle = Bundle(bundle)

    class Builder(
        source: String,
        vaultWizardId: String,
        itemId: Long,
        conflictKeyId: VaultKeyId,
        credentialsMode: String,
        entitiesData: Array<SourceEntitiesArgData>,
        conflictsData: Array<ConflictsArgData>
    ) {
        // The bundle is built once, when the builder is constructed; build only wraps it.
        private val bundle = conflictsBundle(source, vaultWizardId, itemId, conflictKeyId, credentialsMode, entitiesData, conflictsData)

        fun build() = OrdinaryConflictsScreenArgs(bundle)
    }
}

/** What the port forwarding rules' conflicts screen of a vault move opens with. */
class PortForwardingConflictArgs private constructor(private val bundle: Bundle) {

    fun toBundle(): Bundle = Bundle(bundle)

    class Builder(
        source: String,
        vaultWizardId: String,
        itemId: Long,
        resolveMethod: String,
        conflictKeyId: VaultKeyId,
        credentialsMode: String,
        entitiesData: Array<SourceEntitiesArgData>,
        conflictsData: Array<ConflictsArgData>
    ) {
        // The common keys plus conflictsResolveMethod, which only the port forwarding form
        // carries.
        private val bundle = conflictsBundle(source, vaultWizardId, itemId, conflictKeyId, credentialsMode, entitiesData, conflictsData)
            .apply { putString("conflictsResolveMethod", resolveMethod) }

        fun build() = PortForwardingConflictArgs(bundle)
    }
}

/**
 * Writes each list as parallel arrays. Entries at the same index belong together, so each group of
 * arrays has one element per input item.
 */
private fun conflictsBundle(
    source: String,
    vaultWizardId: String,
    itemId: Long,
    conflictKeyId: VaultKeyId,
    credentialsMode: String,
    entitiesData: Array<SourceEntitiesArgData>,
    conflictsData: Array<ConflictsArgData>
) = Bundle().apply {
    putString("source", source)
    putString("vaultWizardId", vaultWizardId)
    putLong("itemId", itemId)
    putParcelable("conflictKeyId", conflictKeyId)
    putString("credentialsMode", credentialsMode)
    // With two source entities, for example, sourceEntitiesTypes and sourceEntitiesIds each hold
    // two elements, and index 1 of both describes the second entity.
    putStringArray("sourceEntitiesTypes", entitiesData.map { it.entityType.name }.toTypedArray())
    putLongArray("sourceEntitiesIds", entitiesData.map { it.localId }.toLongArray())
    // A null title or subtitle is stored as an empty string and a null icon as 0, so the arrays
    // keep their length.
    putStringArray("conflictsTitles", conflictsData.map { it.title.orEmpty() }.toTypedArray())
    putStringArray("conflictsSubtitles", conflictsData.map { it.subtitle.orEmpty() }.toTypedArray())
    putStringArray("conflictsTypes", conflictsData.map { it.entityType.name }.toTypedArray())
    putIntArray("conflictsIcons", conflictsData.map { it.iconRes ?: 0 }.toIntArray())
}

/*
 * Immutable row data for one group or host entry: its id, type string, header and subtitle texts,
 * icon, and a selection flag.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.annotation.Keep
import app.meltaren.MeltaRen

@Keep
data class GroupHostItemData(
    val id: Long,
    val itemType: String,
    val headerText: String,
    val subtitle: String,
    val meltaRen: MeltaRen,
    val isSelected: Boolean = false,
) {
    /**
     * Five-argument shortcut that always leaves isSelected false.
     */
    constructor(id: Long, type: String, title: String, description: String, icon: MeltaRen) :
        this(id, type, title, description, icon, false)
}

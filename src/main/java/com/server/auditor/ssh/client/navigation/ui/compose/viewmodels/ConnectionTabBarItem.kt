package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.graphics.Color
import app.meltaren.MeltaRen
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * One tab of the connections tab bar, with the colours of its session's terminal scheme; the
 * connections screen lists the same items.
 */
data class ConnectionTabBarItem(
    override val title: String,
    val description: String,
    override val typedSessionId: TypedSessionId,
    override val icon: MeltaRen,
    val colorSchemeName: String,
    val foregroundColor: Color,
    val backgroundColor: Color,
    val cursorColor: Color,
    val accentColor: Color,
    val isSelected: Boolean,
) : ConnectionStyle(typedSessionId) {
    val subtitle: String get() = description

    override val isActive: Boolean get() = isSelected

    override fun getPrimaryColor(): Long = accentColor.value.toLong()

    override fun getBackgroundColor(): Long = backgroundColor.value.toLong()

    override fun getContentColor(): Long = foregroundColor.value.toLong()
}

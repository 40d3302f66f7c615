package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.graphics.Color
import app.meltaren.MeltaRen
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * How an open connection is shown in the connections list and tabs: the session it stands for.
 * A connection tab ([ConnectionTabBarItem]) is one, with its title and colours.
 */
open class ConnectionStyle(val connection: TypedSessionId) {

    val connectionId: TypedSessionId get() = connection

    // What the connections screen's cells show (a tab item has them all).
    open val typedSessionId: TypedSessionId get() = connection
    open val title: String get() = ""
    open val icon: MeltaRen? get() = null

    /** The session's accent colour, packed, as the Java cells read it. */
    open fun getPrimaryColor(): Long = Color.Unspecified.value.toLong()

    /** The session's terminal background, packed. */
    open fun getBackgroundColor(): Long = Color.Unspecified.value.toLong()

    /** The session's text colour, packed. */
    open fun getContentColor(): Long = Color.Unspecified.value.toLong()

    // What a connection tab and its OS icon read: the session, whether it is the selected tab, its icon.
    val sessionId: TypedSessionId get() = connection
    open val isActive: Boolean get() = false
    val meltaRen: MeltaRen? get() = icon
    val osStyle: MeltaRen? get() = icon

    fun getId(): TypedSessionId = connection

    fun title(): String = title

    fun getTabState(): Boolean = isActive

    fun getIconColor(): Long = icon?.iconColor ?: Color.Unspecified.value.toLong()

    fun getIconBackground(): Long = icon?.backgroundColor ?: Color.Transparent.value.toLong()

    override fun equals(other: Any?): Boolean =
        other is ConnectionStyle && other.javaClass == javaClass && other.connection == connection

    override fun hashCode(): Int = connection.hashCode()

    override fun toString(): String = "ConnectionStyle(connection=$connection)"
}

/*
 * Adapts the tab bar's Kotlin calls to Java composables by passing currentComposer and trailing
 * zero masks by hand. Composable content is recast into the FunctionN shapes the Java methods
 * take. FadingEdgeBox and HorizontalFadingEdges are two names for the same box.
 * rememberTabRowOverscrollEffect and rememberTabBarOverscrollEffect are likewise two names for the
 * same effect.
 */
@file:JvmName("TabBarParts")
@file:Suppress("UNCHECKED_CAST")

package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import policy.Policy

// The tab bars' calls to the Java composables, under the names and forms the Kotlin bars use.

@Composable
internal fun HorizontalFadingEdges(
    showStartFade: Boolean,
    showEndFade: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) = FadingEdgeBoxKt.FadingEdgeBox(
    showStartFade, showEndFade, modifier, content as Function2<Composer, Int, Unit>, currentComposer, 0, 0
)

/**
 * Delegates with the same arguments to HorizontalFadingEdges, so both names reach the Java
 * FadingEdgeBox and draw the same box.
 */
@Composable
internal fun FadingEdgeBox(
    showStartFade: Boolean,
    showEndFade: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) = HorizontalFadingEdges(showStartFade, showEndFade, modifier, content)

/** The tab row's overscroll: the platform's own. */
@Composable
internal fun rememberTabBarOverscrollEffect(orientation: Orientation): OverscrollEffect? = rememberOverscrollEffect()

/**
 * Forwards to rememberTabBarOverscrollEffect, so both names return the platform's own overscroll
 * effect.
 */
@Composable
internal fun rememberTabRowOverscrollEffect(orientation: Orientation): OverscrollEffect? =
    rememberTabBarOverscrollEffect(orientation)

/**
 * Connection, mode and callbacks pass straight through. Only the variants popup is rewrapped, into
 * a lambda taking offset, dismiss callback, composer and changed mask.
 */
@Composable
internal fun TerminalConnectionTab(
    connection: ConnectionStyle,
    connectionsTabBarMode: Policy,
    onClick: (ConnectionStyle) -> Unit,
    onCloseClick: (ConnectionStyle) -> Unit,
    connectionVariantsPopup: @Composable (IntOffset, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) = TerminalConnectionTabKt.TerminalConnectionTab(
    connection, connectionsTabBarMode, onClick, onCloseClick,
    // A cast to Function4 would check the lambda's arity, which a composable lambda does not report as 4.
    { offset: IntOffset, onDismissRequest: () -> Unit, composer: Composer, changed: Int ->
        (connectionVariantsPopup as ComposableLambda).invoke(offset, onDismissRequest, composer, changed)
        // The explicit Unit is needed because ComposableLambda.invoke returns Any?, while the
        // wrapper must end in Unit.
        Unit
    }, modifier, currentComposer, 0, 0
)

/**
 * Forwards every argument unchanged with currentComposer and one trailing 0. None of its callbacks
 * is composable, so no lambda needs rewrapping.
 */
@Composable
internal fun TabPlusButton(
    connectionsTabBarMode: Policy,
    isPopupVisible: Boolean,
    onClick: () -> Unit,
    onNewConnectionVariantSelected: (ConnectionStyle) -> Unit,
    onDismissNewConnectionVariantsPopup: () -> Unit,
) = TabPlusButtonKt.TabPlusButton(
    connectionsTabBarMode, isPopupVisible, onClick, onNewConnectionVariantSelected,
    onDismissNewConnectionVariantsPopup, currentComposer, 0
)

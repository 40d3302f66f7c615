/*
 * Chooses which connections icon to draw from a ConnectionTabList. One lambda is built when the
 * class loads, kept in a static field and handed out by the getter. Calling it with a tab list, a
 * composer and a flag word runs ConnectionsIconsContent. That method folds a bit about the list
 * into the flags. It then either skips or draws one of five layouts, picked by the list's size and
 * by which of its first three entries are present.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabList;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class NavConnectionsDynamicIconsSingletons {
    public static final NavConnectionsDynamicIconsSingletons INSTANCE = new NavConnectionsDynamicIconsSingletons();
    /**
     * Built once with the key 553813690, which ConnectionsIconsContent passes again. The lambda
     * casts its three arguments back to ConnectionTabList, Composer and Integer, so callers must
     * pass those types.
     */
    private static Function3 connectionsIconsLambda = ComposableLambdaKt.b(553813690, false,
            (Function3) (tabList, composer, flags) -> ConnectionsIconsContent((ConnectionTabList) tabList, (Composer) composer, (Integer) flags));

    public final Function3 getConnectionsIconsLambda() {
        return connectionsIconsLambda;
    }

    private static final Unit ConnectionsIconsContent(ConnectionTabList connectionStylesToCollect, Composer composer, int flags) {
        int changedBit;
        Intrinsics.checkNotNullParameter(connectionStylesToCollect, "connectionStylesToCollect");
        // Bits 1 and 2 (mask 6) are empty when the caller sent nothing about the list. In that
        // case the check on the list adds 4 or 2, so incoming flags of 0 become 4 or 2.
        if ((flags & 6) == 0) {
            if (composer.V(connectionStylesToCollect)) {
                changedBit = 4;
            } else {
                changedBit = 2;
            }
            flags |= changedBit;
        }
        // Mask 19 covers bits 0, 1 and 4, and only the pattern 18 (bits 1 and 4 set, bit 0 clear)
        // takes the else branch. For example, flags 18 skip, while flags 4 give 4 & 19 = 0 and
        // draw.
        if (composer.p((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(553813690, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NavConnectionsDynamicIconsKt.lambda$553813690.<anonymous> (NavConnectionsDynamicIcons.kt:50)");
            }
            List<ConnectionStyle> connectionStyles = connectionStylesToCollect.getTabs();
            int size = connectionStyles.size();
            // getOrNull yields null past the end of the list, so an empty list gives three nulls
            // and ends at the default icon.
            ConnectionStyle connectionStyle = CollectionsKt.getOrNull(connectionStyles, 0);
            ConnectionStyle connectionStyle2 = CollectionsKt.getOrNull(connectionStyles, 1);
            ConnectionStyle connectionStyle3 = CollectionsKt.getOrNull(connectionStyles, 2);
            // More than three connections show the first two and a counter
            if (size > 3 && connectionStyle != null && connectionStyle2 != null) {
                composer.W(-360974606);
                NavTwoConnectionsWithCounter.showNavTwoConnectionsWithCounter(connectionStyle, connectionStyle2, size, composer, 0);
                composer.Q();
            } else if (size == 3 && connectionStyle != null && connectionStyle2 != null && connectionStyle3 != null) {
                composer.W(-360965640);
                NavThreeConnections.NavThreeConnectionsContent(connectionStyle, connectionStyle2, connectionStyle3, composer, 0);
                composer.Q();
            } else if (size == 2 && connectionStyle != null && connectionStyle2 != null) {
                composer.W(-360957148);
                NavTwoConnections.NavTwoConnections(connectionStyle, connectionStyle2, composer, 0);
                composer.Q();
            } else if (size == 1 && connectionStyle != null) {
                composer.W(-360950973);
                NavOneConnection.NavOneConnectionContent(connectionStyle, composer, 0);
                composer.Q();
            } else {
                // Every branch opens with its own constant and closes with Q(); a new layout
                // branch needs a new constant of its own.
                composer.W(-360948858);
                NavIconKt.NavIcon(HomeScreenBottomNavItem.Connections.INSTANCE, composer, 0);
                composer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shows the connections empty state: a panel inside a full-width box aligned with getTopCenter,
 * holding a title, a message and up to five ActionShortcutCell rows separated by 10 dp spacers.
 * The rows appear in the order local connect, add host, SFTP, discover local devices and serial
 * connect. Because this differs from the parameter order, each call shifts the matching callback's
 * changed bits into the cell's onActionClick slot. hideAddHost drops the add-host row together
 * with its spacer. EmptyView registers a restart lambda that goes through renderEmptyView and
 * restartEmptyView back into EmptyView with bit 1 added to changed.
 */
package connections.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ConnectionsEmptyView {

    /**
     * Target of the restart lambda registered at the end of EmptyView; it forwards every argument
     * to restartEmptyView.
     */
    public static Unit renderEmptyView(Function0 onAddHostClick, Function0 onLocalConnectClick, Function0 onDiscoverLocalDevicesClick, Function0 onStartSerialConnectClick, Function0 onConnectViaSFTP, boolean hideAddHost, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        return restartEmptyView(onAddHostClick, onLocalConnectClick, onDiscoverLocalDevicesClick, onStartSerialConnectClick, onConnectViaSFTP, hideAddHost, modifier, changed, defaults, composer, flags);
    }

    /**
     * changed carries two bits per parameter: onAddHostClick 6, onLocalConnectClick 48,
     * onDiscoverLocalDevicesClick 384, onStartSerialConnectClick 3072, onConnectViaSFTP 24576,
     * hideAddHost 196608 and modifier 1572864, plus bit 1. defaults bit 64 marks modifier as left
     * out. Every callback must be non-null, or checkNotNullParameter throws.
     */
    public static final void EmptyView(final Function0<Unit> onAddHostClick, final Function0<Unit> onLocalConnectClick, final Function0<Unit> onDiscoverLocalDevicesClick, final Function0<Unit> onStartSerialConnectClick, final Function0<Unit> onConnectViaSFTP, final boolean hideAddHost, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onAddHostClick, "onAddHostClick");
        Intrinsics.checkNotNullParameter(onLocalConnectClick, "onLocalConnectClick");
        Intrinsics.checkNotNullParameter(onDiscoverLocalDevicesClick, "onDiscoverLocalDevicesClick");
        Intrinsics.checkNotNullParameter(onStartSerialConnectClick, "onStartSerialConnectClick");
        Intrinsics.checkNotNullParameter(onConnectViaSFTP, "onConnectViaSFTP");
        Composer restartComposer = composer.g(226667707);
        // Record which arguments changed since the last composition
        if ((changed & 6) == 0) {
            // Each empty slot gets its upper value (4, 32, 256, 2048, 16384) when E returns true
            // for that callback, and its lower value otherwise. hideAddHost is tested with a
            // instead of E.
            dirty = (restartComposer.E(onAddHostClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onLocalConnectClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onDiscoverLocalDevicesClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onStartSerialConnectClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onConnectViaSFTP) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.a(hideAddHost) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        Modifier viewModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both of its slot bits, 1572864, so the mask test below
            // cannot read it as the lower value 524288.
            dirty |= 1572864;
            viewModifier = modifier;
        } else if ((1572864 & changed) == 0) {
            viewModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 1048576 : 524288;
        } else {
            viewModifier = modifier;
        }
        // 599187 keeps the seven slots and bit 1. The panel is composed unless every slot holds
        // its lower value (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 = 599186) with bit 1 clear.
        // Example: if a returns true for hideAddHost, its slot holds 131072, the masked value
        // becomes 664722, and the body runs.
        if (restartComposer.p((dirty & 599187) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                // Only the drawing branch swaps a defaulted modifier for Modifier.Companion, and
                // finalModifier below captures the result.
                viewModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(226667707, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsEmptyView (ConnectionsEmptyView.kt:38)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment boxAlignment = alignmentCompanion.getTopCenter();
            // The outer box applies SizeKt.h to the caller's modifier and places its single child
            // with getTopCenter.
            Modifier boxModifier = SizeKt.h(viewModifier, 0.0F, 1, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.i(boxAlignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 boxFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            // The box node receives its measure policy, local map, key hash and materialized
            // modifier in the same order the column node uses below.
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, localMap, nodeCompanion.f());
            Updater.i(boxUpdater, compositeKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxMaterialized, nodeCompanion.e());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.k();
            Modifier.Companion companion = Modifier.Companion;
            // 10 dp used for the panel's outer padding and for every spacer between the column's
            // children.
            float spacing = 10;
            Modifier outerPadding = PaddingKt.n(companion, Dp.m(spacing));
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            // Column modifier chain: 10 dp padding, the panel background in a 16 dp rounded shape,
            // SizeKt.y, then 15 dp padding, and finally placement in the box through boxScope.b.
            // The 10 dp padding comes before the background and the 15 dp padding after it.
            Modifier columnModifier = boxScope.b(PaddingKt.n(SizeKt.y(BackgroundKt.c(outerPadding, appTheme.getColors(restartComposer, 6).getPanelBackground(), RoundedCornerShapeKt.c(Dp.m(16))), null, false, 3, null), Dp.m(15)), alignmentCompanion.e());
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
            Function0 columnFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            Updater.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnMaterialized, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Title and message are read from string resources on each run and styled with the
            // theme's title and body typography, in the primary and secondary text colors.
            String title = StringResources_androidKt.b(R.string.nes_connections_empty_title, restartComposer, 6);
            TextStyle titleStyle = appTheme.getTypography(restartComposer, 6).getTitle();
            // Both text calls pass 0 as their flags, since neither string comes from EmptyView's
            // own parameters.
            TextKt.j(title, null, appTheme.getColors(restartComposer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 131066);
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), restartComposer, 6);
            String message = StringResources_androidKt.b(R.string.nes_connections_empty_message, restartComposer, 6);
            TextStyle messageStyle = appTheme.getTypography(restartComposer, 6).getBody();
            TextKt.j(message, null, appTheme.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, restartComposer, 0, 0, 131066);
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), restartComposer, 6);
            String connectLocal = StringResources_androidKt.b(R.string.nes_connections_empty_connect_local, restartComposer, 6);
            ImageVector.Companion vectorCompanion = ImageVector.Companion;
            // Each cell's flags move the callback's slot into the cell's onActionClick slot, 384,
            // masked with 896. onLocalConnectClick sits at 48 and shifts left by 3, so a caller
            // value of 32 becomes 256, which makes the cell build a new click wrapper.
            ConnectionsActionShortcutCell.ActionShortcutCell(connectLocal, VectorResources_androidKt.b(vectorCompanion, R.drawable.ic_hosts_new_local, restartComposer, 54), onLocalConnectClick, (Modifier) null, restartComposer, (dirty << 3) & 896, 8);
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), restartComposer, 6);
            // When hideAddHost is true, both the add-host cell and its trailing spacer are left
            // out, so the SFTP cell directly follows the local-connect spacer. Each branch calls W
            // with its own constant, and both reach Q.
            if (!hideAddHost) {
                restartComposer.W(-992149660);
                // onAddHostClick sits in slot 6, so it shifts left by 6 to reach 384.
                ConnectionsActionShortcutCell.ActionShortcutCell(StringResources_androidKt.b(R.string.nes_connections_empty_add_host, restartComposer, 6), VectorResources_androidKt.b(vectorCompanion, R.drawable.ic_nav_hosts, restartComposer, 54), onAddHostClick, (Modifier) null, restartComposer, (dirty << 6) & 896, 8);
                SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), restartComposer, 6);
            } else {
                restartComposer.W(-995198045);
            }
            restartComposer.Q();
            // onConnectViaSFTP's slot 24576 shifts right by 6 to reach 384. This cell comes before
            // the discover and serial cells even though its callback is the last callback
            // parameter.
            ConnectionsActionShortcutCell.ActionShortcutCell(StringResources_androidKt.b(R.string.sftp_tab_context_action_connect_sftp, restartComposer, 6), VectorResources_androidKt.b(vectorCompanion, R.drawable.ic_sftp_file_folder, restartComposer, 54), onConnectViaSFTP, (Modifier) null, restartComposer, (dirty >> 6) & 896, 8);
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), restartComposer, 6);
            // onDiscoverLocalDevicesClick already sits in slot 384, so its bits pass with only the
            // mask.
            ConnectionsActionShortcutCell.ActionShortcutCell(StringResources_androidKt.b(R.string.nes_connections_empty_discover_local_devices, restartComposer, 6), VectorResources_androidKt.b(vectorCompanion, R.drawable.ic_discover_local_hosts, restartComposer, 54), onDiscoverLocalDevicesClick, (Modifier) null, restartComposer, dirty & 896, 8);
            SpacerKt.a(SizeKt.i(companion, Dp.m(spacing)), restartComposer, 6);
            // onStartSerialConnectClick's slot 3072 shifts right by 3 to reach 384. No spacer
            // follows this last cell.
            ConnectionsActionShortcutCell.ActionShortcutCell(StringResources_androidKt.b(R.string.nes_connections_empty_start_serial_connect, restartComposer, 6), VectorResources_androidKt.b(vectorCompanion, R.drawable.ic_serial_connect, restartComposer, 54), onStartSerialConnectClick, (Modifier) null, restartComposer, (dirty >> 3) & 896, 8);
            // One v call follows each node setup above: the column's first, then the box's.
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Reached on both the drawing path and the skipped path, so the restart lambda is
        // registered whenever the composer returns a scope.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            Modifier finalModifier = viewModifier;
            // Re-runs this composable on recomposition
            scope.a((nestedComposer, flags) -> renderEmptyView(onAddHostClick, onLocalConnectClick, onDiscoverLocalDevicesClick, onStartSerialConnectClick, onConnectViaSFTP, hideAddHost, finalModifier, changed, defaults, (Composer) nestedComposer, (Integer) flags));
        }
    }

    /**
     * Re-enters EmptyView with bit 1 added to changed through RecomposeScopeImplKt.a. defaults is
     * kept, so a left-out modifier is replaced again.
     */
    private static final Unit restartEmptyView(Function0 onAddHostClick, Function0 onLocalConnectClick, Function0 onDiscoverLocalDevicesClick, Function0 onStartSerialConnectClick, Function0 onConnectViaSFTP, boolean hideAddHost, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        EmptyView(onAddHostClick, onLocalConnectClick, onDiscoverLocalDevicesClick, onStartSerialConnectClick, onConnectViaSFTP, hideAddHost, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

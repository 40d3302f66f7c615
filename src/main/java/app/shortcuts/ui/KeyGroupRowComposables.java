/*
 * Holds two composable lambdas built from static content. One draws a drag-handle icon; the other
 * lays out every group from ShortcutGroupsKt.buildKeyGroups in a column, one KeyGroupRow per
 * group. Each lambda is created once at class load and forwards to a private static body, and only
 * the first is exposed through a getter. Both bodies follow the same pattern: skip when
 * shouldExecute says no work is needed, otherwise emit their content between optional trace
 * markers. The row click handler is a remembered no-op, so the rows react to nothing.
 */
package app.shortcuts.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;

import androidx.compose.material.icons.filled.DragHandleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyGroupRowComposables {
    /**
     * Singleton handle with no instance state; both lambdas live in static fields.
     */
    public static final KeyGroupRowComposables instance = new KeyGroupRowComposables();
    /**
     * Created at class load. The numeric key passed here is the same key this body passes to
     * traceEventStart, so changing one without the other mismatches the trace with its lambda.
     */
    private static Function2 keyGroupRowPreview = ComposableLambdaKt.composableLambdaInstance(838177354, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit buildKeyGroupRowPreview;
            buildKeyGroupRowPreview = KeyGroupRowComposables.buildKeyGroupRowPreview((Composer) obj, ((Integer) obj2).intValue());
            return buildKeyGroupRowPreview;
        }
    });
    /**
     * Wraps keyGroupRowContent the same way the previous field wraps buildKeyGroupRowPreview, but
     * no getter in this class returns it.
     */
    private static Function2 keyGroupRowPreviewAlt = ComposableLambdaKt.composableLambdaInstance(-1814651024, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit keyGroupRowContent;
            keyGroupRowContent = KeyGroupRowComposables.keyGroupRowContent((Composer) obj, ((Integer) obj2).intValue());
            return keyGroupRowContent;
        }
    });

    /**
     * Returns the shared static lambda, not a new instance per call.
     */
    public final Function2 getKeyGroupRowPreview() {
        return keyGroupRowPreview;
    }

    /**
     * The body runs only when shouldExecute, given two values derived from $changed, allows it.
     * Otherwise skipToGroupEnd skips this group's recorded content so the composer stays aligned.
     */
    private static final Unit buildKeyGroupRowPreview(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The start and end of the trace are each guarded by isTraceInProgress, and every exit
            // path returns Unit.INSTANCE.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(838177354, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.ComposableSingletons$KeyGroupRowKt.lambda$838177354.<anonymous> (KeyGroupRow.kt:69)");
            }
            ImageVector icon = DragHandleKt.getDragHandle(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            // The icon vector, the theme's icon tint and a modifier built from getRowPadding are
            // all prepared before the single IconKt call.
            long colorIcFillPrimary = app.theme.ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getIconTint();
            Modifier sizeModifier = androidx.compose.foundation.layout.SizeKt.p(Modifier.Companion, ShortcutGroupsKt.getRowPadding());
            IconKt.e(icon, null, sizeModifier, colorIcFillPrimary, $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Emits a Column by hand. It computes a column measure policy from a vertical arrangement and
     * start alignment, then creates or reuses a layout node and passes that node the policy, the
     * composition locals, the key hash and the modifier computed here. It then emits one
     * KeyGroupRow per group inside a replace group and closes the node.
     */
    private static final Unit keyGroupRowContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1814651024, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.ComposableSingletons$KeyGroupRowKt.lambda$-1814651024.<anonymous> (KeyGroupRow.kt:183)");
            }
            // Groups are spaced by getKeyGap, and getIconSpacing and getTrailingSpacing feed the
            // padded modifier that is layered on the one carrying colorBgSecondary.
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.p(ShortcutGroupsKt.getKeyGap());
            long colorBgSecondary = app.theme.ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackgroundAlt();
            Modifier background = androidx.compose.foundation.BackgroundKt.d(Modifier.Companion, colorBgSecondary, null, 2, null);
            Modifier padded = PaddingKt.o(background, ShortcutGroupsKt.getIconSpacing(), ShortcutGroupsKt.getTrailingSpacing());
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, $composer, 6);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            // emit the layout node of the column
            if ($composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            // startReusableNode must be matched by the endNode after the children. createNode runs
            // only while the composer is inserting, and later recompositions reuse the existing
            // node through useNode.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.c($composer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.d());
            Updater.i(nodeComposer, localMap, nodeCompanion.f());
            Updater.i(nodeComposer, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, modifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The loop's content sits in a replace group that must close before endNode; reversing
            // those two calls would break the group nesting.
            $composer.startReplaceGroup(-229161568);
            Iterable keyGroups = ShortcutGroupsKt.buildKeyGroups();
            for (Object element : keyGroups) {
                KeyGroup keyGroup = (KeyGroup) element;
                // rememberedValue reads slots in call order, so each iteration gets its own slot.
                // On the first composition every slot is Empty and gets a fresh no-op; later
                // recompositions reuse them. Three groups mean three remembered callbacks.
                Object onClick = $composer.rememberedValue();
                if (onClick == Composer.Companion.getEmpty()) {
                    onClick = new Function0() {
                        @Override
                        public final Object invoke() {
                            Unit noopClick;
                            noopClick = KeyGroupRowComposables.noopClick();
                            return noopClick;
                        }
                    };
                    $composer.updateRememberedValue(onClick);
                }
                ShortcutGroupsKt.KeyGroupRow(keyGroup, false, (Function0) onClick, null, null, $composer, 384, 26);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Click target for every row; it does nothing and returns Unit.INSTANCE.
     */
    private static final Unit noopClick() {
        return Unit.INSTANCE;
    }
}

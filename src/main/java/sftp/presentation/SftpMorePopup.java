/*
 * Shows a list of SftpMoreItem options in a popup and reports which one was picked. showMorePopup
 * puts remembered no-ops in place of any omitted callback and packs a pixel offset from the screen
 * density. It then opens the library Popup with a content lambda that passes a modifier, a shape
 * and the theme's surface color to SurfaceKt.c. That surface's content pads a modifier and calls
 * morePopupContent. morePopupContent builds a column layout node with a remembered scroll state
 * and, for each item in list order, emits an option row, an option row with an extra icon, or a
 * divider. Tapping a row calls onOptionClick with the item's id and then dismissMorePopup. Both
 * composables register restart scopes that call them again with the same arguments.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemWithAdditionalKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import sftp.ui.SftpMoreItem;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SftpMorePopup {

    /**
     * options must be non-null. Defaults bits 2 and 4 mark onOptionClick and dismissMorePopup as
     * omitted; in that case the passed values are ignored and remembered no-ops are used. changed
     * carries the caller's per-parameter change states in slots three bits apart, above the low
     * bit.
     */
    public static final void showMorePopup(List<? extends SftpMoreItem> options,
                                     Function1 onOptionClick,
                                     Function0 dismissMorePopup,
                                     Composer composer, int changed, int defaults) {
        Object value;
        Object value2;
        int dirty = changed;
        Intrinsics.checkNotNullParameter(options, "options");
        Composer composer2 = composer.startRestartGroup(462989015);
        // A zero slot means the caller gave no state, so the list is compared here: 4 marks it
        // changed and 2 unchanged. dirty still equals changed at this point, so ORing with changed
        // loses nothing.
        if ((changed & 6) == 0) {
            dirty = (composer2.changedInstance(options) ? 4 : 2) | changed;
        }
        int i = defaults & 2;
        // A defaulted callback gets both bits, 48. The skip test below keeps only 16 from that
        // slot, so an omitted callback always counts as unchanged.
        if (i != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.changedInstance(onOptionClick) ? 32 : 16;
        }
        int i2 = defaults & 4;
        if (i2 != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.changedInstance(dismissMorePopup) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128, so the body is skipped only when every
        // slot says unchanged and the low bit is clear. Example: list unchanged (2), onOptionClick
        // changed (32) and dismiss unchanged (128) give 130 after masking, which is not 146, so
        // the popup recomposes.
        if (composer2.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Substitution happens only on the executing path. The stored no-op is built once and
            // reused, so the popup receives the same callback instance on every pass.
            if (i != 0) {
                value2 = composer2.rememberedValue();
                if (value2 == Composer.Companion.getEmpty()) {
                    value2 = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            Unit showMorePopup$lambda$0;
                            showMorePopup$lambda$0 = SftpMorePopup.showMorePopup$lambda$0((String) obj);
                            return showMorePopup$lambda$0;
                        }
                    };
                    composer2.updateRememberedValue(value2);
                }
                onOptionClick = (Function1) value2;
            }
            if (i2 != 0) {
                value = composer2.rememberedValue();
                if (value == Composer.Companion.getEmpty()) {
                    value = new Function0() {
                        @Override
                        public final Object invoke() {
                            Unit showMorePopup$lambda$0$0;
                            showMorePopup$lambda$0$0 = SftpMorePopup.showMorePopup$lambda$0$0();
                            return showMorePopup$lambda$0$0;
                        }
                    };
                    composer2.updateRememberedValue(value);
                }
                dismissMorePopup = (Function0) value;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(462989015, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopup (SftpMorePopup.kt:36)");
            }
            // Reading the density composition local ties this call to it. The next statement
            // truncates each D1 result to int, and masking the second with 0xffffffffL keeps a
            // negative value from sign-extending over the first. For example, 0 and 135 pack to
            // 135, while 1 and 135 pack to 4294967431.
            Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
            // x in pixels goes to the high 32 bits, y in pixels to the low 32 bits
            long pack = IntOffset.f((long) (int) density.D1(Dp.m(0)) << 32 | (int) density.D1(Dp.m(45)) & 0xffffffffL);
            // Copied into final locals because the parameters were reassigned above, and Java
            // lambdas capture only effectively final variables.
            final Function1 popupOptionClick = onOptionClick;
            final Function0 popupDismiss = dismissMorePopup;
            // dismissMorePopup is the popup's dismiss handler here and is also called after each
            // option tap. dirty & 896 passes on the dismiss slot, bits 128 to 512, which is the
            // same slot as Popup's third parameter. rememberComposableLambda keeps one content
            // instance at this call site and refreshes the captured list and callbacks on each
            // pass.
            AndroidPopup_androidKt.Popup_K5zGePQ(Alignment.Companion.n(), pack, dismissMorePopup, new PopupProperties(true, true, true, false, false, 24, null),
                    ComposableLambdaKt.rememberComposableLambda(-351336236, true,
                            (Function2) (given0, given1) -> showMorePopup$lambda$1(options, popupOptionClick, popupDismiss, (Composer) given0, (Integer) given1),
                            composer2, 54),
                    composer2, dirty & 896 | 27654, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // Holds the callback as it stands after any substitution, so the restart lambda does not
        // see the raw argument.
        final Function0 restartDismiss = dismissMorePopup;
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // When a restart scope comes back, it is told to rerun this call with the same list, the
        // current callbacks, and the same changed and defaults values.
        if (endRestartGroup != null) {
            final Function1 restartOptionClick = onOptionClick;
            endRestartGroup.updateScope((given0, given1) -> showMorePopup$lambda$2(options, restartOptionClick, restartDismiss, changed, defaults, given0, given1));
        }
    }

    /**
     * Default for onOptionClick: throws if the id is null, otherwise does nothing.
     */
    private static final Unit showMorePopup$lambda$0(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Default for dismissMorePopup; does nothing.
     */
    private static final Unit showMorePopup$lambda$0$0() {
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip rule as the other bodies: it runs unless i & 3 is 2. It passes SizeKt.u
     * with Dp.m(260), RoundedCornerShapeKt.c with Dp.m(20), the theme's surface color and Dp.m(3)
     * to SurfaceKt.c, along with a remembered lambda that lays out the options.
     */
    private static final Unit showMorePopup$lambda$1(List list, Function1 oneArgAction, Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-351336236, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopup.<anonymous> (SftpMorePopup.kt:52)");
            }
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(260)), RoundedCornerShapeKt.c(Dp.m(20)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0.0f, Dp.m(3), null, ComposableLambdaKt.rememberComposableLambda(-2061151847, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit showMorePopup$lambda$1$0;
                    showMorePopup$lambda$1$0 = SftpMorePopup.showMorePopup$lambda$1$0(list, oneArgAction, function0, (Composer) obj, ((Integer) obj2).intValue());
                    return showMorePopup$lambda$1$0;
                }
            }, composer, 54), composer, 12779526, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the modifier in two steps: SizeKt.y, then PaddingKt.r with the value 10 as its second
     * and fourth arguments. The callbacks handed on are the ones already substituted in
     * showMorePopup. A defaults value of 0 makes morePopupContent use every argument as given.
     */
    private static final Unit showMorePopup$lambda$1$0(List list, Function1 oneArgAction, Function0 function0, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2061151847, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopup.<anonymous>.<anonymous> (SftpMorePopup.kt:58)");
            }
            Modifier wrapModifier = SizeKt.y(Modifier.Companion, null, false, 3, null);
            float verticalPadding = 10;
            Modifier paddedModifier = PaddingKt.r(wrapModifier, 0.0f, Dp.m(verticalPadding), 0.0f, Dp.m(verticalPadding), 5, null);
            morePopupContent(paddedModifier, list, oneArgAction, function0, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: calls showMorePopup again with the captured arguments. It sets the low bit of
     * changed and passes it through updateChangedFlags, and keeps the same defaults so omitted
     * callbacks are still replaced by the stored no-ops.
     */
    private static final Unit showMorePopup$lambda$2(List list, Function1 oneArgAction, Function0 function0, int i, int i2, Composer composer, int i3) {
        showMorePopup(list, oneArgAction, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Defaults bits 1, 4 and 8 mark modifier, onOptionClick and dismissMorePopup as omitted;
     * options has no default. The modifier is compared with changed, which uses equality. The list
     * and the callbacks are compared with changedInstance, which uses identity.
     */
    private static final void morePopupContent(Modifier modifier, final List<? extends SftpMoreItem> options, Function1 onOptionClick, Function0 dismissMorePopup, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        Function1 oneArgAction;
        Function0 function0;
        int i3 = changed;
        Composer composer3 = composer.startRestartGroup(-1846806087);

        int i4 = defaults & 1;
        if (i4 != 0) {
            i3 = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            i3 = (composer3.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 48) == 0) {
            i3 |= composer3.changedInstance(options) ? 32 : 16;
        }
        int i5 = defaults & 4;
        if (i5 != 0) {
            i3 |= 384;
            oneArgAction = onOptionClick;
        } else if ((changed & 384) == 0) {
            oneArgAction = onOptionClick;
            i3 |= composer3.changedInstance(onOptionClick) ? 256 : 128;
        } else {
            oneArgAction = onOptionClick;
        }
        int i6 = defaults & 8;
        if (i6 != 0) {
            i3 |= 3072;
        } else if ((changed & 3072) == 0) {
            i3 |= composer3.changedInstance(dismissMorePopup) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024 and 1170 drops the 1, so the column is skipped only when
        // all four slots report unchanged and the low bit is clear. On the skip path no
        // substitution happens, and the passed callbacks are kept as they are.
        if (!composer3.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            composer3.skipToGroupEnd();
            function0 = dismissMorePopup;
        } else {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (i5 != 0) {
                Object value3 = composer3.rememberedValue();
                if (value3 == Composer.Companion.getEmpty()) {
                    value3 = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            Unit morePopupContent$lambda$5$0;
                            morePopupContent$lambda$5$0 = SftpMorePopup.morePopupContent$lambda$5$0((String) obj);
                            return morePopupContent$lambda$5$0;
                        }
                    };
                    composer3.updateRememberedValue(value3);
                }
                oneArgAction = (Function1) value3;
            }
            if (i6 != 0) {
                Object value4 = composer3.rememberedValue();
                if (value4 == Composer.Companion.getEmpty()) {
                    value4 = new Function0() {
                        @Override
                        public final Object invoke() {
                            Unit morePopupContent$lambda$5$1;
                            morePopupContent$lambda$5$1 = SftpMorePopup.morePopupContent$lambda$5$1();
                            return morePopupContent$lambda$5$1;
                        }
                    };
                    composer3.updateRememberedValue(value4);
                }
                function0 = (Function0) value4;
            } else {
                function0 = dismissMorePopup;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1846806087, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopupContent (SftpMorePopup.kt:76)");
            }
            // The scroll state is remembered with 0 as its start, so the position survives
            // recomposition. ScrollKt.k receives the modifier and this state.
            ScrollState rememberScrollState = ScrollKt.rememberScrollState(0, composer3, 0, 1);
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier scrollModifier = ScrollKt.k(modifier2, rememberScrollState, false, null, false, 14, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.k(), composer3, 6);
            int hashCode = Long.hashCode(ComposablesKt.b(composer3, 0));
            CompositionLocalMap currentCompositionLocalScope = composer3.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.e(composer3, scrollModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.b();
            // Checks that the composer has an applier. It then creates the node through the
            // constructor on first insertion, or reuses the existing node on later passes. endNode
            // after the loop closes this same node.
            if (composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            // The measure policy, the local map, the hash from ComposablesKt.b and the modifier
            // from ComposedModifierKt.e are each written through Updater together with a member of
            // ComposeUiNode.Companion.
            Composer updater = Updater.c(composer3);
            Updater.i(updater, columnMeasurePolicy, companion.d());
            Updater.i(updater, currentCompositionLocalScope, companion.f());
            Updater.i(updater, hashCode, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, materialize, companion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The whole loop sits in one replace group, and each item type opens its own group.
            // When the item at a position changes type, its group is replaced rather than reused.
            // An empty list emits no children and leaves an empty column.
            composer3.startReplaceGroup(115177825);
            for (final SftpMoreItem sftpMoreItem : options) {
                if (sftpMoreItem instanceof SftpMoreItem.OptionItemData) {
                    composer3.startReplaceGroup(-69557679);
                    String title = ((SftpMoreItem.OptionItemData) sftpMoreItem).getName();
                    androidx.compose.ui.graphics.vector.ImageVector icon = ((SftpMoreItem.OptionItemData) sftpMoreItem).getIcon();
                    // The stored click closure is rebuilt when onOptionClick changed ((i3 & 896)
                    // == 256), when the item instance changed, or when dismissMorePopup changed
                    // ((i3 & 7168) == 2048); otherwise the stored one is reused. The
                    // non-short-circuit | means changedInstance is called on every pass.
                    boolean invalid = (i3 & 896) == 256 | composer3.changedInstance(sftpMoreItem) | (i3 & 7168) == 2048;
                    Object value5 = composer3.rememberedValue();
                    if (invalid || value5 == Composer.Companion.getEmpty()) {
                        // Copied into finals because oneArgAction and function0 are assigned more
                        // than once, and Java lambdas need effectively final captures.
                        final Function1 oneArgAction3 = oneArgAction;
                        final Function0 function02 = function0;
                        value5 = new Function0() {
                            @Override
                            public final Object invoke() {
                                Unit morePopupContent$lambda$4$0$0;
                                morePopupContent$lambda$4$0$0 = SftpMorePopup.morePopupContent$lambda$4$0$0(oneArgAction3, sftpMoreItem, function02);
                                return morePopupContent$lambda$4$0$0;
                            }
                        };
                        composer3.updateRememberedValue(value5);
                    }
                    SftpPopupOptionItemKt.SftpPopupOptionItem(title, icon, (Function0) value5, composer3, 0);
                    composer3.endReplaceGroup();
                } else if (sftpMoreItem instanceof SftpMoreItem.SelectableOptionItemData) {
                    composer3.startReplaceGroup(-69153346);
                    String title2 = ((SftpMoreItem.SelectableOptionItemData) sftpMoreItem).getName();
                    androidx.compose.ui.graphics.vector.ImageVector icon2 = ((SftpMoreItem.SelectableOptionItemData) sftpMoreItem).getIcon();
                    androidx.compose.ui.graphics.vector.ImageVector additionalIcon = ((SftpMoreItem.SelectableOptionItemData) sftpMoreItem).getAdditionalIcon();
                    // Same invalidation rule as plain option rows; this row also passes an
                    // additional icon.
                    boolean invalid = (i3 & 896) == 256 | composer3.changedInstance(sftpMoreItem) | (i3 & 7168) == 2048;
                    Object value6 = composer3.rememberedValue();
                    if (invalid || value6 == Composer.Companion.getEmpty()) {
                        final Function1 oneArgAction4 = oneArgAction;
                        final Function0 function03 = function0;
                        value6 = new Function0() {
                            @Override
                            public final Object invoke() {
                                Unit morePopupContent$lambda$4$1$0;
                                morePopupContent$lambda$4$1$0 = SftpMorePopup.morePopupContent$lambda$4$1$0(oneArgAction4, sftpMoreItem, function03);
                                return morePopupContent$lambda$4$1$0;
                            }
                        };
                        composer3.updateRememberedValue(value6);
                    }
                    SftpPopupOptionItemWithAdditionalKt.SftpPopupOptionItemWithAdditional(title2, icon2, additionalIcon, (Function0) value6, composer3, 0);
                    composer3.endReplaceGroup();
                } else if (sftpMoreItem instanceof SftpMoreItem.Divider) {
                    composer3.startReplaceGroup(-68696840);
                    BottomSheetItemKt.BottomSheetDivider(composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    // Any other SftpMoreItem subtype opens and closes an empty group, keeping the
                    // groups balanced, and then throws NoWhenBranchMatchedException, which ends
                    // this composition pass.
                    composer3.startReplaceGroup(1244680526);
                    composer3.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
            composer3.endReplaceGroup();
            composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Captures the modifier and callbacks after substitution. A restart therefore passes the
        // stored no-ops together with the same defaults, and the slot layout stays the same.
        ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier2;
            final Function1 restartOptionClick = oneArgAction;
            final Function0 restartDismiss = function0;
            endRestartGroup.updateScope((given0, given1) -> morePopupContent$lambda$6(restartModifier, options, restartOptionClick, restartDismiss, changed, defaults, given0, given1));
        }
    }

    /**
     * Default for onOptionClick: throws if the id is null, otherwise does nothing.
     */
    private static final Unit morePopupContent$lambda$5$0(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Default for dismissMorePopup; does nothing.
     */
    private static final Unit morePopupContent$lambda$5$1() {
        return Unit.INSTANCE;
    }

    /**
     * Reports the id first and dismisses second. If onOptionClick throws, dismissMorePopup is not
     * called.
     */
    private static final Unit morePopupContent$lambda$4$0$0(Function1 oneArgAction, SftpMoreItem sftpMoreItem, Function0 function0) {
        oneArgAction.invoke(((SftpMoreItem.OptionItemData) sftpMoreItem).getId());
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order as plain options, with the id read from SelectableOptionItemData.
     */
    private static final Unit morePopupContent$lambda$4$1$0(Function1 oneArgAction, SftpMoreItem sftpMoreItem, Function0 function0) {
        oneArgAction.invoke(((SftpMoreItem.SelectableOptionItemData) sftpMoreItem).getId());
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: reruns morePopupContent with the captured modifier, list and callbacks, sets
     * the low bit of changed, and keeps the same defaults.
     */
    private static final Unit morePopupContent$lambda$6(Modifier modifier, List list, Function1 oneArgAction, Function0 function0, int i, int i2, Composer composer, int i3) {
        morePopupContent(modifier, list, oneArgAction, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}

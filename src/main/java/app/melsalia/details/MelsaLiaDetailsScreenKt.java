/*
 * Builds the passkey details screen. MelsaLiaDetailsScreen resolves a DetailsScreenViewModel,
 * turns its streams into State objects, wraps its methods in remembered callbacks and hands plain
 * values to renderScreenContent. renderScreenContent filters the device keys down to the selected
 * passkey type and lays out a top bar, a share-link card, a passkeys header, a key list, optional
 * set-as-default and device-count cards, and a bottom sheet for picking the type. Each composable
 * registers a restart lambda that calls back through the invoke* forwarders, and the small static
 * helpers are the bodies of the lambdas passed to child components.
 */
package app.melsalia.details;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.DetailsScreenViewModel;

import melsalia.components.ModalBottomSheetPasskeyTypeKt;
import melsalia.components.PasskeysSectionHeaderKt;
import melsalia.components.DetailsTopBarKt;
import melsalia.components.MelsaLiaDevicesCountWarningCardKt;
import melsalia.components.MelsaLiaMakePasskeyAsDefaultCardKt;
import melsalia.components.MelsaLiaShareLinkCardKt;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import theme.ThemeColorResolver;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public abstract class MelsaLiaDetailsScreenKt {

    /**
     * Each read* helper unwraps one State by casting getValue(). These casts fix the types that
     * the view model's streams must deliver; here that is a List of passkey type strings.
     */
    private static final List<String> readPasskeyTypes(State state) {
        return (List) state.getValue();
    }

    private static final boolean readIsSkPasskeysEnabled(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * The on* helpers adapt view model methods to the function types the content expects, and each
     * returns Unit.INSTANCE so it can serve as a Kotlin lambda body.
     */
    private static final Unit onCopyKeys(DetailsScreenViewModel detailsScreenViewModel) {
        detailsScreenViewModel.copyKeysToClipBoard();
        return Unit.INSTANCE;
    }

    private static final Unit onSetAsDefault(DetailsScreenViewModel detailsScreenViewModel, String it) {
        // A null type string fails here with checkNotNullParameter before it reaches the view
        // model.
        Intrinsics.checkNotNullParameter(it, "it");
        detailsScreenViewModel.onSetAsDefaultRequested(it);
        return Unit.INSTANCE;
    }

    private static final Unit onPasskeyTypeSelected(DetailsScreenViewModel detailsScreenViewModel, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        detailsScreenViewModel.setSelectedPasskeyType(it);
        return Unit.INSTANCE;
    }

    private static final Unit onPasskeyBottomSheetVisibilityChanged(DetailsScreenViewModel detailsScreenViewModel, boolean visible) {
        detailsScreenViewModel.setPasskeyBottomSheetVisibility(visible);
        return Unit.INSTANCE;
    }

    /**
     * Clicking the public profile only sends an analytics event; no navigation or state change
     * happens here.
     */
    private static final Unit onPublicProfileClicked(DetailsScreenViewModel detailsScreenViewModel) {
        detailsScreenViewModel.sendClickPublicProfileAnalyticsEvent();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for MelsaLiaDetailsScreen; ORing 1 into the changed mask forces the restarted
     * call to run its body instead of skipping.
     */
    private static final Unit MelsaLiaDetailsScreenRecomposed(DetailsScreenViewModel detailsScreenViewModel, Function0 onBackClick, int changed, int defaults, Composer composer, int ignoredChanged) {
        // defaults is forwarded unchanged. The view model received here is the one captured when
        // the previous run ended, so a restarted call with defaults bit 0 set can reuse it instead
        // of looking it up again.
        MelsaLiaDetailsScreen(detailsScreenViewModel, onBackClick, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final List<DetailsScreenViewModel.DeviceKeyData> readDevicesKeysData(State state) {
        return (List) state.getValue();
    }

    private static final String readUsername(State state) {
        return (String) state.getValue();
    }

    private static final String readDefaultPasskeyType(State state) {
        return (String) state.getValue();
    }

    private static final String readSelectedPasskeyType(State state) {
        return (String) state.getValue();
    }

    private static final int readDevicesCountWithMelsaLia(State state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final String readKeyTypeForSharedLink(State state) {
        return (String) state.getValue();
    }

    private static final DetailsScreenViewModel.SetAsDefaultSectionState readSetAsDefaultSectionState(State state) {
        return (DetailsScreenViewModel.SetAsDefaultSectionState) state.getValue();
    }

    private static final boolean readIsBottomSheetVisible(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * These public static forwarders are what the lambdas created in this class actually call;
     * each one only delegates to its private counterpart.
     */
    public static Unit invokePasskeyTypeSelected(DetailsScreenViewModel detailsScreenViewModel, String type) {
        return onPasskeyTypeSelected(detailsScreenViewModel, type);
    }

    public static Unit invokeBottomSheetVisibilityChanged(DetailsScreenViewModel detailsScreenViewModel, boolean visible) {
        return onPasskeyBottomSheetVisibilityChanged(detailsScreenViewModel, visible);
    }

    public static Unit invokeSetAsDefault(DetailsScreenViewModel detailsScreenViewModel, String type) {
        return onSetAsDefault(detailsScreenViewModel, type);
    }

    public static Unit invokeScreenContentRecomposed(List passkeyTypes, String username, String defaultPasskeyType, String keyTypeForSharedLink, String selectedPasskeyType, Function0 onCopyKeysClick, Function1 onSetAsDefault, Function0 onBackClick,
            List keysData, DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function1 onPasskeyTypeSelected, int devicesCount, boolean isBottomSheetVisible, Function1 onBottomSheetVisibilityChanged,
            boolean isSkPasskeysEnabled, Function0 onPublicProfileClick, int changed, int changed1, Composer composer, int ignoredChanged) {
        return renderScreenContentRecomposed(passkeyTypes, username, defaultPasskeyType, keyTypeForSharedLink, selectedPasskeyType, onCopyKeysClick, onSetAsDefault, onBackClick, keysData, setAsDefaultSectionState, onPasskeyTypeSelected, devicesCount, isBottomSheetVisible, onBottomSheetVisibilityChanged, isSkPasskeysEnabled, onPublicProfileClick, changed, changed1, composer, ignoredChanged);
    }

    public static Unit invokeKeysListContent(RoundedCornerShape listShape, List keys, BoxWithConstraintsScope boxScope, Composer composer, int changed) {
        return keysListContent(listShape, keys, boxScope, composer, changed);
    }

    public static Unit invokeKeysListItems(List keys, LazyListScope listScope) {
        return keysListItems(keys, listScope);
    }

    public static Unit invokeSelectPasskeyType(Function1 onPasskeyTypeSelected, String type) {
        return selectPasskeyType(onPasskeyTypeSelected, type);
    }

    public static Unit invokeMelsaLiaDetailsScreenRecomposed(DetailsScreenViewModel detailsScreenViewModel, Function0 onBackClick, int changed, int defaults, Composer composer, int ignoredChanged) {
        return MelsaLiaDetailsScreenRecomposed(detailsScreenViewModel, onBackClick, changed, defaults, composer, ignoredChanged);
    }

    /**
     * Lays out the whole screen from plain values and callbacks. The changed and changed1 masks
     * carry three bits per parameter: changed covers the first ten parameters and changed1 covers
     * the remaining six.
     */
    private static final void renderScreenContent(List<String> passkeyTypes, String username, final String defaultPasskeyType, String keyTypeForSharedLink, String selectedPasskeyType, Function0 onCopyKeysClick, Function1 onSetAsDefault, Function0 onBackClick,
                                                  final List<DetailsScreenViewModel.DeviceKeyData> keysData, final DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function1 onPasskeyTypeSelected, int devicesCount, boolean isBottomSheetVisible, Function1 onBottomSheetVisibilityChanged, boolean isSkPasskeysEnabled, Function0 onPublicProfileClick, Composer composer, int changed, final int changed1) {
        // backAction starts as the caller's callback and is swapped for a remembered no-op lambda
        // when onBackClick is null, so DetailsTopBar always receives a non-null action.
        Function0 backAction = onBackClick;
        int dirty = changed;
        int dirty1 = changed1;
        Composer restartComposer = composer.g(1595339244);
        // A slot the caller left at zero is filled from the composer check. For example, if
        // passkeyTypes passes restartComposer.E, slot 0 gets 4; otherwise it gets 2. A nonzero
        // slot from the caller is kept as it is.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(passkeyTypes) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(username) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.V(defaultPasskeyType) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= restartComposer.V(keyTypeForSharedLink) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.V(selectedPasskeyType) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.E(onCopyKeysClick) ? 0x20000 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.E(onSetAsDefault) ? 0x100000 : 0x80000;
        }
        if ((changed & 0xC00000) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 0x800000 : 0x400000;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.E(keysData) ? 0x4000000 : 0x2000000;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.V(setAsDefaultSectionState) ? 0x20000000 : 0x10000000;
        }
        // dirty1 uses the same three-bit slots for onPasskeyTypeSelected through
        // onPublicProfileClick, starting again at bit 1.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.E(onPasskeyTypeSelected) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.c(devicesCount) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.a(isBottomSheetVisible) ? 256 : 128;
        }
        if ((changed1 & 0xC00) == 0) {
            dirty1 |= restartComposer.E(onBottomSheetVisibilityChanged) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.a(isSkPasskeysEnabled) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.E(onPublicProfileClick) ? 0x20000 : 65536;
        }
        // The body is skipped only when both comparisons are equal. That needs bit 0 of dirty
        // clear and every slot holding its lower value: 2, 16, 128 and so on through 0x10000000
        // for dirty, and 2 through 65536 for dirty1. Any single slot with a higher value forces
        // the body to run.
        if (restartComposer.p((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1595339244, dirty, dirty1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.ScreenContent (MelsaLiaDetailsScreen.kt:113)");
            }
            // 15 is used for horizontal padding and for the list's corner radius; 10
            // (smallSpacing) is used between sections.
            float largeSpacing = 15;
            float bottomStartRadius = Dp.m(largeSpacing);
            // The first two corner sizes are 0.0F and the last two are 15, so only those two
            // corners of the key list are rounded.
            RoundedCornerShape listShape = RoundedCornerShapeKt.e(0.0F, 0.0F, Dp.m(largeSpacing), bottomStartRadius, 3, null);
            // Keys that belong to the currently selected passkey type
            List selectedTypeKeys = new ArrayList<>();
            // The filter is rebuilt every time the body runs. For example, keys typed A, B, A with
            // A selected leave two entries, and a selection that matches no key leaves the list
            // empty.
            Iterator iterator = keysData.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (Intrinsics.areEqual(((DetailsScreenViewModel.DeviceKeyData) element).getKeyType(), selectedPasskeyType)) {
                    selectedTypeKeys.add(element);
                }
            }
            Modifier.Companion modifier = Modifier.Companion;
            WindowInsets.Companion insets = WindowInsets.Companion;
            // The outer column is padded by both the status bar insets and the navigation bar
            // insets, so content stays clear of the system bars.
            Modifier columnModifier = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(modifier, WindowInsets_androidKt.getStatusBars(insets, restartComposer, 6)), WindowInsets_androidKt.getNavigationBars(insets, restartComposer, 6));
            Arrangement arrangements = Arrangement.INSTANCE;
            Arrangement.Vertical topArrangement = arrangements.getTop();
            Alignment.Companion alignments = Alignment.Companion;
            // The outer column node is created here, with children stacked from the top and
            // aligned at the start; the inner content column below is set up the same way.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignments.getStart(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Only when no back callback is given is a no-op lambda remembered and used in its
            // place.
            if (onBackClick == null) {
                restartComposer.W(1030338602);
                Object emptyBackAction = restartComposer.C();
                if (emptyBackAction == Composer.Companion.a()) {
                    emptyBackAction = (Function0) () -> noOpBack();
                    restartComposer.t(emptyBackAction);
                }
                backAction = (Function0) emptyBackAction;
                restartComposer.Q();
            } else {
                restartComposer.W(-1075142455);
                restartComposer.Q();
            }
            DetailsTopBarKt.DetailsTopBar(backAction, restartComposer, 0);
            // The inner column adds 15 of horizontal padding around everything below the top bar;
            // the top bar itself stays full width.
            Modifier contentModifier = PaddingKt.p(modifier, Dp.m(largeSpacing), 0.0F, 2, null);
            MeasurePolicy contentMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangements.getTop(), alignments.getStart(), restartComposer, 0);
            int contentKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap contentLocalMap = restartComposer.r();
            Modifier materializedContentModifier = ComposedModifierKt.materializeModifier(restartComposer, contentModifier);
            Function0 contentNodeFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(contentNodeFactory);
            } else {
                restartComposer.s();
            }
            Composer contentUpdater = Updater.c(restartComposer);
            Updater.i(contentUpdater, contentMeasurePolicy, node.d());
            Updater.i(contentUpdater, contentLocalMap, node.f());
            Updater.i(contentUpdater, contentKeyHash, node.c());
            Updater.g(contentUpdater, node.a());
            Updater.i(contentUpdater, materializedContentModifier, node.e());
            // Parent slots are moved to the child's positions. dirty & 0x70 keeps username in slot
            // 1, shifting dirty by 3 moves keyTypeForSharedLink from 0x1C00 to slot 2, and
            // shifting dirty1 by 3 moves onPublicProfileClick to slot 4. The final 9 has bits 0
            // and 3 set, the positions of the two null arguments.
            int shiftedDirty = dirty >> 3;
            MelsaLiaShareLinkCardKt.MelsaLiaShareLinkCard(null, username, keyTypeForSharedLink, null, onPublicProfileClick, restartComposer, dirty & 0x70 | shiftedDirty & 0x380 | dirty1 >> 3 & 0xE000, 9);
            SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(20)), restartComposer, 6);
            String passkeysTitle = StringResources_androidKt.stringResource(R.string.ssh_id_details_passkeys_title, restartComposer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = extendedMaterialTheme.getTypography(restartComposer, 6).getHeader3();
            TextKt.j(passkeysTitle, null, extendedMaterialTheme.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 131066);
            float smallSpacing = 10;
            SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(smallSpacing)), restartComposer, 6);
            // hasKeys looks at all keysData, not at the filtered list, so the header can report
            // keys even when the selected type has none.
            boolean hasKeys = !keysData.isEmpty();
            // The callback slot reads 2048 when the E check on onBottomSheetVisibilityChanged
            // succeeded. The open lambda is rebuilt in that case, or when the value from
            // restartComposer.C() equals Composer.Companion.a(); otherwise the earlier lambda is
            // reused.
            int bottomSheetCallbackBits = dirty1 & 0x1C00;
            int openSheetChanged = bottomSheetCallbackBits == 2048 ? 1 : 0;
            Object openSheetAction = restartComposer.C();
            if (openSheetChanged != 0 || openSheetAction == Composer.Companion.a()) {
                openSheetAction = (Function0) () -> openBottomSheet(onBottomSheetVisibilityChanged);
                restartComposer.t(openSheetAction);
            }
            Function0 onPasskeyTypeClick = (Function0) openSheetAction;
            // Shifting dirty by 9 moves selectedPasskeyType's 0xE000 slot into slot 1 (0x70), and
            // shifting by 3 moves onCopyKeysClick's 0x70000 slot to 0xE000, matching the header's
            // second and fifth arguments.
            int selectedTypeBits = dirty >> 9 & 0x70;
            PasskeysSectionHeaderKt.PasskeysSectionHeader(null, selectedPasskeyType, hasKeys, onPasskeyTypeClick, onCopyKeysClick, restartComposer, selectedTypeBits | shiftedDirty & 0xE000, 1);
            // The divider color is chosen by ThemeColorResolver from two palette tokens rather
            // than taken from the theme's own color set.
            long dividerColor = ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerD(), restartComposer, 54);
            DividerKt.e(null, Dp.m(1), dividerColor, restartComposer, 48, 1);
            // The box gets weight 1 without fill, so the key list takes the height left over
            // between the header and the bottom cards. Its content lambda captures listShape and
            // the filtered selectedTypeKeys.
            BoxWithConstraintsKt.d(columnScope.weight(modifier, 1.0F, false), null, false,
                    ComposableLambdaKt.rememberComposableLambda(-129952150, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> invokeKeysListContent(listShape, selectedTypeKeys, (BoxWithConstraintsScope) boxScope,
                    (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, 3072, 6);
            if (setAsDefaultSectionState.isVisible()) {
                restartComposer.W(-2053529299);
                SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(smallSpacing)), restartComposer, 6);
                // The set-as-default lambda captures selectedPasskeyType, so it is rebuilt when
                // either the onSetAsDefault slot reads 0x100000 or the selectedPasskeyType slot
                // reads 16384. Without this, a click could request the previous type.
                int setAsDefaultChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0xE000) == 16384 ? 1 : 0);
                Object setAsDefaultAction = restartComposer.C();
                if (setAsDefaultChanged != 0 || setAsDefaultAction == Composer.Companion.a()) {
                    setAsDefaultAction = (Function0) () -> requestSetAsDefault(onSetAsDefault, selectedPasskeyType);
                    restartComposer.t(setAsDefaultAction);
                }
                // Shifting dirty by 24 moves setAsDefaultSectionState's slot from 0x70000000 down
                // to 0x70, its position in the card's argument list.
                MelsaLiaMakePasskeyAsDefaultCardKt.MelsaLiaMakePasskeyAsDefaultCard(null, setAsDefaultSectionState, (Function0) setAsDefaultAction, restartComposer, dirty >> 24 & 0x70, 1);
            } else {
                restartComposer.W(-2062404382);
            }
            restartComposer.Q();
            // The warning card appears only when exactly one device is counted; zero or two or
            // more devices show nothing.
            if (devicesCount == 1) {
                restartComposer.W(-2053161143);
                SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(smallSpacing)), restartComposer, 6);
                MelsaLiaDevicesCountWarningCardKt.MelsaLiaDevicesCountWarningCard(null, restartComposer, 0, 1);
            } else {
                restartComposer.W(-2062404382);
            }
            restartComposer.Q();
            SpacerKt.Spacer(SizeKt.i(modifier, Dp.m(smallSpacing)), restartComposer, 6);
            restartComposer.v();
            restartComposer.v();
            // The close lambda uses the same 2048 test as the open lambda because both capture
            // onBottomSheetVisibilityChanged.
            int closeSheetChanged = bottomSheetCallbackBits == 2048 ? 1 : 0;
            Object closeSheetAction = restartComposer.C();
            if (closeSheetChanged != 0 || closeSheetAction == Composer.Companion.a()) {
                closeSheetAction = (Function0) () -> closeBottomSheet(onBottomSheetVisibilityChanged);
                restartComposer.t(closeSheetAction);
            }
            Function0 onDismissBottomSheet = (Function0) closeSheetAction;
            // The slot for onPasskeyTypeSelected equals 4 when its E check succeeded, and only
            // then, or when nothing is held yet, is the selection lambda rebuilt.
            int selectTypeChanged = (dirty1 & 0xE) == 4 ? 1 : 0;
            Object selectTypeAction = restartComposer.C();
            if (selectTypeChanged != 0 || selectTypeAction == Composer.Companion.a()) {
                selectTypeAction = (Function1) type -> invokeSelectPasskeyType(onPasskeyTypeSelected, (String) type);
                restartComposer.t(selectTypeAction);
            }
            // The bottom sheet is emitted after both columns, so it is not placed inside them. Its
            // mask keeps passkeyTypes, the selected type and the default type in slots 0 to 2, and
            // shifts isBottomSheetVisible to slot 3 and isSkPasskeysEnabled to slot 7. The 64
            // marks the null argument at position 6.
            ModalBottomSheetPasskeyTypeKt.modalBottomSheetPasskeyType(passkeyTypes, selectedPasskeyType, defaultPasskeyType, isBottomSheetVisible, onDismissBottomSheet, (Function1) selectTypeAction, null, isSkPasskeysEnabled, restartComposer,
                    dirty & 0xE | selectedTypeBits | dirty & 0x380 | dirty1 << 3 & 0x1C00 | dirty1 << 9 & 0x1C00000, 64);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda passes the caller's original changed and changed1, not the computed
        // dirty masks, so every slot is checked again on the next run.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            updateScope.a((scopeComposer, ignoredChanged) -> invokeScreenContentRecomposed(passkeyTypes, username, defaultPasskeyType, keyTypeForSharedLink, selectedPasskeyType, onCopyKeysClick, onSetAsDefault, onBackClick, keysData, setAsDefaultSectionState, onPasskeyTypeSelected, devicesCount, isBottomSheetVisible,
                    onBottomSheetVisibilityChanged, isSkPasskeysEnabled, onPublicProfileClick, changed, changed1, (Composer) scopeComposer, (Integer) ignoredChanged));
        }
    }

    private static final Unit noOpBack() {
        return Unit.INSTANCE;
    }

    /**
     * Opening and closing the sheet both go through the same visibility callback, with TRUE here
     * and FALSE in closeBottomSheet.
     */
    private static final Unit openBottomSheet(Function1 onBottomSheetVisibilityChanged) {
        onBottomSheetVisibilityChanged.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Draws the key list inside the BoxWithConstraints; boxScope supplies the maximum height used
     * to bound the list.
     */
    private static final Unit keysListContent(RoundedCornerShape listShape, List keys, BoxWithConstraintsScope boxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        if ((changed & 6) == 0) {
            changed |= composer.V(boxScope) ? 4 : 2;
        }
        // The list is skipped only when bit 0 is clear and the slot bits equal 18, meaning
        // boxScope's check gave 2 and changed carried 16.
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-129952150, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.ScreenContent.<anonymous>.<anonymous>.<anonymous> (MelsaLiaDetailsScreen.kt:168)");
            }
            // The list gets the card background color clipped to listShape, 10 of padding on one
            // side, and a height bounded by boxScope.getMaxHeight_D9Ej5fM(), so it cannot grow
            // past the space the weighted box was given.
            Modifier listModifier = SizeKt.k(PaddingKt.r(BackgroundKt.background_bw27NRU(SizeKt.h(Modifier.Companion, 0.0F, 1, null), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getCardBackground(), listShape), 0.0F, 0.0F, 0.0F,
                    Dp.m(10), 7, null), 0.0F, boxScope.getMaxHeight_D9Ej5fM(), 1, null);
            // selectedTypeKeys is a new list on every run of renderScreenContent, so this check
            // decides when the content lambda gets rebuilt.
            boolean keysChanged = composer.E(keys);
            Object listContent = composer.C();
            if (keysChanged || listContent == Composer.Companion.a()) {
                listContent = (Function1) listScope -> invokeKeysListItems(keys, (LazyListScope) listScope);
                composer.t(listContent);
            }
            LazyDslKt.c(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent, composer, 0, 510);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Declares one item per key. ItemIndexMapper with NoOpConsumer gives every index a null
     * content type. DeviceKeyItemContent receives keys for both of its lists, so the spacing check
     * compares each row against this list's first element.
     */
    private static final Unit keysListItems(List keys, LazyListScope listScope) {
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        NoOpConsumer noOpConsumer = NoOpConsumer.INSTANCE;
        listScope.items(keys.size(), null, new ItemIndexMapper(noOpConsumer, keys), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new DeviceKeyItemContent(keys, keys)));
        return Unit.INSTANCE;
    }

    /**
     * The type passed is the one captured when the lambda was built, which is why that lambda is
     * rebuilt whenever the selected type changes.
     */
    private static final Unit requestSetAsDefault(Function1 onSetAsDefault, String selectedPasskeyType) {
        onSetAsDefault.invoke(selectedPasskeyType);
        return Unit.INSTANCE;
    }

    private static final Unit closeBottomSheet(Function1 onBottomSheetVisibilityChanged) {
        onBottomSheetVisibilityChanged.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static final Unit selectPasskeyType(Function1 onPasskeyTypeSelected, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onPasskeyTypeSelected.invoke(it);
        return Unit.INSTANCE;
    }

    private static final Unit renderScreenContentRecomposed(List passkeyTypes, String username, String defaultPasskeyType, String keyTypeForSharedLink, String selectedPasskeyType, Function0 onCopyKeysClick, Function1 onSetAsDefault, Function0 onBackClick,
            List keysData, DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function1 onPasskeyTypeSelected, int devicesCount, boolean isBottomSheetVisible, Function1 onBottomSheetVisibilityChanged,
            boolean isSkPasskeysEnabled, Function0 onPublicProfileClick, int changed, int changed1, Composer composer, int ignoredChanged) {
        // Only changed gets bit 0 ORed in; changed1 is passed through RecomposeScopeImplKt.a
        // without that bit.
        renderScreenContent(passkeyTypes, username, defaultPasskeyType, keyTypeForSharedLink, selectedPasskeyType, onCopyKeysClick, onSetAsDefault, onBackClick, keysData, setAsDefaultSectionState, onPasskeyTypeSelected, devicesCount, isBottomSheetVisible, onBottomSheetVisibilityChanged, isSkPasskeysEnabled, onPublicProfileClick, composer, RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Entry composable for the screen. detailsScreenViewModel may be left to its default via
     * defaults bit 0, in which case it is resolved from the current ViewModelStoreOwner.
     * onBackClick may be null.
     */
    public static final void MelsaLiaDetailsScreen(DetailsScreenViewModel detailsScreenViewModel, Function0 onBackClick, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.g(-1037503307);
        int dirty;
        DetailsScreenViewModel currentViewModel;
        // When defaults bit 0 is set, the view model slot is fixed at 2 without checking the
        // argument, because the value will come from the lookup below instead.
        if ((changed & 6) == 0) {
            int viewModelBits;
            if ((defaults & 1) == 0) {
                currentViewModel = detailsScreenViewModel;
                if (restartComposer.E(detailsScreenViewModel)) {
                    viewModelBits = 4;
                } else {
                    viewModelBits = 2;
                }
            } else {
                currentViewModel = detailsScreenViewModel;
                viewModelBits = 2;
            }
            dirty = changed | viewModelBits;
        } else {
            currentViewModel = detailsScreenViewModel;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onBackClick) ? 32 : 16;
        }
        if (restartComposer.p((dirty & 0x13) != 18, dirty & 1)) {
            restartComposer.F();
            // When bit 0 of changed is set and restartComposer.N() is false, no lookup happens.
            // The defaulted slot bits are cleared, and currentViewModel stays the one passed in,
            // which on a restart is the instance captured at the end of the previous run.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xE;
                }
            } else if ((defaults & 1) != 0) {
                // With no ViewModelStoreOwner available, the screen fails with
                // IllegalStateException instead of building a view model elsewhere.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Creation extras come from the owner's default factory when it has one; otherwise
                // CreationExtras.Empty is used.
                CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                currentViewModel = (DetailsScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DetailsScreenViewModel.class), viewModelStoreOwner, null, null, creationExtras,
                        restartComposer, 0, 0);
                // The view model slot is cleared after the lookup because the resolved instance,
                // not the argument, is what the screen uses.
                dirty &= ~0xE;
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1037503307, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.presentation.screens.MelsaLiaDetailsScreen (MelsaLiaDetailsScreen.kt:58)");
            }
            // The slot value 32 marks that onBackClick's E check succeeded, which forces the back
            // lambda to be rebuilt so it captures the new callback.
            int backChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object backCallback = restartComposer.C();
            if (backChanged != 0 || backCallback == Composer.Companion.a()) {
                backCallback = (Function0) () -> handleBack(onBackClick);
                restartComposer.t(backCallback);
            }
            // System back presses are routed through handleBack, which tolerates a null
            // onBackClick.
            BackHandlerKt.BackHandler(false, (Function0) backCallback, restartComposer, 0, 1);
            State passkeyTypesState = FlowExtKt.b(currentViewModel.getPasskeyTypes(), null, null, null, restartComposer, 0, 7);
            State devicesKeysDataState = FlowExtKt.b(currentViewModel.getDevicesKeysData(), null, null, null, restartComposer, 0, 7);
            State usernameState = FlowExtKt.b(currentViewModel.getUsername(), null, null, null, restartComposer, 0, 7);
            // Order matters here: the selected type state is created with the value read from
            // defaultPasskeyTypeState as its second argument, so the default type state must exist
            // first.
            State defaultPasskeyTypeState = SnapshotStateKt.a(currentViewModel.getDefaultPasskeyType(), "", null, restartComposer, 48, 2);
            State selectedPasskeyTypeState = SnapshotStateKt.a(currentViewModel.getSelectedPasskeyType(), readDefaultPasskeyType(defaultPasskeyTypeState), null, restartComposer, 0, 2);
            State devicesCountState = SnapshotStateKt.a(currentViewModel.getDevicesCountWithMelsaLia(), 0, null, restartComposer, 48, 2);
            State keyTypeForSharedLinkState = FlowExtKt.b(currentViewModel.getKeyTypeForSharedLink(), null, null, null, restartComposer, 0, 7);
            State sectionUiState = FlowExtKt.b(currentViewModel.getSetAsDefaultSectionUiState(), null, null, null, restartComposer, 0, 7);
            State bottomSheetVisibleState = FlowExtKt.b(currentViewModel.isBottomSheetVisible(), null, null, null, restartComposer, 0, 7);
            State skPasskeysEnabledState = FlowExtKt.b(currentViewModel.isSkPasskeysEnabled(), null, null, null, restartComposer, 0, 7);
            // All states are read once per run into locals, so renderScreenContent receives a
            // consistent set of plain values.
            String username = readUsername(usernameState);
            String defaultPasskeyType = readDefaultPasskeyType(defaultPasskeyTypeState);
            String keyTypeForSharedLink = readKeyTypeForSharedLink(keyTypeForSharedLinkState);
            String selectedPasskeyType = readSelectedPasskeyType(selectedPasskeyTypeState);
            List<DetailsScreenViewModel.DeviceKeyData> keysData = readDevicesKeysData(devicesKeysDataState);
            List<String> passkeyTypes = readPasskeyTypes(passkeyTypesState);
            DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState = readSetAsDefaultSectionState(sectionUiState);
            int devicesCount = readDevicesCountWithMelsaLia(devicesCountState);
            boolean isBottomSheetVisible = readIsBottomSheetVisible(bottomSheetVisibleState);
            boolean isSkPasskeysEnabled = readIsSkPasskeysEnabled(skPasskeysEnabledState);
            // Each of the five callbacks captures the current view model and is rebuilt when
            // restartComposer.E(currentViewModel) is true, so a replaced view model never keeps
            // receiving clicks through old lambdas.
            boolean copyChanged = restartComposer.E(currentViewModel);
            Object copyAction = restartComposer.C();
            if (copyChanged || copyAction == Composer.Companion.a()) {
                DetailsScreenViewModel boundViewModel = currentViewModel;
                copyAction = (Function0) () -> onCopyKeys(boundViewModel);
                restartComposer.t(copyAction);
            }
            Function0 onCopyKeysClick = (Function0) copyAction;
            boolean setAsDefaultChanged = restartComposer.E(currentViewModel);
            Object setAsDefaultAction = restartComposer.C();
            if (setAsDefaultChanged || setAsDefaultAction == Composer.Companion.a()) {
                DetailsScreenViewModel boundViewModel = currentViewModel;
                setAsDefaultAction = (Function1) type -> invokeSetAsDefault(boundViewModel, (String) type);
                restartComposer.t(setAsDefaultAction);
            }
            Function1 onSetAsDefaultClick = (Function1) setAsDefaultAction;
            boolean selectTypeChanged = restartComposer.E(currentViewModel);
            Object selectTypeAction = restartComposer.C();
            if (selectTypeChanged || selectTypeAction == Composer.Companion.a()) {
                DetailsScreenViewModel boundViewModel = currentViewModel;
                selectTypeAction = (Function1) type -> invokePasskeyTypeSelected(boundViewModel, (String) type);
                restartComposer.t(selectTypeAction);
            }
            Function1 onPasskeyTypeSelectedClick = (Function1) selectTypeAction;
            boolean visibilityChanged = restartComposer.E(currentViewModel);
            Object visibilityAction = restartComposer.C();
            if (visibilityChanged || visibilityAction == Composer.Companion.a()) {
                DetailsScreenViewModel boundViewModel = currentViewModel;
                visibilityAction = (Function1) visible -> invokeBottomSheetVisibilityChanged(boundViewModel, (Boolean) visible);
                restartComposer.t(visibilityAction);
            }
            Function1 onBottomSheetVisibilityChanged = (Function1) visibilityAction;
            boolean publicProfileChanged = restartComposer.E(currentViewModel);
            Object publicProfileAction = restartComposer.C();
            if (publicProfileChanged || publicProfileAction == Composer.Companion.a()) {
                DetailsScreenViewModel boundViewModel = currentViewModel;
                publicProfileAction = (Function0) () -> onPublicProfileClicked(boundViewModel);
                restartComposer.t(publicProfileAction);
            }
            // Shifting dirty by 18 moves onBackClick's 0x70 slot to 0x1C00000, its slot in
            // renderScreenContent. All other slots and changed1 are zero, so the content checks
            // them itself.
            renderScreenContent(passkeyTypes, username, defaultPasskeyType, keyTypeForSharedLink, selectedPasskeyType, onCopyKeysClick, onSetAsDefaultClick, onBackClick, keysData, setAsDefaultSectionState, onPasskeyTypeSelectedClick, devicesCount, isBottomSheetVisible, onBottomSheetVisibilityChanged, isSkPasskeysEnabled, (Function0) publicProfileAction, restartComposer, dirty << 18 & 0x1C00000,
                    0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            DetailsScreenViewModel boundViewModel = currentViewModel;
            // The restart lambda captures currentViewModel, the resolved instance, so a restart
            // does not have to look it up again.
            updateScope.a((scopeComposer, ignoredChanged) -> invokeMelsaLiaDetailsScreenRecomposed(boundViewModel, onBackClick, changed, defaults, (Composer) scopeComposer,
                    (Integer) ignoredChanged));
        }
    }

    /**
     * A null onBackClick makes back presses do nothing here.
     */
    private static final Unit handleBack(Function0 onBackClick) {
        if (onBackClick != null) {
            onBackClick.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a breadcrumb row for a remote path and reports which segment the user clicks. SftpPathView
 * hands the path to SftpPathViewModel and reads its path items as state. SftpPathViewContent then
 * measures every segment's text to work out how many trailing segments fit in the width it is
 * given. Any leading segments that do not fit are folded behind a label that opens a popup.
 * HiddenPathsPopup and HiddenPathsList list those folded segments there. One boolean state,
 * created in SftpPathView, records whether the popup is open. It is set by the label, the popup's
 * dismiss action and each popup row, and every click reports the item's path through one callback.
 */
package sftp.presentation;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.theme.ExtendedMaterialTheme;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpPathViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Holds one public composable entry point and the private pieces it delegates to; nothing here
 * keeps state outside the composition.
 */
public abstract class SftpPathViewKt {
    /**
     * Entry point; path must not be null or checkNotNullParameter throws. Bits 2, 4 and 8 of
     * defaultsFlags mark the callback, modifier and view model as omitted, and the code further
     * down swaps in defaults for whichever are set.
     */
    public static final void SftpPathView(final String path, Function1<? super String, Unit> oneArgAction, Modifier modifier, SftpPathViewModel sftpPathViewModel, Composer composer, final int changed, final int defaultsFlags) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(path, "path");
        Composer startedComposer = composer.g(-326653511);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.V(path) ? 4 : 2) | changed;
        }
        // Kept in a local because the same test decides, further down, whether the no-op default
        // callback replaces the given one.
        int onPathClickDefault = defaultsFlags & 2;
        Function1<? super String, Unit> oneArgAction2;
        if (onPathClickDefault != 0) {
            dirty |= 48;
            oneArgAction2 = oneArgAction;
        } else if ((changed & 48) == 0) {
            oneArgAction2 = oneArgAction;
            dirty |= startedComposer.E(oneArgAction2) ? 32 : 16;
        } else {
            oneArgAction2 = oneArgAction;
        }
        int modifierDefault = defaultsFlags & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= startedComposer.V(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // With bit 8 of defaultsFlags set, the caller's sftpPathViewModel is ignored and a view
        // model is resolved from the owner below.
        if ((changed & 3072) == 0) {
            dirty |= (defaultsFlags & 8) == 0 && startedComposer.E(sftpPathViewModel) ? 2048 : 1024;
        }
        if (startedComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            startedComposer.F();
            if ((changed & 1) == 0 || startedComposer.N()) {
                // An omitted callback becomes emptyStringCallback, so path clicks are accepted but
                // do nothing.
                if (onPathClickDefault != 0) {
                    Object rememberedCallback = startedComposer.C();
                    if (rememberedCallback == Composer.Companion.a()) {
                        rememberedCallback = (Function1<String, Unit>) it -> emptyStringCallback(it);
                        startedComposer.t(rememberedCallback);
                    }
                    oneArgAction2 = (Function1<? super String, Unit>) rememberedCallback;
                }
                if (modifierDefault != 0) {
                    modifier2 = SizeKt.h(Modifier.Companion, 0.0f, 1, null);
                }
                // Resolves the view model from LocalViewModelStoreOwner. An owner that implements
                // HasDefaultViewModelProviderFactory supplies its own creation extras, and any
                // other owner gets CreationExtras.Empty. With no owner at all, the
                // IllegalStateException below is thrown.
                if ((defaultsFlags & 8) != 0) {
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.c(startedComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    sftpPathViewModel = (SftpPathViewModel) ViewModelKt.b(Reflection.getOrCreateKotlinClass(SftpPathViewModel.class), owner, null, null, extras, startedComposer, 0, 0);
                    dirty &= -7169;
                }
            } else {
                startedComposer.K();
                if ((defaultsFlags & 8) != 0) {
                    dirty &= -7169;
                }
            }
            startedComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-326653511, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView (SftpPathView.kt:59)");
            }
            // Runs every time this body runs, so the view model always sees the latest path
            // argument before its items are read.
            sftpPathViewModel.setCurrentPath(path);
            // The view model's path items are exposed as a State whose value SftpPathViewContent
            // reads as a List of PathItem.
            final State pathItemsState = FlowExtKt.b(sftpPathViewModel.getPathItems(), null, null, null, startedComposer, 0, 7);
            Object rememberedState = startedComposer.C();
            if (rememberedState == Composer.Companion.a()) {
                // Seeded with Boolean.FALSE, so the folded-segment popup starts closed. The same
                // object is passed to every open and close action.
                rememberedState = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                startedComposer.t(rememberedState);
            }
            final MutableState expandedState = (MutableState) rememberedState;
            // Copied into a final local so the content lambda below can capture the callback that
            // was finally chosen.
            final Function1<? super String, Unit> oneArgAction3 = oneArgAction2;
            // BoxWithConstraints passes its scope to SftpPathViewContent, which needs the scope's
            // max width to decide how many segments fit.
            BoxWithConstraintsKt.d(modifier2, null, false,
                    ComposableLambdaKt.d(1222065571, true,
                            (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (scope, contentComposer, contentChanged) ->
                                    SftpPathViewContent(pathItemsState, expandedState, oneArgAction3, scope, contentComposer, contentChanged),
                            startedComposer, 54),
                    startedComposer, dirty >> 6 & 0xe | 0xc00, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            startedComposer.K();
        }
        // The lambda registered here calls SftpPathViewRecompose with the original path, changed
        // and defaultsFlags plus the callback, modifier and view model already chosen in this
        // pass.
        ScopeUpdateScope updateScope = startedComposer.k();
        if (updateScope != null) {
            final Function1<? super String, Unit> oneArgAction4 = oneArgAction2;
            final Modifier modifier3 = modifier2;
            final SftpPathViewModel sftpPathViewModel2 = sftpPathViewModel;
            updateScope.a((Function2<Composer, Integer, Unit>) (recomposer, force) ->
                    SftpPathViewRecompose(path, oneArgAction4, modifier3, sftpPathViewModel2, changed, defaultsFlags, recomposer, force));
        }
    }

    /**
     * Default click handler: it rejects a null string and otherwise ignores it.
     */
    private static final Unit emptyStringCallback(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Unchecked cast of the state's value. Callers treat the elements as
     * SftpPathViewModel.PathItem, and a null value would reach them as null.
     */
    private static final List readItems(State state) {
        return (List) state.getValue();
    }

    /**
     * Unboxes the popup flag; a null value in the state would throw a NullPointerException here.
     */
    private static final boolean readBoolean(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeBoolean(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Decides which segments to show and draws them in a row. It keeps the last segment and walks
     * backwards, adding each earlier segment plus a separator until the running total passes the
     * budget. Segments before the last one that fit are hidden behind a clickable label, followed
     * by a chevron, and the visible ones are drawn with chevrons between them.
     */
    private static final Unit SftpPathViewContent(State pathItemsState, final MutableState expandedState, final Function1<? super String, Unit> onPathClick, BoxWithConstraintsScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        if ((changed & 6) == 0) {
            changed |= composer.V(scope) ? 4 : 2;
        }
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1222065571, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous> (SftpPathView.kt:66)");
            }
            // maxWidth, the measured text widths and the separator width all pass through the
            // current Density, so they can be compared directly.
            float maxWidth = ((Density) composer.n(CompositionLocalsKt.g())).D1(scope.getMaxWidth_D9Ej5fM());
            TextMeasurer textMeasurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
            composer.W(1878960516);
            Iterable items = readItems(pathItemsState);
            // widths runs parallel to the items: widths.get(i) belongs to item i. Each entry
            // includes the 20 dp of horizontal padding that measureItemWidth adds.
            ArrayList<Float> widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (SftpPathViewModel.PathItem item : (Iterable<SftpPathViewModel.PathItem>) items) {
                widths.add(measureItemWidth(textMeasurer, item.getName(), composer, 0));
            }
            composer.Q();
            Density density = (Density) composer.n(CompositionLocalsKt.g());
            // The separator cost is the 12 dp chevron plus 10 dp on each side: 12 + 10 × 2 = 32
            // dp, then converted through the density.
            float chevronSize = 12;
            float chevronDp = Dp.m(chevronSize);
            float horizontalPadding = 10;
            float paddingDp = Dp.m(horizontalPadding);
            float two = 2;
            float separatorWidth = density.D1(Dp.m(chevronDp + Dp.m(paddingDp * two)));
            // The width of "..." plus padding is held back from the budget even when every segment
            // ends up fitting.
            float ellipsisWidth = measureItemWidth(textMeasurer, "...", composer, 6);
            // getLastIndex gives -1 for an empty list, which is turned into null so the empty case
            // returns before anything is drawn.
            Integer lastIndex = CollectionsKt.getLastIndex(readItems(pathItemsState));
            if (lastIndex.intValue() < 0) {
                lastIndex = null;
            }
            if (lastIndex == null) {
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }
                return Unit.INSTANCE;
            }
            int index = lastIndex;
            // The last segment's width is counted first and unconditionally, so it stays visible
            // even if it alone is wider than the budget.
            float usedWidth = widths.get(index).floatValue();
            // The budget is maxWidth minus the "..." width minus 20 dp of padding. For example,
            // 400 − 40 − 20 = 340 pixels at density 1.
            float availableWidth = maxWidth - ellipsisWidth - ((Density) composer.n(CompositionLocalsKt.g())).D1(Dp.m(Dp.m(horizontalPadding) * two));
            // Walk back from the last item and find the first one that still fits.
            int nextIndex = index - 1;
            // firstVisible is set at the top of each pass before index moves, so after a break it
            // holds the smallest index that still fitted.
            int firstVisible;
            while (true) {
                firstVisible = index;
                index = nextIndex;
                if (-1 >= index) {
                    break;
                }
                // Worked example with budget 340, widths [100, 80, 120] and separator 32. The
                // total starts at 120. Index 1 gives 120 + 80 + 32 = 232, which fits. Index 0
                // gives 232 + 100 + 32 = 364, which breaks the loop, so firstVisible stays 1 and
                // item 0 is hidden.
                usedWidth += widths.get(index).floatValue() + separatorWidth;
                if (usedWidth > availableWidth) {
                    break;
                }
                nextIndex = index - 1;
            }
            List hiddenItems;
            List visibleItems;
            // firstVisible reaches 0 only when every segment fitted, in which case no label or
            // popup is drawn.
            if (firstVisible == 0) {
                visibleItems = readItems(pathItemsState);
                hiddenItems = CollectionsKt.emptyList();
            } else {
                // Both ranges are subList views over the same list: visible runs from firstVisible
                // to the end, and hidden covers the indices before it.
                visibleItems = readItems(pathItemsState).subList(firstVisible, readItems(pathItemsState).size());
                hiddenItems = readItems(pathItemsState).subList(0, firstVisible);
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            float itemPadding = 5;
            Modifier rowModifier = PaddingKt.o(fillWidth, Dp.m(itemPadding), Dp.m(itemPadding));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignmentCompanion.i();
            MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            int position;
            // The label, its popup and its chevron appear only when at least one leading segment
            // is hidden.
            if (!hiddenItems.isEmpty()) {
                composer.W(-887520631);
                // The label text comes from a string resource, not from the "..." string used for
                // measuring, so the held-back space and the drawn label can differ in width.
                String moreText = StringResources_androidKt.b(R.string.new_sftp_more_hidden_path, composer, 6);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                TextStyle moreStyle = theme.getTypography(composer, 6).getBody();
                long moreColor = theme.getColors(composer, 6).getTextSecondary();
                Modifier moreClip = ClipKt.a(modifierCompanion, RoundedCornerShapeKt.c(Dp.m(itemPadding)));
                Object openMenu = composer.C();
                Composer.Companion composerCompanion = Composer.Companion;
                if (openMenu == composerCompanion.a()) {
                    // Clicking the label only sets the popup flag to true; the popup itself is
                    // drawn further down on a later pass that reads the flag.
                    openMenu = (Function0<Unit>) () -> openHiddenMenu(expandedState);
                    composer.t(openMenu);
                }
                Modifier moreModifier = PaddingKt.o(ClickableKt.q(moreClip, false, null, null, null, (Function0) openMenu, 15, null),
                        Dp.m(horizontalPadding), Dp.m(itemPadding));
                // position counts visible items only, starting at 0 in both branches; the label is
                // not counted.
                position = 0;
                final List hiddenList = hiddenItems;
                TextKt.j(moreText, moreModifier, moreColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, moreStyle, composer, 0, 0,
                        131064);
                // The popup exists only while the flag is true, so closing it removes it from the
                // composition.
                if (readBoolean(expandedState)) {
                    composer.W(-887037930);
                    Density popupDensity = (Density) composer.n(CompositionLocalsKt.g());
                    // Pack x and y pixel offsets into one IntOffset value.
                    long popupOffset = IntOffset.f((long) (int) popupDensity.D1(Dp.m(0)) << 32 | (int) popupDensity.D1(Dp.m(38)) & 0xffffffffL);
                    Alignment popupAlignment = alignmentCompanion.o();
                    PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);
                    Object closeMenu = composer.C();
                    if (closeMenu == composerCompanion.a()) {
                        // Dismissing the popup from outside writes false to the flag, which
                        // removes the popup on the next pass.
                        closeMenu = (Function0<Unit>) () -> closeHiddenMenu(expandedState);
                        composer.t(closeMenu);
                    }
                    // The popup content receives the hidden list, the click callback and the flag,
                    // so choosing a row can both report the path and close the popup.
                    AndroidPopup_androidKt.Popup_K5zGePQ(popupAlignment, popupOffset, (Function0) closeMenu, popupProperties,
                            ComposableLambdaKt.d(1076033516, true,
                                    (Function2<Composer, Integer, Unit>) (popupComposer, popupChanged) ->
                                            HiddenPathsPopup(hiddenList, onPathClick, expandedState, popupComposer, popupChanged),
                                    composer, 54),
                            composer, 28038, 0);
                } else {
                    composer.W(-892593533);
                }
                composer.Q();
                Modifier chevronModifier = SizeKt.i(PaddingKt.p(modifierCompanion, Dp.m(itemPadding), 0.0f, 2, null), Dp.m(chevronSize));
                IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_chevron, composer, 54), null, chevronModifier,
                        theme.getColors(composer, 6).getTextSecondary(), composer, 432, 0);
                composer.Q();
            } else {
                position = 0;
                composer.W(-892593533);
                composer.Q();
            }
            composer.W(-1275457482);
            // position advances once per element; throwIndexOverflow is reached only if the int
            // counter has wrapped negative.
            for (Object element : visibleItems) {
                int nextPosition = position + 1;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final SftpPathViewModel.PathItem item = (SftpPathViewModel.PathItem) element;
                String name = item.getName();
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                TextStyle itemStyle = theme.getTypography(composer, 6).getBody();
                long itemColor;
                // Every visible segment except the last uses the secondary text colour, and the
                // last one uses the primary colour.
                if (position < visibleItems.size() - 1) {
                    composer.W(1787712200);
                    itemColor = theme.getColors(composer, 6).getTextSecondary();
                    composer.Q();
                } else {
                    composer.W(1787807370);
                    itemColor = theme.getColors(composer, 6).getTextPrimary();
                    composer.Q();
                }
                // Middle ellipsis keeps both the start and the end of a long segment name visible
                // when it is shortened.
                int overflow = TextOverflow.Companion.getMiddleEllipsis_gIe3tQ8();
                Modifier.Companion itemCompanion = Modifier.Companion;
                Modifier itemClip = ClipKt.a(itemCompanion, RoundedCornerShapeKt.c(Dp.m(itemPadding)));
                // The click lambda is rebuilt when keysChanged is true, so a row never keeps a
                // callback or item from an earlier pass.
                boolean keysChanged = composer.V(onPathClick) | composer.V(item);
                Object onItemClick = composer.C();
                if (keysChanged || onItemClick == Composer.Companion.a()) {
                    // Clicking reports item.getPath(), not the displayed name, to the callback.
                    onItemClick = (Function0<Unit>) () -> onPathItemSelected(onPathClick, item);
                    composer.t(onItemClick);
                }
                TextKt.j(name,
                        PaddingKt.o(ClickableKt.q(itemClip, false, null, null, null, (Function0) onItemClick, 15, null),
                                Dp.m(horizontalPadding), Dp.m(itemPadding)), itemColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null,
                        itemStyle, composer, 0, 24960, 110584);
                // A chevron follows every visible segment except the last, so n visible segments
                // get n − 1 chevrons.
                if (position != visibleItems.size() - 1) {
                    composer.W(1788374236);
                    Modifier separatorModifier = SizeKt.i(PaddingKt.p(itemCompanion, Dp.m(itemPadding), 0.0f, 2, null), Dp.m(chevronSize));
                    IconKt.e(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_chevron, composer, 54), null, separatorModifier,
                            theme.getColors(composer, 6).getTextSecondary(), composer, 432, 0);
                } else {
                    composer.W(1779411330);
                }
                composer.Q();
                position = nextPosition;
            }
            composer.Q();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the popup by writing true to the shared flag.
     */
    private static final Unit openHiddenMenu(MutableState expandedState) {
        writeBoolean(expandedState, true);
        return Unit.INSTANCE;
    }

    /**
     * Closes the popup by writing false to the shared flag.
     */
    private static final Unit closeHiddenMenu(MutableState expandedState) {
        writeBoolean(expandedState, false);
        return Unit.INSTANCE;
    }

    /**
     * Hosts HiddenPathsList inside a themed surface and passes the hidden items, the callback and
     * the popup flag through unchanged.
     */
    private static final Unit HiddenPathsPopup(final List hiddenItems, final Function1<? super String, Unit> onPathClick, final MutableState expandedState, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1076033516, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous>.<anonymous>.<anonymous> (SftpPathView.kt:144)");
            }
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(260)), RoundedCornerShapeKt.c(Dp.m(20)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0.0f, Dp.m(3), null,
                    ComposableLambdaKt.d(-1423956345, true,
                            (Function2<Composer, Integer, Unit>) (surfaceComposer, surfaceChanged) ->
                                    HiddenPathsList(hiddenItems, onPathClick, expandedState, surfaceComposer, surfaceChanged),
                            composer, 54),
                    composer, 12779526, 88);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the hidden segments as a scrollable column of rows, each showing a folder icon and
     * the segment name, spaced 10 dp apart with 10 dp of padding at the top and bottom.
     */
    private static final Unit HiddenPathsList(List hiddenItems, final Function1<? super String, Unit> onPathClick, final MutableState expandedState, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1423956345, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpPathView.kt:150)");
            }
            ScrollState scrollState = ScrollKt.d(0, composer, 0, 1);
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(spacing));
            Modifier listModifier = ScrollKt.k(PaddingKt.r(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, Dp.m(spacing), 0.0f, Dp.m(spacing), 5, null), scrollState,
                    false, null, false, 14, null);
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer, 6);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, listModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            composer.W(-678771073);
            // Hidden items are listed from the deepest one upwards.
            int index = hiddenItems.size() - 1;
            if (index >= 0) {
                while (true) {
                    int nextIndex = index - 1;
                    final SftpPathViewModel.PathItem item = (SftpPathViewModel.PathItem) hiddenItems.get(index);
                    String name = item.getName();
                    ImageVector folderIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_file_folder, composer, 54);
                    boolean keysChanged = composer.V(onPathClick) | composer.V(item);
                    Object onItemClick = composer.C();
                    if (keysChanged || onItemClick == Composer.Companion.a()) {
                        // A row click reports the item's path and then closes the popup, as
                        // onPathItemClicked does.
                        onItemClick = (Function0<Unit>) () -> onPathItemClicked(onPathClick, item, expandedState);
                        composer.t(onItemClick);
                    }
                    SftpPopupOptionItemKt.SftpPopupOptionItem(name, folderIcon, (Function0) onItemClick, composer, 0);
                    // The loop stops after drawing index 0, once nextIndex has become -1.
                    if (nextIndex < 0) {
                        break;
                    }
                    index = nextIndex;
                }
            }
            composer.Q();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The callback runs before the flag is cleared, so if the callback throws, the popup stays
     * open.
     */
    private static final Unit onPathItemClicked(Function1<? super String, Unit> onPathClick, SftpPathViewModel.PathItem item, MutableState expandedState) {
        onPathClick.invoke(item.getPath());
        writeBoolean(expandedState, false);
        return Unit.INSTANCE;
    }

    /**
     * The click handler for a visible segment reports its path and leaves the popup flag
     * untouched.
     */
    private static final Unit onPathItemSelected(Function1<? super String, Unit> onPathClick, SftpPathViewModel.PathItem item) {
        onPathClick.invoke(item.getPath());
        return Unit.INSTANCE;
    }

    /**
     * Returns a text's drawn width plus 20 dp of horizontal padding, measured with the theme's
     * body typography. The same padding is applied around each drawn segment.
     */
    private static final float measureItemWidth(TextMeasurer textMeasurer, String str, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(-338445559, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous>.measureItemWidth (SftpPathView.kt:70)");
        }
        TextLayoutResult layoutResult = TextMeasurer.measure_xDpz5zY$default(textMeasurer, new AnnotatedString(str, null, 2, null), ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBody(), 0, false, 0, null, 0L, null, null,
                null, false, 2044, null);
        // 10 dp × 2 = 20 dp, converted through the current Density. At density 2 that adds 40 to
        // the text width.
        float padding = ((Density) composer.n(CompositionLocalsKt.g())).D1(Dp.m(Dp.m(10) * 2));
        // The upper 32 bits of the layout size hold the width.
        float width = (int) (layoutResult.getSize_YbymL2g() >> 32) + padding;
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return width;
    }

    /**
     * Forwards the captured arguments back into SftpPathView with changed | 1 passed through
     * RecomposeScopeImplKt.a; force is not used.
     */
    private static final Unit SftpPathViewRecompose(String path, Function1<? super String, Unit> oneArgAction, Modifier modifier, SftpPathViewModel sftpPathViewModel, int changed, int defaultsFlags, Composer composer, int force) {
        SftpPathView(path, oneArgAction, modifier, sftpPathViewModel, composer, RecomposeScopeImplKt.a(changed | 1), defaultsFlags);
        return Unit.INSTANCE;
    }
}

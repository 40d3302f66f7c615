/*
 * Composes a toolbar row for an SFTP page that switches between two layouts depending on the
 * current FilterState, and builds the list of entries for its "more" options popup. With no
 * filter, the row shows an upload text button, a more-options icon button and a search icon
 * button; with a FilterQuery, it shows only a search field that grabs focus once. Every user
 * action is sent back through the caller's callbacks (action ids, popup visibility, new filter
 * state), and the row keeps no state of its own apart from the search field's focus requester and
 * its once-only flag. Each restart of the composable goes back through the same entry point, with
 * the original arguments and a forced change flag.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ButtonKt;

import sftp.ui.SftpMoreItem;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldKt;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import app.icons.IconPack;
import app.icons.PasteKt;
import app.icons.QuestionMarkSolidKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.text.TextRange;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.MoreVertKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static functions. The public one-line wrappers exist so that the lambdas registered
 * with the composer can call into the private implementations.
 */
public abstract class SftpPageToolbarActionsRow {
    /**
     * Callback for the search field's onGloballyPositioned modifier. It forwards to
     * requestFocusOnce with the remembered requester and flag.
     */
    public static Unit onSearchFieldPositioned(FocusRequester focusRequester, MutableState focusRequested,
            LayoutCoordinates coordinates) {
        return requestFocusOnce(focusRequester, focusRequested, coordinates);
    }

    /**
     * Restart entry point that updateScope registers at the end of renderActionsRow. The composer
     * calls it with a fresh Composer and change mask whenever the row must recompose.
     */
    public static Unit restartRenderActionsRow(FilterState filterQuery, SftpSortType sortType, boolean canPaste,
            boolean hidingHiddenFiles, boolean alreadyUploadingFiles, boolean showUploadingActions,
            Function0 onDismissUploadActionsPopup, Function1 onShowOptionsPopup, Function1 onActionClick,
            Function1 onFilterQueryChange, Modifier modifier, int i, int i2, int i3, Composer composer,
            int changed) {
        return recompose(filterQuery, sortType, canPaste, hidingHiddenFiles, alreadyUploadingFiles,
                showUploadingActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick,
                onFilterQueryChange, modifier, i, i2, i3, composer, changed);
    }

    /**
     * Called by the search field on every edit. The new text value is wrapped into a FilterQuery
     * by changeQuery.
     */
    public static Unit onSearchQueryChanged(Function1 onFilterQueryChange, TextFieldValue value) {
        return changeQuery(onFilterQueryChange, value);
    }

    /**
     * Body of the more-options icon button's composable lambda. It takes the captured toolbar
     * arguments and forwards them to moreButtonContent.
     */
    public static Unit renderMoreButtonContent(boolean showUploadingActions, Function1 onActionClick,
            Function0 onDismissUploadActionsPopup, boolean alreadyUploadingFiles, SftpSortType sortType,
            boolean hidingHiddenFiles, boolean canPaste, Function1 onShowOptionsPopup, Composer composer,
            int changed) {
        return moreButtonContent(showUploadingActions, onActionClick, onDismissUploadActionsPopup,
                alreadyUploadingFiles, sortType, hidingHiddenFiles, canPaste, onShowOptionsPopup, composer, changed);
    }

    /**
     * i carries the change flags for the ten required parameters, and i2 carries the flags for
     * modifier. In i3, bit 0x400 means that modifier was not supplied and the default should be
     * used. All four lambda parameters and filterQuery must be non-null; the Intrinsics checks
     * throw otherwise.
     */
    public static final void renderActionsRow(
            FilterState filterQuery,
            SftpSortType sortType,
            boolean canPaste,
            boolean hidingHiddenFiles,
            boolean alreadyUploadingFiles,
            boolean showUploadingActions,
            Function0 onDismissUploadActionsPopup,
            Function1 onShowOptionsPopup,
            Function1 onActionClick,
            Function1 onFilterQueryChange,
            Modifier modifier,
            Composer composer,
            int i,
            int i2,
            int i3
    ) {
        // dirty starts from the caller's flags and gains a changed or unchanged marker for each
        // parameter whose slot the caller left as zero.
        int dirty = i;
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        Intrinsics.checkNotNullParameter(onDismissUploadActionsPopup, "onDismissUploadActionsPopup");
        Intrinsics.checkNotNullParameter(onShowOptionsPopup, "onShowOptionsPopup");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onFilterQueryChange, "onFilterQueryChange");
        // The restart group key must stay the same on every composition, so that this call site's
        // slot table entries line up between recompositions.
        Composer r = composer.startRestartGroup(-415080480);
        // Each parameter owns a 3-bit slot starting at bit 1. A marker of 4 in the slot means
        // changed and 2 means unchanged. Bit 3 (value 8) in filterQuery's slot selects an instance
        // comparison instead of equals.
        if((i & 6) == 0){
            dirty = (((i & 8) == 0 ? r.changed(filterQuery) : r.changedInstance(filterQuery)) ? 4 : 2) | i;
        }
        // sortType is compared by ordinal, so any enum constant other than the previous one counts
        // as a change.
        if((i & 0x30) == 0){
            dirty |= r.changed(sortType.ordinal()) ? 32 : 16;
        }
        if((i & 0x180) == 0){
            dirty |= r.changed(canPaste) ? 256 : 128;
        }
        if((i & 0xc00) == 0){
            dirty |= r.changed(hidingHiddenFiles) ? 2048 : 1024;
        }
        if((i & 0x6000) == 0){
            dirty |= r.changed(alreadyUploadingFiles) ? 16384 : 8192;
        }
        if((i & 0x30000) == 0){
            dirty |= r.changed(showUploadingActions) ? 131072 : 65536;
        }
        if((i & 0x180000) == 0){
            dirty |= r.changedInstance(onDismissUploadActionsPopup) ? 1048576 : 524288;
        }
        if((i & 0xc00000) == 0){
            dirty |= r.changedInstance(onShowOptionsPopup) ? 8388608 : 4194304;
        }
        if((i & 0x6000000) == 0){
            dirty |= r.changedInstance(onActionClick) ? 67108864 : 33554432;
        }
        if((i & 0x30000000) == 0){
            dirty |= r.changedInstance(onFilterQueryChange) ? 536870912 : 268435456;
        }
        // Bit 10 of the defaults mask matches modifier, the eleventh parameter. When it is set,
        // the modifier's slot is marked unchanged (6), because the default value is the same every
        // time.
        int defaultModifier = 0x400 & i3;
        int dirty1;
        Modifier modifier1;
        // When a default is requested, the passed modifier is kept only for now. It is replaced
        // once the body runs, and only if the body runs.
        if(defaultModifier != 0){
            dirty1 = i2 | 6;
            modifier1 = modifier;
        }else{
            modifier1 = modifier;
            if((i2 & 6) == 0){
                dirty1 = i2 | (r.changed(modifier) ? 4 : 2);
            }else{
                dirty1 = i2;
            }
        }
        // 0x12492492 is the "unchanged" bit of all ten parameter slots. The body is skipped only
        // when all ten are unchanged, the force bit 0 is clear, and the modifier slot reads 2. For
        // example, if onActionClick changes, bit 26 replaces bit 25, the masked value differs, and
        // the row recomposes.
        if(r.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)){
            if(defaultModifier != 0){
                // This is the default modifier, built from Modifier.Companion and a 44 dp value.
                // It is used when the caller left modifier out.
                modifier1 = SizeKt.i(Modifier.Companion, Dp.m(44));
            }
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventStart(-415080480, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbarActionsRow (SftpPageToolbarActionsRow.kt:82)");
            }
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            Modifier wrapped = SizeKt.A(modifier1, null, false, 3, null);
            // The row places its children from the start edge and centres them vertically. The
            // policy is created before the node, so it can be written onto the node below.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, vertical, r, 54);
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(r, 0));
            CompositionLocalMap localMap = r.getCurrentCompositionLocalMap();
            Modifier row = ComposedModifierKt.materializeModifier(r, wrapped);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.b();
            // A missing applier means the row is being emitted outside a UI composition, and
            // invalidApplier reports that instead of creating a node.
            if(r.getApplier() == null){
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the factory. On later passes
            // the existing node is reused, and only the values written by the updater are
            // refreshed.
            r.startReusableNode();
            if(r.getInserting()){
                r.createNode(factory);
            }else{
                r.useNode();
            }
            // The measure policy, composition locals, composite key hash and materialized modifier
            // are written onto the node. The updater compares each one, so repeated values do not
            // cause extra work.
            Composer updater = Updater.c(r);
            Updater.i(updater, rowMeasurePolicy, companion.d());
            Updater.i(updater, localMap, companion.f());
            Updater.i(updater, hash, companion.c());
            Updater.g(updater, companion.a());
            Updater.i(updater, row, companion.e());
            RowScopeInstance scope = RowScopeInstance.INSTANCE;
            // Without an active filter the row shows the upload, more and search buttons; otherwise the search field
            if(filterQuery instanceof FilterState.NoFilter){
                r.startReplaceGroup(423501520);
                ButtonDefaults fullUploadButtonTextStyle = ButtonDefaults.INSTANCE;
                ExtendedMaterialTheme colors = ExtendedMaterialTheme.INSTANCE;
                // The upload text button takes its container and content colours from the extended
                // theme's button background and foreground.
                ButtonColors colors2 = fullUploadButtonTextStyle.textButtonColors_ro_MJ88(colors.getColors(r, 6).getButtonBackground(), colors.getColors(r, 6).getButtonForeground(), 0L, 0L, r, 0, 12);
                RoundedCornerShape fullUploadButtonContentPadding = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(6));
                float f = 0;
                PaddingValues fullUploadButtonModifier = PaddingKt.f(Dp.m(f), Dp.m(f));
                Modifier.Companion width = Modifier.Companion;
                Modifier clickableModifier = SizeKt.b(PaddingKt.n(SizeKt.A(width, null, false, 3, null), Dp.m(f)), 0.0F, Dp.m(22), 1, null);
                // The remembered upload lambda is rebuilt only when onActionClick's slot carries
                // the "changed" marker (value 4 at bit 24, which is 67108864). Otherwise the
                // cached instance is reused, so the button sees a stable callback.
                boolean actionClickChanged = (dirty & 0xe000000) == 67108864;
                Object r7 = r.rememberedValue();
                // Composer.Companion.getEmpty() is the empty-slot marker, so the lambda is also built on
                // first composition.
                if(actionClickChanged || r7 == Composer.Companion.getEmpty()){
                    r7 = (Function0) () -> sendUploadAction(onActionClick);
                    r.updateRememberedValue(r7);
                }
                Function0 uploadAction = (Function0) r7;
                SftpPageToolbarActionsRowComposables composables = SftpPageToolbarActionsRowComposables.INSTANCE;
                // The upload button is given the cached click lambda, a 6 dp rounded shape, the
                // theme colours, zero content padding and shared content from
                // SftpPageToolbarActionsRowComposables.
                ButtonKt.TextButton(uploadAction, clickableModifier, false, fullUploadButtonContentPadding, colors2, null, null, fullUploadButtonModifier, null, composables.getTextButtonContent(), r, 817889328, 356);
                // Same pattern for onShowOptionsPopup: the slot at bits 22–24 must equal 4 shifted
                // by 21 for the popup-opening lambda to be rebuilt.
                boolean showOptionsChanged = (dirty & 0x1c00000) == 8388608;
                Object r02 = r.rememberedValue();
                if(showOptionsChanged || r02 == Composer.Companion.getEmpty()){
                    r02 = (Function0) () -> showOptionsPopup(onShowOptionsPopup);
                    r.updateRememberedValue(r02);
                }
                // The more-options button's content is a remembered composable lambda under key
                // -689666525. It draws the icon and, depending on the flags, the upload-actions
                // popup and the options popup.
                IconButtonKt.c((Function0) r02, SizeKt.A(width, null, false, 3, null), false, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-689666525, true,
                        (Function2) (innerComposer, innerChanged) -> renderMoreButtonContent(showUploadingActions, onActionClick, onDismissUploadActionsPopup, alreadyUploadingFiles, sortType, hidingHiddenFiles, canPaste, onShowOptionsPopup, (Composer) innerComposer,
                        (Integer) innerChanged), r, 54), r, 1572912, 60);
                // The search icon's lambda switches the toolbar into filtering mode, and it is
                // rebuilt only when onFilterQueryChange's slot (bits 28–30) is marked changed.
                boolean filterChanged = (dirty & 0x70000000) == 536870912;
                Object r8 = r.rememberedValue();
                if(filterChanged || r8 == Composer.Companion.getEmpty()){
                    r8 = (Function0) () -> startFiltering(onFilterQueryChange);
                    r.updateRememberedValue(r8);
                }
                IconButtonKt.c((Function0) r8, null, false, null, null, null, composables.getLeadingIconContent(), r, 1572864, 62);
                // Both branches open and close a replace group with different keys. This way,
                // switching between NoFilter and FilterQuery discards the other branch's
                // remembered values.
                r.endReplaceGroup();
            }else{
                // Any FilterState that is neither NoFilter nor FilterQuery gets an empty replace
                // group, and nothing is shown after the row node.
                if(filterQuery instanceof FilterState.FilterQuery){
                    r.startReplaceGroup(426806740);
                    // The focus requester is remembered without keys, so it stays the same while
                    // the search field stays in composition. It is discarded when the filter
                    // returns to NoFilter.
                    Object focusManager = r.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if(focusManager == composerCompanion.getEmpty()){
                        focusManager = new FocusRequester();
                        r.updateRememberedValue(focusManager);
                    }
                    FocusRequester focusManager2 = (FocusRequester) focusManager;
                    // This flag records whether focus has already been requested for the current
                    // search field. Because it lives in this replace group, it resets to false
                    // each time filtering starts again.
                    Object focusManager3 = r.rememberedValue();
                    if(focusManager3 == composerCompanion.getEmpty()){
                        focusManager3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        r.updateRememberedValue(focusManager3);
                    }
                    MutableState mutableState = (MutableState) focusManager3;
                    TextFieldValue text2 = ((FilterState.FilterQuery) filterQuery).getQuery();
                    // The focusRequester modifier ties the remembered requester to the field, so
                    // that requestFocus targets this field.
                    Modifier focusableField = FocusRequesterModifierKt.focusRequester(SizeKt.d(SizeKt.w(Modifier.Companion, 0.0F, Dp.m(160), 1, null), 0.0F, 1, null), focusManager2);
                    float f = 4;
                    Modifier searchTextFormModifier = PaddingKt.r(focusableField, Dp.m(f), 0.0F, Dp.m(f), 0.0F, 10, null);
                    // The positioning callback is remembered with no key. It captures only the
                    // requester and flag, which are themselves remembered.
                    Object bl9 = r.rememberedValue();
                    if(bl9 == composerCompanion.getEmpty()){
                        bl9 = (Function1) coordinates -> onSearchFieldPositioned(focusManager2, mutableState, (LayoutCoordinates) coordinates);
                        r.updateRememberedValue(bl9);
                    }
                    Modifier avatarAnnotatedString = OnGloballyPositionedModifierKt.onGloballyPositioned(searchTextFormModifier, (Function1) bl9);
                    String tabIndicatorModifier = StringResources_androidKt.stringResource(R.string.search, r, 6);
                    // filterFlags holds onFilterQueryChange's 3-bit slot. Both the edit lambda and
                    // the clear lambda below are rebuilt when that slot equals the changed marker
                    // 536870912.
                    int filterFlags = dirty & 0x70000000;
                    boolean bl3 = filterFlags == 536870912;
                    Object avatarAnnotatedString2 = r.rememberedValue();
                    if(bl3 || avatarAnnotatedString2 == composerCompanion.getEmpty()){
                        avatarAnnotatedString2 = (Function1) value -> onSearchQueryChanged(onFilterQueryChange, (TextFieldValue) value);
                        r.updateRememberedValue(avatarAnnotatedString2);
                    }
                    Function1 avatarAnnotatedString3 = (Function1) avatarAnnotatedString2;
                    boolean expandedSearchIconVisibililty = filterFlags == 536870912;
                    Object avatarAnnotatedString4 = r.rememberedValue();
                    if(expandedSearchIconVisibililty || avatarAnnotatedString4 == composerCompanion.getEmpty()){
                        avatarAnnotatedString4 = (Function0) () -> clearFilter(onFilterQueryChange);
                        r.updateRememberedValue(avatarAnnotatedString4);
                    }
                    Function0 expandedSearchIconVisibility = (Function0) avatarAnnotatedString4;
                    // A no-op callback, remembered once, fills one of the search field's callback
                    // parameters.
                    Object avatarPrimitives = r.rememberedValue();
                    if(avatarPrimitives == composerCompanion.getEmpty()){
                        avatarPrimitives = (Function0) () -> doNothing();
                        r.updateRememberedValue(avatarPrimitives);
                    }
                    // The search field receives the current query text, the edit, clear and no-op
                    // callbacks, the focus-aware modifier and the localized "search" hint.
                    SftpSearchFieldKt.SftpSearchField(text2, true, avatarAnnotatedString3, expandedSearchIconVisibility, (Function0) avatarPrimitives, avatarAnnotatedString, false, false, false, null, tabIndicatorModifier, null, null, null,
                            null, false, null, null, null, true, 0, 0, null, null, null, r, 24624, 805306368, 0,
                            33029056);
                }else{
                    r.startReplaceGroup(418501158);
                }
                r.endReplaceGroup();
            }
            // Closes the row node opened by startReusableNode. Every child emitted above belongs
            // to it.
            r.endNode();
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventEnd();
            }
        }else{
            r.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart. In that
        // case no recompose callback is registered.
        ScopeUpdateScope endRestartGroup = r.endRestartGroup();
        if(endRestartGroup != null){
            Modifier modifier12 = modifier1;
            // The restart lambda captures modifier12, the modifier as resolved before any default
            // was applied. It also captures the original flag masks, so a restart re-evaluates the
            // default in the same way.
            endRestartGroup.updateScope((restartComposer, restartChanged) -> restartRenderActionsRow(filterQuery, sortType, canPaste, hidingHiddenFiles, alreadyUploadingFiles, showUploadingActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick, onFilterQueryChange, modifier12, i, i2, i3,
                    restartComposer, restartChanged));
        }
    }

    /**
     * Reports the upload action by its string id through onActionClick.
     */
    private static final Unit sendUploadAction(Function1 onActionClick) {
        onActionClick.invoke("sftp_option_title_upload");
        return Unit.INSTANCE;
    }

    /**
     * Asks the caller to show the options popup by passing true.
     */
    private static final Unit showOptionsPopup(Function1 onShowOptionsPopup) {
        onShowOptionsPopup.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Leaves filtering mode by sending NoFilter. The next composition then takes the button
     * branch, and the focus state is dropped.
     */
    private static final Unit clearFilter(Function1 onFilterQueryChange) {
        onFilterQueryChange.invoke(FilterState.NoFilter.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Empty callback handed to the search field.
     */
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * changed holds the composable lambda's own flags. Only bits 0 and 1 are used to decide
     * whether to skip the body.
     */
    private static final Unit moreButtonContent(boolean showUploadingActions, Function1 onActionClick,
            Function0 onDismissUploadActionsPopup, boolean alreadyUploadingFiles, SftpSortType sortType,
            boolean hidingHiddenFiles, boolean canPaste, Function1 onShowOptionsPopup, Composer composer,
            int changed) {
        // The body is skipped when the lambda's flags read exactly 2, meaning nothing changed and
        // there is no forced recompose.
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)){
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventStart(-689666525, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbarActionsRow.<anonymous>.<anonymous> (SftpPageToolbarActionsRow.kt:137)");
            }
            ImageVector moreIcon = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
            long tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getButtonForeground();
            // The three-dot icon is drawn with no content description, with a 16 dp value applied
            // through the modifier, and tinted with the theme's button foreground.
            IconKt.e(moreIcon, null, SizeKt.p(Modifier.Companion, Dp.m(16)), tint, composer, 432, 0);
            // The upload-actions popup is composed only while showUploadingActions is true. When
            // it is false, an empty group with a different key keeps the slot table aligned.
            if(showUploadingActions){
                composer.startReplaceGroup(1268416471);
                // The dismiss lambda is keyed on onDismissUploadActionsPopup itself, because this
                // lambda has no per-parameter dirty mask to consult.
                boolean dismissChanged = composer.changed(onDismissUploadActionsPopup);
                Object dismissAction = composer.rememberedValue();
                if(dismissChanged || dismissAction == Composer.Companion.getEmpty()){
                    dismissAction = (Function0) () -> dismissUploadActions(onDismissUploadActionsPopup);
                    composer.updateRememberedValue(dismissAction);
                }
                SftpUploadActions.showActions(onActionClick, (Function0) dismissAction, composer, 0);
            }else{
                composer.startReplaceGroup(1261488095);
            }
            composer.endReplaceGroup();
            // The options popup is composed only while alreadyUploadingFiles is true. When it is
            // false, the same empty placeholder group key is used as in the block above.
            if(alreadyUploadingFiles){
                composer.startReplaceGroup(1268726347);
                // The list is rebuilt on every pass with no defaults (mask 0), so it follows the
                // current sort type, hidden-files flag and paste availability.
                List list = createSftpMorePopupOptionsList(sortType, hidingHiddenFiles, canPaste, composer, 0, 0);
                boolean showOptionsChanged = composer.changed(onShowOptionsPopup);
                Object hideAction = composer.rememberedValue();
                if(showOptionsChanged || hideAction == Composer.Companion.getEmpty()){
                    hideAction = (Function0) () -> hideOptionsPopup(onShowOptionsPopup);
                    composer.updateRememberedValue(hideAction);
                }
                // Selecting an entry sends its id through onActionClick, and dismissing the popup
                // calls hideOptionsPopup, which passes false.
                SftpMorePopup.showMorePopup(list, onActionClick, (Function0) hideAction, composer, 0, 0);
            }else{
                composer.startReplaceGroup(1261488095);
            }
            composer.endReplaceGroup();
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventEnd();
            }
        }else{
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the upload-actions popup's dismissal to the caller.
     */
    private static final Unit dismissUploadActions(Function0 onDismissUploadActionsPopup) {
        onDismissUploadActionsPopup.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Closes the options popup by passing false to the same callback that showOptionsPopup calls
     * with true.
     */
    private static final Unit hideOptionsPopup(Function1 onShowOptionsPopup) {
        onShowOptionsPopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Starts filtering with a TextFieldValue built entirely from constructor defaults (mask 7
     * covers all three arguments), so the search field opens with the default value.
     */
    private static final Unit startFiltering(Function1 onFilterQueryChange) {
        onFilterQueryChange.invoke(new FilterState.FilterQuery(new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null)));
        return Unit.INSTANCE;
    }

    /**
     * Reads the remembered Boolean state. Reading it inside a snapshot-aware callback keeps it
     * tracked.
     */
    private static final boolean isFocusRequested(MutableState focusRequested) {
        return (Boolean) focusRequested.getValue();
    }

    /**
     * Writes the flag through MutableState, so later reads see the updated value.
     */
    private static final void setFocusRequested(MutableState focusRequested, boolean value) {
        focusRequested.setValue(value);
    }

    // Requests focus only the first time the search field gets positioned
    private static final Unit requestFocusOnce(FocusRequester focusRequester, MutableState focusRequested,
            LayoutCoordinates it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Without this flag, every layout pass that repositions the field would request focus
        // again. A first positioning requests focus and sets the flag, and later positionings do
        // nothing.
        if(!isFocusRequested(focusRequested)){
            FocusRequester.requestFocus_3ESFkO8$default(focusRequester, 0, 1, null);
            setFocusRequested(focusRequested, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Every edit, including cursor or selection-only changes carried by TextFieldValue, produces a
     * new FilterQuery for the caller.
     */
    private static final Unit changeQuery(Function1 onFilterQueryChange, TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onFilterQueryChange.invoke(new FilterState.FilterQuery(it));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper. It replays the original call with the force bit ORed into i and with both
     * flag masks passed through updateChangedFlags.
     */
    private static final Unit recompose(FilterState filterQuery, SftpSortType sortType, boolean canPaste,
            boolean hidingHiddenFiles, boolean alreadyUploadingFiles, boolean showUploadingActions,
            Function0 onDismissUploadActionsPopup, Function1 onShowOptionsPopup, Function1 onActionClick,
            Function1 onFilterQueryChange, Modifier modifier, int i, int i2, int i3, Composer composer,
            int changed) {
        // Setting bit 0 of i forces the body to run on restart, whatever the recorded parameter
        // markers say.
        renderActionsRow(filterQuery, sortType, canPaste, hidingHiddenFiles, alreadyUploadingFiles, showUploadingActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick, onFilterQueryChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i3);
        return Unit.INSTANCE;
    }

    /**
     * i2 is a defaults mask. Bit 0 substitutes ByNameAscending for sortType, bit 1 substitutes
     * false for the hidden-files flag, and bit 2 substitutes false for paste availability. The
     * result is 11 entries, or 12 when paste is available.
     */
    public static final List createSftpMorePopupOptionsList(
        SftpSortType sortType,
        boolean hiddenFilesSorting,
        boolean pasteItemExist,
        Composer composer,
        int i,
        int i2
    ) {
        SftpSortType sftpSortType;
        // With all defaults (i2 = 7), the list has no paste entry, name sorting marked as
        // ascending, and the hidden-files icon for the false case.
        if((i2 & 1) != 0){
            sftpSortType = SftpSortType.ByNameAscending;
        }else{
            sftpSortType = sortType;
        }
        boolean showingHiddenFiles = (i2 & 2) != 0 ? false : hiddenFilesSorting;
        boolean hasPasteItem = (i2 & 4) != 0 ? false : pasteItemExist;
        if(ComposerKt.isTraceInProgress()){
            ComposerKt.traceEventStart(1003108539, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.createSftpMorePopupOptionsList (SftpPageToolbarActionsRow.kt:220)");
        }
        ImageVector.Companion painters = ImageVector.Companion;
        ImageVector sortUpIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.ic_sftp_sort_up, composer, 54);
        ImageVector sortDownIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.ic_sftp_sort_down, composer, 54);
        // The paste entry is put in its own leading list so that plus can prepend it. The empty
        // else group keeps the composer's group structure stable when paste availability toggles.
        List list;
        if(hasPasteItem){
            composer.startReplaceGroup(-775560875);
            String pasteTitle = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
            ImageVector pasteFile = PasteKt.getPasteIcon(IconPack.instance);
            list = CollectionsKt.listOf(new SftpMoreItem.OptionItemData("sftp_option_title_paste", pasteTitle, pasteFile));
            composer.endReplaceGroup();
        }else{
            composer.startReplaceGroup(-775321524);
            composer.endReplaceGroup();
            list = CollectionsKt.emptyList();
        }
        String newFolderTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_new_folder, composer, 6);
        ImageVector newFolderIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.new_folder_sftp_icon, composer, 54);
        SftpMoreItem.OptionItemData index = new SftpMoreItem.OptionItemData("sftp_option_title_new_folder", newFolderTitle, newFolderIcon);
        String str5 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_name, composer, 6);
        ImageVector nameIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.sort_icon_a_z, composer, 54);
        // The switch map turns each sort type into a fixed case number from 1 to 8. Any constant
        // missing from the map reads 0 and falls to the default branch.
        int[] switchMap = WhenMappings.$SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType;
        ImageVector s4;
        // Only the sort item matching the active type gets a direction icon (up for odd cases,
        // down for even ones). For example, ByDateOldestToNewest maps to 4, so the date item gets
        // the down icon and the name, size and kind items get null.
        switch (switchMap[sftpSortType.ordinal()]) {
            case 1:
                s4 = sortUpIcon;
                break;
            case 2:
                s4 = sortDownIcon;
                break;
            default:
                s4 = null;
                break;
        }
        SftpMoreItem.SelectableOptionItemData name_description = new SftpMoreItem.SelectableOptionItemData("sftp_option_title_sort_by_name", str5, nameIcon, s4);
        String index2 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_date, composer, 6);
        ImageVector dateIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.sort_icon_new_old, composer, 54);
        ImageVector dateOrderIcon;
        switch (switchMap[sftpSortType.ordinal()]) {
            case 3:
                dateOrderIcon = sortUpIcon;
                break;
            case 4:
                dateOrderIcon = sortDownIcon;
                break;
            default:
                dateOrderIcon = null;
                break;
        }
        SftpMoreItem.SelectableOptionItemData icon_id = new SftpMoreItem.SelectableOptionItemData("sftp_option_title_sort_by_date", index2, dateIcon, dateOrderIcon);
        String sOSSharedWith2 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_size, composer, 6);
        ImageVector sizeIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.sort_icon_big_small, composer, 54);
        ImageVector sizeOrderIcon;
        // Size sorting uses cases 5 and 6, so either size order leaves the other three sort items
        // without an indicator.
        switch (switchMap[sftpSortType.ordinal()]) {
            case 5:
                sizeOrderIcon = sortUpIcon;
                break;
            case 6:
                sizeOrderIcon = sortDownIcon;
                break;
            default:
                sizeOrderIcon = null;
                break;
        }
        SftpMoreItem.SelectableOptionItemData by = new SftpMoreItem.SelectableOptionItemData("sftp_option_title_sort_by_size", sOSSharedWith2, sizeIcon, sizeOrderIcon);
        String str9 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_kind, composer, 6);
        ImageVector pair12 = VectorResources_androidKt.vectorResource(painters, R.drawable.sort_icon_kind, composer, 54);
        // sortUpIcon is reused as the kind item's indicator. Case 7 leaves it as the up icon, case
        // 8 swaps in the down icon, and any other case clears it. The earlier items already
        // captured their own icon references.
        switch (switchMap[sftpSortType.ordinal()]) {
            case 7:
                break;
            case 8:
                sortUpIcon = sortDownIcon;
                break;
            default:
                sortUpIcon = null;
                break;
        }
        SftpMoreItem.SelectableOptionItemData category = new SftpMoreItem.SelectableOptionItemData("sftp_option_title_sort_by_kind", str9, pair12, sortUpIcon);
        String index3 = StringResources_androidKt.stringResource(R.string.sftp_option_title_change_download_folder, composer, 6);
        ImageVector resetFolderIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.ic_sftp_reset_folder, composer, 54);
        SftpMoreItem.OptionItemData downloadFolder = new SftpMoreItem.OptionItemData("sftp_option_title_change_download_folder", index3, resetFolderIcon);
        String str6 = StringResources_androidKt.stringResource(R.string.sftp_option_title_copy_path, composer, 6);
        ImageVector copyPathIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.ic_sftp_copy_path, composer, 54);
        SftpMoreItem.OptionItemData another = new SftpMoreItem.OptionItemData("sftp_option_title_copy_path", str6, copyPathIcon);
        // The hidden-files icon is chosen inside separate replace groups, one for each state. The
        // eye drawable is used when showingHiddenFiles is true, and the visibility-off drawable
        // otherwise.
        String pCloseInsets = StringResources_androidKt.stringResource(R.string.sftp_option_title_hidden_files, composer, 6);
        ImageVector hiddenFilesIcon;
        if(showingHiddenFiles){
            composer.startReplaceGroup(-771972439);
            hiddenFilesIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.ic_remove_red_eye_black, composer, 54);
            composer.endReplaceGroup();
        }else{
            composer.startReplaceGroup(-771873084);
            hiddenFilesIcon = VectorResources_androidKt.vectorResource(painters, R.drawable.ic_visibility_off_black_24dp, composer, 54);
            composer.endReplaceGroup();
        }
        SftpMoreItem.OptionItemData hiddenFiles = new SftpMoreItem.OptionItemData("sftp_option_title_hidden_files", pCloseInsets, hiddenFilesIcon);
        String str = StringResources_androidKt.stringResource(R.string.sftp_option_title_show_guide, composer, 6);
        ImageVector obj17 = QuestionMarkSolidKt.getQuestionMarkSolidIcon(IconPack.instance);
        SftpMoreItem.OptionItemData questionMarkSolidIcon = new SftpMoreItem.OptionItemData("sftp_option_title_show_guide", str, obj17);
        // The order is fixed: new folder, divider, the four sort entries, divider, download
        // folder, copy path, hidden files, guide. The paste entry, if any, comes before all of
        // these.
        SftpMoreItem[] items = new SftpMoreItem[11];
        items[0] = index;
        // The shared Divider instance is stored at index 1 and kept in separator, so the same
        // object also fills index 6.
        SftpMoreItem.Divider separator = (SftpMoreItem.Divider) (items[1] = SftpMoreItem.Divider.instance);
        items[2] = name_description;
        items[3] = icon_id;
        items[4] = by;
        items[5] = category;
        items[6] = separator;
        items[7] = downloadFolder;
        items[8] = another;
        items[9] = hiddenFiles;
        items[10] = questionMarkSolidIcon;
        // plus returns a new list with the paste prefix first. The input lists are not modified.
        List options = CollectionsKt.plus(list, CollectionsKt.listOf(items));
        if(ComposerKt.isTraceInProgress()){
            ComposerKt.traceEventEnd();
        }
        return options;
    }

    /**
     * Maps SftpSortType ordinals to stable case numbers 1–8 for the switches in
     * createSftpMorePopupOptionsList.
     */
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType;

        static {
            // The array is sized to the current number of constants, so that every ordinal is a
            // valid index.
            int[] mapping = new int[SftpSortType.values().length];
            // Each assignment is wrapped separately. If a named constant does not exist at run
            // time, NoSuchFieldError is caught and that entry stays 0, which the switches treat as
            // "no indicator".
            try {
                mapping[SftpSortType.ByNameAscending.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByNameDescending.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByDateNewestToOldest.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByDateOldestToNewest.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.BySizeSmallestToLargest.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.BySizeLargestToSmallest.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByKindAscending.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[SftpSortType.ByKindDescending.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {}
            // The array is published once, in the static initializer, after all eight entries have
            // been attempted.
            $SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType = mapping;
        }
    }
}

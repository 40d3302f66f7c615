package sftp.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.PaddingValues;

import measure.InputChangeModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import measure.TextFieldChange;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.d6_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.ui.node.c_2;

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

import painter.ImageResource;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.MoreVertKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public abstract class SftpPageToolbarActionsRow {
    public static Unit onSearchFieldPositioned(FocusRequester focusRequester, MutableState focusRequested,
            TextFieldChange coordinates) {
        return requestFocusOnce(focusRequester, focusRequested, coordinates);
    }

    public static Unit restartRenderActionsRow(FilterState filterQuery, SftpSortType sortType, boolean canPaste,
            boolean hidingHiddenFiles, boolean alreadyUploadingFiles, boolean showUploadingActions,
            Function0 onDismissUploadActionsPopup, Function1 onShowOptionsPopup, Function1 onActionClick,
            Function1 onFilterQueryChange, Modifier modifier, int i, int i2, int i3, Composer composer,
            int changed) {
        return recompose(filterQuery, sortType, canPaste, hidingHiddenFiles, alreadyUploadingFiles,
                showUploadingActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick,
                onFilterQueryChange, modifier, i, i2, i3, composer, changed);
    }

    public static Unit onSearchQueryChanged(Function1 onFilterQueryChange, TextFieldValue value) {
        return changeQuery(onFilterQueryChange, value);
    }

    public static Unit renderMoreButtonContent(boolean showUploadingActions, Function1 onActionClick,
            Function0 onDismissUploadActionsPopup, boolean alreadyUploadingFiles, SftpSortType sortType,
            boolean hidingHiddenFiles, boolean canPaste, Function1 onShowOptionsPopup, Composer composer,
            int changed) {
        return moreButtonContent(showUploadingActions, onActionClick, onDismissUploadActionsPopup,
                alreadyUploadingFiles, sortType, hidingHiddenFiles, canPaste, onShowOptionsPopup, composer, changed);
    }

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
        int dirty = i;
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        Intrinsics.checkNotNullParameter(onDismissUploadActionsPopup, "onDismissUploadActionsPopup");
        Intrinsics.checkNotNullParameter(onShowOptionsPopup, "onShowOptionsPopup");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onFilterQueryChange, "onFilterQueryChange");
        Composer r = composer.g(-415080480);
        if((i & 6) == 0){
            // A slot value of 4 marks the argument as changed and 2 as unchanged. When bit 8 is
            // set, identity comparison (E) is used instead of equality (V).
            dirty = (((i & 8) == 0 ? r.V(filterQuery) : r.E(filterQuery)) ? 4 : 2) | i;
        }
        if((i & 0x30) == 0){
            // The sort type is compared by ordinal, so two equal enum constants never count as a
            // change.
            dirty |= r.c(sortType.ordinal()) ? 32 : 16;
        }
        if((i & 0x180) == 0){
            dirty |= r.a(canPaste) ? 256 : 128;
        }
        if((i & 0xc00) == 0){
            dirty |= r.a(hidingHiddenFiles) ? 2048 : 1024;
        }
        if((i & 0x6000) == 0){
            dirty |= r.a(alreadyUploadingFiles) ? 16384 : 8192;
        }
        if((i & 0x30000) == 0){
            dirty |= r.a(showUploadingActions) ? 131072 : 65536;
        }
        if((i & 0x180000) == 0){
            dirty |= r.E(onDismissUploadActionsPopup) ? 1048576 : 524288;
        }
        if((i & 0xc00000) == 0){
            dirty |= r.E(onShowOptionsPopup) ? 8388608 : 4194304;
        }
        if((i & 0x6000000) == 0){
            dirty |= r.E(onActionClick) ? 67108864 : 33554432;
        }
        if((i & 0x30000000) == 0){
            dirty |= r.E(onFilterQueryChange) ? 536870912 : 268435456;
        }
        // Bit 0x400 of i3 means the caller left modifier out, so the default replaces it below and
        // its slot is forced to "static" (6).
        int defaultModifier = 0x400 & i3;
        int dirty1;
        Modifier modifier1;
        if(defaultModifier != 0){
            dirty1 = i2 | 6;
            modifier1 = modifier;
        }else{
            modifier1 = modifier;
            if((i2 & 6) == 0){
                dirty1 = i2 | (r.V(modifier) ? 4 : 2);
            }else{
                dirty1 = i2;
            }
        }
        // Each parameter owns a 3-bit slot in the dirty mask; 0x12492493 takes the low bit of
        // every slot plus bit 0, and 306783378 (0x12492492) means every slot reads "unchanged,
        // static". Body work is skipped only when all ten parameters and the modifier slot are
        // unchanged; otherwise the group is re-run.
        if(r.p((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)){
            if(defaultModifier != 0){
                // The default modifier fixes the row height at 44 dp.
                modifier1 = d_2.i(Modifier.COMPANION, Dp.of(44));
            }
            if(ComposerKt.k()){
                ComposerKt.p(-415080480, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbarActionsRow (SftpPageToolbarActionsRow.kt:82)");
            }
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.start();
            Alignment.Vertical vertical = Alignment.COMPANION.centerVertically();
            // This modifier is built with default arguments only (mask 3), so it carries no
            // explicit bounds.
            Modifier wrapped = d_2.A(modifier1, null, false, 3, null);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, vertical, r, 54);
            // The composite key hash is written into the new layout node so its saved state can be
            // restored at this position.
            int hash = Long.hashCode(m_2.b(r, 0));
            f0_2 localMap = r.r();
            Modifier row = ComposedModifierKt.materialize(r, wrapped);
            c_2.a_2 companion = c_2.i_4;
            Function0 factory = companion.b();
            // Emitting a layout node needs an applier; m_2.d() runs when there is none.
            if(r.j() == null){
                m_2.d();
            }
            // While inserting, the node is created from factory. On recomposition the existing
            // node is reused, and the updater below only pushes values that changed.
            r.H();
            if(r.e()){
                r.X(factory);
            }else{
                r.s();
            }
            Composer updater = t6_2.c(r);
            t6_2.i(updater, rowMeasurePolicy, companion.d());
            t6_2.i(updater, localMap, companion.f());
            t6_2.i(updater, hash, companion.c());
            t6_2.g(updater, companion.a());
            t6_2.i(updater, row, companion.e());
            ColumnScope scope = ColumnScope.INSTANCE;
            // Without an active filter the row shows the upload, more and search buttons; otherwise the search field
            if(filterQuery instanceof FilterState.NoFilter){
                r.W(423501520);
                ButtonDefaults fullUploadButtonTextStyle = ButtonDefaults.INSTANCE;
                ExtendedMaterialTheme colors = ExtendedMaterialTheme.INSTANCE;
                ButtonColors colors2 = fullUploadButtonTextStyle.textButtonColors(colors.getColors(r, 6).getButtonBackground(), colors.getColors(r, 6).getButtonForeground(), 0L, 0L, r, ButtonDefaults.STABLE << 12, 12);
                RoundedCornerShape fullUploadButtonContentPadding = RoundedCornerShapeKt.rounded(Dp.of(6));
                float f = 0;
                PaddingValues fullUploadButtonModifier = PaddingKt.paddingValues(Dp.of(f), Dp.of(f));
                Modifier.Companion width = Modifier.COMPANION;
                Modifier clickableModifier = d_2.b(PaddingKt.paddingAll(d_2.A(width, null, false, 3, null), Dp.of(f)), 0.0F, Dp.of(22), 1, null);
                // Masking with 0xe000000 reads the onActionClick slot. 67108864 (4 in that slot)
                // means the callback changed, so the cached lambda is rebuilt; otherwise the
                // remembered one is reused.
                boolean actionClickChanged = (dirty & 0xe000000) == 67108864;
                Object r7 = r.C();
                // Composer.Companion.a() is the empty-slot marker, so the lambda is also built on
                // first composition.
                if(actionClickChanged || r7 == Composer.Companion.a()){
                    r7 = (Function0) () -> sendUploadAction(onActionClick);
                    r.t(r7);
                }
                Function0 uploadAction = (Function0) r7;
                SftpPageToolbarActionsRowComposables composables = SftpPageToolbarActionsRowComposables.INSTANCE;
                ButtonKt.textButton(uploadAction, clickableModifier, false, fullUploadButtonContentPadding, colors2, null, null, fullUploadButtonModifier, null, composables.getTextButtonContent(), r, 817889328, 356);
                // This checks the onShowOptionsPopup slot. 8388608 is the "changed" value at bit
                // offset 21.
                boolean showOptionsChanged = (dirty & 0x1c00000) == 8388608;
                Object r02 = r.C();
                if(showOptionsChanged || r02 == Composer.Companion.a()){
                    r02 = (Function0) () -> showOptionsPopup(onShowOptionsPopup);
                    r.t(r02);
                }
                // The more button's content is a restartable composable lambda that captures every
                // flag, so the popups inside it rebuild themselves from those flags.
                IconButtonKt.iconButton((Function0) r02, d_2.A(width, null, false, 3, null), false, null, null, null,
                        ComposableLambdaKt.create(-689666525, true,
                        (Function2) (innerComposer, innerChanged) -> renderMoreButtonContent(showUploadingActions, onActionClick, onDismissUploadActionsPopup, alreadyUploadingFiles, sortType, hidingHiddenFiles, canPaste, onShowOptionsPopup, (Composer) innerComposer,
                        (Integer) innerChanged), r, 54), r, 1572912, 60);
                // This checks the onFilterQueryChange slot, where 536870912 is the "changed" value
                // at offset 27.
                boolean filterChanged = (dirty & 0x70000000) == 536870912;
                Object r8 = r.C();
                if(filterChanged || r8 == Composer.Companion.a()){
                    r8 = (Function0) () -> startFiltering(onFilterQueryChange);
                    r.t(r8);
                }
                // Pressing the search icon switches the row into filter mode with an empty query.
                IconButtonKt.iconButton((Function0) r8, null, false, null, null, null, composables.getLeadingIconContent(), r, 1572864, 62);
                r.Q();
            }else{
                if(filterQuery instanceof FilterState.FilterQuery){
                    r.W(426806740);
                    // The FocusRequester is remembered once, with no key, so it survives
                    // recomposition for as long as this branch stays composed.
                    Object focusManager = r.C();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if(focusManager == composerCompanion.a()){
                        focusManager = new FocusRequester();
                        r.t(focusManager);
                    }
                    FocusRequester focusManager2 = (FocusRequester) focusManager;
                    Object focusManager3 = r.C();
                    if(focusManager3 == composerCompanion.a()){
                        // This flag starts false and records that focus was already requested.
                        // Without it, every re-layout would pull focus back to the field.
                        focusManager3 = d6_2.j(Boolean.FALSE, null, 2, null);
                        r.t(focusManager3);
                    }
                    MutableState mutableState = (MutableState) focusManager3;
                    TextFieldValue text2 = ((FilterState.FilterQuery) filterQuery).getQuery();
                    // The field is at least 160 dp wide, fills the height and is tied to the
                    // remembered requester, so focus can be requested once it is placed.
                    Modifier focusableField = FocusRequesterModifierKt.focusRequester(d_2.h(d_2.w(Modifier.COMPANION, 0.0F, Dp.of(160), 1, null), 0.0F, 1, null), focusManager2);
                    float f = 4;
                    Modifier searchTextFormModifier = PaddingKt.paddingWithDefaults(focusableField, Dp.of(f), 0.0F, Dp.of(f), 0.0F, 10, null);
                    Object bl9 = r.C();
                    if(bl9 == composerCompanion.a()){
                        // This callback is remembered without a key because it only captures
                        // remembered objects.
                        bl9 = (Function1) coordinates -> onSearchFieldPositioned(focusManager2, mutableState, (TextFieldChange) coordinates);
                        r.t(bl9);
                    }
                    Modifier avatarAnnotatedString = InputChangeModifiers.onChange(searchTextFormModifier, (Function1) bl9);
                    String tabIndicatorModifier = StringResources_androidKt.stringResource(R.string.search, r, 6);
                    // The same slot test decides both the query callback and the clear callback,
                    // so both are rebuilt together.
                    int filterFlags = dirty & 0x70000000;
                    boolean bl3 = filterFlags == 536870912;
                    Object avatarAnnotatedString2 = r.C();
                    if(bl3 || avatarAnnotatedString2 == composerCompanion.a()){
                        avatarAnnotatedString2 = (Function1) value -> onSearchQueryChanged(onFilterQueryChange, (TextFieldValue) value);
                        r.t(avatarAnnotatedString2);
                    }
                    Function1 avatarAnnotatedString3 = (Function1) avatarAnnotatedString2;
                    boolean expandedSearchIconVisibililty = filterFlags == 536870912;
                    Object avatarAnnotatedString4 = r.C();
                    if(expandedSearchIconVisibililty || avatarAnnotatedString4 == composerCompanion.a()){
                        // Clearing returns the filter to NoFilter, which swaps the field back to
                        // the buttons.
                        avatarAnnotatedString4 = (Function0) () -> clearFilter(onFilterQueryChange);
                        r.t(avatarAnnotatedString4);
                    }
                    Function0 expandedSearchIconVisibility = (Function0) avatarAnnotatedString4;
                    Object avatarPrimitives = r.C();
                    if(avatarPrimitives == composerCompanion.a()){
                        // A no-op callback is remembered once so the field gets a stable instance.
                        avatarPrimitives = (Function0) () -> doNothing();
                        r.t(avatarPrimitives);
                    }
                    SftpSearchFieldKt.searchField(text2, true, avatarAnnotatedString3, expandedSearchIconVisibility, (Function0) avatarPrimitives, avatarAnnotatedString, false, false, false, null, tabIndicatorModifier, null, null, null,
                            null, false, null, null, null, true, 0, 0, null, null, null, r, 24624, 805306368, 0,
                            33029056);
                }else{
                    // Any other FilterState subtype renders nothing in the row but still opens and
                    // closes a group.
                    r.W(418501158);
                }
                r.Q();
            }
            r.v();
            if(ComposerKt.k()){
                ComposerKt.o();
            }
        }else{
            r.K();
        }
        // A null scope means nothing read here can trigger a restart. Otherwise the lambda
        // re-enters with the original masks.
        d5_2 endRestartGroup = r.k();
        if(endRestartGroup != null){
            // The resolved modifier is captured, so a restart uses the default chosen on the first
            // pass.
            Modifier modifier12 = modifier1;
            endRestartGroup.a((restartComposer, restartChanged) -> restartRenderActionsRow(filterQuery, sortType, canPaste, hidingHiddenFiles, alreadyUploadingFiles, showUploadingActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick, onFilterQueryChange, modifier12, i, i2, i3,
                    (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    private static final Unit sendUploadAction(Function1 onActionClick) {
        // The action id is a string key that the callback interprets. The popup menus use the same
        // kind of keys.
        onActionClick.invoke("sftp_option_title_upload");
        return Unit.INSTANCE;
    }

    private static final Unit showOptionsPopup(Function1 onShowOptionsPopup) {
        onShowOptionsPopup.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private static final Unit clearFilter(Function1 onFilterQueryChange) {
        onFilterQueryChange.invoke(FilterState.NoFilter.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    private static final Unit moreButtonContent(boolean showUploadingActions, Function1 onActionClick,
            Function0 onDismissUploadActionsPopup, boolean alreadyUploadingFiles, SftpSortType sortType,
            boolean hidingHiddenFiles, boolean canPaste, Function1 onShowOptionsPopup, Composer composer,
            int changed) {
        // Content is skipped only when the parent reports it unchanged and skippable.
        if(composer.p((changed & 3) != 2, changed & 1)){
            if(ComposerKt.k()){
                ComposerKt.p(-689666525, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbarActionsRow.<anonymous>.<anonymous> (SftpPageToolbarActionsRow.kt:137)");
            }
            ImageResource moreIcon = MoreVertKt.getMoreVert(Icons.INSTANCE.filled());
            long tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getButtonForeground();
            IconKt.icon(moreIcon, null, d_2.p(Modifier.COMPANION, Dp.of(16)), tint, composer, 432, 0);
            // The upload actions popup is composed only while showUploadingActions is true. Its
            // dismiss callback is rebuilt when the callback differs by equality.
            if(showUploadingActions){
                composer.W(1268416471);
                boolean dismissChanged = composer.V(onDismissUploadActionsPopup);
                Object dismissAction = composer.C();
                if(dismissChanged || dismissAction == Composer.Companion.a()){
                    dismissAction = (Function0) () -> dismissUploadActions(onDismissUploadActionsPopup);
                    composer.t(dismissAction);
                }
                SftpUploadActionsPopup.render(onActionClick, (Function0) dismissAction, composer, 0);
            }else{
                composer.W(1261488095);
            }
            composer.Q();
            // The options menu is gated by alreadyUploadingFiles, not by a separate visibility
            // flag.
            if(alreadyUploadingFiles){
                composer.W(1268726347);
                List list = createSftpMorePopupOptionsList(sortType, hidingHiddenFiles, canPaste, composer, 0, 0);
                boolean showOptionsChanged = composer.V(onShowOptionsPopup);
                Object hideAction = composer.C();
                if(showOptionsChanged || hideAction == Composer.Companion.a()){
                    hideAction = (Function0) () -> hideOptionsPopup(onShowOptionsPopup);
                    composer.t(hideAction);
                }
                SftpMorePopup.render(list, onActionClick, (Function0) hideAction, composer, 0, 0);
            }else{
                composer.W(1261488095);
            }
            composer.Q();
            if(ComposerKt.k()){
                ComposerKt.o();
            }
        }else{
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dismissUploadActions(Function0 onDismissUploadActionsPopup) {
        onDismissUploadActionsPopup.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit hideOptionsPopup(Function1 onShowOptionsPopup) {
        onShowOptionsPopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static final Unit startFiltering(Function1 onFilterQueryChange) {
        // A query built with defaults (mask 7) gives empty text, so filter mode starts blank.
        onFilterQueryChange.invoke(new FilterState.FilterQuery(new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null)));
        return Unit.INSTANCE;
    }

    private static final boolean isFocusRequested(MutableState focusRequested) {
        return (Boolean) focusRequested.getValue();
    }

    private static final void setFocusRequested(MutableState focusRequested, boolean value) {
        focusRequested.setValue(value);
    }

    // Requests focus only the first time the search field gets positioned
    private static final Unit requestFocusOnce(FocusRequester focusRequester, MutableState focusRequested,
            TextFieldChange it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if(!isFocusRequested(focusRequested)){
            FocusRequester.requestFocusDefault(focusRequester, 0, 1, null);
            setFocusRequested(focusRequested, true);
        }
        return Unit.INSTANCE;
    }

    private static final Unit changeQuery(Function1 onFilterQueryChange, TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Every edit is wrapped as a FilterQuery, so typing never leaves filter mode. Only
        // clearFilter does that.
        onFilterQueryChange.invoke(new FilterState.FilterQuery(it));
        return Unit.INSTANCE;
    }

    private static final Unit recompose(FilterState filterQuery, SftpSortType sortType, boolean canPaste,
            boolean hidingHiddenFiles, boolean alreadyUploadingFiles, boolean showUploadingActions,
            Function0 onDismissUploadActionsPopup, Function1 onShowOptionsPopup, Function1 onActionClick,
            Function1 onFilterQueryChange, Modifier modifier, int i, int i2, int i3, Composer composer,
            int changed) {
        // Bit 0 is forced into the first mask so the restarted call re-checks itself rather than
        // trusting stale slots.
        renderActionsRow(filterQuery, sortType, canPaste, hidingHiddenFiles, alreadyUploadingFiles, showUploadingActions, onDismissUploadActionsPopup, onShowOptionsPopup, onActionClick, onFilterQueryChange, modifier, composer, g4_2.a(i | 1), g4_2.a(i2), i3);
        return Unit.INSTANCE;
    }

    public static final List createSftpMorePopupOptionsList(
        SftpSortType sortType,
        boolean hiddenFilesSorting,
        boolean pasteItemExist,
        Composer composer,
        int i,
        int i2
    ) {
        SftpSortType sftpSortType;
        // Bits of i2 mark omitted arguments, which fall back to name-ascending sort, hidden files
        // off and no paste entry.
        if((i2 & 1) != 0){
            sftpSortType = SftpSortType.ByNameAscending;
        }else{
            sftpSortType = sortType;
        }
        boolean showingHiddenFiles = (i2 & 2) != 0 ? false : hiddenFilesSorting;
        boolean hasPasteItem = (i2 & 4) != 0 ? false : pasteItemExist;
        if(ComposerKt.k()){
            ComposerKt.p(1003108539, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.createSftpMorePopupOptionsList (SftpPageToolbarActionsRow.kt:220)");
        }
        ImageResource.Factory painters = ImageResource.FACTORY;
        ImageResource sortUpIcon = VectorResources_androidKt.painterResource(painters, R.drawable.ic_sftp_sort_up, composer, 54);
        ImageResource sortDownIcon = VectorResources_androidKt.painterResource(painters, R.drawable.ic_sftp_sort_down, composer, 54);
        List list;
        // The paste entry comes first, and only when something can be pasted. Otherwise the prefix
        // list is empty.
        if(hasPasteItem){
            composer.W(-775560875);
            String pasteTitle = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
            ImageResource pasteFile = PasteKt.getPasteIcon(IconPack.instance);
            list = CollectionsKt.singletonList(new SftpMoreItem.Option("sftp_option_title_paste", pasteTitle, pasteFile));
            composer.Q();
        }else{
            composer.W(-775321524);
            composer.Q();
            list = CollectionsKt.emptyList();
        }
        String newFolderTitle = StringResources_androidKt.stringResource(R.string.sftp_option_title_new_folder, composer, 6);
        ImageResource newFolderIcon = VectorResources_androidKt.painterResource(painters, R.drawable.new_folder_sftp_icon, composer, 54);
        SftpMoreItem.Option index = new SftpMoreItem.Option("sftp_option_title_new_folder", newFolderTitle, newFolderIcon);
        String str5 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_name, composer, 6);
        ImageResource nameIcon = VectorResources_androidKt.painterResource(painters, R.drawable.sort_icon_a_z, composer, 54);
        int[] switchMap = WhenMappings.$SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType;
        ImageResource s4;
        // WhenMappings turns an ordinal into 1–8. Each sort row shows the up arrow for its first
        // direction and the down arrow for the second. Rows not currently sorted get a null arrow,
        // so exactly one row shows an arrow.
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
        SftpMoreItem.SortOption name_description = new SftpMoreItem.SortOption("sftp_option_title_sort_by_name", str5, nameIcon, s4);
        String index2 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_date, composer, 6);
        ImageResource dateIcon = VectorResources_androidKt.painterResource(painters, R.drawable.sort_icon_new_old, composer, 54);
        ImageResource dateOrderIcon;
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
        SftpMoreItem.SortOption icon_id = new SftpMoreItem.SortOption("sftp_option_title_sort_by_date", index2, dateIcon, dateOrderIcon);
        String sOSSharedWith2 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_size, composer, 6);
        ImageResource sizeIcon = VectorResources_androidKt.painterResource(painters, R.drawable.sort_icon_big_small, composer, 54);
        ImageResource sizeOrderIcon;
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
        SftpMoreItem.SortOption by = new SftpMoreItem.SortOption("sftp_option_title_sort_by_size", sOSSharedWith2, sizeIcon, sizeOrderIcon);
        String str9 = StringResources_androidKt.stringResource(R.string.sftp_option_title_sort_by_kind, composer, 6);
        ImageResource pair12 = VectorResources_androidKt.painterResource(painters, R.drawable.sort_icon_kind, composer, 54);
        // sortUpIcon is reused as the kind arrow: case 7 keeps it, 8 swaps it for the down arrow,
        // and the default clears it. It must not be read for other rows after this point.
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
        SftpMoreItem.SortOption category = new SftpMoreItem.SortOption("sftp_option_title_sort_by_kind", str9, pair12, sortUpIcon);
        String index3 = StringResources_androidKt.stringResource(R.string.sftp_option_title_change_download_folder, composer, 6);
        ImageResource resetFolderIcon = VectorResources_androidKt.painterResource(painters, R.drawable.ic_sftp_reset_folder, composer, 54);
        SftpMoreItem.Option downloadFolder = new SftpMoreItem.Option("sftp_option_title_change_download_folder", index3, resetFolderIcon);
        String str6 = StringResources_androidKt.stringResource(R.string.sftp_option_title_copy_path, composer, 6);
        ImageResource copyPathIcon = VectorResources_androidKt.painterResource(painters, R.drawable.ic_sftp_copy_path, composer, 54);
        SftpMoreItem.Option another = new SftpMoreItem.Option("sftp_option_title_copy_path", str6, copyPathIcon);
        String pCloseInsets = StringResources_androidKt.stringResource(R.string.sftp_option_title_hidden_files, composer, 6);
        ImageResource hiddenFilesIcon;
        // The eye icon reflects the current hidden-files state.
        if(showingHiddenFiles){
            composer.W(-771972439);
            hiddenFilesIcon = VectorResources_androidKt.painterResource(painters, R.drawable.ic_remove_red_eye_black, composer, 54);
            composer.Q();
        }else{
            composer.W(-771873084);
            hiddenFilesIcon = VectorResources_androidKt.painterResource(painters, R.drawable.ic_visibility_off_black_24dp, composer, 54);
            composer.Q();
        }
        SftpMoreItem.Option hiddenFiles = new SftpMoreItem.Option("sftp_option_title_hidden_files", pCloseInsets, hiddenFilesIcon);
        String str = StringResources_androidKt.stringResource(R.string.sftp_option_title_show_guide, composer, 6);
        ImageResource obj17 = QuestionMarkSolidKt.getQuestionMarkSolidIcon(IconPack.instance);
        SftpMoreItem.Option questionMarkSolidIcon = new SftpMoreItem.Option("sftp_option_title_show_guide", str, obj17);
        // There are 11 fixed entries: new folder, a separator, four sort rows, another separator
        // and four options. With paste the list has 12 entries, otherwise 11.
        SftpMoreItem[] items = new SftpMoreItem[11];
        items[0] = index;
        SftpMoreItem.Separator separator = (SftpMoreItem.Separator) (items[1] = SftpMoreItem.Separator.INSTANCE);
        items[2] = name_description;
        items[3] = icon_id;
        items[4] = by;
        items[5] = category;
        items[6] = separator;
        items[7] = downloadFolder;
        items[8] = another;
        items[9] = hiddenFiles;
        items[10] = questionMarkSolidIcon;
        List options = CollectionsKt.plus(list, CollectionsKt.listOf(items));
        if(ComposerKt.k()){
            ComposerKt.o();
        }
        return options;
    }

    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType;

        static {
            // The table is indexed by runtime ordinal, so the lookup is independent of enum order.
            // A constant missing at runtime is skipped and its entries stay 0, which hits the
            // default branch with no arrow.
            int[] mapping = new int[SftpSortType.values().length];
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
            $SwitchMap$com$server$auditor$ssh$client$utils$sort$SftpSortType = mapping;
        }
    }
}

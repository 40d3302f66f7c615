/*
 * Builds a modal dialog in which the user picks an editor for an SFTP file path from a list of
 * radio options. The last option pairs its radio button with a free-text command field.
 * SftpSelectEditorDialog obtains or receives a SftpSelectEditorDialogViewModel and collects its
 * options and custom-command flows as lifecycle-aware state. It passes them, with callbacks, to
 * ModalEditorSheet, which hosts an AlertDialog; DialogSurface and DialogBody lay out a title, a
 * lazy option list and two buttons. Picks, text edits and the confirm click go to the view model
 * as calls, and the caller's onConfirm is reached only through the view model's
 * onConfirmedCommandWithFilePath flow, while dismissal calls the dismiss callback directly.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.material3.ButtonColors;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.RadioButtonDefaults;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.InputFieldKt;
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpSelectEditorDialogViewModel;

import sftp.ui.EditorOption;

import app.ssh.ObserveAsEventsKt;

import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusState;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.ui.text.input.TextFieldValue;

import app.theme.ExtendedMaterialTheme;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static functions and the lambda bodies they hand to Compose; there are no fields, so
 * every value comes in as an argument or from the view model's flows.
 */
public abstract class SftpSelectEditorDialogKt {
    /**
     * Content lambda of the AlertDialog built in ModalEditorSheet: wraps DialogBody in one Surface
     * and forwards all six arguments to it unchanged. The surface's shape is getExtraLarge() of
     * the MaterialTheme value.
     */
    private static final Unit DialogSurface(List options, Function1 onOptionSelected,
        TextFieldValue customCommand, Function1 onCommandChange,
        Function0 onDismiss, Function0 onConfirm,
        Composer composer, int changed) {
        // The test is (changed & 3) != 2 together with bit 0 of changed; when composer.p returns
        // false, the else branch calls composer.K() and no Surface call is made.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    -369832745,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous> (SftpSelectEditorDialog.kt:109)"
                );
            }
            // The size chain starts from Modifier.Companion: SizeKt.v gets 280 and 560 dp and
            // heightIn_VpY3zN4 gets 200 and 430 dp, so however many options there are, the
            // surface's height is held inside 200 to 430 dp.
            SurfaceKt.c(
                SizeKt.heightIn_VpY3zN4(
                    SizeKt.v(
                        SizeKt.y(
                            SizeKt.C(
                                Modifier.Companion,
                                null,
                                false,
                                3,
                                null
                            ),
                            null,
                            false,
                            3,
                            null
                        ),
                        Dp.m((float) 280),
                        Dp.m((float) 560)
                    ),
                    Dp.m((float) 200),
                    Dp.m((float) 430)
                ),
                MaterialTheme.INSTANCE.d(composer, MaterialTheme.$stable).getExtraLarge(),
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdaKt.rememberComposableLambda(-512052110, true,
                    (Function2) (bodyComposer, bodyChanged) -> DialogBody(options, onOptionSelected, customCommand,
                        onCommandChange, onDismiss, onConfirm, (Composer) bodyComposer, (Integer) bodyChanged),
                    composer, 54),
                composer,
                12582918,
                124);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        // Returns Unit so the method can be the body of the Function2 lambda handed to
        // rememberComposableLambda.
        return Unit.INSTANCE;
    }

    /**
     * Lays out a Column that holds, in order, the title text, a LazyColumn of options and a Row
     * with two buttons given the end arrangement. All six arguments pass through unchanged, to
     * OptionList or to the buttons.
     */
    private static final Unit DialogBody(List options, Function1 onOptionSelected,
                                         TextFieldValue customCommand, Function1 onCommandChange,
                                         Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        // Same skip test as DialogSurface: only (changed & 3) != 2 and bit 0 decide whether the
        // column is built or composer.K() runs.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    -512052110,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous>.<anonymous> (SftpSelectEditorDialog.kt:117)"
                );
            }
            Modifier.Companion modifier = Modifier.Companion;
            // smallPadding (15) feeds both the column modifier and the list's contentPadding, so
            // changing it moves both spacings.
            float smallPadding = 15;
            Modifier columnModifier = PaddingKt.r(
                modifier,
                0.0f,
                0.0f,
                0.0f,
                Dp.m(smallPadding),
                7,
                null
            );
            Arrangement arrangement = Arrangement.INSTANCE;
            // The column uses Arrangement.i() and Alignment.k() for its measure policy; the button
            // row below builds its own policy separately.
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocals = composer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.b();
            // composer.j() is checked before the column's node work; when it is null,
            // ComposablesKt.d() is called first.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnMeasurePolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The title string comes from R.string.sftp_editor_choose_title and uses the extended
            // theme's title style, not MaterialTheme's.
            String title = StringResources_androidKt.stringResource(R.string.sftp_editor_choose_title, composer, 6);
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = appTheme.getTypography(composer, 6).getTitle();
            int overflow = TextOverflow.Companion.b();
            // largePadding (25) is used for the title's modifier and again for the button row's
            // modifier, so the title and buttons share that spacing.
            float largePadding = 25;
            TextKt.j(
                title,
                PaddingKt.r(modifier, Dp.m(largePadding), Dp.m(largePadding), 0.0f, Dp.m((float) 5), 4, null),
                0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1,
                0, null, titleStyle, composer, 48, 24960, 110588
            );
            // The FocusRequester is built only when the cached object equals
            // Composer.Companion.a(); otherwise the stored instance is cast and reused. That
            // single requester is then handed to every row of the list and to the custom command
            // field.
            Object cachedFocusRequester = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cachedFocusRequester == composerCompanion.a()) {
                cachedFocusRequester = new FocusRequester();
                composer.t(cachedFocusRequester);
            }
            FocusRequester focusRequester = (FocusRequester) cachedFocusRequester;
            // The FocusManager comes from the LocalFocusManager composition local; only OptionRow
            // uses it, through selectOption, to clear focus when a preset is chosen.
            FocusManager focusManager = (FocusManager) composer.n(CompositionLocalsKt.getLocalFocusManager());
            PaddingValues contentPadding = PaddingKt.i(0.0f, Dp.m(smallPadding), 0.0f, Dp.m((float) 10), 5, null);
            // listModifier is derived from the column scope with the factor 1.0f, tying the list's
            // size to the space the column gives it.
            Modifier listModifier = ColumnScope.b(columnScope, modifier, 1.0f, false, 2, null);
            // Bitwise | makes every check run even after one is true. focusRequester is left out
            // because it is the same cached object on every pass. When listChanged is true, for
            // example after a new options list or a new command value, a fresh OptionList lambda
            // replaces the cached one.
            boolean listChanged = composer.E(options) | composer.E(focusManager) | composer.V(onOptionSelected)
                | composer.V(customCommand) | composer.V(onCommandChange);
            Object listContent = composer.C();
            if (listChanged || listContent == composerCompanion.a()) {
                Function1 content = scope -> OptionList(options, focusManager, onOptionSelected, focusRequester,
                    customCommand, onCommandChange, (LazyListScope) scope);
                composer.t(content);
                listContent = content;
            }
            // The LazyColumn receives the cached or rebuilt list lambda, so the items are
            // regenerated only when that lambda object changes.
            LazyDslKt.c(listModifier, null, contentPadding, false, null, null, null, false, null, (Function1) listContent, composer, 384, 506);
            // getEnd() places the two buttons against the row's trailing edge.
            Arrangement.Horizontal horizontalArrangement = arrangement.getEnd();
            Modifier rowModifier = PaddingKt.r(
                SizeKt.h(modifier, 0.0f, 1, null),
                0.0f,
                0.0f,
                Dp.m(largePadding),
                0.0f,
                11,
                null
            );
            MeasurePolicy rowMeasurePolicy = RowKt.b(horizontalArrangement, alignment.l(), composer, 6);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocals = composer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowMeasurePolicy, node.d());
            Updater.i(rowUpdater, rowLocals, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Cancel's colors take the extended theme's textSecondary color; Continue below passes
            // null for colors and keeps the defaults.
            ButtonColors dismissColors = ButtonDefaults.INSTANCE.m(0L, appTheme.getColors(composer, 6).getTextSecondary(), 0L, 0L, composer, ButtonDefaults.$stable << 12, 13);
            SftpSelectEditorDialogSingletons singletons = SftpSelectEditorDialogSingletons.INSTANCE;
            // Cancel calls onDismiss directly, so leaving the dialog never goes through the view
            // model.
            ButtonKt.g(onDismiss, null, false, null, dismissColors, null, null, null, null, singletons.getCancelButtonComposable(), composer, 805306368, 494);
            // In SftpSelectEditorDialog, onConfirm here is the lambda that calls
            // viewModel.onConfirmClick(); the caller's own onConfirm runs only when the view model
            // later emits on onConfirmedCommandWithFilePath.
            ButtonKt.g(onConfirm, null, false, null, null, null, null, null, null, singletons.getContinueButtonComposable(), composer, 805306368, 510);
            composer.v();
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
     * Passes one composable lambda per option to LazyListScope.g, choosing OptionRow for every
     * entry before the last and CustomCommandRow for the last by comparing the running index with
     * getLastIndex(options). With three options, indexes 0 and 1 give OptionRow and index 2 gives
     * CustomCommandRow. A one-element list yields only the custom row, and an empty list adds no
     * items.
     */
    private static final Unit OptionList(
        List options, FocusManager focusManager,
        Function1 onOptionSelected,
        FocusRequester focusRequester, TextFieldValue customCommand,
        Function1 onCommandChange,
        LazyListScope $this$LazyColumn) {
        boolean isCustomEntry;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // A manual index runs alongside the iterator because the custom-row choice depends on
        // position, not on anything stored in EditorOption.
        Iterator iterator = options.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index turns negative only after int overflow past Integer.MAX_VALUE entries;
            // throwIndexOverflow then throws instead of letting a wrapped index reach the
            // comparison.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            EditorOption option = (EditorOption) next;
            // The last entry carries the custom command input
            if (index < CollectionsKt.getLastIndex(options)) {
                isCustomEntry = false;
            } else {
                isCustomEntry = true;
            }
            if (!isCustomEntry) {
                // Preset rows receive focusManager so that picking one clears focus; the custom
                // row is not given it.
                LazyListScope.g($this$LazyColumn, null, null,
                    ComposableLambdaKt.composableLambdaInstance(1898778787, true,
                        (Function3) (itemScope, itemComposer, itemChanged) -> OptionRow(option, focusManager,
                            onOptionSelected, focusRequester, (LazyItemScope) itemScope, (Composer) itemComposer,
                            (Integer) itemChanged)), 3, null);
            } else {
                // Only the custom row receives customCommand and onCommandChange, so the text
                // field's value and edits are wired into this one item.
                LazyListScope.g($this$LazyColumn, null, null,
                    ComposableLambdaKt.composableLambdaInstance(-1414793748, true,
                        (Function3) (itemScope, itemComposer, itemChanged) -> CustomCommandRow(option,
                            onOptionSelected, focusRequester, customCommand, onCommandChange, (LazyItemScope) itemScope,
                            (Composer) itemComposer, (Integer) itemChanged)), 3, null);
            }
            // nextIndex is computed before the overflow check and assigned only after the item is
            // added, so the comparison above always sees the current position.
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one preset option as a full-width row: a radio button followed by the option's name,
     * with the whole row made selectable. Clicking runs selectOption, which clears focus before
     * reporting the name, so a custom command field that has focus loses it when a preset is
     * chosen.
     */
    private static final Unit OptionRow(EditorOption option,
                                        FocusManager focusManager,
                                        Function1 onOptionSelected,
                                        FocusRequester focusRequester, LazyItemScope $this$item,
                                        Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // 0x11 covers bits 0 and 4 of changed; the test is false only when bit 4 is set and bit 0
        // is clear, and then composer.K() runs in place of the row.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    1898778787,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpSelectEditorDialog.kt:140)"
                );
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier baseModifier = SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null);
            // option.isSelected() drives both the selectable modifier here and the radio button
            // below (read again as radioSelected), so the two always agree.
            boolean selected = option.isSelected();
            Role role = Role.j(Role.Companion.f());
            // The click lambda captures focusManager, onOptionSelected and option, and it is
            // rebuilt when any of those checks reports true or when nothing has been stored yet.
            boolean clickChanged = composer.E(focusManager) | composer.V(onOptionSelected) | composer.V(option);
            Object onClick = composer.C();
            if (clickChanged || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> selectOption(focusManager, onOptionSelected, option);
                composer.t(onClick);
            }
            // The selectable modifier comes first in the chain, followed by the shared
            // focusRequester and then PaddingKt.o with 25 and 10 dp.
            Modifier rowModifier = PaddingKt.o(FocusRequesterModifierKt.a(SelectableKt.selectable_oSLSa3U$default(baseModifier, selected, false, role, null, (Function0) onClick, 10, null), focusRequester), Dp.m((float) 25), Dp.m((float) 10));
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocals = composer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowMeasurePolicy, node.d());
            Updater.i(rowUpdater, rowLocals, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            boolean radioSelected = option.isSelected();
            RadioButtonDefaults radioDefaults = RadioButtonDefaults.INSTANCE;
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            // The radio colors take the extended theme's accent color as their second argument;
            // the remaining color slots get 0L.
            RadioButtonKt.c(
                radioSelected,
                null,
                null,
                false,
                radioDefaults.colors_ro_MJ88(0L, appTheme.getColors(composer, 6).getAccent(), 0L, 0L, composer, RadioButtonDefaults.$stable << 12, 13),
                null,
                composer,
                48,
                44
            );
            // The label shows option.getName(), the same string that selectOption sends back, so
            // what the user sees is what the callback receives.
            String name = option.getName();
            TextStyle textStyle = appTheme.getTypography(composer, 6).getBody();
            int overflow = TextOverflow.Companion.b();
            TextKt.j(
                name,
                PaddingKt.r(
                    modifier,
                    Dp.m((float) 15),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                textStyle,
                composer,
                48,
                24960,
                110588
            );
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
     * Clears focus with force set to false, then passes option.getName() to onOptionSelected.
     * Because only the name travels, the view model can tell options apart only by name; two
     * options with the same name would be reported identically.
     */
    private static final Unit selectOption(FocusManager focusManager,
                                           Function1 onOptionSelected,
                                           EditorOption option) {
        focusManager.clearFocus(false);
        onOptionSelected.invoke(option.getName());
        return Unit.INSTANCE;
    }

    /**
     * Draws the last option as a selectable Column: a row with a radio button and the name, a 20
     * dp spacer, then an InputField bound to customCommand. Tapping the column selects this option
     * without clearing focus, and giving the field focus also selects it through onFocusChange.
     * Text edits go to onCommandChange.
     */
    private static final Unit CustomCommandRow(EditorOption option,
        Function1 onOptionSelected,
        FocusRequester focusRequester, TextFieldValue customCommand,
        Function1 onCommandChange, LazyItemScope $this$item,
        Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Same mask test as OptionRow: only bit 4 set with bit 0 clear sends it to composer.K().
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    -1414793748,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpSelectEditorDialog.kt:174)"
                );
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier baseModifier = SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null);
            boolean selected = option.isSelected();
            Role role = Role.j(Role.Companion.f());
            // focusManager is not part of this key because onOptionTap never clears focus; only
            // onOptionSelected and option are captured.
            boolean clickChanged = composer.V(onOptionSelected) | composer.V(option);
            Object onClick = composer.C();
            if (clickChanged || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> onOptionTap(onOptionSelected, option);
                composer.t(onClick);
            }
            // Selection is attached to the outer Column rather than the inner row, so the name,
            // the spacer and the field all sit inside the selectable area.
            Modifier columnModifier = PaddingKt.o(SelectableKt.selectable_oSLSa3U$default(baseModifier, selected, false, role, null, (Function0) onClick, 10, null), Dp.m((float) 25), Dp.m((float) 10));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap columnLocals = composer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, columnMeasurePolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The inner row has no click handler of its own; taps on the radio or the name reach
            // the Column's selectable modifier.
            Modifier rowModifier = SizeKt.y(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null);
            Alignment.Vertical verticalAlignment = alignment.i();
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap rowLocals = composer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            Composer rowUpdater = Updater.c(composer);
            Updater.i(rowUpdater, rowMeasurePolicy, node.d());
            Updater.i(rowUpdater, rowLocals, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            boolean radioSelected = option.isSelected();
            RadioButtonDefaults radioDefaults = RadioButtonDefaults.INSTANCE;
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            RadioButtonKt.c(radioSelected, null, null, false, radioDefaults.colors_ro_MJ88(0L, appTheme.getColors(composer, 6).getAccent(), 0L, 0L, composer, RadioButtonDefaults.$stable << 12, 13), null, composer, 48, 44);
            String name = option.getName();
            TextStyle textStyle = appTheme.getTypography(composer, 6).getBody();
            int overflow = TextOverflow.Companion.b();
            TextKt.j(
                name,
                PaddingKt.r(
                    modifier,
                    Dp.m((float) 15),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                textStyle,
                composer,
                48,
                24960,
                110588
            );
            composer.v();
            // A 20 dp spacer separates the name row from the command field.
            SpacerKt.a(SizeKt.i(modifier, Dp.m((float) 20)), composer, 6);
            // The placeholder text comes from R.string.edit_in_terminal_command_placeholder.
            String placeholder = StringResources_androidKt.stringResource(R.string.edit_in_terminal_command_placeholder, composer, 6);
            // This is the same FocusRequester that each OptionRow also attaches to its row
            // modifier.
            Modifier fieldModifier = FocusRequesterModifierKt.a(SizeKt.h(modifier, 0.0f, 1, null), focusRequester);
            // The focus lambda captures the same two values as the click lambda and is rebuilt
            // under the same conditions.
            boolean focusChanged = composer.V(onOptionSelected) | composer.V(option);
            Object onFocus = composer.C();
            if (focusChanged || onFocus == Composer.Companion.a()) {
                onFocus = (Function1) state -> onFocusChange(onOptionSelected, option, (FocusState) state);
                composer.t(onFocus);
            }
            // onFocusChanged wraps the modifier that already holds the focus requester, so focus
            // changes of the field are the ones reported.
            Modifier focusAwareModifier = FocusChangedModifierKt.onFocusChanged(fieldModifier, (Function1) onFocus);
            // The value lambda depends only on onCommandChange, because it forwards each new
            // TextFieldValue and reads nothing else.
            boolean valueChanged = composer.V(onCommandChange);
            Object onValueChange = composer.C();
            if (valueChanged || onValueChange == Composer.Companion.a()) {
                onValueChange = (Function1) newValue -> onCommandChange(onCommandChange, (TextFieldValue) newValue);
                composer.t(onValueChange);
            }
            // The field receives customCommand as its value and sends each edit out through
            // onCommandChange. The shown text changes only when a new customCommand arrives from
            // the caller, which in SftpSelectEditorDialog means after the view model updates its
            // custom command flow.
            InputFieldKt.InputField(customCommand, (Function1) onValueChange, focusAwareModifier, false, false, null, null, placeholder, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, null, composer, 0, 0, 0, 16777080);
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
     * Reports the option's name and nothing else; unlike selectOption, focus is left where it is,
     * so a tap on the custom row does not pull focus away from its field.
     */
    private static final Unit onOptionTap(Function1 onOptionSelected, EditorOption option) {
        onOptionSelected.invoke(option.getName());
        return Unit.INSTANCE;
    }

    /**
     * Only a gain of focus reports the name; losing focus calls nothing. Every fresh gain of focus
     * reports the name again, even when the option is already selected.
     */
    private static final Unit onFocusChange(Function1 onOptionSelected, EditorOption option, FocusState focusState) {
        Intrinsics.checkNotNullParameter(focusState, "focusState");
        if (focusState.isFocused()) {
            onOptionSelected.invoke(option.getName());
        }
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null TextFieldValue before forwarding, then passes the value on unchanged.
     */
    private static final Unit onCommandChange(Function1 onCommandChange, TextFieldValue newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        onCommandChange.invoke(newValue);
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda registered at the end of ModalEditorSheet: calls it again with the same six
     * arguments and with the caller's original changed value, bit 0 OR-ed in, passed through
     * RecomposeScopeImplKt.a.
     */
    private static final Unit updateDialogContent(List options,
                                                  TextFieldValue customCommand,
        Function1 onOptionSelected,
        Function1 onCommandChange,
        Function0 onDismiss, Function0 onConfirm,
        int changed, Composer composer, int force) {
        ModalEditorSheet(
            options,
            customCommand,
            onOptionSelected,
            onCommandChange,
            onDismiss,
            onConfirm,
            composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry for callers that hold the options and command themselves: it goes straight to
     * ModalEditorSheet with no view model, so the caller must feed changes back through the
     * callbacks.
     */
    public static final void SftpSelectEditorDialogContent(List options,
                                                           TextFieldValue customCommand,
                                                           Function1 onOptionSelected,
                                                           Function1 onCommandChange,
                                                           Function0 onDismiss, Function0 onConfirm,
                                                           Composer composer, int changed) {
        ModalEditorSheet(options, customCommand, onOptionSelected, onCommandChange, onDismiss, onConfirm, composer, changed);
    }

    /**
     * Entry point tied to a view model. When bit 8 of defaults is set, the view model is looked up
     * from LocalViewModelStoreOwner and keyed by filePath; otherwise the passed one is used.
     * Options and command state are collected from the view model. Selections, edits and the
     * confirm click call into it, and the caller's onConfirm is driven by its
     * onConfirmedCommandWithFilePath flow.
     */
    public static final void SftpSelectEditorDialog(
        String filePath, Function0 onDismissRequest,
        Function1 onConfirm,
        SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel,
        Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer restartComposer = composer.g(870738918);
        // Each parameter owns a two-bit slot in changed: filePath 6, onDismissRequest 0x30,
        // onConfirm 0x180, view model 0xc00. When the caller left a slot at zero, dirty fills it
        // from this composer's check, for example 4 or 2 for filePath.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(filePath) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onConfirm) ? 256 : 128;
        }
        SftpSelectEditorDialogViewModel viewModel = sftpSelectEditorDialogViewModel;
        if ((changed & 0xc00) == 0) {
            // When the default view model is used (bit 8 of defaults), the slot is always 1024,
            // since no view model object exists yet to check.
            dirty |= (defaults & 8) == 0 && restartComposer.E(sftpSelectEditorDialogViewModel) ? 2048 : 1024;
        }
        // 0x493 selects bit 0 plus the lower bit of each of the four slots; the test is false only
        // when dirty equals 2, 16, 128 and 1024 in those slots with bit 0 clear, 1170 in total,
        // and then the whole body is replaced by restartComposer.K().
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.F();
            // When bit 0 of changed is set and restartComposer.N() is false, the default view
            // model is not looked up again; only the view-model bits 0x1c00 are cleared.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else if ((defaults & 8) != 0) {
                // No view model passed: obtain one keyed by the file path
                SftpSelectEditorDialogViewModel.ViewModelFactory viewModelFactory = new SftpSelectEditorDialogViewModel.ViewModelFactory(filePath);
                // Moves filePath's slot up three bits (0x6 to 0x70), and the call below moves it
                // three more (to 0x380), so filePath's state is forwarded into the slot the
                // viewModel call expects for its key.
                int keyChanged = dirty << 3 & 0x70;
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
                // With no ViewModelStoreOwner in the composition the dialog cannot get its view
                // model, so it throws IllegalStateException instead of going on.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Creation extras come from the owner when it implements
                // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is used.
                CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // filePath is the key, so the same owner and the same path return the same view
                // model across recompositions. A different path gets a separate instance, built by
                // a ViewModelFactory that holds that path.
                viewModel = (SftpSelectEditorDialogViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SftpSelectEditorDialogViewModel.class), viewModelStoreOwner, filePath, viewModelFactory, creationExtras, restartComposer, keyChanged << 3 & 0x380, 0);
                // Clears the view model's slot and the bit above it, since the view model just
                // obtained was never compared against a previous value.
                dirty &= ~0x1c00;
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(
                    870738918,
                    dirty,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialog (SftpSelectEditorDialog.kt:66)"
                );
            }
            // Both flows are collected with collectAsStateWithLifecycle, so new values reach the
            // dialog only while the lifecycle is active enough, and each read recomposes on
            // change.
            State optionsState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getOptions(), (LifecycleOwner) null, null, null, restartComposer, 0, 7);
            State customCommandState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getCustomCommand(), (LifecycleOwner) null, null, null, restartComposer, 0, 7);
            Flow onConfirmedCommandWithFilePath = viewModel.getOnConfirmedCommandWithFilePath();
            // Reads the onConfirm slot directly: 256 means it was reported as changed, and then
            // the collector is rebuilt around the new onConfirm.
            boolean onConfirmChanged = (dirty & 0x380) == 256;
            Object confirmCollector = restartComposer.C();
            if (onConfirmChanged || confirmCollector == Composer.Companion.a()) {
                confirmCollector = (Function1) it -> confirmWith(onConfirm, (String) it);
                restartComposer.t(confirmCollector);
            }
            // Each string emitted on onConfirmedCommandWithFilePath goes to confirmWith, which
            // calls the caller's onConfirm; the Continue button never calls that callback itself.
            ObserveAsEventsKt.ObserveAsEvents(onConfirmedCommandWithFilePath, null, null, (Function1) confirmCollector, restartComposer, 0, 6);
            // The options list and command value are read here, from the collected states, and
            // passed down as plain values.
            List options = collectOptions(optionsState);
            TextFieldValue customCommand = collectCustomCommand(customCommandState);
            // All three view-model lambdas are rebuilt only when the view model instance changes;
            // each captures the instance current at that time in currentViewModel.
            boolean selectChanged = restartComposer.E(viewModel);
            Object onOptionSelected = restartComposer.C();
            if (selectChanged || onOptionSelected == Composer.Companion.a()) {
                SftpSelectEditorDialogViewModel currentViewModel = viewModel;
                onOptionSelected = (Function1) it -> selectOptionInModel(currentViewModel, (String) it);
                restartComposer.t(onOptionSelected);
            }
            Function1 onOptionSelectedAction = (Function1) onOptionSelected;
            boolean commandChanged = restartComposer.E(viewModel);
            Object onCommandChange = restartComposer.C();
            if (commandChanged || onCommandChange == Composer.Companion.a()) {
                SftpSelectEditorDialogViewModel currentViewModel = viewModel;
                onCommandChange = (Function1) it -> updateCommandInModel(currentViewModel, (TextFieldValue) it);
                restartComposer.t(onCommandChange);
            }
            Function1 onCommandChangeAction = (Function1) onCommandChange;
            boolean confirmChanged = restartComposer.E(viewModel);
            Object onConfirmClick = restartComposer.C();
            if (confirmChanged || onConfirmClick == Composer.Companion.a()) {
                SftpSelectEditorDialogViewModel currentViewModel = viewModel;
                onConfirmClick = (Function0) () -> confirmInModel(currentViewModel);
                restartComposer.t(onConfirmClick);
            }
            // 0xe000 & (dirty << 9) moves bits 4 to 6, the onDismissRequest slot plus bit 6, to
            // bits 13 to 15, the slot ModalEditorSheet reads for onDismiss. Every other slot
            // reaches it as zero and is checked there again.
            ModalEditorSheet(options, customCommand, onOptionSelectedAction, onCommandChangeAction, onDismissRequest, (Function0) onConfirmClick, restartComposer, 0xe000 & dirty << 9);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // When a ScopeUpdateScope is returned, it receives a lambda that re-runs the dialog with
        // the same arguments, the view model resolved above and the caller's changed and defaults.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModelFinal = viewModel;
            scope.a((innerComposer, innerChanged) -> SftpSelectEditorDialogRecomposed(
                filePath, onDismissRequest, onConfirm,
                sftpSelectEditorDialogViewModelFinal, changed,
                defaults, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Unwraps the collected options state; the cast assumes the view model's options flow carries
     * a List.
     */
    private static final List collectOptions(State optionsState$delegate) {
        return (List) optionsState$delegate.getValue();
    }

    /**
     * Unwraps the collected custom-command state as the TextFieldValue the input field shows.
     */
    private static final TextFieldValue collectCustomCommand(State customCommandState$delegate) {
        return (TextFieldValue) customCommandState$delegate.getValue();
    }

    /**
     * Rejects a null string, then hands the emitted value to the caller's onConfirm as is.
     */
    private static final Unit confirmWith(Function1 onConfirm, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onConfirm.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Passes the option name picked in the list to viewModel.onOptionSelected; preset and custom
     * rows both arrive here.
     */
    private static final Unit selectOptionInModel(SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        sftpSelectEditorDialogViewModel.onOptionSelected(it);
        return Unit.INSTANCE;
    }

    /**
     * Every keystroke's TextFieldValue goes to updateCustomCommand, which the field depends on to
     * see its new text.
     */
    private static final Unit updateCommandInModel(SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel, TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        sftpSelectEditorDialogViewModel.updateCustomCommand(it);
        return Unit.INSTANCE;
    }

    /**
     * Called by Continue; anything the caller receives follows from what onConfirmClick emits on
     * the flow.
     */
    private static final Unit confirmInModel(SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel) {
        sftpSelectEditorDialogViewModel.onConfirmClick();
        return Unit.INSTANCE;
    }

    /**
     * Restart body for SftpSelectEditorDialog: calls it again with the stored arguments, bit 0
     * OR-ed into the original changed value and the original defaults.
     */
    private static final Unit SftpSelectEditorDialogRecomposed(
        String filePath, Function0 onDismissRequest,
        Function1 onConfirm,
        SftpSelectEditorDialogViewModel model, int changed,
        int defaults, Composer composer, int force) {
        SftpSelectEditorDialog(filePath, onDismissRequest, onConfirm, model, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows an AlertDialog whose content is DialogSurface. A dismissal request from the dialog
     * goes through dismissRequest to onDismiss. It tracks six parameter slots in dirty and
     * registers updateDialogContent as its restart lambda.
     */
    private static final void ModalEditorSheet(
        List options, TextFieldValue customCommand,
        Function1 onOptionSelected,
        Function1 onCommandChange,
        Function0 onDismiss, Function0 onConfirm,
        Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(-296500783);
        // Six two-bit slots, from options at 6 up to onConfirm at 0x30000; each empty slot is
        // filled from this composer's check, with the higher value meaning the check returned
        // true.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(options) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(customCommand) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onOptionSelected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onCommandChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.E(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.E(onConfirm) ? 131072 : 65536;
        }
        // 0x12493 selects bit 0 plus the lower bit of each of the six slots; only 74898 (0x12492),
        // every slot at its lower value with bit 0 clear, sends the method to restartComposer.K().
        if (restartComposer.p((0x12493 & dirty) != 74898, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                    -296500783,
                    dirty,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent (SftpSelectEditorDialog.kt:98)"
                );
            }
            // 16384 in the onDismiss slot means onDismiss was reported as changed, so the dismiss
            // wrapper is rebuilt around it.
            boolean dismissChanged = (0xe000 & dirty) == 16384;
            Object onDismissRequest = restartComposer.C();
            if (dismissChanged || onDismissRequest == Composer.Companion.a()) {
                onDismissRequest = (Function0) () -> dismissRequest(onDismiss);
                restartComposer.t(onDismissRequest);
            }
            // DialogProperties gets true for all three flags. The content lambda captures all six
            // arguments so DialogSurface sees the current options, command and callbacks.
            AlertDialogKt.l((Function0) onDismissRequest, null, new DialogProperties(true, true, true),
                ComposableLambdaKt.rememberComposableLambda(-369832745, true,
                    (Function2) (surfaceComposer, surfaceChanged) -> DialogSurface(options, onOptionSelected, customCommand,
                        onCommandChange, onDismiss, onConfirm, (Composer) surfaceComposer, (Integer) surfaceChanged),
                    restartComposer, 54), restartComposer, 3456, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda captures the original changed value, not dirty, so the slots are
        // checked again on each restart.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> updateDialogContent(options, customCommand, onOptionSelected, onCommandChange, onDismiss, onConfirm, changed, (Composer) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Wraps onDismiss as the dialog's dismiss request; the Cancel button calls the same onDismiss
     * directly.
     */
    private static final Unit dismissRequest(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}

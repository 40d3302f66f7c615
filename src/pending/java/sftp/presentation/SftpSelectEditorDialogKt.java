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

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.l6_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.platform.m1_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;

import kotlin.jvm.internal.Reflection;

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

import effects.FlowEffectsKt;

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

public abstract class SftpSelectEditorDialogKt {
    private static final Unit DialogSurface(List options, Function1 onOptionSelected,
        TextFieldValue customCommand, Function1 onCommandChange,
        Function0 onDismiss, Function0 onConfirm,
        r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(
                    -369832745,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous> (SftpSelectEditorDialog.kt:109)"
                );
            }
            // The surface size is bounded by the ranges 280 to 560 and 200 to 430. This keeps a
            // long option list from growing past the window.
            SurfaceKt.c(
                d_2.j(
                    d_2.v(
                        d_2.y(
                            d_2.C(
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
                MaterialTheme.INSTANCE.d(composer, MaterialTheme.b).e(),
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                v1.m_2.d(-512052110, true,
                    (Function2) (bodyComposer, bodyChanged) -> DialogBody(options, onOptionSelected, customCommand,
                        onCommandChange, onDismiss, onConfirm, (r_2) bodyComposer, (Integer) bodyChanged),
                    composer, 54),
                composer,
                12582918,
                124);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out a column with the title, the scrollable option list and a right-aligned row holding
     * the Dismiss and Confirm buttons.
     */
    private static final Unit DialogBody(List options, Function1 onOptionSelected,
                                         TextFieldValue customCommand, Function1 onCommandChange,
                                         Function0 onDismiss, Function0 onConfirm, r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(
                    -512052110,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous>.<anonymous> (SftpSelectEditorDialog.kt:117)"
                );
            }
            Modifier.Companion modifier = Modifier.Companion;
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
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 columnLocals = composer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(composer, columnModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i_4;
            Function0 columnFactory = node.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            r_2 columnUpdater = androidx.compose.runtime.t6_2.c(composer);
            androidx.compose.runtime.t6_2.i(columnUpdater, columnMeasurePolicy, node.d());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnLocals, node.f());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnKeyHash, node.c());
            androidx.compose.runtime.t6_2.g(columnUpdater, node.a());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnMaterialized, node.e());
            a0.i0_2 columnScope = a0.i0_2.a;
            String title = h3.h_2.b(R.string.sftp_editor_choose_title, composer, 6);
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = appTheme.getTypography(composer, 6).getDialogTitle();
            int overflow = TextOverflow.Companion.b();
            float largePadding = 25;
            TextKt.j(
                title,
                PaddingKt.r(modifier, Dp.m(largePadding), Dp.m(largePadding), 0.0f, Dp.m((float) 5), 4, null),
                0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1,
                0, null, titleStyle, composer, 48, 24960, 110588
            );
            // A single focus requester is created once and kept across passes. It is shared by
            // every regular row and the custom command field.
            Object cachedFocusRequester = composer.C();
            r_2.a_2 composerCompanion = r_2.a;
            if (cachedFocusRequester == composerCompanion.a()) {
                cachedFocusRequester = new i2.e0_2();
                composer.t(cachedFocusRequester);
            }
            i2.e0_2 focusRequester = (i2.e0_2) cachedFocusRequester;
            i2.q_2 focusManager = (i2.q_2) composer.n(m1_2.h());
            PaddingValues contentPadding = PaddingKt.i(0.0f, Dp.m(smallPadding), 0.0f, Dp.m((float) 10), 5, null);
            Modifier listModifier = ColumnScope.b(columnScope, modifier, 1.0f, false, 2, null);
            // The list body captures all of these values. It is rebuilt when any one of them
            // changes, so the rows never act on a stale callback or a stale command.
            boolean listChanged = composer.E(options) | composer.E(focusManager) | composer.V(onOptionSelected)
                | composer.V(customCommand) | composer.V(onCommandChange);
            Object listContent = composer.C();
            if (listChanged || listContent == composerCompanion.a()) {
                Function1 content = scope -> OptionList(options, focusManager, onOptionSelected, focusRequester,
                    customCommand, onCommandChange, (c0.p0_2) scope);
                composer.t(content);
                listContent = content;
            }
            c0.d_2.c(listModifier, null, contentPadding, false, null, null, null, false, null, (Function1) listContent, composer, 384, 506);
            Arrangement.Horizontal horizontalArrangement = arrangement.e();
            Modifier rowModifier = PaddingKt.r(
                d_2.h(modifier, 0.0f, 1, null),
                0.0f,
                0.0f,
                Dp.m(largePadding),
                0.0f,
                11,
                null
            );
            MeasurePolicy rowMeasurePolicy = RowKt.b(horizontalArrangement, alignment.l(), composer, 6);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 rowLocals = composer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            r_2 rowUpdater = androidx.compose.runtime.t6_2.c(composer);
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMeasurePolicy, node.d());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowLocals, node.f());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowKeyHash, node.c());
            androidx.compose.runtime.t6_2.g(rowUpdater, node.a());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            b1.v0_2 dismissColors = ButtonDefaults.INSTANCE.m(0L, appTheme.getColors(composer, 6).getSecondaryButtonText(), 0L, 0L, composer, ButtonDefaults.$stable << 12, 13);
            ComposableSingletons$SftpSelectEditorDialogKt singletons = ComposableSingletons$SftpSelectEditorDialogKt.INSTANCE;
            ButtonKt.g(onDismiss, null, false, null, dismissColors, null, null, null, null, singletons.getDismissButtonContent(), composer, 805306368, 494);
            ButtonKt.g(onConfirm, null, false, null, null, null, null, null, null, singletons.getConfirmButtonContent(), composer, 805306368, 510);
            // The first close ends the button row and the second ends the outer column. Their
            // order must match the two openings above.
            composer.v();
            composer.v();
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds one lazy item per option. Every entry except the last is a plain radio row. The last
     * entry always becomes the custom command row, so for options [a, b, c] only c gets the input
     * field. An empty list adds no items, and a single option is shown only as the custom row.
     */
    private static final Unit OptionList(
        List options, i2.q_2 focusManager,
        Function1 onOptionSelected,
        i2.e0_2 focusRequester, TextFieldValue customCommand,
        Function1 onCommandChange,
        c0.p0_2 $this$LazyColumn) {
        boolean isCustomEntry;
        aw.t_2.g($this$LazyColumn, "$this$LazyColumn");
        Iterator iterator = options.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The index can become negative only after int overflow, and that case is routed to an
            // error path.
            if (index < 0) {
                mv.v_2.y();
            }
            EditorOption option = (EditorOption) next;
            // The last entry carries the custom command input
            if (index < mv.v_2.q(options)) {
                isCustomEntry = false;
            } else {
                isCustomEntry = true;
            }
            if (!isCustomEntry) {
                c0.p0_2.g($this$LazyColumn, null, null,
                    v1.m_2.b(1898778787, true,
                        (zv.q_2) (itemScope, itemComposer, itemChanged) -> OptionRow(option, focusManager,
                            onOptionSelected, focusRequester, (LazyItemScope) itemScope, (r_2) itemComposer,
                            (Integer) itemChanged)), 3, null);
            } else {
                c0.p0_2.g($this$LazyColumn, null, null,
                    v1.m_2.b(-1414793748, true,
                        (zv.q_2) (itemScope, itemComposer, itemChanged) -> CustomCommandRow(option,
                            onOptionSelected, focusRequester, customCommand, onCommandChange, (LazyItemScope) itemScope,
                            (r_2) itemComposer, (Integer) itemChanged)), 3, null);
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    /**
     * One radio row for a plain option. The whole row is a single selectable target, so tapping
     * the text also selects the option.
     */
    private static final Unit OptionRow(EditorOption option,
                                        i2.q_2 focusManager,
                                        Function1 onOptionSelected,
                                        i2.e0_2 focusRequester, LazyItemScope $this$item,
                                        r_2 composer, int changed) {
        aw.t_2.g($this$item, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (t_2.k()) {
                t_2.p(
                    1898778787,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpSelectEditorDialog.kt:140)"
                );
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier baseModifier = d_2.y(d_2.h(modifier, 0.0f, 1, null), null, false, 3, null);
            boolean selected = option.isSelected();
            j3.j_2 role = j3.j_2.j(j3.j_2.b.f());
            boolean clickChanged = composer.E(focusManager) | composer.V(onOptionSelected) | composer.V(option);
            Object onClick = composer.C();
            if (clickChanged || onClick == r_2.a.a()) {
                // Selection goes through selectOption, so focus is cleared before the choice is
                // reported.
                onClick = (Function0) () -> selectOption(focusManager, onOptionSelected, option);
                composer.t(onClick);
            }
            // Attaching the shared focus requester here as well lets focus be moved away from the
            // command field when a plain row is chosen.
            Modifier rowModifier = PaddingKt.o(FocusRequesterModifierKt.a(g0.d_2.d(baseModifier, selected, false, role, null, (Function0) onClick, 10, null), focusRequester), Dp.m((float) 25), Dp.m((float) 10));
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 rowLocals = composer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i_4;
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            r_2 rowUpdater = androidx.compose.runtime.t6_2.c(composer);
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMeasurePolicy, node.d());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowLocals, node.f());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowKeyHash, node.c());
            androidx.compose.runtime.t6_2.g(rowUpdater, node.a());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            boolean radioSelected = option.isSelected();
            RadioButtonDefaults radioDefaults = RadioButtonDefaults.INSTANCE;
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            RadioButtonKt.c(
                radioSelected,
                null,
                null,
                false,
                radioDefaults.b(0L, appTheme.getColors(composer, 6).getSelectionControl(), 0L, 0L, composer, RadioButtonDefaults.b << 12, 13),
                null,
                composer,
                48,
                44
            );
            String name = option.getName();
            TextStyle textStyle = appTheme.getTypography(composer, 6).getListItem();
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
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clearing focus first takes the caret out of the custom command field before the new name is
     * reported. Without this, the field would keep focus, and its focus listener could select the
     * custom entry again.
     */
    private static final Unit selectOption(i2.q_2 focusManager,
                                           Function1 onOptionSelected,
                                           EditorOption option) {
        i2.q_2.x(focusManager, false, 1, null);
        onOptionSelected.invoke(option.getName());
        return Unit.INSTANCE;
    }

    /**
     * The custom entry is the radio row plus a text field under it. Selecting it by tap, or by
     * focusing the field, reports its name exactly as a plain row does.
     */
    private static final Unit CustomCommandRow(EditorOption option,
        Function1 onOptionSelected,
        i2.e0_2 focusRequester, TextFieldValue customCommand,
        Function1 onCommandChange, LazyItemScope $this$item,
        r_2 composer, int changed) {
        aw.t_2.g($this$item, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (t_2.k()) {
                t_2.p(
                    -1414793748,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpSelectEditorDialog.kt:174)"
                );
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier baseModifier = d_2.y(d_2.h(modifier, 0.0f, 1, null), null, false, 3, null);
            boolean selected = option.isSelected();
            j3.j_2 role = j3.j_2.j(j3.j_2.b.f());
            boolean clickChanged = composer.V(onOptionSelected) | composer.V(option);
            Object onClick = composer.C();
            if (clickChanged || onClick == r_2.a.a()) {
                onClick = (Function0) () -> onOptionTap(onOptionSelected, option);
                composer.t(onClick);
            }
            // Unlike plain rows, the shared focus requester is not put on this clickable area. It
            // goes on the text field below.
            Modifier columnModifier = PaddingKt.o(g0.d_2.d(baseModifier, selected, false, role, null, (Function0) onClick, 10, null), Dp.m((float) 25), Dp.m((float) 10));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 columnLocals = composer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(composer, columnModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i_4;
            Function0 columnFactory = node.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(columnFactory);
            } else {
                composer.s();
            }
            r_2 columnUpdater = androidx.compose.runtime.t6_2.c(composer);
            androidx.compose.runtime.t6_2.i(columnUpdater, columnMeasurePolicy, node.d());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnLocals, node.f());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnKeyHash, node.c());
            androidx.compose.runtime.t6_2.g(columnUpdater, node.a());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnMaterialized, node.e());
            a0.i0_2 columnScope = a0.i0_2.a;
            Modifier rowModifier = d_2.y(d_2.h(modifier, 0.0f, 1, null), null, false, 3, null);
            Alignment.Vertical verticalAlignment = alignment.i();
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 rowLocals = composer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(composer, rowModifier);
            Function0 rowFactory = node.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(rowFactory);
            } else {
                composer.s();
            }
            r_2 rowUpdater = androidx.compose.runtime.t6_2.c(composer);
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMeasurePolicy, node.d());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowLocals, node.f());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowKeyHash, node.c());
            androidx.compose.runtime.t6_2.g(rowUpdater, node.a());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            boolean radioSelected = option.isSelected();
            RadioButtonDefaults radioDefaults = RadioButtonDefaults.INSTANCE;
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            RadioButtonKt.c(radioSelected, null, null, false, radioDefaults.b(0L, appTheme.getColors(composer, 6).getSelectionControl(), 0L, 0L, composer, RadioButtonDefaults.b << 12, 13), null, composer, 48, 44);
            String name = option.getName();
            TextStyle textStyle = appTheme.getTypography(composer, 6).getListItem();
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
            // Ends the inner radio row. The spacer and field that follow belong to the outer
            // column, which closes later.
            composer.v();
            SpacerKt.a(d_2.i(modifier, Dp.m((float) 20)), composer, 6);
            String placeholder = h3.h_2.b(R.string.edit_in_terminal_command_placeholder, composer, 6);
            Modifier fieldModifier = FocusRequesterModifierKt.a(d_2.h(modifier, 0.0f, 1, null), focusRequester);
            boolean focusChanged = composer.V(onOptionSelected) | composer.V(option);
            Object onFocus = composer.C();
            if (focusChanged || onFocus == r_2.a.a()) {
                // Focusing the field also selects the custom option. Typing a command therefore
                // always pairs it with the custom choice.
                onFocus = (Function1) state -> onFocusChange(onOptionSelected, option, (FocusState) state);
                composer.t(onFocus);
            }
            Modifier focusAwareModifier = i2.j_2.a(fieldModifier, (Function1) onFocus);
            boolean valueChanged = composer.V(onCommandChange);
            Object onValueChange = composer.C();
            if (valueChanged || onValueChange == r_2.a.a()) {
                onValueChange = (Function1) newValue -> onCommandChange(onCommandChange, (TextFieldValue) newValue);
                composer.t(onValueChange);
            }
            InputFieldKt.InputField(customCommand, (Function1) onValueChange, focusAwareModifier, false, false, null, null, placeholder, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, null, composer, 0, 0, 0, 16777080);
            composer.v();
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onOptionTap(Function1 onOptionSelected, EditorOption option) {
        onOptionSelected.invoke(option.getName());
        return Unit.INSTANCE;
    }

    /**
     * Reports a selection only when the field gains focus. Losing focus leaves the current choice
     * unchanged.
     */
    private static final Unit onFocusChange(Function1 onOptionSelected, EditorOption option, FocusState focusState) {
        aw.t_2.g(focusState, "focusState");
        if (focusState.b()) {
            onOptionSelected.invoke(option.getName());
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the full text value through, not just its string, so caret and selection data reach
     * the model as well.
     */
    private static final Unit onCommandChange(Function1 onCommandChange, TextFieldValue newValue) {
        aw.t_2.g(newValue, "newValue");
        onCommandChange.invoke(newValue);
        return Unit.INSTANCE;
    }

    private static final Unit updateDialogContent(List options,
                                                  TextFieldValue customCommand,
        Function1 onOptionSelected,
        Function1 onCommandChange,
        Function0 onDismiss, Function0 onConfirm,
        int changed, r_2 composer, int force) {
        ModalEditorSheet(
            options,
            customCommand,
            onOptionSelected,
            onCommandChange,
            onDismiss,
            onConfirm,
            composer, g4_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry point for callers that hold the dialog state themselves. It only forwards to
     * ModalEditorSheet and passes the change flags through unchanged.
     */
    public static final void SftpSelectEditorDialogContent(List options,
                                                           TextFieldValue customCommand,
                                                           Function1 onOptionSelected,
                                                           Function1 onCommandChange,
                                                           Function0 onDismiss, Function0 onConfirm,
                                                           r_2 composer, int changed) {
        ModalEditorSheet(options, customCommand, onOptionSelected, onCommandChange, onDismiss, onConfirm, composer, changed);
    }

    /**
     * Shows the editor picker for one file. When no view model is supplied, it gets one for
     * filePath. It re-emits every confirmed command string through onConfirm.
     */
    public static final void SftpSelectEditorDialog(
        String filePath, Function0 onDismissRequest,
        Function1 onConfirm,
        SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel,
        r_2 composer, int changed, int defaults) {
        int dirty = changed;
        aw.t_2.g(filePath, "filePath");
        aw.t_2.g(onDismissRequest, "onDismissRequest");
        aw.t_2.g(onConfirm, "onConfirm");
        r_2 restartComposer = composer.g(870738918);
        // Each parameter owns its own group of bits in the flag word: filePath 0x6,
        // onDismissRequest 0x30, onConfirm 0x180 and the view model 0xc00. A group is computed
        // here only when the caller left it at zero.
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
            // When bit 8 of defaults is set, no view model was passed. The flag is then forced to
            // the "different" value and never compared.
            dirty |= (defaults & 8) == 0 && restartComposer.E(sftpSelectEditorDialogViewModel) ? 2048 : 1024;
        }
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.F();
            // A restart that skips defaults must still clear the view model flags. Otherwise a
            // view model obtained earlier would be treated as caller-supplied.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else if ((defaults & 8) != 0) {
                // No view model passed: obtain one keyed by the file path
                SftpSelectEditorDialogViewModel.ViewModelFactory viewModelFactory = new SftpSelectEditorDialogViewModel.ViewModelFactory(filePath);
                // Moves the filePath flag bits (0x6) into the slot that the view model lookup
                // expects for its key argument.
                int keyChanged = dirty << 3 & 0x70;
                n1_2 viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.c(restartComposer, 6);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                v5.a_2 creationExtras = viewModelStoreOwner instanceof o_2 ? ((o_2) viewModelStoreOwner).getDefaultViewModelCreationExtras() : v5.a_2.b_2.c;
                // Using filePath as the key gives each file its own view model instance. Two
                // dialogs for different files then never share selection or command state.
                viewModel = (SftpSelectEditorDialogViewModel) w5.d_2.b(Reflection.getOrCreateKotlinClass(SftpSelectEditorDialogViewModel.class), viewModelStoreOwner, filePath, viewModelFactory, creationExtras, restartComposer, keyChanged << 3 & 0x380, 0);
                // The resolved view model is local to this pass, so its caller flag is cleared
                // before it is used below.
                dirty &= ~0x1c00;
            }
            restartComposer.w();
            if (t_2.k()) {
                t_2.p(
                    870738918,
                    dirty,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialog (SftpSelectEditorDialog.kt:66)"
                );
            }
            l6_2 optionsState = s5.b_2.b(viewModel.getOptions(), null, null, null, restartComposer, 0, 7);
            l6_2 customCommandState = s5.b_2.b(viewModel.getCustomCommand(), null, null, null, restartComposer, 0, 7);
            Flow onConfirmedCommandWithFilePath = viewModel.getOnConfirmedCommandWithFilePath();
            // The flag group 0x380 equal to 256 means onConfirm differs from the last pass. Only
            // then is the collector rebuilt, so the flow keeps a stable callback while onConfirm
            // stays the same.
            boolean onConfirmChanged = (dirty & 0x380) == 256;
            Object confirmCollector = restartComposer.C();
            if (onConfirmChanged || confirmCollector == r_2.a.a()) {
                confirmCollector = (Function1) it -> confirmWith(onConfirm, (String) it);
                restartComposer.t(confirmCollector);
            }
            // Confirmed command strings come from the view model's flow. Only this collector
            // passes them to onConfirm, so the Confirm button itself never calls onConfirm
            // directly.
            FlowEffectsKt.CollectFlowEffect(onConfirmedCommandWithFilePath, null, null, (Function1) confirmCollector, restartComposer, 0, 6);
            List options = collectOptions(optionsState);
            TextFieldValue customCommand = collectCustomCommand(customCommandState);
            // All three model callbacks are rebuilt only when the view model instance changes.
            // Each one captures that instance in a local variable so the lambda keeps the value
            // current for this pass.
            boolean selectChanged = restartComposer.E(viewModel);
            Object onOptionSelected = restartComposer.C();
            if (selectChanged || onOptionSelected == r_2.a.a()) {
                SftpSelectEditorDialogViewModel currentViewModel = viewModel;
                onOptionSelected = (Function1) it -> selectOptionInModel(currentViewModel, (String) it);
                restartComposer.t(onOptionSelected);
            }
            Function1 onOptionSelectedAction = (Function1) onOptionSelected;
            boolean commandChanged = restartComposer.E(viewModel);
            Object onCommandChange = restartComposer.C();
            if (commandChanged || onCommandChange == r_2.a.a()) {
                SftpSelectEditorDialogViewModel currentViewModel = viewModel;
                onCommandChange = (Function1) it -> updateCommandInModel(currentViewModel, (TextFieldValue) it);
                restartComposer.t(onCommandChange);
            }
            Function1 onCommandChangeAction = (Function1) onCommandChange;
            boolean confirmChanged = restartComposer.E(viewModel);
            Object onConfirmClick = restartComposer.C();
            if (confirmChanged || onConfirmClick == r_2.a.a()) {
                SftpSelectEditorDialogViewModel currentViewModel = viewModel;
                onConfirmClick = (Function0) () -> confirmInModel(currentViewModel);
                restartComposer.t(onConfirmClick);
            }
            // Shifting by 9 moves the onDismissRequest flags (0x30 << 9 = 0x6000) into the
            // onDismiss slot of ModalEditorSheet. The mask 0xe000 drops every other bit. The other
            // arguments are passed with no flags, so the sheet compares them itself.
            ModalEditorSheet(options, customCommand, onOptionSelectedAction, onCommandChangeAction, onDismissRequest, (Function0) onConfirmClick, restartComposer, 0xe000 & dirty << 9);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartComposer.K();
        }
        // Registers how to rerun this function with the same arguments when only this scope has to
        // be redrawn.
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModelFinal = viewModel;
            scope.a((innerComposer, innerChanged) -> SftpSelectEditorDialogRecomposed(
                filePath, onDismissRequest, onConfirm,
                sftpSelectEditorDialogViewModelFinal, changed,
                defaults, (r_2) innerComposer, (Integer) innerChanged));
        }
    }

    private static final List collectOptions(l6_2 optionsState$delegate) {
        return (List) optionsState$delegate.getValue();
    }

    private static final TextFieldValue collectCustomCommand(l6_2 customCommandState$delegate) {
        return (TextFieldValue) customCommandState$delegate.getValue();
    }

    private static final Unit confirmWith(Function1 onConfirm, String it) {
        aw.t_2.g(it, "it");
        onConfirm.invoke(it);
        return Unit.INSTANCE;
    }

    private static final Unit selectOptionInModel(SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel, String it) {
        aw.t_2.g(it, "it");
        sftpSelectEditorDialogViewModel.onOptionSelected(it);
        return Unit.INSTANCE;
    }

    private static final Unit updateCommandInModel(SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel, TextFieldValue it) {
        aw.t_2.g(it, "it");
        sftpSelectEditorDialogViewModel.updateCustomCommand(it);
        return Unit.INSTANCE;
    }

    private static final Unit confirmInModel(SftpSelectEditorDialogViewModel sftpSelectEditorDialogViewModel) {
        sftpSelectEditorDialogViewModel.onConfirmClick();
        return Unit.INSTANCE;
    }

    private static final Unit SftpSelectEditorDialogRecomposed(
        String filePath, Function0 onDismissRequest,
        Function1 onConfirm,
        SftpSelectEditorDialogViewModel model, int changed,
        int defaults, r_2 composer, int force) {
        SftpSelectEditorDialog(filePath, onDismissRequest, onConfirm, model, composer, g4_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the dialog surface in a dismissable window. It holds the six-argument flag layout:
     * options 0x6, customCommand 0x30, onOptionSelected 0x180, onCommandChange 0xc00, onDismiss
     * 0x6000, onConfirm 0x30000.
     */
    private static final void ModalEditorSheet(
        List options, TextFieldValue customCommand,
        Function1 onOptionSelected,
        Function1 onCommandChange,
        Function0 onDismiss, Function0 onConfirm,
        r_2 composer, int changed) {
        int dirty = changed;
        r_2 restartComposer = composer.g(-296500783);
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
        // Work is skipped only when every one of the six flag groups reports "unchanged".
        if (restartComposer.p((0x12493 & dirty) != 74898, dirty & 1)) {
            if (t_2.k()) {
                t_2.p(
                    -296500783,
                    dirty,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpSelectEditorDialogContent (SftpSelectEditorDialog.kt:98)"
                );
            }
            // The dismiss wrapper is rebuilt only when the onDismiss group (0xe000) reads 16384,
            // meaning a different value.
            boolean dismissChanged = (0xe000 & dirty) == 16384;
            Object onDismissRequest = restartComposer.C();
            if (dismissChanged || onDismissRequest == r_2.a.a()) {
                onDismissRequest = (Function0) () -> dismissRequest(onDismiss);
                restartComposer.t(onDismissRequest);
            }
            AlertDialogKt.l((Function0) onDismissRequest, null, new androidx.compose.ui.window.m_2(true, true, true),
                v1.m_2.d(-369832745, true,
                    (Function2) (surfaceComposer, surfaceChanged) -> DialogSurface(options, onOptionSelected, customCommand,
                        onCommandChange, onDismiss, onConfirm, (r_2) surfaceComposer, (Integer) surfaceChanged),
                    restartComposer, 54), restartComposer, 3456, 2);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartComposer.K();
        }
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            // Restarts pass the original changed flags, not the recomputed dirty word.
            scope.a((innerComposer, innerChanged) -> updateDialogContent(options, customCommand, onOptionSelected, onCommandChange, onDismiss, onConfirm, changed, (r_2) innerComposer, (Integer) innerChanged));
        }
    }

    private static final Unit dismissRequest(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}

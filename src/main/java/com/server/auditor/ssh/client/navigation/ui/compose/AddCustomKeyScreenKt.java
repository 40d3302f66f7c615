/*
 * Builds a Compose screen for defining a custom terminal key from a name field, a command field
 * and a tappable grid of predefined keys. AddCustomKeyScreen remembers three pieces of state: the
 * name text, the command text, and whether the user has typed in the name field. It passes them
 * into the top-bar lambda (back button and save action) and the body lambda (fields and grid). A
 * grid tap flows from keyLibraryFlowRow through KeyLibraryGrid's callback into insertKey, which
 * splices the key's escaped value into the command at the cursor and, until the name is
 * hand-edited, appends the key label to the name. Saving is enabled only when both fields are
 * non-blank, and it hands the trimmed name and the unescaped command to onSave.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.AppTextField;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import icons.VectorIcons;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import keyboard.KeyboardShortcuts;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.style.TextAlign;

import terminal.appearance.TerminalKeyboardShortcutsKt;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.vector.VectorPainterKt;

/**
 * Holds only static members: the composables, their lambda bodies, the state accessors and the
 * fixed key list. Being abstract, it cannot be instantiated.
 */
public abstract class AddCustomKeyScreenKt {

    /**
     * Entry composable. The changed argument carries the caller's change bits, two per parameter
     * plus a low force bit. In defaults, bit value 4 means the modifier was omitted and
     * Modifier.Companion should be used.
     */
    public static final void AddCustomKeyScreen(Function0 onNavigateBack, Function2 onSave, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onSave, "onSave");
        Composer restartComposer = composer.startRestartGroup(-56634406);
        // When the caller left a parameter's bits at zero, the composer compares the instance
        // itself. It records 4, 32 or 256 for "changed" and 2, 16 or 128 for "same" for
        // onNavigateBack, onSave and modifier respectively.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onNavigateBack) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onSave) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked as both bits set, so it never counts as changed or as
            // a reason to skip on its own.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        boolean z = false;
        // The mask 0x93 keeps the force bit and each parameter's "same" bit; 146 is 2+16+128. For
        // example, if onNavigateBack changed, its bits are 4, the 2 bit is missing, the value
        // differs from 146, and the body runs. Only when all three are "same" and not forced can
        // the body be skipped.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is resolved only when the body runs; on a skip, currentModifier
                // keeps the value that was passed in.
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-56634406, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.AddCustomKeyScreen (AddCustomKeyScreen.kt:147)");
            }
            // Remembered slots are read in call order, so these three remember blocks must keep
            // their order. Reordering them would hand one state object to another variable on the
            // next recomposition.
            Object rememberedName = restartComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Composer.Empty is returned only on first composition, so each state object is
            // created once and then reused for the life of this screen.
            if (rememberedName == companion.getEmpty()) {
                rememberedName = SnapshotStateKt.mutableStateOf$default(new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null), null, 2, null);
                restartComposer.updateRememberedValue(rememberedName);
            }
            MutableState nameState = (MutableState) rememberedName;
            Object rememberedCommand = restartComposer.rememberedValue();
            if (rememberedCommand == companion.getEmpty()) {
                rememberedCommand = SnapshotStateKt.mutableStateOf$default(new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null), null, 2, null);
                restartComposer.updateRememberedValue(rememberedCommand);
            }
            MutableState commandState = (MutableState) rememberedCommand;
            Object rememberedNameEdited = restartComposer.rememberedValue();
            if (rememberedNameEdited == companion.getEmpty()) {
                // The name starts as not hand-edited, which lets key taps fill the name
                // automatically until the user types into it.
                rememberedNameEdited = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(rememberedNameEdited);
            }
            MutableState nameEditedState = (MutableState) rememberedNameEdited;
            // Recomputed on every composition from the current texts, and whitespace-only counts
            // as blank. For example, a name of "  " with command "~" gives false, so the save
            // button is disabled.
            boolean canSave = !StringsKt.isBlank(getName(nameState).getText()) && !StringsKt.isBlank(getCommand(commandState).getText()) ? true : z;
            long containerColor = Color.Companion.getTransparent_0d7_KjU();
            // Scaffold receives the modifier first. The expression dirty >> 6 & 0xe moves the
            // modifier's bits (values 128 or 256) down to that first slot: 256 >> 6 = 4 means
            // "changed". The topBar and content lambdas capture the same state objects, so edits
            // in the body are visible to the save action.
            ScaffoldKt.Scaffold_TvnljyQ(currentModifier,
                    ComposableLambdaKt.rememberComposableLambda(-1727396962, true,
                    (Function2) (innerComposer, innerChanged) -> topBar(onNavigateBack, canSave, onSave, commandState, nameState,
                    (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), null, null, null, 0, containerColor, 0L,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(1567695017, true,
                    (Function3) (paddingValues, innerComposer, innerChanged) -> screenContent(nameState, nameEditedState, commandState,
                    (PaddingValues) paddingValues, (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer,
                    dirty >> 6 & 0xe | 0x30180030, 444);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means this group read state. The registered lambda lets Compose rerun
        // AddCustomKeyScreen alone, with the same arguments and the force bit set.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            scope.updateScope((innerComposer, innerChanged) -> addCustomKeyScreenRecompose(onNavigateBack, onSave, finalModifier, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Top bar content: a centred title from AddCustomKeyScreenSingletons, the back button as the
     * navigation icon, and the save action in the actions row.
     */
    private static final Unit topBar(Function0 onNavigateBack, boolean canSave, Function2 onSave, MutableState commandState, MutableState nameState,
            Composer composer, int changed) {
        // Skips when the caller reports this lambda unchanged (bits equal 2) and recomposition is
        // not forced.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1727396962, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.AddCustomKeyScreen.<anonymous> (AddCustomKeyScreen.kt:155)");
            }
            // Only the container colour is passed, and it is transparent so the bar shows the
            // scaffold's transparent background. The trailing 62 marks the other five colour
            // arguments as defaulted, so they come from TopAppBarDefaults.
            TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18 | 6, 62);
            AppBarKt.CenterAlignedTopAppBar_GHTll3U(AddCustomKeyScreenSingletons.INSTANCE.getTitle(), null,
                    ComposableLambdaKt.rememberComposableLambda(1165150277, true,
                    (Function2) (innerComposer, innerChanged) -> navigationIcon(onNavigateBack, (Composer) innerComposer,
                    (Integer) innerChanged), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1881502638, true,
                    (Function3) (topAppBarScope, innerComposer, innerChanged) -> saveAction(canSave, onSave, commandState, nameState,
                    (RowScope) topAppBarScope, (Composer) innerComposer, (Integer) innerChanged), composer, 54), 0.0F, null, colors, null,
                    composer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The IconButton calls onNavigateBack directly; its icon content comes from
     * AddCustomKeyScreenSingletons.
     */
    private static final Unit navigationIcon(Function0 onNavigateBack, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1165150277, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.AddCustomKeyScreen.<anonymous>.<anonymous> (AddCustomKeyScreen.kt:157)");
            }
            IconButtonKt.IconButton(onNavigateBack, null, false, null, null, null, AddCustomKeyScreenSingletons.INSTANCE.getBackIcon(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action slot of the top bar. It renders one IconButton whose enabled state and tint follow
     * canSave.
     */
    private static final Unit saveAction(boolean canSave, Function2 onSave, MutableState commandState, MutableState nameState,
            RowScope topAppBarScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(topAppBarScope, "$this$CenterAlignedTopAppBar");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1881502638, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.AddCustomKeyScreen.<anonymous>.<anonymous> (AddCustomKeyScreen.kt:172)");
            }
            // The click lambda is rebuilt when canSave or onSave changes. The state objects are
            // not keys because they are the same remembered instances throughout, and onSaveClick
            // reads their values only at click time, so it always sees the latest text.
            boolean invalid = composer.changed(canSave) | composer.changed(onSave);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onSaveClick(canSave, onSave, commandState, nameState);
                composer.updateRememberedValue(onClick);
            }
            // The button is disabled when canSave is false, and onSaveClick checks canSave again.
            // A stale lambda therefore cannot save blank fields.
            IconButtonKt.IconButton((Function0) onClick, null, canSave, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(976404560, true,
                    (Function2) (innerComposer, innerChanged) -> saveIcon(canSave, (Composer) innerComposer,
                    (Integer) innerChanged), composer, 54), composer, 1572864, 58);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes effect only when saving is allowed. The name is trimmed, so "  My key " becomes "My
     * key", while the command is not trimmed.
     */
    private static final Unit onSaveClick(boolean canSave, Function2 onSave, MutableState commandState, MutableState nameState) {
        if (canSave) {
            // The command field holds escape text, typed or inserted from keyLibrary. It passes
            // through KeyboardShortcuts.unescapeString before being handed to onSave together with
            // the name.
            String command = KeyboardShortcuts.unescapeString(getCommand(commandState).getText());
            onSave.invoke(StringsKt.trim(getName(nameState).getText()).toString(), command);
        }
        return Unit.INSTANCE;
    }

    /**
     * Save icon, tinted with the theme accent when saving is allowed and with the secondary text
     * colour otherwise.
     */
    private static final Unit saveIcon(boolean canSave, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(976404560, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.AddCustomKeyScreen.<anonymous>.<anonymous>.<anonymous> (AddCustomKeyScreen.kt:181)");
            }
            Painter painter = VectorPainterKt.rememberVectorPainter(VectorIcons.INSTANCE.getSave(), composer, 0);
            long tint;
            if (canSave) {
                // Each branch gets its own replace group with a distinct key, so switching between
                // enabled and disabled does not mix up the slots the two colour lookups use.
                composer.startReplaceGroup(-1745049206);
                tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1744940024);
                tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary();
                composer.endReplaceGroup();
            }
            IconKt.Icon(painter, null, null, tint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the scaffold: a vertically scrolling column with the subtitle, a 25 dp spacer, the
     * name field, the command field and the key grid, in that order.
     */
    private static final Unit screenContent(MutableState nameState, MutableState nameEditedState, MutableState commandState,
            PaddingValues paddingValues, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // Same change-bit scheme as the entry composable: 4 if paddingValues differs from the
        // previous call, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The body is skipped only when the padding is reported unchanged and recomposition is not
        // forced.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1567695017, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.AddCustomKeyScreen.<anonymous> (AddCustomKeyScreen.kt:200)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Modifier order matters. The column first fills the space, then applies the
            // scaffold's padding, then pads for the on-screen keyboard, and only then scrolls.
            // Content therefore scrolls within the area left free by the bar and the keyboard.
            Modifier columnModifier = ScrollKt.verticalScroll$default(WindowInsetsPaddingKt.windowInsetsPadding(PaddingKt.padding(SizeKt.fillMaxSize$default(companion, 0.0F, 1, null),
                    paddingValues), WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 6)), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
            // Children are stacked from the top and aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // A layout node needs an applier. On first composition a new node is created;
            // afterwards the existing node is reused and only changed properties are written.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Writes the measure policy, composition locals, key hash and modifier onto the node.
            // setImpl writes a value only when it differs from the one stored last time.
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String subtitle = StringResources_androidKt.stringResource(R.string.custom_key_subtitle, composer, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle subtitleStyle = theme.getTypography(composer, 6).getBody1();
            long subtitleColor = theme.getColors(composer, 6).getTextSecondary();
            int textAlign = TextAlign.Companion.getCenter_e0LSkKk();
            Modifier fullWidth = SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
            // The 16 dp horizontal inset is shared by the subtitle and both fields. The 10 dp
            // vertical value pads the subtitle and separates the command field from the name
            // field.
            float horizontalPadding = 16;
            float horizontalPaddingDp = Dp.constructorImpl(horizontalPadding);
            float verticalPadding = 10;
            // The subtitle spans the full width with centred text in the secondary text colour and
            // the theme's body1 style.
            TextKt.Text(subtitle, PaddingKt.padding_VpY3zN4(fullWidth, horizontalPaddingDp, Dp.constructorImpl(verticalPadding)), subtitleColor, null, 0L, null, null, null, 0L, null, TextAlign.box_impl(textAlign), 0L, 0,
                    false, 0, 0, null, subtitleStyle, composer, 48, 0, 130040);
            SpacerKt.Spacer(SizeKt.height(companion, Dp.constructorImpl(25)), composer, 6);
            TextFieldValue name = getName(nameState);
            String nameLabel = StringResources_androidKt.stringResource(R.string.custom_key_display_name_label, composer, 6);
            String namePlaceholder = StringResources_androidKt.stringResource(R.string.custom_key_display_name_placeholder, composer, 6);
            Modifier nameModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), Dp.constructorImpl(horizontalPadding), 0.0F, 2, null);
            // Remembered without keys, because the lambda touches only the two state objects,
            // which never change identity while this screen lives.
            Object nameListener = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (nameListener == composerCompanion.getEmpty()) {
                // Any edit, even clearing the field, sets the edited flag permanently. After that,
                // key taps no longer add labels to the name.
                nameListener = (Function1) value -> onNameChange(nameState, nameEditedState, (TextFieldValue) value);
                composer.updateRememberedValue(nameListener);
            }
            AppTextField.renderAppTextField(name, (Function1) nameListener, nameModifier, false, false, null, nameLabel, namePlaceholder, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, null, null, composer, 432, 12582912, 0, 16645944);
            TextFieldValue command = getCommand(commandState);
            String commandLabel = StringResources_androidKt.stringResource(R.string.custom_key_command_label, composer, 6);
            String commandPlaceholder = StringResources_androidKt.stringResource(R.string.custom_key_command_placeholder, composer, 6);
            // The command field gets the same 16 dp horizontal inset plus a top padding of 10 dp.
            // Mask 13 (1+4+8) defaults start, end and bottom, leaving only top set from the
            // arguments.
            Modifier commandModifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), Dp.constructorImpl(horizontalPadding), 0.0F, 2,
                    null), 0.0F, Dp.constructorImpl(verticalPadding), 0.0F, 0.0F, 13, null);
            Object commandListener = composer.rememberedValue();
            if (commandListener == composerCompanion.getEmpty()) {
                // Command edits replace the command value only; they do not touch the name or the
                // edited flag.
                commandListener = (Function1) value -> onCommandChange(commandState, (TextFieldValue) value);
                composer.updateRememberedValue(commandListener);
            }
            AppTextField.renderAppTextField(command, (Function1) commandListener, commandModifier, false, false, null, commandLabel, commandPlaceholder, null, null, null, null, null, false, null, null,
                    null, false, 3, 0, null, null, null, null, composer, 432, 113246208, 0, 16383800);
            // The key callback is also remembered once. It receives the label and the raw value,
            // and writes both the command and possibly the name.
            Object keyListener = composer.rememberedValue();
            if (keyListener == composerCompanion.getEmpty()) {
                keyListener = (Function2) (label, rawValue) -> insertKey(commandState, nameEditedState, nameState, (String) label, (String) rawValue);
                composer.updateRememberedValue(keyListener);
            }
            Function2 onKeyClick = (Function2) keyListener;
            float gridPadding = 15;
            // The grid sits inside a 15 dp inset on all four sides, below the command field.
            KeyLibraryGrid(onKeyClick, PaddingKt.padding_VpY3zN4(companion, Dp.constructorImpl(gridPadding), Dp.constructorImpl(gridPadding)), composer, 54, 0);
            // Closes the column node opened above. Every start of a reusable node must be matched
            // here, or the following siblings would be attached inside the column.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the new text and selection, then marks the name as edited by hand.
     */
    private static final Unit onNameChange(MutableState nameState, MutableState nameEditedState, TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        setName(nameState, it);
        setNameEdited(nameEditedState, true);
        return Unit.INSTANCE;
    }

    private static final Unit onCommandChange(MutableState commandState, TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        setCommand(commandState, it);
        return Unit.INSTANCE;
    }

    // Inserts the key's raw value at the cursor; while the name was not edited by hand, the key's label is appended to it.
    private static final Unit insertKey(MutableState commandState, MutableState nameEditedState, MutableState nameState, String displayLabel, String rawValue) {
        // The order of arguments matches the callback's (label, raw value) order, as used by
        // onKeyLibraryItemClick.
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        // Only the selection start is used, so selected text is kept rather than replaced. For
        // example, with "abc" and selection 1..3, inserting "~" gives "a~bc" with the cursor at 2.
        int cursor = TextRange.getStart_impl(getCommand(commandState).getSelection_d9O1mEE());
        String text = getCommand(commandState).getText();
        String before = text.substring(0, cursor);
        Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
        String after = text.substring(cursor);
        Intrinsics.checkNotNullExpressionValue(after, "substring(...)");
        // Worked case: text "ab" with the cursor at 1 and raw value "~" gives before "a", after
        // "b", new text "a~b" and a new cursor of 1+1=2.
        String newText = before + rawValue + after;
        int newCursor = cursor + rawValue.length();
        // The new value places a collapsed cursor right after the inserted text, so consecutive
        // taps append in order.
        setCommand(commandState, new TextFieldValue(newText, TextRangeKt.TextRange(newCursor), null, 4, null));
        if (!isNameEdited(nameEditedState)) {
            String currentName = getName(nameState).getText();
            // The label is appended with a comma separator. Starting from an empty name, tapping
            // "^C" and then "Up" yields "^C" and then "^C, Up", with the cursor at the end.
            String newName = currentName.length() != 0 ? currentName + ", " + displayLabel : displayLabel;
            setName(nameState, new TextFieldValue(newName, TextRangeKt.TextRange(newName.length()), null, 4, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. Adding 1 sets the force bit, so the rerun executes the body instead of
     * skipping.
     */
    private static final Unit addCustomKeyScreenRecompose(Function0 onNavigateBack, Function2 onSave, Modifier modifier, int changed, int defaults,
            Composer composer, int forceChanged) {
        AddCustomKeyScreen(onNavigateBack, onSave, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Typed accessors over the shared states. The name and command states hold TextFieldValue
     * instances, and the edited state holds a Boolean.
     */
    private static final TextFieldValue getName(MutableState mutableState) {
        return (TextFieldValue) mutableState.getValue();
    }

    private static final void setName(MutableState mutableState, TextFieldValue textFieldValue) {
        mutableState.setValue(textFieldValue);
    }

    private static final TextFieldValue getCommand(MutableState mutableState) {
        return (TextFieldValue) mutableState.getValue();
    }

    private static final void setCommand(MutableState mutableState, TextFieldValue textFieldValue) {
        mutableState.setValue(textFieldValue);
    }

    private static final boolean isNameEdited(MutableState mutableState) {
        // Unboxing is sound here because this state is created with Boolean.FALSE and only ever
        // set through setNameEdited with a primitive boolean.
        return (Boolean) mutableState.getValue();
    }

    private static final void setNameEdited(MutableState mutableState, boolean edited) {
        mutableState.setValue(edited);
    }

    /**
     * Wrapping grid of every keyLibrary entry, spaced 10 dp horizontally and vertically. A tap
     * reports the key's label and raw value through onKeyClick. In defaults, bit value 2 means the
     * modifier was omitted.
     */
    private static final void KeyLibraryGrid(Function2 onKeyClick, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(285514013);
        int dirty;
        // Same change-bit scheme: onKeyClick uses bit values 4 or 2, and the modifier uses 32 or
        // 16.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onKeyClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // 18 is 2+16, meaning both parameters are reported unchanged. Only then, and without the
        // force bit, is the grid skipped.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(285514013, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.KeyLibraryGrid (AddCustomKeyScreen.kt:368)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = 10;
            Arrangement.HorizontalOrVertical horizontalSpacing = arrangement.spacedBy_0680j_4(Dp.constructorImpl(spacing));
            Arrangement.HorizontalOrVertical verticalSpacing = arrangement.spacedBy_0680j_4(Dp.constructorImpl(spacing));
            // fillMaxWidth is applied on top of the caller's modifier, so rows wrap at the
            // column's width. Keys that do not fit move to the next row.
            FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null), horizontalSpacing, verticalSpacing, null, 0, 0,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1733325694, true,
                    (Function3) (flowRowScope, innerComposer, innerChanged) -> keyLibraryFlowRow(onKeyClick, (FlowRowScope) flowRowScope,
                    (Composer) innerComposer, (Integer) innerChanged), restartComposer, 54), restartComposer, 1573296, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier;
            scope.updateScope((innerComposer, innerChanged) -> keyLibraryGridRecompose(onKeyClick, finalModifier, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Emits one clickable rounded surface per key, in list order.
     */
    private static final Unit keyLibraryFlowRow(Function2 onKeyClick, FlowRowScope flowRowScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1733325694, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.KeyLibraryGrid.<anonymous> (AddCustomKeyScreen.kt:374)");
            }
            // Each iteration's remember and lambda slots are positional. The list is a fixed
            // static constant, so each key keeps the same slots across recompositions.
            for (TerminalKey terminalKey : keyLibrary) {
                // Looks up an icon by the display label. A null result makes keyLibraryItemContent
                // fall back to text.
                ImageVector icon = TerminalKeyboardShortcutsKt.keyValueToIcon(terminalKey.getDisplayLabel());
                RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(10));
                // Background is the theme accent at 5% alpha. Mask 14 keeps red, green and blue
                // from the accent.
                long background = Color.copy_wmQWz5c$default(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getAccent(), 0.05F, 0.0F, 0.0F, 0.0F, 14, null);
                Modifier keyModifier = SizeKt.height(SizeKt.width(Modifier.Companion,
                        Dp.constructorImpl(terminalKey.getWidth())), Dp.constructorImpl(40));
                // The click lambda is rebuilt if the callback or the key differs from the value
                // stored in this slot last time.
                boolean invalid = composer.changed(onKeyClick) | composer.changed(terminalKey);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (Function0) () -> onKeyLibraryItemClick(onKeyClick, terminalKey);
                    composer.updateRememberedValue(onClick);
                }
                SurfaceKt.Surface_T9BRK9s(ClickableKt.clickable$default(keyModifier, false, null, null, null, (Function0) onClick, 15, null), shape, background, 0L, 0.0F, 0.0F, null,
                        ComposableLambdaKt.rememberComposableLambda(1086580629, true,
                        (Function2) (innerComposer, innerChanged) -> keyLibraryItemContent(icon, terminalKey, (Composer) innerComposer,
                        (Integer) innerChanged), composer, 54), composer, 12582912, 120);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the label first and the raw value second, matching the (label, rawValue) order
     * insertKey expects.
     */
    private static final Unit onKeyLibraryItemClick(Function2 onKeyClick, TerminalKey terminalKey) {
        onKeyClick.invoke(terminalKey.getDisplayLabel(), terminalKey.getRawValue());
        return Unit.INSTANCE;
    }

    /**
     * Content of one key: a centred box holding either a 12 dp icon, described by the key's label,
     * or a centred text label.
     */
    private static final Unit keyLibraryItemContent(ImageVector icon, TerminalKey terminalKey, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1086580629, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.KeyLibraryGrid.<anonymous>.<anonymous>.<anonymous> (AddCustomKeyScreen.kt:384)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = SizeKt.wrapContentSize$default(companion, null, false, 3, null);
            // The box centres its child and does not propagate minimum constraints.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater, hashCode, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The two branches use separate replace groups, so keys whose icon lookup differs do
            // not share slots.
            if (icon != null) {
                composer.startReplaceGroup(-759737502);
                String description = terminalKey.getDisplayLabel();
                long tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary();
                IconKt.Icon(icon, description, SizeKt.size(companion, Dp.constructorImpl(12)), tint, composer, 384, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-759355520);
                // The text shown is derived from the display label by keyValueToDisplayText, not
                // taken from it verbatim.
                String label = TerminalKeyboardShortcutsKt.keyValueToDisplayText(terminalKey.getDisplayLabel());
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                // Copies body3 with only the font size changed to 12 sp; all other style fields
                // are kept.
                TextStyle style = TextStyle.copy_p1EtxEg$default(theme.getTypography(composer, 6).getBody3(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, TextUnitKt.getSp(12), null, null, null, 0, 0, null, 16646143, null);
                long color = theme.getColors(composer, 6).getTextSecondary();
                int textAlign = TextAlign.Companion.getCenter_e0LSkKk();
                // The text fills the key and wraps its height centred vertically, so the label
                // sits in the middle of the 40 dp surface.
                TextKt.Text(label,
                        SizeKt.wrapContentHeight$default(SizeKt.fillMaxSize$default(companion, 0.0F, 1,
                        null), alignment.getCenterVertically(), false, 2, null), color, null, 0L, null, null, null, 0L, null, TextAlign.box_impl(textAlign), 0L, 0,
                        false, 0, 0, null, style, composer, 48, 0, 130040);
                composer.endReplaceGroup();
            }
            // Closes the box node; it must match the startReusableNode above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for the grid. It reruns KeyLibraryGrid with the force bit set and the
     * original defaults, so an omitted modifier resolves to Modifier.Companion again.
     */
    private static final Unit keyLibraryGridRecompose(Function2 onKeyClick, Modifier modifier, int changed, int defaults, Composer composer, int forceChanged) {
        KeyLibraryGrid(onKeyClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Keys offered below the command field: display label, escaped value inserted into the command, and optional width.
    private static final List<TerminalKey> keyLibrary = CollectionsKt.listOf(new TerminalKey("^A", "\\x01", 0, 4, null), new TerminalKey("^B", "\\x02", 0, 4, null), new TerminalKey("^C", "\\x03", 0, 4, null), new TerminalKey("^D", "\\x04", 0, 4, null), new TerminalKey("^E", "\\x05", 0, 4, null), new TerminalKey("^F", "\\x06", 0, 4, null), new TerminalKey("^G", "\\x07", 0, 4, null), new TerminalKey("^H", "\\x08", 0, 4, null), new TerminalKey("^I", "\\x09", 0, 4, null), new TerminalKey("^J", "\\x0a", 0, 4, null), new TerminalKey("^K", "\\x0b", 0, 4, null), new TerminalKey("^L", "\\x0c", 0, 4, null), new TerminalKey("^M", "\\x0d", 0, 4, null), new TerminalKey("^N", "\\x0e", 0, 4, null), new TerminalKey("^O", "\\x0f", 0, 4, null), new TerminalKey("^P", "\\x10", 0, 4, null), new TerminalKey("^Q", "\\x11", 0, 4, null), new TerminalKey("^R", "\\x12", 0, 4, null), new TerminalKey("^S", "\\x13", 0, 4, null), new TerminalKey("^T", "\\x14", 0, 4, null), new TerminalKey("^U", "\\x15", 0, 4, null), new TerminalKey("^V", "\\x16", 0, 4, null), new TerminalKey("^W", "\\x17", 0, 4, null), new TerminalKey("^X", "\\x18", 0, 4, null), new TerminalKey("^Y", "\\x19", 0, 4, null), new TerminalKey("^Z", "\\x1a", 0, 4, null), new TerminalKey("^[", "\\x1b", 0, 4, null), new TerminalKey("^\\", "\\x1c", 0, 4, null), new TerminalKey("^]", "\\x1d", 0, 4, null), new TerminalKey("^^", "\\x1e", 0, 4, null), new TerminalKey("^_", "\\x1f", 0, 4, null), new TerminalKey("Esc", "\\x1b", 56), new TerminalKey("Tab", "\\x09", 56), new TerminalKey("Enter", "\\r", 56), new TerminalKey("Back Space", "\\x08", 56), new TerminalKey("Delete", "\\x7f", 56), new TerminalKey("Left", "\\x1b[D", 0, 4, null), new TerminalKey("Down", "\\x1b[B", 0, 4, null), new TerminalKey("Right", "\\x1b[C", 0, 4, null), new TerminalKey("Up", "\\x1b[A", 0, 4, null), new TerminalKey("Home", "\\x1b[H", 56), new TerminalKey("End", "\\x1b[F", 56), new TerminalKey("Pg Up", "\\x1b[5~", 56), new TerminalKey("Pg Dn", "\\x1b[6~", 56), new TerminalKey("F1", "\\x1bOP", 0, 4, null), new TerminalKey("F2", "\\x1bOQ", 0, 4, null), new TerminalKey("F3", "\\x1bOR", 0, 4, null), new TerminalKey("F4", "\\x1bOS", 0, 4, null), new TerminalKey("F5", "\\x1b[15~", 0, 4, null), new TerminalKey("F6", "\\x1b[17~", 0, 4, null), new TerminalKey("F7", "\\x1b[18~", 0, 4, null), new TerminalKey("F8", "\\x1b[19~", 0, 4, null), new TerminalKey("F9", "\\x1b[20~", 0, 4, null), new TerminalKey("F10", "\\x1b[21~", 0, 4, null), new TerminalKey("F11", "\\x1b[23~", 0, 4, null), new TerminalKey("F12", "\\x1b[24~", 0, 4, null), new TerminalKey("~", "~", 0, 4, null), new TerminalKey("|", "|", 0, 4, null), new TerminalKey("{", "{", 0, 4, null), new TerminalKey("}", "}", 0, 4, null), new TerminalKey("[", "[", 0, 4, null), new TerminalKey("]", "]", 0, 4, null), new TerminalKey("`", "`", 0, 4, null), new TerminalKey("\\", "\\\\", 0, 4, null));
}

package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;

import android.view.View;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import keyboard.ShortcutLayoutKt;
import keyboard.KeyboardKeySection;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.SectionNameEnum;
import com.server.auditor.ssh.client.ssh.terminal.KeySpan;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import dimens.KeyboardDimens;

import app.ssh.ObserveAsEventsKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.text.TextStyle;

import terminal.extrapanel.presentation.ScrollFadingEdgeKt;

import app.theme.ExtendedMaterialTheme;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.FlowRowScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.Icons;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * All members are static; screen state lives in CreateKeyboardKeyGroupViewModel and reaches the
 * rendering functions only as parameters, while the fields below are fixed layout constants.
 */
public abstract class CreateKeyboardKeyGroupScreenKt {

   /**
    * KeyWidth, KeyHeight, KeySpacing and KeyCornerShape are shared by catalog keys, draft keys and
    * draft placeholders, so a key has the same size and corners in both places; usedSlotsWidth
    * derives multi-slot widths from KeyWidth and KeySpacing, so changing either changes every wide
    * key.
    */
   private static final float KeyWidth = Dp.m(35);
   private static final float KeyHeight = Dp.m(30);
   /**
    * Also the gap handed to both arrangements of each catalog FlowRow and to the draft row's
    * spacedBy arrangement, which is why usedSlotsWidth adds it between slots: two single keys side
    * by side take 35 + 5 + 35 = 75, the same as one two-slot key.
    */
   private static final float KeySpacing = Dp.m(5);
   private static final RoundedCornerShape KeyCornerShape = RoundedCornerShapeKt.c(Dp.m(5));

   /**
    * Click handler for keys already in the draft group: sends the tapped shortcut to onKeyClick,
    * which on the CreateKeyboardKeyGroupScreen path is the view model's onDraftKeyClick. It
    * differs from onCatalogKeyClicked only in passing 17 instead of 16 to performHapticFeedback,
    * and returns Unit so it can be the body of a Function0.
    */
   private static final Unit onDraftKeyClicked(View view, Function1 onKeyClick, TerminalKeyboardShortcut shortcut) {
      // haptic feedback before handling the click
      ViewCompat.performHapticFeedback(view, 17);
      onKeyClick.invoke(shortcut);
      return Unit.INSTANCE;
   }

   /**
    * Restart helper for DraftKeyGroupRow: calls it again with the captured arguments, the original
    * changed with bit 0 set through RecomposeScopeImplKt.a, and the original defaultMask; the
    * force argument is not used.
    */
   private static final Unit restartDraftKeyGroupRow(KeyGroup group, Function1 onKeyClick, Modifier modifier, int changed,
         int defaultMask, Composer composer, int force) {
      DraftKeyGroupRow(group, onKeyClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
      return Unit.INSTANCE;
   }

   /**
    * Lays out the catalog as an outer column of sections, each a title, a spacer built from 10 and
    * a FlowRow of that section's keys. catalogSections is iterated as KeyboardKeySection items, so
    * any other element type fails with ClassCastException, and an empty list leaves the outer
    * column with no children. Taps reach onKeyClick through onCatalogKeyClicked.
    */
   private static final void KeysCatalog(List catalogSections, Function1 onKeyClick, Modifier modifier,
         Composer composer, int changed, int defaultMask) {
      int changedValue = changed;
      Composer composer1 = composer.g(-634717459);
      // Slot for catalogSections (mask 6): only when the caller left it at 0 is it filled with 4
      // or 2 from composer1.E(catalogSections); a caller-set slot is kept as is.
      if ((changed & 6) == 0) {
         changedValue = (composer1.E(catalogSections) ? 4 : 2) | changed;
      }
      // Second slot (mask 0x30) for onKeyClick, filled the same way with 32 or 16.
      if ((changed & 0x30) == 0) {
         changedValue |= composer1.E(onKeyClick) ? 32 : 16;
      }
      // defaultMask bit 2 (value 4) means modifier was omitted: the slot is marked 0x180 here and
      // Modifier.Companion is substituted only inside the body, so the restart lambda still
      // receives the caller's raw argument together with the mask.
      int modifierDefault = defaultMask & 4;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         changedValue |= 0x180;
         resolvedModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         resolvedModifier = modifier;
         changedValue |= composer1.V(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }
      // 0x93 keeps bit 0 and the low bit of each of the three slots (2, 16, 128); the masked value
      // equals 146 (0x92) only when bit 0 is clear and all three low bits are set, and only then
      // does composer1.p get false as its first argument.
      if (composer1.p((changedValue & 0x93) != 146, changedValue & 1)) {
         if (modifierDefault != 0) {
            resolvedModifier = Modifier.Companion;
         }
         if (ComposerKt.k()) {
            ComposerKt.p(-634717459, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.KeysCatalog (CreateKeyboardKeyGroupScreen.kt:284)");
         }
         // The host View is read once here and captured by every key's click lambda, so
         // ViewCompat.performHapticFeedback always runs on this view.
         View view = (View) composer1.n(AndroidCompositionLocals_androidKt.g());
         // Sections are separated by an arrangement built from 20, while keys inside a section use
         // KeySpacing in both directions.
         Arrangement.Vertical sectionArrangement = Arrangement.INSTANCE.p(Dp.m(20));
         Modifier columnModifier = SizeKt.h(resolvedModifier, 0.0F, 1, null);
         MeasurePolicy measurePolicy = ColumnKt.a(sectionArrangement, Alignment.Companion.k(), composer1, 6);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer1, 0));
         CompositionLocalMap localMap = composer1.r();
         Modifier materializedModifier = ComposedModifierKt.e(composer1, columnModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
         // Same node sequence as in ContentBody and DraftKeyGroupRow: the measure policy, local
         // map, key hash and materialized modifier computed just above are written through Updater
         // in this fixed order.
         if (composer1.j() == null) {
            ComposablesKt.d();
         }
         composer1.H();
         if (composer1.e()) {
            composer1.X(nodeFactory);
         } else {
            composer1.s();
         }
         Composer updater = Updater.c(composer1);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         composer1.W(-502202845);
         // One inner column per section in list order, each with its own node sequence identical
         // in shape to the outer one.
         for (KeyboardKeySection section : (List<KeyboardKeySection>) catalogSections) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy sectionMeasurePolicy = ColumnKt.a(arrangement.i(), Alignment.Companion.k(), composer1, 0);
            int sectionKeyHash = Long.hashCode(ComposablesKt.b(composer1, 0));
            CompositionLocalMap sectionLocalMap = composer1.r();
            Modifier sectionModifier = ComposedModifierKt.e(composer1, modifierCompanion);
            ComposeUiNode.Companion sectionNodeCompanion = ComposeUiNode.Companion;
            Function0 sectionNodeFactory = sectionNodeCompanion.b();
            if (composer1.j() == null) {
               ComposablesKt.d();
            }
            composer1.H();
            if (composer1.e()) {
               composer1.X(sectionNodeFactory);
            } else {
               composer1.s();
            }
            Composer sectionUpdater = Updater.c(composer1);
            Updater.i(sectionUpdater, sectionMeasurePolicy, sectionNodeCompanion.d());
            Updater.i(sectionUpdater, sectionLocalMap, sectionNodeCompanion.f());
            Updater.i(sectionUpdater, sectionKeyHash, sectionNodeCompanion.c());
            Updater.g(sectionUpdater, sectionNodeCompanion.a());
            Updater.i(sectionUpdater, sectionModifier, sectionNodeCompanion.e());
            ColumnScopeInstance sectionScope = ColumnScopeInstance.INSTANCE;
            // The title's string resource comes from getSectionNameRes, so a section whose name
            // has no case there throws NoWhenBranchMatchedException while this screen is being
            // built.
            String sectionTitle = StringResources_androidKt.b(getSectionNameRes(section.getSectionName()), composer1, 0);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // Titles use the theme's subtitle1 style with the secondary text colour from
            // ExtendedMaterialTheme.
            TextStyle titleStyle = theme.getTypography(composer1, 6).getSubtitle1();
            TextKt.j(sectionTitle, null, theme.getColors(composer1, 6).getTextSecondary(), null, 0L, null, null, null,
                  0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer1, 0, 0, 131066);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(10)), composer1, 6);
            float spacing = KeySpacing;
            // The FlowRow gets KeySpacing for both arrangements and a lambda rendering
            // KeysCatalogSectionContent; the for-each variable is a fresh binding per iteration,
            // so each row's lambda captures its own section along with view and onKeyClick.
            FlowLayoutKt.FlowRow(modifierCompanion, arrangement.p(spacing), arrangement.p(spacing), null, 0, 0,
                  (Function3) ComposableLambdaKt.d(618782644, true,
                  (Function3) (rowScope, rowComposer, rowChanged) -> KeysCatalogSectionContent(section, view, onKeyClick,
                  (FlowRowScope) rowScope, (Composer) rowComposer, (Integer) rowChanged), composer1,
                  54), composer1, 1573302, 56);
            composer1.v();
         }
         // Q() and v() come in the reverse of the order in which W(-502202845) and the outer node
         // sequence appear above.
         composer1.Q();
         composer1.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         // When composer1.p returns false, composer1.K() is the only call made before the restart
         // registration below.
         composer1.K();
      }
      // composer1.k() may return null; otherwise restartKeysCatalog is registered with
      // resolvedModifier and the original changed, not changedValue, so the restart recomputes the
      // slots from scratch.
      ScopeUpdateScope endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         Modifier finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartKeysCatalog(catalogSections, onKeyClick, finalModifier,
               changed, defaultMask, (Composer) restartComposer, (Integer) force));
      }
   }

   /**
    * Body of each catalog FlowRow: one ShortcutKey per entry of section.getKeys(), in list order,
    * so an empty key list gives an empty row. The FlowRowScope receiver is null-checked but not
    * otherwise used.
    */
   private static final Unit KeysCatalogSectionContent(KeyboardKeySection section, View view, Function1 onKeyClick,
         FlowRowScope $this$FlowRow, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$FlowRow, "$this$FlowRow");
      // Mask 0x11 keeps bit 0 and bit 4; the value 16 means bit 4 set with bit 0 clear, the one
      // case in which composer.p gets false.
      if (composer.p((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(618782644, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.KeysCatalog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateKeyboardKeyGroupScreen.kt:309)");
         }
         for (TerminalKeyboardShortcut shortcut : (List<TerminalKeyboardShortcut>) section.getKeys()) {
            // Each key's modifier takes usedSlotsWidth of its span and KeyHeight, then
            // KeyCornerShape via ClipKt and the theme's key background via BackgroundKt; e.g. a
            // two-slot span gives 2 * 35 + 1 * 5 = 75 wide and 30 high.
            Modifier keyModifier = BackgroundKt.d(ClipKt.a(SizeKt.r(Modifier.Companion, usedSlotsWidth(shortcut.getSpan()), KeyHeight),
                  KeyCornerShape), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getKeyBackground(), null, 2,
                  null);
            // Non-short-circuit | means all three checks (view, onKeyClick, shortcut) run on every
            // pass; a new lambda is built when any reports true or composer.C() yields the
            // Composer.Companion.a() marker, otherwise the object from C() is used as is.
            boolean invalid = composer.E(view) | composer.V(onKeyClick) | composer.V(shortcut);
            Object onClick = composer.C();
            if (invalid || onClick == Composer.Companion.a()) {
               onClick = (Function0) () -> onCatalogKeyClicked(view, onKeyClick, shortcut);
               composer.t(onClick);
            }
            // The click lambda is attached to the key modifier through ClickableKt.q, and
            // ShortcutKey draws the shortcut inside that modifier.
            ShortcutKeyKt.ShortcutKey(shortcut, ClickableKt.q(keyModifier, false, null, null, null, (Function0) onClick, 15,
                  null), composer, 0, 0);
         }
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   /**
    * Click handler for catalog keys: haptic pulse on view with constant 16, then the shortcut goes
    * to onKeyClick, which on the CreateKeyboardKeyGroupScreen path is the view model's
    * onCatalogKeyClick.
    */
   private static final Unit onCatalogKeyClicked(View view, Function1 onKeyClick, TerminalKeyboardShortcut shortcut) {
      // haptic feedback before handling the click
      ViewCompat.performHapticFeedback(view, 16);
      onKeyClick.invoke(shortcut);
      return Unit.INSTANCE;
   }

   /**
    * Restart helper for KeysCatalog: re-invokes it with the captured arguments, changed with bit 0
    * set via RecomposeScopeImplKt.a and the original defaultMask; force is ignored.
    */
   private static final Unit restartKeysCatalog(List catalogSections, Function1 onKeyClick, Modifier modifier, int changed,
         int defaultMask, Composer composer, int force) {
      KeysCatalog(catalogSections, onKeyClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
      return Unit.INSTANCE;
   }

   /**
    * Builds the top bar from three lambdas: TopBarTitle chooses the title from isEdit,
    * TopBarNavigationIcon gets onBackClick, TopBarActions gets onSaveClick and isSaveAllowed.
    * Colors come from TopAppBarDefaults with Color.Companion.f() as the first argument.
    */
   private static final void TopBar(boolean isEdit, boolean isSaveAllowed, Function0 onSaveClick, Function0 onBackClick,
         Composer composer, int changed) {
      int changedValue = changed;
      Composer composer1 = composer.g(1948791046);
      // Four slots, each filled from the composer only when the caller left it at 0: isEdit (mask
      // 6), isSaveAllowed (0x30), onSaveClick (0x180), onBackClick (0xc00).
      if ((changed & 6) == 0) {
         changedValue = (composer1.a(isEdit) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         changedValue |= composer1.a(isSaveAllowed) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         changedValue |= composer1.E(onSaveClick) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         changedValue |= composer1.E(onBackClick) ? 2048 : 1024;
      }
      // 0x493 keeps bit 0 and the low bit of each of the four slots; 1170 is 0x492, so composer1.p
      // gets false only when bit 0 is clear and all four low bits are set.
      if (composer1.p((changedValue & 0x493) != 1170, changedValue & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(1948791046, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar (CreateKeyboardKeyGroupScreen.kt:162)");
         }
         TopAppBarColors colors = TopAppBarDefaults.INSTANCE.i(Color.Companion.f(), 0L, 0L, 0L, 0L, 0L, composer1, TopAppBarDefaults.$stable << 18 | 6, 62);
         // The three lambdas capture only plain parameters and are passed to AppBarKt.o in title,
         // navigation, actions order, with colors as the seventh argument.
         AppBarKt.o(ComposableLambdaKt.d(1251461313, true,
               (Function2) (titleComposer, titleChanged) -> TopBarTitle(isEdit,
               (Composer) titleComposer, (Integer) titleChanged), composer1, 54), null,
               ComposableLambdaKt.d(420807679, true,
               (Function2) (iconComposer, iconChanged) -> TopBarNavigationIcon(onBackClick,
               (Composer) iconComposer, (Integer) iconChanged), composer1, 54),
               ComposableLambdaKt.d(-677464330, true,
               (Function3) (rowScope, actionsComposer, actionsChanged) -> TopBarActions(onSaveClick, isSaveAllowed,
               (RowScope) rowScope, (Composer) actionsComposer, (Integer) actionsChanged), composer1,
               54), 0.0F, null, colors, null, composer1, 3462, 178);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer1.K();
      }
      // composer1.k() may return null; otherwise restartTopBar is registered with the original
      // changed so the restart refills all four slots.
      ScopeUpdateScope endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         endRestartGroup.a((restartComposer, force) -> restartTopBar(isEdit, isSaveAllowed, onSaveClick, onBackClick,
               changed, (Composer) restartComposer, (Integer) force));
      }
   }

   /**
    * Title slot: isEdit true shows edit_keyboard_key_group_title, false shows
    * create_keyboard_key_group_title, in the theme's primary text colour.
    */
   private static final Unit TopBarTitle(boolean isEdit, Composer composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(1251461313, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous> (CreateKeyboardKeyGroupScreen.kt:179)");
         }
         TextKt.j(StringResources_androidKt.b(isEdit ? R.string.edit_keyboard_key_group_title : R.string.create_keyboard_key_group_title,
               composer, 0), null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary(), null, 0L,
               null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   /**
    * Navigation slot: onBackClick is handed to IconButtonKt.c with content from
    * CreateKeyboardKeyGroupScreenSingletons.getBackIconContent(); a saved group also ends in this
    * same onBackClick.
    */
   private static final Unit TopBarNavigationIcon(Function0 onBackClick, Composer composer,
         int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(420807679, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous> (CreateKeyboardKeyGroupScreen.kt:168)");
         }
         IconButtonKt.c(onBackClick, null, false, null, null, null,
               CreateKeyboardKeyGroupScreenSingletons.INSTANCE.getBackIconContent(), composer, 1572864, 62);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   /**
    * Actions slot: a single IconButtonKt.c call that receives onSaveClick, isSaveAllowed as its
    * third argument and SaveIcon as content. The RowScope receiver is null-checked but not
    * otherwise used.
    */
   private static final Unit TopBarActions(Function0 onSaveClick, boolean isSaveAllowed,
         RowScope $this$CenterAlignedTopAppBar, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter($this$CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
      if (composer.p((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-677464330, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous> (CreateKeyboardKeyGroupScreen.kt:191)");
         }
         IconButtonKt.c(onSaveClick, SizeKt.A(Modifier.Companion, null, false, 3, null), isSaveAllowed, null, null, null,
               ComposableLambdaKt.d(954762516, true,
               (Function2) (iconComposer, iconChanged) -> SaveIcon(isSaveAllowed,
               (Composer) iconComposer, (Integer) iconChanged), composer, 54), composer,
               1572912, 56);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   /**
    * Check icon from CheckKt, tinted textPrimary when isSaveAllowed is true and textSecondary when
    * it is false, so its look follows the same flag given to the button in TopBarActions.
    */
   private static final Unit SaveIcon(boolean isSaveAllowed, Composer composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(954762516, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous>.<anonymous> (CreateKeyboardKeyGroupScreen.kt:197)");
         }
         ImageVector icon = CheckKt.a(Icons.INSTANCE.getDefault());
         long tint;
         if (isSaveAllowed) {
            composer.W(2056853398);
            tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary();
            composer.Q();
         } else {
            composer.W(2056946708);
            tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary();
            composer.Q();
         }
         IconKt.e(icon, null, null, tint, composer, 48, 4);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   /**
    * Restart helper for TopBar: re-invokes it with the captured arguments and changed with bit 0
    * set via RecomposeScopeImplKt.a; force is ignored.
    */
   private static final Unit restartTopBar(boolean isEdit, boolean isSaveAllowed, Function0 onSaveClick,
         Function0 onBackClick, int changed, Composer composer, int force) {
      TopBar(isEdit, isSaveAllowed, onSaveClick, onBackClick, composer, RecomposeScopeImplKt.a(changed | 1));
      return Unit.INSTANCE;
   }

   /** Exposes the private screen content composable to other classes. */
   public static final void showCreateKeyboardKeyGroupScreenContent(List catalogSections, KeyGroup draftGroup,
         boolean isSaveAllowed, boolean isEdit, Function1 onCatalogKeyClick, Function1 onDraftKeyClick, Function0 onSaveClick,
         Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaultMask) {
      // changed and defaultMask pass through untouched, so callers must use the content's layout:
      // nine three-bit slots from bit 1, and defaultMask 0x100 for an omitted modifier.
      CreateKeyboardKeyGroupScreenContent(catalogSections, draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick,
            onDraftKeyClick, onSaveClick, onBackClick, modifier, composer, changed, defaultMask);
   }

   /**
    * Maps each section name to its label resource. Adding a SectionNameEnum constant requires a
    * case here, or rendering that section throws.
    */
   private static final int getSectionNameRes(SectionNameEnum sectionName) {
      switch (sectionName) {
         case COMMON:
            return R.string.keyboard_key_catalog_section_common;
         case MODIFIERS:
            return R.string.keyboard_key_catalog_section_modifiers;
         case NAVIGATION:
            return R.string.keyboard_key_catalog_section_navigation;
         case TMUX:
            return R.string.keyboard_key_catalog_section_tmux;
         case RELATED_KEYS:
            // Labels are chosen by this table rather than by constant name: RELATED_KEYS uses the
            // control-characters label and TERMINAL_INPUT the symbols label.
            return R.string.keyboard_key_catalog_section_control_characters;
         case FN_KEYS:
            return R.string.keyboard_key_catalog_section_function_keys;
         case TERMINAL_INPUT:
            return R.string.keyboard_key_catalog_section_symbols;
         default:
            // Reached for any constant without a case above.
            throw new NoWhenBranchMatchedException();
      }
   }

   /** Width of a key covering the given number of slots, including the spacing between them. */
   private static final float usedSlotsWidth(KeySpan span) {
      // Slots times KeyWidth plus one KeySpacing per inner gap: 1 slot gives 35, 3 slots give 3 *
      // 35 + 2 * 5 = 115. A span of 0 slots would give 0 * 35 + (-1) * 5 = -5.
      return Dp.m(Dp.m(KeyWidth * span.getSlots()) + Dp.m(KeySpacing * (span.getSlots() - 1)));
   }

   /**
    * Entry composable: resolves an omitted groupArg to null and an omitted viewModel to one built
    * from groupArg, then collects the view model's flows. It binds the three view-model actions as
    * callbacks and passes everything to CreateKeyboardKeyGroupScreenContent. onBackClick must be
    * non-null and is also run for each item of groupSavedEvent.
    */
   public static final void CreateKeyboardKeyGroupScreen(KeyGroup groupArg, CreateKeyboardKeyGroupViewModel viewModel,
         Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaultMask) {
      int changedValue = changed;
      Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
      Composer composer1 = composer.g(120544029);
      // defaultMask bits: 1 means groupArg omitted, 2 means viewModel omitted, 8 means modifier
      // omitted.
      int groupDefault = defaultMask & 1;
      KeyGroup resolvedGroupArg;
      if (groupDefault != 0) {
         changedValue = changed | 6;
         resolvedGroupArg = groupArg;
      } else if ((changed & 6) == 0) {
         resolvedGroupArg = groupArg;
         changedValue = (composer1.V(groupArg) ? 4 : 2) | changed;
      } else {
         resolvedGroupArg = groupArg;
      }
      CreateKeyboardKeyGroupViewModel resolvedViewModel;
      // When viewModel is omitted its slot is marked 16 without calling composer1.E, because the
      // body replaces the passed value.
      if ((changed & 0x30) == 0) {
         int viewModelDirty;
         if ((defaultMask & 2) == 0) {
            resolvedViewModel = viewModel;
            if (composer1.E(viewModel)) {
               viewModelDirty = 32;
            } else {
               viewModelDirty = 16;
            }
         } else {
            resolvedViewModel = viewModel;
            viewModelDirty = 16;
         }
         changedValue |= viewModelDirty;
      } else {
         resolvedViewModel = viewModel;
      }
      if ((changed & 0x180) == 0) {
         changedValue |= composer1.E(onBackClick) ? 256 : 128;
      }
      int modifierDefault = defaultMask & 8;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         changedValue |= 0xc00;
         resolvedModifier = modifier;
      } else {
         resolvedModifier = modifier;
         if ((changed & 0xc00) == 0) {
            changedValue |= composer1.V(modifier) ? 2048 : 1024;
         }
      }
      int unchanged = 0;
      // Same test as TopBar: 0x493 keeps bit 0 and the low bit of the four slots, and 1170 (0x492)
      // means bit 0 clear with all four set.
      if (composer1.p((changedValue & 0x493) != 1170, changedValue & 1)) {
         composer1.F();
         // F() and w() bracket default resolution; when bit 0 of changed is set and composer1.N()
         // is false, defaults are not rebuilt: K() runs and the viewModel slot is cleared only if
         // viewModel was defaulted.
         if ((changed & 1) != 0 && !composer1.N()) {
            composer1.K();
            changedValue = (defaultMask & 2) != 0 ? changedValue & ~0x70 : changedValue;
         } else {
            if (groupDefault != 0) {
               // An omitted groupArg becomes null, which the initializer below turns into create
               // mode.
               resolvedGroupArg = null;
            }
            if ((defaultMask & 2) != 0) {
               // The view-model key is String.valueOf(group): the text "null" for every
               // create-mode call, and the group's toString for an edit call.
               String key = String.valueOf(resolvedGroupArg);
               InitializerViewModelFactoryBuilder initializerBuilder = new InitializerViewModelFactoryBuilder();
               KeyGroup initialGroup = resolvedGroupArg;
               // The initializer's first constructor argument is group != null; with no group it
               // passes a new KeyGroup(null, null, 3, null), otherwise the given group.
               initializerBuilder.a(Reflection.getOrCreateKotlinClass(CreateKeyboardKeyGroupViewModel.class), new Function1() {
                  public final ViewModel create(CreationExtras $this$addInitializer) {
                     Intrinsics.checkNotNullParameter($this$addInitializer, "$this$addInitializer");
                     KeyGroup group;
                     return new CreateKeyboardKeyGroupViewModel((group = initialGroup) != null,
                           group == null ? new KeyGroup(null, null, 3, null) : group);
                  }

                  @Override
                  public Object invoke(Object o) {
                     return create((CreationExtras) o);
                  }
               });
               ViewModelProvider.Factory factory = initializerBuilder.b();
               // Without an owner in LocalViewModelStoreOwner this throws IllegalStateException.
               // Extras are the owner's defaults when it implements
               // HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
               ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.c(composer1, 6);
               if (storeOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }
               CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                     ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               // The class, owner, key, factory and extras all go to ViewModelKt.b, and its result
               // replaces the omitted viewModel.
               resolvedViewModel = (CreateKeyboardKeyGroupViewModel) ViewModelKt.b(
                     Reflection.getOrCreateKotlinClass(CreateKeyboardKeyGroupViewModel.class), storeOwner, key, factory, extras, composer1, 0, 0);
               // After substitution the viewModel slot bits are cleared.
               changedValue &= ~0x70;
            }
            if (modifierDefault != 0) {
               resolvedModifier = Modifier.Companion;
            }
         }
         composer1.w();
         if (ComposerKt.k()) {
            ComposerKt.p(120544029, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreen (CreateKeyboardKeyGroupScreen.kt:77)");
         }
         // The three flows become State objects read through the current* helpers below; isEdit is
         // read straight from the view model on each pass, not collected as State.
         State catalogSections$delegate = FlowExtKt.b(resolvedViewModel.getCatalogSections(), null, null, null,
               composer1, 0, 7);
         State draftGroup$delegate = FlowExtKt.b(resolvedViewModel.getDraftGroup(), null, null, null, composer1, 0, 7);
         State saveAllowed$delegate = FlowExtKt.b(resolvedViewModel.isSaveAllowed(), null, null, null, composer1, 0, 7);
         boolean isEdit = resolvedViewModel.isEdit();
         Flow groupSavedEvent = resolvedViewModel.getGroupSavedEvent();
         // The onBackClick slot reading 256 marks it as changed; only then, or when C() yields the
         // marker, is the saved-event handler rebuilt around the current onBackClick.
         int onBackClickChanged = (changedValue & 0x380) == 256 ? 1 : unchanged;
         Object onGroupSavedAction = composer1.C();
         if (onBackClickChanged != 0 || onGroupSavedAction == Composer.Companion.a()) {
            onGroupSavedAction = (Function1) saved -> onGroupSaved(onBackClick, (Unit) saved);
            composer1.t(onGroupSavedAction);
         }
         // Each item emitted by groupSavedEvent goes to onGroupSaved, which calls onBackClick, so
         // saving leaves the screen through the same callback as the back button.
         ObserveAsEventsKt.ObserveAsEvents(groupSavedEvent, null, null, (Function1) onGroupSavedAction, composer1, 0, 6);
         List catalogSections = currentCatalogSections(catalogSections$delegate);
         KeyGroup draftGroup = currentDraftGroup(draftGroup$delegate);
         boolean isSaveAllowed = currentSaveAllowed(saveAllowed$delegate);
         // Catalog, draft and save callbacks are function references bound to resolvedViewModel,
         // rebuilt only when composer1.E(resolvedViewModel) is true or C() yields the marker, and
         // stored with t().
         boolean catalogClickInvalid = composer1.E(resolvedViewModel);
         Object catalogClick = composer1.C();
         if (catalogClickInvalid || catalogClick == Composer.Companion.a()) {
            // Bound reference to onCatalogKeyClick: invoke casts its argument to
            // TerminalKeyboardShortcut and rejects null through checkNotNullParameter before
            // calling the view model.
            final class CatalogKeyClickReference extends FunctionReferenceImpl implements Function1 {
               CatalogKeyClickReference(Object receiver) {
                  super(1, receiver, CreateKeyboardKeyGroupViewModel.class, "onCatalogKeyClick",
                        "onCatalogKeyClick(Lcom/server/auditor/ssh/client/ui/terminal/data/TerminalKeyboardShortcut;)V",
                        0);
               }

               @Override
               public Object invoke(Object o) {
                  callOnCatalogKeyClick((TerminalKeyboardShortcut) o);
                  return Unit.INSTANCE;
               }

               public final void callOnCatalogKeyClick(TerminalKeyboardShortcut p0) {
                  Intrinsics.checkNotNullParameter(p0, "p0");
                  ((CreateKeyboardKeyGroupViewModel) receiver).onCatalogKeyClick(p0);
               }
            }
            catalogClick = new CatalogKeyClickReference(resolvedViewModel);
            composer1.t(catalogClick);
         }
         Function1 onCatalogKeyClick = (Function1) (KFunction) catalogClick;
         boolean draftClickInvalid = composer1.E(resolvedViewModel);
         Object draftClick = composer1.C();
         if (draftClickInvalid || draftClick == Composer.Companion.a()) {
            // Same shape as the catalog reference, forwarding a non-null shortcut to
            // onDraftKeyClick.
            final class DraftKeyClickReference extends FunctionReferenceImpl implements Function1 {
               DraftKeyClickReference(Object receiver) {
                  super(1, receiver, CreateKeyboardKeyGroupViewModel.class, "onDraftKeyClick",
                        "onDraftKeyClick(Lcom/server/auditor/ssh/client/ui/terminal/data/TerminalKeyboardShortcut;)V",
                        0);
               }

               @Override
               public Object invoke(Object o) {
                  callOnDraftKeyClick((TerminalKeyboardShortcut) o);
                  return Unit.INSTANCE;
               }

               public final void callOnDraftKeyClick(TerminalKeyboardShortcut p0) {
                  Intrinsics.checkNotNullParameter(p0, "p0");
                  ((CreateKeyboardKeyGroupViewModel) receiver).onDraftKeyClick(p0);
               }
            }
            draftClick = new DraftKeyClickReference(resolvedViewModel);
            composer1.t(draftClick);
         }
         Function1 onDraftKeyClick = (Function1) (KFunction) draftClick;
         boolean saveClickInvalid = composer1.E(resolvedViewModel);
         Object saveClick = composer1.C();
         if (saveClickInvalid || saveClick == Composer.Companion.a()) {
            // Zero-argument reference that calls onSaveClick on the bound view model and returns
            // Unit.
            final class SaveClickReference extends FunctionReferenceImpl implements Function0 {
               SaveClickReference(Object receiver) {
                  super(0, receiver, CreateKeyboardKeyGroupViewModel.class, "onSaveClick", "onSaveClick()V", 0);
               }

               @Override
               public Object invoke() {
                  callOnSaveClick();
                  return Unit.INSTANCE;
               }

               public final void callOnSaveClick() {
                  ((CreateKeyboardKeyGroupViewModel) receiver).onSaveClick();
               }
            }
            saveClick = new SaveClickReference(resolvedViewModel);
            composer1.t(saveClick);
         }
         // Shifting changedValue left by 15 moves the onBackClick slot (0x380) to the content's
         // eighth slot (0x1c00000) and the modifier slot (0x1c00) to its ninth (0xe000000);
         // 0xfc00000 keeps just those, so the other seven arguments start at 0.
         CreateKeyboardKeyGroupScreenContent(catalogSections, draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick,
               onDraftKeyClick, (Function0) (KFunction) saveClick, onBackClick, resolvedModifier, composer1,
               0xfc00000 & changedValue << 15, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer1.K();
      }
      // The restart lambda captures resolvedGroupArg, resolvedViewModel and resolvedModifier as
      // resolved in this pass, with the original changed and defaultMask.
      ScopeUpdateScope endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         KeyGroup finalGroupArg = resolvedGroupArg;
         CreateKeyboardKeyGroupViewModel finalViewModel = resolvedViewModel;
         Modifier finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartCreateKeyboardKeyGroupScreen(finalGroupArg,
               finalViewModel, onBackClick, finalModifier, changed, defaultMask,
               (Composer) restartComposer, (Integer) force));
      }
   }

   /**
    * Unchecked casts of the State values; the catalog and draft flows must hold a List and a
    * KeyGroup.
    */
   private static final List currentCatalogSections(State state) {
      return (List) state.getValue();
   }

   private static final KeyGroup currentDraftGroup(State state) {
      return (KeyGroup) state.getValue();
   }

   /**
    * Unboxes the Boolean, so a null state value throws NullPointerException here.
    */
   private static final boolean currentSaveAllowed(State state) {
      return (Boolean) state.getValue();
   }

   /**
    * Handler for groupSavedEvent items: the emitted Unit must be non-null, and the only effect is
    * onBackClick.invoke().
    */
   private static final Unit onGroupSaved(Function0 onBackClick, Unit it) {
      Intrinsics.checkNotNullParameter(it, "it");
      onBackClick.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Restart helper for CreateKeyboardKeyGroupScreen: re-invokes it with the captured values,
    * changed with bit 0 set via RecomposeScopeImplKt.a and the original defaultMask; force is
    * ignored.
    */
   private static final Unit restartCreateKeyboardKeyGroupScreen(KeyGroup groupArg,
         CreateKeyboardKeyGroupViewModel viewModel, Function0 onBackClick, Modifier modifier, int changed, int defaultMask,
         Composer composer, int force) {
      CreateKeyboardKeyGroupScreen(groupArg, viewModel, onBackClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1),
            defaultMask);
      return Unit.INSTANCE;
   }

   /**
    * Layout shared by CreateKeyboardKeyGroupScreen and showCreateKeyboardKeyGroupScreenContent. It
    * gives onBackClick to BackHandlerKt and builds a ScaffoldKt layout whose top-bar lambda is
    * ContentTopBar and whose body lambda is ContentBody with the scaffold's PaddingValues.
    */
   private static final void CreateKeyboardKeyGroupScreenContent(List catalogSections, KeyGroup draftGroup,
         boolean isSaveAllowed, boolean isEdit, Function1 onCatalogKeyClick, Function1 onDraftKeyClick, Function0 onSaveClick,
         Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaultMask) {
      int changedValue = changed;
      Composer composer1 = composer.g(-1469466499);
      // Nine three-bit slots from bit 1, each filled from the composer only when the caller left
      // it at 0: catalogSections 6, draftGroup 0x30, isSaveAllowed 0x180, isEdit 0xc00,
      // onCatalogKeyClick 0x6000, onDraftKeyClick 0x30000, onSaveClick 0x180000, onBackClick
      // 0xc00000, modifier 0x6000000.
      if ((changed & 6) == 0) {
         changedValue = (composer1.E(catalogSections) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         changedValue |= composer1.V(draftGroup) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         changedValue |= composer1.a(isSaveAllowed) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         changedValue |= composer1.a(isEdit) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         changedValue |= composer1.E(onCatalogKeyClick) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         changedValue |= composer1.E(onDraftKeyClick) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         changedValue |= composer1.E(onSaveClick) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         changedValue |= composer1.E(onBackClick) ? 8388608 : 4194304;
      }
      // defaultMask 0x100 (bit 8, the ninth parameter) marks modifier as omitted; it is replaced
      // by Modifier.Companion inside the body.
      int modifierDefault = defaultMask & 0x100;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         changedValue |= 0x6000000;
         resolvedModifier = modifier;
      } else if ((0x6000000 & changed) == 0) {
         resolvedModifier = modifier;
         changedValue |= composer1.V(modifier) ? 67108864 : 33554432;
      } else {
         resolvedModifier = modifier;
      }
      // 0x2492493 keeps bit 0 and the low bit of all nine slots; 38347922 is 0x2492492, so
      // composer1.p gets false only when bit 0 is clear and all nine low bits are set.
      if (composer1.p((0x2492493 & changedValue) != 38347922, changedValue & 1)) {
         if (modifierDefault != 0) {
            resolvedModifier = Modifier.Companion;
         }
         if (ComposerKt.k()) {
            ComposerKt.p(-1469466499, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreenContent (CreateKeyboardKeyGroupScreen.kt:111)");
         }
         // Shifting right by 18 and masking with 0x70 moves onBackClick's slot (0x1c00000) into
         // the second slot (0x70), matching onBackClick's position as the second argument here.
         BackHandlerKt.g(false, onBackClick, composer1, changedValue >> 18 & 0x70, 1);
         // The caller's modifier passes through SizeKt.f before reaching ScaffoldKt.f; both
         // lambdas capture the already-collected values, so the scaffold sees the same data as
         // this call.
         ScaffoldKt.f(SizeKt.f(resolvedModifier, 0.0F, 1, null),
               ComposableLambdaKt.d(-1153538247, true,
               (Function2) (topBarComposer, topBarChanged) -> ContentTopBar(isEdit, isSaveAllowed, onSaveClick,
               onBackClick, (Composer) topBarComposer, (Integer) topBarChanged), composer1, 54),
               null, null, null, 0, 0L, 0L, null,
               ComposableLambdaKt.d(-2021331954, true,
               (Function3) (innerPaddings, bodyComposer, bodyChanged) -> ContentBody(draftGroup, onDraftKeyClick,
               catalogSections, onCatalogKeyClick, (PaddingValues) innerPaddings, (Composer) bodyComposer,
               (Integer) bodyChanged), composer1, 54), composer1, 805306416, 508);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer1.K();
      }
      ScopeUpdateScope endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         Modifier finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartCreateKeyboardKeyGroupScreenContent(catalogSections,
               draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick, onDraftKeyClick, onSaveClick, onBackClick,
               finalModifier, changed, defaultMask, (Composer) restartComposer, (Integer) force));
      }
   }

   /**
    * Forwards to TopBar with changed 0, so TopBar fills all four of its slots itself.
    */
   private static final Unit ContentTopBar(boolean isEdit, boolean isSaveAllowed, Function0 onSaveClick,
         Function0 onBackClick, Composer composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-1153538247, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreenContent.<anonymous> (CreateKeyboardKeyGroupScreen.kt:116)");
         }
         TopBar(isEdit, isSaveAllowed, onSaveClick, onBackClick, composer, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   /**
    * Column padded by innerPaddings. It holds a 20 spacer, the draft row with 20 on its sides and
    * a 10 spacer. Last comes the catalog, with scrollFadingEdge, ScrollKt state from ScrollKt.d
    * and PaddingKt layers of 20, 10 and 20.
    */
   private static final Unit ContentBody(KeyGroup draftGroup, Function1 onDraftKeyClick, List catalogSections,
         Function1 onCatalogKeyClick, PaddingValues innerPaddings, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
      // innerPaddings takes the first slot and is passed to composer.V only when the caller left
      // that slot at 0.
      if ((changed & 6) == 0) {
         changed |= composer.V(innerPaddings) ? 4 : 2;
      }
      // 0x13 keeps bit 0 and bits 1 and 4; 18 is 0x12, so composer.p gets false only when bit 0 is
      // clear and both of those bits are set.
      if (composer.p((changed & 0x13) != 18, changed & 1)) {
         if (ComposerKt.k()) {
            ComposerKt.p(-2021331954, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreenContent.<anonymous> (CreateKeyboardKeyGroupScreen.kt:126)");
         }
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier columnModifier = PaddingKt.l(modifierCompanion, innerPaddings);
         MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
         CompositionLocalMap localMap = composer.r();
         Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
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
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // outerSpacing (20) sets the gap above the draft row and the horizontal inset of both
         // rows; innerSpacing (10) sets the gap below the draft row and an extra inset on the
         // catalog.
         float outerSpacing = 20;
         SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(outerSpacing)), composer, 6);
         // changed 384 is 0x180, the modifier slot, so DraftKeyGroupRow keeps this padded modifier
         // without checking it; group and onKeyClick slots are 0 and get checked there, and
         // defaultMask 0 keeps the modifier from being replaced.
         DraftKeyGroupRow(draftGroup, onDraftKeyClick, PaddingKt.p(modifierCompanion, Dp.m(outerSpacing), 0.0F, 2, null),
               composer, 384, 0);
         float innerSpacing = 10;
         SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(innerSpacing)), composer, 6);
         // The catalog modifier is built inside out: scrollFadingEdge, then ScrollKt.k with a
         // state from ScrollKt.d(0, ...), then PaddingKt.p and two PaddingKt.r layers; changed and
         // defaultMask are 0, so KeysCatalog fills all three slots itself.
         KeysCatalog(catalogSections, onCatalogKeyClick,
               PaddingKt.r(PaddingKt.r(PaddingKt.p(ScrollKt.k(ScrollFadingEdgeKt.scrollFadingEdge(modifierCompanion, 0.0F, 0.0F, composer, 6,
               3), ScrollKt.d(0, composer, 0, 1), false, null, false, 14, null), Dp.m(outerSpacing), 0.0F, 2, null),
               0.0F, Dp.m(innerSpacing), 0.0F, 0.0F, 13, null), 0.0F, 0.0F, 0.0F, Dp.m(outerSpacing), 7, null),
               composer, 0, 0);
         composer.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer.K();
      }
      return Unit.INSTANCE;
   }

   private static final Unit restartCreateKeyboardKeyGroupScreenContent(List catalogSections, KeyGroup draftGroup,
         boolean isSaveAllowed, boolean isEdit, Function1 onCatalogKeyClick, Function1 onDraftKeyClick, Function0 onSaveClick,
         Function0 onBackClick, Modifier modifier, int changed, int defaultMask, Composer composer,
         int force) {
      CreateKeyboardKeyGroupScreenContent(catalogSections, draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick,
            onDraftKeyClick, onSaveClick, onBackClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaultMask);
      return Unit.INSTANCE;
   }

   /**
    * Row of the group's keys on a container rounded by 10 with height
    * KeyboardDimens.getDraftRowHeight(), followed by placeholder boxes for the count from
    * ShortcutLayoutKt.freeSlots. Keys route taps through onDraftKeyClicked, and placeholders have
    * no click handler.
    */
   private static final void DraftKeyGroupRow(KeyGroup group, Function1 onKeyClick, Modifier modifier,
         Composer composer, int changed, int defaultMask) {
      int changedValue = changed;
      Composer composer1 = composer.g(976637563);
      if ((changed & 6) == 0) {
         changedValue = (composer1.V(group) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         changedValue |= composer1.E(onKeyClick) ? 32 : 16;
      }
      int modifierDefault = defaultMask & 4;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         changedValue |= 0x180;
         resolvedModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         resolvedModifier = modifier;
         changedValue |= composer1.V(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }
      if (composer1.p((changedValue & 0x93) != 146, changedValue & 1)) {
         if (modifierDefault != 0) {
            resolvedModifier = Modifier.Companion;
         }
         if (ComposerKt.k()) {
            ComposerKt.p(976637563, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.DraftKeyGroupRow (CreateKeyboardKeyGroupScreen.kt:216)");
         }
         View view = (View) composer1.n(AndroidCompositionLocals_androidKt.g());
         Arrangement arrangement = Arrangement.INSTANCE;
         float spacing = KeySpacing;
         Alignment.Companion alignment = Alignment.Companion;
         // spacedBy_D5KLDUw with KeySpacing puts keys and placeholders KeySpacing apart, the same
         // gap usedSlotsWidth adds inside a wide key.
         Arrangement.Horizontal horizontalArrangement = arrangement.spacedBy_D5KLDUw(spacing, alignment.g());
         Alignment.Vertical verticalAlignment = alignment.i();
         Modifier rowModifier = BackgroundKt.c(SizeKt.i(SizeKt.h(resolvedModifier, 0.0F, 1, null), KeyboardDimens.getDraftRowHeight()),
               ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getContainer(), RoundedCornerShapeKt.c(Dp.m(10)));
         MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer1, 54);
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer1, 0));
         CompositionLocalMap localMap = composer1.r();
         Modifier materializedModifier = ComposedModifierKt.e(composer1, rowModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 nodeFactory = nodeCompanion.b();
         if (composer1.j() == null) {
            ComposablesKt.d();
         }
         composer1.H();
         if (composer1.e()) {
            composer1.X(nodeFactory);
         } else {
            composer1.s();
         }
         Composer updater = Updater.c(composer1);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         composer1.W(-1642525999);
         // Keys are drawn in group.getKeys() order; an empty group shows only placeholders.
         for (TerminalKeyboardShortcut shortcut : group.getKeys()) {
            Modifier keyModifier = BackgroundKt.d(ClipKt.a(SizeKt.r(Modifier.Companion, usedSlotsWidth(shortcut.getSpan()), KeyHeight),
                  KeyCornerShape), ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getKeyBackground(), null, 2,
                  null);
            // Unlike the catalog, onKeyClick counts as changed when its slot in changedValue reads
            // 32 rather than through a composer call; view and shortcut are still checked on every
            // pass.
            boolean invalid = composer1.E(view) | (changedValue & 0x70) == 32 | composer1.V(shortcut);
            Object onClick = composer1.C();
            if (invalid || onClick == Composer.Companion.a()) {
               onClick = (Function0) () -> onDraftKeyClicked(view, onKeyClick, shortcut);
               composer1.t(onClick);
            }
            ShortcutKeyKt.ShortcutKey(shortcut, ClickableKt.q(keyModifier, false, null, null, null, (Function0) onClick, 15,
                  null), composer1, 0, 0);
         }
         composer1.Q();
         composer1.W(-1642498279);
         // empty placeholders for the remaining slots; the first one is highlighted
         int freeSlots = RangesKt.coerceAtLeast(ShortcutLayoutKt.freeSlots(group), 0);
         for (int index = 0; index < freeSlots; index++) {
            int isFirstSlot = index == 0 ? 1 : 0;
            Modifier slotModifier = SizeKt.r(Modifier.Companion, KeyWidth, KeyHeight);
            RoundedCornerShape shape = KeyCornerShape;
            Modifier clippedModifier = ClipKt.a(slotModifier, shape);
            float borderWidth = Dp.m(1);
            long borderColor;
            // Only index 0 takes the theme's accent colour; later boxes use Color.Companion.f()
            // with the same border width of 1.
            if (isFirstSlot != 0) {
               composer1.W(-978883813);
               borderColor = ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getAccent();
               composer1.Q();
            } else {
               composer1.W(-978783342);
               composer1.Q();
               borderColor = Color.Companion.f();
            }
            // Each placeholder is a BoxKt box clipped to KeyCornerShape, bordered with that same
            // shape and filled with the key background.
            BoxKt.b(BackgroundKt.d(BorderKt.h(clippedModifier, borderWidth, borderColor, shape),
                  ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getKeyBackground(), null, 2, null), composer1,
                  0);
         }
         composer1.Q();
         composer1.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      } else {
         composer1.K();
      }
      // composer1.k() may return null; otherwise restartDraftKeyGroupRow is registered with
      // resolvedModifier and the original changed and defaultMask.
      ScopeUpdateScope endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         Modifier finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartDraftKeyGroupRow(group, onKeyClick, finalModifier,
               changed, defaultMask, (Composer) restartComposer, (Integer) force));
      }
   }
}

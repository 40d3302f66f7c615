package com.server.auditor.ssh.client.navigation.ui.compose;

import a0.b3_2;
import a0.i_2;
import a0.n3_2;
import a0.o3_2;
import a0.x0_2;
import a0.y2_2;

import android.view.View;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.l6_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.l1_2;
import androidx.lifecycle.n1_2;

import aw.n0_2;

import b1.d0_2;
import b1.f5_2;
import b1.j5_2;
import b1.jh_2;
import b1.lh_2;
import b1.uc_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import catalog.KeyGroupSlots;
import catalog.ShortcutGroup;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.SectionNameEnum;
import com.server.auditor.ssh.client.ssh.terminal.KeySpan;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut;

import dimens.KeyboardDimens;

import events.EventObserverKt;

import h0.f_2;
import h0.g_2;

import java.util.List;

import k2.r1_2;

import lv.m0_2;
import lv.s_2;

import m3.f4_2;

import terminal.extrapanel.presentation.ScrollFadingEdgeKt;

import app.theme.ExtendedMaterialTheme;

import w4.j1_2;

import y3.h_2;

import zv.l_2;

public abstract class CreateKeyboardKeyGroupScreenKt {

   private static final float KeyWidth = h_2.m(35);
   private static final float KeyHeight = h_2.m(30);
   private static final float KeySpacing = h_2.m(5);
   private static final f_2 KeyCornerShape = g_2.c(h_2.m(5));

   private static final m0_2 onDraftKeyClicked(View view, l_2 onKeyClick, TerminalKeyboardShortcut shortcut) {
      // haptic feedback before handling the click
      j1_2.e0(view, 17);
      onKeyClick.invoke(shortcut);
      return m0_2.a;
   }

   private static final m0_2 restartDraftKeyGroupRow(KeyGroup group, l_2 onKeyClick, m_2 modifier, int changed,
         int defaultMask, androidx.compose.runtime.r_2 composer, int force) {
      // Restart entry: forcing the low bit makes the rerun ignore skipping and recompose with the
      // original arguments.
      DraftKeyGroupRow(group, onKeyClick, modifier, composer, g4_2.a(changed | 1), defaultMask);
      return m0_2.a;
   }

   private static final void KeysCatalog(List catalogSections, l_2 onKeyClick, m_2 modifier,
         androidx.compose.runtime.r_2 composer, int changed, int defaultMask) {
      int changedValue = changed;
      androidx.compose.runtime.r_2 composer1 = composer.g(-634717459);
      if ((changed & 6) == 0) {
         changedValue = (composer1.E(catalogSections) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         changedValue |= composer1.E(onKeyClick) ? 32 : 16;
      }
      int modifierDefault = defaultMask & 4;
      m_2 resolvedModifier;
      if (modifierDefault != 0) {
         // A defaulted modifier is marked as static, and the real default is substituted only
         // inside the executing branch below.
         changedValue |= 0x180;
         resolvedModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         resolvedModifier = modifier;
         changedValue |= composer1.V(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }
      // Skipping is allowed only when all three parameter slots (mask 0x93) report unchanged,
      // which is the pattern 146.
      if (composer1.p((changedValue & 0x93) != 146, changedValue & 1)) {
         if (modifierDefault != 0) {
            resolvedModifier = m_2.a_5;
         }
         if (t_2.k()) {
            t_2.p(-634717459, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.KeysCatalog (CreateKeyboardKeyGroupScreen.kt:284)");
         }
         View view = (View) composer1.n(AndroidCompositionLocals_androidKt.g());
         i_2.f_2 sectionArrangement = i_2.a.p(h_2.m(20));
         m_2 columnModifier = d_2.h(resolvedModifier, 0.0F, 1, null);
         a3.s0_2 measurePolicy = a0.e0_2.a(sectionArrangement, c_2.a.k(), composer1, 6);
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer1, 0));
         f0_2 localMap = composer1.r();
         m_2 materializedModifier = j_2.e(composer1, columnModifier);
         androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
         zv.a_2 nodeFactory = nodeCompanion.b();
         if (composer1.j() == null) {
            androidx.compose.runtime.m_2.d();
         }
         composer1.H();
         if (composer1.e()) {
            composer1.X(nodeFactory);
         } else {
            composer1.s();
         }
         androidx.compose.runtime.r_2 updater = t6_2.c(composer1);
         t6_2.i(updater, measurePolicy, nodeCompanion.d());
         t6_2.i(updater, localMap, nodeCompanion.f());
         t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
         t6_2.g(updater, nodeCompanion.a());
         t6_2.i(updater, materializedModifier, nodeCompanion.e());
         a0.i0_2 columnScope = a0.i0_2.a;
         composer1.W(-502202845);
         // Each section opens a column of its own: a title, a 10 dp gap, then a wrapping flow row
         // of keys with KeySpacing between items in both directions.
         for (ShortcutGroup section : (List<ShortcutGroup>) catalogSections) {
            m_2.a_2 modifierCompanion = m_2.a_5;
            i_2 arrangement = i_2.a;
            a3.s0_2 sectionMeasurePolicy = a0.e0_2.a(arrangement.i(), c_2.a.k(), composer1, 0);
            int sectionKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer1, 0));
            f0_2 sectionLocalMap = composer1.r();
            m_2 sectionModifier = j_2.e(composer1, modifierCompanion);
            androidx.compose.ui.node.c_2.a_2 sectionNodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 sectionNodeFactory = sectionNodeCompanion.b();
            if (composer1.j() == null) {
               androidx.compose.runtime.m_2.d();
            }
            composer1.H();
            if (composer1.e()) {
               composer1.X(sectionNodeFactory);
            } else {
               composer1.s();
            }
            androidx.compose.runtime.r_2 sectionUpdater = t6_2.c(composer1);
            t6_2.i(sectionUpdater, sectionMeasurePolicy, sectionNodeCompanion.d());
            t6_2.i(sectionUpdater, sectionLocalMap, sectionNodeCompanion.f());
            t6_2.i(sectionUpdater, sectionKeyHash, sectionNodeCompanion.c());
            t6_2.g(sectionUpdater, sectionNodeCompanion.a());
            t6_2.i(sectionUpdater, sectionModifier, sectionNodeCompanion.e());
            a0.i0_2 sectionScope = a0.i0_2.a;
            // Section names map to string resources through getSectionNameRes, which throws for an
            // enum value it does not list.
            String sectionTitle = h3.h_2.b(getSectionNameRes(section.getSectionName()), composer1, 0);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 titleStyle = theme.getTypography(composer1, 6).getSectionTitle();
            b1.pg_2.j(sectionTitle, null, theme.getColors(composer1, 6).getSecondaryText(), null, 0L, null, null, null,
                  0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer1, 0, 0, 131066);
            a0.q3_2.a(d_2.i(modifierCompanion, h_2.m(10)), composer1, 6);
            float spacing = KeySpacing;
            x0_2.h(modifierCompanion, arrangement.p(spacing), arrangement.p(spacing), null, 0, 0,
                  v1.m_2.d(618782644, true,
                  (zv.q_2) (rowScope, rowComposer, rowChanged) -> KeysCatalogSectionContent(section, view, onKeyClick,
                  (a0.j1_2) rowScope, (androidx.compose.runtime.r_2) rowComposer, (Integer) rowChanged), composer1,
                  54), composer1, 1573302, 56);
            composer1.v();
         }
         composer1.Q();
         composer1.v();
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer1.K();
      }
      d5_2 endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         m_2 finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartKeysCatalog(catalogSections, onKeyClick, finalModifier,
               changed, defaultMask, (androidx.compose.runtime.r_2) restartComposer, (Integer) force));
      }
   }

   private static final m0_2 KeysCatalogSectionContent(ShortcutGroup section, View view, l_2 onKeyClick,
         a0.j1_2 $this$FlowRow, androidx.compose.runtime.r_2 composer, int changed) {
      // The receiver is checked for null before drawing, the same guard used by the other lambda
      // bodies.
      aw.t_2.g($this$FlowRow, "$this$FlowRow");
      if (composer.p((changed & 0x11) != 16, changed & 1)) {
         if (t_2.k()) {
            t_2.p(618782644, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.KeysCatalog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateKeyboardKeyGroupScreen.kt:309)");
         }
         // Catalog keys use the same span-based width and corner shape as draft keys, so a key
         // looks identical in both places.
         for (TerminalKeyboardShortcut shortcut : (List<TerminalKeyboardShortcut>) section.getKeys()) {
            m_2 keyModifier = u.i_2.d(h2.h_2.a(d_2.r(m_2.a_5, usedSlotsWidth(shortcut.getSpan()), KeyHeight),
                  KeyCornerShape), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getKeyBackground(), null, 2,
                  null);
            // Unlike the draft row, this checks onKeyClick by equality, so a new but equal
            // callback reuses the remembered lambda.
            boolean invalid = composer.E(view) | composer.V(onKeyClick) | composer.V(shortcut);
            Object onClick = composer.C();
            // A remembered lambda is reused until an input changes. The comparison with the empty
            // sentinel covers the first composition, when nothing has been stored yet.
            if (invalid || onClick == androidx.compose.runtime.r_2.a.a()) {
               onClick = (zv.a_2) () -> onCatalogKeyClicked(view, onKeyClick, shortcut);
               composer.t(onClick);
            }
            ShortcutKeyKt.ShortcutKey(shortcut, b_2.q(keyModifier, false, null, null, null, (zv.a_2) onClick, 15,
                  null), composer, 0, 0);
         }
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 onCatalogKeyClicked(View view, l_2 onKeyClick, TerminalKeyboardShortcut shortcut) {
      // haptic feedback before handling the click
      j1_2.e0(view, 16);
      onKeyClick.invoke(shortcut);
      return m0_2.a;
   }

   private static final m0_2 restartKeysCatalog(List catalogSections, l_2 onKeyClick, m_2 modifier, int changed,
         int defaultMask, androidx.compose.runtime.r_2 composer, int force) {
      KeysCatalog(catalogSections, onKeyClick, modifier, composer, g4_2.a(changed | 1), defaultMask);
      return m0_2.a;
   }

   private static final void TopBar(boolean isEdit, boolean isSaveAllowed, zv.a_2 onSaveClick, zv.a_2 onBackClick,
         androidx.compose.runtime.r_2 composer, int changed) {
      int changedValue = changed;
      androidx.compose.runtime.r_2 composer1 = composer.g(1948791046);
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
      // The skip check covers the four parameter slots; 1170 is the pattern where all of them are
      // reported unchanged.
      if (composer1.p((changedValue & 0x493) != 1170, changedValue & 1)) {
         if (t_2.k()) {
            t_2.p(1948791046, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar (CreateKeyboardKeyGroupScreen.kt:162)");
         }
         jh_2 colors = lh_2.a.i(r1_2.b.f(), 0L, 0L, 0L, 0L, 0L, composer1, lh_2.k << 18 | 6, 62);
         d0_2.o(v1.m_2.d(1251461313, true,
               (zv.p_2) (titleComposer, titleChanged) -> TopBarTitle(isEdit,
               (androidx.compose.runtime.r_2) titleComposer, (Integer) titleChanged), composer1, 54), null,
               v1.m_2.d(420807679, true,
               (zv.p_2) (iconComposer, iconChanged) -> TopBarNavigationIcon(onBackClick,
               (androidx.compose.runtime.r_2) iconComposer, (Integer) iconChanged), composer1, 54),
               v1.m_2.d(-677464330, true,
               (zv.q_2) (rowScope, actionsComposer, actionsChanged) -> TopBarActions(onSaveClick, isSaveAllowed,
               (n3_2) rowScope, (androidx.compose.runtime.r_2) actionsComposer, (Integer) actionsChanged), composer1,
               54), 0.0F, null, colors, null, composer1, 3462, 178);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer1.K();
      }
      d5_2 endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         endRestartGroup.a((restartComposer, force) -> restartTopBar(isEdit, isSaveAllowed, onSaveClick, onBackClick,
               changed, (androidx.compose.runtime.r_2) restartComposer, (Integer) force));
      }
   }

   private static final m0_2 TopBarTitle(boolean isEdit, androidx.compose.runtime.r_2 composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(1251461313, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous> (CreateKeyboardKeyGroupScreen.kt:179)");
         }
         b1.pg_2.j(h3.h_2.b(isEdit ? R.string.edit_keyboard_key_group_title : R.string.create_keyboard_key_group_title,
               composer, 0), null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPrimaryText(), null, 0L,
               null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 TopBarNavigationIcon(zv.a_2 onBackClick, androidx.compose.runtime.r_2 composer,
         int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(420807679, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous> (CreateKeyboardKeyGroupScreen.kt:168)");
         }
         f5_2.c(onBackClick, null, false, null, null, null,
               CreateKeyboardKeyGroupScreenSingletons.INSTANCE.getBackIconContent(), composer, 1572864, 62);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 TopBarActions(zv.a_2 onSaveClick, boolean isSaveAllowed,
         n3_2 $this$CenterAlignedTopAppBar, androidx.compose.runtime.r_2 composer, int changed) {
      aw.t_2.g($this$CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
      if (composer.p((changed & 0x11) != 16, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-677464330, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous> (CreateKeyboardKeyGroupScreen.kt:191)");
         }
         // The save button is disabled rather than hidden when saving is not allowed, and the icon
         // tint reflects the same flag.
         f5_2.c(onSaveClick, d_2.A(m_2.a_5, null, false, 3, null), isSaveAllowed, null, null, null,
               v1.m_2.d(954762516, true,
               (zv.p_2) (iconComposer, iconChanged) -> SaveIcon(isSaveAllowed,
               (androidx.compose.runtime.r_2) iconComposer, (Integer) iconChanged), composer, 54), composer,
               1572912, 56);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 SaveIcon(boolean isSaveAllowed, androidx.compose.runtime.r_2 composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(954762516, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.TopBar.<anonymous>.<anonymous> (CreateKeyboardKeyGroupScreen.kt:197)");
         }
         p2.d_2 icon = x0.c_2.a(v0.a_2.a.a());
         long tint;
         // The tint uses primary text when saving is allowed and secondary text otherwise. Each
         // branch has its own group key so switching between them recomposes cleanly.
         if (isSaveAllowed) {
            composer.W(2056853398);
            tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPrimaryText();
            composer.Q();
         } else {
            composer.W(2056946708);
            tint = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSecondaryText();
            composer.Q();
         }
         j5_2.e(icon, null, null, tint, composer, 48, 4);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 restartTopBar(boolean isEdit, boolean isSaveAllowed, zv.a_2 onSaveClick,
         zv.a_2 onBackClick, int changed, androidx.compose.runtime.r_2 composer, int force) {
      TopBar(isEdit, isSaveAllowed, onSaveClick, onBackClick, composer, g4_2.a(changed | 1));
      return m0_2.a;
   }

   /** Exposes the private screen content composable to other classes. */
   public static final void showCreateKeyboardKeyGroupScreenContent(List catalogSections, KeyGroup draftGroup,
         boolean isSaveAllowed, boolean isEdit, l_2 onCatalogKeyClick, l_2 onDraftKeyClick, zv.a_2 onSaveClick,
         zv.a_2 onBackClick, m_2 modifier, androidx.compose.runtime.r_2 composer, int changed, int defaultMask) {
      CreateKeyboardKeyGroupScreenContent(catalogSections, draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick,
            onDraftKeyClick, onSaveClick, onBackClick, modifier, composer, changed, defaultMask);
   }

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
            return R.string.keyboard_key_catalog_section_control_characters;
         case FN_KEYS:
            return R.string.keyboard_key_catalog_section_function_keys;
         case TERMINAL_INPUT:
            return R.string.keyboard_key_catalog_section_symbols;
         // Reached only by an enum value without a mapping here. Adding a section name requires a
         // new case, or this throws.
         default:
            throw new s_2();
      }
   }

   /** Width of a key covering the given number of slots, including the spacing between them. */
   private static final float usedSlotsWidth(KeySpan span) {
      // Worked example: a two-slot key is 35 + 35 + 5 = 75 dp wide, so wide keys line up with the
      // same grid as single keys. A one-slot key adds no spacing and is exactly KeyWidth.
      return h_2.m(h_2.m(KeyWidth * span.getSlots()) + h_2.m(KeySpacing * (span.getSlots() - 1)));
   }

   public static final void CreateKeyboardKeyGroupScreen(KeyGroup groupArg, CreateKeyboardKeyGroupViewModel viewModel,
         zv.a_2 onBackClick, m_2 modifier, androidx.compose.runtime.r_2 composer, int changed, int defaultMask) {
      int changedValue = changed;
      aw.t_2.g(onBackClick, "onBackClick");
      androidx.compose.runtime.r_2 composer1 = composer.g(120544029);
      int groupDefault = defaultMask & 1;
      KeyGroup resolvedGroupArg;
      if (groupDefault != 0) {
         // A defaulted group is marked unchanged; null is substituted later, once defaults are
         // actually resolved.
         changedValue = changed | 6;
         resolvedGroupArg = groupArg;
      } else if ((changed & 6) == 0) {
         resolvedGroupArg = groupArg;
         changedValue = (composer1.V(groupArg) ? 4 : 2) | changed;
      } else {
         resolvedGroupArg = groupArg;
      }
      CreateKeyboardKeyGroupViewModel resolvedViewModel;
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
      m_2 resolvedModifier;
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
      if (composer1.p((changedValue & 0x493) != 1170, changedValue & 1)) {
         composer1.F();
         // On a recomposition where the defaults were already resolved, skipping here keeps the
         // existing view model. Bits 0x70 are cleared so the view-model slot is treated as
         // unchanged.
         if ((changed & 1) != 0 && !composer1.N()) {
            composer1.K();
            changedValue = (defaultMask & 2) != 0 ? changedValue & ~0x70 : changedValue;
         } else {
            // A defaulted group argument means create mode: it is forced to null before the view
            // model is built.
            if (groupDefault != 0) {
               resolvedGroupArg = null;
            }
            if ((defaultMask & 2) != 0) {
               // The view-model key comes from the group's string form. Editing different groups
               // gives separate view-model instances, while "null" is shared by every create
               // screen under the same store owner.
               String key = String.valueOf(resolvedGroupArg);
               v5.c_2 initializerBuilder = new v5.c_2();
               KeyGroup initialGroup = resolvedGroupArg;
               initializerBuilder.a(n0_2.b(CreateKeyboardKeyGroupViewModel.class), new l_2() {
                  public final i1_2 create(v5.a_2 $this$addInitializer) {
                     aw.t_2.g($this$addInitializer, "$this$addInitializer");
                     // Reads the captured group once, so the edit flag and the initial draft
                     // always agree.
                     KeyGroup group;
                     // The first argument is the edit flag, true only when a group was passed. In
                     // create mode an empty KeyGroup is supplied so the view model never sees
                     // null.
                     return new CreateKeyboardKeyGroupViewModel((group = initialGroup) != null,
                           group == null ? new KeyGroup(null, null, 3, null) : group);
                  }

                  @Override
                  public Object invoke(Object o) {
                     return create((v5.a_2) o);
                  }
               });
               l1_2.c_2 factory = initializerBuilder.b();
               n1_2 storeOwner = w5.b_2.a.c(composer1, 6);
               // Without a ViewModelStoreOwner in the composition, the default view model cannot
               // be resolved, so this fails fast instead of running with a null model.
               if (storeOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }
               // Owners that provide default creation extras hand them to the factory. Any other
               // owner falls back to the empty extras.
               v5.a_2 extras = storeOwner instanceof androidx.lifecycle.o_2
                     ? ((androidx.lifecycle.o_2) storeOwner).getDefaultViewModelCreationExtras() : v5.a_2.b_2.c;
               resolvedViewModel = (CreateKeyboardKeyGroupViewModel) w5.d_2.b(
                     n0_2.b(CreateKeyboardKeyGroupViewModel.class), storeOwner, key, factory, extras, composer1, 0, 0);
               // A freshly resolved default view model is not a caller-supplied parameter, so its
               // change bits are cleared.
               changedValue &= ~0x70;
            }
            if (modifierDefault != 0) {
               resolvedModifier = m_2.a_5;
            }
         }
         composer1.w();
         if (t_2.k()) {
            t_2.p(120544029, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreen (CreateKeyboardKeyGroupScreen.kt:77)");
         }
         l6_2 catalogSections$delegate = s5.b_2.b(resolvedViewModel.getCatalogSections(), null, null, null,
               composer1, 0, 7);
         l6_2 draftGroup$delegate = s5.b_2.b(resolvedViewModel.getDraftGroup(), null, null, null, composer1, 0, 7);
         l6_2 saveAllowed$delegate = s5.b_2.b(resolvedViewModel.isSaveAllowed(), null, null, null, composer1, 0, 7);
         boolean isEdit = resolvedViewModel.isEdit();
         qw.f_2 groupSavedEvent = resolvedViewModel.getGroupSavedEvent();
         // True only when the caller flagged onBackClick as changed (bits 0x380 equal to 256). In
         // that case the saved-event handler is recreated so it calls the current back action.
         int onBackClickChanged = (changedValue & 0x380) == 256 ? 1 : unchanged;
         Object onGroupSavedAction = composer1.C();
         if (onBackClickChanged != 0 || onGroupSavedAction == androidx.compose.runtime.r_2.a.a()) {
            onGroupSavedAction = (l_2) saved -> onGroupSaved(onBackClick, (m0_2) saved);
            composer1.t(onGroupSavedAction);
         }
         // Each group-saved event runs onBackClick, so a successful save closes the screen.
         EventObserverKt.ObserveAsEvents(groupSavedEvent, null, null, (l_2) onGroupSavedAction, composer1, 0, 6);
         List catalogSections = currentCatalogSections(catalogSections$delegate);
         KeyGroup draftGroup = currentDraftGroup(draftGroup$delegate);
         boolean isSaveAllowed = currentSaveAllowed(saveAllowed$delegate);
         // Each of the three view-model method references is remembered and recreated only when
         // the view-model instance changes. This keeps callback identity stable, so children can
         // skip recomposition.
         boolean catalogClickInvalid = composer1.E(resolvedViewModel);
         Object catalogClick = composer1.C();
         if (catalogClickInvalid || catalogClick == androidx.compose.runtime.r_2.a.a()) {
            final class CatalogKeyClickReference extends aw.q_2 implements l_2 {
               CatalogKeyClickReference(Object receiver) {
                  super(1, receiver, CreateKeyboardKeyGroupViewModel.class, "onCatalogKeyClick",
                        "onCatalogKeyClick(Lcom/server/auditor/ssh/client/ui/terminal/data/TerminalKeyboardShortcut;)V",
                        0);
               }

               @Override
               public Object invoke(Object o) {
                  callOnCatalogKeyClick((TerminalKeyboardShortcut) o);
                  return m0_2.a;
               }

               public final void callOnCatalogKeyClick(TerminalKeyboardShortcut p0) {
                  aw.t_2.g(p0, "p0");
                  ((CreateKeyboardKeyGroupViewModel) b).onCatalogKeyClick(p0);
               }
            }
            catalogClick = new CatalogKeyClickReference(resolvedViewModel);
            composer1.t(catalogClick);
         }
         l_2 onCatalogKeyClick = (l_2) (hw.f_2) catalogClick;
         boolean draftClickInvalid = composer1.E(resolvedViewModel);
         Object draftClick = composer1.C();
         if (draftClickInvalid || draftClick == androidx.compose.runtime.r_2.a.a()) {
            final class DraftKeyClickReference extends aw.q_2 implements l_2 {
               DraftKeyClickReference(Object receiver) {
                  super(1, receiver, CreateKeyboardKeyGroupViewModel.class, "onDraftKeyClick",
                        "onDraftKeyClick(Lcom/server/auditor/ssh/client/ui/terminal/data/TerminalKeyboardShortcut;)V",
                        0);
               }

               @Override
               public Object invoke(Object o) {
                  callOnDraftKeyClick((TerminalKeyboardShortcut) o);
                  return m0_2.a;
               }

               public final void callOnDraftKeyClick(TerminalKeyboardShortcut p0) {
                  aw.t_2.g(p0, "p0");
                  ((CreateKeyboardKeyGroupViewModel) b).onDraftKeyClick(p0);
               }
            }
            draftClick = new DraftKeyClickReference(resolvedViewModel);
            composer1.t(draftClick);
         }
         l_2 onDraftKeyClick = (l_2) (hw.f_2) draftClick;
         boolean saveClickInvalid = composer1.E(resolvedViewModel);
         Object saveClick = composer1.C();
         if (saveClickInvalid || saveClick == androidx.compose.runtime.r_2.a.a()) {
            final class SaveClickReference extends aw.q_2 implements zv.a_2 {
               SaveClickReference(Object receiver) {
                  super(0, receiver, CreateKeyboardKeyGroupViewModel.class, "onSaveClick", "onSaveClick()V", 0);
               }

               @Override
               public Object a() {
                  callOnSaveClick();
                  return m0_2.a;
               }

               public final void callOnSaveClick() {
                  ((CreateKeyboardKeyGroupViewModel) b).onSaveClick();
               }
            }
            saveClick = new SaveClickReference(resolvedViewModel);
            composer1.t(saveClick);
         }
         // Shifting by 15 moves the modifier's change bits (0xc00) into the content's modifier
         // slot (0x6000000). The mask drops every other bit, so the content re-checks its
         // remaining parameters itself.
         CreateKeyboardKeyGroupScreenContent(catalogSections, draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick,
               onDraftKeyClick, (zv.a_2) (hw.f_2) saveClick, onBackClick, resolvedModifier, composer1,
               0xfc00000 & changedValue << 15, 0);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer1.K();
      }
      d5_2 endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         KeyGroup finalGroupArg = resolvedGroupArg;
         CreateKeyboardKeyGroupViewModel finalViewModel = resolvedViewModel;
         m_2 finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartCreateKeyboardKeyGroupScreen(finalGroupArg,
               finalViewModel, onBackClick, finalModifier, changed, defaultMask,
               (androidx.compose.runtime.r_2) restartComposer, (Integer) force));
      }
   }

   private static final List currentCatalogSections(l6_2 state) {
      return (List) state.getValue();
   }

   private static final KeyGroup currentDraftGroup(l6_2 state) {
      return (KeyGroup) state.getValue();
   }

   private static final boolean currentSaveAllowed(l6_2 state) {
      return (Boolean) state.getValue();
   }

   /**
    * The saved payload carries no data, so the handler only navigates back.
    */
   private static final m0_2 onGroupSaved(zv.a_2 onBackClick, m0_2 it) {
      aw.t_2.g(it, "it");
      onBackClick.a();
      return m0_2.a;
   }

   private static final m0_2 restartCreateKeyboardKeyGroupScreen(KeyGroup groupArg,
         CreateKeyboardKeyGroupViewModel viewModel, zv.a_2 onBackClick, m_2 modifier, int changed, int defaultMask,
         androidx.compose.runtime.r_2 composer, int force) {
      CreateKeyboardKeyGroupScreen(groupArg, viewModel, onBackClick, modifier, composer, g4_2.a(changed | 1),
            defaultMask);
      return m0_2.a;
   }

   private static final void CreateKeyboardKeyGroupScreenContent(List catalogSections, KeyGroup draftGroup,
         boolean isSaveAllowed, boolean isEdit, l_2 onCatalogKeyClick, l_2 onDraftKeyClick, zv.a_2 onSaveClick,
         zv.a_2 onBackClick, m_2 modifier, androidx.compose.runtime.r_2 composer, int changed, int defaultMask) {
      int changedValue = changed;
      androidx.compose.runtime.r_2 composer1 = composer.g(-1469466499);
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
      int modifierDefault = defaultMask & 0x100;
      m_2 resolvedModifier;
      if (modifierDefault != 0) {
         changedValue |= 0x6000000;
         resolvedModifier = modifier;
      } else if ((0x6000000 & changed) == 0) {
         resolvedModifier = modifier;
         changedValue |= composer1.V(modifier) ? 67108864 : 33554432;
      } else {
         resolvedModifier = modifier;
      }
      // Returns true when any parameter changed or the skip is not allowed. When every parameter
      // slot reports "same" (the pattern 38347922), the body is skipped and the previous output is
      // kept.
      if (composer1.p((0x2492493 & changedValue) != 38347922, changedValue & 1)) {
         if (modifierDefault != 0) {
            resolvedModifier = m_2.a_5;
         }
         if (t_2.k()) {
            t_2.p(-1469466499, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreenContent (CreateKeyboardKeyGroupScreen.kt:111)");
         }
         // The back handler is always enabled and routes the system back gesture to the same
         // onBackClick as the top bar.
         e.m_2.g(false, onBackClick, composer1, changedValue >> 18 & 0x70, 1);
         uc_2.f(d_2.f(resolvedModifier, 0.0F, 1, null),
               v1.m_2.d(-1153538247, true,
               (zv.p_2) (topBarComposer, topBarChanged) -> ContentTopBar(isEdit, isSaveAllowed, onSaveClick,
               onBackClick, (androidx.compose.runtime.r_2) topBarComposer, (Integer) topBarChanged), composer1, 54),
               null, null, null, 0, 0L, 0L, null,
               v1.m_2.d(-2021331954, true,
               (zv.q_2) (innerPaddings, bodyComposer, bodyChanged) -> ContentBody(draftGroup, onDraftKeyClick,
               catalogSections, onCatalogKeyClick, (b3_2) innerPaddings, (androidx.compose.runtime.r_2) bodyComposer,
               (Integer) bodyChanged), composer1, 54), composer1, 805306416, 508);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer1.K();
      }
      d5_2 endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         m_2 finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartCreateKeyboardKeyGroupScreenContent(catalogSections,
               draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick, onDraftKeyClick, onSaveClick, onBackClick,
               finalModifier, changed, defaultMask, (androidx.compose.runtime.r_2) restartComposer, (Integer) force));
      }
   }

   private static final m0_2 ContentTopBar(boolean isEdit, boolean isSaveAllowed, zv.a_2 onSaveClick,
         zv.a_2 onBackClick, androidx.compose.runtime.r_2 composer, int changed) {
      if (composer.p((changed & 3) != 2, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-1153538247, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreenContent.<anonymous> (CreateKeyboardKeyGroupScreen.kt:116)");
         }
         TopBar(isEdit, isSaveAllowed, onSaveClick, onBackClick, composer, 0);
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 ContentBody(KeyGroup draftGroup, l_2 onDraftKeyClick, List catalogSections,
         l_2 onCatalogKeyClick, b3_2 innerPaddings, androidx.compose.runtime.r_2 composer, int changed) {
      // The scaffold's inner paddings take part in the skip check as this lambda's only tracked
      // parameter (mask 0x13, unchanged pattern 18).
      aw.t_2.g(innerPaddings, "innerPaddings");
      if ((changed & 6) == 0) {
         changed |= composer.V(innerPaddings) ? 4 : 2;
      }
      if (composer.p((changed & 0x13) != 18, changed & 1)) {
         if (t_2.k()) {
            t_2.p(-2021331954, changed, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.CreateKeyboardKeyGroupScreenContent.<anonymous> (CreateKeyboardKeyGroupScreen.kt:126)");
         }
         m_2.a_2 modifierCompanion = m_2.a_5;
         // The scaffold padding goes on the outer column, so content never sits under the top bar.
         m_2 columnModifier = y2_2.l(modifierCompanion, innerPaddings);
         a3.s0_2 measurePolicy = a0.e0_2.a(i_2.a.i(), c_2.a.k(), composer, 0);
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
         f0_2 localMap = composer.r();
         m_2 materializedModifier = j_2.e(composer, columnModifier);
         androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
         zv.a_2 nodeFactory = nodeCompanion.b();
         if (composer.j() == null) {
            androidx.compose.runtime.m_2.d();
         }
         composer.H();
         if (composer.e()) {
            composer.X(nodeFactory);
         } else {
            composer.s();
         }
         androidx.compose.runtime.r_2 updater = t6_2.c(composer);
         t6_2.i(updater, measurePolicy, nodeCompanion.d());
         t6_2.i(updater, localMap, nodeCompanion.f());
         t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
         t6_2.g(updater, nodeCompanion.a());
         t6_2.i(updater, materializedModifier, nodeCompanion.e());
         a0.i0_2 columnScope = a0.i0_2.a;
         // The same 20 dp value serves as both the top gap and the horizontal padding of the draft
         // row and catalog, and as the catalog's bottom padding.
         float outerSpacing = 20;
         a0.q3_2.a(d_2.i(modifierCompanion, h_2.m(outerSpacing)), composer, 6);
         DraftKeyGroupRow(draftGroup, onDraftKeyClick, y2_2.p(modifierCompanion, h_2.m(outerSpacing), 0.0F, 2, null),
               composer, 384, 0);
         float innerSpacing = 10;
         a0.q3_2.a(d_2.i(modifierCompanion, h_2.m(innerSpacing)), composer, 6);
         // Modifier order matters here: the fading edge and vertical scroll are applied before the
         // padding. The scrolling area therefore spans the full width, and the 20 dp horizontal,
         // 10 dp top and 20 dp bottom insets scroll with the content.
         KeysCatalog(catalogSections, onCatalogKeyClick,
               y2_2.r(y2_2.r(y2_2.p(u.m3_2.k(ScrollFadingEdgeKt.fadingEdge(modifierCompanion, 0.0F, 0.0F, composer, 6,
               3), u.m3_2.d(0, composer, 0, 1), false, null, false, 14, null), h_2.m(outerSpacing), 0.0F, 2, null),
               0.0F, h_2.m(innerSpacing), 0.0F, 0.0F, 13, null), 0.0F, 0.0F, 0.0F, h_2.m(outerSpacing), 7, null),
               composer, 0, 0);
         composer.v();
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer.K();
      }
      return m0_2.a;
   }

   private static final m0_2 restartCreateKeyboardKeyGroupScreenContent(List catalogSections, KeyGroup draftGroup,
         boolean isSaveAllowed, boolean isEdit, l_2 onCatalogKeyClick, l_2 onDraftKeyClick, zv.a_2 onSaveClick,
         zv.a_2 onBackClick, m_2 modifier, int changed, int defaultMask, androidx.compose.runtime.r_2 composer,
         int force) {
      CreateKeyboardKeyGroupScreenContent(catalogSections, draftGroup, isSaveAllowed, isEdit, onCatalogKeyClick,
            onDraftKeyClick, onSaveClick, onBackClick, modifier, composer, g4_2.a(changed | 1), defaultMask);
      return m0_2.a;
   }

   private static final void DraftKeyGroupRow(KeyGroup group, l_2 onKeyClick, m_2 modifier,
         androidx.compose.runtime.r_2 composer, int changed, int defaultMask) {
      int changedValue = changed;
      androidx.compose.runtime.r_2 composer1 = composer.g(976637563);
      if ((changed & 6) == 0) {
         changedValue = (composer1.V(group) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         changedValue |= composer1.E(onKeyClick) ? 32 : 16;
      }
      int modifierDefault = defaultMask & 4;
      m_2 resolvedModifier;
      if (modifierDefault != 0) {
         changedValue |= 0x180;
         resolvedModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         resolvedModifier = modifier;
         changedValue |= composer1.V(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }
      // The same three-slot skip rule as KeysCatalog: group, callback and modifier all unchanged
      // means no recomposition.
      if (composer1.p((changedValue & 0x93) != 146, changedValue & 1)) {
         if (modifierDefault != 0) {
            resolvedModifier = m_2.a_5;
         }
         if (t_2.k()) {
            t_2.p(976637563, changedValue, -1,
                  "com.server.auditor.ssh.client.navigation.ui.compose.DraftKeyGroupRow (CreateKeyboardKeyGroupScreen.kt:216)");
         }
         View view = (View) composer1.n(AndroidCompositionLocals_androidKt.g());
         i_2 arrangement = i_2.a;
         float spacing = KeySpacing;
         c_2.a_2 alignment = c_2.a;
         i_2.e_2 horizontalArrangement = arrangement.q(spacing, alignment.g());
         c_2.c_3 verticalAlignment = alignment.i();
         // The row has a fixed height, so placeholders and keys share one line and sit on a
         // rounded container background.
         m_2 rowModifier = u.i_2.c(d_2.i(d_2.h(resolvedModifier, 0.0F, 1, null), KeyboardDimens.getDraftRowHeight()),
               ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getContainerBackground(), g_2.c(h_2.m(10)));
         a3.s0_2 measurePolicy = a0.k3_2.b(horizontalArrangement, verticalAlignment, composer1, 54);
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer1, 0));
         f0_2 localMap = composer1.r();
         m_2 materializedModifier = j_2.e(composer1, rowModifier);
         androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
         zv.a_2 nodeFactory = nodeCompanion.b();
         if (composer1.j() == null) {
            androidx.compose.runtime.m_2.d();
         }
         composer1.H();
         if (composer1.e()) {
            composer1.X(nodeFactory);
         } else {
            composer1.s();
         }
         androidx.compose.runtime.r_2 updater = t6_2.c(composer1);
         t6_2.i(updater, measurePolicy, nodeCompanion.d());
         t6_2.i(updater, localMap, nodeCompanion.f());
         t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
         t6_2.g(updater, nodeCompanion.a());
         t6_2.i(updater, materializedModifier, nodeCompanion.e());
         o3_2 rowScope = o3_2.a;
         composer1.W(-1642525999);
         // Keys present in the group are drawn first and remain clickable. Free slots follow as
         // non-interactive boxes.
         for (TerminalKeyboardShortcut shortcut : group.getKeys()) {
            m_2 keyModifier = u.i_2.d(h2.h_2.a(d_2.r(m_2.a_5, usedSlotsWidth(shortcut.getSpan()), KeyHeight),
                  KeyCornerShape), ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getKeyBackground(), null, 2,
                  null);
            // The cached click lambda is rebuilt when the view, the shortcut or onKeyClick
            // changes. For onKeyClick, the bits 0x70 equal to 32 mean the caller reported it as
            // changed.
            boolean invalid = composer1.E(view) | (changedValue & 0x70) == 32 | composer1.V(shortcut);
            Object onClick = composer1.C();
            if (invalid || onClick == androidx.compose.runtime.r_2.a.a()) {
               onClick = (zv.a_2) () -> onDraftKeyClicked(view, onKeyClick, shortcut);
               composer1.t(onClick);
            }
            ShortcutKeyKt.ShortcutKey(shortcut, b_2.q(keyModifier, false, null, null, null, (zv.a_2) onClick, 15,
                  null), composer1, 0, 0);
         }
         composer1.Q();
         composer1.W(-1642498279);
         // empty placeholders for the remaining slots; the first one is highlighted
         int freeSlots = gw.m_2.e(KeyGroupSlots.freeSlotCount(group), 0);
         for (int index = 0; index < freeSlots; index++) {
            // Only index 0 gets the accent border, marking where the next catalog key will land;
            // every later placeholder gets the other border colour.
            int isFirstSlot = index == 0 ? 1 : 0;
            // Placeholders always take a single slot's width, whatever the span of the keys
            // already placed.
            m_2 slotModifier = d_2.r(m_2.a_5, KeyWidth, KeyHeight);
            f_2 shape = KeyCornerShape;
            m_2 clippedModifier = h2.h_2.a(slotModifier, shape);
            float borderWidth = h_2.m(1);
            long borderColor;
            // Each branch opens its own replaceable group with a distinct key, so switching which
            // slot is first keeps the slot table consistent between recompositions.
            if (isFirstSlot != 0) {
               composer1.W(-978883813);
               borderColor = ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getAccent();
               composer1.Q();
            } else {
               composer1.W(-978783342);
               composer1.Q();
               borderColor = r1_2.b.f();
            }
            a0.r_2.b(u.i_2.d(u.d0_2.h(clippedModifier, borderWidth, borderColor, shape),
                  ExtendedMaterialTheme.INSTANCE.getColors(composer1, 6).getKeyBackground(), null, 2, null), composer1,
                  0);
         }
         composer1.Q();
         composer1.v();
         if (t_2.k()) {
            t_2.o();
         }
      } else {
         composer1.K();
      }
      d5_2 endRestartGroup = composer1.k();
      if (endRestartGroup != null) {
         m_2 finalModifier = resolvedModifier;
         endRestartGroup.a((restartComposer, force) -> restartDraftKeyGroupRow(group, onKeyClick, finalModifier,
               changed, defaultMask, (androidx.compose.runtime.r_2) restartComposer, (Integer) force));
      }
   }
}

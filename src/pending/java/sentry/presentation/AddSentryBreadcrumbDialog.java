package sentry.presentation;

import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.i_2;

import a3.s0_2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.g4_2;
import androidx.compose.ui.node.ComposeUiNode;

import aw.t_2;

import b1.ag_2;
import b1.j4_2;
import b1.j_2;
import b1.n_2;
import b1.pg_2;
import b1.q3_2;
import b1.u3_2;
import b1.x3_2;

import c2.c_2;
import c2.m_2;

import app.ui.components.ComposeButton;

import app.crash.ErrorType;

import java.util.List;

import jw.s_2;

import lv.m0_2;

import mv.v_2;

import v1.f_2;

import zv.a_2;
import zv.l_2;
import zv.p_2;
import zv.q_2;

public abstract class AddSentryBreadcrumbDialog {
    public static final void showDialog(boolean visible, final p_2 onAddBreadcrumb, final a_2 onDismissRequest, Composer composer, final int changed) {
        int dirty;
        List categories;
        t_2.g(onAddBreadcrumb, "onAddBreadcrumb");
        t_2.g(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(-94783514);
        // Each parameter has a group of bits in changed; when the caller left them unset, the
        // value is compared with the remembered one to fill in dirty.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onAddBreadcrumb) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 256 : 128;
        }
        // Skips the whole body when no parameter changed since the last composition and skipping
        // is allowed; the dialog then keeps its previous content.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-94783514, dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog (AddSentryBreadcrumbDialog.kt:32)");
            }
            // When not visible, nothing is emitted and no state is remembered, so text and
            // validity start empty again the next time the dialog opens.
            if (visible) {
                // Each remembered slot is read in a fixed order, so adding, removing or reordering
                // these blocks changes which stored value each read returns.
                Object messageValidValue = restartComposer.C();
                if (messageValidValue == Composer.a.a()) {
                    // The message starts invalid, so Add does nothing until the user types
                    // non-blank text.
                    messageValidValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                    restartComposer.t(messageValidValue);
                }
                final MutableState messageValid = (MutableState) messageValidValue;
                Object messageTextValue = restartComposer.C();
                if (messageTextValue == Composer.a.a()) {
                    messageTextValue = SnapshotStateKt.j("", null, 2, null);
                    restartComposer.t(messageTextValue);
                }
                final MutableState messageText = (MutableState) messageTextValue;
                // The category list is rebuilt on every composition; only its two names from
                // ErrorType are offered in the menu.
                categories = v_2.r(new String[]{ErrorType.Deserialization.INSTANCE.getName(), ErrorType.Serialization.INSTANCE.getName()});
                Object categoryValidValue = restartComposer.C();
                if (categoryValidValue == Composer.a.a()) {
                    // The category also starts invalid; it becomes valid from typed non-blank text
                    // or from picking a menu item.
                    categoryValidValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                    restartComposer.t(categoryValidValue);
                }
                final MutableState categoryValid = (MutableState) categoryValidValue;
                Object categoryTextValue = restartComposer.C();
                if (categoryTextValue == Composer.a.a()) {
                    categoryTextValue = SnapshotStateKt.j("", null, 2, null);
                    restartComposer.t(categoryTextValue);
                }
                final MutableState categoryText = (MutableState) categoryTextValue;
                Object expandedValue = restartComposer.C();
                if (expandedValue == Composer.a.a()) {
                    expandedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                    restartComposer.t(expandedValue);
                }
                final MutableState expanded = (MutableState) expandedValue;
                j_2.b(onDismissRequest, v1.m_2.d(-644485986, true, (p_2) (composerArg1, changedArg1) -> {
                    Composer composer1 = (Composer) composerArg1;
                    int changed1 = (Integer) changedArg1;
                    if (composer1.p((changed1 & 3) != 2, changed1 & 1)) {
                        if (ComposerKt.k()) {
                            ComposerKt.p(-644485986, changed1, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:49)");
                        }
                        // The click handler is rebuilt when either callback changes, so it never
                        // calls a stale onAddBreadcrumb or onDismissRequest.
                        boolean callbacksChanged = composer1.V(onAddBreadcrumb) | composer1.V(onDismissRequest);
                        Object onClick = composer1.C();
                        if (callbacksChanged || onClick == Composer.a.a()) {
                            // Confirms only when both the message and the category hold non-blank text
                            onClick = (a_2) () -> {
                                if (readBooleanState(messageValid) && readFlag(categoryValid)) {
                                    onAddBreadcrumb.invoke(readStringState(messageText), readTextState(categoryText));
                                    // The dialog asks to close only after the breadcrumb was
                                    // handed over; with an invalid field neither call happens.
                                    onDismissRequest.a();
                                    return m0_2.a;
                                }
                                return m0_2.a;
                            };
                            composer1.t(onClick);
                        }
                        ComposeButton.dialogButton((a_2) onClick, null, false, null, null, null, null, null, null, null, SentryBreadcrumbDialogComposables.INSTANCE.getAddButton(), composer1, 0, 6, 1022);
                        if (ComposerKt.k()) {
                            ComposerKt.o();
                        }
                    } else {
                        composer1.K();
                    }
                    return m0_2.a;
                }, restartComposer, 54), null, v1.m_2.d(-2012946596, true, (p_2) (composerArg1, changedArg1) -> {
                    Composer composer1 = (Composer) composerArg1;
                    int changed1 = (Integer) changedArg1;
                    if (composer1.p((changed1 & 3) != 2, changed1 & 1)) {
                        if (ComposerKt.k()) {
                            ComposerKt.p(-2012946596, changed1, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:59)");
                        }
                        // Cancel passes onDismissRequest straight through, so it closes without
                        // adding anything.
                        ComposeButton.dialogButton(onDismissRequest, null, false, null, null, null, null, null, null, null, SentryBreadcrumbDialogComposables.INSTANCE.getCancelButton(), composer1, 0, 6, 1022);
                        if (ComposerKt.k()) {
                            ComposerKt.o();
                        }
                    } else {
                        composer1.K();
                    }
                    return m0_2.a;
                }, restartComposer, 54), null, SentryBreadcrumbDialogComposables.INSTANCE.getBreadcrumbTitle(), v1.m_2.d(229329785, true, (p_2) (composerArg2, changedArg2) -> {
                    Composer composer2 = (Composer) composerArg2;
                    int changed2 = (Integer) changedArg2;
                    if (composer2.p((changed2 & 3) != 2, changed2 & 1)) {
                        if (ComposerKt.k()) {
                            ComposerKt.p(229329785, changed2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:69)");
                        }
                        m_2.a_2 modifier = m_2.a_5;
                        s0_2 measurePolicy = e0_2.a(i_2.a.i(), c_2.a.k(), composer2, 0);
                        int hashCode = Long.hashCode(ComposablesKt.b(composer2, 0));
                        CompositionLocalMap localMap = composer2.r();
                        m_2 materializedModifier = c2.j_2.e(composer2, modifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i_4;
                        a_2 nodeFactory = nodeCompanion.b();
                        if (composer2.j() == null) {
                            ComposablesKt.d();
                        }
                        composer2.H();
                        if (composer2.e()) {
                            composer2.X(nodeFactory);
                        } else {
                            composer2.s();
                        }
                        Composer updater = Updater.c(composer2);
                        Updater.i(updater, measurePolicy, nodeCompanion.d());
                        Updater.i(updater, localMap, nodeCompanion.f());
                        Updater.i(updater, hashCode, nodeCompanion.c());
                        Updater.g(updater, nodeCompanion.a());
                        Updater.i(updater, materializedModifier, nodeCompanion.e());
                        i0_2 columnScopeInstance = i0_2.a;
                        String message = readStringState(messageText);
                        // The field shows an error while the message is invalid, which includes
                        // its first, untouched display.
                        boolean messageError = !readBooleanState(messageValid);
                        Object onMessageChange = composer2.C();
                        Composer.Companion composerCompanion = Composer.a;
                        if (onMessageChange == composerCompanion.a()) {
                            // Remembered once with no keys, which works because it only writes the
                            // remembered state objects.
                            onMessageChange = (l_2) textArg -> {
                                String text = (String) textArg;
                                t_2.g(text, "it");
                                boolean notBlank = false;
                                // Text of only whitespace counts as blank, so it keeps the message
                                // invalid.
                                if (!s_2.n0(text)) {
                                    notBlank = true;
                                }
                                writeBooleanState(messageValid, notBlank);
                                // Validity is written before the text; both are snapshot state, so
                                // the next composition sees the pair together.
                                writeStringState(messageText, text);
                                return m0_2.a;
                            };
                            composer2.t(onMessageChange);
                        }
                        ag_2.d(message, (l_2) onMessageChange, modifier, false, false, null, SentryBreadcrumbDialogComposables.INSTANCE.getMessageHint(), null, null, null, null, null, null, messageError, null, null, null, false, 0, 0, null, null, null, composer2, 1573296, 0, 0, 8380344);
                        // The menu's open state is read here for the dropdown box and again below
                        // for the menu itself.
                        boolean menuExpanded = readToggle(expanded);
                        Object onExpandedChange = composer2.C();
                        if (onExpandedChange == composerCompanion.a()) {
                            // Flips the menu state; the requested value is not used
                            onExpandedChange = (l_2) requested -> {
                                writeToggle(expanded, !readToggle(expanded));
                                return m0_2.a;
                            };
                            composer2.t(onExpandedChange);
                        }
                        j4_2.h(menuExpanded, (l_2) onExpandedChange, modifier, v1.m_2.d(657531245, true, (q_2) (scopeArg3, composerArg3, changedArg3) -> {
                            u3_2 boxScope = (u3_2) scopeArg3;
                            Composer composer3 = (Composer) composerArg3;
                            int changed3 = (Integer) changedArg3;
                            t_2.g(boxScope, "$this$ExposedDropdownMenuBox");
                            if ((changed3 & 6) == 0) {
                                changed3 |= ((changed3 & 8) == 0 ? composer3.V(boxScope) : composer3.E(boxScope)) ? 4 : 2;
                            }
                            if (composer3.p((changed3 & 19) != 18, changed3 & 1)) {
                                if (ComposerKt.k()) {
                                    ComposerKt.p(657531245, changed3, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:92)");
                                }
                                String category = readTextState(categoryText);
                                boolean categoryError = !readFlag(categoryValid);
                                // Marks this field as the anchor the dropdown opens below; the
                                // field stays editable, so a category may also be typed freely.
                                m_2 anchorModifier = boxScope.k(m_2.a_5, q3_2.b.a(), true);
                                Object onCategoryChange = composer3.C();
                                Composer.Companion composerCompanion3 = Composer.a;
                                if (onCategoryChange == composerCompanion3.a()) {
                                    onCategoryChange = (l_2) categoryArg -> {
                                        String newCategory = (String) categoryArg;
                                        t_2.g(newCategory, "it");
                                        // A typed category is checked the same way as the message:
                                        // whitespace-only text leaves it invalid.
                                        writeFlag(categoryValid, !s_2.n0(newCategory));
                                        writeTextState(categoryText, newCategory);
                                        return m0_2.a;
                                    };
                                    composer3.t(onCategoryChange);
                                }
                                ag_2.d(category, (l_2) onCategoryChange, anchorModifier, false, false, null, SentryBreadcrumbDialogComposables.INSTANCE.getCategoryHint(), null, null, v1.m_2.d(2046085076, true, (p_2) (composerArg4, changedArg4) -> {
                                    Composer composer4 = (Composer) composerArg4;
                                    int changed4 = (Integer) changedArg4;
                                    if (composer4.p((changed4 & 3) != 2, changed4 & 1)) {
                                        if (ComposerKt.k()) {
                                            ComposerKt.p(2046085076, changed4, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:100)");
                                        }
                                        // The trailing icon follows the shared expanded flag, so
                                        // it turns with the menu however it was opened or closed.
                                        x3_2.a.b(readToggle(expanded), null, composer4, x3_2.c << 6, 2);
                                        if (ComposerKt.k()) {
                                            ComposerKt.o();
                                        }
                                    } else {
                                        composer4.K();
                                    }
                                    return m0_2.a;
                                }, composer3, 54), null, null, null, categoryError, null, null, null, false, 0, 0, null, null, null, composer3, 806879280, 0, 0, 8379832);
                                boolean menuExpanded2 = readToggle(expanded);
                                Object onDismissMenu = composer3.C();
                                if (onDismissMenu == composerCompanion3.a()) {
                                    // Closing from outside only hides the menu and keeps the
                                    // category already chosen or typed.
                                    onDismissMenu = (a_2) () -> {
                                        writeToggle(expanded, false);
                                        return m0_2.a;
                                    };
                                    composer3.t(onDismissMenu);
                                }
                                boxScope.d(menuExpanded2, (a_2) onDismissMenu, null, null, false, null, 0L, 0.0f, 0.0f, null, v1.m_2.d(1882174831, true, (q_2) (scopeArg5, composerArg5, changedArg5) -> {
                                    h0_2 menuScope = (h0_2) scopeArg5;
                                    Composer composer5 = (Composer) composerArg5;
                                    int changed5 = (Integer) changedArg5;
                                    t_2.g(menuScope, "$this$ExposedDropdownMenu");
                                    if (composer5.p((changed5 & 17) != 16, changed5 & 1)) {
                                        if (ComposerKt.k()) {
                                            ComposerKt.p(1882174831, changed5, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:114)");
                                        }
                                        // One item per category name, in list order.
                                        for (final String option : (List<String>) categories) {
                                            f_2 itemText = v1.m_2.d(-394330385, true, (p_2) (composerArg6, changedArg6) -> {
                                                Composer composer6 = (Composer) composerArg6;
                                                int changed6 = (Integer) changedArg6;
                                                if (composer6.p((changed6 & 3) != 2, changed6 & 1)) {
                                                    if (ComposerKt.k()) {
                                                        ComposerKt.p(-394330385, changed6, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:116)");
                                                    }
                                                    pg_2.j(option, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                                                    if (ComposerKt.k()) {
                                                        ComposerKt.o();
                                                    }
                                                } else {
                                                    composer6.K();
                                                }
                                                return m0_2.a;
                                            }, composer5, 54);
                                            // The select handler is keyed on the option so each
                                            // item writes its own name and not one captured from
                                            // an earlier pass.
                                            boolean optionChanged = composer5.V(option);
                                            Object onSelect = composer5.C();
                                            if (optionChanged || onSelect == Composer.a.a()) {
                                                onSelect = (a_2) () -> {
                                                    // Picking an item sets validity, the text and then
                                                    // closes the menu, so the field shows the chosen
                                                    // name at once.
                                                    writeFlag(categoryValid, !s_2.n0(option));
                                                    writeTextState(categoryText, option);
                                                    writeToggle(expanded, false);
                                                    return m0_2.a;
                                                };
                                                composer5.t(onSelect);
                                            }
                                            n_2.e(itemText, (a_2) onSelect, m_2.a_5, null, null, false, null, null, null, composer5, 390, 504);
                                        }
                                        if (ComposerKt.k()) {
                                            ComposerKt.o();
                                        }
                                    } else {
                                        composer5.K();
                                    }
                                    return m0_2.a;
                                }, composer3, 54), composer3, 48, (u3_2.a << 3) | 6 | (changed3 << 3 & 112), 1020);
                                if (ComposerKt.k()) {
                                    ComposerKt.o();
                                }
                            } else {
                                composer3.K();
                            }
                            return m0_2.a;
                        }, composer2, 54), composer2, 3504, 0);
                        composer2.v();
                        if (ComposerKt.k()) {
                            ComposerKt.o();
                        }
                    } else {
                        composer2.K();
                    }
                    return m0_2.a;
                }, restartComposer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, ((dirty >> 6) & 14) | 1772592, 0, 16276);
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }
            } else if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Registers a restart so this function can be recomposed alone with the same arguments
        // when state it read changes.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            updateScope.a((recomposer, recomposeChanged) -> recomposeDialog(visible, onAddBreadcrumb, onDismissRequest, changed, (Composer) recomposer, (Integer) recomposeChanged));
        }
    }

    /**
     * Reads the remembered Boolean; the value must never be null or unboxing throws.
     */
    private static final boolean readBooleanState(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeBooleanState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Reads the message text; the state holds a String from its start.
     */
    private static final String readStringState(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeStringState(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Reads the category text; it holds a String, starting empty.
     */
    private static final String readTextState(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeTextState(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Reads category validity; only non-blank text or a menu pick sets it true.
     */
    private static final boolean readFlag(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeFlag(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Reads whether the category menu is open.
     */
    private static final boolean readToggle(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeToggle(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Re-enters showDialog for a restart; the low bit is forced on in changed so the call is
     * treated as a forced recomposition and is not skipped.
     */
    private static final m0_2 recomposeDialog(boolean visible, p_2 onAddBreadcrumb, a_2 onDismissRequest, int changed, Composer composer, int recomposeChanged) {
        showDialog(visible, onAddBreadcrumb, onDismissRequest, composer, g4_2.a(changed | 1));
        return m0_2.a;
    }
}

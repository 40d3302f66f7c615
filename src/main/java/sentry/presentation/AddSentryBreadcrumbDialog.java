/*
 * Shows a modal dialog where a breadcrumb message and category are entered, and passes both to
 * onAddBreadcrumb only when each is non-blank. Five MutableState values survive recomposition
 * through the composer's slot cache: the message text and its validity, the category text and its
 * validity, and whether the category menu is open. The category can be typed, or picked from a
 * dropdown of two ErrorType names. The add button checks the validity flags and then closes the
 * dialog, while the cancel button only closes it. After each pass, recomposeDialog is registered
 * so the same call can run again with the original arguments.
 */
package sentry.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ExposedDropdownMenuAnchorType;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenuDefaults;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.ui.components.ComposeButton;

import app.crash.ErrorType;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Has only static members. The public entry is showDialog, and the private read and write helpers
 * unwrap the MutableState values it keeps.
 */
public abstract class AddSentryBreadcrumbDialog {
    /**
     * Draws nothing when visible is false. Both callbacks come from the caller, and the dialog
     * never changes visible itself. Closing depends on the caller reacting to onDismissRequest,
     * which runs after a successful add, on cancel, and on the dialog's own dismiss request.
     */
    public static final void showDialog(boolean visible, final Function2 onAddBreadcrumb, final Function0 onDismissRequest, Composer composer, final int changed) {
        int dirty;
        List categories;
        // visible is a primitive, so only the two callbacks need a check; a null callback throws
        // here, before anything is composed.
        Intrinsics.checkNotNullParameter(onAddBreadcrumb, "onAddBreadcrumb");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Every call below goes through restartComposer, the value composer.g returns for the key
        // -94783514. The trace call further down uses the same key.
        Composer restartComposer = composer.g(-94783514);
        // The changed mask packs the parameters in fields of three bits: mask 6 for visible, 48
        // for onAddBreadcrumb and 384 for onDismissRequest. When a field is zero, the result of
        // the check sets one of two bits: 4 or 2 for visible, 32 or 16 and 256 or 128 for the
        // callbacks. Any non-zero field from the caller is kept as given.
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
        // 147 is 128|16|2|1 and 146 is 128|16|2. The test is false only when every parameter took
        // its lower bit and bit 1 is clear. For example, dirty = 2|16|128 = 146 goes to
        // restartComposer.K() in the else branch, while changed = 0 with all checks true gives
        // dirty = 4|32|256 = 292, which renders.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            // The trace call runs only when ComposerKt.k() returns true. Each branch that calls
            // ComposerKt.p also calls ComposerKt.o before leaving.
            if (ComposerKt.k()) {
                ComposerKt.p(-94783514, dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog (AddSentryBreadcrumbDialog.kt:32)");
            }
            // When hidden, none of the state slots below are read or created, so no state values
            // are created on a hidden pass.
            if (visible) {
                // Each state is built only when the slot value read with C() equals
                // Composer.Companion.a(). Later passes get back the stored object, so typed text
                // and flags persist while the dialog stays visible.
                Object messageValidValue = restartComposer.C();
                if (messageValidValue == Composer.Companion.a()) {
                    // The validity flags start false, so an untouched field is shown with its
                    // error flag set. The add button does nothing until the user enters non-blank
                    // text.
                    messageValidValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                    restartComposer.t(messageValidValue);
                }
                final MutableState messageValid = (MutableState) messageValidValue;
                Object messageTextValue = restartComposer.C();
                if (messageTextValue == Composer.Companion.a()) {
                    messageTextValue = SnapshotStateKt.j("", null, 2, null);
                    restartComposer.t(messageTextValue);
                }
                final MutableState messageText = (MutableState) messageTextValue;
                // Rebuilt on every visible pass. Its order, Deserialization first and
                // Serialization second, is the order of the menu items.
                categories = CollectionsKt.listOf(new String[]{ErrorType.Deserialization.INSTANCE.getName(), ErrorType.Serialization.INSTANCE.getName()});
                Object categoryValidValue = restartComposer.C();
                if (categoryValidValue == Composer.Companion.a()) {
                    categoryValidValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                    restartComposer.t(categoryValidValue);
                }
                final MutableState categoryValid = (MutableState) categoryValidValue;
                Object categoryTextValue = restartComposer.C();
                if (categoryTextValue == Composer.Companion.a()) {
                    categoryTextValue = SnapshotStateKt.j("", null, 2, null);
                    restartComposer.t(categoryTextValue);
                }
                final MutableState categoryText = (MutableState) categoryTextValue;
                Object expandedValue = restartComposer.C();
                if (expandedValue == Composer.Companion.a()) {
                    // Menu starts closed; it is opened and closed through the expanded-change,
                    // dismiss and item-select callbacks below.
                    expandedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                    restartComposer.t(expandedValue);
                }
                final MutableState expanded = (MutableState) expandedValue;
                // Passes the dismiss callback, then a lambda that renders the add button, then a
                // lambda that renders the cancel button. Each lambda is wrapped with its own key
                // and true.
                AndroidAlertDialog_androidKt.b(onDismissRequest, androidx.compose.runtime.internal.ComposableLambdaKt.d(-644485986, true, (Function2) (composerArg1, changedArg1) -> {
                    Composer composer1 = (Composer) composerArg1;
                    int changed1 = (Integer) changedArg1;
                    // changed1 & 3 equal to 2 means the lambda's body is passed to composer1.K()
                    // in the else branch instead of being drawn.
                    if (composer1.p((changed1 & 3) != 2, changed1 & 1)) {
                        if (ComposerKt.k()) {
                            ComposerKt.p(-644485986, changed1, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:49)");
                        }
                        // The click handler is rebuilt when either callback differs from the one
                        // seen before, or when the slot is empty. Without this it would keep
                        // calling callbacks from an earlier pass.
                        boolean callbacksChanged = composer1.V(onAddBreadcrumb) | composer1.V(onDismissRequest);
                        Object onClick = composer1.C();
                        if (callbacksChanged || onClick == Composer.Companion.a()) {
                            // Confirms only when both the message and the category hold non-blank text
                            onClick = (Function0) () -> {
                                if (readBooleanState(messageValid) && readFlag(categoryValid)) {
                                    onAddBreadcrumb.invoke(readStringState(messageText), readTextState(categoryText));
                                    // onAddBreadcrumb receives the stored message and category
                                    // before onDismissRequest runs. With a whitespace-only message
                                    // such as "  ", neither callback runs and the dialog stays up.
                                    onDismissRequest.invoke();
                                    return Unit.INSTANCE;
                                }
                                return Unit.INSTANCE;
                            };
                            composer1.t(onClick);
                        }
                        // The label comes from SentryBreadcrumbDialogComposables.getAddButton().
                        // Apart from that and the click handler, the arguments are defaults.
                        ComposeButton.termiusButton((Function0) onClick, null, false, null, null, null, null, null, null, null, SentryBreadcrumbDialogComposables.INSTANCE.getAddButton(), composer1, 0, 6, 1022);
                        if (ComposerKt.k()) {
                            ComposerKt.o();
                        }
                    } else {
                        composer1.K();
                    }
                    return Unit.INSTANCE;
                }, restartComposer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.d(-2012946596, true, (Function2) (composerArg1, changedArg1) -> {
                    Composer composer1 = (Composer) composerArg1;
                    int changed1 = (Integer) changedArg1;
                    if (composer1.p((changed1 & 3) != 2, changed1 & 1)) {
                        if (ComposerKt.k()) {
                            ComposerKt.p(-2012946596, changed1, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:59)");
                        }
                        // Cancel passes onDismissRequest straight through, so the entered text is
                        // never handed to onAddBreadcrumb.
                        ComposeButton.termiusButton(onDismissRequest, null, false, null, null, null, null, null, null, null, SentryBreadcrumbDialogComposables.INSTANCE.getCancelButton(), composer1, 0, 6, 1022);
                        if (ComposerKt.k()) {
                            ComposerKt.o();
                        }
                    } else {
                        composer1.K();
                    }
                    return Unit.INSTANCE;
                }, restartComposer, 54), null, SentryBreadcrumbDialogComposables.INSTANCE.getBreadcrumbTitle(), androidx.compose.runtime.internal.ComposableLambdaKt.d(229329785, true, (Function2) (composerArg2, changedArg2) -> {
                    Composer composer2 = (Composer) composerArg2;
                    int changed2 = (Integer) changedArg2;
                    if (composer2.p((changed2 & 3) != 2, changed2 & 1)) {
                        if (ComposerKt.k()) {
                            ComposerKt.p(229329785, changed2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:69)");
                        }
                        Modifier.Companion modifier = Modifier.Companion;
                        // The column's measure policy, composite hash, local map and materialized
                        // modifier are computed first and written into the node after it exists.
                        MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer2, 0);
                        int hashCode = Long.hashCode(ComposablesKt.b(composer2, 0));
                        CompositionLocalMap localMap = composer2.r();
                        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.e(composer2, modifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 nodeFactory = nodeCompanion.b();
                        if (composer2.j() == null) {
                            ComposablesKt.d();
                        }
                        composer2.H();
                        // nodeFactory is used only on the branch where composer2.e() is true.
                        // Otherwise composer2.s() runs and the values below are applied to the
                        // node that already exists.
                        if (composer2.e()) {
                            composer2.X(nodeFactory);
                        } else {
                            composer2.s();
                        }
                        // Writes the measure policy, locals, composite hash and modifier through
                        // the ComposeUiNode.Companion setters. Updater.g with nodeCompanion.a()
                        // sits between the hash and the modifier.
                        Composer updater = Updater.c(composer2);
                        Updater.i(updater, measurePolicy, nodeCompanion.d());
                        Updater.i(updater, localMap, nodeCompanion.f());
                        Updater.i(updater, hashCode, nodeCompanion.c());
                        Updater.g(updater, nodeCompanion.a());
                        Updater.i(updater, materializedModifier, nodeCompanion.e());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        // Read during composition, so a later change to messageText or
                        // messageValid recomposes this body. The error flag is the inverse of the
                        // validity flag.
                        String message = readStringState(messageText);
                        boolean messageError = !readBooleanState(messageValid);
                        Object onMessageChange = composer2.C();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (onMessageChange == composerCompanion.a()) {
                            // Cached without a key. It refers only to the message states, which
                            // are themselves created once per slot.
                            onMessageChange = (Function1) textArg -> {
                                String text = (String) textArg;
                                Intrinsics.checkNotNullParameter(text, "it");
                                boolean notBlank = false;
                                // A text counts as valid only if it has a non-whitespace
                                // character: "" and "   " leave notBlank false, while " a " sets
                                // it true.
                                if (!StringsKt.isBlank(text)) {
                                    notBlank = true;
                                }
                                // The flag is written before the text, and both are updated on
                                // every keystroke. The add handler therefore sees a flag that
                                // matches the latest text.
                                writeBooleanState(messageValid, notBlank);
                                writeStringState(messageText, text);
                                return Unit.INSTANCE;
                            };
                            composer2.t(onMessageChange);
                        }
                        TextFieldKt.d(message, (Function1) onMessageChange, modifier, false, false, null, SentryBreadcrumbDialogComposables.INSTANCE.getMessageHint(), null, null, null, null, null, null, messageError, null, null, null, false, 0, 0, null, null, null, composer2, 1573296, 0, 0, 8380344);
                        // Read here so opening or closing the menu recomposes the dropdown box.
                        boolean menuExpanded = readToggle(expanded);
                        Object onExpandedChange = composer2.C();
                        if (onExpandedChange == composerCompanion.a()) {
                            // Flips the menu state; the requested value is not used
                            onExpandedChange = (Function1) requested -> {
                                writeToggle(expanded, !readToggle(expanded));
                                return Unit.INSTANCE;
                            };
                            composer2.t(onExpandedChange);
                        }
                        // The box gets the menu state, the toggle callback, the plain modifier and
                        // a lambda that draws both the category field and its menu.
                        ExposedDropdownMenuKt.ExposedDropdownMenuBox(menuExpanded, (Function1) onExpandedChange, modifier, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.d(657531245, true, (Function3) (scopeArg3, composerArg3, changedArg3) -> {
                            ExposedDropdownMenuBoxScope boxScope = (ExposedDropdownMenuBoxScope) scopeArg3;
                            Composer composer3 = (Composer) composerArg3;
                            int changed3 = (Integer) changedArg3;
                            Intrinsics.checkNotNullParameter(boxScope, "$this$ExposedDropdownMenuBox");
                            if ((changed3 & 6) == 0) {
                                // When the caller gave no bits for boxScope, bit 8 selects which
                                // check is used: V when clear, E when set. A true result sets 4, a
                                // false one sets 2.
                                changed3 |= ((changed3 & 8) == 0 ? composer3.V(boxScope) : composer3.E(boxScope)) ? 4 : 2;
                            }
                            // 19 is 16|2|1 and 18 is 16|2. The body is left to composer3.K() only
                            // when the scope field and bit 16 show nothing to redraw and bit 1 is
                            // clear.
                            if (composer3.p((changed3 & 19) != 18, changed3 & 1)) {
                                if (ComposerKt.k()) {
                                    ComposerKt.p(657531245, changed3, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:92)");
                                }
                                String category = readTextState(categoryText);
                                // Typed text and menu picks share the same category state and
                                // flag. Whichever set them last is what the add button sends.
                                boolean categoryError = !readFlag(categoryValid);
                                // anchorModifier is built from boxScope with the PrimaryEditable
                                // anchor type and true, and is passed as the category field's
                                // modifier. This leaves the field typeable as well as tied to the
                                // menu.
                                Modifier anchorModifier = boxScope.k(Modifier.Companion, ExposedDropdownMenuAnchorType.Companion.getPrimaryEditable_oYjWRB4(), true);
                                Object onCategoryChange = composer3.C();
                                Composer.Companion composerCompanion3 = Composer.Companion;
                                if (onCategoryChange == composerCompanion3.a()) {
                                    onCategoryChange = (Function1) categoryArg -> {
                                        String newCategory = (String) categoryArg;
                                        Intrinsics.checkNotNullParameter(newCategory, "it");
                                        // Same rule as the message: the category is valid only if
                                        // it has a non-whitespace character. The flag is written
                                        // before the text.
                                        writeFlag(categoryValid, !StringsKt.isBlank(newCategory));
                                        writeTextState(categoryText, newCategory);
                                        return Unit.INSTANCE;
                                    };
                                    composer3.t(onCategoryChange);
                                }
                                // Unlike the message field, this one takes a trailing-icon lambda.
                                // Its error flag is the inverse of categoryValid.
                                TextFieldKt.d(category, (Function1) onCategoryChange, anchorModifier, false, false, null, SentryBreadcrumbDialogComposables.INSTANCE.getCategoryHint(), null, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(2046085076, true, (Function2) (composerArg4, changedArg4) -> {
                                    Composer composer4 = (Composer) composerArg4;
                                    int changed4 = (Integer) changedArg4;
                                    if (composer4.p((changed4 & 3) != 2, changed4 & 1)) {
                                        if (ComposerKt.k()) {
                                            ComposerKt.p(2046085076, changed4, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:100)");
                                        }
                                        // Reads expanded inside the icon lambda, so the icon
                                        // follows the menu's open or closed state.
                                        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(readToggle(expanded), null, composer4, ExposedDropdownMenuDefaults.$stable << 6, 2);
                                        if (ComposerKt.k()) {
                                            ComposerKt.o();
                                        }
                                    } else {
                                        composer4.K();
                                    }
                                    return Unit.INSTANCE;
                                }, composer3, 54), null, null, null, categoryError, null, null, null, false, 0, 0, null, null, null, composer3, 806879280, 0, 0, 8379832);
                                // Read again inside this scope, so the menu itself recomposes when
                                // expanded changes.
                                boolean menuExpanded2 = readToggle(expanded);
                                Object onDismissMenu = composer3.C();
                                if (onDismissMenu == composerCompanion3.a()) {
                                    // Only closes the menu, and leaves the category text and flag
                                    // unchanged.
                                    onDismissMenu = (Function0) () -> {
                                        writeToggle(expanded, false);
                                        return Unit.INSTANCE;
                                    };
                                    composer3.t(onDismissMenu);
                                }
                                // Receives the current open state, the close callback and a lambda
                                // that lists one item per category name.
                                boxScope.d(menuExpanded2, (Function0) onDismissMenu, null, null, false, null, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(1882174831, true, (Function3) (scopeArg5, composerArg5, changedArg5) -> {
                                    ColumnScope menuScope = (ColumnScope) scopeArg5;
                                    Composer composer5 = (Composer) composerArg5;
                                    int changed5 = (Integer) changedArg5;
                                    Intrinsics.checkNotNullParameter(menuScope, "$this$ExposedDropdownMenu");
                                    // 17 is 16|1 and 16 is the lone bit. The body is skipped only
                                    // when bit 16 is set and bit 1 is clear.
                                    if (composer5.p((changed5 & 17) != 16, changed5 & 1)) {
                                        if (ComposerKt.k()) {
                                            ComposerKt.p(1882174831, changed5, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:114)");
                                        }
                                        // One item per entry of categories, two in all: the
                                        // Deserialization name, then the Serialization name.
                                        for (final String option : (List<String>) categories) {
                                            ComposableLambda itemText = androidx.compose.runtime.internal.ComposableLambdaKt.d(-394330385, true, (Function2) (composerArg6, changedArg6) -> {
                                                Composer composer6 = (Composer) composerArg6;
                                                int changed6 = (Integer) changedArg6;
                                                if (composer6.p((changed6 & 3) != 2, changed6 & 1)) {
                                                    if (ComposerKt.k()) {
                                                        ComposerKt.p(-394330385, changed6, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:116)");
                                                    }
                                                    TextKt.j(option, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                                                    if (ComposerKt.k()) {
                                                        ComposerKt.o();
                                                    }
                                                } else {
                                                    composer6.K();
                                                }
                                                return Unit.INSTANCE;
                                            }, composer5, 54);
                                            // Each item's handler is keyed on its option. A
                                            // changed name rebuilds the handler instead of reusing
                                            // one that would write the old value.
                                            boolean optionChanged = composer5.V(option);
                                            Object onSelect = composer5.C();
                                            if (optionChanged || onSelect == Composer.Companion.a()) {
                                                onSelect = (Function0) () -> {
                                                    // Applies the same non-blank rule as typing, so a
                                                    // blank name would leave the category invalid. The
                                                    // menu is closed after the text is written.
                                                    writeFlag(categoryValid, !StringsKt.isBlank(option));
                                                    writeTextState(categoryText, option);
                                                    writeToggle(expanded, false);
                                                    return Unit.INSTANCE;
                                                };
                                                composer5.t(onSelect);
                                            }
                                            // The item gets its label lambda, its select handler
                                            // and a plain Modifier.Companion; the rest are
                                            // defaults.
                                            AndroidMenu_androidKt.e(itemText, (Function0) onSelect, Modifier.Companion, null, null, false, null, null, null, composer5, 390, 504);
                                        }
                                        if (ComposerKt.k()) {
                                            ComposerKt.o();
                                        }
                                    } else {
                                        composer5.K();
                                    }
                                    return Unit.INSTANCE;
                                }, composer3, 54), composer3, 48, (ExposedDropdownMenuBoxScope.$stable << 3) | 6 | (changed3 << 3 & 112), 1020);
                                if (ComposerKt.k()) {
                                    ComposerKt.o();
                                }
                            } else {
                                composer3.K();
                            }
                            return Unit.INSTANCE;
                        }, composer2, 54), composer2, 3504, 0);
                        // Closes the section opened by composer2.H() above. The message field and
                        // dropdown emitted in between make up the column's content.
                        composer2.v();
                        if (ComposerKt.k()) {
                            ComposerKt.o();
                        }
                    } else {
                        composer2.K();
                    }
                    return Unit.INSTANCE;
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
        // The update scope can be null, and then no rerun lambda is registered.
        ScopeUpdateScope updateScope = restartComposer.k();
        if (updateScope != null) {
            // Captures the caller's original changed, not dirty, so a rerun checks each parameter
            // again.
            updateScope.a((recomposer, recomposeChanged) -> recomposeDialog(visible, onAddBreadcrumb, onDismissRequest, changed, (Composer) recomposer, (Integer) recomposeChanged));
        }
    }

    /**
     * Casts the stored value to Boolean; a non-Boolean value would throw ClassCastException. Used
     * for the message validity flag.
     */
    private static final boolean readBooleanState(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeBooleanState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Casts to String; used for the message text, which starts as "" and is only set from field
     * input.
     */
    private static final String readStringState(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeStringState(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Same cast as readStringState, applied to the category text.
     */
    private static final String readTextState(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeTextState(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Same body as readBooleanState; used only for categoryValid.
     */
    private static final boolean readFlag(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeFlag(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Same body as the other Boolean readers; used only for the menu's expanded state.
     */
    private static final boolean readToggle(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void writeToggle(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * recomposeChanged is not used. The rerun always starts from the changed value captured when
     * the scope was registered.
     */
    private static final Unit recomposeDialog(boolean visible, Function2 onAddBreadcrumb, Function0 onDismissRequest, int changed, Composer composer, int recomposeChanged) {
        // ORs 1 into changed before RecomposeScopeImplKt.updateChangedFlags. This lowest bit is
        // the one showDialog passes as dirty & 1 to restartComposer.p.
        showDialog(visible, onAddBreadcrumb, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

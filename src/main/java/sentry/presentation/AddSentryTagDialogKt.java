/*
 * Renders a Material 3 alert dialog that lets the user build one key/value tag. The key comes from
 * an editable text field with a dropdown of two preset keys, and the value comes from a second
 * text field. AddSentryTagDialog owns five MutableState objects: key text, key validity, value
 * text, value validity and the menu-open flag. It hands them to the private content lambdas, which
 * read them to draw and write them from input callbacks. Each validity flag starts false and is
 * then set to whether its newest text is non-blank. Confirming passes key and value to onAddTag
 * and then calls onDismissRequest, but only when both flags are true; otherwise the click has no
 * effect.
 */
package sentry.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.layout.MeasurePolicy;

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

import app.ui.components.ComposeButton;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ExposedDropdownMenuAnchorType;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members. AddSentryTagDialog is the public entry point, and every other method
 * is a lambda body, an input handler or a state accessor that it reaches.
 */
public abstract class AddSentryTagDialogKt {
    /**
     * Returns without building the dialog when isVisible is false, so the states below are only
     * set up on visible passes. The changed argument carries per-parameter flags from the caller.
     * dirty extends it with the results of checks on each parameter, using two codes per slot: 2/4
     * for isVisible, 16/32 for onAddTag and 128/256 for onDismissRequest.
     */
    public static final void AddSentryTagDialog(boolean isVisible, Function2<? super String, ? super String, Unit> onAddTag, Function0<Unit> onDismissRequest, Composer composer, int changed) {
        List tagKeys;
        Intrinsics.checkNotNullParameter(onAddTag, "onAddTag");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(-673502424);
        // Worked example: if changed has no bits inside mask 6, dirty becomes changed | 4 when
        // restartComposer.a(isVisible) is true and changed | 2 otherwise. If the caller already
        // set bits in that slot, changed is kept as it is.
        int dirty = (changed & 6) == 0 ? (restartComposer.a(isVisible) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onAddTag) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 256 : 128;
        }
        // The mask 147 covers bit 1 plus the low code of each slot (2, 16 and 128). The first
        // argument is false only when those bits of dirty equal 146, that is, every one of the
        // three checks picked its lower code and bit 1 is clear. In that case the else branch with
        // K() runs instead of the body.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-673502424, dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog (AddSentryTagDialog.kt:32)");
            }
            // Because this path returns early, it repeats the closing steps that the visible path
            // runs at its end. It calls ComposerKt.o when ComposerKt.k() is true and registers a
            // restart lambda with the scope returned by k().
            if (!isVisible) {
                if (ComposerKt.k()) {
                    ComposerKt.o();
                }
                ScopeUpdateScope hiddenScope = restartComposer.k();
                if (hiddenScope != null) {
                    // The lambda ignores forceFlags and always passes the original changed value,
                    // not dirty.
                    hiddenScope.a((nextComposer, forceFlags) -> recomposeHidden(isVisible, onAddTag, onDismissRequest, changed, (Composer) nextComposer, (Integer) forceFlags));
                    return;
                }
                return;
            }
            // Predefined tag keys offered in the dropdown
            tagKeys = CollectionsKt.listOf(new String[]{"entity_id", "entity_name"});
            // Each of the five states follows the same pattern. A new MutableState is built and
            // passed to t() only when C() returns the same value as companion.a(); otherwise the
            // object returned by C() is reused.
            Object rememberedEntityIdValid = restartComposer.C();
            Composer.Companion companion = Composer.Companion;
            if (rememberedEntityIdValid == companion.a()) {
                // Key validity starts false, so the confirm button does nothing and the key field
                // shows its error state until a non-blank key is typed or picked.
                rememberedEntityIdValid = SnapshotStateKt.j(Boolean.valueOf(false), null, 2, null);
                restartComposer.t(rememberedEntityIdValid);
            }
            final MutableState entityIdValid = (MutableState) rememberedEntityIdValid;
            Object rememberedDropdownExpanded = restartComposer.C();
            if (rememberedDropdownExpanded == companion.a()) {
                rememberedDropdownExpanded = SnapshotStateKt.j(Boolean.valueOf(false), null, 2, null);
                restartComposer.t(rememberedDropdownExpanded);
            }
            final MutableState dropdownExpanded = (MutableState) rememberedDropdownExpanded;
            Object rememberedEntityIdText = restartComposer.C();
            if (rememberedEntityIdText == companion.a()) {
                rememberedEntityIdText = SnapshotStateKt.j("", null, 2, null);
                restartComposer.t(rememberedEntityIdText);
            }
            final MutableState entityIdText = (MutableState) rememberedEntityIdText;
            Object rememberedEntityNameValid = restartComposer.C();
            if (rememberedEntityNameValid == companion.a()) {
                // Value validity also starts false and becomes true only after onEntityNameChange
                // receives non-blank text.
                rememberedEntityNameValid = SnapshotStateKt.j(Boolean.valueOf(false), null, 2, null);
                restartComposer.t(rememberedEntityNameValid);
            }
            final MutableState entityNameValid = (MutableState) rememberedEntityNameValid;
            Object rememberedEntityName = restartComposer.C();
            if (rememberedEntityName == companion.a()) {
                rememberedEntityName = SnapshotStateKt.j("", null, 2, null);
                restartComposer.t(rememberedEntityName);
            }
            final MutableState entityName = (MutableState) rememberedEntityName;
            // Each of the three lambdas built here captures the states above, so the buttons and
            // the body read and write the same objects. In the flags argument, dirty >> 6 & 0xe
            // moves onDismissRequest's slot down to the lowest slot, because it is the dialog's
            // first argument: dirty bit 256 becomes 4 and bit 128 becomes 2.
            AndroidAlertDialog_androidKt.b(onDismissRequest,
                    ComposableLambdaKt.d(976323040, true,
                            (Function2) (nextComposer, flags) -> confirmButtonContent(onAddTag, onDismissRequest, entityIdValid, entityNameValid, entityIdText, entityName, (Composer) nextComposer, (Integer) flags), restartComposer, 54),
                    null,
                    ComposableLambdaKt.d(-1218905826, true,
                            (Function2) (nextComposer, flags) -> dismissButtonContent(onDismissRequest, (Composer) nextComposer, (Integer) flags), restartComposer, 54),
                    null,
                    AddSentryTagDialogComposables.INSTANCE.getTitleLambda(),
                    ComposableLambdaKt.d(1930701819, true,
                            (Function2) (nextComposer, flags) -> dialogTextContent(dropdownExpanded, entityIdText, entityIdValid, tagKeys, entityName, entityNameValid, (Composer) nextComposer, (Integer) flags), restartComposer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, dirty >> 6 & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Reached after both the drawn branch and the skipped branch; it registers recompose so
        // that a later pass reruns this method with the same three arguments.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, forceFlags) -> recompose(isVisible, onAddTag, onDismissRequest, changed, (Composer) nextComposer, (Integer) forceFlags));
        }
    }

    /**
     * Restart target for the hidden path. It sets bit 1 with changed | 1 before passing the value
     * through RecomposeScopeImplKt.a, and it does not use forceFlags.
     */
    private static final Unit recomposeHidden(boolean isVisible, Function2<? super String, ? super String, Unit> onAddTag, Function0<Unit> onDismissRequest, int changed, Composer composer, int forceFlags) {
        AddSentryTagDialog(isVisible, onAddTag, onDismissRequest, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same body as recomposeHidden, but registered at the end of a visible or skipped pass.
     */
    private static final Unit recompose(boolean isVisible, Function2<? super String, ? super String, Unit> onAddTag, Function0<Unit> onDismissRequest, int changed, Composer composer, int forceFlags) {
        AddSentryTagDialog(isVisible, onAddTag, onDismissRequest, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the confirm button. Its click handler captures both callbacks and four of the states,
     * but only the two callbacks are checked with V(). A new handler is therefore built when
     * either callback check is true or when C() returns companion.a().
     */
    private static final Unit confirmButtonContent(Function2<? super String, ? super String, Unit> onAddTag, Function0<Unit> onDismissRequest, MutableState entityIdValid, MutableState entityNameValid, MutableState entityIdText, MutableState entityName, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(976323040, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:49)");
            }
            // The non-short-circuit | makes V() run for both callbacks on every pass, even when
            // the first check is already true.
            boolean callbacksChanged = composer.V(onAddTag) | composer.V(onDismissRequest);
            Object onClick = composer.C();
            if (callbacksChanged || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> onConfirmClick(onAddTag, onDismissRequest, entityIdValid, entityNameValid, entityIdText, entityName);
                composer.t(onClick);
            }
            ComposeButton.termiusButton((Function0) onClick, null, false, null, null, null, null, null, null, null, AddSentryTagDialogComposables.INSTANCE.getAddButtonLambda(), composer, 0, 6, 1022);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the two validity flags rather than the texts, so it depends on every text change also
     * updating its flag. Example: key "entity_id" picked (flag true) and value "  " typed (isBlank
     * makes the flag false) means nothing is called and the dialog stays. With value "abc",
     * onAddTag("entity_id", "abc") runs.
     */
    private static final Unit onConfirmClick(Function2<? super String, ? super String, Unit> onAddTag, Function0<Unit> onDismissRequest, MutableState entityIdValid, MutableState entityNameValid, MutableState entityIdText, MutableState entityName) {
        // Submit only once both the key and the value are non-blank
        if (AddSentryTagDialog$isEntityIdValid(entityIdValid) && AddSentryTagDialog$isEntityNameValid(entityNameValid)) {
            onAddTag.invoke(AddSentryTagDialog$getEntityIdText(entityIdText), AddSentryTagDialog$getEntityName(entityName));
            // Runs after onAddTag, so the tag has already been passed on when the dismiss callback
            // fires.
            onDismissRequest.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the cancel button and passes onDismissRequest straight through as its click handler,
     * so cancelling leaves all five states as they were.
     */
    private static final Unit dismissButtonContent(Function0<Unit> onDismissRequest, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1218905826, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:61)");
            }
            ComposeButton.termiusButton(onDismissRequest, null, false, null, null, null, null, null, null, null, AddSentryTagDialogComposables.INSTANCE.getCancelButtonLambda(), composer, 0, 6, 1022);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the dialog body as a column, with the key dropdown box first and the value field
     * below it.
     */
    private static final Unit dialogTextContent(MutableState dropdownExpanded, MutableState entityIdText, MutableState entityIdValid, List tagKeys, MutableState entityName, MutableState entityNameValid, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1930701819, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:71)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // The dropdown box and the value field are emitted between H() here and the v() call
            // after the value field. Anything added to the column belongs between those two calls.
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, measurePolicy, nodeCompanion.d());
            Updater.i(nodeUpdater, localMap, nodeCompanion.f());
            Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            boolean expanded = AddSentryTagDialog$isDropdownExpanded(dropdownExpanded);
            Object onExpandedChange = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            // There is no key check here. The handler is built only when C() returns the companion
            // value, and it captures nothing but dropdownExpanded.
            if (onExpandedChange == composerCompanion.a()) {
                onExpandedChange = (Function1) value -> toggleDropdown(dropdownExpanded, (Boolean) value);
                composer.t(onExpandedChange);
            }
            ExposedDropdownMenuKt.ExposedDropdownMenuBox(expanded, (Function1) onExpandedChange, modifierCompanion,
                    (Function3) ComposableLambdaKt.d(330611951, true,
                            (Function3) (boxScope, nextComposer, flags) -> dropdownMenuBoxContent(entityIdText, entityIdValid, dropdownExpanded, tagKeys, (ExposedDropdownMenuBoxScope) boxScope, (Composer) nextComposer, (Integer) flags), composer, 54),
                    composer, 3504, 0);
            String entityNameText = AddSentryTagDialog$getEntityName(entityName);
            // The error flag is the inverse of the validity flag. The value field shows an error
            // until non-blank text arrives, and again if the text is cleared or made blank.
            boolean isNameError = !AddSentryTagDialog$isEntityNameValid(entityNameValid);
            Object onNameChange = composer.C();
            if (onNameChange == composerCompanion.a()) {
                onNameChange = (Function1) value -> onEntityNameChange(entityNameValid, entityName, (String) value);
                composer.t(onNameChange);
            }
            OutlinedTextFieldKt.e(entityNameText, (Function1) onNameChange, modifierCompanion, false, false, null, AddSentryTagDialogComposables.INSTANCE.getTagValueLabelLambda(), null, null, null, null, null, null, isNameError, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8380344);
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
     * Ignores the expanded argument passed in by the dropdown box and flips the stored flag
     * instead, so successive calls go false, true, false.
     */
    private static final Unit toggleDropdown(MutableState dropdownExpanded, boolean expanded) {
        AddSentryTagDialog$setDropdownExpanded(dropdownExpanded, !AddSentryTagDialog$isDropdownExpanded(dropdownExpanded));
        return Unit.INSTANCE;
    }

    /**
     * Draws the key field as the box's anchor, followed by the menu of preset keys. Unlike the
     * value field, the key field receives the anchor modifier and a trailing icon that follows
     * dropdownExpanded.
     */
    private static final Unit dropdownMenuBoxContent(MutableState entityIdText, MutableState entityIdValid, MutableState dropdownExpanded, List tagKeys, ExposedDropdownMenuBoxScope $this$ExposedDropdownMenuBox, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        if ((changed & 6) == 0) {
            // For the scope slot, bit 8 chooses E() over V() for the check, and a true result adds
            // 4 while a false result adds 2.
            changed |= ((changed & 8) == 0 ? composer.V($this$ExposedDropdownMenuBox) : composer.E($this$ExposedDropdownMenuBox)) ? 4 : 2;
        }
        // The mask 19 is bit 1 plus slot codes 2 and 16. The body is skipped only when those bits
        // equal 18.
        if (composer.p((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(330611951, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:81)");
            }
            String entityIdValue = AddSentryTagDialog$getEntityIdText(entityIdText);
            boolean isIdError = !AddSentryTagDialog$isEntityIdValid(entityIdValid);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The PrimaryEditable anchor type keeps the key field typeable, so keys outside
            // tagKeys can be entered. onEntityIdChange validates typed keys the same way as any
            // other text.
            Modifier anchorModifier = $this$ExposedDropdownMenuBox.k(modifierCompanion, ExposedDropdownMenuAnchorType.Companion.getPrimaryEditable_oYjWRB4(), true);
            Object onIdChange = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onIdChange == composerCompanion.a()) {
                onIdChange = (Function1) value -> onEntityIdChange(entityIdValid, entityIdText, (String) value);
                composer.t(onIdChange);
            }
            OutlinedTextFieldKt.e(entityIdValue, (Function1) onIdChange, anchorModifier, false, false, null, AddSentryTagDialogComposables.INSTANCE.getTagKeyLabelLambda(), null, null,
                    ComposableLambdaKt.d(600085398, true,
                            (Function2) (nextComposer, flags) -> trailingIconContent(dropdownExpanded, (Composer) nextComposer, (Integer) flags), composer, 54),
                    null, null, null, isIdError, null, null, null, false, 0, 0, null, null, null, composer, 806879280, 0, 0, 8379832);
            boolean expanded = AddSentryTagDialog$isDropdownExpanded(dropdownExpanded);
            Object onDismiss = composer.C();
            if (onDismiss == composerCompanion.a()) {
                onDismiss = (Function0) () -> onDropdownDismiss(dropdownExpanded);
                composer.t(onDismiss);
            }
            // In the last flags word, changed << 3 & 112 moves the scope slot up by one slot:
            // changed bit 4 becomes 32 and bit 2 becomes 16, and the mask keeps only bits 16, 32
            // and 64.
            $this$ExposedDropdownMenuBox.d(expanded, (Function0) onDismiss, modifierCompanion, null, false, null, 0L, 0.0f, 0.0f, null,
                    ComposableLambdaKt.d(-1330013071, true,
                            (Function3) (menuScope, nextComposer, flags) -> dropdownMenuContent(tagKeys, entityIdValid, entityIdText, dropdownExpanded, (ColumnScope) menuScope, (Composer) nextComposer, (Integer) flags), composer, 54),
                    composer, 432, ExposedDropdownMenuBoxScope.$stable << 3 | 6 | changed << 3 & 112, 1016);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the validity flag before storing the new key. Validity comes from the new text, so "  "
     * gives false and "x" gives true.
     */
    private static final Unit onEntityIdChange(MutableState entityIdValid, MutableState entityIdText, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AddSentryTagDialog$setEntityIdValid(entityIdValid, !StringsKt.isBlank(it));
        AddSentryTagDialog$setEntityIdText(entityIdText, it);
        return Unit.INSTANCE;
    }

    /**
     * Arrow icon for the key field; its open or closed look is read from dropdownExpanded on each
     * pass of this lambda.
     */
    private static final Unit trailingIconContent(MutableState dropdownExpanded, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(600085398, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:89)");
            }
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(AddSentryTagDialog$isDropdownExpanded(dropdownExpanded), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only closes the menu; the key text and its flag keep whatever values they had.
     */
    private static final Unit onDropdownDismiss(MutableState dropdownExpanded) {
        AddSentryTagDialog$setDropdownExpanded(dropdownExpanded, false);
        return Unit.INSTANCE;
    }

    /**
     * Emits one menu item per entry of tagKeys, in list order, which gives two items for the two
     * preset keys. Each item gets its own text lambda and its own click handler, each capturing
     * that item's key.
     */
    private static final Unit dropdownMenuContent(List tagKeys, MutableState entityIdValid, MutableState entityIdText, MutableState dropdownExpanded, ColumnScope $this$ExposedDropdownMenu, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenu, "$this$ExposedDropdownMenu");
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1330013071, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:104)");
            }
            for (String tagKey : (List<String>) tagKeys) {
                ComposableLambda itemText = ComposableLambdaKt.d(1281328625, true,
                        (Function2) (nextComposer, flags) -> dropdownItemText(tagKey, (Composer) nextComposer, (Integer) flags), composer, 54);
                // The click handler is keyed on tagKey through V(), so a different key at this
                // position builds a new handler instead of reusing the old one.
                boolean keyChanged = composer.V(tagKey);
                Object onClick = composer.C();
                if (keyChanged || onClick == Composer.Companion.a()) {
                    onClick = (Function0) () -> onDropdownItemClick(tagKey, entityIdValid, entityIdText, dropdownExpanded);
                    composer.t(onClick);
                }
                AndroidMenu_androidKt.e(itemText, (Function0) onClick, Modifier.Companion, null, null, false, null, null, null, composer, 390, 504);
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dropdownItemText(String tagKey, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1281328625, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:106)");
            }
            TextKt.j(tagKey, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets validity from isBlank of the chosen key, then stores the key, then closes the menu. For
     * "entity_id" or "entity_name" the flag becomes true, so picking a preset on its own satisfies
     * the key half of onConfirmClick.
     */
    private static final Unit onDropdownItemClick(String tagKey, MutableState entityIdValid, MutableState entityIdText, MutableState dropdownExpanded) {
        AddSentryTagDialog$setEntityIdValid(entityIdValid, !StringsKt.isBlank(tagKey));
        AddSentryTagDialog$setEntityIdText(entityIdText, tagKey);
        AddSentryTagDialog$setDropdownExpanded(dropdownExpanded, false);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as onEntityIdChange, applied to the value field: the flag follows whether the
     * new text is blank.
     */
    private static final Unit onEntityNameChange(MutableState entityNameValid, MutableState entityName, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AddSentryTagDialog$setEntityNameValid(entityNameValid, !StringsKt.isBlank(it));
        AddSentryTagDialog$setEntityName(entityName, it);
        return Unit.INSTANCE;
    }

    /**
     * This and the accessors below cast getValue() without any check. The two validity states and
     * the expanded state must hold Boolean, and the two text states must hold String, matching
     * their initial false and "" values; otherwise a ClassCastException is thrown.
     */
    private static final boolean AddSentryTagDialog$isEntityIdValid(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void AddSentryTagDialog$setEntityIdValid(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    private static final String AddSentryTagDialog$getEntityIdText(MutableState state) {
        return (String) state.getValue();
    }

    private static final void AddSentryTagDialog$setEntityIdText(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Read by the dropdown box, the trailing icon, toggleDropdown and the menu, so all of them see
     * the same open or closed flag.
     */
    private static final boolean AddSentryTagDialog$isDropdownExpanded(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void AddSentryTagDialog$setDropdownExpanded(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    private static final boolean AddSentryTagDialog$isEntityNameValid(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final void AddSentryTagDialog$setEntityNameValid(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    private static final String AddSentryTagDialog$getEntityName(MutableState state) {
        return (String) state.getValue();
    }

    private static final void AddSentryTagDialog$setEntityName(MutableState state, String value) {
        state.setValue(value);
    }
}

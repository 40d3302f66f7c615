/*
 * Shows a Compose debug screen whose callbacks reach SentryDebuggerViewModel's addBreadcrumb,
 * clearBreadcrumbs, addTag, removeTag and sendTestEvent. onCreate installs composeDebuggerScreen,
 * which wraps composeScreen in TermiusTheme. composeScreen binds the view model methods into
 * AddBreadcrumbRef and the other reference objects, then passes them to renderScreenContent, which
 * swaps defaulted callbacks for no-op lambdas. renderScreenContent also creates four Boolean
 * states and hands them, with the callbacks, down through screenScaffoldContent, scaffoldBody and
 * lazyColumnItems. Each state is set true only by its list entry's click lambda and false only by
 * the dismiss lambda given to its dialog, and its value is the first argument of that dialog.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.ListItemKt;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import androidx.compose.material3.ButtonKt;
import uicommon.ScreenContainerKt;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.ui.sentry.data.SentryTestEvent;

import sentry.presentation.AddSentryBreadcrumbDialog;
import sentry.presentation.AddSentryTagDialogKt;
import sentry.presentation.ChooseSentryTestEventDialogKt;
import sentry.presentation.RemoveSentryTagDialogKt;
import sentry.presentation.SentryDebuggerSingletons;

import app.theme.TermiusThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Apart from renderScreenContent and onCreate, every method is static and receives the activity,
 * states and callbacks as parameters. renderScreenContent is an instance method because it
 * compares this with screenComposer.E and captures it for onBack.
 */
public final class SentryDebuggerActivity extends ComponentActivity {
    /**
     * No-op used as onSendTestEvent when defaults bit 0x20 is set. Like SendTestEventRef, it still
     * throws on a null event.
     */
    private static final Unit ignoreTestEvent(SentryTestEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Unboxes toggleOneState, the flag that screenScaffoldContent reads for
     * AddSentryBreadcrumbDialog; renderScreenContent creates it as Boolean.FALSE.
     */
    private static final boolean getToggleOne(MutableState toggleOneState) {
        return (Boolean) toggleOneState.getValue();
    }

    /**
     * Called only by enableToggleOne (true, from toggleOneItem's click) and disableToggleOne
     * (false, from the breadcrumb dialog's dismiss lambda).
     */
    private static final void setToggleOne(MutableState toggleOneState, boolean value) {
        toggleOneState.setValue(value);
    }

    /**
     * Root content, run from onCreate's lambda. composer.p receives whether (changed & 3) != 2,
     * together with bit 0; for example, changed = 2 gives a first argument of false. When p
     * returns false, only composer.K() runs; otherwise TermiusTheme gets false and a lambda that
     * runs composeScreen with the same activity.
     */
    private static final Unit composeDebuggerScreen(SentryDebuggerActivity activity, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // The ComposerKt.p call here and the ComposerKt.o call after the body are both guarded
            // by ComposerKt.k(), so they always happen together. Key 22611652 equals the key
            // onCreate passes to ComposableLambdaKt.b.
            if (ComposerKt.k()) {
                ComposerKt.p(22611652, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous> (SentryDebuggerActivity.kt:45)");
            }
            // Key -1089180480 given to ComposableLambdaKt.d equals the key composeScreen passes to
            // ComposerKt.p. Every nested lambda in this class pairs its key with its target method
            // in the same way.
            TermiusThemeKt.TermiusTheme(false,
                    (Function2) ComposableLambdaKt.d(-1089180480, true,
                    (Function2) (screenComposer, screenChanged) -> composeScreen(activity, (Composer) screenComposer,
                    (Integer) screenChanged), composer, 54), composer, 48,
                    1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the view model into five function objects and calls renderScreenContent with them.
     * Each object is handed to composer.t and is rebuilt only when composer.E(model) is true or
     * composer.C() returned Composer.Companion.a(); otherwise the object returned by composer.C()
     * is reused, so the callback objects change only with the model instance.
     */
    private static final Unit composeScreen(SentryDebuggerActivity activity, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1089180480, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:46)");
            }
            // Every reference built below binds this one instance as its receiver, so all five
            // callbacks act on the same model.
            SentryDebuggerViewModel model = (SentryDebuggerViewModel) ViewModelKt.c(SentryDebuggerViewModel.class, null,
                    null, null, null, composer, 0, 30);
            boolean addBreadcrumbChanged = composer.E(model);
            Object rememberedAddBreadcrumb = composer.C();
            if (addBreadcrumbChanged || rememberedAddBreadcrumb == Composer.Companion.a()) {
                rememberedAddBreadcrumb = new AddBreadcrumbRef(model);
                composer.t(rememberedAddBreadcrumb);
            }
            Function2 onAddBreadcrumb = (Function2) rememberedAddBreadcrumb;
            boolean clearBreadcrumbsChanged = composer.E(model);
            Object rememberedClearBreadcrumbs = composer.C();
            if (clearBreadcrumbsChanged || rememberedClearBreadcrumbs == Composer.Companion.a()) {
                rememberedClearBreadcrumbs = new ClearBreadcrumbsRef(model);
                composer.t(rememberedClearBreadcrumbs);
            }
            Function0 onClearBreadcrumbs = (Function0) rememberedClearBreadcrumbs;
            boolean addTagChanged = composer.E(model);
            Object rememberedAddTag = composer.C();
            if (addTagChanged || rememberedAddTag == Composer.Companion.a()) {
                rememberedAddTag = new AddTagRef(model);
                composer.t(rememberedAddTag);
            }
            Function2 onAddTag = (Function2) rememberedAddTag;
            boolean removeTagChanged = composer.E(model);
            Object rememberedRemoveTag = composer.C();
            if (removeTagChanged || rememberedRemoveTag == Composer.Companion.a()) {
                rememberedRemoveTag = new RemoveTagRef(model);
                composer.t(rememberedRemoveTag);
            }
            Function1 onRemoveTag = (Function1) rememberedRemoveTag;
            // The send-test-event reference gets no named local; it is passed straight in as
            // renderScreenContent's sixth argument.
            boolean sendTestEventChanged = composer.E(model);
            Object rememberedSendTestEvent = composer.C();
            if (sendTestEventChanged || rememberedSendTestEvent == Composer.Companion.a()) {
                rememberedSendTestEvent = new SendTestEventRef(model);
                composer.t(rememberedSendTestEvent);
            }
            // onClearTags is passed as null with defaults 16 (0x10), so renderScreenContent swaps
            // in the ignoreClearTags no-op; the other five callbacks come from the model. changed
            // is 0, so renderScreenContent computes every slot it tracks itself, using
            // screenComposer.E.
            activity.renderScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, null,
                    (Function1) rememberedSendTestEvent, composer, 0, 16);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves the six callbacks and draws the screen. Bits in defaults mark arguments to ignore:
     * 1 add breadcrumb, 2 clear breadcrumbs, 4 add tag, 8 remove tag, 0x10 clear tags, 0x20 send
     * test event. In the body, each such argument is replaced by a no-op lambda handed to
     * screenComposer.t. dirty starts as changed, and each tracked parameter gets a slot code: 4
     * when screenComposer.E(argument) is true, 2 when false, all slot bits when defaulted, or the
     * caller's value when its slot is non-zero.
     */
    private final void renderScreenContent(Function2 onAddBreadcrumb, Function0 onClearBreadcrumbs, Function2 onAddTag,
            Function1 onRemoveTag, Function0 onClearTags, Function1 onSendTestEvent, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // From here on the code uses screenComposer, returned by composer.g with key -1456583537,
        // instead of composer, including for screenComposer.k() at the end.
        Composer screenComposer = composer.g(-1456583537);
        int defaultAddBreadcrumb = defaults & 1;
        Function2 associateBreadcrumb;
        if (defaultAddBreadcrumb != 0) {
            // For a defaulted argument both slot bits (6) are set. The low bit checked by the mask
            // below therefore stays set, and this parameter never makes that comparison unequal.
            dirty = changed | 6;
            associateBreadcrumb = onAddBreadcrumb;
        } else if ((changed & 6) == 0) {
            associateBreadcrumb = onAddBreadcrumb;
            // Reached only when the caller left the slot at 0. dirty still equals changed here, so
            // rebuilding it from changed loses nothing; for example, E true gives changed | 4 and
            // E false gives changed | 2.
            dirty = (screenComposer.E(onAddBreadcrumb) ? 4 : 2) | changed;
        } else {
            associateBreadcrumb = onAddBreadcrumb;
        }
        int defaultClearBreadcrumbs = defaults & 2;
        Function0 removeBreadcrumbs;
        if (defaultClearBreadcrumbs != 0) {
            // Same scheme, shifted three bits per parameter: 0x30 when defaulted, 0x20 (32) when
            // changed, 0x10 (16) when unchanged.
            dirty |= 0x30;
            removeBreadcrumbs = onClearBreadcrumbs;
        } else if ((changed & 0x30) == 0) {
            removeBreadcrumbs = onClearBreadcrumbs;
            dirty |= screenComposer.E(onClearBreadcrumbs) ? 32 : 16;
        } else {
            removeBreadcrumbs = onClearBreadcrumbs;
        }
        int defaultAddTag = defaults & 4;
        Function2 tagsAssociation;
        if (defaultAddTag != 0) {
            dirty |= 0x180;
            tagsAssociation = onAddTag;
        } else if ((changed & 0x180) == 0) {
            tagsAssociation = onAddTag;
            dirty |= screenComposer.E(onAddTag) ? 256 : 128;
        } else {
            tagsAssociation = onAddTag;
        }
        // Clear tags is the fifth parameter, so its slot is 0x6000 (0x4000 changed, 0x2000
        // unchanged). onRemoveTag's defaults bit 8 is tested only inside the body.
        int defaultClearTags = defaults & 0x10;
        Function0 removeTags;
        if (defaultClearTags != 0) {
            dirty |= 0x6000;
            removeTags = onClearTags;
        } else if ((changed & 0x6000) == 0) {
            removeTags = onClearTags;
            dirty |= screenComposer.E(onClearTags) ? 16384 : 8192;
        } else {
            removeTags = onClearTags;
        }
        int defaultSendTestEvent = defaults & 0x20;
        Function1 handleScopeEvent;
        if (defaultSendTestEvent != 0) {
            // Sixth parameter: slot 0x30000, with 0x20000 (131072) for changed and 0x10000 (65536)
            // for unchanged.
            dirty |= 0x30000;
            handleScopeEvent = onSendTestEvent;
        } else if ((0x30000 & changed) == 0) {
            handleScopeEvent = onSendTestEvent;
            dirty |= screenComposer.E(onSendTestEvent) ? 131072 : 65536;
        } else {
            handleScopeEvent = onSendTestEvent;
        }
        // The seventh slot, 0x180000, tracks this activity, which the body captures in onBack:
        // 0x100000 when screenComposer.E(this) is true, 0x80000 when false.
        if ((changed & 0x180000) == 0) {
            dirty |= screenComposer.E(this) ? 1048576 : 524288;
        }
        Function1 onScreenEvent;
        // The mask checks bit 0 and the low bit of each tracked slot. Unchanged or defaulted
        // arguments keep their low bit, so with bit 0 clear the masked value is 0x92092 (598162)
        // and false goes to screenComposer.p. For example, onAddBreadcrumb coded as 4 leaves
        // 0x92090, and true is passed. When p returns false, the else branch runs instead.
        if (screenComposer.p((dirty & 0x92093) != 598162, dirty & 1)) {
            // Defaults are resolved only in this branch. Each no-op lambda is built and handed to
            // screenComposer.t only when screenComposer.C() returns Composer.Companion.a();
            // otherwise the returned object is cast and used.
            if (defaultAddBreadcrumb != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function2) (first, second) -> ignoreBreadcrumb((String) first, (String) second);
                    screenComposer.t(remembered);
                }
                associateBreadcrumb = (Function2) remembered;
            }
            if (defaultClearBreadcrumbs != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> ignoreClearBreadcrumbs();
                    screenComposer.t(remembered);
                }
                removeBreadcrumbs = (Function0) remembered;
            }
            if (defaultAddTag != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function2) (first, second) -> ignoreTag((String) first, (String) second);
                    screenComposer.t(remembered);
                }
                tagsAssociation = (Function2) remembered;
            }
            // Bit 8 is read straight from defaults rather than from a local. The outcome, either
            // the no-op or the caller's onRemoveTag, goes into onScreenEvent.
            if ((defaults & 8) != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function1) tag -> ignoreRemoveTag((String) tag);
                    screenComposer.t(remembered);
                }
                onScreenEvent = (Function1) remembered;
            } else {
                onScreenEvent = onRemoveTag;
            }
            if (defaultClearTags != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> ignoreClearTags();
                    screenComposer.t(remembered);
                }
                removeTags = (Function0) remembered;
            }
            if (defaultSendTestEvent != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function1) event -> ignoreTestEvent((SentryTestEvent) event);
                    screenComposer.t(remembered);
                }
                handleScopeEvent = (Function1) remembered;
            }
            // Key -1456583537 matches the composer.g call at the top of this method.
            if (ComposerKt.k()) {
                ComposerKt.p(-1456583537, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent (SentryDebuggerActivity.kt:67)");
            }
            // Visibility flags driven by the list entries and dialogs
            Object rememberedToggleOne = screenComposer.C();
            Composer.Companion companion = Composer.Companion;
            if (rememberedToggleOne == companion.a()) {
                // These states have no change check. Each is created as Boolean.FALSE only when
                // screenComposer.C() returns Composer.Companion.a(); otherwise the returned
                // MutableState is reused, so flag values do not depend on which callbacks changed.
                rememberedToggleOne = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleOne);
            }
            // In screenScaffoldContent, toggleOneState feeds AddSentryBreadcrumbDialog,
            // toggleTwoState feeds AddSentryTagDialog, toggleThreeState feeds
            // RemoveSentryTagDialog, and toggleFourState feeds ChooseSentryTestEventDialog.
            MutableState toggleOneState = (MutableState) rememberedToggleOne;
            Object rememberedToggleTwo = screenComposer.C();
            if (rememberedToggleTwo == companion.a()) {
                rememberedToggleTwo = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleTwo);
            }
            MutableState toggleTwoState = (MutableState) rememberedToggleTwo;
            Object rememberedToggleThree = screenComposer.C();
            if (rememberedToggleThree == companion.a()) {
                rememberedToggleThree = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleThree);
            }
            MutableState toggleThreeState = (MutableState) rememberedToggleThree;
            Object rememberedToggleFour = screenComposer.C();
            if (rememberedToggleFour == companion.a()) {
                rememberedToggleFour = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleFour);
            }
            MutableState toggleFourState = (MutableState) rememberedToggleFour;
            // Background of MaterialTheme's current color scheme, read each time this branch runs
            // and passed to ScreenContainer as its first argument.
            long screenColor = MaterialTheme.INSTANCE.getColorScheme(screenComposer, MaterialTheme.$stable).getBackground_0d7_KjU();
            boolean activityChanged = screenComposer.E(this);
            Object rememberedOnBack = screenComposer.C();
            // Rebuilt whenever screenComposer.E(this) is true, so the stored onBack finishes the
            // activity compared in this pass rather than one captured earlier.
            if (activityChanged || rememberedOnBack == companion.a()) {
                SentryDebuggerActivity activity = this;
                rememberedOnBack = (Function0) () -> finishScreen(activity);
                screenComposer.t(rememberedOnBack);
            }
            Function0 onBack = (Function0) rememberedOnBack;
            // Effectively final copies are needed because Java lambdas cannot capture
            // associateBreadcrumb and the others, which are reassigned above.
            Function2 addBreadcrumbAction = associateBreadcrumb;
            Function2 addTagAction = tagsAssociation;
            Function1 sendTestEventAction = handleScopeEvent;
            Function0 clearBreadcrumbsAction = removeBreadcrumbs;
            Function0 clearTagsAction = removeTags;
            Function1 removeTagAction = onScreenEvent;
            // ScreenContainer gets the background color, 0L, onBack, null and a content lambda
            // keyed -1174042548. That lambda forwards all six resolved callbacks and the four
            // states to screenScaffoldContent.
            ScreenContainerKt.ScreenContainer(screenColor, 0L, onBack, null,
                    (Function2) ComposableLambdaKt.d(-1174042548, true,
                    (Function2) (contentComposer, contentChanged) -> screenScaffoldContent(addBreadcrumbAction, addTagAction,
                    removeTagAction, sendTestEventAction, clearBreadcrumbsAction, clearTagsAction, toggleOneState, toggleTwoState,
                    toggleThreeState, toggleFourState, (Composer) contentComposer, (Integer) contentChanged),
                    screenComposer, 54), screenComposer, 24576, 10);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            screenComposer.K();
            // On this path the callbacks keep the incoming arguments, which may be null for
            // defaulted ones. onScreenEvent is assigned here because Java requires it to be
            // definitely assigned before the capture below.
            onScreenEvent = onRemoveTag;
        }
        // When screenComposer.k() returns a scope, scope.a receives a lambda that calls
        // restartScreenContent with the callbacks as resolved here, plus the incoming changed and
        // defaults.
        ScopeUpdateScope scope = screenComposer.k();
        if (scope != null) {
            // Another set of final copies, needed because the originals may have been reassigned
            // on either path.
            Function2 finalAddBreadcrumb = associateBreadcrumb;
            Function0 finalClearBreadcrumbs = removeBreadcrumbs;
            Function2 finalAddTag = tagsAssociation;
            Function1 finalRemoveTag = onScreenEvent;
            Function0 finalClearTags = removeTags;
            Function1 finalSendTestEvent = handleScopeEvent;
            scope.a((restartComposer, restartChanged) -> restartScreenContent(this, finalAddBreadcrumb,
                    finalClearBreadcrumbs, finalAddTag, finalRemoveTag, finalClearTags, finalSendTestEvent, changed,
                    defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * No-op for a defaulted onAddBreadcrumb; like AddBreadcrumbRef, it throws on a null argument.
     */
    private static final Unit ignoreBreadcrumb(String first, String second) {
        Intrinsics.checkNotNullParameter(first, "<unused var>");
        Intrinsics.checkNotNullParameter(second, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * No-op for a defaulted onClearBreadcrumbs.
     */
    private static final Unit ignoreClearBreadcrumbs() {
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the flag that screenScaffoldContent passes to AddSentryTagDialog.
     */
    private static final boolean getToggleTwo(MutableState toggleTwoState) {
        return (Boolean) toggleTwoState.getValue();
    }

    /**
     * Called only by enableToggleTwo, from toggleTwoItem's click, and by disableToggleTwo, from
     * the add-tag dialog's dismiss lambda.
     */
    private static final void setToggleTwo(MutableState toggleTwoState, boolean value) {
        toggleTwoState.setValue(value);
    }

    /**
     * Unboxes the flag; screenScaffoldContent passes this call's result straight to
     * RemoveSentryTagDialog without a local.
     */
    private static final boolean getToggleThree(MutableState toggleThreeState) {
        return (Boolean) toggleThreeState.getValue();
    }

    /**
     * Called only by enableToggleThree and disableToggleThree.
     */
    private static final void setToggleThree(MutableState toggleThreeState, boolean value) {
        toggleThreeState.setValue(value);
    }

    /**
     * Unboxes the flag that screenScaffoldContent passes to ChooseSentryTestEventDialog.
     */
    private static final boolean getToggleFour(MutableState toggleFourState) {
        return (Boolean) toggleFourState.getValue();
    }

    /**
     * Called only by enableToggleFour, from the button click in toggleFourItem, and by
     * disableToggleFour, from the test event dialog's dismiss lambda.
     */
    private static final void setToggleFour(MutableState toggleFourState, boolean value) {
        toggleFourState.setValue(value);
    }

    /**
     * Body of onBack: finishes the activity it was given and returns Unit.
     */
    private static final Unit finishScreen(SentryDebuggerActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Scaffold content: the list body plus the four dialogs. Dialogs follow the list so they draw
     * above it, each shown while its flag is true.
     */
    private static final Unit screenScaffoldContent(Function2 onAddBreadcrumb, Function2 onAddTag, Function1 onRemoveTag, Function1 onSendTestEvent,
            Function0 onClearBreadcrumbs, Function0 onClearTags, MutableState toggleOneState, MutableState toggleTwoState,
            MutableState toggleThreeState, MutableState toggleFourState, Composer composer, int changed) {
        // Same changed test as composeDebuggerScreen: (changed & 3) != 2, together with bit 0;
        // changed = 2 passes false.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1174042548, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous> (SentryDebuggerActivity.kt:77)");
            }
            // ScaffoldKt.f gets Modifier.Companion with systemBarsPadding and a body lambda keyed
            // 1101997597, the key scaffoldBody uses. Only the two clear callbacks and the four
            // states go to the body; the add, remove and send callbacks go to the dialogs below.
            ScaffoldKt.f(WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion), null, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.d(1101997597, true,
                    (Function3) (padding, bodyComposer, bodyChanged) -> scaffoldBody(onClearBreadcrumbs, onClearTags,
                    toggleOneState, toggleTwoState, toggleThreeState, toggleFourState, (PaddingValues) padding,
                    (Composer) bodyComposer, (Integer) bodyChanged), composer, 54), composer, 805306368, 510);
            // The flags are read inside this lambda, after the scaffold call. Each dismiss lambda
            // is handed to composer.t only when composer.C() returns Composer.Companion.a(), with
            // no change check, because it captures nothing but its state object.
            boolean toggleOne = getToggleOne(toggleOneState);
            Object rememberedDismissBreadcrumb = composer.C();
            Composer.Companion companion = Composer.Companion;
            if (rememberedDismissBreadcrumb == companion.a()) {
                rememberedDismissBreadcrumb = (Function0) () -> disableToggleOne(toggleOneState);
                composer.t(rememberedDismissBreadcrumb);
            }
            // The dialog receives the flag, onAddBreadcrumb, and the lambda that sets
            // toggleOneState false.
            AddSentryBreadcrumbDialog.showDialog(toggleOne, onAddBreadcrumb, (Function0) rememberedDismissBreadcrumb, composer,
                    384);
            boolean toggleTwo = getToggleTwo(toggleTwoState);
            Object rememberedDismissTag = composer.C();
            if (rememberedDismissTag == companion.a()) {
                rememberedDismissTag = (Function0) () -> disableToggleTwo(toggleTwoState);
                composer.t(rememberedDismissTag);
            }
            // Same pattern for tags: flag two, onAddTag, and the lambda calling disableToggleTwo.
            AddSentryTagDialogKt.AddSentryTagDialog(toggleTwo, onAddTag, (Function0) rememberedDismissTag, composer, 384);
            Object rememberedDismissRemoveTag = composer.C();
            if (rememberedDismissRemoveTag == companion.a()) {
                rememberedDismissRemoveTag = (Function0) () -> disableToggleThree(toggleThreeState);
                composer.t(rememberedDismissRemoveTag);
            }
            // Flag three is unboxed inline and passed with onRemoveTag, the resolved remove-tag
            // callback, and the lambda calling disableToggleThree.
            RemoveSentryTagDialogKt.RemoveSentryTagDialog(getToggleThree(toggleThreeState), onRemoveTag,
                    (Function0) rememberedDismissRemoveTag, composer, 384);
            boolean toggleFour = getToggleFour(toggleFourState);
            Object rememberedDismissTestEvent = composer.C();
            if (rememberedDismissTestEvent == companion.a()) {
                rememberedDismissTestEvent = (Function0) () -> disableToggleFour(toggleFourState);
                composer.t(rememberedDismissTestEvent);
            }
            // Flag four is passed with onSendTestEvent, which is the SendTestEventRef bound in
            // composeScreen, and the lambda calling disableToggleFour.
            ChooseSentryTestEventDialogKt.ChooseSentryTestEventDialog(toggleFour, onSendTestEvent, (Function0) rememberedDismissTestEvent,
                    composer, 384);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the list that fills the scaffold. The scaffold padding arrives as contentPaddings
     * and is the only parameter with a changed slot; the callbacks and states arrive through the
     * lambda's captures.
     */
    private static final Unit scaffoldBody(Function0 onClearBreadcrumbs, Function0 onClearTags, MutableState toggleOneState,
            MutableState toggleTwoState, MutableState toggleThreeState, MutableState toggleFourState,
            PaddingValues contentPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // The padding slot (bits 1 and 2) is computed only when the caller left it at 0:
        // composer.V(contentPaddings) true gives 4, false gives 2.
        if ((changed & 6) == 0) {
            changed |= composer.V(contentPaddings) ? 4 : 2;
        }
        // Mask 0x13 checks bit 0, the padding slot's low bit and bit 4. For example, changed =
        // 0x12 masks to 18 and passes false, while a changed padding (slot 4) gives 0x14, which
        // masks to 0x10 and passes true.
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1101997597, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:81)");
            }
            // spacing is built from Arrangement.INSTANCE.p with Dp.m(5) and goes to LazyDslKt.c.
            // listModifier applies contentPaddings through PaddingKt.l, then PaddingKt.r takes
            // Dp.m(60) as its second argument.
            Arrangement.Vertical spacing = Arrangement.INSTANCE.p(Dp.m(5));
            Modifier listModifier = PaddingKt.r(PaddingKt.l(Modifier.Companion, contentPaddings), 0.0F, Dp.m(60), 0.0F, 0.0F, 13,
                    null);
            // Only the two clear callbacks are compared with composer.V. The non-short-circuit |
            // makes both checks run; the four states are captured without any check.
            boolean callbacksChanged = composer.V(onClearBreadcrumbs) | composer.V(onClearTags);
            Object rememberedItems = composer.C();
            if (callbacksChanged || rememberedItems == Composer.Companion.a()) {
                Function1 items = scope -> lazyColumnItems(toggleOneState, onClearBreadcrumbs, toggleTwoState,
                        toggleThreeState, onClearTags, toggleFourState, (LazyListScope) scope);
                composer.t(items);
                rememberedItems = items;
            }
            LazyDslKt.c(listModifier, null, null, false, spacing, null, null, false, null, (Function1) rememberedItems,
                    composer, 24576, 494);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes content to listScope in this order: getHeaderItem, a sticky
     * getBreadcrumbsSectionHeader, toggleOneItem, clearBreadcrumbsItem, a sticky
     * getTagsSectionHeader, toggleTwoItem, toggleThreeItem, clearTagsItem and toggleFourItem. Each
     * item lambda's key equals the key its method passes to ComposerKt.p.
     */
    private static final Unit lazyColumnItems(MutableState toggleOneState, Function0 onClearBreadcrumbs,
            MutableState toggleTwoState, MutableState toggleThreeState, Function0 onClearTags,
            MutableState toggleFourState, LazyListScope listScope) {
        // A null listScope throws here, before any content is passed on.
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
        LazyListScope.g(listScope, null, null, singletons.getHeaderItem(), 3, null);
        LazyListScope.stickyHeader$default(listScope, null, null, singletons.getBreadcrumbsSectionHeader(), 3, null);
        LazyListScope.g(listScope, null, null,
                ComposableLambdaKt.b(1049970985, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> toggleOneItem(toggleOneState, (LazyItemScope) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        LazyListScope.g(listScope, null, null,
                ComposableLambdaKt.b(-1015109078, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> clearBreadcrumbsItem(onClearBreadcrumbs,
                (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        LazyListScope.stickyHeader$default(listScope, null, null, singletons.getTagsSectionHeader(), 3, null);
        LazyListScope.g(listScope, null, null,
                ComposableLambdaKt.b(1214778155, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> toggleTwoItem(toggleTwoState, (LazyItemScope) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        LazyListScope.g(listScope, null, null,
                ComposableLambdaKt.b(-850301908, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> toggleThreeItem(toggleThreeState, (LazyItemScope) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        LazyListScope.g(listScope, null, null,
                ComposableLambdaKt.b(1379585325, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> clearTagsItem(onClearTags, (LazyItemScope) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        LazyListScope.g(listScope, null, null,
                ComposableLambdaKt.b(-685494738, true,
                (Function3) (itemScope, itemComposer, itemChanged) -> toggleFourItem(toggleFourState, (LazyItemScope) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        return Unit.INSTANCE;
    }

    /**
     * List entry whose click sets toggleOneState true. (changed & 0x11) != 16 looks only at bit 4
     * and bit 0: changed = 16 passes false, and changed = 0 passes true.
     */
    private static final Unit toggleOneItem(MutableState toggleOneState, LazyItemScope itemScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1049970985, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:112)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.Companion.a()) {
                // Stored once with no change check, because it captures only toggleOneState.
                rememberedClick = (Function0) () -> enableToggleOne(toggleOneState);
                composer.t(rememberedClick);
            }
            Modifier clickableModifier = ClickableKt.q(modifier, false, null, null, null,
                    (Function0) rememberedClick, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            // The clickable modifier goes to ListItemKt.f together with getAddBreadcrumbLabel and
            // getBreadcrumbsNote from SentryDebuggerSingletons.
            ListItemKt.f(singletons.getAddBreadcrumbLabel(), clickableModifier, null,
                    singletons.getBreadcrumbsNote(), null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit enableToggleOne(MutableState toggleOneState) {
        setToggleOne(toggleOneState, true);
        return Unit.INSTANCE;
    }

    /**
     * List entry that passes onClearBreadcrumbs straight to ClickableKt.q with no stored wrapper,
     * so a click calls the resolved clear-breadcrumbs callback directly. Its texts are
     * getClearBreadcrumbsLabel and getClearBreadcrumbsDescription.
     */
    private static final Unit clearBreadcrumbsItem(Function0 onClearBreadcrumbs, LazyItemScope itemScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1015109078, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:133)");
            }
            Modifier clickableModifier = ClickableKt.q(Modifier.Companion, false, null, null, null,
                    onClearBreadcrumbs, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            ListItemKt.f(singletons.getClearBreadcrumbsLabel(), clickableModifier, null,
                    singletons.getClearBreadcrumbsDescription(), null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as toggleOneItem but for the add-tag entry: the click sets toggleTwoState true, and the
     * texts are getAddTagLabel and getTagsNote.
     */
    private static final Unit toggleTwoItem(MutableState toggleTwoState, LazyItemScope itemScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1214778155, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:161)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.Companion.a()) {
                rememberedClick = (Function0) () -> enableToggleTwo(toggleTwoState);
                composer.t(rememberedClick);
            }
            Modifier clickableModifier = ClickableKt.q(modifier, false, null, null, null,
                    (Function0) rememberedClick, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            ListItemKt.f(singletons.getAddTagLabel(), clickableModifier, null, singletons.getTagsNote(), null,
                    null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit enableToggleTwo(MutableState toggleTwoState) {
        setToggleTwo(toggleTwoState, true);
        return Unit.INSTANCE;
    }

    /**
     * Tapping the entry opens the remove-tag dialog by setting the flag to true.
     */
    private static final Unit toggleThreeItem(MutableState toggleThreeState, LazyItemScope itemScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-850301908, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:182)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.Companion.a()) {
                // Stored once with no change check, because it captures only toggleThreeState. The
                // entry's texts are getRemoveTagLabel and getRemoveTagDescription.
                rememberedClick = (Function0) () -> enableToggleThree(toggleThreeState);
                composer.t(rememberedClick);
            }
            Modifier clickableModifier = ClickableKt.q(modifier, false, null, null, null,
                    (Function0) rememberedClick, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            ListItemKt.f(singletons.getRemoveTagLabel(), clickableModifier, null, singletons.getRemoveTagDescription(),
                    null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Click handler of the remove-tag entry; disableToggleThree is its counterpart, called from
     * RemoveSentryTagDialog's dismiss lambda.
     */
    private static final Unit enableToggleThree(MutableState toggleThreeState) {
        setToggleThree(toggleThreeState, true);
        return Unit.INSTANCE;
    }

    /**
     * Works like clearBreadcrumbsItem: onClearTags goes straight to ClickableKt.q, and the texts
     * are getClearTagsLabel and getClearTagsDescription.
     */
    private static final Unit clearTagsItem(Function0 onClearTags, LazyItemScope itemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1379585325, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:202)");
            }
            Modifier clickableModifier = ClickableKt.q(Modifier.Companion, false, null, null, null,
                    onClearTags, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            ListItemKt.f(singletons.getClearTagsLabel(), clickableModifier, null, singletons.getClearTagsDescription(),
                    null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The last entry builds a Column node by hand instead of calling ListItemKt.f. It holds a
     * spacer, then a button whose click sets toggleFourState true. It uses the same changed test
     * as the other entries: changed = 16 passes false.
     */
    private static final Unit toggleFourItem(MutableState toggleFourState, LazyItemScope itemScope, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-685494738, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:220)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Column layout node holding a spacer and the test event button
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.getStart(), composer, 0);
            // Long.hashCode XORs the high and low 32 bits into an int; for example, 0x100000002
            // gives 1 ^ 2 = 3. The result goes to Updater.i with node.c().
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // The spacer and the button are emitted between composer.H() and the closing
            // composer.v(). Before the Updater calls, composer.e() chooses between
            // composer.X(factory) and composer.s().
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The spacer applies PaddingKt.r with Dp.m(10) as its second argument to
            // Modifier.Companion, and is placed before the button in the column.
            SpacerKt.a(PaddingKt.r(modifier, 0.0F, Dp.m(10), 0.0F, 0.0F, 13, null), composer, 6);
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.Companion.a()) {
                rememberedClick = (Function0) () -> enableToggleFour(toggleFourState);
                composer.t(rememberedClick);
            }
            // The button receives the stored click lambda, SizeKt.h applied to Modifier.Companion,
            // and getSendTestEventButton as its content.
            ButtonKt.d((Function0) rememberedClick, SizeKt.h(modifier, 0.0F, 1,
                    null), false, null, null, null,
                    null, null, null, SentryDebuggerSingletons.INSTANCE.getSendTestEventButton(), composer, 805306422,
                    508);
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
     * Click handler of the test event button; disableToggleFour is its counterpart, called from
     * ChooseSentryTestEventDialog's dismiss lambda.
     */
    private static final Unit enableToggleFour(MutableState toggleFourState) {
        setToggleFour(toggleFourState, true);
        return Unit.INSTANCE;
    }

    /**
     * Dismiss lambda body for AddSentryBreadcrumbDialog, and the only place toggleOneState is set
     * back to false.
     */
    private static final Unit disableToggleOne(MutableState toggleOneState) {
        setToggleOne(toggleOneState, false);
        return Unit.INSTANCE;
    }

    /**
     * Dismiss lambda body for AddSentryTagDialog, and the only place toggleTwoState returns to
     * false.
     */
    private static final Unit disableToggleTwo(MutableState toggleTwoState) {
        setToggleTwo(toggleTwoState, false);
        return Unit.INSTANCE;
    }

    /**
     * Dismiss lambda body for RemoveSentryTagDialog, and the only place toggleThreeState returns
     * to false.
     */
    private static final Unit disableToggleThree(MutableState toggleThreeState) {
        setToggleThree(toggleThreeState, false);
        return Unit.INSTANCE;
    }

    /**
     * Dismiss lambda body for ChooseSentryTestEventDialog, and the only place toggleFourState
     * returns to false.
     */
    private static final Unit disableToggleFour(MutableState toggleFourState) {
        setToggleFour(toggleFourState, false);
        return Unit.INSTANCE;
    }

    /**
     * No-op for a defaulted onAddTag; like AddTagRef, it throws on a null argument.
     */
    private static final Unit ignoreTag(String first, String second) {
        Intrinsics.checkNotNullParameter(first, "<unused var>");
        Intrinsics.checkNotNullParameter(second, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Run by the lambda registered through scope.a. changed | 1 goes through
     * RecomposeScopeImplKt.updateChangedFlags (for example, 0 from composeScreen becomes 1 first).
     * defaults is passed unchanged, so defaulted callbacks such as onClearTags are replaced by
     * no-ops again.
     */
    private static final Unit restartScreenContent(SentryDebuggerActivity activity, Function2 onAddBreadcrumb,
            Function0 onClearBreadcrumbs, Function2 onAddTag, Function1 onRemoveTag, Function0 onClearTags, Function1 onSendTestEvent,
            int changed, int defaults, Composer composer, int recomposeFlags) {
        activity.renderScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, onClearTags,
                onSendTestEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * No-op for a defaulted onRemoveTag; it throws on a null tag.
     */
    private static final Unit ignoreRemoveTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * No-op for a defaulted onClearTags; composeScreen's call selects it through defaults bit
     * 0x10.
     */
    private static final Unit ignoreClearTags() {
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge.enable runs before super.onCreate. ComponentActivityKt.b then receives a
        // lambda keyed 22611652 that runs composeDebuggerScreen for this activity.
        EdgeToEdge.enable$default(this, null, null, 3, null);
        super.onCreate(savedInstanceState);
        ComponentActivityKt.b(this, null,
                ComposableLambdaKt.b(22611652, true, (Function2) (composer, changed) -> composeDebuggerScreen(this, (Composer) composer,
                (Integer) changed)),
                1, null);
    }
}

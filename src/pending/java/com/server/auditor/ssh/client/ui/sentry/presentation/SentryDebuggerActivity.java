package com.server.auditor.ssh.client.ui.sentry.presentation;

import a0.b3_2;
import a0.e0_2;
import a0.i0_2;
import a0.i_2;
import a0.q3_2;
import a0.s4_2;
import a0.y2_2;

import a3.s0_2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.d6_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.ui.node.ComposeUiNode;

import aw.t_2;

import b1.b6_2;
import b1.uc_2;
import b1.y5_2;

import c0.p0_2;

import c2.j_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import app.ui.components.ComposeButton;
import components.ScaffoldComposable;

import e.n_2;

import lv.m0_2;

import sentrydata.SentryTestEvent;

import sentry.presentation.AddSentryBreadcrumbDialog;
import sentry.presentation.AddSentryTagDialogKt;
import sentry.presentation.ChooseSentryTestEventDialogKt;
import sentry.presentation.SentryDebuggerSingletons;

import theme.AppThemeKt;

import v1.m_2;

import y3.h_2;

import zv.l_2;
import zv.p_2;
import zv.q_2;

/**
 * Compose screen for exercising the crash-reporting scope: add or clear breadcrumbs and tags, and
 * send a chosen test event. All view state lives in composition, nothing in fields.
 */
public final class SentryDebuggerActivity extends ComponentActivity {
    /**
     * Default no-op for the send-test-event callback, used only when the caller passes no handler;
     * it still rejects a null event.
     */
    private static final m0_2 ignoreTestEvent(SentryTestEvent it) {
        t_2.g(it, "it");
        return m0_2.a;
    }

    private static final boolean getToggleOne(MutableState toggleOneState) {
        return (Boolean) toggleOneState.getValue();
    }

    private static final void setToggleOne(MutableState toggleOneState, boolean value) {
        toggleOneState.setValue(value);
    }

    private static final m0_2 composeDebuggerScreen(SentryDebuggerActivity activity, Composer composer, int changed) {
        // Skips the body when the parent reports no changed inputs and the composer allows
        // skipping; otherwise recomposes. The low bit forces composition when set.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(22611652, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous> (SentryDebuggerActivity.kt:45)");
            }
            // Wraps the whole screen in the light app theme; the content lambda keeps the group
            // key -1089180480 so its remembered slots stay stable across recompositions.
            AppThemeKt.AppTheme(false,
                    m_2.d(-1089180480, true,
                    (p_2) (screenComposer, screenChanged) -> composeScreen(activity, (Composer) screenComposer,
                    (Integer) screenChanged), composer, 54), composer, 48,
                    1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Builds the view-model-backed callbacks and hands them to the screen content. Each callback
     * is remembered and rebuilt only when the view model instance changes.
     */
    private static final m0_2 composeScreen(SentryDebuggerActivity activity, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1089180480, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:46)");
            }
            SentryDebuggerViewModel model = (SentryDebuggerViewModel) w5.d_2.c(SentryDebuggerViewModel.class, null,
                    null, null, null, composer, 0, 30);
            boolean addBreadcrumbChanged = composer.E(model);
            Object rememberedAddBreadcrumb = composer.C();
            // Recreate the bound reference when the model changed or the slot is empty on first
            // composition; otherwise reuse it so children see the same instance and can skip.
            if (addBreadcrumbChanged || rememberedAddBreadcrumb == Composer.a.a()) {
                rememberedAddBreadcrumb = new AddBreadcrumbRef(model);
                composer.t(rememberedAddBreadcrumb);
            }
            p_2 onAddBreadcrumb = (p_2) rememberedAddBreadcrumb;
            boolean clearBreadcrumbsChanged = composer.E(model);
            Object rememberedClearBreadcrumbs = composer.C();
            if (clearBreadcrumbsChanged || rememberedClearBreadcrumbs == Composer.a.a()) {
                rememberedClearBreadcrumbs = new ClearBreadcrumbsRef(model);
                composer.t(rememberedClearBreadcrumbs);
            }
            zv.a_2 onClearBreadcrumbs = (zv.a_2) rememberedClearBreadcrumbs;
            boolean addTagChanged = composer.E(model);
            Object rememberedAddTag = composer.C();
            if (addTagChanged || rememberedAddTag == Composer.a.a()) {
                rememberedAddTag = new AddTagRef(model);
                composer.t(rememberedAddTag);
            }
            p_2 onAddTag = (p_2) rememberedAddTag;
            boolean removeTagChanged = composer.E(model);
            Object rememberedRemoveTag = composer.C();
            if (removeTagChanged || rememberedRemoveTag == Composer.a.a()) {
                rememberedRemoveTag = new RemoveTagRef(model);
                composer.t(rememberedRemoveTag);
            }
            l_2 onRemoveTag = (l_2) rememberedRemoveTag;
            boolean sendTestEventChanged = composer.E(model);
            Object rememberedSendTestEvent = composer.C();
            if (sendTestEventChanged || rememberedSendTestEvent == Composer.a.a()) {
                rememberedSendTestEvent = new SendTestEventRef(model);
                composer.t(rememberedSendTestEvent);
            }
            // Passes null for the clear-tags callback; the defaults mask 16 sets bit 0x10, so the
            // content substitutes its own no-op for it.
            activity.renderScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, null,
                    (l_2) rememberedSendTestEvent, composer, 0, 16);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Content composable with optional callbacks. Bit n of defaults marks parameter n as omitted:
     * 1 add breadcrumb, 2 clear breadcrumbs, 4 add tag, 8 remove tag, 0x10 clear tags, 0x20 send
     * test event.
     */
    private final void renderScreenContent(p_2 onAddBreadcrumb, zv.a_2 onClearBreadcrumbs, p_2 onAddTag,
            l_2 onRemoveTag, zv.a_2 onClearTags, l_2 onSendTestEvent, Composer composer, int changed, int defaults) {
        // dirty holds two bits per parameter: 2 means unchanged, 4 changed, 6 static or defaulted.
        // Parameter n uses the pair at bit 3n+1.
        int dirty = changed;
        Composer screenComposer = composer.g(-1456583537);
        int defaultAddBreadcrumb = defaults & 1;
        p_2 associateBreadcrumb;
        if (defaultAddBreadcrumb != 0) {
            dirty = changed | 6;
            associateBreadcrumb = onAddBreadcrumb;
        } else if ((changed & 6) == 0) {
            associateBreadcrumb = onAddBreadcrumb;
            dirty = (screenComposer.E(onAddBreadcrumb) ? 4 : 2) | changed;
        } else {
            associateBreadcrumb = onAddBreadcrumb;
        }
        int defaultClearBreadcrumbs = defaults & 2;
        zv.a_2 removeBreadcrumbs;
        if (defaultClearBreadcrumbs != 0) {
            dirty |= 0x30;
            removeBreadcrumbs = onClearBreadcrumbs;
        } else if ((changed & 0x30) == 0) {
            removeBreadcrumbs = onClearBreadcrumbs;
            dirty |= screenComposer.E(onClearBreadcrumbs) ? 32 : 16;
        } else {
            removeBreadcrumbs = onClearBreadcrumbs;
        }
        int defaultAddTag = defaults & 4;
        p_2 tagsAssociation;
        if (defaultAddTag != 0) {
            dirty |= 0x180;
            tagsAssociation = onAddTag;
        } else if ((changed & 0x180) == 0) {
            tagsAssociation = onAddTag;
            dirty |= screenComposer.E(onAddTag) ? 256 : 128;
        } else {
            tagsAssociation = onAddTag;
        }
        // The clear-tags pair sits at 0x6000 (parameter 4, shift 13), skipping 0xC00 for remove
        // tag, which is never compared and so never marked here.
        int defaultClearTags = defaults & 0x10;
        zv.a_2 removeTags;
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
        l_2 handleScopeEvent;
        if (defaultSendTestEvent != 0) {
            dirty |= 0x30000;
            handleScopeEvent = onSendTestEvent;
        } else if ((0x30000 & changed) == 0) {
            handleScopeEvent = onSendTestEvent;
            dirty |= screenComposer.E(onSendTestEvent) ? 131072 : 65536;
        } else {
            handleScopeEvent = onSendTestEvent;
        }
        // The receiver activity is tracked as an extra trailing parameter at 0x180000.
        if ((changed & 0x180000) == 0) {
            dirty |= screenComposer.E(this) ? 1048576 : 524288;
        }
        l_2 onScreenEvent;
        // Skip only if every tracked pair reads unchanged: mask 0x92093 keeps the high bit of each
        // pair plus the force bit, and 598162 is 0x92092, all "unchanged" with no force bit.
        if (screenComposer.p((dirty & 0x92093) != 598162, dirty & 1)) {
            // Defaulted callbacks become remembered no-ops, created once and stored so
            // recomposition reuses the same instance.
            if (defaultAddBreadcrumb != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (p_2) (first, second) -> ignoreBreadcrumb((String) first, (String) second);
                    screenComposer.t(remembered);
                }
                associateBreadcrumb = (p_2) remembered;
            }
            if (defaultClearBreadcrumbs != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (zv.a_2) () -> ignoreClearBreadcrumbs();
                    screenComposer.t(remembered);
                }
                removeBreadcrumbs = (zv.a_2) remembered;
            }
            if (defaultAddTag != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (p_2) (first, second) -> ignoreTag((String) first, (String) second);
                    screenComposer.t(remembered);
                }
                tagsAssociation = (p_2) remembered;
            }
            if ((defaults & 8) != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (l_2) tag -> ignoreRemoveTag((String) tag);
                    screenComposer.t(remembered);
                }
                onScreenEvent = (l_2) remembered;
            } else {
                onScreenEvent = onRemoveTag;
            }
            if (defaultClearTags != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (zv.a_2) () -> ignoreClearTags();
                    screenComposer.t(remembered);
                }
                removeTags = (zv.a_2) remembered;
            }
            if (defaultSendTestEvent != 0) {
                Object remembered = screenComposer.C();
                if (remembered == Composer.a.a()) {
                    remembered = (l_2) event -> ignoreTestEvent((SentryTestEvent) event);
                    screenComposer.t(remembered);
                }
                handleScopeEvent = (l_2) remembered;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1456583537, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent (SentryDebuggerActivity.kt:67)");
            }
            // Visibility flags driven by the list entries and dialogs
            Object rememberedToggleOne = screenComposer.C();
            Composer.Companion companion = Composer.a;
            if (rememberedToggleOne == companion.a()) {
                rememberedToggleOne = d6_2.j(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleOne);
            }
            MutableState toggleOneState = (MutableState) rememberedToggleOne;
            Object rememberedToggleTwo = screenComposer.C();
            if (rememberedToggleTwo == companion.a()) {
                rememberedToggleTwo = d6_2.j(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleTwo);
            }
            MutableState toggleTwoState = (MutableState) rememberedToggleTwo;
            Object rememberedToggleThree = screenComposer.C();
            if (rememberedToggleThree == companion.a()) {
                rememberedToggleThree = d6_2.j(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleThree);
            }
            MutableState toggleThreeState = (MutableState) rememberedToggleThree;
            Object rememberedToggleFour = screenComposer.C();
            if (rememberedToggleFour == companion.a()) {
                rememberedToggleFour = d6_2.j(Boolean.FALSE, null, 2, null);
                screenComposer.t(rememberedToggleFour);
            }
            MutableState toggleFourState = (MutableState) rememberedToggleFour;
            long screenColor = b6_2.a.a(screenComposer, b6_2.b).a0();
            boolean activityChanged = screenComposer.E(this);
            Object rememberedOnBack = screenComposer.C();
            // Rebuild the back handler when the activity changes so it never finishes a stale
            // instance.
            if (activityChanged || rememberedOnBack == companion.a()) {
                SentryDebuggerActivity activity = this;
                rememberedOnBack = (zv.a_2) () -> finishScreen(activity);
                screenComposer.t(rememberedOnBack);
            }
            zv.a_2 onBack = (zv.a_2) rememberedOnBack;
            // Copies into effectively final locals so the content lambda can capture them.
            p_2 addBreadcrumbAction = associateBreadcrumb;
            p_2 addTagAction = tagsAssociation;
            l_2 sendTestEventAction = handleScopeEvent;
            zv.a_2 clearBreadcrumbsAction = removeBreadcrumbs;
            zv.a_2 clearTagsAction = removeTags;
            ScaffoldComposable.ScreenScaffold(screenColor, 0L, onBack, null,
                    m_2.d(-1174042548, true,
                    (p_2) (contentComposer, contentChanged) -> screenScaffoldContent(addBreadcrumbAction, addTagAction,
                    sendTestEventAction, clearBreadcrumbsAction, clearTagsAction, toggleOneState, toggleTwoState,
                    toggleThreeState, toggleFourState, (Composer) contentComposer, (Integer) contentChanged),
                    screenComposer, 54), screenComposer, 24576, 10);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            screenComposer.K();
            // On a skipped pass the remove-tag parameter passes through unchanged to the restart
            // lambda.
            onScreenEvent = onRemoveTag;
        }
        // Registers a restart lambda so this function can recompose alone with the same arguments;
        // changed is re-stamped with the force bit on restart.
        d5_2 scope = screenComposer.k();
        if (scope != null) {
            p_2 finalAddBreadcrumb = associateBreadcrumb;
            zv.a_2 finalClearBreadcrumbs = removeBreadcrumbs;
            p_2 finalAddTag = tagsAssociation;
            l_2 finalRemoveTag = onScreenEvent;
            zv.a_2 finalClearTags = removeTags;
            l_2 finalSendTestEvent = handleScopeEvent;
            scope.a((restartComposer, restartChanged) -> restartScreenContent(this, finalAddBreadcrumb,
                    finalClearBreadcrumbs, finalAddTag, finalRemoveTag, finalClearTags, finalSendTestEvent, changed,
                    defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Default no-op for adding a breadcrumb; both strings must still be non-null.
     */
    private static final m0_2 ignoreBreadcrumb(String first, String second) {
        t_2.g(first, "<unused var>");
        t_2.g(second, "<unused var>");
        return m0_2.a;
    }

    private static final m0_2 ignoreClearBreadcrumbs() {
        return m0_2.a;
    }

    private static final boolean getToggleTwo(MutableState toggleTwoState) {
        return (Boolean) toggleTwoState.getValue();
    }

    private static final void setToggleTwo(MutableState toggleTwoState, boolean value) {
        toggleTwoState.setValue(value);
    }

    private static final void setToggleThree(MutableState toggleThreeState, boolean value) {
        toggleThreeState.setValue(value);
    }

    private static final boolean getToggleFour(MutableState toggleFourState) {
        return (Boolean) toggleFourState.getValue();
    }

    private static final void setToggleFour(MutableState toggleFourState, boolean value) {
        toggleFourState.setValue(value);
    }

    private static final m0_2 finishScreen(SentryDebuggerActivity activity) {
        activity.finish();
        return m0_2.a;
    }

    /**
     * Scaffold content: the list body plus the three dialogs. Dialogs follow the list so they draw
     * above it, each shown while its flag is true.
     */
    private static final m0_2 screenScaffoldContent(p_2 onAddBreadcrumb, p_2 onAddTag, l_2 onSendTestEvent,
            zv.a_2 onClearBreadcrumbs, zv.a_2 onClearTags, MutableState toggleOneState, MutableState toggleTwoState,
            MutableState toggleThreeState, MutableState toggleFourState, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1174042548, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous> (SentryDebuggerActivity.kt:77)");
            }
            uc_2.f(s4_2.z(c2.m_2.a_5), null, null, null, null, 0, 0L, 0L, null,
                    m_2.d(1101997597, true,
                    (q_2) (padding, bodyComposer, bodyChanged) -> scaffoldBody(onClearBreadcrumbs, onClearTags,
                    toggleOneState, toggleTwoState, toggleThreeState, toggleFourState, (b3_2) padding,
                    (Composer) bodyComposer, (Integer) bodyChanged), composer, 54), composer, 805306368, 510);
            boolean toggleOne = getToggleOne(toggleOneState);
            Object rememberedDismissBreadcrumb = composer.C();
            Composer.Companion companion = Composer.a;
            if (rememberedDismissBreadcrumb == companion.a()) {
                // Dismiss lambdas only close their dialog; being remembered once, they depend only
                // on the stable state holders.
                rememberedDismissBreadcrumb = (zv.a_2) () -> disableToggleOne(toggleOneState);
                composer.t(rememberedDismissBreadcrumb);
            }
            AddSentryBreadcrumbDialog.show(toggleOne, onAddBreadcrumb, (zv.a_2) rememberedDismissBreadcrumb, composer,
                    384);
            boolean toggleTwo = getToggleTwo(toggleTwoState);
            Object rememberedDismissTag = composer.C();
            if (rememberedDismissTag == companion.a()) {
                rememberedDismissTag = (zv.a_2) () -> disableToggleTwo(toggleTwoState);
                composer.t(rememberedDismissTag);
            }
            AddSentryTagDialogKt.show(toggleTwo, onAddTag, (zv.a_2) rememberedDismissTag, composer, 384);
            boolean toggleFour = getToggleFour(toggleFourState);
            Object rememberedDismissTestEvent = composer.C();
            if (rememberedDismissTestEvent == companion.a()) {
                rememberedDismissTestEvent = (zv.a_2) () -> disableToggleFour(toggleFourState);
                composer.t(rememberedDismissTestEvent);
            }
            ChooseSentryTestEventDialogKt.show(toggleFour, onSendTestEvent, (zv.a_2) rememberedDismissTestEvent,
                    composer, 384);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Scaffold body: a lazy list offset by the scaffold padding plus 60dp at the top, with 5dp
     * spacing between entries.
     */
    private static final m0_2 scaffoldBody(zv.a_2 onClearBreadcrumbs, zv.a_2 onClearTags, MutableState toggleOneState,
            MutableState toggleTwoState, MutableState toggleThreeState, MutableState toggleFourState,
            b3_2 contentPaddings, Composer composer, int changed) {
        t_2.g(contentPaddings, "contentPaddings");
        // Folds in whether the padding changed, compared by equality, so the skip check at 0x13
        // sees it.
        if ((changed & 6) == 0) {
            changed |= composer.V(contentPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1101997597, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:81)");
            }
            i_2.f_2 spacing = i_2.a.p(h_2.m(5));
            c2.m_2 listModifier = y2_2.r(y2_2.l(c2.m_2.a_5, contentPaddings), 0.0F, h_2.m(60), 0.0F, 0.0F, 13,
                    null);
            // The item builder is rebuilt only when one of the clear callbacks changes; the state
            // holders never change identity.
            boolean callbacksChanged = composer.V(onClearBreadcrumbs) | composer.V(onClearTags);
            Object rememberedItems = composer.C();
            if (callbacksChanged || rememberedItems == Composer.a.a()) {
                l_2 items = scope -> lazyColumnItems(toggleOneState, onClearBreadcrumbs, toggleTwoState,
                        toggleThreeState, onClearTags, toggleFourState, (p0_2) scope);
                composer.t(items);
                rememberedItems = items;
            }
            c0.d_2.c(listModifier, null, null, false, spacing, null, null, false, null, (l_2) rememberedItems,
                    composer, 24576, 494);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * List order: header, breadcrumb section (add, clear), tag section (add, the third entry,
     * clear), then the test event button. Reordering changes what each section header sits above.
     */
    private static final m0_2 lazyColumnItems(MutableState toggleOneState, zv.a_2 onClearBreadcrumbs,
            MutableState toggleTwoState, MutableState toggleThreeState, zv.a_2 onClearTags,
            MutableState toggleFourState, p0_2 listScope) {
        t_2.g(listScope, "$this$LazyColumn");
        SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
        p0_2.g(listScope, null, null, singletons.headerItem(), 3, null);
        p0_2.b(listScope, null, null, singletons.breadcrumbsHeader(), 3, null);
        p0_2.g(listScope, null, null,
                m_2.b(1049970985, true,
                (q_2) (itemScope, itemComposer, itemChanged) -> toggleOneItem(toggleOneState, (c0.e_2) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        p0_2.g(listScope, null, null,
                m_2.b(-1015109078, true,
                (q_2) (itemScope, itemComposer, itemChanged) -> clearBreadcrumbsItem(onClearBreadcrumbs,
                (c0.e_2) itemScope, (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        p0_2.b(listScope, null, null, singletons.tagsHeader(), 3, null);
        p0_2.g(listScope, null, null,
                m_2.b(1214778155, true,
                (q_2) (itemScope, itemComposer, itemChanged) -> toggleTwoItem(toggleTwoState, (c0.e_2) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        p0_2.g(listScope, null, null,
                m_2.b(-850301908, true,
                (q_2) (itemScope, itemComposer, itemChanged) -> toggleThreeItem(toggleThreeState, (c0.e_2) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        p0_2.g(listScope, null, null,
                m_2.b(1379585325, true,
                (q_2) (itemScope, itemComposer, itemChanged) -> clearTagsItem(onClearTags, (c0.e_2) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        p0_2.g(listScope, null, null,
                m_2.b(-685494738, true,
                (q_2) (itemScope, itemComposer, itemChanged) -> toggleFourItem(toggleFourState, (c0.e_2) itemScope,
                (Composer) itemComposer, (Integer) itemChanged)),
                3, null);
        return m0_2.a;
    }

    /**
     * Tapping the entry opens the add-breadcrumb dialog by setting the flag to true.
     */
    private static final m0_2 toggleOneItem(MutableState toggleOneState, c0.e_2 itemScope, Composer composer,
            int changed) {
        t_2.g(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1049970985, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:112)");
            }
            c2.m_2.a_2 modifier = c2.m_2.a_5;
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.a.a()) {
                rememberedClick = (zv.a_2) () -> enableToggleOne(toggleOneState);
                composer.t(rememberedClick);
            }
            c2.m_2 clickableModifier = androidx.compose.foundation.b_2.q(modifier, false, null, null, null,
                    (zv.a_2) rememberedClick, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            y5_2.f(singletons.addBreadcrumbHeadline(), clickableModifier, null,
                    singletons.addBreadcrumbSupportingText(), null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 enableToggleOne(MutableState toggleOneState) {
        setToggleOne(toggleOneState, true);
        return m0_2.a;
    }

    /**
     * Calls the clear-breadcrumbs callback straight from the click; there is no confirmation step.
     */
    private static final m0_2 clearBreadcrumbsItem(zv.a_2 onClearBreadcrumbs, c0.e_2 itemScope, Composer composer,
            int changed) {
        t_2.g(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1015109078, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:133)");
            }
            c2.m_2 clickableModifier = androidx.compose.foundation.b_2.q(c2.m_2.a_5, false, null, null, null,
                    onClearBreadcrumbs, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            y5_2.f(singletons.clearBreadcrumbsHeadline(), clickableModifier, null,
                    singletons.clearBreadcrumbsSupportingText(), null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 toggleTwoItem(MutableState toggleTwoState, c0.e_2 itemScope, Composer composer,
            int changed) {
        t_2.g(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1214778155, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:161)");
            }
            c2.m_2.a_2 modifier = c2.m_2.a_5;
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.a.a()) {
                rememberedClick = (zv.a_2) () -> enableToggleTwo(toggleTwoState);
                composer.t(rememberedClick);
            }
            c2.m_2 clickableModifier = androidx.compose.foundation.b_2.q(modifier, false, null, null, null,
                    (zv.a_2) rememberedClick, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            y5_2.f(singletons.addTagHeadline(), clickableModifier, null, singletons.addTagSupportingText(), null,
                    null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 enableToggleTwo(MutableState toggleTwoState) {
        setToggleTwo(toggleTwoState, true);
        return m0_2.a;
    }

    /**
     * Sets toggle three on click; no code shown here reads it back.
     */
    private static final m0_2 toggleThreeItem(MutableState toggleThreeState, c0.e_2 itemScope, Composer composer,
            int changed) {
        t_2.g(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-850301908, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:182)");
            }
            c2.m_2.a_2 modifier = c2.m_2.a_5;
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.a.a()) {
                rememberedClick = (zv.a_2) () -> enableToggleThree(toggleThreeState);
                composer.t(rememberedClick);
            }
            c2.m_2 clickableModifier = androidx.compose.foundation.b_2.q(modifier, false, null, null, null,
                    (zv.a_2) rememberedClick, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            y5_2.f(singletons.toggleThreeHeadline(), clickableModifier, null, singletons.toggleThreeSupportingText(),
                    null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 enableToggleThree(MutableState toggleThreeState) {
        setToggleThree(toggleThreeState, true);
        return m0_2.a;
    }

    private static final m0_2 clearTagsItem(zv.a_2 onClearTags, c0.e_2 itemScope, Composer composer, int changed) {
        t_2.g(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1379585325, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:202)");
            }
            c2.m_2 clickableModifier = androidx.compose.foundation.b_2.q(c2.m_2.a_5, false, null, null, null,
                    onClearTags, 15, null);
            SentryDebuggerSingletons singletons = SentryDebuggerSingletons.INSTANCE;
            y5_2.f(singletons.clearTagsHeadline(), clickableModifier, null, singletons.clearTagsSupportingText(),
                    null, null, null, 0.0F, 0.0F, composer, 3078, 500);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Emits a column node by hand: a 10dp top spacer and then a full-width button that opens the
     * test event chooser.
     */
    private static final m0_2 toggleFourItem(MutableState toggleFourState, c0.e_2 itemScope, Composer composer,
            int changed) {
        t_2.g(itemScope, "$this$item");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-685494738, changed, -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:220)");
            }
            c2.m_2.a_2 modifier = c2.m_2.a_5;
            // Column layout node holding a spacer and the test event button
            s0_2 measurePolicy = e0_2.a(i_2.a.i(), c2.c_2.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            c2.m_2 materializedModifier = j_2.e(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.i_4;
            zv.a_2 factory = node.b();
            // A UI node may only be emitted inside an applier for UI nodes; this call fails
            // otherwise.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // Start and end of the node group must pair: H here, v after the children. Inserting
            // creates the node; a reused node just updates it.
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            // Apply the measure policy, locals, key hash and modifier to the node, whether it was
            // just created or reused.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            i0_2 columnScope = i0_2.a;
            q3_2.a(y2_2.r(modifier, 0.0F, h_2.m(10), 0.0F, 0.0F, 13, null), composer, 6);
            Object rememberedClick = composer.C();
            if (rememberedClick == Composer.a.a()) {
                rememberedClick = (zv.a_2) () -> enableToggleFour(toggleFourState);
                composer.t(rememberedClick);
            }
            ComposeButton.Button((zv.a_2) rememberedClick, androidx.compose.foundation.layout.d_2.h(modifier, 0.0F, 1,
                    null), false, null, null, null,
                    null, null, null, SentryDebuggerSingletons.INSTANCE.testEventButtonContent(), composer, 805306422,
                    508);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 enableToggleFour(MutableState toggleFourState) {
        setToggleFour(toggleFourState, true);
        return m0_2.a;
    }

    private static final m0_2 disableToggleOne(MutableState toggleOneState) {
        setToggleOne(toggleOneState, false);
        return m0_2.a;
    }

    private static final m0_2 disableToggleTwo(MutableState toggleTwoState) {
        setToggleTwo(toggleTwoState, false);
        return m0_2.a;
    }

    private static final m0_2 disableToggleFour(MutableState toggleFourState) {
        setToggleFour(toggleFourState, false);
        return m0_2.a;
    }

    private static final m0_2 ignoreTag(String first, String second) {
        t_2.g(first, "<unused var>");
        t_2.g(second, "<unused var>");
        return m0_2.a;
    }

    /**
     * Restart entry point: replays renderScreenContent with the captured arguments, and the |1
     * forces it to run rather than skip.
     */
    private static final m0_2 restartScreenContent(SentryDebuggerActivity activity, p_2 onAddBreadcrumb,
            zv.a_2 onClearBreadcrumbs, p_2 onAddTag, l_2 onRemoveTag, zv.a_2 onClearTags, l_2 onSendTestEvent,
            int changed, int defaults, Composer composer, int recomposeFlags) {
        activity.renderScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, onClearTags,
                onSendTestEvent, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    private static final m0_2 ignoreRemoveTag(String tag) {
        t_2.g(tag, "<unused var>");
        return m0_2.a;
    }

    private static final m0_2 ignoreClearTags() {
        return m0_2.a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge must be enabled before super.onCreate, so the window is set up before any
        // content is attached.
        EdgeToEdge.c(this, null, null, 3, null);
        super.onCreate(savedInstanceState);
        // Hosts the Compose tree as the activity content; the lambda keeps group key 22611652.
        n_2.b(this, null,
                m_2.b(22611652, true, (p_2) (composer, changed) -> composeDebuggerScreen(this, (Composer) composer,
                (Integer) changed)),
                1, null);
    }
}

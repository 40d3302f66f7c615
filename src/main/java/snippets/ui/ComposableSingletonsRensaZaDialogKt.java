/*
 * Holds the shared composable lambdas for the snippet dialog: one divider item for lazy lists and
 * three preview screens. Each static field wraps a private static method in
 * composableLambdaInstance, using the same integer key that the method later passes to
 * traceEventStart. Each method reads its change flags, then either runs its body or tells the
 * composer to skip the group, and returns Unit. The three preview methods build fixed sample data
 * (a content model, a search state and a sort type), remember twelve callbacks, and pass it all to
 * RensaZaDialogContentScoped. The callbacks do nothing beyond null checks, so using a preview
 * changes no state.
 */
package snippets.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.rensaza.model.TerminalSnippetItem;
import app.rensaza.model.RensaZaContent;
import app.rensaza.model.RensaZaPackageSection;
import app.rensaza.model.RensaZaRootSection;
import app.rensaza.model.RensaZaSearchState;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

/**
 * The static fields are set once when the class loads, so every caller of getSectionDividerItem
 * gets the same lambda instance. The composer can compare it by identity and skip work when
 * nothing else changes.
 */
public final class ComposableSingletonsRensaZaDialogKt {

    /**
     * Single shared instance. getSectionDividerItem is an instance method, so outside code reaches
     * the divider lambda through this field.
     */
    public static final ComposableSingletonsRensaZaDialogKt INSTANCE = new ComposableSingletonsRensaZaDialogKt();

    // Divider drawn as a lazy list item between sections.
    private static Function3 sectionDividerItem = ComposableLambdaKt.composableLambdaInstance(-1307291286, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            // Forwards to a static method so the lambda captures no state. The Integer argument is
            // the change-flag word and is unboxed here before the call.
            return ComposableSingletonsRensaZaDialogKt.sectionDividerItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });

    // Sample dialog content with package sections and root snippets.
    private static Function2 packagesPreview = ComposableLambdaKt.composableLambdaInstance(-454606359, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The preview lambdas take only a composer and a flag word. They have no receiver
            // scope, unlike the divider item.
            return ComposableSingletonsRensaZaDialogKt.packagesPreviewContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    // Sample dialog content without any snippets.
    private static Function2 noSnippetsPreview = ComposableLambdaKt.composableLambdaInstance(1133691341, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Same forwarding shape as the other previews. Only the method called differs, and
            // with it the sample data it builds.
            return ComposableSingletonsRensaZaDialogKt.noSnippetsPreviewContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    // Sample dialog content for a search without results.
    private static Function2 noSearchResultsPreview = ComposableLambdaKt.composableLambdaInstance(-915971184, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Unboxing the Integer argument would throw if the runtime passed null, but Compose
            // always supplies the flag word here.
            return ComposableSingletonsRensaZaDialogKt.noSearchResultsPreviewContent((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Renders one divider row inside a lazy list item. It pads a SectionDividerScoped by 10 dp and
     * wraps it in the item animation from animateSnippetItemScoped. The item scope is the only
     * real input, so every change check below is about that scope alone.
     */
    private static final Unit sectionDividerItemContent(LazyItemScope item, Composer composer, int i) {
        // Throws at once if the receiver scope is null, before any composer call, so a bad call
        // never leaves a group half-open.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the caller has not yet decided whether the scope changed (both bits under mask 6
        // clear), the composer compares it itself. It then records 4 for changed or 2 for the
        // same. Example: i = 0 and an unchanged scope gives i = 2.
        if ((i & 6) == 0) {
            i |= composer.changed(item) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18, meaning the inputs are reported
        // unchanged. With i = 18, (18 & 19) == 18, so shouldExecute gets false. The group may then
        // be skipped unless bit 0, passed as i & 1, forces recomposition.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            // Tracing is optional. The start and end calls are guarded by the same check so that
            // they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1307291286, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogKt.lambda$-1307291286.<anonymous> (RensaZaDialog.kt:284)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // One value serves both padding arguments, so the divider gets 10 dp on each axis
            // pair.
            float f = 10;
            // animateSnippetItemScoped takes the modifier first and the scope second. Shifting
            // left by 3 moves the scope's three flag bits into the second slot. Example: i = 4
            // (scope changed) gives (4 & 14) << 3 = 32. The outer call passes 0 flags because its
            // modifier is built fresh each time.
            RensaZaDialogKt.SectionDividerScoped(RensaZaDialogKt.animateSnippetItemScoped(PaddingKt.padding_VpY3zN4(companion, Dp.m(f), Dp.m(f)), item, composer, (i & 14) << 3), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must close the group the composer opened for this lambda, so the slot table
            // stays aligned with the last run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview with populated content: two package sections, two root snippets, an active search
     * and descending name sort. The body is skipped unless the flags or the composer call for it.
     */
    private static final Unit packagesPreviewContent(Composer composer, int i) {
        // Boxed once and reused as the first pair in both root snippets, so both lists share the
        // same Integer objects.
        Integer first = 0;
        Integer second = 2;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-454606359, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogKt.lambda$-454606359.<anonymous> (RensaZaDialog.kt:523)");
            }
            // The sample data has package 1 holding one snippet, package 2 with an empty list, and
            // two root snippets. The trailing ints are Kotlin default-argument masks. For example,
            // 24 = 8 + 16 marks the fourth and fifth snippet arguments as defaults, which is why
            // nulls sit there. The 4 on each section defaults only its third argument. The 8 on
            // the content defaults only its fourth, so its third null is passed explicitly.
            RensaZaContent content = new RensaZaContent(CollectionsKt.listOf(new RensaZaPackageSection[]{new RensaZaPackageSection(1L, "Package #1", null, true,
                    CollectionsKt.listOf(new TerminalSnippetItem(1L, "List files", "ls -la", null, null, true, 24, null)), 4, null),
                    new RensaZaPackageSection(2L, "Package #2", null, true, CollectionsKt.emptyList(), 4, null)}),
                    new RensaZaRootSection(CollectionsKt.listOf(new TerminalSnippetItem[]{new TerminalSnippetItem(2L, "root #1", "echo root", CollectionsKt.listOf(TuplesKt.to(first, second)),
                    CollectionsKt.listOf(TuplesKt.to(Integer.valueOf(5), Integer.valueOf(7))), true),
                    new TerminalSnippetItem(3L, "root #2", "echo root", CollectionsKt.listOf(TuplesKt.to(first, second)),
                    CollectionsKt.listOf(TuplesKt.to(Integer.valueOf(5), Integer.valueOf(7))), true)})), null, null, 8, null);
            // The query "ro" is found at positions 0 to 2 of "root #1" and 5 to 7 of "echo root".
            // Those are the integer pairs given to the root snippets above.
            RensaZaSearchState.Active active = new RensaZaSearchState.Active("ro");
            // All three previews use the same sort order, so their differences come only from
            // content and search state.
            TermiusSortType termiusSortType = TermiusSortType.ByNameDescending;
            Composer.Companion companion = Composer.Companion;
            // Each callback is cached in the composer's slot table. The first composition stores a
            // new lambda, and later runs get the same instance back. rememberedValue reads slots
            // in call order, so reordering these blocks or making one conditional would hand a
            // callback of the wrong type to the cast below.
            Object it = composer.rememberedValue();
            if (it == companion.getEmpty()) {
                it = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesDismissed();
                    }
                };
                composer.updateRememberedValue(it);
            }
            // The cast relies on this slot always having held a Function0. That holds as long as
            // the order of the remember blocks stays fixed.
            Function0 it2 = (Function0) it;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The value is cast to String before the handler runs. The handler then
                        // rejects null with its own check.
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSearchQueryChanged((String) obj);
                    }
                };
                composer.updateRememberedValue(it3);
            }
            Function1<String, Unit> it4 = (Function1) it3;
            Object it5 = composer.rememberedValue();
            if (it5 == companion.getEmpty()) {
                it5 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSearchClosed();
                    }
                };
                composer.updateRememberedValue(it5);
            }
            Function0 it6 = (Function0) it5;
            Object it7 = composer.rememberedValue();
            if (it7 == companion.getEmpty()) {
                it7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // Unboxing the Boolean throws if the dialog ever passes null. The handler
                        // itself takes a primitive boolean.
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSaveToggled((Boolean) obj);
                    }
                };
                composer.updateRememberedValue(it7);
            }
            Function1<Boolean, Unit> it8 = (Function1) it7;
            Object it9 = composer.rememberedValue();
            if (it9 == companion.getEmpty()) {
                it9 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The handler's null check rejects a missing sort type with an exception
                        // rather than ignoring it.
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSortTypeChanged((TermiusSortType) obj);
                    }
                };
                composer.updateRememberedValue(it9);
            }
            Function1<TermiusSortType, Unit> it10 = (Function1) it9;
            Object it11 = composer.rememberedValue();
            if (it11 == companion.getEmpty()) {
                it11 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesAddClicked();
                    }
                };
                composer.updateRememberedValue(it11);
            }
            Function0 it12 = (Function0) it11;
            Object it13 = composer.rememberedValue();
            if (it13 == companion.getEmpty()) {
                it13 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The snippet id comes boxed as a Long and is unboxed for the handler. A
                        // null id would throw here, before the handler runs.
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSnippetRun((Long) obj);
                    }
                };
                composer.updateRememberedValue(it13);
            }
            Function1<Long, Unit> it14 = (Function1) it13;
            Object it15 = composer.rememberedValue();
            if (it15 == companion.getEmpty()) {
                it15 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSnippetPasted((Long) obj);
                    }
                };
                composer.updateRememberedValue(it15);
            }
            Function1<Long, Unit> it16 = (Function1) it15;
            Object it17 = composer.rememberedValue();
            if (it17 == companion.getEmpty()) {
                it17 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesSnippetEdited((Long) obj);
                    }
                };
                composer.updateRememberedValue(it17);
            }
            Function1<Long, Unit> it18 = (Function1) it17;
            Object it19 = composer.rememberedValue();
            if (it19 == companion.getEmpty()) {
                it19 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesPackageExpanded((Long) obj);
                    }
                };
                composer.updateRememberedValue(it19);
            }
            Function1<Long, Unit> it20 = (Function1) it19;
            Object it21 = composer.rememberedValue();
            if (it21 == companion.getEmpty()) {
                it21 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesPackageEdited((Long) obj);
                    }
                };
                composer.updateRememberedValue(it21);
            }
            Function1<Long, Unit> it22 = (Function1) it21;
            Object it23 = composer.rememberedValue();
            if (it23 == companion.getEmpty()) {
                it23 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onPackagesManageClicked();
                    }
                };
                composer.updateRememberedValue(it23);
            }
            // Passes the sample state, the flag true, and the twelve cached callbacks in the
            // parameter order RensaZaDialogContentScoped expects. The same call, with the same
            // flag words, appears in all three previews, so a change to that function's parameters
            // must be made in each of them.
            RensaZaDialogKt.RensaZaDialogContentScoped(content, active, termiusSortType, true, it2, it4, it6, it8, it10, it12, it14, it16, it18, it20, it22, (Function0) it23, composer, 920350134, 224694);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous output in place. The cached callbacks are kept because
            // their slots are not read again until the next run that executes.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every package-preview callback returns Unit and leaves all state unchanged. Dismissing,
     * searching, sorting or tapping a snippet in this preview therefore has no effect.
     */
    private static final Unit onPackagesDismissed() {
        return Unit.INSTANCE;
    }

    /**
     * Only the null check runs. A non-null query is accepted and discarded.
     */
    private static final Unit onPackagesSearchQueryChanged(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onPackagesSearchClosed() {
        return Unit.INSTANCE;
    }

    /**
     * Takes a primitive, so the null risk sits in the unboxing cast in the lambda that calls it.
     */
    private static final Unit onPackagesSaveToggled(boolean save) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null sort type, then ignores the value.
     */
    private static final Unit onPackagesSortTypeChanged(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onPackagesAddClicked() {
        return Unit.INSTANCE;
    }

    /**
     * Snippet handlers take the unboxed id and ignore it. Any long, including 0 or a negative
     * value, is accepted.
     */
    private static final Unit onPackagesSnippetRun(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onPackagesSnippetPasted(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onPackagesSnippetEdited(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Package handlers ignore the id as well, so expanding a package in the preview changes no
     * section state.
     */
    private static final Unit onPackagesPackageExpanded(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onPackagesPackageEdited(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Last callback passed, as the final Function0 argument of the dialog call.
     */
    private static final Unit onPackagesManageClicked() {
        return Unit.INSTANCE;
    }

    /**
     * Preview of the empty dialog with no search. Content carries only the NoSnippets empty
     * reason, and every callback does nothing.
     */
    private static final Unit noSnippetsPreviewContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1133691341, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogKt.lambda$1133691341.<anonymous> (RensaZaDialog.kt:591)");
            }
            // Mask 11 = 1 + 2 + 8 defaults the first, second and fourth arguments. Only the third,
            // the empty reason, is supplied.
            RensaZaContent content = new RensaZaContent(null, null, TerminalSnippetsEmptyReason.NoSnippets, null, 11, null);
            // Inactive is a shared singleton. Using it, rather than an Active state with an empty
            // query, means the preview shows no search text.
            RensaZaSearchState.Inactive inactive = RensaZaSearchState.Inactive.INSTANCE;
            TermiusSortType termiusSortType = TermiusSortType.ByNameDescending;
            Composer.Companion companion = Composer.Companion;
            // Same remember sequence as the packages preview, but the slots belong to this
            // lambda's own group, so the two previews never share cached callbacks.
            Object it = composer.rememberedValue();
            if (it == companion.getEmpty()) {
                it = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsDismissed();
                    }
                };
                composer.updateRememberedValue(it);
            }
            Function0 it2 = (Function0) it;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The cast to String runs before the handler's null check. A non-String
                        // value would fail here first.
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSearchQueryChanged((String) obj);
                    }
                };
                composer.updateRememberedValue(it3);
            }
            Function1<String, Unit> it4 = (Function1) it3;
            Object it5 = composer.rememberedValue();
            if (it5 == companion.getEmpty()) {
                it5 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSearchClosed();
                    }
                };
                composer.updateRememberedValue(it5);
            }
            Function0 it6 = (Function0) it5;
            Object it7 = composer.rememberedValue();
            if (it7 == companion.getEmpty()) {
                it7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // A null Boolean would fail on unboxing before reaching the handler.
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSaveToggled((Boolean) obj);
                    }
                };
                composer.updateRememberedValue(it7);
            }
            Function1<Boolean, Unit> it8 = (Function1) it7;
            Object it9 = composer.rememberedValue();
            if (it9 == companion.getEmpty()) {
                it9 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSortTypeChanged((TermiusSortType) obj);
                    }
                };
                composer.updateRememberedValue(it9);
            }
            Function1<TermiusSortType, Unit> it10 = (Function1) it9;
            Object it11 = composer.rememberedValue();
            if (it11 == companion.getEmpty()) {
                it11 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsAddClicked();
                    }
                };
                composer.updateRememberedValue(it11);
            }
            Function0 it12 = (Function0) it11;
            Object it13 = composer.rememberedValue();
            if (it13 == companion.getEmpty()) {
                it13 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSnippetRun((Long) obj);
                    }
                };
                composer.updateRememberedValue(it13);
            }
            Function1<Long, Unit> it14 = (Function1) it13;
            Object it15 = composer.rememberedValue();
            if (it15 == companion.getEmpty()) {
                it15 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSnippetPasted((Long) obj);
                    }
                };
                composer.updateRememberedValue(it15);
            }
            Function1<Long, Unit> it16 = (Function1) it15;
            Object it17 = composer.rememberedValue();
            if (it17 == companion.getEmpty()) {
                it17 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsSnippetEdited((Long) obj);
                    }
                };
                composer.updateRememberedValue(it17);
            }
            Function1<Long, Unit> it18 = (Function1) it17;
            Object it19 = composer.rememberedValue();
            if (it19 == companion.getEmpty()) {
                it19 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsPackageExpanded((Long) obj);
                    }
                };
                composer.updateRememberedValue(it19);
            }
            Function1<Long, Unit> it20 = (Function1) it19;
            Object it21 = composer.rememberedValue();
            if (it21 == companion.getEmpty()) {
                it21 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsPackageEdited((Long) obj);
                    }
                };
                composer.updateRememberedValue(it21);
            }
            Function1<Long, Unit> it22 = (Function1) it21;
            Object it23 = composer.rememberedValue();
            if (it23 == companion.getEmpty()) {
                it23 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSnippetsManageClicked();
                    }
                };
                composer.updateRememberedValue(it23);
            }
            // Only the content and search state differ from the packages preview. The sort type,
            // flag and callback order match it.
            RensaZaDialogKt.RensaZaDialogContentScoped(content, inactive, termiusSortType, true, it2, it4, it6, it8, it10, it12, it14, it16, it18, it20, it22, (Function0) it23, composer, 920350134, 224694);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Same skip path as the other previews, keeping the slot table in step.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These handlers repeat the packages set, one per callback slot. Each returns Unit without
     * side effects.
     */
    private static final Unit onNoSnippetsDismissed() {
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null query and otherwise ignores it.
     */
    private static final Unit onNoSnippetsSearchQueryChanged(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsSearchClosed() {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsSaveToggled(boolean save) {
        return Unit.INSTANCE;
    }

    /**
     * Null check only. The chosen sort type is discarded.
     */
    private static final Unit onNoSnippetsSortTypeChanged(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsAddClicked() {
        return Unit.INSTANCE;
    }

    /**
     * The id is ignored, so running a snippet from this empty preview does nothing even if the
     * dialog offered it.
     */
    private static final Unit onNoSnippetsSnippetRun(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsSnippetPasted(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsSnippetEdited(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsPackageExpanded(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSnippetsPackageEdited(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Final no-op, passed as the last callback of the noSnippets dialog call.
     */
    private static final Unit onNoSnippetsManageClicked() {
        return Unit.INSTANCE;
    }

    /**
     * Preview of a search that found nothing. Content carries only the NoSearchResults reason, and
     * the search is active with a query.
     */
    private static final Unit noSearchResultsPreviewContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-915971184, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation.ComposableSingletons$RensaZaDialogKt.lambda$-915971184.<anonymous> (RensaZaDialog.kt:618)");
            }
            // The same mask 11 as the noSnippets preview. Only the empty reason differs, so any
            // difference between the two comes from that value and the search state.
            RensaZaContent content = new RensaZaContent(null, null, TerminalSnippetsEmptyReason.NoSearchResults, null, 11, null);
            // An active search with "hello" pairs with the NoSearchResults reason, so the dialog
            // is shown with a query that matched nothing.
            RensaZaSearchState.Active active = new RensaZaSearchState.Active("hello");
            TermiusSortType termiusSortType = TermiusSortType.ByNameDescending;
            Composer.Companion companion = Composer.Companion;
            // A third independent set of remembered callbacks, cached under this lambda's group.
            Object it = composer.rememberedValue();
            if (it == companion.getEmpty()) {
                it = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsDismissed();
                    }
                };
                composer.updateRememberedValue(it);
            }
            Function0 it2 = (Function0) it;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSearchQueryChanged((String) obj);
                    }
                };
                composer.updateRememberedValue(it3);
            }
            Function1<String, Unit> it4 = (Function1) it3;
            Object it5 = composer.rememberedValue();
            if (it5 == companion.getEmpty()) {
                it5 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSearchClosed();
                    }
                };
                composer.updateRememberedValue(it5);
            }
            Function0 it6 = (Function0) it5;
            Object it7 = composer.rememberedValue();
            if (it7 == companion.getEmpty()) {
                it7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSaveToggled((Boolean) obj);
                    }
                };
                composer.updateRememberedValue(it7);
            }
            Function1<Boolean, Unit> it8 = (Function1) it7;
            Object it9 = composer.rememberedValue();
            if (it9 == companion.getEmpty()) {
                it9 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSortTypeChanged((TermiusSortType) obj);
                    }
                };
                composer.updateRememberedValue(it9);
            }
            Function1<TermiusSortType, Unit> it10 = (Function1) it9;
            Object it11 = composer.rememberedValue();
            if (it11 == companion.getEmpty()) {
                it11 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsAddClicked();
                    }
                };
                composer.updateRememberedValue(it11);
            }
            Function0 it12 = (Function0) it11;
            Object it13 = composer.rememberedValue();
            if (it13 == companion.getEmpty()) {
                it13 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // A null Long would throw on unboxing before the handler runs.
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSnippetRun((Long) obj);
                    }
                };
                composer.updateRememberedValue(it13);
            }
            Function1<Long, Unit> it14 = (Function1) it13;
            Object it15 = composer.rememberedValue();
            if (it15 == companion.getEmpty()) {
                it15 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSnippetPasted((Long) obj);
                    }
                };
                composer.updateRememberedValue(it15);
            }
            Function1<Long, Unit> it16 = (Function1) it15;
            Object it17 = composer.rememberedValue();
            if (it17 == companion.getEmpty()) {
                it17 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsSnippetEdited((Long) obj);
                    }
                };
                composer.updateRememberedValue(it17);
            }
            Function1<Long, Unit> it18 = (Function1) it17;
            Object it19 = composer.rememberedValue();
            if (it19 == companion.getEmpty()) {
                it19 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsPackageExpanded((Long) obj);
                    }
                };
                composer.updateRememberedValue(it19);
            }
            Function1<Long, Unit> it20 = (Function1) it19;
            Object it21 = composer.rememberedValue();
            if (it21 == companion.getEmpty()) {
                it21 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsPackageEdited((Long) obj);
                    }
                };
                composer.updateRememberedValue(it21);
            }
            Function1<Long, Unit> it22 = (Function1) it21;
            Object it23 = composer.rememberedValue();
            if (it23 == companion.getEmpty()) {
                it23 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ComposableSingletonsRensaZaDialogKt.onNoSearchResultsManageClicked();
                    }
                };
                composer.updateRememberedValue(it23);
            }
            // The call is the same as in the other previews apart from the sample content and
            // active search, so parameter changes to the dialog must be mirrored here too.
            RensaZaDialogKt.RensaZaDialogContentScoped(content, active, termiusSortType, true, it2, it4, it6, it8, it10, it12, it14, it16, it18, it20, it22, (Function0) it23, composer, 920350134, 224694);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callbacks for the no-results preview. As in the other two sets, each returns Unit and leaves
     * state unchanged.
     */
    private static final Unit onNoSearchResultsDismissed() {
        return Unit.INSTANCE;
    }

    /**
     * Typing into the search field hands each query here. It is null-checked and dropped, so the
     * preview keeps showing "hello".
     */
    private static final Unit onNoSearchResultsSearchQueryChanged(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsSearchClosed() {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsSaveToggled(boolean save) {
        return Unit.INSTANCE;
    }

    /**
     * The sort type is checked for null and discarded, so the preview's order stays descending by
     * name.
     */
    private static final Unit onNoSearchResultsSortTypeChanged(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsAddClicked() {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsSnippetRun(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsSnippetPasted(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsSnippetEdited(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Expanding a package changes nothing here, since this preview's content has no package
     * sections.
     */
    private static final Unit onNoSearchResultsPackageExpanded(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit onNoSearchResultsPackageEdited(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Last callback in the chain, passed as the final Function0 argument.
     */
    private static final Unit onNoSearchResultsManageClicked() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the one divider lambda created at class load. Callers that place it in a lazy list
     * item all share that instance, which lets the composer see it as unchanged between runs.
     */
    public final Function3 getSectionDividerItem() {
        return sectionDividerItem;
    }
}

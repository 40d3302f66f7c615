/*
 * Supplies ready-made Compose lambdas for the credentials selector: two lazy-list item bodies (an
 * empty-state block and a 15 dp spacer) and three no-argument sample screens. Each field wraps a
 * static body method through ComposableLambdaKt.composableLambdaInstance when the class loads, so
 * every caller shares one lambda instance. Each sample screen builds fixed state, remembers a
 * SnackbarHostState and ten do-nothing callbacks in a fixed slot order, and hands everything to
 * CredentialsSelectorListScreenKt.showScreenContent. The three screens differ in the key list, a
 * few boolean and string arguments, and the first flag word. Public getters on INSTANCE exist for
 * the two item lambdas.
 */
package keyselector.navigation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.SnackbarHostState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.unit.Dp;

/**
 * Stateless holder. Every lambda lives in a static field and every body is a static method, so the
 * single INSTANCE is needed only to reach the two instance getters at the end of the class.
 */
public final class CredentialsSelectorSingletonsKt {
    /**
     * Eager singleton created at class load. The getters are instance methods, so callers use
     * INSTANCE even though the fields they return are static.
     */
    public static final CredentialsSelectorSingletonsKt INSTANCE = new CredentialsSelectorSingletonsKt();
    // Composable lambdas for the list items and the preview screens of the credentials selector.
    private static Function3 loadingIndicatorItem = ComposableLambdaKt.composableLambdaInstance(-1840057415, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return CredentialsSelectorSingletonsKt.loadingIndicatorItemBody((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });
    /**
     * Same pattern for the spacer item. Its key matches the traceEventStart key in
     * dividerItemContent.
     */
    private static Function3 dividerItem = ComposableLambdaKt.composableLambdaInstance(1409825890, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return CredentialsSelectorSingletonsKt.dividerItemBody((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    });
    /**
     * No-receiver lambda of (Composer, changed flags) for the sample screen whose thirteenth
     * showScreenContent argument is false and fifteenth is true. Unlike the two item lambdas, this
     * field has no getter.
     */
    private static Function2 keyPickerWithSelectionItem = ComposableLambdaKt.composableLambdaInstance(-1844418891, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return CredentialsSelectorSingletonsKt.keyPickerWithSelectionItemBody((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    /**
     * No-receiver lambda for the sample screen that shows an empty key list with a null string in
     * the ninth argument position.
     */
    private static Function2 emptyKeyPickerListItem = ComposableLambdaKt.composableLambdaInstance(-1681468555, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return CredentialsSelectorSingletonsKt.emptyKeyPickerListItemBody((Composer) obj, ((Integer) obj2).intValue());
        }
    });
    /**
     * No-receiver lambda for the sample screen that shows the preview keys with the ninth argument
     * set to "Company" and the eighth set to true.
     */
    private static Function2 keyPickerListItem = ComposableLambdaKt.composableLambdaInstance(-1198908442, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return CredentialsSelectorSingletonsKt.keyPickerListItemBody((Composer) obj, ((Integer) obj2).intValue());
        }
    });

    /**
     * Forwarding entry point used by the loadingIndicatorItem field. It keeps the anonymous
     * Function3 free of logic, so the real body can stay private.
     */
    public static Unit loadingIndicatorItemBody(LazyItemScope $this$item, Composer $composer, int $changed) {
        return loadingIndicatorContent($this$item, $composer, $changed);
    }

    /**
     * Forwarding entry point for keyPickerWithSelectionItem. The flags go through unchanged,
     * because the target uses them to decide whether to skip.
     */
    public static Unit keyPickerWithSelectionItemBody(Composer $composer, int $changed) {
        return keyPickerWithSelectionContent($composer, $changed);
    }

    /**
     * Forwarding entry point for emptyKeyPickerListItem.
     */
    public static Unit emptyKeyPickerListItemBody(Composer $composer, int $changed) {
        return emptyKeyPickerListContent($composer, $changed);
    }

    /**
     * Forwarding entry point for keyPickerListItem.
     */
    public static Unit keyPickerListItemBody(Composer $composer, int $changed) {
        return keyPickerListContent($composer, $changed);
    }

    /**
     * Draws a fixed-height gap as a lazy-list item. Nothing in it depends on the flags beyond the
     * skip decision.
     */
    private static final Unit dividerItemContent(LazyItemScope $this$item, Composer $composer, int $changed) {
        // Kotlin's not-null contract on the receiver. Passing a null LazyItemScope throws here,
        // before the composer is touched.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Mask 17 (binary 10001) keeps the force bit and the receiver's change bits. For example,
        // flags 16 give 16 & 17 = 16, so nothing changed and the composer may skip. Flags 17 give
        // 17, which is not 16, so the body runs. The low bit is also passed separately as the
        // force indicator.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active. The start call here must pair with
                // the traceEventEnd below, which is why both are guarded by the same check.
                ComposerKt.traceEventStart(1409825890, $changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$1409825890.<anonymous> (CredentialsSelectorListScreen.kt:581)");
            }
            // Spacer of 15 dp height built from the empty Modifier. The 6 is the flags word handed
            // on to Spacer.
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dp.constructorImpl(15)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the composer jumps past this group's stored content. This
            // keeps the slot table aligned with the previous composition.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sample screen filled with preview keys. It follows the same steps as the other two samples:
     * fixed state, eleven remembered values, then one call to showScreenContent.
     */
    private static final Unit keyPickerListContent(Composer composer, int $changed) {
        // Mask 3 keeps the force bit and the first change bit. A value of 2 means unchanged and
        // not forced, so only then may the body be skipped. For example, flags 2 allow a skip,
        // while flags 3 force a run.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1198908442, $changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1198908442.<anonymous> (CredentialsSelectorListScreen.kt:935)");
            }
            // Fixed inputs: the default picker state, a preview key list, an empty key id as the
            // selection, name-ascending sort and inactive search. None of them depend on the
            // flags, so each run rebuilds identical values.
            CredentialsSelectorViewModel.KeyPickerUiState.Default keyPickerState = CredentialsSelectorViewModel.KeyPickerUiState.Default.INSTANCE;
            List allKeys = CredentialsSelectorListScreenKt.createPreviewKeys();
            VaultKeyId selectedKey = VaultKeyId.Companion.empty();
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            CredentialsSelectorViewModel.SearchState.Inactive searchState = CredentialsSelectorViewModel.SearchState.Inactive.INSTANCE;
            // Each rememberedValue call reads the next slot in order: the snackbar state first,
            // then ten callbacks. Every block must run on every pass in this same order. Skipping
            // or reordering one would hand a later block another block's object, and its cast
            // would fail.
            Object value$iv = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Creation happens only on first composition, when the slot still holds the empty
            // sentinel. Later passes reuse the same SnackbarHostState and the same lambda
            // instances, so the screen sees stable callback identities.
            if (value$iv == companion.getEmpty()) {
                value$iv = new SnackbarHostState();
                composer.updateRememberedValue(value$iv);
            }
            SnackbarHostState interactionState = (SnackbarHostState) value$iv;
            Object value$iv2 = composer.rememberedValue();
            if (value$iv2 == companion.getEmpty()) {
                value$iv2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onAddNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv2);
            }
            // First remembered callback, a no-argument action passed as the fifth argument of
            // showScreenContent.
            Function0 function0 = (Function0) value$iv2;
            Object value$iv3 = composer.rememberedValue();
            if (value$iv3 == companion.getEmpty()) {
                value$iv3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The wrapper unboxes its argument as a Long, so invoking it with null or
                        // a non-Long object throws before the no-op runs.
                        return CredentialsSelectorSingletonsKt.onIdNoOp(((Long) obj).longValue());
                    }
                };
                composer.updateRememberedValue(value$iv3);
            }
            // Remembered Long callback, passed as the sixth argument right after the zero-argument
            // action.
            Function1 oneArgAction = (Function1) value$iv3;
            Object value$iv4 = composer.rememberedValue();
            if (value$iv4 == companion.getEmpty()) {
                value$iv4 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onClicksNoOp((CredentialsSelectorViewModel.UIClicksActions) obj);
                    }
                };
                composer.updateRememberedValue(value$iv4);
            }
            // Remembered click-action callback. It is passed after interactionState and, through
            // onClicksNoOp, rejects a null action.
            Function1 oneArgAction2 = (Function1) value$iv4;
            Object value$iv5 = composer.rememberedValue();
            if (value$iv5 == companion.getEmpty()) {
                value$iv5 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onSortTypeNoOp((TermiusSortType) obj);
                    }
                };
                composer.updateRememberedValue(value$iv5);
            }
            // Remembered sort-type callback. A null sort type fails the not-null check in
            // onSortTypeNoOp.
            Function1 oneArgAction3 = (Function1) value$iv5;
            Object value$iv6 = composer.rememberedValue();
            if (value$iv6 == companion.getEmpty()) {
                value$iv6 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The Boolean is unboxed here, so a null argument throws
                        // NullPointerException rather than reaching the no-op.
                        return CredentialsSelectorSingletonsKt.onToggleNoOp(((Boolean) obj).booleanValue());
                    }
                };
                composer.updateRememberedValue(value$iv6);
            }
            // Remembered boolean callback, passed as the twentieth argument.
            Function1 oneArgAction4 = (Function1) value$iv6;
            Object value$iv7 = composer.rememberedValue();
            if (value$iv7 == companion.getEmpty()) {
                value$iv7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onSearchNoOp((CredentialsSelectorViewModel.SearchState) obj);
                    }
                };
                composer.updateRememberedValue(value$iv7);
            }
            // Remembered search-state callback, the last one-argument callback in the call below.
            Function1 oneArgAction5 = (Function1) value$iv7;
            Object value$iv8 = composer.rememberedValue();
            if (value$iv8 == companion.getEmpty()) {
                value$iv8 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onSelectKeyNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv8);
            }
            // The next four remembered zero-argument actions fill the last four callback positions
            // of showScreenContent, in the order function02 to function05.
            Function0 function02 = (Function0) value$iv8;
            Object value$iv9 = composer.rememberedValue();
            if (value$iv9 == companion.getEmpty()) {
                value$iv9 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onEditNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv9);
            }
            Function0 function03 = (Function0) value$iv9;
            Object value$iv10 = composer.rememberedValue();
            if (value$iv10 == companion.getEmpty()) {
                value$iv10 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onDeleteNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv10);
            }
            Function0 function04 = (Function0) value$iv10;
            Object value$iv11 = composer.rememberedValue();
            if (value$iv11 == companion.getEmpty()) {
                value$iv11 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onSortNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv11);
            }
            Function0 function05 = (Function0) value$iv11;
            // Stability flag of the key id type. It is merged into the second flags word so the
            // callee can tell whether that argument's value may be compared for skipping.
            int i = VaultKeyId.$stable;
            // Positional call with twenty-five screen arguments followed by the composer and three
            // flag words. Compared with the empty sample, it passes the preview keys, true, and
            // "Company" in positions seven to nine. The flag words follow the argument order, so
            // adding, removing or moving an argument also requires changing them.
            CredentialsSelectorListScreenKt.showScreenContent(keyPickerState, true, sortType, false, function0, oneArgAction, allKeys, true, "Company", false, selectedKey, searchState, true, "user", false, true, interactionState, oneArgAction2, oneArgAction3, oneArgAction4, oneArgAction5, function02, function03, function04, function05, composer, 918777270, i | 0x36db6db0, 28086);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of the first remembered action in the preview-keys sample. It does nothing and
     * returns Unit, so pressing the control in a preview has no effect.
     */
    private static final Unit onAddNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit onSortNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Receives the unboxed Long from its wrapper and ignores it.
     */
    private static final Unit onIdNoOp(long it) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null action with Kotlin's not-null check, then does nothing. The same pattern
     * holds for every object-typed no-op in this class.
     */
    private static final Unit onClicksNoOp(CredentialsSelectorViewModel.UIClicksActions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Ignores the new sort type after the not-null check.
     */
    private static final Unit onSortTypeNoOp(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Receives the unboxed Boolean and ignores it.
     */
    private static final Unit onToggleNoOp(boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the search state after the not-null check.
     */
    private static final Unit onSearchNoOp(CredentialsSelectorViewModel.SearchState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing target of function02 in the preview-keys sample.
     */
    private static final Unit onSelectKeyNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit onEditNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit onDeleteNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Sample screen with no keys. It matches keyPickerListContent in all fixed inputs except the
     * list, which is empty, and the eighth and ninth arguments, which are false and null.
     */
    private static final Unit emptyKeyPickerListContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1681468555, $changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1681468555.<anonymous> (CredentialsSelectorListScreen.kt:898)");
            }
            CredentialsSelectorViewModel.KeyPickerUiState.Default keyPickerState = CredentialsSelectorViewModel.KeyPickerUiState.Default.INSTANCE;
            // Empty immutable list. With it, showScreenContent receives no keys to draw, while the
            // selection stays an empty key id.
            List allKeys = CollectionsKt.emptyList();
            VaultKeyId selectedKey = VaultKeyId.Companion.empty();
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            CredentialsSelectorViewModel.SearchState.Inactive searchState = CredentialsSelectorViewModel.SearchState.Inactive.INSTANCE;
            Object value$iv = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Same first-composition rule as in keyPickerListContent: the snackbar state is
            // created once and then reused from the slot.
            if (value$iv == companion.getEmpty()) {
                value$iv = new SnackbarHostState();
                $composer.updateRememberedValue(value$iv);
            }
            SnackbarHostState interactionState = (SnackbarHostState) value$iv;
            // The ten callbacks below occupy the same slot positions as in the preview-keys
            // sample. They point at differently named no-ops that behave the same way.
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == companion.getEmpty()) {
                value$iv2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onImportNoOp();
                    }
                };
                $composer.updateRememberedValue(value$iv2);
            }
            Function0 function0 = (Function0) value$iv2;
            Object value$iv3 = $composer.rememberedValue();
            if (value$iv3 == companion.getEmpty()) {
                value$iv3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // Unboxing to long means a null argument throws here.
                        return CredentialsSelectorSingletonsKt.onRemoveNoOp(((Long) obj).longValue());
                    }
                };
                $composer.updateRememberedValue(value$iv3);
            }
            Function1 oneArgAction = (Function1) value$iv3;
            Object value$iv4 = $composer.rememberedValue();
            if (value$iv4 == companion.getEmpty()) {
                value$iv4 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onActionsNoOp((CredentialsSelectorViewModel.UIClicksActions) obj);
                    }
                };
                $composer.updateRememberedValue(value$iv4);
            }
            Function1 oneArgAction2 = (Function1) value$iv4;
            Object value$iv5 = $composer.rememberedValue();
            if (value$iv5 == companion.getEmpty()) {
                value$iv5 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onSortChangeNoOp((TermiusSortType) obj);
                    }
                };
                $composer.updateRememberedValue(value$iv5);
            }
            Function1 oneArgAction3 = (Function1) value$iv5;
            Object value$iv6 = $composer.rememberedValue();
            if (value$iv6 == companion.getEmpty()) {
                value$iv6 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // Unboxing to boolean means a null argument throws here.
                        return CredentialsSelectorSingletonsKt.onRefreshNoOp(((Boolean) obj).booleanValue());
                    }
                };
                $composer.updateRememberedValue(value$iv6);
            }
            Function1 oneArgAction4 = (Function1) value$iv6;
            Object value$iv7 = $composer.rememberedValue();
            if (value$iv7 == companion.getEmpty()) {
                value$iv7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onQueryChangeNoOp((CredentialsSelectorViewModel.SearchState) obj);
                    }
                };
                $composer.updateRememberedValue(value$iv7);
            }
            Function1 oneArgAction5 = (Function1) value$iv7;
            Object value$iv8 = $composer.rememberedValue();
            if (value$iv8 == companion.getEmpty()) {
                value$iv8 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onShareNoOp();
                    }
                };
                $composer.updateRememberedValue(value$iv8);
            }
            Function0 function02 = (Function0) value$iv8;
            Object value$iv9 = $composer.rememberedValue();
            if (value$iv9 == companion.getEmpty()) {
                value$iv9 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onBackNoOp();
                    }
                };
                $composer.updateRememberedValue(value$iv9);
            }
            Function0 function03 = (Function0) value$iv9;
            Object value$iv10 = $composer.rememberedValue();
            if (value$iv10 == companion.getEmpty()) {
                value$iv10 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onCancelNoOp();
                    }
                };
                $composer.updateRememberedValue(value$iv10);
            }
            Function0 function04 = (Function0) value$iv10;
            Object value$iv11 = $composer.rememberedValue();
            if (value$iv11 == companion.getEmpty()) {
                value$iv11 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onCreateNoOp();
                    }
                };
                $composer.updateRememberedValue(value$iv11);
            }
            Function0 function05 = (Function0) value$iv11;
            int i = VaultKeyId.$stable;
            // The first flag word differs from the two other samples' value because the argument
            // values differ. Otherwise the argument shape matches, and the thirteenth and
            // fifteenth arguments are the same as in the preview-keys sample.
            CredentialsSelectorListScreenKt.showScreenContent(keyPickerState, true, sortType, false, function0, oneArgAction, allKeys, false, null, false, selectedKey, searchState, true, "user", false, true, interactionState, oneArgAction2, oneArgAction3, oneArgAction4, oneArgAction5, function02, function03, function04, function05, $composer, 920350134, i | 0x36db6db0, 28086);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of function0 in the empty sample. It does nothing.
     */
    private static final Unit onImportNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Target of function05 in the empty sample. It does nothing.
     */
    private static final Unit onCreateNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the unboxed Long.
     */
    private static final Unit onRemoveNoOp(long it) {
        return Unit.INSTANCE;
    }

    /**
     * Not-null check on the action, then nothing.
     */
    private static final Unit onActionsNoOp(CredentialsSelectorViewModel.UIClicksActions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Not-null check on the sort type, then nothing.
     */
    private static final Unit onSortChangeNoOp(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Forwarding entry point for the dividerItem field, shaped like loadingIndicatorItemBody but
     * declared final.
     */
    public static final Unit dividerItemBody(LazyItemScope $this$item, Composer $composer, int $changed) {
        return dividerItemContent($this$item, $composer, $changed);
    }

    /**
     * Ignores the unboxed Boolean.
     */
    private static final Unit onRefreshNoOp(boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Not-null check on the search state, then nothing.
     */
    private static final Unit onQueryChangeNoOp(CredentialsSelectorViewModel.SearchState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Target of function02 in the empty sample.
     */
    private static final Unit onShareNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Target of function03 in the empty sample.
     */
    private static final Unit onBackNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Target of function04 in the empty sample.
     */
    private static final Unit onCancelNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Lazy-list item that draws ChainHostsEmptyState.Content, not a progress indicator. Only the
     * skip decision reads the flags.
     */
    private static final Unit loadingIndicatorContent(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Uses the same mask-17 test as dividerItemContent, because both bodies take a
        // LazyItemScope receiver. For example, flags 16 may skip and flags 1 force a run.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1840057415, $changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1840057415.<anonymous> (CredentialsSelectorListScreen.kt:577)");
            }
            // Zero is passed as the flags word, so the callee treats nothing as known-unchanged
            // and decides for itself whether to recompose.
            ChainHostsEmptyState.Content($composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sample screen with preview keys where the thirteenth argument is false and the fifteenth is
     * true, the reverse of the other two samples. The eighth and ninth arguments are false and
     * null, as in the empty sample.
     */
    private static final Unit keyPickerWithSelectionContent(Composer composer, int $changed) {
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1844418891, $changed, -1, "com.server.auditor.ssh.client.ui.keyselector.presentation.ComposableSingletons$CredentialsSelectorListScreenKt.lambda$-1844418891.<anonymous> (CredentialsSelectorListScreen.kt:861)");
            }
            CredentialsSelectorViewModel.KeyPickerUiState.Default keyPickerState = CredentialsSelectorViewModel.KeyPickerUiState.Default.INSTANCE;
            // Same preview key source as keyPickerListContent, while the selected key is still the
            // empty id.
            List allKeys = CredentialsSelectorListScreenKt.createPreviewKeys();
            VaultKeyId selectedKey = VaultKeyId.Companion.empty();
            TermiusSortType sortType = TermiusSortType.ByNameAscending;
            CredentialsSelectorViewModel.SearchState.Inactive searchState = CredentialsSelectorViewModel.SearchState.Inactive.INSTANCE;
            Object value$iv = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Created once on first composition and reused afterwards, so the snackbar state
            // survives recomposition of this sample.
            if (value$iv == companion.getEmpty()) {
                value$iv = new SnackbarHostState();
                composer.updateRememberedValue(value$iv);
            }
            SnackbarHostState interactionState = (SnackbarHostState) value$iv;
            // The remembered callbacks follow the same eleven-slot order as the other samples.
            // Keeping that order fixed is what lets each cast below succeed on later passes.
            Object value$iv2 = composer.rememberedValue();
            if (value$iv2 == companion.getEmpty()) {
                value$iv2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onOpenNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv2);
            }
            Function0 function0 = (Function0) value$iv2;
            Object value$iv3 = composer.rememberedValue();
            if (value$iv3 == companion.getEmpty()) {
                value$iv3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // Unboxing to long, so a null argument throws before onSelectIdNoOp runs.
                        return CredentialsSelectorSingletonsKt.onSelectIdNoOp(((Long) obj).longValue());
                    }
                };
                composer.updateRememberedValue(value$iv3);
            }
            Function1 oneArgAction = (Function1) value$iv3;
            Object value$iv4 = composer.rememberedValue();
            if (value$iv4 == companion.getEmpty()) {
                value$iv4 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onMoreActionsNoOp((CredentialsSelectorViewModel.UIClicksActions) obj);
                    }
                };
                composer.updateRememberedValue(value$iv4);
            }
            Function1 oneArgAction2 = (Function1) value$iv4;
            Object value$iv5 = composer.rememberedValue();
            if (value$iv5 == companion.getEmpty()) {
                value$iv5 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onSortByNoOp((TermiusSortType) obj);
                    }
                };
                composer.updateRememberedValue(value$iv5);
            }
            Function1 oneArgAction3 = (Function1) value$iv5;
            Object value$iv6 = composer.rememberedValue();
            if (value$iv6 == companion.getEmpty()) {
                value$iv6 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        // Unboxing to boolean, so a null argument throws before onVisibilityNoOp
                        // runs.
                        return CredentialsSelectorSingletonsKt.onVisibilityNoOp(((Boolean) obj).booleanValue());
                    }
                };
                composer.updateRememberedValue(value$iv6);
            }
            Function1 oneArgAction4 = (Function1) value$iv6;
            Object value$iv7 = composer.rememberedValue();
            if (value$iv7 == companion.getEmpty()) {
                value$iv7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return CredentialsSelectorSingletonsKt.onFilterNoOp((CredentialsSelectorViewModel.SearchState) obj);
                    }
                };
                composer.updateRememberedValue(value$iv7);
            }
            Function1 oneArgAction5 = (Function1) value$iv7;
            Object value$iv8 = composer.rememberedValue();
            if (value$iv8 == companion.getEmpty()) {
                value$iv8 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onConfirmNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv8);
            }
            Function0 function02 = (Function0) value$iv8;
            Object value$iv9 = composer.rememberedValue();
            if (value$iv9 == companion.getEmpty()) {
                value$iv9 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onResetNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv9);
            }
            Function0 function03 = (Function0) value$iv9;
            Object value$iv10 = composer.rememberedValue();
            if (value$iv10 == companion.getEmpty()) {
                value$iv10 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onSubmitNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv10);
            }
            Function0 function04 = (Function0) value$iv10;
            Object value$iv11 = composer.rememberedValue();
            if (value$iv11 == companion.getEmpty()) {
                value$iv11 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return CredentialsSelectorSingletonsKt.onCloseNoOp();
                    }
                };
                composer.updateRememberedValue(value$iv11);
            }
            Function0 function05 = (Function0) value$iv11;
            // Same stability merge as the other samples. The second and third flag words are the
            // same across all three samples.
            int i = VaultKeyId.$stable;
            // Shares the first flag word with keyPickerListContent, even though the two samples
            // differ in the eighth, ninth, thirteenth and fifteenth arguments.
            CredentialsSelectorListScreenKt.showScreenContent(keyPickerState, true, sortType, false, function0, oneArgAction, allKeys, false, null, false, selectedKey, searchState, false, "user", true, true, interactionState, oneArgAction2, oneArgAction3, oneArgAction4, oneArgAction5, function02, function03, function04, function05, composer, 918777270, i | 0x36db6db0, 28086);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of function0 in the selection sample. It does nothing.
     */
    private static final Unit onOpenNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Target of function05 in the selection sample.
     */
    private static final Unit onCloseNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the unboxed Long.
     */
    private static final Unit onSelectIdNoOp(long it) {
        return Unit.INSTANCE;
    }

    /**
     * Not-null check, then nothing.
     */
    private static final Unit onMoreActionsNoOp(CredentialsSelectorViewModel.UIClicksActions it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Not-null check on the sort type, then nothing.
     */
    private static final Unit onSortByNoOp(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Ignores the unboxed Boolean.
     */
    private static final Unit onVisibilityNoOp(boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Not-null check on the search state, then nothing.
     */
    private static final Unit onFilterNoOp(CredentialsSelectorViewModel.SearchState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Target of function02 in the selection sample.
     */
    private static final Unit onConfirmNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Target of function03 in the selection sample.
     */
    private static final Unit onResetNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Target of function04 in the selection sample.
     */
    private static final Unit onSubmitNoOp() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared empty-state item lambda. Every call returns the same instance, because
     * the field is assigned only once, at class load.
     */
    public final Function3 getLoadingIndicatorItem() {
        return loadingIndicatorItem;
    }

    /**
     * Returns the shared spacer item lambda, the same instance on every call.
     */
    public final Function3 getDividerItem() {
        return dividerItem;
    }
}

/*
 * Runs a team-vault setup step as a fragment whose ComposeView lists sections of stored records
 * (groups, hosts, snippets, snippet packages, port forwarding rules, identities, SSH keys, known
 * hosts) and lets the user select items in each section before pressing a submit button. The
 * fragment lazily builds a SetupTeamVaultEntitiesToShareScreenViewModel from navigation arguments.
 * It renders the ContentState collected from that view model's uiState and maps events from its
 * navigationEvent flow to navigation actions or to finishing the activity. Back presses, item
 * toggles, select-all, submit and retry results are all forwarded to the view model; only section
 * expansion is kept locally, in a saveable map. Both that map and the view model's selection map
 * are keyed by a section's position in the state's section list.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.SharedFlow;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.ColorSchemeKt;

import app.ui.components.ComposeButton;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.hostinfo.HostOsIconProvider;
import com.server.auditor.ssh.client.models.SetupTeamVaultNavigationEvent;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import app.ui.binding.SetupTeamVaultEntitiesBinding;

import expandable.ExpandableSectionHeaderKt;

import app.utils.ComposeExtensionsKt;

import factories.ViewModelFactory;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.icons.IconPack;
import app.icons.SnippetsOutlineKt;

import insets.WindowInsetsBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.animation.ExitTransition;

import app.freetrial.SetupTeamVaultEntitiesComposables;

import app.theme.ExtendedMaterialTheme;
import app.theme.TermiusThemeKt;

import androidx.compose.foundation.ImageKt;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

public final class SetupTeamVaultEntitiesToShareScreen extends Fragment {

    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    /**
     * The expanded header and the last item row of a section split this radius between them. The
     * header passes it for the first two corner arguments and the last row for the last two, so
     * together they frame one section. A collapsed header uses it for its whole shape.
     */
    private static final float CORNER_RADIUS = Dp.m(10);

    /**
     * Set in onCreateView and cleared in onDestroyView. bindingValue throws IllegalStateException
     * outside that window, so any code that touches views must run only while the fragment's view
     * exists.
     */
    private SetupTeamVaultEntitiesBinding binding;

    /**
     * Registered in onAttach and removed in onDetach. onDetach dereferences it without a null
     * check, which relies on onAttach having run first for the same attachment.
     */
    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Parsed from the fragment's arguments on the first getValue. That first read normally happens
     * inside createViewModelFactory, so the arguments must already be set when the view model is
     * first requested.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(SetupTeamVaultEntitiesToShareScreenArgs.class),
            new FragmentArgumentsProvider(this)
    );

    /**
     * Nothing is created until viewModel() first reads this. At that moment the factory producer
     * runs and reads the navigation arguments.
     */
    private final Lazy viewModelLazy;

    /**
     * The store provider and the creation-extras provider share one ownerLazy, so both resolve the
     * same owner. ownerLazy uses LazyThreadSafetyMode.NONE, which does no locking, so its first
     * resolution must not race across threads.
     */
    public SetupTeamVaultEntitiesToShareScreen() {
        SetupTeamVaultEntitiesToShareScreen screen = this;
        // Captures this screen so that the factory, and with it the navigation arguments, is read
        // only when the view model is first created, not during construction.
        Function0 factoryProducer = () -> createViewModelFactory(screen);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SetupTeamVaultEntitiesToShareScreenViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new DefaultCreationExtrasProvider(null, ownerLazy),
                factoryProducer);
    }

    /**
     * Passes the invited-colleague count, the shared-credentials flag, the caller feature and the
     * invited emails to ViewModelFactory in that order. Any reordering here must be matched by the
     * factory's constructor.
     */
    private static ViewModelProvider.Factory createViewModelFactory(SetupTeamVaultEntitiesToShareScreen screen) {
        return new ViewModelFactory(
                screen.argsValue().getInvitedColleaguesCount(),
                screen.argsValue().getIsSharedCredentials(),
                screen.argsValue().getCallerFeature(),
                screen.argsValue().getInvitedColleaguesEmails()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The lambda sends every system back press to the view model, the same entry point the
        // toolbar back button uses. While the callback is enabled, the outcome of a back press is
        // therefore decided by the view model's navigation event rather than by a default back
        // stack pop.
        onBackPressedCallback = OnBackPressedDispatcherKt.addCallback$default(requireActivity().getOnBackPressedDispatcher(), this, false,
                given0 -> handleBackPress(this, (OnBackPressedCallback) given0), 2, null);
        // The callback is registered with false and enabled right after, so it intercepts back
        // presses from attach until onDetach removes it.
        onBackPressedCallback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view returned by super is discarded; the inflated binding root is what the fragment
        // shows.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Passing false leaves attaching to the fragment manager, which adds the returned root
        // view to the container itself.
        binding = SetupTeamVaultEntitiesBinding.inflate(layoutInflater, viewGroup, false);
        // Runs after binding is assigned, because setupInsets, setupViews and the return statement
        // all go through bindingValue, which throws while binding is null.
        setupInsets();
        setupViews();
        return bindingValue().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // stays alive. The ComposeView's composition is disposed separately, by its composition
        // strategy.
        binding = null;
    }

    @Override
    public void onDetach() {
        // Removes the back callback before the fragment detaches, so a detached fragment no longer
        // intercepts the activity's back presses.
        onBackPressedCallback.remove();
        super.onDetach();
    }

    private void setupInsets() {
        WindowInsetsBuilder insetsListener = new WindowInsetsBuilder(WindowInsetsCompat.Type.i(), WindowInsetsCompat.Type.d());
        ViewCompat.E0(bindingValue().getRoot(), insetsListener);
    }

    private void setupViews() {
        // All three steps read bindingValue, and observeResults also registers against
        // getViewLifecycleOwner. None of them may move before the inflation in onCreateView.
        bindActionBar();
        initComposeView();
        observeResults();
    }

    private void bindActionBar() {
        bindingValue().actionBar.title.setText(getString(R.string.team_vault_setup));
        // Routed through onBackButtonPressed exactly like the system back callback, so the toolbar
        // path and the hardware back path share one code path in the view model.
        bindingValue().actionBar.backButton.setOnClickListener(view -> {
            viewModel().onBackButtonPressed();
        });
    }

    private void initComposeView() {
        ComposeView composeView = bindingValue().screenContent;
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the view tree lifecycle. The
        // state collection and the navigation collector inside it therefore stop when the
        // fragment's view is destroyed, not when the ComposeView leaves a window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The key -363104979 passed here is the same one that composeRoot hands to ComposerKt.p;
        // if one changes, keep the other equal.
        composeView.setContent((Function2) ComposableLambdaKt.b(-363104979, true,
                (Function2) (given0, given1) -> composeRoot(this, (Composer) given0, (Integer) given1)));
    }

    /**
     * Wraps themedContent in the app theme composable and passes this screen along, so the inner
     * lambda can reach the view model. The body runs only when composer.p receives true for
     * (changed & 3) != 2; that value is false for changed = 2 (bit 1 set, bit 0 clear), and then
     * the else branch calls composer.K() instead.
     */
    private static Unit composeRoot(SetupTeamVaultEntitiesToShareScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-363104979, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:177)");
            }
            TermiusThemeKt.TermiusTheme(false,
                    ComposableLambdaKt.d(-2088849743, true,
                            (Function2) (given0, given1) -> themedContent(screen, (Composer) given0, (Integer) given1),
                            composer, 54),
                    composer, 48, 1);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Connects the view model to the UI. It collects uiState into a State, starts collecting
     * navigationEvent with a cached callback, and renders screenContent with the current
     * ContentState. Because the State value is read while composing, each new ContentState from
     * the view model re-runs this lambda and passes the fresh state down.
     */
    private static Unit themedContent(SetupTeamVaultEntitiesToShareScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2088849743, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:178)");
            }
            State uiState = FlowExtKt.b(screen.viewModel().getUiState(), null, null, null, composer, 0, 7);
            SharedFlow navigationEvent = screen.viewModel().getNavigationEvent();
            // A new navigation lambda is built and handed to composer.t only when
            // composer.E(screen) reports a change or the value from composer.C() equals
            // Composer.Companion.a(). Otherwise the earlier lambda object is passed to
            // collectAsEffect again, so the collector does not receive a new callback on every
            // recomposition.
            boolean screenChanged = composer.E(screen);
            Object navigationCallback = composer.C();
            if (screenChanged || navigationCallback == Composer.Companion.a()) {
                navigationCallback = (Function1) given0 -> handleNavigationEvent(screen,
                        (SetupTeamVaultNavigationEvent) given0);
                composer.t(navigationCallback);
            }
            ComposeExtensionsKt.collectAsEffect(navigationEvent, null, (Function1) navigationCallback, composer, 0, 1);
            // Passes 0 as changed, so screenContent checks both of its parameters itself instead
            // of trusting caller flags.
            screen.screenContent(toContentState(uiState), composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts without a check, so the uiState flow must only emit
     * SetupTeamVaultEntitiesToShareScreenViewModel.ContentState values; anything else fails here
     * with ClassCastException.
     */
    private static SetupTeamVaultEntitiesToShareScreenViewModel.ContentState toContentState(State uiState) {
        return (SetupTeamVaultEntitiesToShareScreenViewModel.ContentState) uiState.getValue();
    }

    private void observeResults() {
        observeRetryResult();
    }

    private void observeRetryResult() {
        // Despite the local name, this reads getCurrentBackStackEntry. When that entry or its
        // saved state handle is null, no observer is registered and retry results for this view
        // are never seen.
        NavBackStackEntry previousEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.j();
            if (savedStateHandle != null) {
                // Any value stored under this literal key triggers one retryLastRequest, whatever
                // the value holds. The observer is registered with the view lifecycle owner, and
                // again each time onCreateView runs. Whatever writes the retry result must use
                // exactly this key string.
                savedStateHandle.d("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY")
                        .observe(getViewLifecycleOwner(), o1 -> handleRetryResult(o1));
                savedStateHandle.f("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY");
            }
        }
    }

    /**
     * Sets the activity result before finishing, so the activity's caller receives it. Both
     * callers here pass 1002.
     */
    private void finishWithResult(int result) {
        Activity activity = requireActivity();
        activity.setResult(result);
        activity.finish();
    }

    private void navigateToInternalError() {
        NavDirections directions = SetupTeamVaultEntitiesToShareScreenDirections.actionToInternalErrorScreen();
        FragmentKt.findNavController(this).navigate(directions);
    }

    /**
     * The selected section types are copied into an array because the generated action takes an
     * array argument. The invited-colleague count is not part of the event, so it is copied from
     * this screen's own arguments onto the directions before navigating.
     */
    private void navigateToSuccess(final int teamId, final List<SetupTeamVaultShareEntitiesSectionType> selectedEntities) {
        SetupTeamVaultEntitiesToShareScreenDirections.ActionToSuccessScreen directions =
                SetupTeamVaultEntitiesToShareScreenDirections.actionToSuccessScreen(
                        teamId,
                        selectedEntities.toArray(new SetupTeamVaultShareEntitiesSectionType[0])
                );
        directions.setInvitedColleaguesCount(argsValue().getInvitedColleaguesCount());
        FragmentKt.findNavController(this).navigate(directions);
    }

    // *************************************************************************************************
// VIEW MODEL
// *************************************************************************************************
    private SetupTeamVaultEntitiesToShareScreenViewModel viewModel() {
        // Unchecked cast of the lazily created instance. The first call here triggers creation
        // through the factory producer built in the constructor.
        return (SetupTeamVaultEntitiesToShareScreenViewModel) viewModelLazy.getValue();
    }

    // *************************************************************************************************
// ARGS
// *************************************************************************************************
    private SetupTeamVaultEntitiesToShareScreenArgs argsValue() {
        return (SetupTeamVaultEntitiesToShareScreenArgs) argsLazy.getValue();
    }

    /**
     * The field is copied into a local so that the null check and the return read the same value.
     * Callers get IllegalStateException instead of a NullPointerException when views are touched
     * before onCreateView or after onDestroyView.
     */
    private SetupTeamVaultEntitiesBinding bindingValue() {
        SetupTeamVaultEntitiesBinding currentBinding = binding;
        if (currentBinding == null) {
            throw new IllegalStateException();
        }
        return currentBinding;
    }

    /**
     * The stored value is ignored: any delivery asks the view model to repeat its last request
     * once.
     */
    private void handleRetryResult(Object retryResult) {
        viewModel().retryLastRequest();
    }

    /**
     * Bridges the back callback's function type to the view model. It returns Unit.INSTANCE
     * because the callback is a Kotlin function returning Unit.
     */
    private static Unit handleBackPress(SetupTeamVaultEntitiesToShareScreen screen, OnBackPressedCallback callback) {
        screen.viewModel().onBackButtonPressed();
        return Unit.INSTANCE;
    }

    /**
     * Maps each SetupTeamVaultNavigationEvent to one action. OpenSuccessScreen carries the team id
     * and selected section types to the success screen. NavigateBack pops or finishes, CloseSetup
     * finishes the activity with 1002, and ShowInternalError opens the error screen. An event of
     * any other type throws NoWhenBranchMatchedException, so a new event type needs a branch here
     * before the view model emits it.
     */
    private static Unit handleNavigationEvent(SetupTeamVaultEntitiesToShareScreen screen,
            SetupTeamVaultNavigationEvent navigationEvent) {
        if (navigationEvent instanceof SetupTeamVaultNavigationEvent.OpenSuccessScreen) {
            SetupTeamVaultNavigationEvent.OpenSuccessScreen event =
                    (SetupTeamVaultNavigationEvent.OpenSuccessScreen) navigationEvent;
            screen.navigateToSuccess(event.getTeamId(), event.getSelectedEntities());
        } else if (Intrinsics.areEqual(navigationEvent, SetupTeamVaultNavigationEvent.NavigateBack.INSTANCE)) {
            screen.navigateBack();
        } else if (Intrinsics.areEqual(navigationEvent, SetupTeamVaultNavigationEvent.CloseSetup.INSTANCE)) {
            // Uses the same result code as the fallback in navigateBack, so both ways of leaving
            // through the activity report 1002 to its caller.
            screen.finishWithResult(1002);
        } else if (Intrinsics.areEqual(navigationEvent, SetupTeamVaultNavigationEvent.ShowInternalError.INSTANCE)) {
            screen.navigateToInternalError();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    private void navigateBack() {
        // Finishes the activity with 1002 only when the controller's T() call returns false;
        // otherwise nothing more happens here.
        if (!FragmentKt.findNavController(this).T()) {
            finishWithResult(1002);
        }
    }

    /**
     * Renders the scaffold for one ContentState: it keeps the per-section expansion map, picks
     * container and content colors, and hands the state and the map to scaffoldContent. dirty
     * starts from changed. For each parameter slot the caller left at 0, it adds 4 or 2 for
     * contentState (mask 6) and 32 or 16 for this screen (mask 0x30), depending on composerG.E.
     */
    private void screenContent(final SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            Composer composer, int changed) {
        int dirty = changed;
        Composer composerG = composer.g(404713835);
        if ((changed & 6) == 0) {
            dirty = (composerG.E(contentState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(this) ? 32 : 16;
        }
        // The first argument is false only when dirty & 0x13 equals 18, meaning both slots hold
        // their lower values 2 and 16 and bit 0 is clear. For example, changed = 0 with both E
        // checks false gives dirty = 2 | 16 = 18, and the else branch then calls composerG.K()
        // instead of building the scaffold.
        if (composerG.p((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(404713835, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent (SetupTeamVaultEntitiesToShareScreen.kt:265)");
            }
            // The initializer is rebuilt whenever composerG.E(contentState) reports a change, so
            // it captures the section count of the state it was built with. It is passed to
            // rememberSavableSnapshotStateMap, which decides when it is actually invoked.
            boolean stateChanged = composerG.E(contentState);
            Object expansionInitializer = composerG.C();
            if (stateChanged || expansionInitializer == Composer.Companion.a()) {
                expansionInitializer = (Function0) () -> createSectionExpansionState(contentState);
                composerG.t(expansionInitializer);
            }
            // expandedSections maps section position to an expanded flag. sectionListContent reads
            // it and toggleSection writes it, and writing an entry is what opens or collapses a
            // section on screen.
            SnapshotStateMap expandedSections = ComposeExtensionsKt.rememberSavableSnapshotStateMap((Function0) expansionInitializer, composerG, 0);
            long backgroundColor = ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composerG, 6);
            long contentColor = ColorSchemeKt.g(MaterialTheme.INSTANCE.getColorScheme(composerG, MaterialTheme.$stable).getBackground_0d7_KjU(), composerG, 0);
            // The Scaffold's body is scaffoldContent, given the state, the expansion map and this
            // screen. The PaddingValues the body receives are applied to the outer column there.
            ScaffoldKt.f(Modifier.Companion, null, null, null, null, 0, backgroundColor, contentColor, null,
                    ComposableLambdaKt.d(-1392325510, true,
                            (Function3) (given0, given1, given2) -> scaffoldContent(contentState, expandedSections, this,
                                    (PaddingValues) given0, (Composer) given1, (Integer) given2),
                            composerG, 54),
                    composerG, 805306374, 318);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        // The lambda given to updateScope calls screenContent again with the same contentState. It
        // passes changed with bit 0 set through RecomposeScopeImplKt.updateChangedFlags.
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeScreenContent(this, contentState, changed,
                    given0, given1));
        }
    }

    // Every section starts expanded.
    private static SnapshotStateMap createSectionExpansionState(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState) {
        // Produces one Integer-to-true pair per section position, so three sections give {0=true,
        // 1=true, 2=true}. An empty section list gives an empty map, and every section still
        // renders expanded because sectionListContent treats a missing index as true.
        int size = contentState.getSections().size();
        ArrayList list = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            list.add(TuplesKt.to(Integer.valueOf(index), Boolean.TRUE));
        }
        return SnapshotStateKt.toMutableStateMap(list);
    }

    /**
     * Lays out a column, padded by the scaffold's PaddingValues, that holds the lazy section list
     * first and then a bottom block of divider, spacer, submit button and spacer. The list's
     * modifier is built through ColumnScope with factor 1.0F, and the bottom block follows it in
     * the same column.
     */
    private static Unit scaffoldContent(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            SnapshotStateMap expandedSections, SetupTeamVaultEntitiesToShareScreen uiInteractor, PaddingValues contentPaddings,
            Composer composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.V(contentPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1392325510, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:277)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = SizeKt.f(PaddingKt.l(modifierCompanion, contentPaddings), 0.0F, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical vertical = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(vertical, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeConstructor);
            } else {
                composer.s();
            }
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, measurePolicy, nodeCompanion.d());
            Updater.i(nodeUpdater, localMap, nodeCompanion.f());
            Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
            Modifier listModifier = ColumnScope.b(ColumnScopeInstance.INSTANCE, modifierCompanion, 1.0F, false, 2, null);
            // The list-building lambda is rebuilt and stored when the composer's checks report a
            // change in contentState, the expansion map or this screen. Otherwise the value from
            // composer.C() is passed to LazyDslKt.c again.
            boolean shouldRemember = composer.E(contentState) | composer.V(expandedSections) | composer.E(uiInteractor);
            Object listContent = composer.C();
            if (shouldRemember || listContent == Composer.Companion.a()) {
                listContent = (Function1) given0 -> sectionListContent(contentState, expandedSections, uiInteractor,
                        (LazyListScope) given0);
                composer.t(listContent);
            }
            LazyDslKt.c(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent, composer, 0, 510);
            // The bottom block opens a second column with the same arrangement and alignment as
            // the outer one. This method therefore runs the H()/X()/s() sequence twice and ends
            // with two v() calls, one for each.
            Modifier bottomModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            MeasurePolicy bottomMeasurePolicy = ColumnKt.a(arrangement.i(), alignment.k(), composer, 0);
            int bottomKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap bottomLocalMap = composer.r();
            Modifier bottomMaterializedModifier = ComposedModifierKt.e(composer, bottomModifier);
            Function0 bottomConstructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(bottomConstructor);
            } else {
                composer.s();
            }
            Composer bottomUpdater = Updater.c(composer);
            Updater.i(bottomUpdater, bottomMeasurePolicy, nodeCompanion.d());
            Updater.i(bottomUpdater, bottomLocalMap, nodeCompanion.f());
            Updater.i(bottomUpdater, bottomKeyHash, nodeCompanion.c());
            Updater.g(bottomUpdater, nodeCompanion.a());
            Updater.i(bottomUpdater, bottomMaterializedModifier, nodeCompanion.e());
            // The divider color comes from R.color.colorDividerAlt. The spacers above and below
            // the button and the button's inset all use R.dimen.default_screen_edge_margin.
            DividerKt.e(null, 0.0F, ColorResources_androidKt.colorResource(R.color.colorDividerAlt, composer, 6), composer, 0, 3);
            SpacerKt.a(SizeKt.i(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
            // While the state reports loading, the button is disabled and shareButtonContent swaps
            // its label for a progress indicator. sectionListContent passes the same !isLoading()
            // value to the headers and item rows as their enabled flag.
            boolean buttonEnabled = !contentState.isLoading();
            Modifier buttonModifier = SizeKt.h(PaddingKt.p(modifierCompanion,
                    PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null), 0.0F, 1, null);
            // The click lambda only calls onShareButtonClicked. It is rebuilt only when the screen
            // reference changes, so recompositions for new states reuse the same lambda object.
            boolean screenChanged = composer.E(uiInteractor);
            Object shareClick = composer.C();
            if (screenChanged || shareClick == Composer.Companion.a()) {
                shareClick = (Function0) () -> onShareClick(uiInteractor);
                composer.t(shareClick);
            }
            // The button receives the cached click lambda, the modifier inset by the edge margin,
            // the loading-derived enabled flag, and a content lambda that draws either the
            // progress indicator or the item-count label.
            ComposeButton.accentTermiusButton((Function0) shareClick, buttonModifier, buttonEnabled,
                    ComposableLambdaKt.d(1849096033, true,
                            (Function3) (given0, given1, given2) -> shareButtonContent(contentState, (RowScope) given0,
                                    (Composer) given1, (Integer) given2),
                            composer, 54),
                    composer, 3072, 0);
            SpacerKt.a(SizeKt.i(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
            composer.v();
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
     * Builds the list in three parts: a step-info item; then, for every section, a header item and
     * its item rows through setupSectionsContainer; then the footer item from
     * SetupTeamVaultEntitiesComposables. The section positions counted during iteration are the
     * keys into both the expansion map and the selection map.
     */
    private static Unit sectionListContent(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            SnapshotStateMap expandedSections, SetupTeamVaultEntitiesToShareScreen uiInteractor, LazyListScope $this$LazyColumn) {
        LazyListScope.g($this$LazyColumn, null, null,
                ComposableLambdaKt.b(344931663, true,
                        (Function3) (given0, given1, given2) -> stepInfoItem(contentState, (LazyItemScope) given0,
                                (Composer) given1, (Integer) given2)),
                3, null);
        // index advances once per section, including sections that setupSectionsContainer skips
        // because they have no items, so positions stay aligned with the view model's section
        // list. For sections [Groups with no items, Hosts], Hosts still uses index 1 in both maps.
        Iterator iterator = contentState.getSections().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            SetupTeamVaultShareEntitiesSectionType sectionType = (SetupTeamVaultShareEntitiesSectionType) next;
            // A missing entry counts as expanded, matching the initial all-true map. This covers
            // positions beyond the map's size, for example when the state gains a section after
            // the map was created.
            Boolean storedExpanded = (Boolean) expandedSections.get(index);
            boolean expanded;
            if (storedExpanded != null) {
                expanded = storedExpanded;
            } else {
                expanded = true;
            }
            // sectionIndex and currentExpanded are copies because Java lambdas can capture only
            // effectively final locals, while index changes on every pass.
            int sectionIndex = index;
            boolean currentExpanded = expanded;
            uiInteractor.setupSectionsContainer(
                    $this$LazyColumn,
                    index,
                    sectionType,
                    (Set) contentState.getSelectedItems().getOrDefault(index, SetsKt.emptySet()),
                    expanded,
                    !contentState.isLoading(),
                    () -> toggleSection(expandedSections, sectionIndex, currentExpanded),
                    given0 -> toggleSectionItemSelectionAction(uiInteractor, sectionIndex, (Integer) given0)
            );
            index = nextIndex;
        }
        LazyListScope.g($this$LazyColumn, null, null, SetupTeamVaultEntitiesComposables.INSTANCE.getFooterContent(), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Shows the step heading, the shared-data description and spacing above the first section. The
     * heading formats R.string.setup_team_vault_step_info with the state's step pair: ThreeOfThree
     * gives (3, 3) and TwoOfTwo gives (2, 2). Any other StepState throws
     * NoWhenBranchMatchedException during composition.
     */
    private static Unit stepInfoItem(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            LazyItemScope $this$item, Composer composer, int changed) {
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(344931663, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:286)");
            }
            SetupTeamVaultEntitiesToShareScreenViewModel.StepState stepState = contentState.getStepState();
            String stepInfo;
            if (Intrinsics.areEqual(stepState, SetupTeamVaultEntitiesToShareScreenViewModel.StepState.ThreeOfThree.INSTANCE)) {
                composer.W(-1997360805);
                stepInfo = StringResources_androidKt.c(R.string.setup_team_vault_step_info, new Object[]{3, 3}, composer, 6);
                composer.Q();
            } else if (Intrinsics.areEqual(stepState, SetupTeamVaultEntitiesToShareScreenViewModel.StepState.TwoOfTwo.INSTANCE)) {
                composer.W(-1996827047);
                stepInfo = StringResources_androidKt.c(R.string.setup_team_vault_step_info, new Object[]{2, 2}, composer, 6);
                composer.Q();
            } else {
                composer.W(766848946);
                composer.Q();
                throw new NoWhenBranchMatchedException();
            }
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle headlineStyle = theme.getTypography(composer, 6).getHeadline();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The heading and the description both use R.dimen.default_screen_edge_margin for
            // padding and take their styles from the extended theme's headline and body
            // typography.
            TextKt.j(stepInfo,
                    PaddingKt.p(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer,
                    0, 0, 131068);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(10)), composer, 6);
            String description = StringResources_androidKt.b(R.string.setup_team_vault_shared_data_description, composer, 6);
            TextStyle bodyStyle = theme.getTypography(composer, 6).getBody();
            TextKt.j(description,
                    PaddingKt.p(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    0, 0, 131068);
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(40)), composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * While loading, a progress indicator replaces the text. Otherwise the selection sets of all
     * sections are flattened and counted: a positive total formats R.string.move_n_items with that
     * count, and a total of zero falls back to R.string.continue_title.
     */
    private static Unit shareButtonContent(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            RowScope $this$AccentTermiusButton, Composer composer, int changed) {
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1849096033, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:386)");
            }
            if (contentState.isLoading()) {
                composer.W(-830566815);
                ComposeButton.termiusCircularProgressButtonIndicator(composer, 0);
                composer.Q();
            } else {
                composer.W(-830448457);
                // For example, selection {0={1, 2}, 2={0}} flattens to three indices, so the label
                // is move_n_items formatted with 3. Selection {} or {0={}} flattens to zero,
                // number becomes null, and the continue_title text is used.
                Number number = CollectionsKt.flatten(contentState.getSelectedItems().values()).size();
                int selectedCount = number.intValue();
                String label = null;
                if (selectedCount <= 0) {
                    number = null;
                }
                if (number == null) {
                    composer.W(-830088424);
                } else {
                    composer.W(-830088423);
                    label = StringResources_androidKt.c(R.string.move_n_items, new Object[]{number.intValue()}, composer, 6);
                }
                composer.Q();
                if (label == null) {
                    composer.W(-1135150323);
                    label = StringResources_androidKt.b(R.string.continue_title, composer, 6);
                    composer.Q();
                } else {
                    composer.W(-1135165048);
                    composer.Q();
                }
                TextKt.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142);
                composer.Q();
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
     * Forwards the submit tap to onShareButtonClicked; no navigation happens in this method.
     */
    private static Unit onShareClick(SetupTeamVaultEntitiesToShareScreen uiInteractor) {
        uiInteractor.viewModel().onShareButtonClicked();
        return Unit.INSTANCE;
    }

    /**
     * Re-runs screenContent with the same screen and state in the composer it is given. changed is
     * passed with bit 0 set through updateChangedFlags.
     */
    private static Unit recomposeScreenContent(
            final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            int changed,
            Composer composer,
            int forceFlags
    ) {
        uiInteractor.screenContent(contentState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits nothing, not even the header, for a section with no items. Otherwise it adds the
     * header item first and then the item rows, and both read the same selection set, expanded
     * flag and enabled flag.
     */
    private void setupSectionsContainer(
            LazyListScope lazyListScope,
            int sectionIndex,
            SetupTeamVaultShareEntitiesSectionType type,
            Set selectedItemsIndices,
            boolean expanded,
            boolean enabled,
            Function0 toggleExpanded,
            Function1 onItemSelectionChange
    ) {
        if (type.getItems().isEmpty()) {
            return;
        }

        // The select lambda closes over the selection set from this build and is handed to the
        // header as its select action.
        Function0 selectAllAction = () -> selectItems(
                selectedItemsIndices,
                onItemSelectionChange,
                type
        );

        expandableSectionHeaderItem(
                lazyListScope,
                sectionIndex,
                type,
                selectedItemsIndices.size(),
                expanded,
                enabled,
                toggleExpanded,
                selectAllAction
        );

        sectionItems(
                lazyListScope,
                type,
                selectedItemsIndices,
                expanded,
                enabled,
                onItemSelectionChange
        );
    }

    // Toggles the already selected items; with none selected, the section's remaining indices are toggled.
    private static Unit selectItems(final Set selectedItemIndices, final Function1 onItemSelected,
            final SetupTeamVaultShareEntitiesSectionType type) {
        // Worked example for a section of three items. With {1} selected, one call toggles index
        // 1; with {0, 1, 2} selected, three calls toggle all three. With nothing selected, the
        // range 0..2 minus the empty set yields 0, 1 and 2, so three toggle calls reach the view
        // model one by one.
        if (!selectedItemIndices.isEmpty()) {
            for (Object selectedIndex : selectedItemIndices) {
                onItemSelected.invoke(selectedIndex);
            }
        } else {
            Iterator iterator = CollectionsKt.minus(RangesKt.until(0, type.getItems().size()), selectedItemIndices).iterator();
            while (iterator.hasNext()) {
                onItemSelected.invoke(iterator.next());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds one list item for the header, keyed by type.hashCode(). Lazy list keys must be distinct
     * across the whole list, and header keys share that space with the item keys from itemKey,
     * which are model hash codes.
     */
    private void expandableSectionHeaderItem(
            LazyListScope lazyListScope,
            int sectionIndex,
            SetupTeamVaultShareEntitiesSectionType type,
            int numberOfSelectedItems,
            boolean expanded,
            boolean enabled,
            Function0 collapseAction,
            Function0 selectAllAction
    ) {
        LazyListScope.g(
                lazyListScope,
                type.hashCode(),
                null,
                ComposableLambdaKt.b(-1146725252, true,
                        (Function3) (given0, given1, given2) -> expandableSectionHeaderContent(type, sectionIndex, this,
                                numberOfSelectedItems, expanded, enabled, collapseAction, selectAllAction,
                                (LazyItemScope) given0, (Composer) given1, (Integer) given2)),
                2,
                null
        );
    }

    /**
     * Picks the icon and title for the section type, then emits a column holding a spacer (skipped
     * for section position 0) and the ExpandableSectionHeader. The header gets a ToggleableState
     * from toggleableState over the section's item count and selected count, and its background
     * shape depends on expanded.
     */
    private static Unit expandableSectionHeaderContent(SetupTeamVaultShareEntitiesSectionType type, int sectionIndex,
            SetupTeamVaultEntitiesToShareScreen uiInteractor, int numberOfSelectedItems, boolean expanded,
            boolean enabled, Function0 collapseAction, Function0 selectAllAction, LazyItemScope $this$item, Composer composer,
            int changed) {
        if (composer.p((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1146725252, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.expandableSectionHeader.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:461)");
            }
            // Each section type maps to a drawable and a title string. KnownHosts reuses
            // ic_gradient_host, like Hosts. A type with no branch throws
            // NoWhenBranchMatchedException, so a new section type needs a branch here.
            Pair iconAndTitle;
            if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                composer.W(78023974);
                iconAndTitle = new Pair(R.drawable.ic_group,
                        StringResources_androidKt.b(R.string.expandable_section_groups, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                composer.W(78283134);
                iconAndTitle = new Pair(R.drawable.ic_gradient_host,
                        StringResources_androidKt.b(R.string.expandable_section_hosts, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                composer.W(78552896);
                iconAndTitle = new Pair(R.drawable.ic_snippets,
                        StringResources_androidKt.b(R.string.expandable_section_snippets, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                composer.W(78828145);
                iconAndTitle = new Pair(R.drawable.ic_snippet_package,
                        StringResources_androidKt.b(R.string.expandable_section_snippet_packages, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                composer.W(79117747);
                iconAndTitle = new Pair(R.drawable.menu_portforward,
                        StringResources_androidKt.b(R.string.expandable_section_port_forwardings, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                composer.W(79400126);
                iconAndTitle = new Pair(R.drawable.ic_identity,
                        StringResources_androidKt.b(R.string.expandable_section_identities, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                composer.W(79668741);
                iconAndTitle = new Pair(R.drawable.ic_key,
                        StringResources_androidKt.b(R.string.expandable_section_ssh_keys, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts) {
                composer.W(79934008);
                iconAndTitle = new Pair(R.drawable.ic_gradient_host,
                        StringResources_androidKt.b(R.string.expandable_section_known_hosts, composer, 6));
                composer.Q();
            } else {
                composer.W(1803631538);
                composer.Q();
                throw new NoWhenBranchMatchedException();
            }
            int iconRes = ((Number) iconAndTitle.getFirst()).intValue();
            String title = (String) iconAndTitle.getSecond();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeConstructor);
            } else {
                composer.s();
            }
            Composer nodeUpdater = Updater.c(composer);
            Updater.i(nodeUpdater, measurePolicy, nodeCompanion.d());
            Updater.i(nodeUpdater, localMap, nodeCompanion.f());
            Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeUpdater, nodeCompanion.a());
            Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The condition uses the section's position, not its place among the headers shown. If
            // section 0 has no items and is skipped, the first visible header still gets the gap
            // above it.
            if (sectionIndex > 0) {
                composer.W(876819487);
                SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(10)), composer, 6);
            } else {
                composer.W(854448368);
            }
            composer.Q();
            // The header receives the icon, the title, the enabled and expanded flags, the
            // selected count, its ToggleableState, the value 450, the collapse action that writes
            // the expansion map, and the select action. The same 450 value is given to every item
            // row's enter and exit transitions.
            ExpandableSectionHeaderKt.ExpandableSectionHeader(
                    VectorResources_androidKt.b(ImageVector.Companion, iconRes, composer, 6),
                    title,
                    enabled,
                    expanded,
                    numberOfSelectedItems,
                    uiInteractor.toggleableState(type.getItems().size(), numberOfSelectedItems),
                    450,
                    collapseAction,
                    selectAllAction,
                    BackgroundKt.c(
                            PaddingKt.p(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                            ColorResources_androidKt.colorResource(R.color.colorSetupTeamVaultExpandableContentBackground, composer, 6),
                            expanded
                                    ? RoundedCornerShapeKt.e(CORNER_RADIUS, CORNER_RADIUS, 0.0F, 0.0F, 12, null)
                                    : RoundedCornerShapeKt.c(CORNER_RADIUS)
                    ),
                    composer,
                    1572864,
                    0
            );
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
     * Examples for a total of 5: 5 selected gives On, 2 gives Indeterminate, and 0 gives Off.
     * Equality is checked first, but empty sections never reach this because
     * setupSectionsContainer returns early. A selected count above the total also gives Off.
     */
    private ToggleableState toggleableState(int totalCount, int selectedCount) {
        if (selectedCount == totalCount) {
            return ToggleableState.On;
        }
        if (1 <= selectedCount && selectedCount < totalCount) {
            return ToggleableState.Indeterminate;
        }
        return ToggleableState.Off;
    }

    /**
     * Adds typeItems.size() rows in one call. Keys come from ItemKeyProvider over itemKey and
     * content types from ContentTypeProvider. Rows are drawn by ItemContentRenderer, which
     * receives the section type, the expanded and enabled flags, the selection set and the
     * selection callback captured in this build.
     */
    private void sectionItems(
            LazyListScope lazyListScope,
            SetupTeamVaultShareEntitiesSectionType type,
            Set selectedItemsIndices,
            boolean expanded,
            boolean enabled,
            Function1 onItemSelectionChange
    ) {
        List typeItems = type.getItems();

        Function2 keyItem = (given0, given1) -> itemKey((Integer) given0, (SyncableModel) given1);

        lazyListScope.i(
                typeItems.size(),
                new ItemKeyProvider(keyItem, typeItems),
                new ContentTypeProvider(typeItems),
                ComposableLambdaKt.b(
                        2039820996,
                        true,
                        new ItemContentRenderer(
                                typeItems,
                                this,
                                type,
                                expanded,
                                selectedItemsIndices,
                                enabled,
                                onItemSelectionChange
                        )
                )
        );
    }

    /**
     * Keys follow the model object rather than its position, so a row keeps its key when items
     * before it are added or removed.
     */
    private static Object itemKey(int index, SyncableModel item) {
        return item.hashCode();
    }

    /**
     * For example, with {1=true} and expanded = true, the call stores {1=false}. The flag comes
     * from the caller's capture, not from reading the map.
     */
    private static Unit toggleSection(SnapshotStateMap expandedSections, int sectionIndex, boolean expanded) {
        expandedSections.put(sectionIndex, !expanded);
        return Unit.INSTANCE;
    }

    /**
     * The section position and item position are passed unchanged. The view model owns the
     * selection, so a tap shows on screen only once a ContentState with the new selection arrives.
     */
    private static Unit toggleSectionItemSelectionAction(SetupTeamVaultEntitiesToShareScreen uiInteractor,
            int sectionIndex, int selectedItemIndex) {
        uiInteractor.viewModel().toggleSectionItemSelection(sectionIndex, selectedItemIndex);
        return Unit.INSTANCE;
    }

    /**
     * Wraps one item row in AnimatedVisibility: visible shows or hides it with the enter and exit
     * transitions built below, and selectableSectionAnimatedContent supplies the row itself. Each
     * of the seven parameters has its own slot in dirty, from mask 6 for itemCount up to 0x180000
     * for content. A slot the caller left at 0 gets the higher or the lower value from the
     * composer check.
     */
    private void sectionItemsContainer(
            final int itemCount,
            final int itemIndex,
            final boolean visible,
            final boolean checked,
            final boolean enabled,
            final Function0 onClick,
            final Function3 content,
            Composer composer,
            final int changed
    ) {
        int dirty = changed;
        Composer composerG = composer.g(-1632459972);
        if ((changed & 6) == 0) {
            dirty = (composerG.c(itemCount) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.c(itemIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.a(visible) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerG.a(checked) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerG.a(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerG.E(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerG.E(content) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the lower bit of each slot. It equals 599186 only when bit 0 is
        // clear and every slot holds its lower value (2, 16, 128, 1024, 8192, 65536, 524288),
        // which sum to exactly 599186.
        if (composerG.p((0x92493 & dirty) != 599186, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1632459972, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer (SetupTeamVaultEntitiesToShareScreen.kt:627)");
            }
            // For itemCount 4, only itemIndex 3 is last; with a single item, index 0 is both first
            // and last. The last row gets the closing corner shape, and every other row gets a
            // plain rectangle.
            boolean isLast = itemIndex == itemCount - 1;
            // Enter and exit are each two transitions joined with plus. Each is built from
            // AnimationSpecKt.l with 450, the same value the section header receives, so header
            // and rows share one number.
            EnterTransition enterTransition = EnterExitTransitionKt.o(AnimationSpecKt.l(450, 0, null, 6, null), 0.0F, 2, null)
                    .plus(EnterExitTransitionKt.m(AnimationSpecKt.l(450, 0, null, 6, null), null, false, null, 14, null));
            ExitTransition exitTransition = EnterExitTransitionKt.q(AnimationSpecKt.l(450, 0, null, 6, null), 0.0F, 2, null)
                    .plus(EnterExitTransitionKt.A(AnimationSpecKt.l(450, 0, null, 6, null), null, false, null, 14, null));
            AnimatedVisibilityKt.AnimatedVisibility(
                    visible,
                    null,
                    enterTransition,
                    exitTransition,
                    null,
                    (Function3) ComposableLambdaKt.d(-1058680300, true,
                            (Function3) (given0, given1, given2) -> selectableSectionAnimatedContent(isLast, enabled,
                                    onClick, content, checked, (AnimatedVisibilityScope) given0, (Composer) given1, (Integer) given2),
                            composerG, 54),
                    composerG,
                    dirty >> 6 & 0xe | 0x30d80,
                    18
            );
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        // Stores a lambda that calls sectionItemsContainer again with every original argument, and
        // with changed passed with bit 0 set through updateChangedFlags.
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeSectionItemsContainer(this, itemCount, itemIndex, visible,
                    checked, enabled, onClick, content, changed, given0, given1));
        }
    }

    /**
     * Lays out one row: the caller's content first, a gap of 6, then a checkbox image chosen by
     * checked, spread with SpaceBetween. The padded, colored row is made clickable with the given
     * enabled flag and runs onClick.
     */
    private static Unit selectableSectionAnimatedContent(boolean isLast, boolean enabled, Function0 onClick,
            Function3 content, boolean checked, AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(-1058680300, changed, -1,
                    "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:637)");
        }
        Alignment.Vertical verticalAlignment = Alignment.Companion.i();
        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The row background uses the same color resource as the header. The last row passes
        // CORNER_RADIUS for the last two corner arguments so it closes the section; other rows use
        // a rectangle.
        Modifier sectionModifier = PaddingKt.n(
                BackgroundKt.c(
                        SizeKt.h(PaddingKt.p(modifierCompanion, PrimitiveResources_androidKt.b(R.dimen.default_screen_edge_margin, composer, 6),
                                0.0F, 2, null), 0.0F, 1, null),
                        ColorResources_androidKt.colorResource(R.color.colorSetupTeamVaultExpandableContentBackground, composer, 6),
                        isLast ? RoundedCornerShapeKt.e(0.0F, 0.0F, CORNER_RADIUS, CORNER_RADIUS, 3, null) : RectangleShapeKt.a()),
                Dp.m(10));
        // The interaction source is created and handed to composer.t only when the value from
        // composer.C() equals Composer.Companion.a(); otherwise that value is used as is.
        Object interactionSource = composer.C();
        if (interactionSource == Composer.Companion.a()) {
            interactionSource = InteractionSourceKt.a();
            composer.t(interactionSource);
        }
        Modifier clickableModifier = ClickableKt.m(sectionModifier, (MutableInteractionSource) interactionSource, null, enabled, null, null,
                onClick, 24, null);
        MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
        int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.r();
        Modifier materializedModifier = ComposedModifierKt.e(composer, clickableModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.b();
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.H();
        if (composer.e()) {
            composer.X(nodeConstructor);
        } else {
            composer.s();
        }
        Composer nodeUpdater = Updater.c(composer);
        Updater.i(nodeUpdater, measurePolicy, nodeCompanion.d());
        Updater.i(nodeUpdater, localMap, nodeCompanion.f());
        Updater.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
        Updater.g(nodeUpdater, nodeCompanion.a());
        Updater.i(nodeUpdater, materializedModifier, nodeCompanion.e());
        content.invoke(RowScopeInstance.INSTANCE, composer, 6);
        SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(6)), composer, 6);
        // The drawable switches between ic_circle_checkbox_checked and
        // ic_circle_checkbox_unchecked only through the checked argument, so it changes only when
        // a new selection state is passed in.
        ImageKt.d(
                VectorResources_androidKt.b(ImageVector.Companion,
                        checked ? R.drawable.ic_circle_checkbox_checked : R.drawable.ic_circle_checkbox_unchecked,
                        composer, 6),
                null, null, null, null, 0.0F, null, composer, 48, 124
        );
        composer.v();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    private static Unit recomposeSectionItemsContainer(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final int itemCount, final int itemIndex, final boolean visible, final boolean checked,
            final boolean enabled, final Function0 onClick, final Function3 content, final int changed,
            final Composer composer, final int forceFlags) {
        uiInteractor.sectionItemsContainer(itemCount, itemIndex, visible, checked, enabled, onClick, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the row body shared by every item type: an icon with a white color filter on an
     * iconTint background, a gap, and a label laid out through RowScope with factor 1.0F. Bit 1 of
     * defaults marks iconTint as defaulted, and then the tint becomes
     * R.color.palette_dark_blue_solid. Every renderer here passes 0L with defaults 2, so all rows
     * use that color.
     */
    private void basicItemContent(RowScope itemScope, ImageVector icon, long iconTint, String label, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Composer composerG = composer.g(-1925894636);
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.V(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int tintFlag;
            // When the tint is defaulted, its slot gets 128 without comparing the 0L that was
            // passed.
            if ((defaults & 2) == 0 && composerG.d(iconTint)) {
                tintFlag = 256;
            } else {
                tintFlag = 128;
            }
            dirty |= tintFlag;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerG.V(label) ? 2048 : 1024;
        }
        if (composerG.p((dirty & 0x493) != 1170, dirty & 1)) {
            composerG.F();
            if ((changed & 1) != 0 && !composerG.N()) {
                composerG.K();
                // Whenever the default applies, dirty &= ~0x380 clears the tint slot (bits 7 to
                // 9), so later uses of dirty carry no flag for a value the caller did not supply.
                if ((defaults & 2) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 2) != 0) {
                iconTint = ColorResources_androidKt.colorResource(R.color.palette_dark_blue_solid, composerG, 6);
                dirty &= ~0x380;
            }
            composerG.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1925894636, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.BasicItemContent (SetupTeamVaultEntitiesToShareScreen.kt:689)");
            }
            // The icon image receives a ColorFilter built from white, and the background behind it
            // uses iconTint.
            ColorFilter colorFilter = ColorFilter.Companion.b(ColorFilter.Companion, Color.Companion.getWhite_0d7_KjU(), 0, 2, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier iconModifier = SizeKt.p(modifierCompanion, Dp.m(25));
            // iconPadding 5 is used both as the corner radius of the tinted background and as the
            // padding between that background and the icon inside the modifier sized with 25.
            float iconPadding = 5;
            ImageKt.d(icon, null,
                    PaddingKt.n(BackgroundKt.c(iconModifier, iconTint, RoundedCornerShapeKt.c(Dp.m(iconPadding))), Dp.m(iconPadding)),
                    null, null, 0.0F, colorFilter, composerG, dirty >> 3 & 0xe | 0x180030, 56);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), composerG, 6);
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composerG, 6).getBody();
            long fontSize = TextUnitKt.f(14);
            int overflow = TextOverflow.Companion.b();
            // The label gets font size 14 and TextOverflow.Companion.b(). dirty >> 9 & 0xe moves
            // the label slot (bits 10 to 12) down to bits 1 to 3, because the text is the first
            // argument of TextKt.j.
            TextKt.j(label, RowScope.c(itemScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, fontSize, null, null,
                    null, 0L, null, null, 0L, overflow, false, 1, 0, null, bodyStyle, composerG,
                    dirty >> 9 & 0xe | 0x6000, 24960, 110572);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        // Copied into a new local because iconTint may be reassigned above and Java lambdas
        // capture only effectively final variables. The stored lambda therefore re-enters with the
        // resolved tint and the same defaults.
        long tint = iconTint;
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeBasicItemContent(this, itemScope, icon, tint, label,
                    changed, defaults, given0, given1));
        }
    }

    private static Unit recomposeBasicItemContent(SetupTeamVaultEntitiesToShareScreen uiInteractor, RowScope itemScope,
            ImageVector icon, long iconTint, String label, int changed, int defaults, Composer composer, int forceFlags) {
        uiInteractor.basicItemContent(itemScope, icon, iconTint, label, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Group row: the ic_group icon and the group's title, drawn by basicItemContent. Like the
     * other item renderers, it fills three dirty slots (itemScope 4 or 2, item 32 or 16, this 256
     * or 128). It skips its body only when dirty & 0x93 equals 146, the sum of the three lower
     * values with bit 0 clear.
     */
    private void groupItemContent(RowScope itemScope, GroupDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(1145200479);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1145200479, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.GroupItemContent (SetupTeamVaultEntitiesToShareScreen.kt:716)");
            }
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_group, composerG, 54);
            String title = item.getTitle();
            // dirty & 0xe | dirty << 6 & 0xe000 keeps the itemScope slot in place and moves this
            // screen's slot (bits 7 to 9) up to bits 13 to 15. With dirty = 4 | 16 | 256 = 276,
            // the result is 4 | 16384 = 16388.
            basicItemContent(itemScope, icon, 0L, title, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeGroupItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeGroupItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final GroupDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.groupItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Host row: the icon comes from HostOsIconProvider for the host's OS model type, and the label
     * is the title unless the title is blank.
     */
    private void hostItemContent(RowScope itemScope, HostDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(-1332396141);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1332396141, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.HostItemContent (SetupTeamVaultEntitiesToShareScreen.kt:724)");
            }
            ImageVector.Companion vectorCompanion = ImageVector.Companion;
            HostOsIconProvider.Companion iconProvider = HostOsIconProvider.Companion;
            String osModelType = item.getOsModelType();
            ImageVector icon = VectorResources_androidKt.b(vectorCompanion, iconProvider.getIconResId(osModelType), composerG, 6);
            String title = item.getTitle();
            // A blank title such as three spaces is replaced by the host's address, so a host
            // without a title is still listed by something that identifies it.
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            String label = title == null ? item.getAddress() : title;
            basicItemContent(itemScope, icon, 0L, label, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeHostItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeHostItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final HostDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.hostItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Identity row: the ic_identity icon, labelled with the title or, when the title is blank,
     * with the identity's username.
     */
    private void identityItemContent(RowScope itemScope, IdentityDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(351266495);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(351266495, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.IdentityItemContent (SetupTeamVaultEntitiesToShareScreen.kt:769)");
            }
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_identity, composerG, 54);
            String title = item.getTitle();
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            String label = title == null ? item.getUsername() : title;
            basicItemContent(itemScope, icon, 0L, label, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeIdentityItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeIdentityItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final IdentityDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.identityItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Known host row: the ic_gradient_host icon and the hostname as the label, with no fallback
     * when the hostname is blank.
     */
    private void knownHostItemContent(RowScope itemScope, KnownHostsDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(127128650);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(127128650, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.KnownHostItemContent (SetupTeamVaultEntitiesToShareScreen.kt:785)");
            }
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_gradient_host, composerG, 54);
            String hostname = item.getHostname();
            basicItemContent(itemScope, icon, 0L, hostname, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeKnownHostItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeKnownHostItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final KnownHostsDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.knownHostItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Port forwarding row: the icon depends on the rule's type string, and the label is the rule's
     * label.
     */
    private void portForwardingItemContent(RowScope itemScope, RuleDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(748794013);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(748794013, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.PortForwardingItemContent (SetupTeamVaultEntitiesToShareScreen.kt:754)");
            }
            ImageVector.Companion vectorCompanion = ImageVector.Companion;
            String type = item.getType();
            int iconRes;
            // The null check comes first because a Java switch on a null String throws
            // NullPointerException. Null and unrecognised type strings both fall back to
            // R.drawable.menu_portforward, the same drawable the section header uses.
            if (type != null) {
                switch (type) {
                    case "Dynamic Rule":
                        iconRes = R.drawable.ic_pf_dynamic;
                        break;
                    case "Remote Rule":
                        iconRes = R.drawable.ic_pf_remote;
                        break;
                    case "Local Rule":
                        iconRes = R.drawable.ic_pf_local;
                        break;
                    default:
                        iconRes = R.drawable.menu_portforward;
                        break;
                }
            } else {
                iconRes = R.drawable.menu_portforward;
            }
            ImageVector icon = VectorResources_androidKt.b(vectorCompanion, iconRes, composerG, 6);
            String label = item.getLabel();
            basicItemContent(itemScope, icon, 0L, label, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposePortForwardingItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposePortForwardingItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final RuleDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.portForwardingItemContent(itemScope, item, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Snippet row: the icon comes from IconPack's SnippetsOutline vector rather than a drawable
     * resource. The label is the title, or the snippet's expression when the title is blank.
     */
    private void snippetItemContent(RowScope itemScope, SnippetDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(302088159);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(302088159, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SnippetItemContent (SetupTeamVaultEntitiesToShareScreen.kt:744)");
            }
            ImageVector icon = SnippetsOutlineKt.getSnippetsOutline(IconPack.INSTANCE);
            String title = item.getTitle();
            if (StringsKt.isBlank(title)) {
                title = null;
            }
            String label = title == null ? item.getExpression() : title;
            basicItemContent(itemScope, icon, 0L, label, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeSnippetItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeSnippetItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final SnippetDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.snippetItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Snippet package row: the ic_snippet_package icon and the package label, passed straight to
     * basicItemContent.
     */
    private void snippetPackageItemContent(RowScope itemScope, SnippetPackageDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(-1488724267);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1488724267, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SnippetPackageItemContent (SetupTeamVaultEntitiesToShareScreen.kt:736)");
            }
            basicItemContent(itemScope, VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_snippet_package, composerG, 54), 0L,
                    item.getLabel(), composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeSnippetPackageItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeSnippetPackageItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final SnippetPackageDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.snippetPackageItemContent(itemScope, item, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * SSH key row: the ic_key icon and the key's label, with no fallback when the label is blank.
     */
    private void sshKeyItemContent(RowScope itemScope, SshKeyDBModel item, Composer composer, int changed) {
        Composer composerG = composer.g(-665320719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerG.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerG.E(item) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerG.E(this) ? 256 : 128;
        }
        if (composerG.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-665320719, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SshKeyItemContent (SetupTeamVaultEntitiesToShareScreen.kt:777)");
            }
            ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_key, composerG, 54);
            String label = item.getLabel();
            basicItemContent(itemScope, icon, 0L, label, composerG, dirty & 0xe | dirty << 6 & 0xe000, 2);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeSshKeyItemContent(this, itemScope, item, changed,
                    given0, given1));
        }
    }

    private static Unit recomposeSshKeyItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final RowScope itemScope, final SshKeyDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.sshKeyItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * These public static forwarders expose the private row renderers and sectionItemsContainer to
     * code outside this class. Each passes its arguments through unchanged, including the changed
     * flags.
     */
    public static final void accessGroupItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope itemScope,
            GroupDBModel item, Composer composer, int changed) {
        screen.groupItemContent(itemScope, item, composer, changed);
    }

    public static final void accessHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope itemScope,
            HostDBModel item, Composer composer, int changed) {
        screen.hostItemContent(itemScope, item, composer, changed);
    }

    public static final void accessIdentityItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope itemScope,
            IdentityDBModel item, Composer composer, int changed) {
        screen.identityItemContent(itemScope, item, composer, changed);
    }

    public static final void accessKnownHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope itemScope,
            KnownHostsDBModel item, Composer composer, int changed) {
        screen.knownHostItemContent(itemScope, item, composer, changed);
    }

    public static final void accessPortForwardingItemContent(SetupTeamVaultEntitiesToShareScreen screen,
            RowScope itemScope, RuleDBModel item, Composer composer, int changed) {
        screen.portForwardingItemContent(itemScope, item, composer, changed);
    }

    public static final void accessSectionItemsContainer(SetupTeamVaultEntitiesToShareScreen screen, int itemCount,
            int itemIndex, boolean visible, boolean checked, boolean enabled, Function0 onClick, Function3 content,
            Composer composer, int changed) {
        screen.sectionItemsContainer(itemCount, itemIndex, visible, checked, enabled, onClick, content, composer, changed);
    }

    public static final void accessSnippetItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope itemScope,
            SnippetDBModel item, Composer composer, int changed) {
        screen.snippetItemContent(itemScope, item, composer, changed);
    }

    public static final void accessSnippetPackageItemContent(SetupTeamVaultEntitiesToShareScreen screen,
            RowScope itemScope, SnippetPackageDBModel item, Composer composer, int changed) {
        screen.snippetPackageItemContent(itemScope, item, composer, changed);
    }

    public static final void accessSshKeyItemContent(SetupTeamVaultEntitiesToShareScreen screen, RowScope itemScope,
            SshKeyDBModel item, Composer composer, int changed) {
        screen.sshKeyItemContent(itemScope, item, composer, changed);
    }

    /**
     * Holds no members; the public constructor taking DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}

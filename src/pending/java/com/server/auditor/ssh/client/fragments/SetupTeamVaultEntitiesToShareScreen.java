package com.server.auditor.ssh.client.fragments;

import a0.b3_2;
import a0.e0_2;
import a0.h0_2;
import a0.i0_2;
import a0.i_2;
import a0.k3_2;
import a0.n3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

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

import b1.b6_2;
import b1.i3_2;
import b1.pg_2;
import b1.uc_2;
import b1.w1_2;

import app.ui.components.ComposeButton;

import c0.e_2;
import c0.p0_2;

import c2.c_2;
import c2.j_2;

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

import h0.g_2;

import app.icons.IconPack;
import app.icons.SnippetsOutlineKt;

import insets.WindowInsetsPaddingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import k2.c3_2;
import k2.r1_2;
import k2.s1_2;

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

import m3.f4_2;

import r.y_2;

import singletons.ComposeViewElements;

import app.theme.ExtendedMaterialTheme;
import app.theme.TermiusThemeKt;

import u.a2_2;

import w4.j1_2;
import w4.m2_2;

import y3.h_2;
import y3.w_2;

public final class SetupTeamVaultEntitiesToShareScreen extends Fragment {

    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    /**
     * Shared by headers and last rows so the rounded corners of each card line up.
     */
    private static final float CORNER_RADIUS = h_2.m(10);

    private SetupTeamVaultEntitiesBinding binding;

    private OnBackPressedCallback onBackPressedCallback;

    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.b(SetupTeamVaultEntitiesToShareScreenArgs.class),
            new SetupTeamVaultEntitiesArgumentsProducer(this)
    );

    private final Lazy viewModelLazy;

    public SetupTeamVaultEntitiesToShareScreen() {
        SetupTeamVaultEntitiesToShareScreen screen = this;
        Function0 factoryProducer = () -> createViewModelFactory(screen);
        SetupTeamVaultEntitiesOwnerProducer ownerProducer = new SetupTeamVaultEntitiesOwnerProducer(this);
        // The owner is resolved once and not synchronized, which holds because it is only touched
        // on the main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SetupTeamVaultEntitiesOwnerInitializer(ownerProducer));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.b(SetupTeamVaultEntitiesToShareScreenViewModel.class),
                new SetupTeamVaultEntitiesStoreProducer(ownerLazy),
                new SetupTeamVaultEntitiesExtrasProducer(null, ownerLazy),
                factoryProducer);
    }

    /**
     * The factory reads the navigation args when the view model is first created, so the args must
     * already be on the fragment by then.
     */
    private static ViewModelProvider.Factory createViewModelFactory(SetupTeamVaultEntitiesToShareScreen screen) {
        return new ViewModelFactory(
                screen.argsValue().getInvitedColleaguesCount(),
                screen.argsValue().getIsSharedCredentials(),
                screen.argsValue().getCallerFeature()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is registered disabled and turned on right away; a system back press goes
        // to the view model just like the toolbar back arrow.
        onBackPressedCallback = OnBackPressedDispatcherKt.b(requireActivity().getOnBackPressedDispatcher(), this, false,
                given0 -> handleBackPress(this, (OnBackPressedCallback) given0), 2, null);
        onBackPressedCallback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        binding = SetupTeamVaultEntitiesBinding.inflate(layoutInflater, viewGroup, false);
        setupInsets();
        setupViews();
        return bindingValue().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so views are not held after the view is destroyed; later access
        // through bindingValue throws.
        binding = null;
    }

    @Override
    public void onDetach() {
        // The callback is removed on detach so the activity's dispatcher does not keep calling a
        // detached fragment.
        onBackPressedCallback.h();
        super.onDetach();
    }

    private void setupInsets() {
        WindowInsetsPaddingListener insetsListener = new WindowInsetsPaddingListener(m2_2.s_2.i(), m2_2.s_2.d());
        j1_2.E0(bindingValue().getRoot(), insetsListener);
    }

    private void setupViews() {
        bindActionBar();
        initComposeView();
        observeResults();
    }

    private void bindActionBar() {
        bindingValue().actionBar.appBarLayout.setText(getString(R.string.team_vault_setup));
        bindingValue().actionBar.back.setOnClickListener(view -> {
            viewModel().onBackButtonPressed();
        });
    }

    private void initComposeView() {
        ComposeView composeView = bindingValue().screenContent;
        // This composition strategy controls when the Compose content is disposed relative to the
        // fragment view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.b);
        composeView.setContent(v1.m_2.b(-363104979, true,
                (Function2) (given0, given1) -> composeRoot(this, (Composer) given0, (Integer) given1)));
    }

    private static Unit composeRoot(SetupTeamVaultEntitiesToShareScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-363104979, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:177)");
            }
            TermiusThemeKt.TermiusTheme(false,
                    v1.m_2.d(-2088849743, true,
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

    private static Unit themedContent(SetupTeamVaultEntitiesToShareScreen screen, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2088849743, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.initComposeView.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:178)");
            }
            State uiState = s5.b_2.b(screen.viewModel().getUiState(), null, null, null, composer, 0, 7);
            qw.e0_2 navigationEvent = screen.viewModel().getNavigationEvent();
            boolean screenChanged = composer.E(screen);
            Object navigationCallback = composer.C();
            // The navigation callback is remembered and only rebuilt when the fragment instance
            // changes, so event observation is not restarted on every recomposition.
            if (screenChanged || navigationCallback == Composer.a.a()) {
                navigationCallback = (Function1) given0 -> handleNavigationEvent(screen,
                        (SetupTeamVaultNavigationEvent) given0);
                composer.t(navigationCallback);
            }
            ComposeExtensionsKt.observeEvents(navigationEvent, null, (Function1) navigationCallback, composer, 0, 1);
            screen.screenContent(toContentState(uiState), composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static SetupTeamVaultEntitiesToShareScreenViewModel.ContentState toContentState(State uiState) {
        return (SetupTeamVaultEntitiesToShareScreenViewModel.ContentState) uiState.getValue();
    }

    private void observeResults() {
        observeRetryResult();
    }

    private void observeRetryResult() {
        // With no back stack entry or no saved state the retry result is not observed at all.
        NavBackStackEntry previousEntry = FragmentKt.findNavController(this).s();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.j();
            if (savedStateHandle != null) {
                // Listens for a retry signal that the internal error screen leaves on this
                // screen's back stack entry; each delivery repeats the last request.
                savedStateHandle.d("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY")
                        .j(getViewLifecycleOwner(), o1 -> handleRetryResult(o1));
                // The key is removed straight after subscribing, so an old retry value is not
                // delivered again when the view is recreated.
                savedStateHandle.f("SETUP_TEAM_VAULT_INTERNAL_ERROR_SCREEN_RETRY_RESULT_KEY");
            }
        }
    }

    private void finishWithResult(int result) {
        Activity activity = requireActivity();
        activity.setResult(result);
        activity.finish();
    }

    private void navigateToInternalError() {
        NavDirections directions = SetupTeamVaultEntitiesToShareScreenDirections.actionToInternalErrorScreen();
        FragmentKt.findNavController(this).navigate(directions);
    }

    private void navigateToSuccess(final int teamId, final List<SetupTeamVaultShareEntitiesSectionType> selectedEntities) {
        SetupTeamVaultEntitiesToShareScreenDirections.ActionToSuccessScreen directions =
                SetupTeamVaultEntitiesToShareScreenDirections.actionToSuccessScreen(
                        teamId,
                        selectedEntities.toArray(new SetupTeamVaultShareEntitiesSectionType[0])
                );
        FragmentKt.findNavController(this).navigate(directions);
    }

    // *************************************************************************************************
// VIEW MODEL
// *************************************************************************************************
    private SetupTeamVaultEntitiesToShareScreenViewModel viewModel() {
        return (SetupTeamVaultEntitiesToShareScreenViewModel) viewModelLazy.getValue();
    }

    // *************************************************************************************************
// ARGS
// *************************************************************************************************
    private SetupTeamVaultEntitiesToShareScreenArgs argsValue() {
        return (SetupTeamVaultEntitiesToShareScreenArgs) argsLazy.getValue();
    }

    private SetupTeamVaultEntitiesBinding bindingValue() {
        SetupTeamVaultEntitiesBinding currentBinding = binding;
        if (currentBinding == null) {
            // Any access before onCreateView or after onDestroyView fails fast here, since the
            // binding only exists between those two callbacks.
            throw new IllegalStateException();
        }
        return currentBinding;
    }

    private void handleRetryResult(Object retryResult) {
        viewModel().retryLastRequest();
    }

    private static Unit handleBackPress(SetupTeamVaultEntitiesToShareScreen screen, OnBackPressedCallback callback) {
        screen.viewModel().onBackButtonPressed();
        return Unit.INSTANCE;
    }

    private static Unit handleNavigationEvent(SetupTeamVaultEntitiesToShareScreen screen,
            SetupTeamVaultNavigationEvent navigationEvent) {
        if (navigationEvent instanceof SetupTeamVaultNavigationEvent.OpenSuccessScreen) {
            SetupTeamVaultNavigationEvent.OpenSuccessScreen event =
                    (SetupTeamVaultNavigationEvent.OpenSuccessScreen) navigationEvent;
            screen.navigateToSuccess(event.getTeamId(), event.getSelectedEntities());
        } else if (Intrinsics.areEqual(navigationEvent, SetupTeamVaultNavigationEvent.NavigateBack.INSTANCE)) {
            screen.navigateBack();
        } else if (Intrinsics.areEqual(navigationEvent, SetupTeamVaultNavigationEvent.CloseSetup.INSTANCE)) {
            // The setup flow is closed with result code 1002, the same code used when back
            // navigation has nowhere left to pop.
            screen.finishWithResult(1002);
        } else if (Intrinsics.areEqual(navigationEvent, SetupTeamVaultNavigationEvent.ShowInternalError.INSTANCE)) {
            screen.navigateToInternalError();
        } else {
            // Any event type not handled above fails loudly rather than being ignored.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    private void navigateBack() {
        // When the nav controller has nothing to pop, the whole activity is finished with result
        // 1002.
        if (!FragmentKt.findNavController(this).T()) {
            finishWithResult(1002);
        }
    }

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
        if (composerG.p((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(404713835, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent (SetupTeamVaultEntitiesToShareScreen.kt:265)");
            }
            boolean stateChanged = composerG.E(contentState);
            Object expansionInitializer = composerG.C();
            if (stateChanged || expansionInitializer == Composer.a.a()) {
                // Expansion state is rebuilt whenever contentState changes identity, so a new
                // state from the view model expands every section again.
                expansionInitializer = (Function0) () -> createSectionExpansionState(contentState);
                composerG.t(expansionInitializer);
            }
            z1.w_2 expandedSections = ComposeExtensionsKt.rememberStateMap((Function0) expansionInitializer, composerG, 0);
            long backgroundColor = ComposeExtensionsKt.colorFromAttribute(R.attr.termius_background_foreground, composerG, 6);
            long contentColor = w1_2.g(b6_2.a.a(composerG, b6_2.b).a(), composerG, 0);
            uc_2.f(c2.m_2.a_5, null, null, null, null, 0, backgroundColor, contentColor, null,
                    v1.m_2.d(-1392325510, true,
                            (Function3) (given0, given1, given2) -> scaffoldContent(contentState, expandedSections, this,
                                    (b3_2) given0, (Composer) given1, (Integer) given2),
                            composerG, 54),
                    composerG, 805306374, 318);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeScreenContent(this, contentState, changed,
                    (Composer) given0, (Integer) given1));
        }
    }

    // Every section starts expanded.
    private static z1.w_2 createSectionExpansionState(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState) {
        int size = contentState.getSections().size();
        ArrayList list = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            list.add(TuplesKt.to(Integer.valueOf(index), Boolean.TRUE));
        }
        return SnapshotStateKt.s(list);
    }

    private static Unit scaffoldContent(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            z1.w_2 expandedSections, SetupTeamVaultEntitiesToShareScreen uiInteractor, b3_2 contentPaddings,
            Composer composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.V(contentPaddings) ? 4 : 2;
        }
        if (composer.p((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1392325510, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:277)");
            }
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            c2.m_2 columnModifier = SizeKt.f(y2_2.l(modifierCompanion, contentPaddings), 0.0F, 1, null);
            i_2 arrangement = i_2.a;
            i_2.n_2 vertical = arrangement.i();
            c_2.a_2 alignment = c_2.a;
            s0_2 measurePolicy = e0_2.a(vertical, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            c2.m_2 materializedModifier = j_2.e(composer, columnModifier);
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
            c2.m_2 listModifier = h0_2.b(i0_2.a, modifierCompanion, 1.0F, false, 2, null);
            // The list content is rebuilt when the state, the expansion map or the fragment
            // changes, so item lambdas never hold stale selection or expansion data.
            boolean shouldRemember = composer.E(contentState) | composer.V(expandedSections) | composer.E(uiInteractor);
            Object listContent = composer.C();
            if (shouldRemember || listContent == Composer.a.a()) {
                listContent = (Function1) given0 -> sectionListContent(contentState, expandedSections, uiInteractor,
                        (p0_2) given0);
                composer.t(listContent);
            }
            c0.d_2.c(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent, composer, 0, 510);
            c2.m_2 bottomModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            s0_2 bottomMeasurePolicy = e0_2.a(arrangement.i(), alignment.k(), composer, 0);
            int bottomKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap bottomLocalMap = composer.r();
            c2.m_2 bottomMaterializedModifier = j_2.e(composer, bottomModifier);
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
            i3_2.e(null, 0.0F, h3.a_2.a(R.color.colorDividerAlt, composer, 6), composer, 0, 3);
            q3_2.a(SizeKt.i(modifierCompanion, h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
            // Share stays disabled while a request is in flight, and the button content swaps to a
            // progress indicator for the same flag.
            boolean buttonEnabled = !contentState.isLoading();
            c2.m_2 buttonModifier = SizeKt.h(y2_2.p(modifierCompanion,
                    h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null), 0.0F, 1, null);
            boolean screenChanged = composer.E(uiInteractor);
            Object shareClick = composer.C();
            if (screenChanged || shareClick == Composer.a.a()) {
                shareClick = (Function0) () -> onShareClick(uiInteractor);
                composer.t(shareClick);
            }
            ComposeButton.AccentTermiusButton((Function0) shareClick, buttonModifier, buttonEnabled,
                    v1.m_2.d(1849096033, true,
                            (Function3) (given0, given1, given2) -> shareButtonContent(contentState, (n3_2) given0,
                                    (Composer) given1, (Integer) given2),
                            composer, 54),
                    composer, 3072, 0);
            q3_2.a(SizeKt.i(modifierCompanion, h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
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

    private static Unit sectionListContent(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            z1.w_2 expandedSections, SetupTeamVaultEntitiesToShareScreen uiInteractor, p0_2 $this$LazyColumn) {
        p0_2.g($this$LazyColumn, null, null,
                v1.m_2.b(344931663, true,
                        (Function3) (given0, given1, given2) -> stepInfoItem(contentState, (e_2) given0,
                                (Composer) given1, (Integer) given2)),
                3, null);
        // index tracks the position in getSections(), which is the same key used by expansion and
        // by the selected items map.
        Iterator iterator = contentState.getSections().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            SetupTeamVaultShareEntitiesSectionType sectionType = (SetupTeamVaultShareEntitiesSectionType) next;
            // The stored flag wins when present; an index missing from the map counts as expanded,
            // matching the initial state built by createSectionExpansionState.
            Boolean storedExpanded = (Boolean) expandedSections.get(index);
            boolean expanded;
            if (storedExpanded != null) {
                expanded = storedExpanded;
            } else {
                expanded = true;
            }
            // Copies taken for the lambdas so each callback keeps this section's index and the
            // expansion value seen now; toggleSection writes the opposite of that value.
            int sectionIndex = index;
            boolean currentExpanded = expanded;
            uiInteractor.setupSectionsContainer(
                    $this$LazyColumn,
                    index,
                    sectionType,
                    (Set) contentState.getSelectedItems().getOrDefault(index, SetsKt.e()),
                    expanded,
                    !contentState.isLoading(),
                    () -> toggleSection(expandedSections, sectionIndex, currentExpanded),
                    given0 -> toggleSectionItemSelectionAction(uiInteractor, sectionIndex, (Integer) given0)
            );
            index = nextIndex;
        }
        // The footer is added after all sections so it always ends the list.
        p0_2.g($this$LazyColumn, null, null, ComposeViewElements.INSTANCE.getFooterContent(), 3, null);
        return Unit.INSTANCE;
    }

    private static Unit stepInfoItem(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            e_2 $this$item, Composer composer, int changed) {
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(344931663, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:286)");
            }
            SetupTeamVaultEntitiesToShareScreenViewModel.StepState stepState = contentState.getStepState();
            String stepInfo;
            // Only the three-step and two-step variants are supported; any other step state
            // throws.
            if (Intrinsics.areEqual(stepState, SetupTeamVaultEntitiesToShareScreenViewModel.StepState.ThreeOfThree.INSTANCE)) {
                composer.W(-1997360805);
                stepInfo = h3.h_2.c(R.string.setup_team_vault_step_info, new Object[]{3, 3}, composer, 6);
                composer.Q();
            } else if (Intrinsics.areEqual(stepState, SetupTeamVaultEntitiesToShareScreenViewModel.StepState.TwoOfTwo.INSTANCE)) {
                composer.W(-1996827047);
                stepInfo = h3.h_2.c(R.string.setup_team_vault_step_info, new Object[]{2, 2}, composer, 6);
                composer.Q();
            } else {
                composer.W(766848946);
                composer.Q();
                throw new NoWhenBranchMatchedException();
            }
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 headlineStyle = theme.getTypography(composer, 6).getHeadline();
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            pg_2.j(stepInfo,
                    y2_2.p(modifierCompanion, h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer,
                    0, 0, 131068);
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(10)), composer, 6);
            String description = h3.h_2.b(R.string.setup_team_vault_shared_data_description, composer, 6);
            f4_2 bodyStyle = theme.getTypography(composer, 6).getBody();
            pg_2.j(description,
                    y2_2.p(modifierCompanion, h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    0, 0, 131068);
            q3_2.a(SizeKt.i(modifierCompanion, h_2.m(40)), composer, 6);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static Unit shareButtonContent(SetupTeamVaultEntitiesToShareScreenViewModel.ContentState contentState,
            n3_2 $this$AccentTermiusButton, Composer composer, int changed) {
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1849096033, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:386)");
            }
            if (contentState.isLoading()) {
                composer.W(-830566815);
                ComposeButton.ButtonProgressIndicator(composer, 0);
                composer.Q();
            } else {
                composer.W(-830448457);
                // Selected indices from every section are flattened and counted; for 2 in one
                // section and 3 in another the label becomes the n-items text with 5. With none
                // selected it falls back to the continue label.
                Number number = CollectionsKt.B(contentState.getSelectedItems().values()).size();
                int selectedCount = number.intValue();
                String label = null;
                // A count of zero drops the number so the plain continue label is used instead of
                // an n-items text with 0.
                if (selectedCount <= 0) {
                    number = null;
                }
                if (number == null) {
                    composer.W(-830088424);
                } else {
                    composer.W(-830088423);
                    label = h3.h_2.c(R.string.move_n_items, new Object[]{number.intValue()}, composer, 6);
                }
                composer.Q();
                if (label == null) {
                    composer.W(-1135150323);
                    label = h3.h_2.b(R.string.continue_title, composer, 6);
                    composer.Q();
                } else {
                    composer.W(-1135165048);
                    composer.Q();
                }
                pg_2.j(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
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

    private static Unit onShareClick(SetupTeamVaultEntitiesToShareScreen uiInteractor) {
        uiInteractor.viewModel().onShareButtonClicked();
        return Unit.INSTANCE;
    }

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

    private void setupSectionsContainer(
            p0_2 lazyListScope,
            int sectionIndex,
            SetupTeamVaultShareEntitiesSectionType type,
            Set selectedItemsIndices,
            boolean expanded,
            boolean enabled,
            Function0 toggleExpanded,
            Function1 onItemSelectionChange
    ) {
        // A section with no items gets no header and no rows, yet keeps its index, so selection
        // and expansion state stay keyed by the position in getSections().
        if (type.getItems().isEmpty()) {
            return;
        }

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
        // Each call goes back to the view model, which owns the real selection; this set is only
        // the snapshot taken at composition time.
        if (!selectedItemIndices.isEmpty()) {
            for (Object selectedIndex : selectedItemIndices) {
                onItemSelected.invoke(selectedIndex);
            }
        } else {
            // With nothing selected this toggles every index from 0 up to the item count; a
            // section of 3 items gets toggles for 0, 1 and 2. With any selection, only the
            // selected indices are toggled, so a press on a partly checked header clears it.
            Iterator iterator = CollectionsKt.D0(RangesKt.t(0, type.getItems().size()), selectedItemIndices).iterator();
            while (iterator.hasNext()) {
                onItemSelected.invoke(iterator.next());
            }
        }
        return Unit.INSTANCE;
    }

    private void expandableSectionHeaderItem(
            p0_2 lazyListScope,
            int sectionIndex,
            SetupTeamVaultShareEntitiesSectionType type,
            int numberOfSelectedItems,
            boolean expanded,
            boolean enabled,
            Function0 collapseAction,
            Function0 selectAllAction
    ) {
        // The header item key is the section type's hash code, so two sections with equal types
        // would share one key in the lazy list.
        p0_2.g(
                lazyListScope,
                type.hashCode(),
                null,
                v1.m_2.b(-1146725252, true,
                        (Function3) (given0, given1, given2) -> expandableSectionHeaderContent(type, sectionIndex, this,
                                numberOfSelectedItems, expanded, enabled, collapseAction, selectAllAction,
                                (e_2) given0, (Composer) given1, (Integer) given2)),
                2,
                null
        );
    }

    private static Unit expandableSectionHeaderContent(SetupTeamVaultShareEntitiesSectionType type, int sectionIndex,
            SetupTeamVaultEntitiesToShareScreen uiInteractor, int numberOfSelectedItems, boolean expanded,
            boolean enabled, Function0 collapseAction, Function0 selectAllAction, e_2 $this$item, Composer composer,
            int changed) {
        if (composer.p((changed & 0x11) != 16, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1146725252, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.expandableSectionHeader.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:461)");
            }
            Pair iconAndTitle;
            if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                composer.W(78023974);
                iconAndTitle = new Pair(R.drawable.ic_group,
                        h3.h_2.b(R.string.expandable_section_groups, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                composer.W(78283134);
                iconAndTitle = new Pair(R.drawable.ic_gradient_host,
                        h3.h_2.b(R.string.expandable_section_hosts, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                composer.W(78552896);
                iconAndTitle = new Pair(R.drawable.ic_snippets,
                        h3.h_2.b(R.string.expandable_section_snippets, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                composer.W(78828145);
                iconAndTitle = new Pair(R.drawable.ic_snippet_package,
                        h3.h_2.b(R.string.expandable_section_snippet_packages, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                composer.W(79117747);
                iconAndTitle = new Pair(R.drawable.menu_portforward,
                        h3.h_2.b(R.string.expandable_section_port_forwardings, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                composer.W(79400126);
                iconAndTitle = new Pair(R.drawable.ic_identity,
                        h3.h_2.b(R.string.expandable_section_identities, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                composer.W(79668741);
                iconAndTitle = new Pair(R.drawable.ic_key,
                        h3.h_2.b(R.string.expandable_section_ssh_keys, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts) {
                composer.W(79934008);
                iconAndTitle = new Pair(R.drawable.ic_gradient_host,
                        h3.h_2.b(R.string.expandable_section_known_hosts, composer, 6));
                composer.Q();
            } else {
                composer.W(1803631538);
                composer.Q();
                throw new NoWhenBranchMatchedException();
            }
            int iconRes = ((Number) iconAndTitle.a()).intValue();
            String title = (String) iconAndTitle.b();
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            s0_2 measurePolicy = e0_2.a(i_2.a.i(), c_2.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            c2.m_2 materializedModifier = j_2.e(composer, modifierCompanion);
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
            i0_2 columnScope = i0_2.a;
            // Every header after the first gets a 10 dp gap above it; the first sits right below
            // the step info.
            if (sectionIndex > 0) {
                composer.W(876819487);
                q3_2.a(SizeKt.i(modifierCompanion, h_2.m(10)), composer, 6);
            } else {
                composer.W(854448368);
            }
            composer.Q();
            ExpandableSectionHeaderKt.ExpandableSectionHeader(
                    h3.i_2.b(p2.d_2.k, iconRes, composer, 6),
                    title,
                    enabled,
                    expanded,
                    numberOfSelectedItems,
                    uiInteractor.toggleableState(type.getItems().size(), numberOfSelectedItems),
                    450,
                    collapseAction,
                    selectAllAction,
                    u.i_2.c(
                            y2_2.p(modifierCompanion, h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6), 0.0F, 2, null),
                            h3.a_2.a(R.color.colorSetupTeamVaultExpandableContentBackground, composer, 6),
                            expanded
                                    ? g_2.e(CORNER_RADIUS, CORNER_RADIUS, 0.0F, 0.0F, 12, null)
                                    : g_2.c(CORNER_RADIUS)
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

    private l3.a_2 toggleableState(int totalCount, int selectedCount) {
        // Equal counts mean On, so a section with 0 items also reports On; setupSectionsContainer
        // skips empty sections, so that case is not shown.
        if (selectedCount == totalCount) {
            return l3.a_2.On;
        }
        // Any selection strictly between none and all, such as 2 of 5, shows as Indeterminate; 0
        // selected shows as Off.
        if (1 <= selectedCount && selectedCount < totalCount) {
            return l3.a_2.Indeterminate;
        }
        return l3.a_2.Off;
    }

    private void sectionItems(
            p0_2 lazyListScope,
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
                v1.m_2.b(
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
     * Rows are keyed by the item's hash code alone, so items whose hashes are equal would clash as
     * lazy list keys.
     */
    private static Object itemKey(int index, SyncableModel item) {
        return item.hashCode();
    }

    private static Unit toggleSection(z1.w_2 expandedSections, int sectionIndex, boolean expanded) {
        // Writes the opposite of the value captured when the item was built, not the current map
        // value.
        expandedSections.put(sectionIndex, !expanded);
        return Unit.INSTANCE;
    }

    private static Unit toggleSectionItemSelectionAction(SetupTeamVaultEntitiesToShareScreen uiInteractor,
            int sectionIndex, int selectedItemIndex) {
        // Selection lives in the view model; the screen only forwards the section and item
        // indices.
        uiInteractor.viewModel().toggleSectionItemSelection(sectionIndex, selectedItemIndex);
        return Unit.INSTANCE;
    }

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
        if (composerG.p((0x92493 & dirty) != 599186, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1632459972, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer (SetupTeamVaultEntitiesToShareScreen.kt:627)");
            }
            // Only the last row rounds its bottom corners, closing the card that the expanded
            // header opened.
            boolean isLast = itemIndex == itemCount - 1;
            // Rows fade and expand in, and fade and shrink out, over 450 ms when the section is
            // expanded or collapsed.
            r.w_2 enterTransition = r.u_2.o(s.m_2.l(450, 0, null, 6, null), 0.0F, 2, null)
                    .c(r.u_2.m(s.m_2.l(450, 0, null, 6, null), null, false, null, 14, null));
            y_2 exitTransition = r.u_2.q(s.m_2.l(450, 0, null, 6, null), 0.0F, 2, null)
                    .c(r.u_2.A(s.m_2.l(450, 0, null, 6, null), null, false, null, 14, null));
            r.i_2.g(
                    visible,
                    null,
                    enterTransition,
                    exitTransition,
                    null,
                    v1.m_2.d(-1058680300, true,
                            (Function3) (given0, given1, given2) -> selectableSectionAnimatedContent(isLast, enabled,
                                    onClick, content, checked, (r.j_2) given0, (Composer) given1, (Integer) given2),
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
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeSectionItemsContainer(this, itemCount, itemIndex, visible,
                    checked, enabled, onClick, content, changed, (Composer) given0, (Integer) given1));
        }
    }

    private static Unit selectableSectionAnimatedContent(boolean isLast, boolean enabled, Function0 onClick,
            Function3 content, boolean checked, r.j_2 $this$AnimatedVisibility, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(-1058680300, changed, -1,
                    "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:637)");
        }
        c_2.c_3 verticalAlignment = c_2.a.i();
        i_2.f_2 horizontalArrangement = i_2.a.g();
        c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
        c2.m_2 sectionModifier = y2_2.n(
                u.i_2.c(
                        SizeKt.h(y2_2.p(modifierCompanion, h3.e_2.b(R.dimen.default_screen_edge_margin, composer, 6),
                                0.0F, 2, null), 0.0F, 1, null),
                        h3.a_2.a(R.color.colorSetupTeamVaultExpandableContentBackground, composer, 6),
                        isLast ? g_2.e(0.0F, 0.0F, CORNER_RADIUS, CORNER_RADIUS, 3, null) : c3_2.a()),
                h_2.m(10));
        Object interactionSource = composer.C();
        // The interaction source is created once and kept across recompositions so click feedback
        // is not reset.
        if (interactionSource == Composer.a.a()) {
            interactionSource = y.l_2.a();
            composer.t(interactionSource);
        }
        c2.m_2 clickableModifier = ClickableKt.m(sectionModifier, (y.m_2) interactionSource, null, enabled, null, null,
                onClick, 24, null);
        s0_2 measurePolicy = k3_2.b(horizontalArrangement, verticalAlignment, composer, 54);
        int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.r();
        c2.m_2 materializedModifier = j_2.e(composer, clickableModifier);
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
        content.invoke(o3_2.a, composer, 6);
        q3_2.a(SizeKt.u(modifierCompanion, h_2.m(6)), composer, 6);
        a2_2.d(
                h3.i_2.b(p2.d_2.k,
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

    private void basicItemContent(n3_2 itemScope, p2.d_2 icon, long iconTint, String label, Composer composer,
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
                if ((defaults & 2) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 2) != 0) {
                // When the default bit for the tint is set, the tint comes from the palette color;
                // every item renderer here passes 0 and that default bit, so they all use it.
                iconTint = h3.a_2.a(R.color.palette_dark_blue_solid, composerG, 6);
                dirty &= ~0x380;
            }
            composerG.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-1925894636, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.BasicItemContent (SetupTeamVaultEntitiesToShareScreen.kt:689)");
            }
            // The icon itself is tinted with one fixed color filter, drawn on a 25 dp square
            // background of iconTint with 5 dp inner padding.
            s1_2 colorFilter = s1_2.a_2.b(s1_2.b, r1_2.b.h(), 0, 2, null);
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            c2.m_2 iconModifier = SizeKt.p(modifierCompanion, h_2.m(25));
            float iconPadding = 5;
            a2_2.d(icon, null,
                    y2_2.n(u.i_2.c(iconModifier, iconTint, g_2.c(h_2.m(iconPadding))), h_2.m(iconPadding)),
                    null, null, 0.0F, colorFilter, composerG, dirty >> 3 & 0xe | 0x180030, 56);
            q3_2.a(SizeKt.u(modifierCompanion, h_2.m(10)), composerG, 6);
            f4_2 bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composerG, 6).getBody();
            long fontSize = w_2.f(14);
            int overflow = x3.v_2.a.b();
            // Labels are limited to a single line at 14 sp and take the remaining row width.
            pg_2.j(label, n3_2.c(itemScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, fontSize, null, null,
                    null, 0L, null, null, 0L, overflow, false, 1, 0, null, bodyStyle, composerG,
                    dirty >> 9 & 0xe | 0x6000, 24960, 110572);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composerG.K();
        }
        long tint = iconTint;
        ScopeUpdateScope scope = composerG.k();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeBasicItemContent(this, itemScope, icon, tint, label,
                    changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeBasicItemContent(SetupTeamVaultEntitiesToShareScreen uiInteractor, n3_2 itemScope,
            p2.d_2 icon, long iconTint, String label, int changed, int defaults, Composer composer, int forceFlags) {
        uiInteractor.basicItemContent(itemScope, icon, iconTint, label, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private void groupItemContent(n3_2 itemScope, GroupDBModel item, Composer composer, int changed) {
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
            p2.d_2 icon = h3.i_2.b(p2.d_2.k, R.drawable.ic_group, composerG, 54);
            String title = item.getTitle();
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeGroupItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final GroupDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.groupItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void hostItemContent(n3_2 itemScope, HostDBModel item, Composer composer, int changed) {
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
            p2.d_2.b_2 vectorCompanion = p2.d_2.k;
            HostOsIconProvider.Companion iconProvider = HostOsIconProvider.Companion;
            HostIconUtil.OsModelType osModelType = item.getOsModelType();
            p2.d_2 icon = h3.i_2.b(vectorCompanion, iconProvider.getIconResId(osModelType), composerG, 6);
            String title = item.getTitle();
            // A blank title falls back to the host address.
            if (StringsKt.n0(title)) {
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeHostItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final HostDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.hostItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void identityItemContent(n3_2 itemScope, IdentityDBModel item, Composer composer, int changed) {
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
            p2.d_2 icon = h3.i_2.b(p2.d_2.k, R.drawable.ic_identity, composerG, 54);
            String title = item.getTitle();
            // A blank title falls back to the identity's username.
            if (StringsKt.n0(title)) {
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeIdentityItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final IdentityDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.identityItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void knownHostItemContent(n3_2 itemScope, KnownHostsDBModel item, Composer composer, int changed) {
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
            p2.d_2 icon = h3.i_2.b(p2.d_2.k, R.drawable.ic_gradient_host, composerG, 54);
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeKnownHostItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final KnownHostsDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.knownHostItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void portForwardingItemContent(n3_2 itemScope, RuleDBModel item, Composer composer, int changed) {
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
            p2.d_2.b_2 vectorCompanion = p2.d_2.k;
            String type = item.getType();
            int iconRes;
            // Only the three known rule type strings get their own icon; null or any other value
            // gets the generic port forwarding icon.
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
            p2.d_2 icon = h3.i_2.b(vectorCompanion, iconRes, composerG, 6);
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposePortForwardingItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final RuleDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.portForwardingItemContent(itemScope, item, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void snippetItemContent(n3_2 itemScope, SnippetDBModel item, Composer composer, int changed) {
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
            p2.d_2 icon = SnippetsOutlineKt.getSnippetsOutline(IconPack.INSTANCE);
            String title = item.getTitle();
            // A blank title falls back to the snippet expression.
            if (StringsKt.n0(title)) {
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeSnippetItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final SnippetDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.snippetItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void snippetPackageItemContent(n3_2 itemScope, SnippetPackageDBModel item, Composer composer, int changed) {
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
            basicItemContent(itemScope, h3.i_2.b(p2.d_2.k, R.drawable.ic_snippet_package, composerG, 54), 0L,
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeSnippetPackageItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final SnippetPackageDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.snippetPackageItemContent(itemScope, item, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private void sshKeyItemContent(n3_2 itemScope, SshKeyDBModel item, Composer composer, int changed) {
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
            p2.d_2 icon = h3.i_2.b(p2.d_2.k, R.drawable.ic_key, composerG, 54);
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
                    (Composer) given0, (Integer) given1));
        }
    }

    private static Unit recomposeSshKeyItemContent(final SetupTeamVaultEntitiesToShareScreen uiInteractor,
            final n3_2 itemScope, final SshKeyDBModel item, final int changed, final Composer composer,
            final int forceFlags) {
        uiInteractor.sshKeyItemContent(itemScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Static entry points used by the item content renderer to reach the private composables of
     * this screen.
     */
    public static final void accessGroupItemContent(SetupTeamVaultEntitiesToShareScreen screen, n3_2 itemScope,
            GroupDBModel item, Composer composer, int changed) {
        screen.groupItemContent(itemScope, item, composer, changed);
    }

    public static final void accessHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, n3_2 itemScope,
            HostDBModel item, Composer composer, int changed) {
        screen.hostItemContent(itemScope, item, composer, changed);
    }

    public static final void accessIdentityItemContent(SetupTeamVaultEntitiesToShareScreen screen, n3_2 itemScope,
            IdentityDBModel item, Composer composer, int changed) {
        screen.identityItemContent(itemScope, item, composer, changed);
    }

    public static final void accessKnownHostItemContent(SetupTeamVaultEntitiesToShareScreen screen, n3_2 itemScope,
            KnownHostsDBModel item, Composer composer, int changed) {
        screen.knownHostItemContent(itemScope, item, composer, changed);
    }

    public static final void accessPortForwardingItemContent(SetupTeamVaultEntitiesToShareScreen screen,
            n3_2 itemScope, RuleDBModel item, Composer composer, int changed) {
        screen.portForwardingItemContent(itemScope, item, composer, changed);
    }

    public static final void accessSectionItemsContainer(SetupTeamVaultEntitiesToShareScreen screen, int itemCount,
            int itemIndex, boolean visible, boolean checked, boolean enabled, Function0 onClick, Function3 content,
            Composer composer, int changed) {
        screen.sectionItemsContainer(itemCount, itemIndex, visible, checked, enabled, onClick, content, composer, changed);
    }

    public static final void accessSnippetItemContent(SetupTeamVaultEntitiesToShareScreen screen, n3_2 itemScope,
            SnippetDBModel item, Composer composer, int changed) {
        screen.snippetItemContent(itemScope, item, composer, changed);
    }

    public static final void accessSnippetPackageItemContent(SetupTeamVaultEntitiesToShareScreen screen,
            n3_2 itemScope, SnippetPackageDBModel item, Composer composer, int changed) {
        screen.snippetPackageItemContent(itemScope, item, composer, changed);
    }

    public static final void accessSshKeyItemContent(SetupTeamVaultEntitiesToShareScreen screen, n3_2 itemScope,
            SshKeyDBModel item, Composer composer, int changed) {
        screen.sshKeyItemContent(itemScope, item, composer, changed);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}

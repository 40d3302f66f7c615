/*
 * Shows the snippets and snippet packages of the current view model as a grid, and turns clicks,
 * long presses, drags and menu picks into navigation, database writes or vault moves. The view
 * model owns the filtered list of rows, and the adapter reports row positions and selection
 * indices into that same list, so every action first maps indices back to rows and then to
 * database models by local id. Navigation goes out as view model actions, while edits and deletes
 * go through the API adapters and are followed by a full sync. Contextual selection runs through
 * ActionModeController with this fragment as its callback. Vault copy and move pass through a
 * bottom sheet, VaultMoveService and, on conflicts, a conflicts screen whose result comes back
 * through activityLauncher.
 */
package app.snippets2;

import app.di.ServiceContainer;
import app.di.ServiceLocator;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs;
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorSheet;
import com.server.auditor.ssh.client.widget.ItemClickListener;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;
import com.server.auditor.ssh.client.interactors.ConflictsChecker;
import com.server.auditor.ssh.client.interactors.SnippetInteractor;
import com.server.auditor.ssh.client.interactors.snippets.ScriptInteractor;
import app.hosts.ActionModeController;
import dialogs.AlertDialogBuilder;
import app.conflicts.ConflictsArgMapper;
import app.conflicts.VaultEntityBuckets;
import app.vault.copy.ModelCopyBatch;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import badge.CounterDragShadowBuilder;
import app.sharing.graph.DatabaseFacade;
import app.utils.SnackbarHelper;
import app.utils.VaultContextMenu;
import app.freetrial.HostColumnLayoutHelper;
import app.crashreport.Logger2;
import app.state.SyncKeysPreference;
import database.sync.SaverFactory;
import app.packagelist.SnippetViewHolder;
import app.vault.sharing.RecreatedCredentialsInfo;
import app.vault.sharing.VaultAccessLevel;
import app.vault.sharing.VaultKeyAccessChecker;
import vaultanalytics.VaultChangeMapper;
import vaultevents.VaultChangeResultEvent;
import vaultevents.VaultChangeEvent;
import app.vaults.move.VaultMoveService;
import app.connections.VaultRepository;
import app.calteto.CalteToData;
import app.calteto.VaultSelectorFlowData;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * The fragment is itself the callback handed to the action mode controller, the snippet
 * interactor, the adapter, the vault sheets and the move service, so results from all of these
 * come back into its own methods.
 */
public class SnippetsFragment
        extends Fragment
        implements ActionModeController.ActionModeCallback, HostsAndGroupsListener, SnippetInteractor.Callback, VaultSelectorListener, VaultMoveService.MoveCallback, ItemClickListener, EditorVaultSelectorListener {

    protected RecyclerView recyclerView;
    /**
     * Each position this adapter reports, including its selected positions, is an index into
     * getViewModel().getFilteredContainers(), so the two must describe the same rows.
     */
    protected SnippetsPackagesAdapter adapter;
    /**
     * Filled lazily by getViewModel(); call that method instead of reading the field, which stays
     * null until the first call.
     */
    protected SnippetsScreenViewModel viewModel;
    /**
     * Built once in onCreate. Its onSyncTick is used to refresh the rows and open the snippet
     * editor, and deleteItems calls its triggerFullSync after removing rows.
     */
    private SyncController editListener;
    private SnippetInteractor snippetInteractor;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    protected CoordinatorLayout snackbarZone;
    /**
     * The contextual selection state. startActionMode, attach and resumeWith all receive this
     * fragment, which implements the controller's callback.
     */
    protected ActionModeController selectionMode = new ActionModeController();
    private final HostColumnLayoutHelper scrollHelper = new HostColumnLayoutHelper();
    /**
     * Used only by openAddSnippet as the vault for a new snippet. It starts at the default vault
     * and is never reassigned in this class.
     */
    protected VaultKeyId currentVaultKeyId = VaultKeyId.Companion.getDefault();
    private final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
    private final SnippetPackageDBAdapter packageAdapter = ServiceContainer.getInstance().getSnippetPackageDBAdapter();
    private final SnippetDBAdapter snippetAdapter = ServiceContainer.getInstance().getSnippetDBAdapter();

    private final ScriptInteractor scriptInteractor = new ScriptInteractor(AppStorage.getInstance());
    private final ConflictsChecker conflictChecker = new ConflictsChecker();
    private final AppStorage app = AppStorage.getInstance();
    /**
     * Read and written only through setPendingRefresh.
     */
    private boolean refreshPending;
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started. Every conflicts screen is launched through it, so its result reaches
     * handleActivityResult.
     */
    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Vault picker opened from the context menu by showVaultSelectorFor. It is nulled after
     * dismissal so that closing it again does nothing.
     */
    private VaultSelectorBottomSheet bottomSheet;
    /**
     * Credentials-mode sheet opened by showVaultSelector after the picker when the selection has
     * host links.
     */
    private EditorVaultSelectorSheet vaultSheet;
    private final VaultContextMenu contextMenuHelper = new VaultContextMenu();
    /**
     * Gives synchronous access answers for a vault key, which the drag-and-drop path uses before
     * it changes any package.
     */
    private final VaultKeyAccessChecker vaultAccessChecker = new VaultKeyAccessChecker(
            VaultRepository.Companion.getInstance(),
            ServiceLocator.INSTANCE.getCacheDispatcher(),
            TermiusStorage.getInstance());
    private final SyncKeysPreference vaultDataSource = new SyncKeysPreference(app.getPreferences());
    /**
     * Plans vault moves for the context menu path and for drops on packages. In both cases the
     * outcome comes back through a MoveCallback.
     */
    private final VaultMoveService vaultMover = new VaultMoveService(vaultDataSource);
    /**
     * A single listener is set on the root layout and passed to the adapter for its rows, so every
     * drag event, whichever view it hits, reaches onDrag.
     */
    private final View.OnDragListener dragListener = (view, event) -> SnippetsFragment.this.onDrag(view, event);
    /**
     * Sheet for choosing the credentials mode when snippets are dropped onto a shared package and
     * host links are involved.
     */
    private EditorVaultSelectorSheet moveVaultSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view model's compose actions to this fragment so that screen events reach it.
        SnippetsScreenBindingsKt.observeScreenEvents(this, getViewModel().getComposeActions());
        snippetInteractor = new SnippetInteractor(snippetAdapter, this);
        // Must run in onCreate, since a result launcher registered after the fragment has started
        // is rejected.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
        AnalyticsTracker.getInstance().trackScreenOpened();

        // The listener is built only once per instance. When it already exists, the method returns
        // early, so setSnippetsPicker below is skipped too.
        if (editListener != null)
            return;

        editListener = new SyncController() {

            // Refreshes every row, then opens the editor for the given local snippet id in the
            // default vault, passing on picker mode and the current package.
            @Override
            public void onSyncTick(long snippetId) {
                adapter.notifyDataSetChanged();
                getViewModel().sendFragmentAction(new SnippetsScreenViewModel.ScreenAction.Navigate(
                                new SnippetsNavGraphRoute.EditSnippetRoute(snippetId, VaultKeyId.Companion.getDefault(), isSnippetPicker(), getViewModel().getCurrentPackageId())
                        )
                );
            }
        };

        // Lets the view model know whether this screen serves as a snippet picker. Subclasses
        // switch this by overriding isSnippetPicker.
        getViewModel().setSnippetsPicker(isSnippetPicker());
    }


    /**
     * When this returns true, onItemClick sends the tapped snippet back as a selection instead of
     * running it, and the editors are opened in picker mode.
     */
    protected boolean isSnippetPicker() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The grid layout is inflated first and the recycler layout is inflated into its content
        // frame. initViews looks up ids across the combined tree, so both inflations must be done
        // before it runs.
        View view = inflater.inflate(R.layout.grid_view_layout, container, false);
        inflater.inflate(R.layout.swipable_recycler_fragment, view.findViewById(R.id.content_frame));

        // initViews runs before onViewInit, so a subclass hook already finds recyclerView, adapter
        // and snackbarZone set.
        initViews(view);
        onViewInit();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.applyStyle(swipeRefreshLayout);
        // Only a pull that starts on the recycler view starts a refresh.
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());

        // Attached to the view here and detached in onDestroyView, so the helper never outlives
        // the view it tracks.
        scrollHelper.attachTo(getActivity(), recyclerView);

        // Observed with the view's lifecycle owner, so no updates arrive after the view is
        // destroyed. When the sync flag drops, onLoadingChanged hides the spinner.
        AppStorage.getInstance().getSyncInProgress().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        setPendingRefresh(refreshPending);

        return view;
    }


    @Override
    public void onDestroyView() {
        scrollHelper.detach();
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The layout is null when no view has been created. Otherwise pull-to-refresh is enabled
        // on each start only when sync is available.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(AppStorage.getInstance().isSyncAvailable());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes the view model's filtered items into the adapter. The adapter already exists
        // because onCreateView ran initViews.
        SnippetsScreenBindingsKt.observeSnippetsScreen(
                this, getViewModel().getFilteredItems(), getViewModel(), adapter
        );
    }

    private void initViews(View root) {
        // Drags over empty space between rows still reach onDrag, so the auto scroll keeps working
        // there.
        root.findViewById(R.id.gird_path_layout_parent).setOnDragListener(dragListener);
        snackbarZone = root.findViewById(R.id.snackbar_zone);
        recyclerView = root.findViewById(R.id.recycler_view);

        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);

        recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpace, verticalSpace));

        // Restores the selection flag from the view model, so that a recreated view keeps an
        // action mode that was open.
        selectionMode.setActive(getViewModel().getActionMode().getValue() instanceof ActionModeState.ActionMode);
        adapter = new SnippetsPackagesAdapter(
                getViewModel().getSelectedItems(),
                getViewModel().getFilteredContainers(),
                this,
                dragListener
        );

        // The adapter calls this supplier when it needs the value, so the tablet-layout state is
        // read fresh each time instead of once.
        adapter.setSelectionEnabled(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        // Without an animator, the frequent notifyDataSetChanged calls redraw rows at once.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    protected void onViewInit() {
    }

    /**
     * Prefers the shared instance from the companion. When there is none, it falls back to the
     * activity-scoped provider, so all fragments of one activity use one view model. The result is
     * cached in the field.
     */
    protected SnippetsScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = SnippetsScreenViewModel.Companion.getInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(requireActivity()).get(SnippetsScreenViewModel.class);
            }
        }

        return viewModel;
    }

    /**
     * A pull starts a full sync. The spinner is stopped later by onLoadingChanged when the sync
     * flag turns false. Subclasses may return a different listener.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    @Override
    public boolean onItemLongClicked(int position, Point point, OnCheckedChangeListener listener) {
        if (adapter.isItemSelected(position)) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);

            if (holder instanceof SnippetViewHolder && point != null) {
                // Packages are dropped from the selection first, so the drag shadow counts only
                // snippets, which are the only rows handleDrop moves.
                deselectPackages();
                List<Integer> selectedItems = adapter.getSelectedItems();

                // When the pressed row's layout position is not in the selection, the selection is
                // replaced by that row's binding position, and the drag then carries just that one
                // row.
                if (!selectedItems.contains(holder.getLayoutPosition())) {
                    selectedItems.clear();
                    selectedItems.add(holder.getBindingAdapterPosition());
                }

                // The clip carries the row view's id as text and the local state is the row view.
                // handleDrop does not read either of them and takes the rows from the adapter's
                // selection.
                ClipData data = ClipData.newPlainText("id", Integer.toString(holder.itemView.getId()));
                // The shadow shows the selection count. For example, three selected snippets plus
                // one package leave a count of 3 after the packages are deselected.
                CounterDragShadowBuilder shadow = new CounterDragShadowBuilder(
                        holder.itemView,
                        selectedItems.size(),
                        point);

                holder.itemView.startDragAndDrop(data, shadow, holder.itemView, 0);
            }
        } else {
            onItemCheckChanged(position, listener);
        }

        // Always consumes the long press, so no click follows it.
        return true;
    }

    protected void selectPackage(long packageId) {
        getViewModel().updateCurrentPackage(packageId);
    }

    @Override
    public boolean onItemCheckChanged(int position, OnCheckedChangeListener listener) {
        // The row is fetched before branching, so the position must be valid in the filtered list
        // even on paths that never use it.
        SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

        // When the adapter's own selection mode is on, a check change opens the editor for a
        // snippet (type 0) or a package (type 1), as a click would.
        if (!adapter.isSelectionMode()) {
            if (!selectionMode.isActive()) {
                // Starts the action mode only when the toggle reports a change, and informs the
                // row's listener of its new state first.
                if (adapter.toggleSelection(position)) {
                    listener.onCheckedChanged(adapter.isItemSelected(position), adapter.getHighlightedId());
                    selectionMode.startActionMode(this);
                }
            } else {
                // Once the action mode is active, a check change is handled exactly like a tap.
                onItemClick(position, listener);
            }
        } else {
            if (item.getViewType() == 0) {
                AnalyticsTracker.getInstance().trackEdit();
                editListener.onSyncTick(item.snippetItem.getId());
            } else if (item.getViewType() == 1) {
                openEditPackage(item.packageItem.getId());
            }
        }

        return true;
    }

    @Override
    public void onItemClick(int position, OnCheckedChangeListener listener) {
        SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

        // In picker mode a package tap narrows the list to that package and a snippet tap is sent
        // back as the chosen snippet. Nothing runs and nothing is selected.
        if (isSnippetPicker()) {
            if (item.getViewType() == 1) {
                selectPackage(item.packageItem.getId());
            } else if (item.getViewType() == 0) {
                getViewModel().sendFragmentAction(new SnippetsScreenViewModel.ScreenAction.SelectSnippet(item.snippetItem.getId()));
            }
        } else {
            if (adapter.isSelectionMode()) {
                if (item.getViewType() == 0) {
                    AnalyticsTracker.getInstance().trackEdit();
                    editListener.onSyncTick(item.snippetItem.getId());
                } else if (item.getViewType() == 1) {
                    openEditPackage(item.packageItem.getId());
                }
            } else if (selectionMode.isActive()) {
                // The highlighted id is set before toggling, and the row's listener receives that
                // value.
                adapter.setHighlightedId(300L);
                if (adapter.toggleSelection(position)) {
                    listener.onCheckedChanged(adapter.isItemSelected(position), adapter.getHighlightedId());

                    // Deselecting the last row leaves selection mode. Any other count re-attaches
                    // the controller so that onUpdated refreshes the menu and count.
                    if (adapter.getSelectedCount() == 0) {
                        exitSelectionMode();
                    } else {
                        selectionMode.attach(this);
                    }
                }
            } else {
                // Outside selection a tap runs a snippet or opens a package.
                if (item.getViewType() == 0) {
                    runSnippet(item.snippetItem.getId());
                } else if (item.getViewType() == 1) {
                    selectPackage(item.packageItem.getId());
                }
            }
        }
    }

    /**
     * Deletes the rows at the given filtered positions. A snippet row counts as one. A package row
     * deletes every snippet stored under it, each counted, and then the package itself, which adds
     * nothing to the count. For example, one snippet plus a package holding four snippets gives a
     * count of 5. Analytics is reported once and a sync follows.
     */
    private void deleteItems(List<Integer> positions) {
        // Resets the highlight before the rows go away.
        adapter.setHighlightedId(0L);

        int count = 0;

        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

            if (item.getViewType() == 0) {
                SnippetDBModel itemByLocalId = snippetAdapter.getItemByLocalId(item.snippetItem.getId());
                deleteSnippetWithRefs(itemByLocalId);
                count++;
            } else if (item.getViewType() == 1) {
                long packageId = item.packageItem.getId();
                List<SnippetDBModel> snippets = snippetAdapter.getSnippetModelsByPackageId(packageId);

                for (SnippetDBModel snippet : snippets) {
                    deleteSnippetWithRefs(snippet);
                    count++;
                }

                SnippetPackageDBModel dbItem = packageAdapter.getItemByLocalId(packageId);
                // The package is deleted only after its snippets, and it is passed to analytics
                // only after that.
                ServiceContainer.getInstance().getSnippetPackageApiAdapter().deleteItem(dbItem);

                AnalyticsTracker.getInstance().trackPackageDelete(dbItem);
            }
        }

        trackDelete(count);
        editListener.triggerFullSync();
    }

    /**
     * Clears every reference to a snippet before the snippet is deleted. Live SSH configs that
     * start with it get their startup snippet set to null and saved, and every live snippet-host
     * link for it is deleted. References are matched on the snippet's database id.
     */
    private void deleteSnippetWithRefs(SnippetDBModel element) {
        List<SnippetHostDBModel> snippetHostDBModels = ServiceContainer.getInstance().getSnippetHostDBAdapter().getItemListWhichNotDeleted();
        List<SshRemoteConfigDBModel> sshConfigDBModels = ServiceContainer.getInstance().getSshConfigDBAdapter().getItemListWhichNotDeleted();

        long id = element.getIdInDatabase();

        for (SshRemoteConfigDBModel sshConfig : sshConfigDBModels) {
            // The null check comes first because the startup snippet id is boxed and may be unset.
            if (sshConfig.getStartupSnippetId() != null && sshConfig.getStartupSnippetId().equals(id)) {
                sshConfig.setStartupSnippetId(null);
                ServiceContainer.getInstance().getSshConfigApiAdapter().putItem(sshConfig);
            }
        }

        for (SnippetHostDBModel snippetHostDBModel : snippetHostDBModels) {
            if (snippetHostDBModel.getSnippetId() == id) {
                ServiceContainer.getInstance().getSnippetHostApiAdapter().deleteItem(snippetHostDBModel);
            }
        }

        ServiceContainer.getInstance().getSnippetApiAdapter().deleteItem(element);
    }

    /**
     * Toggles off each selected package row, redraws it and re-attaches the controller so that the
     * menu reflects the smaller selection.
     */
    private void deselectPackages() {
        List<Integer> selectedItems = adapter.getSelectedItems();

        for (int i = 0; i < selectedItems.size(); i++) {
            int position = selectedItems.get(i);
            SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

            if (item.getViewType() == 1) {
                adapter.toggleSelection(position);
                adapter.notifyItemChanged(position);
                selectionMode.attach(this);
            }
        }
    }


    /**
     * Acts only when exactly one snippet row is selected. Running it also clears the selection and
     * closes the action mode.
     */
    public void openSelectedSnippet() {
        SnippetItem item = getSingleSelectedSnippet();

        if (item != null) {
            runSnippet(item.getId());
            clearSelectionAndRefresh();
        }
    }

    /**
     * Looks up the snippet by local id and does nothing if it no longer exists. The variables
     * screen opens only when the snippet requires variables and the parsed structure counts more
     * than zero of them. For example, a script with no placeholders counts 0 and goes straight to
     * host selection.
     */
    protected void runSnippet(long id) {
        SnippetDBModel snippet = snippetAdapter.getItemByLocalId(id);

        if (snippet == null) return;

        SnippetItem snippetItem = new SnippetItem(snippet);
        // Marks the item for execution before it is passed to either screen.
        snippetItem.setExecute(true);
        List currentVariables =
                scriptInteractor.parseStructure(snippetItem.getScriptStructure());
        boolean hasCorrectVariables = scriptInteractor.countVariables(currentVariables) > 0;

        if (scriptInteractor.requiresVariables(snippetItem) && hasCorrectVariables) {
            openSetupVariables(snippetItem);
        } else {
            openRunHosts(snippetItem);
        }
    }

    /**
     * Builds a named confirmation from the first position only, which is why it is used for single
     * selections. When the row is neither a package nor a snippet, no dialog opens.
     */
    private void showDeleteDialog(List<Integer> selected) {
        int position = selected.get(0);
        SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);
        ConfirmDialogText text = buildDeleteDialog(item);

        if (text == null) return;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

        builder.setTitle(ConfirmDialogText.getTitle(text))
                .setMessage(ConfirmDialogText.getMessage(text))
                .setCancelable(true)
                .setPositiveButton(R.string.delete, (dialog, which) -> onDeleteDialogResult(selected, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onDeleteDialogResult(selected, dialog, which))
                .create()
                .show();
    }

    /**
     * Package rows are checked before snippet rows. The title is formatted with the package label
     * or the snippet title, and each kind has its own message. It returns null when the row
     * carries neither.
     */
    private ConfirmDialogText buildDeleteDialog(SnippetsPackagesAdapter.AdapterItem item) {
        if (item.packageItem != null) {
            String title = getString(R.string.snippets_delete_title, item.packageItem.getLabel());
            String message = getString(R.string.package_delete_message);

            return new ConfirmDialogText(title, message);
        } else if (item.snippetItem != null) {
            String title = getString(R.string.snippets_delete_title, item.snippetItem.getTitle());
            String message = getString(R.string.snippet_delete_message);

            return new ConfirmDialogText(title, message);
        }

        return null;
    }

    /**
     * Gathers the hosts already linked to the snippet and opens host selection with them
     * preselected, in the snippet's vault.
     */
    protected void openRunHosts(SnippetItem item) {
        adapter.notifyDataSetChanged();
        SnippetHostDBAdapter snippetHostDBAdapter = ServiceContainer.getInstance().getSnippetHostDBAdapter();
        // For a snippet with id 42 this builds "snippet_id=42 and status!=2", so links whose
        // status is 2 are left out.
        String sql = String.format("%s=%s and %s!=%s",
                "snippet_id",
                item.getId(),
                "status",
                2);
        List<SnippetHostDBModel> items = snippetHostDBAdapter.getItemList(sql);
        ArrayList<Long> hosts = new ArrayList<>();

        for (SnippetHostDBModel host : items) {
            hosts.add(host.getHostId());
        }

        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.Navigate(
                        new SnippetsNavGraphRoute.SelectRunSnippetHostsRoute(item.getVaultKeyId(), hosts, item.getId(), null)
                )
        );
    }

    /**
     * Uses the same host query as openRunHosts, then opens the variables screen with those hosts,
     * the snippet's vault, a true flag and the snippets-screen origin name.
     */
    protected void openSetupVariables(SnippetItem item) {
        String sql = String.format("%s=%s and %s!=%s",
                "snippet_id",
                item.getId(),
                "status",
                2);
        List<SnippetHostDBModel> items = ServiceContainer
                .getInstance()
                .getSnippetHostDBAdapter()
                .getItemList(sql);
        ArrayList<Long> hostIds = new ArrayList<>();

        for (SnippetHostDBModel host : items) {
            hostIds.add(host.getHostId());
        }

        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.Navigate(
                        new SnippetsNavGraphRoute.SetupSnippetVariablesRoute(
                                item.getVaultKeyId(),
                                hostIds,
                                item.getId(),
                                true,
                                SnippetSourceOrigin.SNIPPETS_SCREEN.name()
                        )
                )
        );
    }

    /**
     * Any other result code, a cancelled screen for instance, starts no sync.
     */
    private void handleActivityResult(ActivityResult result) {
        // 1001: the conflicts screen ran the move; its rows go to the cloud, as a move without conflicts is synced once done.
        if (result.getResultCode() == NavigationRouterActivity.RESOLVED) {
            ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
        }
    }

    /**
     * Does nothing on an empty selection. Otherwise it hands the live selection to the overload.
     */
    private void confirmDeleteSelection() {
        List<Integer> selected = adapter.getSelectedItems();

        if (selected.isEmpty()) return;

        confirmDeleteSelection(selected);
    }

    private void confirmDeleteSelection(List<Integer> selected) {
        Activity activity = getActivity();

        // No dialog opens for a missing or finishing activity, or for an empty selection.
        if (activity == null || activity.isFinishing() || selected.isEmpty()) return;

        // A single row gets a dialog naming it. Several rows get the generic dialog from the
        // AlertDialogBuilder wrapper, with only the buttons set here.
        if (selected.size() == 1) {
            showDeleteDialog(selected);
        } else {
            confirmDeleteMultiple(selected);
        }
    }

    private void confirmDeleteMultiple(List<Integer> selected) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

        new AlertDialogBuilder(builder)
                .getBuilder()
                .setPositiveButton(R.string.delete, (dialog, which) -> onDeleteConfirmed(selected, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onDeleteConfirmed(selected, dialog, which))
                .create()
                .show();
    }

    /**
     * Only the positive button deletes and leaves selection mode. The dialog is cancelled and
     * dismissed whichever button was pressed.
     */
    private void onDeleteDialogResult(List<Integer> positions, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteItems(positions);
            exitSelectionMode();
        }

        dialog.cancel();
        dialog.dismiss();
    }

    private void onDeleteConfirmed(List<Integer> positions, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteItems(positions);
            exitSelectionMode();
        }

        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Duplicates the first selected row, copying its package and shared flag onto the copy
     * explicitly. The row must be a snippet, since its snippetItem is read. The interactor does
     * the work and holds this fragment as its callback.
     */
    private void duplicateSelectedSnippet() {
        List<Integer> selectedItems = adapter.getSelectedItems();

        if (canDuplicate(selectedItems)) {
            SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(selectedItems.get(0));
            SnippetItem snippet = new SnippetItem(item.snippetItem);

            snippet.setPackageId(item.snippetItem.getPackageId());
            snippet.setShared(item.snippetItem.isShared());

            snippetInteractor.duplicate(snippet);
        }
    }

    // The first selected position has to lie inside the filtered list
    private boolean canDuplicate(List<Integer> selectedItems) {
        // With 5 rows and the first selected index 4 this gives 5 - 4 = 1 and passes. At index 5
        // it gives 0 and fails. The selection must not be empty, because get(0) is read.
        return getViewModel().getFilteredContainers().size() - selectedItems.get(0) >= 1;
    }

    /**
     * A null id asks the editor for a new snippet, placed in currentVaultKeyId and in the package
     * the view model has open.
     */
    void openAddSnippet() {
        AnalyticsTracker.getInstance().trackAddSnippet();
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.Navigate(
                        new SnippetsNavGraphRoute.EditSnippetRoute(null, currentVaultKeyId, isSnippetPicker(), getViewModel().getCurrentPackageId())
                )
        );
    }

    /**
     * A new package always starts in the default vault. Analytics is reported after the navigation
     * is sent.
     */
    void openAddPackage() {
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.Navigate(
                        new SnippetsNavGraphRoute.EditPackageRoute(null, VaultKeyId.Companion.getDefault(), isSnippetPicker())
                )
        );
        AnalyticsTracker.getInstance().trackAddPackage();
    }

    /**
     * Rows are refreshed before the editor opens. The editor is always given the default vault
     * key, whatever vault the package belongs to.
     */
    private void openEditPackage(long packageId) {
        adapter.notifyDataSetChanged();
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.Navigate(
                        new SnippetsNavGraphRoute.EditPackageRoute(packageId, VaultKeyId.Companion.getDefault(), isSnippetPicker())
                )
        );
    }

    /**
     * Only an exact selection of one row opens an editor. A null or multi-row selection is
     * ignored.
     */
    private void editSelected() {
        List<Integer> items = adapter.getSelectedItems();

        if (items == null || items.size() != 1)
            return;

        int position = items.get(0);
        SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

        if (item.getViewType() == 0) {
            AnalyticsTracker.getInstance().trackEdit();
            editListener.onSyncTick(item.snippetItem.getId());
        } else if (item.getViewType() == 1) {
            openEditPackage(item.packageItem.getId());
        }
    }

    /**
     * Gives a new snippet the same host links as the old one. For example, an old snippet linked
     * to hosts 3 and 7 yields two posted links, (new, 3) and (new, 7). The host ids are gathered
     * first and posted afterwards, so the posts never run during the scan of the loaded links.
     */
    private void copySnippetHosts(long snippetId, long newSnippetId) {
        DbAdapterAbstract hostDbAdapter = ServiceContainer
                .getInstance()
                .getSnippetHostDBAdapter();
        ApiAdapterAbstract hostApiAdapter = ServiceContainer
                .getInstance()
                .getSnippetHostApiAdapter();
        List<SnippetHostDBModel> hosts = hostDbAdapter.getItemListWhichNotDeleted();
        ArrayList<Long> currentSnippetHostIds = new ArrayList<>();

        for (SnippetHostDBModel host : hosts) {
            if (host.getSnippetId() == snippetId) {
                currentSnippetHostIds.add(host.getHostId());
            }
        }

        for (long hostId : currentSnippetHostIds) {
            hostApiAdapter.postItem(
                    new SnippetHostDBModel(newSnippetId, hostId));
        }
    }

    /**
     * Re-attaches the controller so that the menu and count are rebuilt for the current selection.
     */
    public void refreshSelection() {
        selectionMode.attach(this);
    }

    public void setSearchActive(boolean isSearchActive) {
        getViewModel().setSearchActive(isSearchActive);
    }

    /**
     * A null value counts as not loading, so the spinner is stopped. Only an explicit true leaves
     * it running.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading != null && isLoading) return;

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The contextual menu is used while selecting, the bottom bar menu otherwise. Subclasses can
     * swap the contextual one through getContextMenuRes.
     */
    private int getBottomMenuRes() {
        if (selectionMode.isActive()) {
            return getContextMenuRes();
        } else {
            return R.menu.snippets_bottom_app_bar;
        }
    }

    public int getContextMenuRes() {
        return R.menu.snippets_contextual_menu;
    }

    @Override
    public void onCreated() {
        AnalyticsTracker.getInstance().reportScreenOpened(Avo.OnScreen.SNIPPETS);
    }

    /**
     * Selects every row the adapter shows that is not already selected and whose view type is not
     * -1, then redraws once. For example, with types [1, 0, -1, 0] and index 1 already selected,
     * it toggles 0 and 3. The loop reads the filtered list up to the adapter's count, so that list
     * must be at least as long.
     */
    private void selectAll() {
        List<Integer> selected = adapter.getSelectedItems();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(i);

            if (!selected.contains(i) && item.getViewType() != -1) {
                adapter.toggleSelection(i);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Edit and duplicate leave selection mode at once. Delete waits for the dialog. Copy and move
     * pass the action word that performShareAction later switches on. Unknown ids return false so
     * that the caller can handle them.
     */
    public boolean onOptionsSelected(int id) {
        adapter.getSelectedItems();

        switch (id) {
            case R.id.edit:
                editSelected();
                exitSelectionMode();
                return true;
            case R.id.duplicate:
                duplicateSelectedSnippet();
                exitSelectionMode();
                return true;
            case R.id.delete:
                confirmDeleteSelection();
                return true;
            case R.id.copy_to_vault:
                moveOrCopyToVault("Copy");
                return true;
            case R.id.move_to_vault:
                moveOrCopyToVault("Move");
                return true;
            case R.id.select_all:
                selectAll();
                // Re-attaching after select-all makes onUpdated show the new count.
                selectionMode.attach(this);
                return true;
        }

        return false;
    }

    /**
     * A fresh random wizard id ties the analytics event to the setup flow that opens with the
     * selected entities.
     */
    private void openSetupTeamVault(List<TypedEntityIdentifier> entities, Avo.OpenedFrom from) {
        String wizard = UUID.randomUUID().toString();

        analytics.reportTeamVaultSetupOpened(from, wizard);

        NavigationPopUpWhenLargeActivity.Companion.open(
                requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                        new NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(entities, wizard)
                )
        );
    }

    /**
     * The vault of the first selected row is offered as the preselection.
     */
    private void moveOrCopyToVault(String action) {
        List<SnippetsPackagesAdapter.AdapterItem> selectedItems = getSelectedFilteredItems();

        if (selectedItems.isEmpty()) return;

        SnippetsPackagesAdapter.AdapterItem firstItem = selectedItems.get(0);
        VaultKeyId sourceVault = getVaultKeyIdOf(selectedItems.get(0));

        // A single row may be marked as a read-only copy. Several rows preselect the shared vault
        // only when every row is in it, otherwise none. A multi-row selection is never marked
        // read-only.
        if (selectedItems.size() == 1) {
            String defaultAccessLevel = VaultAccessLevel.companion.getAccessLevel();

            boolean readOnly = isReadOnlyCopy(defaultAccessLevel, firstItem, sourceVault, action);

            showVaultSelectorFor(VaultKeyUtils.toSpecification(sourceVault), action, readOnly);
        } else {
            VaultKeyIdSpecification vaultForAll = VaultKeyUtils.toSpecification(sourceVault);

            if (!allInVault(selectedItems, sourceVault)) {
                vaultForAll = VaultKeyIdSpecification.NotSpecified.INSTANCE;
            }

            showVaultSelectorFor(vaultForAll, action, false);
        }
    }

    /**
     * True only when all four hold: the default access level is "ReadOnly", the row is a snippet,
     * the source vault is not multikey and the action is "Copy". A package row therefore always
     * yields false.
     */
    private boolean isReadOnlyCopy(
            String defaultAccessLevel,
            SnippetsPackagesAdapter.AdapterItem item,
            VaultKeyId sourceVault,
            String action) {
        return "ReadOnly".equals(defaultAccessLevel) &&
                item.snippetItem != null &&
                !VaultKeyUtils.isMultikeyVault(sourceVault) &&
                action.equals("Copy");
    }

    /**
     * A row carrying neither a snippet nor a package falls back to the default vault.
     */
    private VaultKeyId getVaultKeyIdOf(SnippetsPackagesAdapter.AdapterItem packageItem) {
        if (packageItem.snippetItem != null) {
            return packageItem.snippetItem.getVaultKeyId();
        } else if (packageItem.packageItem != null) {
            return packageItem.packageItem.getVaultKeyId();
        } else {
            return VaultKeyId.Companion.getDefault();
        }
    }

    /**
     * Rows with neither a snippet nor a package are skipped before VaultKeyUtils checks the rest
     * against the given vault.
     */
    private boolean allInVault(List<SnippetsPackagesAdapter.AdapterItem> items, VaultKeyId vaultKeyId) {
        List specifieds = new ArrayList<>();

        for (SnippetsPackagesAdapter.AdapterItem item : items) {
            if (item.snippetItem != null)
                specifieds.add(item.snippetItem);
            else if (item.packageItem != null)
                specifieds.add(item.packageItem);
        }

        return VaultKeyUtils.areAllInVault(specifieds, vaultKeyId);
    }

    /**
     * The request is built from the preselection and the action. The sheet reports back through
     * onVaultSelected or onCreateVaultRequested, and it is kept in bottomSheet so that later steps
     * can close it.
     */
    private void showVaultSelectorFor(VaultKeyIdSpecification vaultForAll, String action, boolean isReadOnlyCopy) {
        VaultSelectorFlowData authType = ConflictsArgMapper.factory.buildSpecRequest(vaultForAll, action);

        bottomSheet = new VaultSelectorBottomSheet(authType, isReadOnlyCopy, this);
        bottomSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }


    @Override
    public void onUpdated() {
        // The menu is built in memory from the current resource. It is never shown directly and
        // only feeds the compose action mode.
        Menu menu = new MenuBuilder(requireContext());

        requireActivity().getMenuInflater().inflate(getBottomMenuRes(), menu);

        List<Integer> selected = adapter.getSelectedItems();

        // An empty selection ends selection mode instead of showing a menu.
        if (selected.isEmpty()) {
            exitSelectionMode();
            return;
        }

        ArrayList<SnippetsPackagesAdapter.AdapterItem> filteredItems = new ArrayList<>();
        for (int item : selected)
            filteredItems.add(getViewModel().getFilteredContainers().get(item));
        getViewModel().updateSelectedItemsCount(filteredItems.size());
        // Only a single snippet row counts as "only a snippet selected". A single package, or two
        // snippets, both give false.
        if (filteredItems.size() == 1) {
            SnippetsPackagesAdapter.AdapterItem filteredItem = filteredItems.get(0);
            getViewModel().updateOnlySnippetSelected(filteredItem.getViewType() == 0);
        } else {
            getViewModel().updateOnlySnippetSelected(false);
        }
        contextMenuHelper.setContainers(getViewModel().getFilteredContainers());
        // The helper receives the current rows and selection and calls back into showContextMenu
        // tied to the view's lifecycle.
        contextMenuHelper.bindContextMenu(getViewLifecycleOwner(), menu, selected, () -> showContextMenu(menu, filteredItems));
    }

    private void showContextMenu(Menu menu, ArrayList<SnippetsPackagesAdapter.AdapterItem> filteredItems) {
        // Converts the inflated menu into compose items and publishes them, together with the
        // selection size, as the action mode state.
        List items = ContextMenuItemsKt.createContextMenuItems(requireContext(), menu);
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.ShowActionMode(
                        new ActionModeState.ActionMode(new ArrayList<>(items), filteredItems.size())
                )
        );
    }

    /**
     * Resets everything about selection. It leaves the mode, returns the screen to base mode,
     * clears any selected rows and zeroes the counters in the view model.
     */
    @Override
    public void onResumed() {
        exitSelectionMode();
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.ScreenAction.ShowActionMode(
                        ActionModeState.BaseMode.INSTANCE
                )
        );

        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelectionAndNotify();
            adapter.notifyDataSetChanged();
        }

        getViewModel().updateSelectedItemsCount(0);
        getViewModel().updateOnlySnippetSelected(false);
    }

    public void exitSelectionMode() {
        selectionMode.resumeWith(this);
    }

    @Override
    public void onMoveConfirmed(CalteToData authType) {
        AppStorage storage = AppStorage.getInstance();
        // The promotion preference defaults to true when it has never been stored.
        boolean isMutikeyPromotionEnable = storage.getPreferences().getBoolean(
                "authorized_feature_show_multikey_promotion",
                true);

        // A multikey choice while the promotion is enabled opens the promotion and stops there, so
        // nothing is moved or tracked.
        if (authType.getCredentialsMode().equals("multikey") && isMutikeyPromotionEnable) {
            showMultikeyPromotion();
            return;
        }

        trackCredentialsSharing(authType.getCredentialsMode());

        performShareAction(authType);
    }

    private void trackCredentialsSharing(String id) {
        // Maps the credentials mode string to its analytics value and reports it under the current
        // vault wizard id.
        Avo.CredentialsSharingMode sharingMode = VaultChangeMapper.INSTANCE.toCredentialsSharingMode(id);

        AnalyticsTracker.getInstance()
                .trackCredentialsSharingModeSelected(sharingMode, getViewModel().getVaultWizardId());
    }

    /**
     * Reports the finished move under the current wizard id and closes any open vault sheets.
     */
    @Override
    public void onMoveCompleted(RecreatedCredentialsInfo info) {
        trackMove("Move");

        dismissVaultDialog();
        dismissVaultSheet();
    }

    /**
     * Picks the analytics source from the selection. With nothing selected it is the vault picker.
     * One package and one snippet each have their own values, and several rows report
     * multi-select. The click is reported only when something is selected, and the setup flow then
     * opens with those entities.
     */
    @Override
    public void onCreateVaultRequested() {
        Avo.OpenedFrom from = Avo.OpenedFrom.VAULT_PICKER;
        List<TypedEntityIdentifier> entities = getSelectedEntityIdentifiers();

        if (!entities.isEmpty()) {
            from = Avo.OpenedFrom.CONTEXT_MULTISELECT_SNIPPETS;
            Avo.SharingButtonLocation location = Avo.SharingButtonLocation.SNIPPETS_MULTIMINUSSELECT_CONTEXT_MENU;
            Avo.SharedEntity entity = Avo.SharedEntity.SNIPPETS_MULTIMINUSSELECT;

            if (entities.size() == 1) {
                if (entities.get(0).getType() == SnippetPackageDBModel.class) {
                    from = Avo.OpenedFrom.CONTEXT_SNIPPET_PACKAGE;
                    location = Avo.SharingButtonLocation.SNIPPET_PACKAGE_CONTEXT_MENU;
                    entity = Avo.SharedEntity.SNIPPET_PACKAGE;
                } else {
                    from = Avo.OpenedFrom.CONTEXT_SNIPPET;
                    location = Avo.SharingButtonLocation.SNIPPET_CONTEXT_MENU;
                    entity = Avo.SharedEntity.SNIPPET;
                }
            }

            analytics.reportSharingButtonClicked(location, entity);
        }

        exitSelectionMode();
        openSetupTeamVault(entities, from);
    }

    /**
     * Maps each selected snippet or package row to its database id and model class. Other rows are
     * skipped. Each row must still exist in the database, since the loaded model is dereferenced.
     */
    private List<TypedEntityIdentifier> getSelectedEntityIdentifiers() {
        List<TypedEntityIdentifier> entities = new ArrayList<>();

        for (int position : (List<Integer>) adapter.getSelectedItems()) {
            SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

            if (item.getViewType() == 0) {
                SnippetDBModel sourceModel = snippetAdapter.getItemByLocalId(item.snippetItem.getId());
                entities.add(new TypedEntityIdentifier(sourceModel.getIdInDatabase(), sourceModel.getClass()));
            } else if (item.getViewType() == 1) {
                SnippetPackageDBModel sourceModel = packageAdapter.getItemByLocalId(item.packageItem.getId());
                entities.add(new TypedEntityIdentifier(sourceModel.getIdInDatabase(), SnippetPackageDBModel.class));
            }
        }
        return entities;
    }

    /**
     * The cast requires the first selected row to be a snippet. The copy is built from the title
     * and expression only, saved through SaverFactory and followed by a full sync.
     */
    @Override
    public void onDuplicate() {
        exitSelectionMode();
        List<SyncableModel> models = getSelectedDbModels(getSelectedFilteredItems());

        if (!models.isEmpty()) {
            SnippetDBModel snippet = (SnippetDBModel) models.get(0);

            if (snippet == null) return;

            SnippetDBModel copy = new SnippetDBModel(
                    snippet.getTitle(),
                    snippet.getExpression());

            SaverFactory.INSTANCE.save(copy);
            ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
        }
    }

    /**
     * Builds a new model from the item's title, script, close-after-run flag, shared flag, package
     * and structure, then posts it. The id returned by the post is used to copy the original's
     * host links before a full sync.
     */
    @Override
    public void onSnippetCopied(SnippetItem item) {
        SnippetDBModel model = new SnippetDBModel(
                item.getTitle(),
                item.getScript(),
                item.isCloseAfterRun()
        );

        model.setShared(item.isShared());
        model.setPackageId(item.getPackageId());
        model.setScriptStructure(item.getScriptStructure());

        long snippetId = ServiceContainer
                .getInstance()
                .getSnippetApiAdapter()
                .postItem(model);

        copySnippetHosts(item.getId(), snippetId);
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }


    /**
     * Counts the live snippets left after deleting. For example, 10 left and 3 deleted gives
     * trackDeleteCount(10, 3). Any failure is logged and not thrown, so the delete flow always
     * completes.
     */
    private void trackDelete(int count) {
        try {
            int allSnippets = snippetAdapter.getItemListWhichNotDeleted().size();

            AnalyticsTracker.getInstance().trackDeleteCount(allSnippets, count);
        } catch (Exception exception) {
            Logger2.instance.logError(exception);
        }
    }


    /**
     * Returns null unless exactly one row is selected and that row is a snippet.
     */
    private SnippetItem getSingleSelectedSnippet() {
        List<Integer> items = adapter.getSelectedItems();

        if (items.size() != 1) return null;

        SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(items.get(0));

        if (item.getViewType() == 0) {
            return item.snippetItem;
        }

        return null;
    }

    private void setPendingRefresh(boolean pending) {
        refreshPending = pending;
    }

    /**
     * Decides what a vault choice from the picker does. With nothing selected the sheet just
     * closes. When every row already sits in the chosen vault, the sheet also closes. A multikey
     * destination moves or copies at once. Otherwise, rows with host links, directly or through a
     * package, need a credentials choice, but only when some selected snippet is in a multikey
     * vault. Everything else is performed directly.
     */
    @Override
    public void onVaultSelected(CalteToData authType) {
        List<SnippetsPackagesAdapter.AdapterItem> items = getSelectedFilteredItems();
        if (items.isEmpty()) {
            dismissBottomSheet();
            return;
        }

        VaultKeyId sourceVault = getVaultKeyIdOf(items.get(0));
        VaultKeyId destination = authType.getSelectedVaultKeyId();

        // Both checks are needed. The rows must all share the first row's vault, and that vault
        // must equal the destination. A mixed selection is never treated as a no-op.
        if (allInVault(items, sourceVault) && sameVault(sourceVault, destination)) {
            dismissBottomSheet();
            return;
        }

        // Tracking runs before the work, because it creates the wizard id that later steps and the
        // completion event reuse.
        trackChangeVault(authType.getActionType(), VaultKeyUtils.isMultikeyVault(destination));

        if (VaultKeyUtils.isMultikeyVault(destination)) {
            performShareAction(authType);
            return;
        }

        boolean hasHosts = hasHostsInSelection(items);
        if (hasHosts) {
            showVaultSelectorOrPerform(authType, hasVaultSnippet(items));
        } else {
            performShareAction(authType);
        }
    }

    private void showVaultSelectorOrPerform(CalteToData authType, Boolean hasVaultSnippet) {
        if (hasVaultSnippet) {
            showVaultSelector(authType);
            return;
        }

        performShareAction(authType);
    }

    private boolean sameVault(VaultKeyId sourceVault, VaultKeyId destination) {
        return sourceVault.equals(destination);
    }

    private boolean hasVaultSnippet(List<SnippetsPackagesAdapter.AdapterItem> items) {
        for (SnippetsPackagesAdapter.AdapterItem item : items) {
            if (item.snippetItem != null && VaultKeyUtils.isMultikeyVault(item.snippetItem.getVaultKeyId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads the selected models, expands each selected package into the snippets stored in it, and
     * reports whether any of these snippets has a host link. The package snippets are checked only
     * when the directly selected ones have none.
     */
    private boolean hasHostsInSelection(List<SnippetsPackagesAdapter.AdapterItem> items) {
        List<SyncableModel> models = getSelectedDbModels(items);
        List<SnippetDBModel> snippets = DatabaseFacade.Companion.filterSnippets(models);
        List<SnippetPackageDBModel> packages = DatabaseFacade.Companion.filterSnippetPackages(models);
        List<SnippetDBModel> packageSnippets = getSnippetsInPackages(packages);

        return hasHostsAttached(snippets) || hasHostsAttached(packageSnippets);
    }

    /**
     * An unknown mode produces no event and keeps the old wizard id. Otherwise a new wizard id is
     * stored even when the selection then turns out empty. The current vault is taken from the
     * first model only, and getChangeToVault receives the negation of the destination's multikey
     * flag.
     */
    private void trackChangeVault(String mode, boolean destinationIsMultikey) {
        VaultChangeMapper helper = VaultChangeMapper.INSTANCE;
        Avo.ChangeVaultAction action = helper.getChangeVaultAction(mode);

        if (action == null) return;

        getViewModel().setVaultWizardId(UUID.randomUUID().toString());

        List<SyncableModel> models = getSelectedDbModels(getSelectedFilteredItems());

        if (models.isEmpty()) return;

        SyncableModel firstModel = models.get(0);
        Avo.ChangeToVault destinationVault = helper.getChangeToVault(!destinationIsMultikey);
        Avo.CurrentVault currentVault = helper.getCurrentVault(firstModel.getVaultKeyId());
        Avo.Entity entity = helper.toEntity(models);
        VaultChangeEvent changeEvent = new VaultChangeEvent(action,
                Avo.ChangeVaultSource.CONTEXT_MENU,
                entity,
                getViewModel().getVaultWizardId(),
                destinationVault,
                currentVault
        );

        AnalyticsTracker.getInstance().trackChangeVaultStarted(changeEvent);
    }

    /**
     * Reuses the wizard id from trackChangeVault, so that the completion event pairs with its
     * start.
     */
    private void trackMove(String mode) {
        VaultChangeMapper helper = VaultChangeMapper.INSTANCE;
        Avo.ChangeVaultAction action = helper.getChangeVaultAction(mode);

        if (action == null) return;

        List<SyncableModel> models = getSelectedDbModels(getSelectedFilteredItems());
        Avo.Entity entity = helper.toEntity(models);
        VaultChangeResultEvent changeEvent = new VaultChangeResultEvent(action,
                getViewModel().getVaultWizardId(),
                entity,
                Avo.ChangeVaultSource.CONTEXT_MENU
        );

        AnalyticsTracker.getInstance().trackChangeVaultCompleted(changeEvent);
    }

    /**
     * Rows whose database model is gone are dropped. The order of the rest follows the order of
     * the rows.
     */
    private List<SyncableModel> getSelectedDbModels(List<SnippetsPackagesAdapter.AdapterItem> adapterItems) {
        List<SyncableModel> selectedModels = new ArrayList<>();

        for (SnippetsPackagesAdapter.AdapterItem item : adapterItems) {
            if (item.snippetItem != null) {
                long id = item.snippetItem.getId();
                SnippetDBModel snippet = snippetAdapter.getItemByLocalId(id);

                if (snippet != null) {
                    selectedModels.add(snippet);
                }
            } else if (item.packageItem != null) {
                long id = item.packageItem.getId();
                SnippetPackageDBModel pkg = packageAdapter.getItemByLocalId(id);

                if (pkg != null) {
                    selectedModels.add(pkg);
                }
            }
        }

        return selectedModels;
    }

    /**
     * The picker is closed before the credentials sheet opens, so the two are never shown
     * together. The sheet is tracked under the current wizard id.
     */
    private void showVaultSelector(CalteToData authType) {
        dismissBottomSheet();
        trackVaultWizard();
        vaultSheet = new EditorVaultSelectorSheet(this, authType, true);
        vaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    private void dismissBottomSheet() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
    }

    /**
     * Opens the promotion flow in a pop-up activity, and the requested move is left undone.
     */
    private void showMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.Companion.open(
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow.INSTANCE
        );
    }

    private void trackVaultWizard() {
        AnalyticsTracker.getInstance().trackEditorVaultSelectorShown(getViewModel().getVaultWizardId());
    }

    /**
     * The rows are read before exitSelectionMode clears the selection. Models already in the
     * destination are filtered out, so only the rest are moved or copied.
     */
    private void performShareAction(CalteToData authType) {
        List<SnippetsPackagesAdapter.AdapterItem> items = getSelectedFilteredItems();
        List<SyncableModel> models = DatabaseFacade.Companion.filterModelsNotInVault(
                getSelectedDbModels(items),
                authType.getSelectedVaultKeyId());

        String action = authType.getActionType();
        VaultKeyId destination = authType.getSelectedVaultKeyId();

        exitSelectionMode();

        switch (action) {
            // A move is only planned here. Its outcome arrives later in onConflicts or
            // onMoveCompleted on this fragment.
            case "Move":
                vaultMover.planMove(models, destination, authType.getCredentialsMode(), "context_menu", this);
                break;
            // A copy runs at once, so the sheets are closed and the completion is tracked right
            // away.
            case "Copy":
                ModelCopyBatch.companion.copyModels(models, destination, authType.getCredentialsMode());
                dismissVaultDialog();
                dismissVaultSheet();
                trackMove("Copy");
                exitSelectionMode();
                break;
        }

        // A full sync starts after either branch, and also when the action word matches neither.
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    private void dismissVaultSheet() {
        if (vaultSheet != null) {
            vaultSheet.dismiss();
            vaultSheet = null;
        }
    }

    /**
     * Collects the snippets stored under each package, looked up by the package's database id.
     */
    private List<SnippetDBModel> getSnippetsInPackages(List<SnippetPackageDBModel> packages) {
        List<SnippetDBModel> packageSnippets = new ArrayList<>();

        for (SnippetPackageDBModel pkg : packages) {
            List<SnippetDBModel> snippets = ServiceContainer
                    .getInstance()
                    .getSnippetDBAdapter()
                    .getSnippetModelsByPackageId(pkg.getIdInDatabase());
            packageSnippets.addAll(snippets);
        }

        return packageSnippets;
    }

    /**
     * Stops at the first snippet that has a host link. An empty list gives false.
     */
    private boolean hasHostsAttached(List<SnippetDBModel> snippets) {
        SnippetHostDBAdapter hostAdapter = ServiceContainer
                .getInstance()
                .getSnippetHostDBAdapter();

        for (SnippetDBModel snippet : snippets) {
            if (!hostAdapter.getSnippetHostsBySnippetId(snippet.getIdInDatabase()).isEmpty()) {
                return true;
            }
        }

        return false;
    }

    private List<SnippetsPackagesAdapter.AdapterItem> getSelectedFilteredItems() {
        List<SnippetsPackagesAdapter.AdapterItem> items = getViewModel().getFilteredContainers();

        // When the filtered list is empty it returns an empty list even if indices remain
        // selected, so get is never called on an empty list.
        if (items.isEmpty()) return Collections.emptyList();

        List<Integer> selectedIndices = adapter.getSelectedItems();
        List<SnippetsPackagesAdapter.AdapterItem> selected = new ArrayList<>(selectedIndices.size());

        for (int selectedIndex : selectedIndices)
            selected.add(items.get(selectedIndex));

        return selected;
    }

    /**
     * The context menu path closes both sheets and passes -1L in the package slot, where the drag
     * path passes the target package's id.
     */
    @Override
    public void onConflicts(List models, VaultEntityBuckets buckets, VaultKeyId vaultKeyId,
                            String wizard) {
        dismissBottomSheet();
        closeVaultSheet();

        handleConflicts(models, buckets, vaultKeyId, wizard, "context_menu", -1L);
    }

    /**
     * Closes and forgets the picker sheet, with the same effect as dismissBottomSheet.
     */
    private void dismissVaultDialog() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
    }

    private void closeVaultSheet() {
        if (vaultSheet != null) {
            vaultSheet.dismiss();
            vaultSheet = null;
        }
    }

    private boolean onDragLocation(View v, DragEvent event) {
        // Adds the view's top offset in its parent to the touch y inside the view. For example, a
        // row at y 400 touched 30 pixels down gives 430.
        float viewWithinY = v.getY() + event.getY();
        autoScroll(viewWithinY);
        return true;
    }

    private boolean onDrag(View v, DragEvent event) {
        // Null for views outside the recycler, such as the root layout, so only location events
        // matter there.
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true on drag start is what keeps this view receiving the rest of the
                // drag's events.
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return onDragLocation(v, event);
            case DragEvent.ACTION_DROP:
                return handleDrop(v, holder);
            case DragEvent.ACTION_DRAG_ENDED:
                onDragEnded(holder);
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                return onDragEntered(holder);
            case DragEvent.ACTION_DRAG_EXITED:
                return onDragExited(holder);
            default:
                break;
        }

        return false;
    }

    /**
     * Scrolls by 100 pixels while the drag is in the top or bottom 15% of the list. With a height
     * of 1000, y below 150 scrolls up and y above 850 scrolls down. Each location event scrolls
     * again, so holding near an edge keeps the list moving.
     */
    private void autoScroll(float y) {
        if (recyclerView.getLayoutManager() == null) return;

        float height = recyclerView.getLayoutManager().getHeight();

        if (y < height * 0.15f) {
            recyclerView.smoothScrollBy(0, -100);
        } else if (y > height * 0.85f) {
            recyclerView.smoothScrollBy(0, 100);
        }
    }

    /**
     * Only package rows light up as drop targets, and only they accept the enter event.
     */
    private boolean onDragEntered(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsPackagesAdapter.PackageItemViewHolder) {
            adapter.highlight((SnippetsPackagesAdapter.PackageItemViewHolder) holder);

            return true;
        }

        return false;
    }

    private boolean onDragExited(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsPackagesAdapter.PackageItemViewHolder) {
            adapter.unhighlight((SnippetsPackagesAdapter.PackageItemViewHolder) holder);

            return true;
        }

        return false;
    }

    /**
     * Every package row clears its highlight when the drag ends, including rows never dropped on.
     */
    private boolean onDragEnded(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsPackagesAdapter.PackageItemViewHolder) {
            adapter.unhighlight((SnippetsPackagesAdapter.PackageItemViewHolder) holder);
        }

        return true;
    }

    /**
     * A drop counts only when the selection holds at least one snippet and the target row is a
     * package. The snippet ids are captured before the selection is cleared, so clearing it first
     * does not lose them.
     */
    private boolean handleDrop(View v, RecyclerView.ViewHolder holder) {
        List<Integer> selected = adapter.getSelectedItems();

        if (selected.isEmpty()) return false;

        List<Long> ids = getSelectedSnippetIds(selected);

        if (ids.isEmpty()) return false;

        if (holder instanceof SnippetsPackagesAdapter.PackageItemViewHolder) {
            int position = recyclerView.getChildAdapterPosition(v);

            clearSelectionAndRefresh();
            applyPackageChangeAt(ids, position);

            return true;
        }

        return false;
    }

    /**
     * Only snippet rows contribute their local ids. Selected packages are ignored.
     */
    private List<Long> getSelectedSnippetIds(List<Integer> selected) {
        List<Long> ids = new ArrayList<>();

        for (int position : selected) {
            SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);

            if (item.getViewType() == 0) {
                ids.add(item.snippetItem.getId());
            }
        }

        return ids;
    }

    /**
     * The row at the drop position must be a package, since its packageItem is read. If the
     * package no longer exists in the database, nothing happens.
     */
    private void applyPackageChangeAt(List<Long> ids, int position) {
        SnippetsPackagesAdapter.AdapterItem item = getViewModel().getFilteredContainers().get(position);
        long packageId = item.packageItem.getId();
        SnippetPackageDBModel packageModel = packageAdapter.getItemByLocalId(packageId);

        if (packageModel == null) return;

        applyPackageChange(ids, packageModel);
    }

    /**
     * Sorts a drop onto a package into one of three outcomes. When access is denied an alert is
     * shown. A shared package with any unshared snippet needs a vault move, with a credentials
     * choice if host links exist. An unshared package with any shared snippet gets a plain vault
     * move. Otherwise the package is assigned. The two flags never hold together, because each
     * requires the opposite sharing state of the package.
     */
    private void applyPackageChange(List<Long> ids, SnippetPackageDBModel pkg) {
        if (!canEditPackage(ids, pkg)) {
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.alert_edit_only_owner)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        List<SnippetDBModel> snippetModels = getSnippetsByLocalIds(ids);

        if (snippetModels.isEmpty()) return;

        boolean snippetsSharedWhilePackageIsNot = hasSharedSnippets(snippetModels, pkg);
        boolean packageSharedWhileSnippetsIsNot = hasUnsharedSnippets(snippetModels, pkg);

        if (packageSharedWhileSnippetsIsNot) {
            boolean hasHosts = hasHostsAttached(snippetModels);

            if (hasHosts) {
                showMoveVaultSelector(snippetModels, pkg);
            } else {
                moveSnippetsToPackageVault(snippetModels, pkg, "no_credentials_sharing");
            }

            return;
        }

        if (snippetsSharedWhilePackageIsNot) {
            moveSnippetsToPackageVault(snippetModels, pkg, "no_credentials_sharing");

            return;
        }

        applyPackageMove(snippetModels, pkg);
    }

    /**
     * Snippets that no longer exist in the database are skipped.
     */
    private List<SnippetDBModel> getSnippetsByLocalIds(List<Long> ids) {
        List<SnippetDBModel> snippetModels = new ArrayList<>();

        for (long id : ids) {
            SnippetDBModel item = snippetAdapter.getItemByLocalId(id);

            if (item != null) {
                snippetModels.add(item);
            }
        }

        return snippetModels;
    }

    /**
     * The pluralised message is picked by the moved count and names the destination vault.
     */
    private void showDragToast(int count, VaultKeyId vaultKeyId) {
        String vaultName = VaultRepository.Companion.getDisplayName(vaultKeyId);
        String message = getResources().getQuantityString(R.plurals.drag_and_drop_snippets_plurals, count, vaultName);
        SnackbarHelper.Companion.makeInfoSnackbar(requireContext(), snackbarZone, message, 0).show();
    }

    /**
     * When a multikey vault is involved on either side, the snippets are only reassigned to the
     * package and no vault move is attempted.
     */
    private void applyPackageMove(List<SnippetDBModel> snippetModels, SnippetPackageDBModel pkg) {
        if (canMoveSnippets(snippetModels, pkg)) {
            moveToPackage(snippetModels, pkg);
        } else {
            assignSnippetsToPackage(pkg, snippetModels);
        }
    }

    /**
     * Null entries are skipped. The package is set by its database id, and one sync follows all
     * the saves.
     */
    private void assignSnippetsToPackage(SnippetPackageDBModel pkg, List<SnippetDBModel> snippetModels) {
        for (SnippetDBModel snippet : snippetModels) {
            if (snippet != null) {
                snippet.setPackageId(pkg.getIdInDatabase());
                ServiceContainer.getInstance().getSnippetApiAdapter().putItem(snippet);
            }
        }

        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * False as soon as the package or any one snippet is in a multikey vault. For example, three
     * ordinary snippets and an ordinary package give true.
     */
    private boolean canMoveSnippets(List<SnippetDBModel> snippetModels, SnippetPackageDBModel pkg) {
        if (VaultKeyUtils.isMultikeyVault(pkg.getVaultKeyId())) return false;

        for (SnippetDBModel snippetModel : snippetModels) {
            if (VaultKeyUtils.isMultikeyVault(snippetModel.getVaultKeyId())) return false;
        }

        return true;
    }

    /**
     * Snippets already in the package's vault only change package. Otherwise they are moved into
     * the package's vault.
     */
    private void moveToPackage(List<SnippetDBModel> snippetModels, SnippetPackageDBModel pkg) {
        if (allSameVault(snippetModels, pkg)) {
            assignSnippetsToPackage(pkg, snippetModels);
        } else {
            moveSnippetsToPackageVault(snippetModels, pkg, "item_depended");
        }
    }

    /**
     * Both helper lists set the package id on the shared model objects before planning. moveList
     * holds every non-null snippet. sameVault holds those already in the package's vault, and
     * these are saved with the new package once the move completes. Conflicts carry the drag
     * source and the package id, and the toast counts the whole moveList.
     */
    private void moveSnippetsToPackageVault(List<SnippetDBModel> models, SnippetPackageDBModel packageModel, String action) {
        VaultKeyId vault = packageModel.getVaultKeyId();
        List<SnippetDBModel> moveList = setPackageIdOnList(models, packageModel);
        List<SnippetDBModel> sameVault = filterSameVault(models, packageModel);

        vaultMover.planMove(moveList, vault, action, "drag_and_drop", new VaultMoveService.MoveCallback() {
            @Override
            public void onConflicts(List m, VaultEntityBuckets b, VaultKeyId v,
                                    String w) {
                dismissBottomSheet();
                closeVaultSheet();

                handleConflicts(m, b, v, w, "drag_and_drop", packageModel.getIdInDatabase());
            }

            @Override
            public void onMoveCompleted(RecreatedCredentialsInfo credsInfo) {
                movePackageId(sameVault, packageModel.getIdInDatabase());
                showDragToast(moveList.size(), vault);
                ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
            }
        });
    }

    /**
     * The action string selects the ordinary conflicts screen in the router activity. The launch
     * goes through activityLauncher so that a resolved result starts a sync. Both the view model's
     * wizard id and the move's wizard id are passed on.
     */
    private void showOrdinaryConflicts(VaultKeyId vaultKeyId, String wizard, ConflictsArgData[] conflicts, SourceEntitiesArgData[] items, String packageMode, Long packageId) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);

        intent.setAction("showOrdinaryConflictsScreen");

        Bundle extras = new OrdinaryConflictsScreenArgs.Builder(
                packageMode,
                getViewModel().getVaultWizardId(),
                packageId,
                vaultKeyId,
                wizard,
                items,
                conflicts
        ).build().toBundle();

        intent.putExtras(extras);

        activityLauncher.launch(intent);
    }

    /**
     * Like the ordinary screen, but it targets the port forwarding conflicts screen and passes the
     * "No conflicts" text as an extra argument.
     */
    private void showPortForwardingConflicts(VaultKeyId vaultKeyId, String wizard, ConflictsArgData[] conflicts, SourceEntitiesArgData[] items, String packageMode, Long packageId) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);

        intent.setAction("showPFConflictsScreen");

        Bundle extras = new PortForwardingConflictArgs.Builder(
                packageMode,
                getViewModel().getVaultWizardId(),
                packageId,
                "No conflicts",
                vaultKeyId,
                wizard,
                items,
                conflicts
        ).build().toBundle();

        intent.putExtras(extras);

        activityLauncher.launch(intent);
    }

    /**
     * Maps the buckets and models into screen arguments. A single port forwarding conflict is
     * enough to choose the port forwarding screen over the ordinary one.
     */
    private void handleConflicts(List models, VaultEntityBuckets buckets, VaultKeyId vaultKeyId, String wizard, String packageMode, Long packageId) {
        ConflictsArgMapper.ConflictsArgFactory mapper = ConflictsArgMapper.factory;
        ConflictsArgData[] conflicts = mapper.toConflictsArgs(buckets);
        boolean hasPortForwardingConflicts = conflictChecker.hasPortForwardingConflicts(conflicts);
        SourceEntitiesArgData[] items = mapper.toSourceEntitiesArgs(models);

        if (hasPortForwardingConflicts) {
            showPortForwardingConflicts(vaultKeyId, wizard, conflicts, items, packageMode, packageId);
        } else {
            showOrdinaryConflicts(vaultKeyId, wizard, conflicts, items, packageMode, packageId);
        }
    }

    /**
     * Keeps the non-null snippets whose vault equals the package's, with null vaults compared
     * safely. As a side effect it sets the package id on them.
     */
    private List<SnippetDBModel> filterSameVault(List<SnippetDBModel> models, SnippetPackageDBModel packageModel) {
        List<SnippetDBModel> moveList = new ArrayList<>();

        for (SnippetDBModel model : models) {
            if (model == null) continue;

            if (Objects.equals(model.getVaultKeyId(), packageModel.getVaultKeyId())) {
                model.setPackageId(packageModel.getIdInDatabase());
                moveList.add(model);
            }
        }

        return moveList;
    }

    /**
     * Changes the given models in place, setting the package id, and returns the non-null ones.
     */
    private List<SnippetDBModel> setPackageIdOnList(List<SnippetDBModel> models, SnippetPackageDBModel packageModel) {
        List<SnippetDBModel> moveList = new ArrayList<>();

        for (SnippetDBModel model : models) {
            if (model == null) continue;

            model.setPackageId(packageModel.getIdInDatabase());
            moveList.add(model);
        }

        return moveList;
    }

    /**
     * Both checks always run. The snippets must all be accessible and so must the package's vault,
     * and each answer is obtained synchronously on the calling thread.
     */
    private boolean canEditPackage(List<Long> ids, SnippetPackageDBModel pkg) {
        boolean allSnippetsAreAvailable = allSnippetsAvailable(ids);
        boolean packageAvailable = vaultAccessChecker.checkVaultAccessBlocking(pkg.getVaultKeyId());

        return allSnippetsAreAvailable && packageAvailable;
    }

    /**
     * Snippets missing from the database are skipped. The first inaccessible vault returns false,
     * and an empty list gives true.
     */
    private boolean allSnippetsAvailable(List<Long> ids) {
        for (long id : ids) {
            SnippetDBModel snippet = snippetAdapter.getItemByLocalId(id);

            if (snippet == null) {
                continue;
            }

            if (!vaultAccessChecker.checkVaultAccessBlocking(snippet.getVaultKeyId())) {
                return false;
            }
        }

        return true;
    }

    private void showMoveVaultSelector(List<SnippetDBModel> models, SnippetPackageDBModel packageModel) {
        // The sheet opens for the package's vault with the action "Move".
        final CalteToData authType = ConflictsArgMapper.factory.buildConflictsData(packageModel.getVaultKeyId(), "Move");

        // The callback runs only after the assignment, so moveVaultSheet is set when it is
        // dismissed inside. On the promotion path the sheet stays open and nothing moves.
        moveVaultSheet = new EditorVaultSelectorSheet(vaultType -> {
            boolean isMultikeyPromotionEnable = AppStorage.getInstance()
                    .getPreferences()
                    .getBoolean("authorized_feature_show_multikey_promotion", true);

            if (vaultType.getCredentialsMode().equals("multikey") && isMultikeyPromotionEnable) {
                showMultikeyPromotion();

                return;
            }

            moveSnippetsToPackageVault(models, packageModel, vaultType.getCredentialsMode());
            moveVaultSheet.dismiss();
        }, authType, true);

        moveVaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * Every snippet's vault must equal the package's. An empty list gives true.
     */
    private boolean allSameVault(List<SnippetDBModel> models, SnippetPackageDBModel packageModel) {
        VaultKeyId packageVaultKeyId = packageModel.getVaultKeyId();

        for (SnippetDBModel model : models) {
            if (!model.getVaultKeyId().equals(packageVaultKeyId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets the package and saves each model through the API adapter, one at a time.
     */
    private void movePackageId(List<SnippetDBModel> models, long packageId) {
        for (SnippetDBModel model : models) {
            model.setPackageId(packageId);
            ServiceContainer.getInstance().getSnippetApiAdapter().putItem(model);
        }
    }


    /**
     * True only when the package is shared and at least one snippet is not. For example, a shared
     * package and snippets [shared, unshared] give true.
     */
    private boolean hasUnsharedSnippets(List<SnippetDBModel> snippetModels, SnippetPackageDBModel pkg) {
        if (!pkg.isShared()) return false;

        for (SnippetDBModel snippet : snippetModels)
            if (!snippet.isShared()) return true;

        return false;
    }

    /**
     * The converse of hasUnsharedSnippets. It is true only for an unshared package with at least
     * one shared snippet.
     */
    private boolean hasSharedSnippets(List<SnippetDBModel> snippetModels, SnippetPackageDBModel pkg) {
        if (pkg.isShared()) return false;

        for (SnippetDBModel snippet : snippetModels)
            if (snippet.isShared()) return true;

        return false;
    }

    /**
     * Clears the adapter's selection before leaving the action mode.
     */
    private void clearSelectionAndRefresh() {
        adapter.clearSelectionAndNotify();
        exitSelectionMode();
    }

    /**
     * Holds the title and message of a single-item delete confirmation, read through the two
     * static accessors.
     */
    private static class ConfirmDialogText {

        private String title;
        private String message;

        ConfirmDialogText(String title, String message) {
            this.title = title;
            this.message = message;
        }

        static String getTitle(ConfirmDialogText text) {
            return text.title;
        }

        static String getMessage(ConfirmDialogText text) {
            return text.message;
        }
    }
}

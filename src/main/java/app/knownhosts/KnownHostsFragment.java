/*
 * Shows the known-hosts list in a swipe-to-refresh RecyclerView and drives its multi-select mode,
 * bottom-bar menu, deletion and moving of hosts between vaults. The list and selection come from
 * KnownHostsScreenViewModel and are shared by reference with KnownHostsAdapter, so adapter
 * positions index getFilteredContainers directly. Taps either hand a host to KnownHostsActions or,
 * while ActionModeController is active, toggle selection. onUpdated mirrors the selection into a
 * contextual menu that is sent to the view model as action-mode state. Vault moves go through a
 * VaultSelectorBottomSheet whose choice returns in onVaultSelected, which may plan the move with
 * VaultMoveService and start a full sync.
 */
package app.knownhosts;

import app.di.ServiceContainer;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hosts.ActionModeController;
import app.conflicts.ConflictsArgMapper;
import app.conflicts.VaultEntityBuckets;
import app.freetrial.BottomAppBarFabController;
import app.freetrial.HostColumnLayoutHelper;
import app.sharing.graph.DatabaseFacade;
import app.state.SyncKeysPreference;
import app.utils.MenuHelper;
import app.vault.sharing.RecreatedCredentialsInfo;
import app.calteto.CalteToData;
import app.vaults.move.VaultMoveService;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class KnownHostsFragment extends Fragment implements ActionModeController.ActionModeCallback, HostsAndGroupsListener, VaultSelectorListener, VaultMoveService.MoveCallback {
   /**
    * Created once in onCreate; its callbacks refresh the list, mark a host and navigate to it, or
    * forward a removal by name to the view model.
    */
   private KnownHostsActions navigator;
   private final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
   private MultiSwipeRefreshLayout swipeRefresh;
   private RecyclerView recyclerView;
   private KnownHostsAdapter adapter;
   /**
    * Set by showVaultSelector and cleared by dismissVaultSelector; onMoveCompleted uses it to
    * refresh the vault list while the sheet is still showing.
    */
   private VaultSelectorBottomSheet vaultSelectorDialog;
   private final HostColumnLayoutHelper recyclerHelper = new HostColumnLayoutHelper();
   /**
    * Tracks whether multi-select is active; setupRecyclerView restores its flag from the view
    * model's action-mode state.
    */
   protected ActionModeController selectionMode = new ActionModeController();
   protected BottomAppBarFabController toolbarHelper = new BottomAppBarFabController();
   private final MenuHelper menuHelper = new MenuHelper();
   /**
    * Fallback activity-scoped view model, used only while no Compose-owned instance is active; see
    * getViewModel.
    */
   private KnownHostsScreenViewModel viewModel;
   private final SyncKeysPreference vaultManager = new SyncKeysPreference(AppStorage.getInstance().getInsensitiveKeyValueRepository());
   /**
    * Field initialisers run in order, so vaultManager already exists when the move service is
    * built over it.
    */
   private final VaultMoveService calteTo = new VaultMoveService(this.vaultManager);

   @Override
   public boolean onItemLongClick(int position, OnCheckedChangeListener listener) {
      return this.onItemLongClickAt(position, (Point)null, listener);
   }

   @Override
   public void onCreated() {
      AnalyticsTracker.getInstance().reportScreenOpened(Avo.OnScreen.KNOWN_HOSTS);
   }

   @Override
   public void onConflicts(List result, VaultEntityBuckets buckets, VaultKeyId sourceKey, String teamName) {
   }

   /**
    * Unwraps each HostItem to its KnownHost and asks VaultKeyUtils whether every host belongs to
    * the given vault key.
    */
   private boolean containsVaultKey(List hostItems, VaultKeyId vaultKeyId) {
      ArrayList hosts = new ArrayList();
      Iterator hostItemIterator = hostItems.iterator();

      while(hostItemIterator.hasNext()) {
         hosts.add(((KnownHostsAdapter.HostItem)hostItemIterator.next()).host);
      }

      return VaultKeyUtils.allMatchVaultKey(hosts, vaultKeyId);
   }

   private boolean isSameVaultKey(VaultKeyId vaultKeyId, VaultKeyId vaultKeyId2) {
      return vaultKeyId.equals(vaultKeyId2);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Compose actions are bound on every creation, but the navigator is built only if none
      // exists yet.
      KnownHostsObservers.bindActions(this, this.getViewModel().getComposeActions());
      if (this.navigator == null) {
         this.navigator = new KnownHostsActions(new KnownHostsActions.Callback() {
            @Override
            public void onDeleteFinished() {
               KnownHostsFragment.this.refreshList();
            }

            @Override
            public void onHostRemoved(KnownHost host) {
               // Marks the host's id as the adapter's selected row and redraws, then asks the view
               // model to navigate to that host's view route; the adapter must already exist when
               // this fires.
               KnownHostsFragment.adapterOf(KnownHostsFragment.this).setSelectedId(host.getId());
               KnownHostsFragment.adapterOf(KnownHostsFragment.this).notifyDataSetChanged();
               KnownHostsFragment.viewModelOf(KnownHostsFragment.this).sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.NavigateToHost(new KnownHostsNavGraphRoute.ViewKnownHostRoute(host.getId())));
            }

            @Override
            public void onNameRemoved(String hostName) {
               KnownHostsFragment.viewModelOf(KnownHostsFragment.this).sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.RemoveByName(hostName));
            }
         });
      }

   }

   private void updateRefreshing(Boolean refreshing) {
      // Only switches the spinner off, when the value is null or false; a true value leaves the
      // state set by the swipe gesture untouched.
      if (refreshing == null || !refreshing) {
         this.swipeRefresh.setRefreshing(false);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.grid_view_layout, container, false);
      FrameLayout content = (FrameLayout)rootView.findViewById(R.id.content_frame);
      // Passing content as root attaches the swipable layout inside content_frame, so the recycler
      // and swipe views can be found from rootView afterwards.
      ViewGroup swipableContent = (ViewGroup)inflater.inflate(R.layout.swipable_recycler_fragment, content);
      this.setupRecyclerView(rootView);
      this.setupToolbar();
      this.swipeRefresh = (MultiSwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);
      SwipeRefreshHelper.applyStyle(this.swipeRefresh);
      this.swipeRefresh.setSwipeableChildren(R.id.recycler_view);
      this.swipeRefresh.setOnRefreshListener(this.createRefreshListener());
      this.recyclerHelper.attachTo(this.getActivity(), this.recyclerView);
      // Observed with the view lifecycle, so the observer goes away with the view and does not
      // touch a destroyed swipeRefresh.
      AppStorage.getInstance().getSyncInProgress().observe(this.getViewLifecycleOwner(), (value) -> this.updateRefreshing(value));
      return rootView;
   }

   @Override
   public void onDestroyView() {
      // Detached before the view is torn down, mirroring attachTo in onCreateView.
      this.recyclerHelper.detach();
      super.onDestroyView();
   }

   /**
    * Static accessors let the anonymous navigator callback reach the adapter and the current view
    * model.
    */
   static KnownHostsAdapter adapterOf(KnownHostsFragment it) {
      return it.adapter;
   }

   static KnownHostsScreenViewModel viewModelOf(KnownHostsFragment it) {
      return it.getViewModel();
   }

   /**
    * The Boolean argument is ignored; the menu counts as hidden when there is no menu or none of
    * its items is visible.
    */
   private Boolean isMenuHidden(Boolean it) {
      Menu menu = this.toolbarHelper.getMenu();
      return !(menu != null && menu.hasVisibleItems());
   }

   private void dismissVaultSelector() {
      BottomSheetDialogFragment dialog = this.vaultSelectorDialog;
      if (dialog != null) {
         dialog.dismiss();
         this.vaultSelectorDialog = null;
      }

   }

   /**
    * Maps each selected position to its filtered host, then looks up the database row by local id
    * and records that row's database id and model class.
    */
   private List getSelectedHostIdentifiers() {
      ArrayList selectedIdentifiers = new ArrayList();
      Iterator positionIterator = this.adapter.getSelectedItems().iterator();

      while(positionIterator.hasNext()) {
         int visibleOffset = (Integer)positionIterator.next();
         long itemId = this.getViewModel().getFilteredContainers().get(visibleOffset).host.getId();
         SyncableModel dbHost = ServiceContainer.getInstance().getKnownHostsDBAdapter().getItemByLocalId(itemId);
         selectedIdentifiers.add(new TypedEntityIdentifier(dbHost.getIdInDatabase(), dbHost.getClass()));
      }

      return selectedIdentifiers;
   }

   private void openVaultSetup(List hostItems, Avo.OpenedFrom openedFrom) {
      // One random id ties the analytics event to the onboarding screen it opens.
      String sessionId = UUID.randomUUID().toString();
      this.analytics.reportTeamVaultSetupOpened(openedFrom, sessionId);
      NavigationPopUpWhenLargeActivity.Companion.start(this.requireActivity(), new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(new NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(hostItems, sessionId)));
   }

   /**
    * Hosts with no row found by local id are skipped, so the result can be shorter than the input.
    */
   private List loadDbModels(List hostItems) {
      ArrayList dbItems = new ArrayList();
      Iterator hostItemIterator = hostItems.iterator();

      while(hostItemIterator.hasNext()) {
         KnownHostsAdapter.HostItem item = (KnownHostsAdapter.HostItem)hostItemIterator.next();
         long itemId = item.host.getId();
         KnownHostsDBModel dbItem = ServiceContainer.getInstance().getKnownHostsDBAdapter().getItemByLocalId(itemId);
         if (dbItem != null) {
            dbItems.add(dbItem);
         }
      }

      return dbItems;
   }

   private VaultKeyId getVaultKeyId2(KnownHostsAdapter.HostItem hostItem) {
      return hostItem.host.getVaultKeyId();
   }

   private int getBottomAppBarMenu() {
      return this.selectionMode.isActive() ? this.getContextualMenuRes() : R.menu.known_hosts_bottom_app_bar;
   }

   /**
    * Prefers the view model owned by the Compose screen. While one is active, the cached fallback
    * is dropped, so a later fallback lookup asks ViewModelProvider again.
    */
   private KnownHostsScreenViewModel getViewModel() {
      KnownHostsScreenViewModel composeOwnedViewModel = KnownHostsScreenViewModel.Companion.getActiveInstance();
      if (composeOwnedViewModel == null) {
         if (this.viewModel == null) {
            this.viewModel = (new ViewModelProvider(this.requireActivity())).get(KnownHostsScreenViewModel.class);
         }

         return this.viewModel;
      } else {
         if (this.viewModel != null) {
            this.viewModel = null;
         }

         return composeOwnedViewModel;
      }
   }

   /**
    * Returns true when the id is handled. add_to_host uses only the first selected position and
    * passes that host's name to removeByName. delete removes the hosts before selection mode is
    * left.
    */
   public boolean onMenuItemSelected(int menuItem) {
      List selectedItems = this.adapter.getSelectedItems();
      if (menuItem == R.id.move_to_vault) {
         this.moveToVault("Move");
         return true;
      } else if (menuItem == R.id.add_to_host) {
         int offset = (Integer)this.adapter.getSelectedItems().get(0);
         KnownHost host = this.getViewModel().getFilteredContainers().get(offset).host;
         this.navigator.removeByName(host.getHost());
         this.exitSelectionMode();
         return true;
      } else if (menuItem == R.id.delete) {
         this.deleteSelectedHosts();
         this.exitSelectionMode();
         return true;
      } else {
         return false;
      }
   }

   public void clearSelection() {
      // A null id clears the adapter's single selected row; the full redraw makes the change
      // visible.
      this.adapter.setSelectedId((Long)null);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void onResumed() {
      // Leaves selection mode, tells the Compose side to show the base bar and clears any leftover
      // selected rows.
      this.exitSelectionMode();
      this.getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.SetActionMode(ActionModeState.BaseMode.INSTANCE));
      if (this.adapter.getSelectedCount() > 0) {
         this.adapter.clearSelectionAndNotify();
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
   }

   public void refreshList() {
      this.getViewModel().updateList();
   }

   public void setSearchActive3(boolean isSearchActive) {
      this.getViewModel().setSearchActive(isSearchActive);
      this.refreshList();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Pull to refresh is enabled only when sync is available.
      if (!AppStorage.getInstance().isSyncAvailable()) {
         this.swipeRefresh.setEnabled(false);
      } else {
         this.swipeRefresh.setEnabled(true);
      }

      this.refreshList();
      this.bindMenuVisibility();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after onCreateView, so the adapter built in setupRecyclerView exists when the
      // filtered item flow is bound to it.
      kotlinx.coroutines.flow.StateFlow viewModelList = this.getViewModel().getFilteredItems();
      KnownHostsObservers.bindItems(this, viewModelList, this.getViewModel(), this.adapter);
   }

   @Override
   public void onUpdated() {
      // A detached MenuBuilder is filled from the current menu resource, which is the contextual
      // one while selecting, so its items can be read without touching the toolbar.
      MenuBuilder menu = new MenuBuilder(this.requireContext());
      this.requireActivity().getMenuInflater().inflate(this.getBottomAppBarMenu(), menu);
      List positions = this.adapter.getSelectedItems();
      // With nothing selected, no action-mode state is sent.
      if (!positions.isEmpty()) {
         ArrayList items = new ArrayList();
         Iterator positionIterator = positions.iterator();

         while(positionIterator.hasNext()) {
            int position = (Integer)positionIterator.next();
            items.add(this.getViewModel().getFilteredContainers().get(position));
         }

         // menuHelper gets the whole filtered list plus the selected positions; once it has
         // adjusted the menu, applyMenuSelection publishes it, e.g. ActionMode(menuItems, 3) for
         // three selected rows.
         this.menuHelper.setItems(this.getViewModel().getFilteredContainers());
         this.menuHelper.updateMenu(this.getViewLifecycleOwner(), menu, positions, () -> this.applyMenuSelection(menu, items));
      }

   }

   private void applyMenuSelection(Menu menu, ArrayList items) {
      List menuItems = MenuItemsBuilder.buildMenuItems(this.requireContext(), menu);
      this.getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.SetActionMode(new ActionModeState.ActionMode(new ArrayList(menuItems), items.size())));
   }

   @Override
   public boolean onItemLongClickAt(int position, Point tapLocation, OnCheckedChangeListener listener) {
      // Always consumes the event. On tablet layout the host goes to the navigator. Outside
      // selection mode the row is selected, and action mode starts only if toggleSelection reports
      // a change. Inside selection mode it behaves as a click.
      this.adapter.setAnimationDuration(300L);
      if (this.adapter.isTabletLayout()) {
         KnownHostsAdapter.HostItem hostItem = this.getViewModel().getFilteredContainers().get(position);
         if (this.navigator != null) {
            this.navigator.removeHost(hostItem.host);
         }
      } else if (!this.selectionMode.isActive()) {
         if (this.adapter.toggleSelection(position)) {
            listener.onCheckedChanged(this.adapter.isItemSelected(position), this.adapter.getAnimationDuration());
            this.selectionMode.startActionMode(this);
         }
      } else {
         this.onItemClick(position, listener);
      }

      return true;
   }

   @Override
   public void onItemClick(int position, OnCheckedChangeListener listener) {
      if (this.adapter.isTabletLayout()) {
         KnownHostsAdapter.HostItem hostItem = this.getViewModel().getFilteredContainers().get(position);
         if (this.navigator != null) {
            this.navigator.removeHost(hostItem.host);
         }
      } else if (this.selectionMode.isActive()) {
         this.adapter.setAnimationDuration(300L);
         if (this.adapter.toggleSelection(position)) {
            listener.onCheckedChanged(this.adapter.isItemSelected(position), this.adapter.getAnimationDuration());
            // Deselecting the last row ends selection mode; otherwise the controller is attached
            // again with the new selection.
            if (this.adapter.getSelectedCount() == 0) {
               this.exitSelectionMode();
            } else {
               this.selectionMode.attach(this);
            }
         }
      } else {
         KnownHostsAdapter.HostItem hostItem = this.getViewModel().getFilteredContainers().get(position);
         if (this.navigator != null) {
            this.navigator.removeHost(hostItem.host);
         }
      }

   }

   protected void setupToolbar() {
      this.toolbarHelper.bindViews(this.requireActivity());
      // The visibility condition is always true; hiding is driven separately through
      // bindMenuVisibility.
      this.toolbarHelper.updateVisibilityCondition(() -> {
         return true;
      });
      this.toolbarHelper.inflateMenu(this.getBottomAppBarMenu());
      this.toolbarHelper.setMenuHandler(this::isResumed);
      this.bindMenuVisibility();
   }

   protected void setupRecyclerView(View rootView) {
      this.recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
      int horizontal = this.getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
      int vertical = this.getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
      this.recyclerView.addItemDecoration(new SpacingItemDecoration(horizontal, vertical));
      int paddingHor = (int)this.getResources().getDimension(R.dimen.recycler_padding_right_left);
      int paddingBottom = (int)this.getResources().getDimension(R.dimen.recycler_padding_bottom);
      int paddingTop = (int)this.getResources().getDimension(R.dimen.recycler_padding_top);
      this.recyclerView.setPadding(paddingHor, paddingTop, paddingHor, paddingBottom);
      // Restores selection mode from the view model, so a recreated view stays in multi-select if
      // the Compose action mode was active.
      this.selectionMode.setActive(this.getViewModel().getActionMode().getValue() instanceof ActionModeState.ActionMode);
      // The adapter receives the view model's selection array and filtered list themselves, so its
      // positions and getFilteredContainers refer to the same rows.
      this.adapter = new KnownHostsAdapter(this.getViewModel().getSelectedItems(), this.getViewModel().getFilteredContainers(), this);
      // Tablet layout is read from the terminal session helper each time the adapter asks.
      this.adapter.setTabletLayoutSupplier(() -> {
         return SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue();
      });
      this.recyclerView.setItemAnimator(new DefaultItemAnimator());
      this.recyclerView.setAdapter(this.adapter);
   }

   public int getContextualMenuRes() {
      return R.menu.known_hosts_contextual_menu;
   }

   protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
      return () -> {
         // Pull to refresh starts a full sync; the spinner stops through updateRefreshing once the
         // sync-in-progress value turns false.
         ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
      };
   }

   @Override
   public void onDataChanged() {
   }

   private void bindMenuVisibility() {
      this.toolbarHelper.updateHideCondition((it) -> {
         return this.isMenuHidden((Boolean)it);
      });
   }

   @Override
   public void onCreateVaultRequested() {
      // The analytics source depends on the selection. With none it stays VAULT_PICKER, one row
      // reports the single-item context menu, and several report the multi-select context menu.
      Avo.OpenedFrom openedFrom = Avo.OpenedFrom.VAULT_PICKER;
      List hostIdentifiers = this.getSelectedHostIdentifiers();
      if (!hostIdentifiers.isEmpty()) {
         Avo.SharingButtonLocation buttonLocation = Avo.SharingButtonLocation.KNOWN_HOSTS_MULTIMINUSSELECT_CONTEXT_MENU;
         Avo.SharedEntity sharedEntity = Avo.SharedEntity.KNOWN_HOSTS_MULTIMINUSSELECT;
         openedFrom = Avo.OpenedFrom.CONTEXT_MULTISELECT_KNOWN_HOSTS;
         if (hostIdentifiers.size() == 1) {
            openedFrom = Avo.OpenedFrom.CONTEXT_KNOWN_HOSTS;
            buttonLocation = Avo.SharingButtonLocation.KNOWN_HOSTS_CONTEXT_MENU;
            sharedEntity = Avo.SharedEntity.KNOWN_HOSTS;
         }

         this.analytics.reportSharingButtonClicked(buttonLocation, sharedEntity);
      }

      // Identifiers are gathered before selection mode is left, so they reflect the rows chosen
      // when the request came in.
      this.exitSelectionMode();
      this.openVaultSetup(hostIdentifiers, openedFrom);
   }

   @Override
   public void onMoveCompleted(RecreatedCredentialsInfo info) {
      VaultSelectorBottomSheet dialog = this.vaultSelectorDialog;
      if (dialog != null) {
         dialog.updateVaultList();
      }

   }

   private void applyVaultChange(CalteToData destination) {
      // Selected items are read before leaving selection mode, which clears the adapter's selection.
      List selectedHosts = this.getSelectedItems2();
      List dbHosts = this.loadDbModels(selectedHosts);
      this.exitSelectionMode();
      // Related models are collected for the target vault. The move is then planned with this
      // fragment as callback, and onMoveCompleted later refreshes the open selector.
      List relatedModels = DatabaseFacade.Companion.collectRelatedModels(dbHosts, destination.getTargetVaultKeyId());
      this.calteTo.planMove(relatedModels, destination.getTargetVaultKeyId(), destination.getCredentialsMode(), "context_menu", this);
      this.refreshList();
      ServiceContainer repoContainer = ServiceContainer.getInstance();
      repoContainer.getSyncServiceHelper().startFullSync();
   }

   private List getSelectedItems2() {
      List filteredContainers = this.getViewModel().getFilteredContainers();
      // With an empty filtered list, stale selected positions are never used as indices and an
      // empty list is returned.
      if (filteredContainers.isEmpty()) {
         return Collections.emptyList();
      } else {
         List selected = this.adapter.getSelectedItems();
         ArrayList items = new ArrayList(selected.size());
         Iterator positionIterator = selected.iterator();

         while(positionIterator.hasNext()) {
            int pos = (Integer)positionIterator.next();
            items.add(filteredContainers.get(pos));
         }

         return items;
      }
   }

   private void moveToVault(String description) {
      List selectedHostItems = this.getSelectedItems2();
      if (selectedHostItems.isEmpty()) {
         return;
      }

      // One host preselects its own vault. Several hosts preselect the first host's vault only
      // when all of them share it, so for vaults A, A, B nothing is preselected.
      VaultKeyId vaultKeyId = this.getVaultKeyId2((KnownHostsAdapter.HostItem) selectedHostItems.get(0));
      if (selectedHostItems.size() == 1) {
         this.showVaultSelector(VaultKeyUtils.toSpecification(vaultKeyId), description);
      } else {
         VaultKeyIdSpecification preselection = VaultKeyUtils.toSpecification(vaultKeyId);
         if (!this.containsVaultKey(selectedHostItems, vaultKeyId)) {
            preselection = VaultKeyIdSpecification.NotSpecified.INSTANCE;
         }

         this.showVaultSelector(preselection, description);
      }

   }

   private void showVaultSelector(VaultKeyIdSpecification preselection, String analyticsTag) {
      this.vaultSelectorDialog = new VaultSelectorBottomSheet(ConflictsArgMapper.factory.buildSpecRequest(preselection, analyticsTag), false, this);
      // Stored so dismissVaultSelector and onMoveCompleted can reach the sheet later.
      this.vaultSelectorDialog.show(this.requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
   }

   @Override
   public void onVaultSelected(CalteToData destination) {
      List selectedHostItems = this.getSelectedItems2();
      if (selectedHostItems.isEmpty()) {
         this.dismissVaultSelector();
         return;
      }

      VaultKeyId vaultKeyId = this.getVaultKeyId2((KnownHostsAdapter.HostItem) selectedHostItems.get(0));
      VaultKeyId destinationVaultKeyId = destination.getTargetVaultKeyId();
      // A move is applied unless every selected host already sits in the chosen vault; for hosts
      // all in A and destination A the sheet is only dismissed.
      if (!this.containsVaultKey(selectedHostItems, vaultKeyId) || !this.isSameVaultKey(vaultKeyId, destinationVaultKeyId)) {
         this.applyVaultChange(destination);
         return;
      }

      this.dismissVaultSelector();
   }

   public void exitSelectionMode() {
      // Action mode is ended through the controller, then the list is reloaded.
      this.selectionMode.resumeWith(this);
      this.refreshList();
   }

   public void deleteSelectedHosts() {
      ArrayList toRemove_ = new ArrayList();
      List selected = this.adapter.getSelectedItems();
      this.adapter.clearSelectionAndNotify();
      if (selected != null) {
         Iterator positionIterator = selected.iterator();

         while(positionIterator.hasNext()) {
            // Each selected position maps through the filtered list to a host id; the ids are
            // boxed into Long[] and unboxed to a long array for deleteHostsByIds.
            int position = (Integer)positionIterator.next();
            KnownHostsAdapter.HostItem hostItem = this.getViewModel().getFilteredContainers().get(position);
            toRemove_.add(hostItem.host.getId());
         }

         Long[] toRemove = new Long[toRemove_.size()];
         toRemove_.toArray(toRemove);
         this.navigator.deleteHostsByIds(kotlin.collections.ArraysKt.toLongArray(toRemove));
      }

      // The adapter is redrawn even when no selection list was returned.
      this.adapter.notifyDataSetChanged();
   }
}

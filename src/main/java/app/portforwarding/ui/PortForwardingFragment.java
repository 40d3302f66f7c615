/*
 * Shows the port forwarding rules in a RecyclerView and turns taps and context menu picks into
 * actions: selection mode, connecting, editing, deleting, closing sessions, moving or copying
 * rules to another vault, and sharing. The adapter's selected positions index into the view
 * model's filtered containers. Most handlers resolve those positions back to rule rows, and then
 * to RuleDBModel objects through the rules database adapter. A vault move or copy runs from a
 * context menu pick, to a vault selector sheet, to onVaultSelected, optionally to an editor
 * selector and onMoveConfirmed, then to applyVaultAction. Conflicts reported by the move service
 * open a conflict screen whose result refreshes the list. onCreate must run before onCreateView,
 * because it registers the activity result launcher and creates the controller that later taps
 * use.
 */
package app.portforwarding.ui;

import app.conflicts.ConflictsArgMapper;
import app.conflicts.VaultEntityBuckets;
import app.di.ServiceContainer;
import app.freetrial.HostColumnLayoutHelper;
import app.hosts.ActionModeController;
import app.vault.sharing.RecreatedCredentialsInfo;
import events.ConnectionsChangedEvent;
import app.sharing.graph.DatabaseFacade;
import app.state.SyncKeysPreference;
import app.utils.SharedStateHolder;
import app.utils.VaultMenuController;
import vaultanalytics.VaultChangeMapper;
import vaultevents.VaultChangeResultEvent;
import vaultevents.VaultChangeEvent;
import app.vault.copy.ModelCopyBatch;
import app.vaults.move.VaultMoveService;
import app.calteto.CalteToData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs;
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.fragments.hostngroups.MenuSelectionHelper;
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration;
import com.server.auditor.ssh.client.interactors.ConflictsChecker;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorListener;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorSheet;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Implements the adapter's item listener, the action mode callback, both vault selector listeners
 * and the move callback, so one instance receives row taps, selection mode changes, vault picks
 * and move results.
 */
public class PortForwardingFragment extends Fragment
    implements PortForwardingAdapter.PortForwardingItemListener, ActionModeController.ActionModeCallback, VaultSelectorListener,
    VaultMoveService.MoveCallback, EditorVaultSelectorListener {
    
    private final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
    private final HostColumnLayoutHelper listHelper = new HostColumnLayoutHelper();
    protected PortForwardingAdapter adapter;
    /**
     * Shared by every tap and menu handler: whether it is active decides if a tap toggles
     * selection or connects a rule, and which menu resource getMenuResId inflates.
     */
    protected ActionModeController actionMode = new ActionModeController();
    private final TermiusStorage appSettings = TermiusStorage.getInstance();
    /**
     * Turns a row's local rule id into its RuleDBModel; toRuleModels and
     * getSelectedTypedIdentifiers skip ids that return null.
     */
    private final PFRulesDBAdapter pfRulesDbAdapter = ServiceContainer.getInstance().getPFRulesDBAdapter();
    private final VaultMenuController selectionMenuHelper = new VaultMenuController();
    private final ConflictsChecker conflictsChecker = new ConflictsChecker();
    /**
     * Built from the app preferences and handed to the move service created on the next line, so
     * both use the same preference store.
     */
    private final SyncKeysPreference vaultStorageHelper = new SyncKeysPreference(appSettings.getPreferences());
    private final VaultMoveService vaultMover = new VaultMoveService(vaultStorageHelper);
    /**
     * Holds only the activity-scoped fallback view model; getViewModel returns the shared
     * companion instance instead whenever one exists.
     */
    private PortForwardingScreenViewModel viewModel;
    /**
     * Created once in onCreate; used to start port forwarding for a rule and to delete rules
     * through onIdsChanged.
     */
    private PortForwardingManager controller;
    private RecyclerView recyclerView;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by showVaultSelector and cleared by dismissBottomSheet; closeBottomSheets and
     * dismissAllSheets check it for null before use.
     */
    private VaultSelectorBottomSheet vaultSelectorSheet;
    private EditorVaultSelectorSheet editorVaultSelectorSheet;
    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * fragment starts; both conflict screens are launched through it.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    
    /**
     * The flag is true when the selection holds a rule from a shared vault (see onVaultSelected);
     * the editor selector then asks for a credentials mode before anything is applied, otherwise
     * the action runs at once.
     */
    private void handleVaultSelection(CalteToData authType, Boolean refreshing) {
        if (refreshing) {
            showEditorVaultSelector(authType);
        } else {
            applyVaultAction(authType);
        }
    }
    
    /**
     * Called from onCreateView before the swipe layout and list helper are set up, because both
     * use the recyclerView field assigned here.
     */
    private void setupRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        int columnSpacing = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int rowSpacing = getResources().getDimensionPixelSize( R.dimen.vertical_space_grid);
        // The padding values come from getDimension and are cast to int, which drops any
        // fractional pixel; the spacing values above are already whole pixels.
        int topPadding = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int sidePadding = (int)getResources().getDimension(R.dimen.recycler_padding_right_left);
        int bottomPadding = (int)getResources().getDimension(R.dimen.recycler_padding_bottom);
        recyclerView.setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
        recyclerView.addItemDecoration(new SpacingItemDecoration(columnSpacing, rowSpacing));
        // Copies the view model's current action mode state, so a recreated view starts in
        // selection mode if the view model still holds one.
        actionMode.setActive(getViewModel().getActionMode().getValue() instanceof ActionModeState.ActionMode);
    
        // The adapter gets the view model's selected items and filtered containers, so adapter
        // positions and getFilteredContainers indices refer to the same rows.
        adapter = new PortForwardingAdapter(getViewModel().getSelectedItems(), getViewModel().getFilteredContainers(), this);
        // The lambda is stored, not run now, so the adapter reads the tablet layout value each
        // time it checks whether selection is allowed.
        adapter.setSelectionEnabled(() ->
                SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue()
        );
        // A null item animator turns off RecyclerView's default change animations, so rows redraw
        // in place on each list refresh.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }
    
    /**
     * Unwraps each row into its rule view item and leaves the comparison to
     * VaultKeyUtils.allInVault. Every element must be a PortForwardingItem, or the cast throws.
     */
    private boolean allInSameVault(List items, VaultKeyId expected) {
        List rules = new ArrayList();
        for (Object o : items) {
            PortForwardingAdapter.PortForwardingItem item = (PortForwardingAdapter.PortForwardingItem) o;
            rules.add(item.ruleItem);
        }
        return VaultKeyUtils.allInVault(rules, expected);
    }
    
    /**
     * Plain equals on the first argument, so that argument must not be null.
     */
    private boolean isSameVault(VaultKeyId first, VaultKeyId second) {
        return first.equals(second);
    }
    
    /**
     * Protected so a subclass can replace it. A pull-to-refresh starts a full sync, and
     * updateRefreshing hides the spinner once the sync flag reports the sync is done.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }
    
    /**
     * Only ever hides the spinner: the user's swipe shows it, and a null or false sync flag counts
     * as finished.
     */
    private void updateRefreshing(Boolean syncing) {
        if(syncing == null || !syncing) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    
    /**
     * Reads the field into a local, dismisses the sheet and clears the field, so later calls to
     * closeBottomSheets and dismissAllSheets skip it.
     */
    private void dismissBottomSheet() {
        VaultSelectorBottomSheet sheet = vaultSelectorSheet;
        if (sheet != null) {
            sheet.dismiss();
            vaultSelectorSheet = null;
        }
    }
    
    /**
     * Collects the items of the given menu and sends them, with the count of selected rows, as the
     * new action mode state, so the view model's toolbar shows them.
     */
    private void sendSelectionState(Menu menu, ArrayList selectedItems) {
        List menuItems = MenuSelectionHelper.getMenuItems(requireContext(), menu);
        getViewModel().sendFragmentAction(new PortForwardingScreenViewModel.FragmentAction.SetActionMode(
                new ActionModeState.ActionMode(new ArrayList(menuItems),
                selectedItems.size())));
    }
    
    /**
     * Launched through activityResultLauncher, so a RESOLVED result refreshes the list in
     * onActivityResult. The string argument comes from routeConflicts and goes into the args next
     * to the view model's wizard id.
     */
    private void openOrdinaryConflicts(VaultKeyId vaultId, String source, ConflictsArgData[] conflicts, SourceEntitiesArgData[] sources) {
        Intent numberString = new Intent(requireActivity(), NavigationRouterActivity.class);
        numberString.setAction("showOrdinaryConflictsScreen");
        OrdinaryConflictsScreenArgs args = new OrdinaryConflictsScreenArgs.Builder("context_menu",
            getViewModel().getVaultWizardId(), -1L, vaultId, source, sources, conflicts).build();
        // The built args travel as intent extras; the action string set above tells the router
        // activity which conflict screen to open.
        numberString.putExtras(args.toBundle());
        activityResultLauncher.launch(numberString);
    }
    
    /**
     * Opened from onMoveConfirmed instead of applying a multikey move; the vault action is not
     * applied on that path.
     */
    private void showMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.Companion.showScreenDependingOnLayout(requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow.INSTANCE);
    }
    
    /**
     * Same launch route as openOrdinaryConflicts, but with port forwarding specific args; the
     * selected items and the conflict entries are passed in the opposite order from the parameter
     * list.
     */
    private void openPortForwardingConflicts(VaultKeyId targetVaultKeyId, String vaultWizardId, ConflictsArgData[] mySharingItems, SourceEntitiesArgData[] myItems) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        PortForwardingConflictArgs args = new PortForwardingConflictArgs.Builder("context_menu", getViewModel().getVaultWizardId(),
            -1L, "No conflicts", targetVaultKeyId, vaultWizardId, myItems, mySharingItems).build();
        intent.putExtras(args.toBundle());
        activityResultLauncher.launch(intent);
    }
    
    /**
     * One random UUID is both sent with the analytics event and passed to the onboarding
     * destination, so the two can be linked.
     */
    private void openSetupTeamCalteTo(List items, Avo.OpenedFrom origin) {
        String randomUuidString = UUID.randomUUID().toString();
        analytics.sendSetupTeamVaultOpened(origin, randomUuidString);
        
        NavigationPopUpWhenLargeActivity.Companion.showScreenDependingOnLayout(
                requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                        new NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(items, randomUuidString)
                )
        );
    }
    
    /**
     * Closes the plain vault selector first, so only the editor sheet is on screen. It logs the
     * shown event under the current wizard id and creates the sheet with this fragment as its
     * listener.
     */
    private void showEditorVaultSelector(CalteToData authType) {
        dismissBottomSheet();
        logWizardEvent();
        editorVaultSelectorSheet = new EditorVaultSelectorSheet(this, authType, true);
        editorVaultSelectorSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }
    
    /**
     * Navigation goes through the view model as a Navigate action on the port forwarding nav
     * graph, not through a fragment transaction.
     */
    private void openTypeSelection() {
        getViewModel().sendFragmentAction(
            new PortForwardingScreenViewModel.FragmentAction.Navigate(
                PortForwardingNavGraphRoute.TypeSelectionScreenRoute.INSTANCE
            )
        );
        AnalyticsTracker.getInstance().trackPortForwardingCreationStarted();
    }
    
    /**
     * Only a RESOLVED result from a conflict screen triggers a refresh; any other result code
     * leaves the list as it is.
     */
    private void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == NavigationRouterActivity.RESOLVED) {
            refreshList();
        }
    }
    
    /**
     * Logs the start of a vault change. An action name the mapper does not know gives null and
     * logs nothing, and the wizard id is left unchanged.
     */
    private void logChangeVaultAction(String actionName, boolean isShared) {
        VaultChangeMapper actionMapper = VaultChangeMapper.INSTANCE;
        Avo.ChangeVaultAction actionAvo = actionMapper.getChangeVaultAction(actionName);
        if (actionAvo == null) {
            return;
        }
        
        // A fresh wizard id is stored before the event is built, so later events for this change
        // share it: selector shown, credentials mode and completion.
        getViewModel().setVaultWizardId(UUID.randomUUID().toString());
        List items = getSelectedContainers();
        List rules = toRuleModels(items);
        // If no selected row still has a database model, the function returns here, but only after
        // the new wizard id has been stored.
        if (rules.isEmpty()) {
            return;
        }
        
        SyncableModel firstRule = (SyncableModel) rules.get(0);
        Avo.ChangeToVault changeToVault = actionMapper.getChangeToVault(!isShared);
        // The current vault is taken from the first rule only, even when the selection spans
        // several vaults.
        Avo.CurrentVault currentVault = actionMapper.getCurrentVault(firstRule.getVaultKeyId());
        Avo.Entity entity = actionMapper.toEntity(rules);
        
        VaultChangeEvent event = new VaultChangeEvent(
                actionAvo, 
                Avo.ChangeVaultSource.CONTEXT_MENU,
                entity, 
                getViewModel().getVaultWizardId(), 
                changeToVault, 
                currentVault);
        
        AnalyticsTracker.getInstance().trackChangeVaultStarted(event);
    }
    
    /**
     * Logs completion under the wizard id set by logChangeVaultAction. Unlike that method, it
     * sends the event even when no selected row resolves to a model.
     */
    private void logVaultChangeAction(String actionName) {
        VaultChangeMapper actionMapper = VaultChangeMapper.INSTANCE;
        Avo.ChangeVaultAction actionAvo = actionMapper.getChangeVaultAction(actionName);
        if (actionAvo == null) {
            return;
        }
        
        List items = getSelectedContainers();
        List rules = toRuleModels(items);
        Avo.Entity entity = actionMapper.toEntity(rules);
        
        VaultChangeResultEvent event = new VaultChangeResultEvent(
                actionAvo, 
                getViewModel().getVaultWizardId(),
                entity, 
                Avo.ChangeVaultSource.CONTEXT_MENU);
        
        AnalyticsTracker.getInstance().trackChangeVaultCompleted(event);
    }
    
    /**
     * Maps the credentials mode string from the editor sheet to its analytics enum and logs it
     * under the current wizard id.
     */
    private void logCredentialsSharing(String credentialsMode) {
        Avo.CredentialsSharingMode credentialsType = VaultChangeMapper.INSTANCE.toCredentialsSharingMode(credentialsMode);
        AnalyticsTracker.getInstance().trackCredentialsSharingModeSelected(credentialsType, getViewModel().getVaultWizardId());
    }
    
    private void logWizardEvent() {
        AnalyticsTracker.getInstance().trackEditorVaultSelectorShown(getViewModel().getVaultWizardId());
    }
    
    /**
     * Builds the wizard state for editing: it loads the rule by local id and copies its type,
     * label, ports, bind address, intermediate host and destination.
     */
    private PortForwardingWizardData buildEditWizardData(long localId) {
        RuleDBModel existingRule = ServiceContainer.getInstance().getPFRulesDBAdapter().getItemByLocalId(localId);
        // The rule stores its type as a string, and the wizard needs the type selector's int form.
        int typeIndex = PortForwardingTypeSelector.Companion.typeFromString(existingRule.getType());
        
        PortForwardingWizardData wizardData = new PortForwardingWizardData();
        wizardData.setIdOfExistRule(localId);
        wizardData.setPortForwardingType(typeIndex);
        wizardData.setRuleLabel(existingRule.getLabel());
        wizardData.setLocalPortNumber(existingRule.getLocalPort());
        wizardData.setBindAddress(existingRule.getBoundAddress());
        wizardData.setIntermediateHostId(existingRule.getHostId());
        wizardData.setDestinationAddress(existingRule.getHost());
        wizardData.setDestinationPortNumber(existingRule.getRemotePort());
        wizardData.setOpenToEditExistRule(true);
        // The initial and target vault are both the rule's current vault, so the editor opens with
        // no pending vault change.
        wizardData.setInitialVaultKeyId(existingRule.getVaultKeyId());
        wizardData.setTargetVaultKeyId(existingRule.getVaultKeyId());
        
        return wizardData;
    }
    
    /**
     * Tells each open sheet that the move finished instead of dismissing it; neither field is
     * cleared here.
     */
    private void closeBottomSheets() {
        VaultSelectorBottomSheet vaultSheet = vaultSelectorSheet;
        if (vaultSheet != null) {
            vaultSheet.onMoveFinished();
        }
        
        EditorVaultSelectorSheet editorSheet = editorVaultSelectorSheet;
        if (editorSheet != null) {
            editorSheet.onMoveFinished();
        }
    }
    
    /**
     * Wraps the spec and the source action into a request built by the conflicts arg factory. The
     * sheet is shown under the same tag the editor selector uses.
     */
    private void showVaultSelector(VaultKeyIdSpecification requestId, String source) {
        vaultSelectorSheet = new VaultSelectorBottomSheet(ConflictsArgMapper.factory.buildSpecRequest(requestId, source), false, this);
        vaultSelectorSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }
    
    /**
     * The position indexes the view model's filtered containers. Rows of other view types are
     * ignored, and nothing happens while controller is still null.
     */
    private void connectRuleAt(int position) {
        List items = getViewModel().getFilteredContainers();
        PortForwardingAdapter.PortForwardingItem item = (PortForwardingAdapter.PortForwardingItem) items.get(position);
        // View type 1 is a rule row
        if (controller != null && item.getViewType() == 1) {
            PFRuleViewItem rule = item.ruleItem;
            controller.startPortForwarding(rule, rule.getId());
        }
    }
    
    /**
     * Picks the vault preselected in the selector. One row uses its own vault. For several rows,
     * such as three rules all in vault A, the spec is A; if one of them sits in vault B,
     * allInSameVault is false and the spec becomes NotSpecified.
     */
    private void chooseVaultTarget(String source) {
        List items = getSelectedContainers();
        if (items.isEmpty()) {
            return;
        }
        
        PortForwardingAdapter.PortForwardingItem firstItem = (PortForwardingAdapter.PortForwardingItem) items.get(0);
        VaultKeyId firstVaultId = vaultKeyOf(firstItem);
        
        if (items.size() == 1) {
            VaultKeyIdSpecification spec = VaultKeyUtils.toSpecification(firstVaultId);
            showVaultSelector(spec, source);
            return;
        }
        
        VaultKeyIdSpecification spec = VaultKeyUtils.toSpecification(firstVaultId);
        if (!allInSameVault(items, firstVaultId)) {
            spec = VaultKeyIdSpecification.NotSpecified.INSTANCE;
        }
        
        showVaultSelector(spec, source);
    }

    /**
     * Applies a chosen Move or Copy. It first calls the same action mode method that
     * finishSelectionMode uses, then gathers the selected rule models together with the related
     * models that DatabaseFacade collects for the target vault.
     */
    private void applyVaultAction(CalteToData authType) {
        actionMode.resumeWith(this);
        
        List selection = toRuleModels(getSelectedContainers());
        List models = DatabaseFacade.Companion.collectRelatedModels(selection, authType.getTargetVaultKeyId());
        VaultKeyId targetVaultId = authType.getTargetVaultKeyId();
        String action = authType.getActionName();
        
        switch (action) {
            // A move is only planned here. The move service reports back through onConflicts or
            // onMoveCompleted, and those log completion and close the sheets.
            case "Move":
                vaultMover.planMove(models, targetVaultId, authType.getCredentialsMode(), "context_menu", this);
                break;
            // A copy finishes in this call, so the sheets are closed and completion is logged
            // right away.
            case "Copy":
                ModelCopyBatch.companion.copyModels(models, targetVaultId, authType.getCredentialsMode());
                closeBottomSheets();
                logVaultChangeAction(action);
                break;
        }
        
        // Runs after either branch, and also for an action name matching neither case, so the list
        // is refreshed and a full sync is started in every case.
        refreshList();
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }
    
    /**
     * Returns true at the first selected rule whose vault VaultKeyUtils reports as shared, and
     * false for an empty list.
     */
    private boolean containsSharedVault(List items) {
        for (Object item : items) {
            PortForwardingAdapter.PortForwardingItem rule = (PortForwardingAdapter.PortForwardingItem) item;
            if (VaultKeyUtils.isSharedVault(rule.ruleItem.getVaultKeyId())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Turns each selected row into a database id plus model class, the form the sharing onboarding
     * takes. Rows whose rule is gone from the database are skipped.
     */
    private List getSelectedTypedIdentifiers() {
        List identifiers = new ArrayList();
        for (int position : adapter.getSelectedItems()) {
            List items = getViewModel().getFilteredContainers();
            PortForwardingAdapter.PortForwardingItem item = (PortForwardingAdapter.PortForwardingItem) items.get(position);
            long localId = item.ruleItem.getId();
            
            // The adapter row carries only the local id; the database model supplies
            // getIdInDatabase for the identifier.
            RuleDBModel model = pfRulesDbAdapter.getItemByLocalId(localId);
            if (model == null) {
                continue;
            }
            TypedEntityIdentifier identifier = new TypedEntityIdentifier(model.getIdInDatabase(), model.getClass());
            identifiers.add(identifier);
        }
        return identifiers;
    }
    
    /**
     * Rows whose local id no longer maps to a model are dropped, so the result can be shorter than
     * the input.
     */
    private List toRuleModels(List items) {
        List models = new ArrayList();
        for (Object obj : items) {
            PortForwardingAdapter.PortForwardingItem item = (PortForwardingAdapter.PortForwardingItem) obj;
            long localId = item.ruleItem.getId();
            RuleDBModel model = pfRulesDbAdapter.getItemByLocalId(localId);
            
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }
    
    private VaultKeyId vaultKeyOf(PortForwardingAdapter.PortForwardingItem item) {
        return item.ruleItem.getVaultKeyId();
    }

    /**
     * The context menu applies while selection mode is active; otherwise the grid menu is used.
     */
    private int getMenuResId() {
        return actionMode.isActive() ? getContextMenuResId() : R.menu.grid_menu;
    }
    
    /**
     * Maps the adapter's selected positions onto the current filtered list, in the adapter's
     * order. An empty list short-circuits, so no position is looked up.
     */
    private List getSelectedContainers() {
        List items = getViewModel().getFilteredContainers();
        if (items.isEmpty()) {
            return Collections.emptyList();
        }
        
        List positions = adapter.getSelectedItems();
        List selectedItems = new ArrayList(positions.size());
        for (Object pos : positions) {
            int position = (int) pos;
            selectedItems.add(items.get(position));
        }
        return selectedItems;
    }
    
    // Prefers the shared view model; falls back to an activity-scoped one while none is shared.
    private PortForwardingScreenViewModel getViewModel() {
        // Checked on every call, so the fragment switches to the shared instance as soon as one
        // exists.
        PortForwardingScreenViewModel sharedViewModel = PortForwardingScreenViewModel.Companion.getInstance();
        if (sharedViewModel == null) {
            if (viewModel == null) {
                viewModel = new ViewModelProvider(requireActivity())
                    .get(PortForwardingScreenViewModel.class);
            }
            return viewModel;
        }
        
        // The fallback reference is dropped once a shared instance exists. If the shared instance
        // goes away again, ViewModelProvider hands back the same activity-scoped instance.
        if (viewModel != null) {
            viewModel = null;
        }
        return sharedViewModel;
    }
    
    /**
     * Maps the move service's buckets and source items to arg arrays. The checker then decides
     * whether the port forwarding conflict screen or the ordinary one opens; both get the same
     * data.
     */
    private void routeConflicts(List sharingItems, VaultEntityBuckets conflictItems, VaultKeyId targetVault, String vaultId) {
        ConflictsArgMapper.ConflictsArgFactory mapper = ConflictsArgMapper.factory;
        ConflictsArgData[] conflicts = mapper.toConflictsArgs(conflictItems);
        boolean hasConflicts = conflictsChecker.hasPortForwardingConflicts(conflicts);
        SourceEntitiesArgData[] sources = mapper.toSourceEntitiesArgs(sharingItems);
        
        if (hasConflicts) {
            openPortForwardingConflicts(targetVault, vaultId, conflicts, sources);
        } else {
            openOrdinaryConflicts(targetVault, vaultId, conflicts, sources);
        }
    }
    
    /**
     * Disconnects a rule's session from its row button. It needs an in-range position, an active
     * rule and the rule id, narrowed to int, in the session manager's list of port forwarding
     * session ids.
     */
    @Override
    public void onCloseSessionClicked(int position) {
        List ruleIds = SessionManager.getInstance().getPFSessionsIds();
        if(getViewModel().getFilteredContainers().size() > position) {
            PortForwardingAdapter.PortForwardingItem objectModel = getViewModel().getFilteredContainers().get(position);
            if (objectModel.ruleItem != null && objectModel.ruleItem.isActive() &&
            ruleIds.contains((int) objectModel.ruleItem.getId())) {
                SessionManager.getInstance().getPFSessionById(objectModel.ruleItem.getId());
                SessionManager.getInstance().disconnectPFSession(objectModel.ruleItem.getId());
                
                // Closing a session during selection mode clears the selection with no delay and
                // leaves selection mode.
                if(actionMode != null && actionMode.isActive()) {
                    adapter.setSelectionDelay(0L);
                    adapter.clearSelection();
                    actionMode.resumeWith(this);
                }
            }
        }
    }
    
    /**
     * Handles a context menu pick on the adapter's current selection.
     */
    public boolean onMenuItemSelected(int menuId) {
        List<Integer> items = adapter.getSelectedItems();
        switch (menuId) {
            // Connect uses only the first selected position, even when several rows are selected.
            case R.id.connect:
                if (!items.isEmpty()) {
                    PFRuleViewItem rule = getViewModel()
                        .getFilteredContainers().get((int) items.get(0)).ruleItem;
                    controller.startPortForwarding(rule, rule.getId());
                }
                break;
            case R.id.edit:
                editSelected();
                break;
            // Move and copy return without finishing selection mode, because onVaultSelected and
            // applyVaultAction read the selection again after the sheet closes.
            case R.id.move_to_vault:
                chooseVaultTarget("Move");
                return true;
            case R.id.copy_to_vault:
                chooseVaultTarget("Copy");
                return true;
            case R.id.delete:
                deleteSelected();
                break;
            // Disconnects the session of every selected rule, with no check that a session is
            // running.
            case R.id.close:
                for (int position : items) {
                    PFRuleViewItem rule = getViewModel()
                        .getFilteredContainers().get(position).ruleItem;
                    SessionManager.getInstance().disconnectPFSession(rule.getId());
                }
                break;
            default:
                return false;
        }
        
        // Only the cases that break reach this point, so every item except move, copy and unknown
        // ids leaves selection mode and refreshes the list.
        finishSelectionMode();
        return true;
    }
    
    /**
     * With exactly one row selected, that rule is connected and selection mode ends. With zero or
     * several selected, the type selection screen opens to start the creation wizard.
     */
    public void onNewRuleRequested() {
        if (adapter.getSelectedItems().size() == 1) {
            int position = (int) adapter.getSelectedItems().get(0);
            connectRuleAt(position);
            actionMode.resumeWith(this);
            return;
        }
        
        openTypeSelection();
    }
    
    /**
     * Action mode callback. It clears the action mode state in the view model and any remaining
     * selection, and notifies a full data change so every row redraws without its check.
     */
    @Override
    public void onResumed() {
        finishSelectionMode();
        getViewModel()
                .sendFragmentAction(
                        new PortForwardingScreenViewModel.FragmentAction.SetActionMode(ActionModeState.BaseMode.INSTANCE)
                );
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * The promotion flag counts as true when it was never stored. A multikey choice with the flag
     * set opens the promotion and stops there; any other mode is logged and applied.
     */
    @Override
    public void onMoveConfirmed(CalteToData authType) {
        String numberString = "authorized_feature_show_multikey_promotion";
        SharedPreferences sharedPreferences = TermiusStorage.getInstance().getPreferences();
        boolean showPromo = sharedPreferences.getBoolean(numberString, true);

        // The credentials mode is compared with equals, so it must not be null.
        if(authType.getCredentialsMode().equals("multikey")  && showPromo) {
            showMultikeyPromotion();
        }else {
            logCredentialsSharing(authType.getCredentialsMode());
            applyVaultAction(authType);
        }
    }
    
    /**
     * Forwards a tap to onItemClicked with no coordinates; onItemClicked does not read them.
     */
    @Override
    public boolean onItemTapped(int position, OnCheckedChangeListener listener) {

        return onItemClicked(position, null, listener);
    }
    
    @Override
    public void onCreated() {
        AnalyticsTracker.getInstance().reportScreenOpened(Avo.OnScreen.PORT_FORWARDING);
    }

    /**
     * Public, so a subclass can supply another contextual menu; getMenuResId reads it whenever
     * selection mode is active.
     */
    public int getContextMenuResId() {
        return R.menu.pfrules_contextual_menu;
    }
    
    /**
     * Asks the view model to rebuild its list; the adapter receives the new rows through the flow
     * bound in onViewCreated.
     */
    public void refreshList() {
        getViewModel().updateList();
    }
    
    /**
     * Stores the search state in the view model before refreshing, so the rebuilt list uses it.
     */
    public void onSearchToggled(boolean isActivated) {
        getViewModel().setSearchActive(isActivated);
        refreshList();
    }
    
    @Override
    public void onSearchDismissed() {

    }
    
    /**
     * Called by the move service when the target vault has conflicts. Both sheets are dismissed
     * before a conflict screen is launched.
     */
    @Override
    public void onConflicts(List rules, VaultEntityBuckets buckets, VaultKeyId vaultId, String sessionId) {
        dismissAllSheets();
        routeConflicts(rules, buckets, vaultId, sessionId);
    }
    
    /**
     * Inflates the menu into a MenuBuilder that is never shown, so the selection menu helper can
     * pick which items apply. With no selection it returns after inflating and sends nothing.
     */
    @Override
    public void onUpdated() {
        Menu menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getMenuResId(), menu);
        
        List<Integer> positions = adapter.getSelectedItems();
        if (positions.isEmpty()) {
            return;
        }
        // The selected rows are copied here, so the callback later sends the count as it was when
        // this ran.
        ArrayList selectedItems = new ArrayList();
        for (int pos : positions) {
            selectedItems.add(getViewModel().getFilteredContainers().get(pos));
        }
        selectionMenuHelper.setContainers(getViewModel().getFilteredContainers());
        selectionMenuHelper.bindContextMenu(getViewLifecycleOwner(), menu, positions, () -> sendSelectionState(menu, selectedItems));
    }

    /**
     * Picks the analytics origin from the number of resolvable selected rules. Zero keeps
     * VAULT_PICKER and reports no button click; one uses the single-rule values; two or more use
     * the multi-select values.
     */
    public void onShareRequested(){
        Avo.OpenedFrom origin = Avo.OpenedFrom.VAULT_PICKER;
        List identifiers = getSelectedTypedIdentifiers();
        if (!identifiers.isEmpty()) {
            origin = Avo.OpenedFrom.CONTEXT_MULTISELECT_PORT_FORWARDING;
            Avo.SharingButtonLocation sharingButton = Avo.SharingButtonLocation.PORT_FORWARDING_MULTIMINUSSELECT_CONTEXT_MENU;
            Avo.SharedEntity entityToShare = Avo.SharedEntity.PORT_FORWARDING_MULTIMINUSSELECT;
            if (identifiers.size() == 1) {
                origin = Avo.OpenedFrom.CONTEXT_PORT_FORWARDING;
                entityToShare = Avo.SharedEntity.PORT_FORWARDING;
                sharingButton = Avo.SharingButtonLocation.PORT_FORWARDING_CONTEXT_MENU;
            }
            this.analytics.reportSharingButtonClicked(sharingButton, entityToShare);
        }
        actionMode.resumeWith(this);
        openSetupTeamCalteTo(identifiers, origin);
    }
    
    /**
     * Move completion from the move service: it closes the sheets and logs completion under the
     * Move action name.
     */
    @Override
    public void onMoveCompleted(RecreatedCredentialsInfo result) {

        closeBottomSheets();
        logVaultChangeAction("Move");
    }
    
    /**
     * Subscribes to the view model's compose actions and registers the result launcher on every
     * create. It builds the controller only if none exists yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PortForwardingFlowsKt.collectEvents(this, getViewModel().getComposeActions());
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
            onActivityResult(result));
        if(controller != null) {
            return;
        }
        
        // The controller's callback refreshes the list on updates. It shows a toast only while a
        // context is attached, because getContext is null once the fragment is detached.
        controller = new PortForwardingManager(requireContext(), new PortForwardingManager.Callback() {
            @Override
            public void onUpdated() {
                refreshList();
            }
            
            @Override
            public void showMessage(String message) {
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        },ServiceContainer.getInstance().getPFRulesDBAdapter()) {};
    }
    
    /**
     * Inflates the grid shell, places the swipeable recycler layout inside its content frame, and
     * then wires the list, pull-to-refresh and column helper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View parentView = inflater.inflate(R.layout.grid_view_layout, container, false);
        inflater.inflate(R.layout.swipable_recycler_fragment,
                (FrameLayout) parentView.findViewById(R.id.content_frame));
        
        setupRecyclerView(parentView);

        swipeRefreshLayout = parentView.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.applyStyle(swipeRefreshLayout);
        // Limits the pull-to-refresh gesture to the recycler view child.
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());
        listHelper.attachTo(getActivity(), recyclerView);

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // restart with the next view.
        TermiusStorage.getInstance().getSyncInProgress().observe(getViewLifecycleOwner(),
            value -> updateRefreshing(value));
        return parentView;
    }
    
    @Override
    public void onDestroyView() {
        // Detaches the column helper while the view still exists, before the superclass tears it
        // down.
        listHelper.detach();
        super.onDestroyView();
    }
    
    @Override
    public void onPause() {
        // Unregisters on pause, paired with the registration in onResume, so this fragment is
        // known to SharedStateHolder only while resumed.
        SharedStateHolder.getInstance().unregister(this);
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // Registers on each resume and refreshes, so changes made while the fragment was paused
        // appear.
        SharedStateHolder.getInstance().register(this);
        refreshList();
    }

    /**
     * EventBus subscriber: once the session storage service connects, the list refreshes so each
     * rule's active state is current.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSessionStorageServiceConnected(SessionManager.OnSessionStorageServiceConnectedEvent event) {

        refreshList();
    }
    
    /**
     * EventBus subscriber: any change in open connections rebuilds the list.
     */
    @org.greenrobot.eventbus.Subscribe
    public void updateCurrentConnections(ConnectionsChangedEvent event) {
        refreshList();
    }
    
    /**
     * Pull-to-refresh is turned on only when sync is available. The null check covers a start with
     * no created view.
     */
    @Override
    public void onStart() {
        super.onStart();
        SwipeRefreshLayout refreshLayout = swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(com.server.auditor.ssh.client.app.AppStorage.getInstance().isSyncAvailable());
        }
    }
    
    /**
     * Binds the view model's filtered item flow to the adapter created in onCreateView, so this
     * must run after that method.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PortForwardingFlowsKt.bindAdapter(this, getViewModel().getFilteredItems(), getViewModel(), adapter);
    }
    
    /**
     * Three cases. In edit mode a tap opens the rule editor. Outside selection mode it selects the
     * row and starts selection mode. Inside selection mode the onItemSelectedWithCallback logic
     * handles it. It returns true in every case.
     */
    @Override
    public boolean onItemClicked(int position, Point coordinates, OnCheckedChangeListener updateFun) {

        adapter.setSelectionDelay(300L);
        
        if (adapter.isEditMode()) {
            openEditRule(position);
        } else if (!actionMode.isActive()) {
            // The listener is told the new checked state only when the adapter accepted the
            // toggle; a refused toggle starts no selection mode.
            if (adapter.toggleSelection(position)) {
                updateFun.onCheckedChanged(adapter.isSelected(position), adapter.getDelay());
                actionMode.startActionMode(this);
            }
        } else {
            onItemSelectedWithCallback(position, updateFun);
        }
        
        return true;
    }

    /**
     * In selection mode a tap toggles the row. Outside selection mode it connects the rule at that
     * position.
     */
    @Override
    public void onItemSelectedWithCallback(int position, OnCheckedChangeListener updateFun) {

        if (adapter.isEditMode()) {
            openEditRule(position);
            return;
        }
        
        if (actionMode.isActive()) {
            adapter.setSelectionDelay(300L);
            if (adapter.toggleSelection(position)) {
                updateFun.onCheckedChanged(adapter.isSelected(position), adapter.getDelay());
                
                // Deselecting the last row ends selection mode; any other count keeps the mode and
                // calls attach to update it.
                if (adapter.getSelectedCount() == 0) {
                    actionMode.resumeWith(this);
                } else {
                    actionMode.attach(this);
                }
            }
        } else {
            connectRuleAt(position);
        }
    }
    
    /**
     * Vault picked in the selector. With no selection it only dismisses the sheet.
     */
    @Override
    public void onVaultSelected(CalteToData authType) {
        List items = getSelectedContainers();
        if (items.isEmpty()) {
            dismissBottomSheet();
            return;
        }
        
        PortForwardingAdapter.PortForwardingItem firstItem = (PortForwardingAdapter.PortForwardingItem) items.get(0);
        VaultKeyId firstVaultId = vaultKeyOf(firstItem);
        VaultKeyId targetVaultId = authType.getTargetVaultKeyId();
        
        // Nothing to move or copy when all selected rules already sit in the picked vault. Rules
        // in vaults A and A with target A stop here; A and B with target A go on.
        if (allInSameVault(items, firstVaultId) && isSameVault(firstVaultId, targetVaultId)) {
            dismissBottomSheet();
            return;
        }
        
        // The started event is logged only after the no-op cases return, so a pick that changes
        // nothing sends no analytics.
        logChangeVaultAction(authType.getActionName(), VaultKeyUtils.isSharedVault(authType.getTargetVaultKeyId()));
        
        // A shared target is applied at once. A personal target asks for a credentials mode first,
        // but only when some selected rule comes from a shared vault.
        if (VaultKeyUtils.isSharedVault(targetVaultId)) {
            applyVaultAction(authType);
        } else {
            boolean hasShared = containsSharedVault(items);
            handleVaultSelection(authType, hasShared);
        }
    }
    
    /**
     * Deletes the selected rows through the controller. The ids array matches the selection
     * length; rows that are not rules keep -1. For example, selected positions 0 and 2 with a
     * non-rule row at 0 give ids -1 and the rule id at 2.
     */
    public void deleteSelected() {
        List selected = adapter.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }
        
        // A zero delay makes the adapter's selection change take effect without waiting.
        adapter.setSelectionDelay(0L);
        long[] ids = new long[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            ids[i] = -1L;
            int pos = (int) selected.get(i);
            List items = getViewModel().getFilteredContainers();
            PortForwardingAdapter.PortForwardingItem item = (PortForwardingAdapter.PortForwardingItem) items.get(pos);
            if (item.getViewType() == 1) {
                long id = getViewModel().getFilteredContainers().get(pos).ruleItem.getId();
                ids[i] = id;
            }
        }
        // Selection mode is not ended here; the delete menu path calls finishSelectionMode
        // afterwards.
        controller.onIdsChanged(ids, true);
        refreshList();
    }
    
    /**
     * Dismisses both sheets, if present, but leaves both fields set.
     */
    public void dismissAllSheets() {
        VaultSelectorBottomSheet vaultSheet = vaultSelectorSheet;
        if (vaultSheet != null) {
            vaultSheet.dismiss();
        }
        
        EditorVaultSelectorSheet editorSheet = editorVaultSelectorSheet;
        if (editorSheet != null) {
            editorSheet.dismiss();
        }
    }
    
    /**
     * Opens the editor only when exactly one row is selected; a null or multi-row selection does
     * nothing.
     */
    public void editSelected() {
        List selected = adapter.getSelectedItems();
        if (selected != null) {
            if (selected.size() != 1) return;
            int position = (int) selected.get(0);
            openEditRule(position);
        }
    }
    
    /**
     * Rows that are not rules are ignored. For a rule, the edit route carries wizard data built
     * from its stored fields.
     */
    public void openEditRule(int position) {
        List items = getViewModel().getFilteredContainers();
        PortForwardingAdapter.PortForwardingItem item = (PortForwardingAdapter.PortForwardingItem) items.get(position);
        if(item.getViewType() == 1) {
            long id = item.ruleItem.getId();
            getViewModel().sendFragmentAction(
                new PortForwardingScreenViewModel.FragmentAction.Navigate(
                    new PortForwardingNavGraphRoute.EditRuleRoute(buildEditWizardData(id))
                )
            );
        }
    }
    
    /**
     * Leaves selection mode through the action mode controller and then refreshes the list, so
     * rows lose their selection marks.
     */
    public void finishSelectionMode() {
        actionMode.resumeWith(this);
        refreshList();
    }
}

/*
 * Shows the keychain list (identities, SSH keys, multi keys and biometric keys) in a grid
 * RecyclerView and turns taps, long presses and selection-menu actions into navigation actions
 * sent through a shared KeychainScreenViewModel. The adapter's selected positions are indexes into
 * the view model's filtered containers, so every selection-based method reads both together.
 * Outside action mode a tap opens or exports an item; the first click or a long press starts
 * action mode, after which taps toggle selection and menu items delete, edit, select by type, or
 * copy or move the selection to another vault. Vault changes go through a vault selector bottom
 * sheet and may route to conflict screens before the copy or move, followed by a list refresh and
 * a full sync. Public-key export parks the key model in the view model's temp export slot, then a
 * share sheet and activity-result launchers registered in onCreate finish the flow.
 */
package keychain;

import app.di.ServiceContainer;
import app.di.ServiceLocator;
import app.sync.IdentityMapper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hosts.ActionModeController;
import app.freetrial.BottomAppBarFabController;
import app.freetrial.HostColumnLayoutHelper;
import app.keygen2.PublicKeyDialog;
import parsing.KeyParser;
import app.keygen2.SshKeyItem;
import app.identity.KeyTypeResolver;
import app.state.SyncKeysPreference;
import app.utils.SharedStateHolder;
import app.utils.SnackbarHelper;
import app.utils.VaultSelectionMenu;
import app.vault.filter.VaultsFilter;
import app.vault.sharing.RecreatedCredentialsInfo;
import app.vaults.move.VaultMoveService;
import app.conflicts.ConflictsArgMapper;
import app.conflicts.VaultEntityBuckets;
import app.sshkeys.KeyExporter;
import app.vault.copy.ModelCopyBatch;
import app.sharing.graph.DatabaseFacade;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.crashreport.Logger2;
import vaultanalytics.VaultChangeMapper;
import vaultevents.VaultChangeResultEvent;
import vaultevents.VaultChangeEvent;
import app.calteto.CalteToData;
import androidx.core.os.BundleCompat;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs;
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import app.snippets2.ContextMenuItemsKt;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration;
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreenArgs;
import com.server.auditor.ssh.client.interactors.ConflictsChecker;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.Subscribe;

import ui.ConfirmDialog;
import ui.MultiKeyActions;

/**
 * Acts as the callback target for the action-mode controller, the row holders, the vault selector
 * and the move service, so most public methods here are entered from those collaborators rather
 * than called inside this class. The adapter, the view model and the action-mode flag together
 * hold the selection state. A selected position is only meaningful while the filtered container
 * list it was taken from is unchanged.
 */
public class KeychainFragment extends Fragment implements ActionModeController.ActionModeCallback, HostsAndGroupsListener, KeychainItemListener, VaultSelectorListener, VaultMoveService.MoveCallback {

    /**
     * Minimum gap in milliseconds between two accepted clicks in isClickAllowed. It is static and
     * mutable, so a change applies to every instance. With 400, clicks at 1000 ms and 1300 ms let
     * only the first through, because 300 is not greater than 400.
     */
    public static long debounceMs = 400L;
    /**
     * Created in setupRecyclerView from the view model's selected-items and filtered containers,
     * so its positions line up with getFilteredContainers().
     */
    protected KeyItemsAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Its isActive flag decides whether a tap toggles selection or opens the item.
     * setupRecyclerView restores the flag from the view model's action mode state when the view is
     * rebuilt.
     */
    protected ActionModeController actionModeController = new ActionModeController();
    protected BottomAppBarFabController pendingActions = new BottomAppBarFabController();
    private ConfirmDialog confirmDialog;
    private KeychainScreenViewModel viewModel;
    private GridLayoutManager layoutManager;
    /**
     * Detached in onDestroyView, together with the view it serves.
     */
    private final HostColumnLayoutHelper disposables = new HostColumnLayoutHelper();
    /**
     * Assigned once in onCreate together with multiKeyActions; handleItemTap ignores normal taps
     * while either is null.
     */
    private BaseIdentityListener identityActions;
    private MultiKeyActions multiKeyActions;
    /**
     * Recycler width that the current span count was computed for. It starts at 0, so the first
     * layout pass with a real width always sets the span count.
     */
    private int lastAvailableWidth = 0;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    private final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
    /**
     * One random id per fragment instance. It is passed to every add, generate and edit route and
     * to the add-key analytics, so the events and screens of one keychain session share it.
     */
    private final String requestId = UUID.randomUUID().toString();
    private final TermiusStorage settings = TermiusStorage.getInstance();
    private KeyExporter keyExporter;
    /**
     * Launched by the share sheet's save option; handleExportResult receives the chosen document.
     */
    private ActivityResultLauncher exportDocumentLauncher;
    private final ClipboardHelper clipboardHelper = new ClipboardHelper(ServiceLocator.INSTANCE.getClipboardManager());
    /**
     * Time of the last accepted click, in epoch milliseconds. 0 lets the first click through.
     */
    private long lastClickTime = 0L;
    protected VaultKeyId targetVaultKeyId = VaultKeyId.Companion.getDefault();
    private final VaultsFilter vaultSettings = VaultsFilter.getInstance();
    private final IdentityDBAdapter identityAdapter = ServiceContainer.getInstance().getIdentityDBAdapter();
    private final SshKeyDBAdapter sshKeyAdapter = ServiceContainer.getInstance().getSshKeyDBAdapter();
    private final ConflictsChecker conflictChecker = new ConflictsChecker();
    private final VaultSelectionMenu menuController = new VaultSelectionMenu();
    private final SyncKeysPreference checkboxController = new SyncKeysPreference(settings.getInsensitiveKeyValueRepository());
    private final VaultMoveService sharingController = new VaultMoveService(checkboxController);
    /**
     * Non-null only while a selector sheet opened by showVaultSelector is alive.
     * dismissVaultSelector clears it, and onMoveCompleted uses it to tell the sheet that a move
     * finished.
     */
    private VaultSelectorBottomSheet vaultSelectorDialog;
    /**
     * Result goes to handleRefreshResult, which refreshes the list only when the conflicts screen
     * reports RESOLVED.
     */
    private ActivityResultLauncher conflictsLauncher;
    private ActivityResultLauncher importSshKeyLauncher;
    private ActivityResultLauncher certificateImportLauncher;
    /**
     * Recomputes the grid's column count whenever the recycler's measured width changes. It is
     * added in onStart and removed in onStop. Example: a width of 1080 px with a column width of
     * 320 px gives 1080 / 320 = 3 columns; a width of 200 px gives 0, which is raised to 1.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // getResources() needs the fragment to be attached to a context, so a layout pass
            // arriving after detachment must stop here.
            if (!KeychainFragment.this.isAdded()) {
                return;
            }
            final int hostItemWidth = getResources().getDimensionPixelSize(com.server.auditor.ssh.client.R.dimen.host_column_width);

            if (recyclerView == null) {
                return;
            }

            final int newWidth = recyclerView.getMeasuredWidth();
            // An unchanged width means the span count and lookup are already right; returning here
            // avoids rebuilding them on every layout pass.
            if (newWidth == lastAvailableWidth) {
                return;
            }

            // Integer division drops the partial column, and both values below are clamped to at
            // least 1 so the grid keeps one column on narrow screens.
            int columns = newWidth / hostItemWidth;
            final int fixedSpanCount = columns < 1 ? 1 : columns;
            final int availableColumns = Math.max(1, columns);

            if (layoutManager != null) {
                layoutManager.setSpanCount(availableColumns);
                // Full-width rows span all columns and every other row takes one cell. The lookup
                // reads the adapter each time it is called, so it follows list changes without
                // being reinstalled.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(final int position) {
                        // Positions at or beyond the adapter's item count, or any call made with
                        // no recycler or adapter, get a span of 0 instead of reading a missing
                        // row.
                        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= position) {
                            return 0;
                        }
                        final int type = recyclerView.getAdapter().getItemViewType(position);
                        // rows of view type 11 take the whole width of the grid
                        if (type < 0 || type == 11) {
                            return fixedSpanCount;
                        } else {
                            return 1;
                        }
                    }
                });
                // Recorded only once the layout manager exists, so a width seen before
                // onCreateView set the manager is measured again on the next pass.
                lastAvailableWidth = newWidth;
            }
        }
    };

    public interface ContainerListener {
    }

    /**
     * Posted through SharedStateHolder when the delete confirmation dialog is dismissed. It
     * reaches onUpdateIdentityEvent only while this fragment is registered, between onResume and
     * onPause.
     */
    public static class IdentityUpdatedEvent {
    }

    /**
     * Loads the database model behind each list item by its local id. An identity is checked
     * before a key, and items with neither, or whose row is missing, are dropped, so the result
     * can be shorter than the input. Example: an identity whose row was deleted plus an existing
     * key give a one-element list.
     */
    private List<SyncableModel> resolveDbModels(final List<KeyItemsAdapter.ListItem> keys) {
        final List<SyncableModel> models = new ArrayList<>();
        for (KeyItemsAdapter.ListItem item : keys) {
            if (item.identity != null) {
                long id = item.identity.getId();
                IdentityDBModel model = identityAdapter.getItemByLocalId(id);
                if (model != null) {
                    models.add(model);
                }
                continue;
            }
            if (item.key != null) {
                long id = item.key.getId();
                SshKeyDBModel model = sshKeyAdapter.getItemByLocalId(id);
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    /**
     * Opens the key editor as a new key (database id 0) with the clipboard text as the private key
     * and the derived public key, or "" when none can be derived. The key goes to the vault from
     * the fragment arguments.
     */
    private void pastePrivateKey(final String clipboardText) {
        final String publicKey = publicKeyOfPastedKey(clipboardText);
        final VaultKeyId vaultKeyId = getCurrentVaultKeyId();
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(0L, "paste_key_action", "", "", clipboardText, publicKey, "", vaultKeyId, requestId, false)));
    }

    /** The public key read from a pasted private key (the key picker's paste reads it here too); empty where none is read. */
    public static String publicKeyOfPastedKey(final String clipboardText) {
        // Stays empty for encrypted keys, unrecognised formats and any parse failure; callers
        // receive "" in each of these cases.
        String publicKey = "";
        try {
            // Only unencrypted keys in a format Keygen accepts are read, because no passphrase is
            // available at paste time.
            if (Keygen.validatePrivateKeyFormat(clipboardText) && !Keygen.checkPrivateKeyEncrypted(clipboardText)) {
                if (Keygen.checkPrivateKeyIsPuttyKey(clipboardText)) {
                    // Putty-style keys go through their own conversion, with an empty passphrase
                    // and the key's own encryption flag; a null result leaves the public key
                    // empty.
                    final SshKey key = Keygen.generateSshKeyFromPuttyKey(clipboardText, "", Keygen.checkPuttyKeyIsEncrypted(clipboardText));
                    if (key != null) {
                        publicKey = key.getPublicKey();
                    }
                } else {
                    final String generated = Keygen.generatePublicFromPrivate(clipboardText, "");
                    // A null result from the generator becomes "".
                    publicKey = ValueOrDefault.orDefault(generated, "");
                }
            }
        } catch (Exception e) {
            Logger2.instance.logError(e);
        }
        return publicKey;
    }

    private void handleRefreshResult(final ActivityResult result) {
        if (result.getResultCode() == NavigationRouterActivity.RESOLVED) {
            refreshList();
        }
    }

    /**
     * Receives a position array parallel to the selection, where -1 marks entries that are not
     * keys. Every remaining position is looked up in the current filtered list and queued on the
     * dialog as a key to delete, then the dialog is shown once for all of them. Nothing happens
     * when the dialog was not created in onCreate or when the array is null.
     */
    private void confirmDelete(long[] positions) {
        if (confirmDialog != null && positions != null) {
            for (int i = 0; i < positions.length; i++) {
                if (positions[i] != -1) {
                    SshKeyItem key = getViewModelInstance().getFilteredContainers().get((int) positions[i]).key;
                    confirmDialog.delete(key, false, this);
                }
            }

            confirmDialog.getBuilder().show();
        }
    }

    /**
     * Writes the public key of the parked export model to the document URI the user picked, then
     * reports success or failure in a snackbar. Selection mode is left whenever a parked key
     * exists and the result is OK, even if the intent or URI is missing. A cancelled picker leaves
     * the selection as it was.
     */
    private void handleExportResult(final ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            final SshKeyDBModel selectedKey = getViewModelInstance().getTempSshKeyDBModelForExport();
            if (selectedKey != null) {
                final Intent data = result.getData();
                if (data != null) {
                    final Uri uri = data.getData();
                    if (uri != null) {
                        keyExporter.exportPublicKey(
                                selectedKey,
                                uri,
                                new KeyExporter.ExportCallback() {
                                    @Override
                                    public void onError() {
                                        showExportFailedToast();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        showExportSuccessToast();
                                    }
                                });
                    }
                }
                exitSelectionMode();
            }
        }
    }

    /**
     * The id is a local id; the model goes straight to openBiometricKeyEditor, which reads its
     * database id and certificates.
     */
    private void openBiometricKeyById(final int id) {
        final SshKeyDBModel key = ServiceContainer.getInstance().getSshKeyDBAdapter().getItemByLocalId(id);
        openBiometricKeyEditor(key);
    }

    /**
     * Only records analytics for the start of a copy or move. It stores a fresh wizard id in the
     * view model, and the conflict screens and trackChangeVaultDone reuse that id. Nothing is
     * stored or tracked when the action string has no analytics mapping or when no selected item
     * resolves to a database model. The current vault reported is the first model's vault.
     */
    private void startChangeVaultWizard(final String action, final boolean isTargetVaultTeam) {

        final Avo.ChangeVaultAction changeVaultAction = VaultChangeMapper.INSTANCE.getChangeVaultAction(action);
        if (changeVaultAction == null) return;

        // Set before the empty check, so a new id replaces the old one even when no analytics
        // event follows.
        getViewModelInstance().setVaultWizardId(UUID.randomUUID().toString());

        List<KeyItemsAdapter.ListItem> selectedContainers = getSelectedContainers();
        List<SyncableModel> models = resolveDbModels(selectedContainers);

        if (models.isEmpty()) {
            return;
        }

        final SyncableModel firstModel = models.get(0);

        final Avo.ChangeToVault toVaultType = VaultChangeMapper.INSTANCE.getChangeToVault(!isTargetVaultTeam);
        final Avo.CurrentVault currentVaultType = VaultChangeMapper.INSTANCE.getCurrentVault(firstModel.getVaultKeyId());
        final Avo.Entity entityType = VaultChangeMapper.INSTANCE.toEntity(models);

        final VaultChangeEvent event = new VaultChangeEvent(
                changeVaultAction,
                Avo.ChangeVaultSource.CONTEXT_MENU,
                entityType,
                getViewModelInstance().getVaultWizardId(),
                toVaultType,
                currentVaultType
        );

        AnalyticsTracker.getInstance().trackChangeVaultStarted(event);
    }

    /**
     * Reports the end of a copy or move with the wizard id set in startChangeVaultWizard. The
     * entity type comes from whatever is selected at the moment of the call.
     */
    private void trackChangeVaultDone(final String action) {
        final Avo.ChangeVaultAction changeVaultAction = VaultChangeMapper.INSTANCE.getChangeVaultAction(action);
        if (changeVaultAction == null) return;

        final List<SyncableModel> models = resolveDbModels(getSelectedContainers());
        final Avo.Entity entityType = VaultChangeMapper.INSTANCE.toEntity(models);

        final VaultChangeResultEvent event = new VaultChangeResultEvent(changeVaultAction, getViewModelInstance().getVaultWizardId(), entityType, Avo.ChangeVaultSource.CONTEXT_MENU);
        AnalyticsTracker.getInstance().trackChangeVaultCompleted(event);
    }

    /**
     * Nulling the field makes later calls no-ops and stops onMoveCompleted from notifying a sheet
     * that is already gone.
     */
    private void dismissVaultSelector() {
        if (vaultSelectorDialog != null) {
            vaultSelectorDialog.dismiss();
            vaultSelectorDialog = null;
        }
    }

    /**
     * The parameter is the key's local id, and the row must exist because its fields are read
     * without a null check. Only the first certificate attached to the key is passed to the
     * editor, or "" when there is none, and a missing passphrase becomes "".
     */
    private void openEditSshKey(int pos) {
        final ServiceContainer instance = ServiceContainer.getInstance();
        final SshKeyDBModel key = instance.getSshKeyDBAdapter().getItemByLocalId(pos);
        final List<SshCertificateDBModel> certificates = instance
                .getSshCertificateDBAdapter()
                .getCertificatesBySshKeyId(key.getIdInDatabase());

        final String certificateMaterial = !certificates.isEmpty()
                ? certificates.get(0).getMaterial()
                : "";
        final String passphrase = ValueOrDefault.orDefault(key.getPassphrase(), "");

        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(key.getIdInDatabase(), "edit_key_action", key.getLabel(), passphrase, key.getPrivateKey(), key.getPublicKey(), certificateMaterial, key.getVaultKeyId(), requestId, false)));
    }

    /**
     * Falls back to the default vault when there are no arguments, when the "current_vault_key_id"
     * entry is absent, or when it holds no VaultKeyId.
     */
    private VaultKeyId getCurrentVaultKeyId() {
        final Bundle args = getArguments();
        if (args == null || !args.containsKey("current_vault_key_id")) {
            return VaultKeyId.Companion.getDefault();
        }

        final VaultKeyId argVaultKeyId = BundleCompat.getParcelable(args, "current_vault_key_id", VaultKeyId.class);
        return ValueOrSupplier.orElseGet(argVaultKeyId, VaultKeyId.Companion::getDefault);
    }

    /**
     * Rebuilds the adapter's stable id for an identity as the hash of "identity" followed by its
     * id, so identity 7 hashes "identity7". It then opens whatever row the adapter maps that id
     * to, as a one-item selection.
     */
    private void selectIdentity(final Identity identity) {
        final long id = ("identity" + (int) identity.getId()).hashCode();
        final int position = adapter.getPositionForId(id);
        openSelectedItem(Collections.singletonList(position));
    }

    /**
     * Works only in action mode. It adds every row of the given type to the selection without
     * removing others, then refreshes the selection and reattaches the controller so the menu
     * reflects the new selection.
     */
    private void selectAllOfType(int typeId) {
        if (!actionModeController.isActive()) {
            return;
        }

        for (int i = 0; i < getViewModelInstance().getFilteredContainers().size(); i++) {
            if (getViewModelInstance().getFilteredContainers().get(i).getType() == typeId) {
                if (!adapter.isItemSelected(i)) {
                    adapter.toggleSelection(i);
                }
            }
        }
        adapter.refreshSelection();
        actionModeController.attach(this);
    }

    private void openMultiKeyEditor(final SshMultiKeyItem key) {
        multiKeyActions.open(key);
    }

    /**
     * Counts the filtered rows by kind: identities, keys with a biometric alias (counted as multi)
     * and other keys. Rows with neither field are not counted. The total passed to analytics is
     * the count of non-deleted rows from the certificate adapter.
     */
    private void trackSelectionAnalytics(Avo.KeychainItemLocation location, Avo.KeychainItem item) {
        int multiCount = 0;
        int identityCount = 0;
        int singleCount = 0;
        int totalCount = ServiceContainer.getInstance().getSshCertificateDBAdapter().getItemsCountWhichNotDeleted();
        List<KeyItemsAdapter.ListItem> models = getViewModelInstance().getFilteredContainers();
        for (KeyItemsAdapter.ListItem listItem : models) {
            if (listItem.identity != null) {
                identityCount++;
            } else if (listItem.key != null && listItem.key.getBiometricAlias() != null) {
                multiCount++;
            } else if (listItem.key != null) {
                singleCount++;
            }
        }
        AnalyticsTracker.getInstance().trackSelection(multiCount, identityCount, singleCount, location, item, totalCount);
    }

    /**
     * Rebuilds the key's stable id with a "biometricKey" or "sshKey" prefix, chosen by whether it
     * has a biometric alias, so both kinds of key are found by the same lookup as selectIdentity.
     */
    private void selectSshKeyItem(final SshKeyItem key) {
        final long id = key.getBiometricAlias() != null
                ? ("biometricKey" + key.getId()).hashCode()
                : ("sshKey" + key.getId()).hashCode();
        final int position = adapter.getPositionForId(id);
        openSelectedItem(Collections.singletonList(position));
    }

    /**
     * Asks for the passphrase of an encrypted key so its public key can be derived. On success the
     * public key is written into the parked model. When protection is on and a passphrase was
     * given, the passphrase and the resolved key type are also stored and the model is pushed
     * through the key API adapter. The share sheet opens in either case. Cancelling leaves the
     * parked model as it was and opens nothing.
     */
    private void promptPassphraseForExport() {
        // The flag passed to the dialog is true for keys that are not shared, or whenever account
        // sync is enabled.
        final boolean shouldSaveToHost = !getViewModelInstance().getTempSshKeyDBModelForExport().isShared() || TermiusStorage.getInstance().isAccountSyncEnabled();
        new PublicKeyDialog(shouldSaveToHost)
                .showDialog(
                        requireActivity(),
                        getViewModelInstance().getTempSshKeyDBModelForExport().getPrivateKey(),
                        new PublicKeyDialog.PublicKeyCallback() {
                            @Override
                            public void onKeyReady(SshKey publicKey, String passphrase, boolean isPassphraseProtectionOn
                            ) {
                                getViewModelInstance().getTempSshKeyDBModelForExport().setPublicKey(publicKey.getPublicKey());
                                if (isPassphraseProtectionOn && passphrase != null) {
                                    final String keyType = new KeyTypeResolver().describeKeyType(getViewModelInstance().getTempSshKeyDBModelForExport().getKeyType(), getViewModelInstance().getTempSshKeyDBModelForExport().getPrivateKey());
                                    getViewModelInstance().getTempSshKeyDBModelForExport().setPassphrase(passphrase);
                                    getViewModelInstance().getTempSshKeyDBModelForExport().setKeyType(keyType);
                                    ServiceContainer.getInstance().getSshKeyApiAdapter().putItem(getViewModelInstance().getTempSshKeyDBModelForExport());
                                }
                                showShareSheet(getViewModelInstance().getTempSshKeyDBModelForExport().getVaultKeyId());

                            }

                            @Override
                            public void onCancel() {
                                // do nothing
                            }
                        }
                );
    }

    /**
     * Every option dismisses the sheet first. Share, copy, attach and export leave selection mode
     * right away. Save does not, because handleExportResult leaves selection mode once the
     * document has been chosen.
     */
    private void showShareSheet(final VaultKeyId originalVaultKeyId) {
        final SshKeyShareFragment shareSheet = new SshKeyShareFragment(false, getViewModelInstance().getTempSshKeyDBModelForExport().getLabel(), originalVaultKeyId);
        shareSheet.show(requireActivity().getSupportFragmentManager(), "ShareSshKeyModalActionBottomSheet");
        shareSheet.setListener(
                new SshKeyShareFragment.ShareListener() {
                    @Override
                    public void share() {
                        shareSheet.dismiss();
                        // The parked model may have been cleared by onActionItemClicked before the
                        // share button is pressed, so a null model shares an empty text instead of
                        // throwing.
                        final String content = getViewModelInstance().getTempSshKeyDBModelForExport() != null
                                ? getViewModelInstance().getTempSshKeyDBModelForExport().getPublicKey()
                                : "";
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                        startActivity(Intent.createChooser(shareIntent, "Email:"));
                        exitSelectionMode();
                    }

                    @Override
                    public void copy() {
                        shareSheet.dismiss();
                        clipboardHelper.copyToClipboard("public key", getViewModelInstance().getTempSshKeyDBModelForExport().getPublicKey());
                        exitSelectionMode();
                    }

                    @Override
                    public void save() {
                        shareSheet.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setTypeAndNormalize("*/*");
                        // The suggested file name is the key label with ".pub" appended, for
                        // example "server" becomes "server.pub".
                        intent.putExtra(Intent.EXTRA_TITLE, getViewModelInstance().getTempSshKeyDBModelForExport().getLabel() + ".pub");
                        exportDocumentLauncher.launch(intent);
                    }

                    @Override
                    public void attach() {
                        shareSheet.dismiss();
                        openHostSelectorForKey();
                        exitSelectionMode();
                    }

                    @Override
                    public void export() {
                        shareSheet.dismiss();
                        openKeyHostSelector();
                        exitSelectionMode();
                    }
                }
        );
    }

    /**
     * Identity vault first, then key vault, else the default vault for rows that have neither,
     * such as multi-key rows.
     */
    private VaultKeyId getVaultKeyIdOf(KeyItemsAdapter.ListItem item) {
        if (item.identity != null) {
            return item.identity.getVaultKeyId();
        } else if (item.key != null) {
            return item.key.getVaultKeyId();
        }

        return VaultKeyId.Companion.getDefault();
    }

    private void showUnknownKeyFormatError() {
        new MaterialAlertDialogBuilder(getActivity())
                .setMessage(com.server.auditor.ssh.client.R.string.unable_to_share_public_key_of_unknown_key_format)
                .setPositiveButton(com.server.auditor.ssh.client.R.string.ok, null)
                .show();
    }

    /**
     * Keeps a reference to the sheet so dismissVaultSelector and onMoveCompleted can reach it
     * later.
     */
    private void showVaultSelector(final VaultKeyIdSpecification target, final String title) {
        vaultSelectorDialog = new VaultSelectorBottomSheet(ConflictsArgMapper.factory.buildSpecRequest(target, title), false, this);
        vaultSelectorDialog.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * Passes the key's database id in the second id slot of the host selector route, and
     * openKeyHostSelector uses the first slot, so the two share options open the same screen with
     * different inputs.
     */
    private void openHostSelectorForKey() {
        final SshKeyDBModel selectedKey = getViewModelInstance().getTempSshKeyDBModelForExport();
        if (selectedKey == null) return;

        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.KeyHostSelectorRoute(null, selectedKey.getIdInDatabase(), VaultKeyId.Companion.getDefault(), selectedKey.getBiometricAlias() != null)));
    }

    /**
     * Selection menu in action mode, otherwise the normal bottom app bar menu.
     */
    private int getBottomAppBarMenu() {
        if (actionModeController.isActive()) {
            return getSelectionMenuRes();
        } else {
            return com.server.auditor.ssh.client.R.menu.keychain_bottom_app_bar;
        }
    }

    private void openKeyHostSelector() {
        SshKeyDBModel model = getViewModelInstance().getTempSshKeyDBModelForExport();
        if (model != null) {
            getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.KeyHostSelectorRoute(model.getIdInDatabase(), null, VaultKeyId.Companion.getDefault(), model.getBiometricAlias() != null)));
        }
    }

    /**
     * Maps each selected adapter position to its row in the filtered list, in the adapter's order.
     * An empty filtered list returns an empty list without reading the selection.
     */
    private List<KeyItemsAdapter.ListItem> getSelectedContainers() {
        final List<KeyItemsAdapter.ListItem> all = getViewModelInstance().getFilteredContainers();
        if (all.isEmpty()) {
            return Collections.emptyList();
        }

        final List<Integer> positions = adapter.getSelectedItems();
        final List<KeyItemsAdapter.ListItem> selected = new ArrayList<>(positions.size());
        for (Integer position : positions) {
            selected.add(all.get(position));
        }
        return selected;
    }

    /**
     * Opens the vault selector for "Copy" or "Move". The preselected vault is the first selected
     * item's vault. For several items it is kept only when isInVault reports the whole selection
     * in that vault, otherwise it is NotSpecified. Example: one key in the default vault and one
     * in another vault gives NotSpecified.
     */
    private void showVaultPickerFor(final String currentAction) {

        List<KeyItemsAdapter.ListItem> items = getSelectedContainers();
        if (items.isEmpty()) return;

        VaultKeyId initial = getVaultKeyIdOf(items.get(0));

        VaultKeyIdSpecification target;
        if (hasSingleSelection()) {
            target = VaultKeyUtils.toSpecification(initial);
        } else {
            final VaultKeyIdSpecification initialSpec = VaultKeyUtils.toSpecification(initial);
            target = isInVault(items, initial) ? initialSpec : VaultKeyIdSpecification.NotSpecified.INSTANCE;
        }

        showVaultSelector(target, currentAction);
    }

    /**
     * Shows the custom overflow entry only when its submenu has a visible item, so an overflow
     * with nothing in it is hidden.
     */
    private void updateOverflowVisibility(final Menu menu) {
        final MenuItem overflow = menu.findItem(com.server.auditor.ssh.client.R.id.custom_overflow_item);
        if (overflow != null) {
            final SubMenu submenu = overflow.getSubMenu();
            if (submenu != null) {
                overflow.setVisible(submenu.hasVisibleItems());
            }
        }
    }

    /**
     * Converts the conflict buckets into screen arguments and opens the port-forwarding conflicts
     * screen if any of them are port-forwarding conflicts, otherwise the ordinary one. Both
     * screens report back through conflictsLauncher.
     */
    private void openConflictsScreen(final List selectedEntities,
                                     final VaultEntityBuckets buckets,
                                     final VaultKeyId vaultKeyId,
                                     final String action) {
        final ConflictsArgData[] conflictsArgs = ConflictsArgMapper.factory.toConflictsArgs(buckets);
        boolean hasPfConflicts = conflictChecker.hasPortForwardingConflicts(conflictsArgs);

        final SourceEntitiesArgData[] sourceEntitiesArgs = ConflictsArgMapper.factory.toSourceEntitiesArgs(selectedEntities);
        if (hasPfConflicts) {
            openPortForwardingConflicts(vaultKeyId, action, conflictsArgs, sourceEntitiesArgs);
        } else {
            openOrdinaryConflicts(vaultKeyId, action, conflictsArgs, sourceEntitiesArgs);
        }
    }

    /**
     * The action-mode flag is restored from the view model before the adapter is built, so a
     * rebuilt view keeps selection mode. The adapter shares the view model's selected items and
     * filtered containers. Selection is enabled by a supplier that reads the tablet-layout value
     * on each call. Item animations are switched off.
     */
    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        int horizontalSpaceSize = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpaceSize = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpaceSize, verticalSpaceSize));
        actionModeController.setActive(getViewModelInstance().getActionMode().getValue() instanceof ActionModeState.ActionMode);
        adapter = new KeyItemsAdapter(getViewModelInstance().getSelectedItems(), getViewModelInstance().getFilteredContainers(), this);
        adapter.setSelectionEnabled(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Collects each item's identity or key, skipping rows with neither, and asks VaultKeyUtils
     * whether those holders belong to the given vault.
     */
    private boolean isInVault(final List<KeyItemsAdapter.ListItem> selectedItems,
                              final VaultKeyId currentVaultId) {
        final List<Object> holders = new ArrayList<>();
        for (KeyItemsAdapter.ListItem listItem : selectedItems) {
            if (listItem.identity != null) {
                holders.add(listItem.identity);
            } else if (listItem.key != null) {
                holders.add(listItem.key);
            }
        }
        return VaultKeyUtils.belongsToVault(holders, currentVaultId);
    }

    /**
     * Anything other than MEDIA_MOUNTED counts as unavailable, including read-only media.
     */
    private boolean isExternalStorageUnavailable() {
        return !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private boolean hasSingleSelection() {
        return adapter.getSelectedItems().size() == 1;
    }

    /**
     * Uses VaultKeyId equality, not reference identity.
     */
    private boolean isSameVault(final VaultKeyId currentVaultKeyId,
                                final VaultKeyId targetVaultKeyId) {
        return currentVaultKeyId.equals(targetVaultKeyId);
    }

    /**
     * Only ever stops the spinner: a null or false sync-enabled value turns it off, and true
     * leaves it as it is.
     */
    private void setRefreshingState(final Boolean refreshing) {
        if (refreshing == null || !refreshing) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the action-mode items from the given menu and publishes them, together with the
     * selection count, as the new action mode state.
     */
    private void selectMultiSelectionMenuAction(Menu menu, ArrayList<KeyItemsAdapter.ListItem> items) {
        final List actions = ContextMenuItemsKt.createContextMenuItems(requireContext(), menu);
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.UpdateActionMode(new ActionModeState.ActionMode(new ArrayList<>(actions), items.size())));
    }

    /**
     * Parser callback for an unencrypted key with no stored public key. It writes the parsed
     * public key into the parked model, then opens the share sheet if the key is non-empty or
     * shows the unknown-format dialog if not. It returns null as the Unit value the Kotlin
     * callback expects.
     */
    private Unit onPublicKeyGenerated(final KeyItemsAdapter.ListItem listItem, final SshKey key) {
        getViewModelInstance().getTempSshKeyDBModelForExport().setPublicKey(key.getPublicKey());
        if (!TextUtils.isEmpty(key.getPublicKey())) {
            showShareSheet(listItem.key.getVaultKeyId());
        } else {
            showUnknownKeyFormatError();
        }
        return null;
    }

    private void startFidoKeyGeneration(final String generationRequestId) {
        final VaultKeyId vaultKeyId = getCurrentVaultKeyId();
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.GenerateFidoKeyRoute(generationRequestId, vaultKeyId, false)));
    }

    /**
     * The -1L argument and the "context_menu" source are passed unchanged to the screen arguments.
     * The wizard id comes from the preceding startChangeVaultWizard call.
     */
    private void openOrdinaryConflicts(
            final VaultKeyId vaultKeyId,
            final String action,
            final ConflictsArgData[] conflictsArgs,
            final SourceEntitiesArgData[] sourceEntitiesArgs
    ) {
        final Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");

        final OrdinaryConflictsScreenArgs args = new OrdinaryConflictsScreenArgs.Builder(
                "context_menu",
                getViewModelInstance().getVaultWizardId(),
                -1L,
                vaultKeyId,
                action,
                sourceEntitiesArgs,
                conflictsArgs
        ).build();

        intent.putExtras(args.toBundle());
        conflictsLauncher.launch(intent);
    }

    private void openPortForwardingConflicts(
            final VaultKeyId vaultKeyId,
            final String action,
            final ConflictsArgData[] conflictsArgs,
            final SourceEntitiesArgData[] sourceEntitiesArgs
    ) {
        final Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");

        final PortForwardingConflictArgs args = new PortForwardingConflictArgs.Builder(
                "context_menu",
                getViewModelInstance().getVaultWizardId(),
                -1L,
                "No conflicts",
                vaultKeyId,
                action,
                sourceEntitiesArgs,
                conflictsArgs
        ).build();
        intent.putExtras(args.toBundle());
        conflictsLauncher.launch(intent);
    }

    /**
     * Each opening gets a new flow id, which is shared by the analytics event and the setup
     * screen.
     */
    private void openSetupTeamVault(final List<TypedEntityIdentifier> entities, final Avo.OpenedFrom from) {
        final String flowId = UUID.randomUUID().toString();
        analytics.reportTeamVaultSetupOpened(from, flowId);
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(new NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(entities, flowId)));
    }

    /**
     * Toggles selection for a tapped row while action mode is active; type 2 multi-key rows are
     * ignored. The stable id offset is set to 300 before toggling. When the toggle takes effect
     * the listener gets the new checked state, and the mode ends if nothing is left selected,
     * otherwise the controller is reattached to refresh the menu.
     */
    private void handleSelectionTap(final KeyItemsAdapter.ListItem listItem, final int position, final OnCheckedChangeListener listener) {
        // multi-key items are not selectable
        if (listItem.getType() != 2) {
            adapter.setStableIdOffset(300L);
            if (adapter.toggleSelection(position)) {
                listener.onCheckedChanged(adapter.isItemSelected(position), adapter.getStableIdOffset());
                if (adapter.getSelectedCount() == 0) {
                    exitSelectionMode();
                } else {
                    actionModeController.attach(this);
                }
            }
        }
    }

    private void showExportFailedToast() {
        SnackbarHelper.Companion.makeInfoFromResource(requireActivity(), requireView(), com.server.auditor.ssh.client.R.string.toast_export_failed, -1)
                .show();
    }

    private void showExportSuccessToast() {
        SnackbarHelper.Companion.makeInfoFromResource(requireActivity(), requireView(), com.server.auditor.ssh.client.R.string.toast_export_sucsses, -1)
                .show();
    }

    /**
     * Parks the key's database model for export, then picks one path. With no public key, no
     * stored passphrase and an encrypted key, it asks for the passphrase. With a public key
     * already stored, it opens the share sheet. With an unencrypted key, it derives the public key
     * first. An encrypted key that has a stored passphrase but no public key matches none of these
     * paths. Example: an encrypted Putty key with no public key and no passphrase takes the
     * passphrase prompt.
     */
    private void prepareKeyForExport(final KeyItemsAdapter.ListItem listItem) {
        final SshKeyDBModel model = ServiceContainer.getInstance()
                .getSshKeyDBAdapter()
                .getItemByLocalId(listItem.key.getId());
        getViewModelInstance().setTempSshKeyDBModelForExport(model);

        final String publicKey = getViewModelInstance().getTempSshKeyDBModelForExport().getPublicKey();
        final String privateKey = getViewModelInstance().getTempSshKeyDBModelForExport().getPrivateKey();
        final boolean publicKeyEmpty = TextUtils.isEmpty(publicKey);
        final boolean passphraseEmpty = TextUtils.isEmpty(getViewModelInstance().getTempSshKeyDBModelForExport().getPassphrase());
        final boolean isPuttyKey = Keygen.checkPrivateKeyIsPuttyKey(privateKey);
        boolean privateKeyEncrypted = false;
        final boolean puttyKeyEncrypted;
        // Putty keys are checked only with the Putty encryption test and other keys only with the
        // generic one, so at most one of the two flags can be true.
        if (isPuttyKey) {
            puttyKeyEncrypted = Keygen.checkPuttyKeyIsEncrypted(privateKey);
        } else {
            privateKeyEncrypted = Keygen.checkPrivateKeyEncrypted(privateKey);
            puttyKeyEncrypted = false;
        }
        if (publicKeyEmpty && passphraseEmpty && (privateKeyEncrypted || puttyKeyEncrypted)) {
            promptPassphraseForExport();
            return;
        }
        if (!publicKeyEmpty) {
            showShareSheet(listItem.key.getVaultKeyId());
            return;
        }
        if (!privateKeyEncrypted && !puttyKeyEncrypted) {
            new KeyParser().parse(privateKey, "", key -> onPublicKeyGenerated(listItem, key));
        }
    }

    /**
     * Records the add-key analytics, then navigates to biometric key generation into the view
     * model's target vault, which onCreate set from getTargetVaultKeyIdValue.
     */
    private void startBiometricKeyGeneration() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        final Avo.KeychainItem item = Avo.KeychainItem.BIOMETRIC_KEY;
        AnalyticsTracker.getInstance().trackAddKey(Avo.AddKeyOption.GENERATE, requestId, location, item);
        final Intent intent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        intent.setAction("biometricKeyGenerationFlow");
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        new Bundle().putBoolean("is_from_key_picker", arguments.getBoolean("is_from_key_picker", false));
        intent.putExtra("is_from_key_picker", arguments.getBoolean("is_from_key_picker", false));
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.GenerateBiometricKeyRoute(requestId, getViewModelInstance().getTargetVaultKeyId(), false)));
    }

    /**
     * Passes only the key's first certificate, or "", to the biometric editor route along with its
     * database id, label, public key and datetime.
     */
    private void openBiometricKeyEditor(final SshKeyDBModel key) {
        final List<SshCertificateDBModel> certificates = ServiceContainer.getInstance().getSshCertificateDBAdapter().getCertificatesBySshKeyId(key.getIdInDatabase());
        final String certificateMaterial;
        if (certificates.isEmpty()) {
            certificateMaterial = "";
        } else {
            certificateMaterial = certificates.get(0).getMaterial();
        }
        final Intent intent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        intent.setAction("biometricKeyFlow");
        final EditKeyData data = new EditKeyData(key, "", certificateMaterial, (int) key.getIdInDatabase());
        intent.putExtras(new BiometricKeyEditorScreenArgs.Builder(data, requestId).build().toBundle());
        final Bundle arguments = getArguments();
        intent.putExtra("is_from_key_picker",
                (arguments == null ? new Bundle() : arguments).getBoolean("is_from_key_picker", false));
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditBiometricKeyRoute(key.getIdInDatabase(), key.getLabel(), key.getPublicKey(), key.getDatetime(), certificateMaterial, requestId, false)));
    }

    /**
     * New keys go to the vault named in the fragment arguments, or to the default vault.
     */
    private void startSshKeyGeneration() {
        final VaultKeyId vaultKeyId = getCurrentVaultKeyId();
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.GenerateSshKeyRoute(requestId, vaultKeyId, false)));
    }

    /**
     * Requires mounted external storage; otherwise a long toast is shown and no picker opens. The
     * chosen file comes back through certificateImportLauncher.
     */
    private void pickCertificateFile() {
        if (isExternalStorageUnavailable()) {
            Toast.makeText(requireContext(), getString(R.string.sd_card_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        final String title = getString(R.string.select_file);
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*".toLowerCase());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        final Intent chooser = Intent.createChooser(intent, title);
        certificateImportLauncher.launch(chooser);
    }

    /**
     * Accepts a click only when strictly more than debounceMs have passed since the last accepted
     * one. Rejected clicks do not move lastClickTime. Example: accepted at 1000 ms, then 1300 ms
     * is rejected and 1401 ms is accepted.
     */
    private boolean isClickAllowed() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean allowed = currentTimeMillis - lastClickTime > debounceMs;
        if (allowed) {
            lastClickTime = currentTimeMillis;
        }
        return allowed;
    }

    /**
     * Same storage check and picker as pickCertificateFile; the result goes through
     * importSshKeyLauncher instead.
     */
    private void pickSshKeyFile() {
        if (isExternalStorageUnavailable()) {
            Toast.makeText(requireContext(), getString(R.string.sd_card_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        final String title = getString(R.string.select_file);
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*".toLowerCase());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        final Intent chooser = Intent.createChooser(intent, title);
        importSshKeyLauncher.launch(chooser);
    }

    /**
     * Builds typed ids only for identities (type 0) and plain SSH keys (type 1); other row types
     * and rows whose database model is missing are left out.
     */
    private List<TypedEntityIdentifier> getSelectedEntityIdentifiers() {
        final List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        final List<Integer> positions = adapter.getSelectedItems();
        for (Integer position : positions) {
            final KeyItemsAdapter.ListItem listItem = getViewModelInstance().getFilteredContainers().get(position);
            if (listItem.getType() == 0) {
                final SyncableModel model = identityAdapter.getItemByLocalId(listItem.identity.getId());
                if (model == null) {
                    continue;
                }
                identifiers.add(new TypedEntityIdentifier(model.getIdInDatabase(), model.getClass()));
                continue;
            }
            if (listItem.getType() == 1) {
                final SyncableModel model = sshKeyAdapter.getItemByLocalId(listItem.key.getId());
                if (model == null) {
                    continue;
                }
                identifiers.add(new TypedEntityIdentifier(model.getIdInDatabase(), model.getClass()));
            }
        }
        return identifiers;
    }

    /**
     * The clipboard text fills only the certificate slot of a new-key editor, and all key fields
     * stay empty.
     */
    private void pasteCertificate(final String clipboardText) {
        final VaultKeyId vaultKeyId = getCurrentVaultKeyId();
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(0L, "paste_certificate_action", "", "", "", "", clipboardText, vaultKeyId, requestId, false)));
    }

    /**
     * Splits the selection into two parallel arrays that default to -1. Identities store their
     * identity id. Keys of type 1 or 3 store their list position, because confirmDelete looks them
     * up by position. Example: positions [2, 5] with an identity of id 40 at 2 and a key at 5 give
     * identities [40, -1] and keys [-1, 5]. Keys go to the confirmation dialog and identities go
     * to the identity listener, then the list is refreshed.
     */
    public void deleteSelected() {
        List<Integer> selected = adapter.getSelectedItems();
        if (!selected.isEmpty()) {
            adapter.setStableIdOffset(0L);
            final long[] selectedIdentityIds = new long[selected.size()];
            final long[] selectedKeys = new long[selected.size()];

            for (int i = 0; i < selected.size(); i++) {
                selectedIdentityIds[i] = -1;
                selectedKeys[i] = -1;
                int position = selected.get(i);
                if (getViewModelInstance().getFilteredContainers().get(position).getType() == 0) {
                    selectedIdentityIds[i] = getViewModelInstance().getFilteredContainers().get(position).identity.getId();
                } else if (getViewModelInstance().getFilteredContainers().get(position).getType() == 1
                        || getViewModelInstance().getFilteredContainers().get(position).getType() == 3) {
                    selectedKeys[i] = position;
                }
            }

            confirmDelete(selectedKeys);

            identityActions.syncLocalIdentities(selectedIdentityIds, this);

            refreshList();
        }
    }

    /**
     * Acts only on a single selected position. Identities load through the identity listener, and
     * plain and biometric keys open their editors; multi-key rows are ignored.
     */
    public void openSelectedItem(final List<Integer> selection) {
        if (selection != null && selection.size() == 1) {
            KeyItemsAdapter.ListItem listItem = getViewModelInstance().getFilteredContainers().get(selection.get(0));
            if (listItem.getType() == 0) {
                identityActions.onIdChanged((int) listItem.identity.getId());
            } else if (listItem.getType() == 1) {
                openEditSshKey(listItem.key.getId());
            } else if (listItem.getType() == 3) {
                openBiometricKeyById(listItem.key.getId());
            }
        }
    }

    /**
     * Hands the controller back to this callback and reloads the list; clearing the selection
     * happens in onResumed.
     */
    public void exitSelectionMode() {
        actionModeController.resumeWith(this);
        refreshList();
    }

    @Override
    public void onKeychainItemChosen(final Avo.KeychainItemLocation location, final Avo.KeychainItem item) {
        trackSelectionAnalytics(location, item);
    }

    /**
     * Overridable so that subclasses can supply their own selection menu.
     */
    public int getSelectionMenuRes() {
        return R.menu.identities_menu;
    }

    /**
     * Run when action mode ends. It resets the published mode to the base mode, clears any
     * remaining selection and switches the FAB out of its send state.
     */
    @Override
    public void onResumed() {
        exitSelectionMode();
        getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.UpdateActionMode(ActionModeState.BaseMode.INSTANCE));
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelectionAndNotify();
            adapter.refreshSelection();
        }
        getViewModelInstance().updateIsFabSend(false);
    }

    /**
     * A pull-to-refresh starts a full sync; the spinner is stopped later through
     * setRefreshingState.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    protected VaultKeyId getTargetVaultKeyIdValue() {
        return getCurrentVaultKeyId();
    }

    /**
     * The global instance from the companion object wins whenever it exists, and the local cache
     * is dropped so a stale activity-scoped instance is not kept. Otherwise an activity-scoped
     * instance is fetched once and cached. With no global instance, the fragment must be attached,
     * because requireActivity throws otherwise.
     */
    protected KeychainScreenViewModel getViewModelInstance() {
        KeychainScreenViewModel baseViewModel = KeychainScreenViewModel.Companion.getInstance();

        if (baseViewModel != null) {
            viewModel = null;
            return baseViewModel;
        }

        if (viewModel == null) {
            viewModel = new ViewModelProvider(this.requireActivity()).get(KeychainScreenViewModel.class);
        }

        return viewModel;
    }

    public void refreshList() {
        getViewModelInstance().updateList();
    }

    /**
     * Stores the search flag in the view model before reloading, so the reload already uses it.
     */
    public void setSearchActive2(boolean searchActive) {
        getViewModelInstance().setSearchActive(searchActive);
        refreshList();
    }

    /**
     * In adapter selection mode the click is handled as a tap. Outside action mode the first click
     * selects the row and, if the toggle took effect, starts action mode. Inside action mode it is
     * handled as a tap. Every case reports the click as consumed.
     */
    @Override
    public boolean onItemClicked(final int position, final OnCheckedChangeListener listener) {
        if (adapter.isSelectionMode()) {
            handleItemTap(position, listener);
            return true;
        } else if (!actionModeController.isActive()) {
            if (adapter.toggleSelection(position)) {
                listener.onCheckedChanged(adapter.isItemSelected(position), adapter.getStableIdOffset());
                actionModeController.startActionMode(this);
            }
            return true;
        } else {
            handleItemTap(position, listener);
            return true;
        }
    }

    /** A tap on a row (the keychain's row holders report it here, the multi-key rows to handleItemTap). */
    @Override
    public void onItemClick(final int position, final OnCheckedChangeListener listener) {
        handleItemTap(position, listener);
    }

    /**
     * Overridden by picker subclasses. When true, taps on identities only report the chosen
     * identity, and long presses do nothing.
     */
    protected boolean isIdentityPicker() {
        return false;
    }

    @Override
    public void onCreated() {
        AnalyticsTracker.getInstance().reportScreenOpened(Avo.OnScreen.KEYCHAIN);
    }

    /**
     * Sent by the move service when the target vault has conflicts; the selector closes before the
     * conflicts screen opens.
     */
    @Override
    public void onConflicts(final List selectedEntities,
                            final VaultEntityBuckets conflicts,
                            final VaultKeyId selectedVaultId,
                            final String action) {
        dismissVaultSelector();
        openConflictsScreen(selectedEntities, conflicts, selectedVaultId, action);
    }

    /**
     * Builds a detached menu from the current bottom-bar resource and stops if nothing is
     * selected. The FAB send state is on only for a single selected key of type 1 or 3. The
     * individual group is shown and the overflow trimmed, then the menu controller binds that menu
     * for the selected positions and publishes the resulting action items through
     * selectMultiSelectionMenuAction.
     */
    @Override
    public void onUpdated() {
        final Menu menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getBottomAppBarMenu(), menu);

        final List<Integer> positions = adapter.getSelectedItems();
        if (positions.isEmpty()) {
            return;
        }

        final ArrayList<KeyItemsAdapter.ListItem> selectedContainers = new ArrayList<>();
        for (Integer position : positions) {
            selectedContainers.add(getViewModelInstance().getFilteredContainers().get(position));
        }

        if (selectedContainers.size() == 1) {
            final KeyItemsAdapter.ListItem selectedItem = selectedContainers.get(0);
            if (selectedItem.getType() == 1 ||
                    selectedItem.getType() == 3) {
                getViewModelInstance().updateIsFabSend(true);
            } else {
                getViewModelInstance().updateIsFabSend(false);
            }
        } else {
            getViewModelInstance().updateIsFabSend(false);
        }

        menu.setGroupVisible(R.id.menu_group_individual, true);
        updateOverflowVisibility(menu);
        menuController.setItems(getViewModelInstance().getFilteredContainers());

        menuController.bindMenu(getViewLifecycleOwner(), menu, positions, () -> selectMultiSelectionMenuAction(menu, selectedContainers));
    }

    /**
     * Clears the parked export model, then parks the first selected item's key model if it is a
     * plain or biometric key. Clear, copy, move and the select-by-type actions return without the
     * final exit. Delete and edit break out of the switch and leave selection mode afterwards.
     * Unknown ids return false so the caller can handle them.
     */
    public boolean onActionItemClicked(final int actionId) {
        final List<Integer> selected = adapter.getSelectedItems();
        getViewModelInstance().setTempSshKeyDBModelForExport(null);
        if (!selected.isEmpty()) {
            final KeyItemsAdapter.ListItem selectedListItem = getViewModelInstance().getFilteredContainers().get(selected.get(0));
            final int type = selectedListItem.getType();
            if (type == 1 || type == 3) {
                final SshKeyItem key = selectedListItem.key;
                getViewModelInstance().setTempSshKeyDBModelForExport(sshKeyAdapter.getItemByLocalId(key.getId()));
            }
        }

        switch (actionId) {
            case R.id.clear_selections:
                exitSelectionMode();
                return true;
            case R.id.copy_to_vault:
                showVaultPickerFor("Copy");
                return true;
            case R.id.delete:
                deleteSelected();
                break;
            case R.id.edit:
                openSelectedItem(selected);
                break;
            case R.id.move_to_vault:
                showVaultPickerFor("Move");
                return true;
            case R.id.select_identities:
                selectAllOfType(0);
                return true;
            case R.id.select_ssh_keys:
                selectAllOfType(1);
                // Selects both plain SSH keys (type 1) and biometric keys (type 3).
                selectAllOfType(3);
                return true;
            default:
                return false;
        }
        exitSelectionMode();
        return true;
    }

    public void onBiometricKeyClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        AnalyticsTracker.getInstance().trackKeyTypeChosen(Avo.KeychainItem.BIOMETRIC_KEY, location);
        startBiometricKeyGeneration();
    }

    public void onFidoKeyClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        // Reports the click with this fragment's request id and reuses the same id as the
        // generation request id.
        analytics.trackFidoKeyGenerateClicked(requestId);
        startFidoKeyGeneration(requestId);
    }

    public void onSshKeyClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        final Avo.KeychainItem item = Avo.KeychainItem.SSH_KEY;
        AnalyticsTracker.getInstance().trackAddKey(
                Avo.AddKeyOption.GENERATE,
                requestId,
                location,
                item
        );
        startSshKeyGeneration();
    }

    /**
     * With nothing selected, the analytics source is the vault picker and no sharing click is
     * reported. With several items it is the multiselect context, and with one item the single
     * context, where the entity is an SSH key or an identity according to the model class. The
     * identifiers are gathered first, while the selection is still in place, and the team vault
     * setup then receives them.
     */
    @Override
    public void onCreateVaultRequested() {
        Avo.OpenedFrom from = Avo.OpenedFrom.VAULT_PICKER;
        final List<TypedEntityIdentifier> identifiers = getSelectedEntityIdentifiers();
        if (!identifiers.isEmpty()) {
            from = Avo.OpenedFrom.CONTEXT_MULTISELECT_KEYCHAIN;
            Avo.SharingButtonLocation location = Avo.SharingButtonLocation.KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU;
            Avo.SharedEntity entity = Avo.SharedEntity.KEYCHAIN_MULTIMINUSSELECT;
            if (identifiers.size() == 1) {
                final TypedEntityIdentifier identifier = identifiers.get(0);
                from = Avo.OpenedFrom.CONTEXT_KEYCHAIN;
                location = Avo.SharingButtonLocation.KEYCHAIN_CONTEXT_MENU;
                if (identifier.getType() == SshKeyDBModel.class) {
                    entity = Avo.SharedEntity.SSH_KEY;
                } else if (identifier.getType() == IdentityDBModel.class) {
                    entity = Avo.SharedEntity.IDENTITY;
                }
            }
            analytics.reportSharingButtonClicked(location, entity);
        }
        exitSelectionMode();
        openSetupTeamVault(identifiers, from);
    }

    public void onImportCertificateClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        final Avo.KeychainItem item = Avo.KeychainItem.SSH_CERTIFICATE;
        AnalyticsTracker.getInstance().trackAddKey(Avo.AddKeyOption.IMPORT, requestId, location, item);
        pickCertificateFile();
    }

    public void onImportSshKeyClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        final Avo.KeychainItem item = Avo.KeychainItem.SSH_KEY;
        AnalyticsTracker.getInstance().trackAddKey(Avo.AddKeyOption.IMPORT, requestId, location, item);
        pickSshKeyFile();
    }

    /**
     * Moves report here once they finish, so a move is tracked as done here while a copy is
     * tracked in onVaultSelected.
     */
    @Override
    public void onMoveCompleted(RecreatedCredentialsInfo recreatedCredentialsInfo) {
        if (vaultSelectorDialog != null) {
            vaultSelectorDialog.onMoveFinished();
        }
        trackChangeVaultDone("Move");
    }

    /**
     * Forwards the raw result code and intent together with the current vault and this fragment's
     * request id; the view model handles the import.
     */
    protected void onCertificateImportResult(final ActivityResult result) {
        getViewModelInstance().onCertificateImportResultReceived(result.getResultCode(), result.getData(), getCurrentVaultKeyId(), requestId);
    }

    /**
     * Dispatches a row tap. In an identity picker, only identities are reported and nothing else
     * happens. In adapter selection mode the row opens directly. Outside action mode, taps are
     * debounced and need both listeners from onCreate. Keys open their editor under rail
     * navigation and go to the export flow otherwise. Inside action mode the tap toggles
     * selection.
     */
    @Override
    public void handleItemTap(final int position, final OnCheckedChangeListener listener) {
        // item types: 0 identity, 1 SSH key, 2 multi key, 3 biometric key
        KeyItemsAdapter.ListItem listItem = getViewModelInstance().getFilteredContainers().get(position);
        if (isIdentityPicker()) {
            if (listItem.getType() == 0) {
                getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.IdentitySelected(listItem.identity.getId()));
            }
            return;
        }
        if (adapter.isSelectionMode()) {
            if (listItem.identity != null) {
                selectIdentity(listItem.identity);
            } else if (listItem.key != null) {
                selectSshKeyItem(listItem.key);
            } else if (listItem.multiKey != null) {
                openMultiKeyEditor(listItem.multiKey);
            }
        } else if (!actionModeController.isActive()) {
            // Both listeners are created in onCreate; until then normal taps are dropped.
            if (isClickAllowed() && identityActions != null && multiKeyActions != null) {
                if (listItem.getType() == 0) {
                    selectIdentity(listItem.identity);
                } else if (listItem.getType() == 1) {
                    if (getViewModelInstance().isNavigationTypeRail()) {
                        selectSshKeyItem(listItem.key);
                    } else {
                        AnalyticsTracker.getInstance().trackSshKeyOpen(false);
                        prepareKeyForExport(listItem);
                    }
                } else if (listItem.getType() == 3) {
                    if (getViewModelInstance().isNavigationTypeRail()) {
                        selectSshKeyItem(listItem.key);
                    } else {
                        AnalyticsTracker.getInstance().trackSshKeyOpen(true);
                        prepareKeyForExport(listItem);
                    }
                } else if (listItem.getType() == 2) {
                    openMultiKeyEditor(listItem.multiKey);
                }
            }
        } else {
            handleSelectionTap(listItem, position, listener);
        }
    }

    /**
     * Does nothing beyond closing the sheet when the selection is empty, or when the selection
     * already sits in the chosen vault. Otherwise it collects the selected models and their
     * related models for the target, starts the analytics wizard, leaves selection mode and runs
     * the copy or plans the move. The list is then refreshed and a full sync started, even for an
     * action string that matches neither case.
     */
    @Override
    public void onVaultSelected(CalteToData choice) {
        final List<KeyItemsAdapter.ListItem> selectedContainers = getSelectedContainers();
        if (selectedContainers.isEmpty()) {
            dismissVaultSelector();
            return;
        }

        VaultKeyId currentVaultKeyId = getVaultKeyIdOf(selectedContainers.get(0));

        final VaultKeyId targetVaultKeyId = choice.getTargetVaultKeyId();
        if (isInVault(selectedContainers, currentVaultKeyId) && isSameVault(currentVaultKeyId, targetVaultKeyId)) {
            dismissVaultSelector();
            return;
        }

        final List<SyncableModel> models = resolveDbModels(selectedContainers);
        // Related models are gathered with the target vault in mind, so the copy or move carries
        // more than the rows that were selected.
        final List entities = DatabaseFacade.Companion.collectRelatedModels(models, targetVaultKeyId);

        final String action = choice.getAction();
        // Has to run before exitSelectionMode, because it reads the current selection to resolve
        // the models it reports.
        startChangeVaultWizard(choice.getAction(), VaultKeyUtils.isTeamVault(targetVaultKeyId));

        exitSelectionMode();

        switch (action) {
            case "Copy":
                ModelCopyBatch.companion.copyModels(entities, targetVaultKeyId, choice.getTitle());
                trackChangeVaultDone(action);
                break;
            case "Move":
                // The move reports back through this fragment's callbacks: onConflicts if the
                // target has conflicts and onMoveCompleted once it is done.
                sharingController.planMove(entities, targetVaultKeyId, choice.getTitle(), "context_menu", this);
                break;
        }

        refreshList();
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Same forwarding as onCertificateImportResult, for SSH key files.
     */
    protected void onSshKeyImportResult(final ActivityResult result) {
        getViewModelInstance().onSshKeyImportResultReceived(result.getResultCode(), result.getData(), getCurrentVaultKeyId(), requestId);
    }

    public void onPasteCertificateClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        final Avo.KeychainItem item = Avo.KeychainItem.SSH_CERTIFICATE;
        AnalyticsTracker.getInstance().trackAddKey(Avo.AddKeyOption.PASTE, requestId, location, item);
        // The clipboard text is used as is, so an empty clipboard opens an editor with an empty
        // certificate.
        pasteCertificate(clipboardHelper.getClipboardText());
    }

    /**
     * Binds the Compose actions, then registers every activity-result launcher. Registration
     * happens here because launchers must be registered before the fragment reaches STARTED. The
     * identity and multi-key listeners, the delete dialog and the view model's picker flag and
     * target vault are set up only when both listeners are still null. The dialog's dismissal
     * posts IdentityUpdatedEvent, which refreshes the list.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeBinder.bindActions(this, getViewModelInstance().getComposeActions());

        exportDocumentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleExportResult(result)
        );

        importSshKeyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onSshKeyImportResult(result)
        );

        certificateImportLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onCertificateImportResult(result)
        );

        // The exporter writes on the IO dispatcher through the application's content resolver and
        // logs failures to the shared logger.
        keyExporter = new KeyExporter(Dispatchers.getIO(),
                TermiusApplication.getInstance().getContentResolver(),
                Logger2.instance);

        conflictsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleRefreshResult(result)
        );

        if (identityActions == null && multiKeyActions == null) {
            identityActions = new BaseIdentityListener(
                    ServiceContainer.getInstance().getIdentityApiAdapter(),
                    new IdentityMapper(ServiceContainer.getInstance().getIdentityDBAdapter(), ServiceContainer.getInstance().getSshKeyDBAdapter()),
                    ServiceContainer.getInstance().getIdentityDBAdapter()
            ) {
                @Override
                public void onIdentityLoaded(Identity identity) {
                    getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditIdentityRoute(identity.getId(), VaultKeyId.Companion.getDefault(), isIdentityPicker())));
                }
            };

            multiKeyActions = new MultiKeyActions() {
                @Override
                public void open(SshMultiKeyItem item) {
                    getViewModelInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(new KeychainNavGraphRoute.EditMultiKeyRoute(item.getId(), item.getName(), item.getUsername(), item.getType(), item.getVaultKeyId())));
                }
            };

            confirmDialog = new ConfirmDialog(new MaterialAlertDialogBuilder(requireContext()));
            confirmDialog.setOnDismissed(() -> SharedStateHolder.getInstance().post(new IdentityUpdatedEvent()));
            getViewModelInstance().setIdentityPicker(isIdentityPicker());
            getViewModelInstance().setTargetVaultKeyId(getTargetVaultKeyIdValue());
        }
    }

    /**
     * The recycler is set up inside the inflated swipe layout before the swipe layout is styled.
     * The layout manager starts with one column, and layoutListener sets the real span count once
     * a width is measured. Sync-enabled changes can only stop the refresh spinner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.grid_view_layout, container, false);
        ViewGroup contentFrame = (ViewGroup) rootView.findViewById(R.id.content_frame);
        inflater.inflate(R.layout.swipable_recycler_fragment, contentFrame);
        setupRecyclerView(rootView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.applyStyle(swipeRefreshLayout);
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());
        layoutManager = new GridLayoutManager(requireActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        TermiusStorage.getInstance().getSyncEnabledLiveData().observe(getViewLifecycleOwner(), this::setRefreshingState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        disposables.detach();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Unregistered on pause, so identity events are handled only while the fragment is
        // resumed.
        SharedStateHolder.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads before registering, so events that arrive after registration refresh on top of a
        // fresh list.
        refreshList();
        SharedStateHolder.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added while started and removed at stop, when the view is still in its window.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is enabled only while sync is enabled, and the value is read again
            // on every start.
            swipeRefreshLayout.setEnabled(TermiusStorage.getInstance().isSyncEnabled());
        }
    }

    @Override
    public void onStop() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onStop();
    }

    @Subscribe
    public void onUpdateIdentityEvent(IdentityUpdatedEvent event) {
        refreshList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view model's filtered items to the adapter only after the view exists, since
        // the adapter is created in onCreateView.
        ComposeBinder.bindList(this, getViewModelInstance().getFilteredItems(), getViewModelInstance(), adapter);
    }

    /**
     * Picker screens do not consume long presses. Otherwise an unselected row is handled as a
     * click, which starts action mode or toggles the row, and an already selected row is left
     * alone. Either way the press counts as consumed.
     */
    @Override
    public boolean onItemLongPress(final int position, final Point point, final OnCheckedChangeListener listener) {
        if (isIdentityPicker()) {
            return false;
        }
        if (!adapter.isItemSelected(position)) {
            onItemClicked(position, listener);
        }
        return true;
    }

    public void onPasteSshKeyClicked() {
        final Avo.NewKeyLocation location = Avo.NewKeyLocation.KEYCHAIN;
        final Avo.KeychainItem item = Avo.KeychainItem.SSH_KEY;
        AnalyticsTracker.getInstance().trackAddKey(Avo.AddKeyOption.PASTE, requestId, location, item);
        // Like pastePrivateKey, this works with whatever text is on the clipboard, including none.
        pastePrivateKey(clipboardHelper.getClipboardText());
    }

    /**
     * Debounced and active only in action mode with exactly one selected row. Plain and biometric
     * keys go through the export flow, each with its own analytics flag; other row types are
     * ignored.
     */
    public void onSingleItemAction() {
        if (!isClickAllowed() || !actionModeController.isActive()) {
            return;
        }

        List<Integer> itemsPositions = adapter.getSelectedItems();
        if (itemsPositions.size() == 1) {

            KeyItemsAdapter.ListItem listItem = getViewModelInstance().getFilteredContainers().get(itemsPositions.get(0));
            if (listItem.getType() == 1) {
                AnalyticsTracker.getInstance().trackKeyOpenFromMenu(false);
                prepareKeyForExport(listItem);
            } else if (listItem.getType() == 3) {
                AnalyticsTracker.getInstance().trackKeyOpenFromMenu(true);
                prepareKeyForExport(listItem);
            }
        }
    }

    @Override
    public void onListEmptied() {

    }
}

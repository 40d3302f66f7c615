/*
 * Wraps the back-up-and-sync devices screen layout in an object whose public fields hold its
 * action bar, device list, app bar and root. Callers get an instance either from inflate, which
 * builds the layout and then calls bind, or from bind on a root view that is already inflated.
 * bind looks the views up one at a time and stops at the first one that is absent, throwing with
 * that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.server.auditor.ssh.client.R;

public final class BackUpAndSyncDevicesBinding {
  private final CoordinatorLayout rootView;

  public final ActionBarBinding actionBar;

  public final RecyclerView activeDevicesList;

  public final AppBarLayout appBarLayout;

  /**
   * Holds the same object as rootView. ViewBindings.findChildViewById searches only below the
   * root, so bind takes this value by casting the root itself instead of looking it up.
   */
  public final CoordinatorLayout rootContainer;

  private BackUpAndSyncDevicesBinding(CoordinatorLayout rootView, ActionBarBinding actionBar,
      RecyclerView activeDevicesList, AppBarLayout appBarLayout,
      CoordinatorLayout rootContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.activeDevicesList = activeDevicesList;
    this.appBarLayout = appBarLayout;
    this.rootContainer = rootContainer;
  }

  public static BackUpAndSyncDevicesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id that was not found.
    // For example, a layout without an app bar leaves R.id.app_bar_layout in id.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so a view missing inside the
      // action bar throws from ActionBarBinding.bind before the later lookups run.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.active_devices_list;
      RecyclerView activeDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (activeDevicesList == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      return new BackUpAndSyncDevicesBinding((CoordinatorLayout) rootView, binding_actionBar,
          activeDevicesList, appBarLayout, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpAndSyncDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.back_up_and_sync_devices_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

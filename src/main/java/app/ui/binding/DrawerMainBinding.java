/*
 * Inflates and binds the main drawer screen. inflate expands R.layout.drawer_main and passes the
 * result to bind, which finds twelve descendants by id. Its public fields expose the app bar,
 * bottom bar, FAB, tab layout, toolbar, content frame and the navigation views. The root must be a
 * DrawerLayout: it is stored privately for getRoot and also published as the drawer field, so both
 * return the same instance. Lookup stops at the first missing view and reports it by resource name
 * through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;

public final class DrawerMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is the root view itself rather than a child, so it is not fetched by id.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CoordinatorLayout mainContentCoordinatorLayout;

  @NonNull
  public final FloatingActionButton materialFab;

  @NonNull
  public final LinearLayout navMenuContainer;

  @NonNull
  public final CoordinatorLayout navMenuCoordinator;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navViewBottom;

  @NonNull
  public final NavigationView parentNavView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private DrawerMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomAppBar bottomAppBar, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawer, @NonNull CoordinatorLayout mainContentCoordinatorLayout,
      @NonNull FloatingActionButton materialFab, @NonNull LinearLayout navMenuContainer,
      @NonNull CoordinatorLayout navMenuCoordinator, @NonNull NavigationView navView,
      @NonNull NavigationView navViewBottom, @NonNull NavigationView parentNavView,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.contentFrame = contentFrame;
    this.drawer = drawer;
    this.mainContentCoordinatorLayout = mainContentCoordinatorLayout;
    this.materialFab = materialFab;
    this.navMenuContainer = navMenuContainer;
    this.navMenuCoordinator = navMenuCoordinator;
    this.navView = navView;
    this.navViewBottom = navViewBottom;
    this.parentNavView = parentNavView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top-level DrawerLayout; the same object is also exposed as drawer.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the view is built without parent layout params and is
   * never attached, so placing it is left to the caller.
   */
  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only to derive layout params, then attaches by hand if asked.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twelve ids in a fixed order. The order matters only for which id is named when more
   * than one view is absent.
   */
  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The drawer comes from casting the root, because findChildViewById searches below the root
      // and would not return it. A root that is not a DrawerLayout throws ClassCastException here,
      // after the first three lookups have passed.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.main_content_coordinator_layout;
      CoordinatorLayout mainContentCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.material_fab;
      FloatingActionButton materialFab = ViewBindings.findChildViewById(rootView, id);
      if (materialFab == null) {
        break missingId;
      }

      id = R.id.nav_menu_container;
      LinearLayout navMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMenuContainer == null) {
        break missingId;
      }

      id = R.id.nav_menu_coordinator;
      CoordinatorLayout navMenuCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (navMenuCoordinator == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_bottom;
      NavigationView navViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (navViewBottom == null) {
        break missingId;
      }

      id = R.id.parent_nav_view;
      NavigationView parentNavView = ViewBindings.findChildViewById(rootView, id);
      if (parentNavView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it and drawer are the same object.
      return new DrawerMainBinding((DrawerLayout) rootView, appBarLayout, bottomAppBar,
          contentFrame, drawer, mainContentCoordinatorLayout, materialFab, navMenuContainer,
          navMenuCoordinator, navView, navViewBottom, parentNavView, tabLayout, toolbar);
    }
    // Reached only through a break. For example, if nav_view_bottom is missing, id equals
    // R.id.nav_view_bottom and the message ends in id/nav_view_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

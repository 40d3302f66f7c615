/*
 * Binds the terminal screen layout. inflate builds the terminal_fragment tree, and bind collects
 * the empty-state text, two ComposeView overlays, a banner text, the terminal scroller and the
 * terminal view into public final fields. bind checks six ids in order and throws a
 * NullPointerException naming the first absent one. The container field is not looked up by id; it
 * is the root view itself, so container and getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valmenex.terminal.view.TerminalScrollerView;
import com.valmenex.terminal.view.TerminalView;
import com.server.auditor.ssh.client.R;

public final class TerminalFragmentBinding {
  private final ConstraintLayout root;

  public final TextView emptyTerminalView;

  public final ComposeView gestureOverlay;

  public final ComposeView instantUploadToast;

  public final TextView moshNetworkBanner;

  /**
   * Set from the same rootView cast as root, so it is the root itself and not a separate child
   * layout.
   */
  public final ConstraintLayout container;

  public final TerminalScrollerView terminalScroller;

  public final TerminalView terminalView;

  private TerminalFragmentBinding(ConstraintLayout root,
      TextView emptyTerminalView, ComposeView gestureOverlay,
      ComposeView instantUploadToast, TextView moshNetworkBanner,
      ConstraintLayout container, TerminalScrollerView terminalScroller,
      TerminalView terminalView) {
    this.root = root;
    this.emptyTerminalView = emptyTerminalView;
    this.gestureOverlay = gestureOverlay;
    this.instantUploadToast = instantUploadToast;
    this.moshNetworkBanner = moshNetworkBanner;
    this.container = container;
    this.terminalScroller = terminalScroller;
    this.terminalView = terminalView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static TerminalFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters. The next step
    // adds the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.terminal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TerminalFragmentBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.emptyTerminalView;
      TextView emptyTerminalView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTerminalView == null) {
        break missingId;
      }

      id = R.id.gesture_overlay;
      ComposeView gestureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlay == null) {
        break missingId;
      }

      id = R.id.instant_upload_toast;
      ComposeView instantUploadToast = ViewBindings.findChildViewById(rootView, id);
      if (instantUploadToast == null) {
        break missingId;
      }

      id = R.id.mosh_network_banner;
      TextView moshNetworkBanner = ViewBindings.findChildViewById(rootView, id);
      if (moshNetworkBanner == null) {
        break missingId;
      }

      // The cast runs after four lookups have passed. A root of another type throws
      // ClassCastException before terminalScroller and terminalView are searched, while a missing
      // earlier child is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.terminalScroller;
      TerminalScrollerView terminalScroller = ViewBindings.findChildViewById(rootView, id);
      if (terminalScroller == null) {
        break missingId;
      }

      id = R.id.terminalView;
      TerminalView terminalView = ViewBindings.findChildViewById(rootView, id);
      if (terminalView == null) {
        break missingId;
      }

      return new TerminalFragmentBinding((ConstraintLayout) rootView, emptyTerminalView,
          gestureOverlay, instantUploadToast, moshNetworkBanner, container, terminalScroller,
          terminalView);
    }
    // If only terminalView is absent, id was last set to R.id.terminalView, so the message names
    // it even though every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

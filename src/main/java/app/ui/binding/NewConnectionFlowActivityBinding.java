/*
 * Binds a layout whose root is a FrameLayout and which exposes no child views, so the binding
 * carries only that root. Both inflate overloads load new_connection_flow_activity_layout and pass
 * the result to bind, which rejects null and casts to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

public final class NewConnectionFlowActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  private NewConnectionFlowActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewConnectionFlowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewConnectionFlowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_connection_flow_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewConnectionFlowActivityBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView; a root that is not a
    // FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewConnectionFlowActivityBinding((FrameLayout) rootView);
  }
}

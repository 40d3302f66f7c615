/*
 * Wraps the root FrameLayout of login_activity_layout, which has no child views to bind, so the
 * type exposes only getRoot. Both inflate overloads end in bind, which checks the root for null
 * and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/**
 * View binding class for the layout file
 * {@code R.layout.login_activity_layout}
 */
public final class LoginActivityLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoginActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. With a null parent the root gets no layout parameters from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginActivityLayoutBinding((FrameLayout) rootView);
  }
}

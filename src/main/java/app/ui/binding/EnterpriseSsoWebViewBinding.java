/*
 * Gives typed access to a layout holding a single WebView. bind resolves it once and throws with
 * its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class EnterpriseSsoWebViewBinding {
  private final ConstraintLayout rootView;

  public final WebView mainWebView;

  private EnterpriseSsoWebViewBinding(ConstraintLayout rootView, WebView mainWebView) {
    this.rootView = rootView;
    this.mainWebView = mainWebView;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static EnterpriseSsoWebViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params. attachToParent must stay
    // false here, since addView would otherwise be called on null.
    return inflateWithParent(inflater, null, false);
  }

  public static EnterpriseSsoWebViewBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enterprise_sso_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EnterpriseSsoWebViewBinding.bind(root);
  }

  public static EnterpriseSsoWebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.main_web_view;
      WebView mainWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mainWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // fails here with ClassCastException.
      return new EnterpriseSsoWebViewBinding((ConstraintLayout) rootView, mainWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of an already-migrated notice (a message, a done button and a title) to a
 * ConstraintLayout root. inflate produces the root, and bind checks each child before building the
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class NewCryptoAlreadyMigratedBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView alreadyMigratedMessage;

  public final MaterialButton doneButton;

  public final AppCompatTextView title;

  private NewCryptoAlreadyMigratedBinding(ConstraintLayout rootView,
      AppCompatTextView alreadyMigratedMessage, MaterialButton doneButton, AppCompatTextView title) {
    this.rootView = rootView;
    this.alreadyMigratedMessage = alreadyMigratedMessage;
    this.doneButton = doneButton;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewCryptoAlreadyMigratedBinding bind(View rootView) {
    int id;
    // Lookups run message, button, then title. The first null breaks with id still set to that
    // view, so a layout lacking both done_button and title reports done_button.
    missingId: {
      id = R.id.already_migrated_message_text;
      AppCompatTextView alreadyMigratedMessage = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMigratedMessage == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new NewCryptoAlreadyMigratedBinding((ConstraintLayout) rootView, alreadyMigratedMessage, doneButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NewCryptoAlreadyMigratedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView. The root is attached before
    // bind runs, so a failed bind leaves it in parent.
    View root = inflater.inflate(R.layout.new_crypto_already_migrated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

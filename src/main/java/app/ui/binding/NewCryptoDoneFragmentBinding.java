/*
 * Gives typed access to the three views of a completion screen under a ConstraintLayout root: a
 * done button, a landing message and a title. inflate builds the layout and hands the root to
 * bind. bind requires every view and throws a NullPointerException naming the first id it cannot
 * find, so a returned instance has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class NewCryptoDoneFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final AppCompatTextView landingMessage;

  @NonNull
  public final AppCompatTextView title;

  private NewCryptoDoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull AppCompatTextView landingMessage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.landingMessage = landingMessage;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCryptoDoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params first.
    View root = inflater.inflate(R.layout.new_crypto_done_fragment_layout, parent, false);
    // A null parent is only allowed when attachToParent is false, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCryptoDoneFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.landing_message;
      AppCompatTextView landingMessage = ViewBindings.findChildViewById(rootView, id);
      if (landingMessage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise, even when all three views
      // were found.
      return new NewCryptoDoneFragmentBinding((ConstraintLayout) rootView, doneButton,
          landingMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

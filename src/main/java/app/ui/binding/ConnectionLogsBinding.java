/*
 * Holds direct references to the views of the connection logs screen so callers can reach them
 * without repeated lookups. An instance can only be built through the static bind method. bind
 * takes a view hierarchy already inflated elsewhere, finds each required child by id in a fixed
 * order and passes them all to the private constructor. The first id that is not found stops the
 * search and raises a NullPointerException naming that id, so every looked-up field of a returned
 * binding is non-null. The root must be a ConstraintLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ConnectionLogsBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow bottomButtons;

  @NonNull
  public final AppCompatTextView connectionLogsOutput;

  @NonNull
  public final ScrollView connectionLogsScrollView;

  @NonNull
  public final MaterialButton editHostButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialButton startOverButton;

  @NonNull
  public final AppCompatTextView statusMessage;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final ComposeView troubleshootingDoc;

  private ConnectionLogsBinding(@NonNull ConstraintLayout rootView, @NonNull Flow bottomButtons,
      @NonNull AppCompatTextView connectionLogsOutput, @NonNull ScrollView connectionLogsScrollView,
      @NonNull MaterialButton editHostButton, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull MaterialButton startOverButton,
      @NonNull AppCompatTextView statusMessage, @NonNull Guideline topGuide,
      @NonNull ComposeView troubleshootingDoc) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.connectionLogsOutput = connectionLogsOutput;
    this.connectionLogsScrollView = connectionLogsScrollView;
    this.editHostButton = editHostButton;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.startOverButton = startOverButton;
    this.statusMessage = statusMessage;
    this.topGuide = topGuide;
    this.troubleshootingDoc = troubleshootingDoc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionLogsBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a break out of the block below, the error
    // message can name the view that was missing.
    int id;
    // Each break leaves this labelled block early and skips the constructor call; reaching the end
    // of the block without a break is the only path to a returned binding.
    missingId: {
      id = R.id.bottom_buttons;
      Flow bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.connection_logs_output;
      AppCompatTextView connectionLogsOutput = ViewBindings.findChildViewById(rootView, id);
      if (connectionLogsOutput == null) {
        break missingId;
      }

      id = R.id.connection_logs_scroll_view;
      ScrollView connectionLogsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (connectionLogsScrollView == null) {
        break missingId;
      }

      id = R.id.edit_host_button;
      MaterialButton editHostButton = ViewBindings.findChildViewById(rootView, id);
      if (editHostButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.start_over_button;
      MaterialButton startOverButton = ViewBindings.findChildViewById(rootView, id);
      if (startOverButton == null) {
        break missingId;
      }

      id = R.id.status_message;
      AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.troubleshooting_doc;
      ComposeView troubleshootingDoc = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingDoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all ten lookups succeed.
      return new ConnectionLogsBinding((ConstraintLayout) rootView, bottomButtons,
          connectionLogsOutput, connectionLogsScrollView, editHostButton, endGuide, startGuide,
          startOverButton, statusMessage, topGuide, troubleshootingDoc);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // edit_host_button yields a message ending in id/edit_host_button; lookups after the failing
    // one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to eight named child views of a keyboard-interactive screen whose root is
 * a ConstraintLayout. bind is the only way to build an instance: it checks each child in a fixed
 * order, and the first absent one ends the search with a NullPointerException carrying that view's
 * resource name. All child fields are public final, so they are set once at bind time, and the
 * root is reached only through getRoot. There is no inflate method, so the caller supplies an
 * already inflated view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

public final class KeyboardInteractiveBinding {
  private final ConstraintLayout root;

  public final MaterialButton backToKeyboardInteractive;

  public final RecyclerView codesList;

  public final Flow connectMessageFlow;

  public final AppCompatTextView connectMessageView;

  public final ProgressWheel connectProgress;

  public final Guideline endGuide;

  public final Guideline startGuide;

  public final Guideline topGuide;

  private KeyboardInteractiveBinding(ConstraintLayout root,
      MaterialButton backToKeyboardInteractive, RecyclerView codesList,
      Flow connectMessageFlow, AppCompatTextView connectMessageView,
      ProgressWheel connectProgress, Guideline endGuide,
      Guideline startGuide, Guideline topGuide) {
    this.root = root;
    this.backToKeyboardInteractive = backToKeyboardInteractive;
    this.codesList = codesList;
    this.connectMessageFlow = connectMessageFlow;
    this.connectMessageView = connectMessageView;
    this.connectProgress = connectProgress;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in field order, so when several views are absent only the first is reported. For
   * example, if both codes_list and end_guide are absent, the message names codes_list, because
   * the block is left before end_guide is searched.
   */
  public static KeyboardInteractiveBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.back_to_keyboard_interactive;
      MaterialButton backToKeyboardInteractive = ViewBindings.findChildViewById(rootView, id);
      if (backToKeyboardInteractive == null) {
        break missingId;
      }

      id = R.id.codes_list;
      RecyclerView codesList = ViewBindings.findChildViewById(rootView, id);
      if (codesList == null) {
        break missingId;
      }

      id = R.id.connect_message_flow;
      Flow connectMessageFlow = ViewBindings.findChildViewById(rootView, id);
      if (connectMessageFlow == null) {
        break missingId;
      }

      id = R.id.connect_message_view;
      AppCompatTextView connectMessageView = ViewBindings.findChildViewById(rootView, id);
      if (connectMessageView == null) {
        break missingId;
      }

      id = R.id.connect_progress;
      ProgressWheel connectProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectProgress == null) {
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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new KeyboardInteractiveBinding((ConstraintLayout) rootView, backToKeyboardInteractive,
          codesList, connectMessageFlow, connectMessageView, connectProgress, endGuide, startGuide,
          topGuide);
    }
    // id still holds the constant of the failed lookup, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

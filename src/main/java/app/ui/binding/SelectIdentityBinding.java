/*
 * Binds the select-identity screen to typed fields. bind takes an inflated root and resolves seven
 * descendants by id in a fixed order: a button, three guidelines, the identity RecyclerView, the
 * save-to-host switch and a description text. It then builds the holder through its private
 * constructor. getRoot exposes the root ConstraintLayout, and the root view must already exist
 * when bind is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;

public final class SelectIdentityBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton backToSetUsername;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final RecyclerView identityList;

  @NonNull
  public final MaterialSwitch saveToHostSwitch;

  @NonNull
  public final AppCompatTextView selectIdentityDescription;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * exactly once.
   */
  private SelectIdentityBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton backToSetUsername, @NonNull Guideline endGuide,
      @NonNull RecyclerView identityList, @NonNull MaterialSwitch saveToHostSwitch,
      @NonNull AppCompatTextView selectIdentityDescription, @NonNull Guideline startGuide,
      @NonNull Guideline topGuide) {
    this.root = root;
    this.backToSetUsername = backToSetUsername;
    this.endGuide = endGuide;
    this.identityList = identityList;
    this.saveToHostSwitch = saveToHostSwitch;
    this.selectIdentityDescription = selectIdentityDescription;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Searches only beneath rootView. The first null result ends the lookups and jumps to the error
   * path; for example, a missing identity_list is reported before save_to_host_switch is even
   * looked for.
   */
  @NonNull
  public static SelectIdentityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_to_set_username;
      MaterialButton backToSetUsername = ViewBindings.findChildViewById(rootView, id);
      if (backToSetUsername == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.identity_list;
      RecyclerView identityList = ViewBindings.findChildViewById(rootView, id);
      if (identityList == null) {
        break missingId;
      }

      id = R.id.save_to_host_switch;
      MaterialSwitch saveToHostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveToHostSwitch == null) {
        break missingId;
      }

      id = R.id.select_identity_description;
      AppCompatTextView selectIdentityDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectIdentityDescription == null) {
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

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all seven children exist.
      return new SelectIdentityBinding((ConstraintLayout) rootView, backToSetUsername, endGuide,
          identityList, saveToHostSwitch, selectIdentityDescription, startGuide, topGuide);
    }
    // id names the lookup that failed, converted to its package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the SSH key selection layout to typed references for a RecyclerView, a description text, a
 * MaterialSwitch and three guidelines. bind takes a root that the caller has already inflated,
 * looks up all six views in order, and returns a holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class SelectSshKeyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final MaterialSwitch saveToHostSwitch;

  @NonNull
  public final AppCompatTextView selectSshKeyDescription;

  @NonNull
  public final RecyclerView sshKeyList;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  private SelectSshKeyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuide,
      @NonNull MaterialSwitch saveToHostSwitch,
      @NonNull AppCompatTextView selectSshKeyDescription, @NonNull RecyclerView sshKeyList,
      @NonNull Guideline startGuide, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.endGuide = endGuide;
    this.saveToHostSwitch = saveToHostSwitch;
    this.selectSshKeyDescription = selectSshKeyDescription;
    this.sshKeyList = sshKeyList;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSshKeyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break, so the exception names the
    // view whose lookup returned null. For example, a missing start guide leaves id at start_guide
    // even though the four views before it were found.
    missingId: {
      id = R.id.end_guide;
      // Guidelines draw nothing themselves, but they are still required here, so a layout without
      // end_guide fails to bind.
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.save_to_host_switch;
      MaterialSwitch saveToHostSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (saveToHostSwitch == null) {
        break missingId;
      }

      id = R.id.select_ssh_key_description;
      AppCompatTextView selectSshKeyDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectSshKeyDescription == null) {
        break missingId;
      }

      id = R.id.ssh_key_list;
      RecyclerView sshKeyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sshKeyList == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind must be given the layout's top view and not
      // one of its children.
      return new SelectSshKeyBinding((ConstraintLayout) rootView, endGuide, saveToHostSwitch,
          selectSshKeyDescription, sshKeyList, startGuide, topGuide);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

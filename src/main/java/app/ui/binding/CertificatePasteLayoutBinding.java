/*
 * Gathers typed references to the certificate paste layout: a CoordinatorLayout root holding two
 * ConstraintLayout panels, a TextInputLayout with its TextInputEditText, and two MaterialButtons.
 * inflate builds the layout and forwards its root to bind. bind fetches the children in a fixed
 * order and either returns the filled holder or throws, naming the first id it could not find. The
 * root appears twice, once through getRoot and once as the coordinatorLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class CertificatePasteLayoutBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout certificatePanel;

  public final ConstraintLayout contentLayout;

  public final TextInputEditText editForCertificate;

  public final TextInputLayout inputLayoutForCertificate;

  /**
   * Same object as rootView. bind takes it from the root itself instead of looking it up.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final MaterialButton saveAnyway;

  public final MaterialButton validateCertificate;

  /**
   * Private so only bind, after all its lookups succeed, can build an instance.
   */
  private CertificatePasteLayoutBinding(CoordinatorLayout rootView,
      ConstraintLayout certificatePanel, ConstraintLayout contentLayout,
      TextInputEditText editForCertificate,
      TextInputLayout inputLayoutForCertificate,
      CoordinatorLayout coordinatorLayout, MaterialButton saveAnyway,
      MaterialButton validateCertificate) {
    this.rootView = rootView;
    this.certificatePanel = certificatePanel;
    this.contentLayout = contentLayout;
    this.editForCertificate = editForCertificate;
    this.inputLayoutForCertificate = inputLayoutForCertificate;
    this.coordinatorLayout = coordinatorLayout;
    this.saveAnyway = saveAnyway;
    this.validateCertificate = validateCertificate;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CertificatePasteLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, and not through inflate, keeps root pointing at the layout's own root for
    // bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.certificate_paste_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertificatePasteLayoutBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.certificate_panel;
      ConstraintLayout certificatePanel = ViewBindings.findChildViewById(rootView, id);
      if (certificatePanel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_for_certificate;
      TextInputEditText editForCertificate = ViewBindings.findChildViewById(rootView, id);
      if (editForCertificate == null) {
        break missingId;
      }

      id = R.id.input_layout_for_certificate;
      TextInputLayout inputLayoutForCertificate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutForCertificate == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView, so the root's own id would
      // never match. This cast throws ClassCastException when the root is not a CoordinatorLayout,
      // before the two button lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.save_anyway;
      MaterialButton saveAnyway = ViewBindings.findChildViewById(rootView, id);
      if (saveAnyway == null) {
        break missingId;
      }

      id = R.id.validate_certificate;
      MaterialButton validateCertificate = ViewBindings.findChildViewById(rootView, id);
      if (validateCertificate == null) {
        break missingId;
      }

      // This cast repeats the one above, and by this point that one has already succeeded.
      return new CertificatePasteLayoutBinding((CoordinatorLayout) rootView, certificatePanel,
          contentLayout, editForCertificate, inputLayoutForCertificate, coordinatorLayout,
          saveAnyway, validateCertificate);
    }
    // id still holds the failed lookup. If both buttons are absent, save_anyway is reported,
    // because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

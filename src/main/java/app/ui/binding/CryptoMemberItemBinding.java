/*
 * Binds one member row layout. inflate builds the layout's views and hands the root to bind, which
 * finds the e-mail text view and the user image and wraps them with the ConstraintLayout root. A
 * missing child makes bind throw a NullPointerException naming that child's id, rather than return
 * a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class CryptoMemberItemBinding {
  private final ConstraintLayout root;

  public final AppCompatTextView email;

  public final AppCompatImageView userImage;

  private CryptoMemberItemBinding(ConstraintLayout root, AppCompatTextView email,
      AppCompatImageView userImage) {
    this.root = root;
    this.email = email;
    this.userImage = userImage;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static CryptoMemberItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and adding the
    // view is left to the next step. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.new_crypto_member_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CryptoMemberItemBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.member_email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new CryptoMemberItemBinding((ConstraintLayout) rootView, email, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

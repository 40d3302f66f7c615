/*
 * Holds typed references to the views of the account context popup menu layout, whose root is a
 * CardView. An instance comes either from inflate, which builds the layout and then hands its root
 * to bind, or from passing an already inflated root straight to bind. bind looks up seven children
 * in a fixed order and either returns a holder whose fields are all set from found views or throws
 * on the first child it cannot find. A null rootView also ends in an exception, since its lookups
 * fail and rootView.getResources() is then called on null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class AccountContextPopupMenuBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the layout's root already typed as a
   * CardView.
   */
  private final CardView rootView;

  public final AppCompatTextView changeEmailItem;

  public final AppCompatTextView lastSyncDateItem;

  public final ConstraintLayout syncNowItem;

  public final AppCompatTextView syncNowTitleItem;

  public final ConstraintLayout twoFaItem;

  public final AppCompatTextView twoFaStateItem;

  public final AppCompatTextView twoFaTitleItem;

  /**
   * Private so instances come only from bind, which calls it only after every view was found.
   */
  private AccountContextPopupMenuBinding(CardView rootView,
      AppCompatTextView changeEmailItem, AppCompatTextView lastSyncDateItem,
      ConstraintLayout syncNowItem, AppCompatTextView syncNowTitleItem,
      ConstraintLayout twoFaItem, AppCompatTextView twoFaStateItem,
      AppCompatTextView twoFaTitleItem) {
    this.rootView = rootView;
    this.changeEmailItem = changeEmailItem;
    this.lastSyncDateItem = lastSyncDateItem;
    this.syncNowItem = syncNowItem;
    this.syncNowTitleItem = syncNowTitleItem;
    this.twoFaItem = twoFaItem;
    this.twoFaStateItem = twoFaStateItem;
    this.twoFaTitleItem = twoFaTitleItem;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static AccountContextPopupMenuBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  public static AccountContextPopupMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned View the layout's root rather than the
    // parent, which bind needs. A given parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.account_context_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountContextPopupMenuBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.change_email_item;
      AppCompatTextView changeEmailItem = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailItem == null) {
        break missingId;
      }

      id = R.id.last_sync_date_item;
      AppCompatTextView lastSyncDateItem = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncDateItem == null) {
        break missingId;
      }

      id = R.id.sync_now_item;
      ConstraintLayout syncNowItem = ViewBindings.findChildViewById(rootView, id);
      if (syncNowItem == null) {
        break missingId;
      }

      id = R.id.sync_now_title_item;
      AppCompatTextView syncNowTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (syncNowTitleItem == null) {
        break missingId;
      }

      id = R.id.two_fa_item;
      ConstraintLayout twoFaItem = ViewBindings.findChildViewById(rootView, id);
      if (twoFaItem == null) {
        break missingId;
      }

      id = R.id.two_fa_state_item;
      AppCompatTextView twoFaStateItem = ViewBindings.findChildViewById(rootView, id);
      if (twoFaStateItem == null) {
        break missingId;
      }

      id = R.id.two_fa_title_item;
      AppCompatTextView twoFaTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (twoFaTitleItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView, and it runs only after
      // all seven children were found.
      return new AccountContextPopupMenuBinding((CardView) rootView, changeEmailItem,
          lastSyncDateItem, syncNowItem, syncNowTitleItem, twoFaItem, twoFaStateItem, twoFaTitleItem);
    }
    // Reached only through a break, so id still holds the lookup that failed. If only
    // sync_now_item is absent, the message ends with its resource name in package:type/entry form,
    // id/sync_now_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

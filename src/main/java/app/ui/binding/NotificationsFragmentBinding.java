/*
 * Binds the notifications screen layout to typed references for a SwipeRefreshLayout, a
 * RecyclerView and two text views. inflate builds the tree and hands its root to bind. bind finds
 * the four required views in order and returns a holder, or throws a NullPointerException naming
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView checkBackLaterText;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView youUpToDateText;

  private NotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView checkBackLaterText, @NonNull RecyclerView notificationsList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView youUpToDateText) {
    this.rootView = rootView;
    this.checkBackLaterText = checkBackLaterText;
    this.notificationsList = notificationsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.youUpToDateText = youUpToDateText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only supplies layout params; the addView
    // below does the attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.notifications_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so the code after it knows which
    // view was absent. For example, if the RecyclerView is found but the SwipeRefreshLayout is
    // not, id holds swipe_refresh_layout.
    missingId: {
      id = R.id.check_back_later_text;
      AppCompatTextView checkBackLaterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkBackLaterText == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.you_up_to_date_text;
      AppCompatTextView youUpToDateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (youUpToDateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A found view whose class differs from its cast fails
      // with ClassCastException instead of the missing-view error.
      return new NotificationsFragmentBinding((ConstraintLayout) rootView, checkBackLaterText,
          notificationsList, swipeRefreshLayout, youUpToDateText);
    }
    // getResourceName converts the numeric id into its full resource name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

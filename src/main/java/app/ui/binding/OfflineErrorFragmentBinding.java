/*
 * Holds typed references to the eight child views of offline_error_fragment_layout, among them the
 * close and retry buttons, the title and subtitle texts and a SimpleDraweeView image. inflate
 * creates the tree and delegates to bind. bind resolves every id in a fixed order and builds the
 * object only when all eight are present; otherwise it throws with the resource name of the first
 * missing view. The root is kept separately as a ConstraintLayout and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding class for the layout file
 * {@code R.layout.offline_error_fragment_layout}
 */
public final class OfflineErrorFragmentBinding {
  /**
   * Set from the view given to bind after a ConstraintLayout cast; it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the {@code R.id#background_circle_gradient} view
   */
  @NonNull
  public final View backgroundCircleGradient;

  /**
   * Reference to the {@code R.id#center_anchor} view
   */
  @NonNull
  public final View centerAnchor;

  /**
   * Reference to the {@code R.id#close_button} view
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Reference to the {@code R.id#guide1} view
   */
  @NonNull
  public final Guideline guide1;

  /**
   * Reference to the {@code R.id#mail_sent_image} view
   */
  @NonNull
  public final SimpleDraweeView mailSentImage;

  /**
   * Reference to the {@code R.id#retry_button} view
   */
  @NonNull
  public final MaterialButton retryButton;

  /**
   * Reference to the {@code R.id#subtitle_text} view
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Reference to the {@code R.id#title_text} view
   */
  @NonNull
  public final AppCompatTextView titleText;

  private OfflineErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCircleGradient, @NonNull View centerAnchor,
      @NonNull AppCompatImageView closeButton, @NonNull Guideline guide1,
      @NonNull SimpleDraweeView mailSentImage, @NonNull MaterialButton retryButton,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backgroundCircleGradient = backgroundCircleGradient;
    this.centerAnchor = centerAnchor;
    this.closeButton = closeButton;
    this.guide1 = guide1;
    this.mailSentImage = mailSentImage;
    this.retryButton = retryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards only when attachToParent is true, so
   * passing true requires a non-null parent. Either way, the returned binding is built by bind
   * from the new root.
   */
  @NonNull
  public static OfflineErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_error_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineErrorFragmentBinding bind(@NonNull View rootView) {
    // Id of the current lookup, read after the block to name the view that was not found.
    int id;
    missingId: {
      id = R.id.background_circle_gradient;
      // backgroundCircleGradient and centerAnchor are typed as plain View, so a view of any class
      // with these ids is accepted. The typed lookups below raise ClassCastException at the
      // assignment if the class differs.
      View backgroundCircleGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircleGradient == null) {
        break missingId;
      }

      id = R.id.center_anchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.mail_sent_image;
      SimpleDraweeView mailSentImage = ViewBindings.findChildViewById(rootView, id);
      if (mailSentImage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Constructed only after all eight lookups returned non-null, which is what keeps every
      // public field non-null.
      return new OfflineErrorFragmentBinding((ConstraintLayout) rootView, backgroundCircleGradient,
          centerAnchor, closeButton, guide1, mailSentImage, retryButton, subtitleText, titleText);
    }
    // For example, if retry_button were absent, id would still hold R.id.retry_button here,
    // subtitle_text and title_text would never be looked up, and the message would end in
    // id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product board screen to typed references for a WebView, two ConstraintLayout panels, a
 * progress wheel, two text views, an image view, a guideline and two plain views. inflate builds
 * the tree from its layout and passes the root to bind, which fetches all ten required views in a
 * fixed order. Either every view is found and cast, giving a holder whose getRoot returns the
 * ConstraintLayout root, or the first missing id is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ProductBoardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so a view of any type with this id satisfies bind; the same
   * holds for centerAnchor.
   */
  @NonNull
  public final View backgroundCircleGradient;

  @NonNull
  public final View centerAnchor;

  /**
   * A Guideline is a zero-size ConstraintLayout helper, so binding it only gives code a handle for
   * moving it at runtime through its setters.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final MaterialTextView loadingTitle;

  @NonNull
  public final SimpleDraweeView mailSentImage;

  @NonNull
  public final ConstraintLayout networkErrorLayout;

  @NonNull
  public final WebView productBoardWebView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ProductBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCircleGradient, @NonNull View centerAnchor, @NonNull Guideline guide1,
      @NonNull ConstraintLayout loadingLayout, @NonNull MaterialTextView loadingTitle,
      @NonNull SimpleDraweeView mailSentImage, @NonNull ConstraintLayout networkErrorLayout,
      @NonNull WebView productBoardWebView, @NonNull ProgressWheel progressWheel,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.backgroundCircleGradient = backgroundCircleGradient;
    this.centerAnchor = centerAnchor;
    this.guide1 = guide1;
    this.loadingLayout = loadingLayout;
    this.loadingTitle = loadingTitle;
    this.mailSentImage = mailSentImage;
    this.networkErrorLayout = networkErrorLayout;
    this.productBoardWebView = productBoardWebView;
    this.progressWheel = progressWheel;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout params; attaching, when requested,
    // happens through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to that view's id, so only the first absent view is
    // reported. For example, with both the WebView and the subtitle missing, the error names
    // product_board_web_view because that lookup runs first.
    missingId: {
      id = R.id.background_circle_gradient;
      View backgroundCircleGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircleGradient == null) {
        break missingId;
      }

      id = R.id.center_anchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_title;
      MaterialTextView loadingTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.mail_sent_image;
      // A view of any other class under this id fails this cast with ClassCastException rather
      // than with the missing-view error.
      SimpleDraweeView mailSentImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (mailSentImage == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      ConstraintLayout networkErrorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.product_board_web_view;
      WebView productBoardWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (productBoardWebView == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is never looked up, only cast, so it must itself be a ConstraintLayout.
      return new ProductBoardBinding((ConstraintLayout) rootView, backgroundCircleGradient,
          centerAnchor, guide1, loadingLayout, loadingTitle, mailSentImage, networkErrorLayout,
          productBoardWebView, progressWheel, subtitleText);
    }
    // Reached only after a break; getResourceName yields the full name of the id, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

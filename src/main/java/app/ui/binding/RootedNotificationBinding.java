/*
 * Wraps the rooted-device notification layout, a ConstraintLayout with two guidelines, an
 * indicator image and three text views, in an object with typed fields. inflate creates that
 * layout, attaches it to a parent only on request, and calls bind, which checks each of the six
 * children in turn and throws naming the first absent one. When all six are found, bind returns a
 * new object whose final fields keep those references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/**
 * Only bind creates instances, so every field of an existing object is non-null.
 */
public final class RootedNotificationBinding {
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers and draw nothing, yet bind still requires
   * them, so removing one from the layout makes bind throw.
   */
  public final Guideline beginGuideLine;

  public final Guideline endGuideLine;

  public final AppCompatImageView rootedIndicator;

  public final AppCompatTextView rootedNotificationTime;

  public final AppCompatTextView surveyDescription;

  public final AppCompatTextView surveyTitle;

  private RootedNotificationBinding(ConstraintLayout rootView,
      Guideline beginGuideLine, Guideline endGuideLine,
      AppCompatImageView rootedIndicator,
      AppCompatTextView rootedNotificationTime,
      AppCompatTextView surveyDescription, AppCompatTextView surveyTitle) {
    this.rootView = rootView;
    this.beginGuideLine = beginGuideLine;
    this.endGuideLine = endGuideLine;
    this.rootedIndicator = rootedIndicator;
    this.rootedNotificationTime = rootedNotificationTime;
    this.surveyDescription = surveyDescription;
    this.surveyTitle = surveyTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is dereferenced only when attachToParent is true, so a null parent is acceptable only
   * with false.
   */
  public static RootedNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout's own root, which bind then searches
    // and casts.
    View root = inflater.inflate(R.layout.rooted_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with all six ids present; otherwise it throws
   * NullPointerException or ClassCastException.
   */
  public static RootedNotificationBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each lookup that fails breaks straight to the throw, leaving id set to that lookup. Example:
    // a layout without survey_description passes four lookups and fails on the fifth, so the
    // message names survey_description.
    missingId: {
      id = R.id.begin_guide_line;
      Guideline beginGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (beginGuideLine == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.rooted_indicator;
      AppCompatImageView rootedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rootedIndicator == null) {
        break missingId;
      }

      id = R.id.rooted_notification_time;
      AppCompatTextView rootedNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (rootedNotificationTime == null) {
        break missingId;
      }

      id = R.id.survey_description;
      AppCompatTextView surveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescription == null) {
        break missingId;
      }

      id = R.id.survey_title;
      AppCompatTextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is confirmed, so a missing child is reported
      // before a wrong root type would be.
      return new RootedNotificationBinding((ConstraintLayout) rootView, beginGuideLine,
          endGuideLine, rootedIndicator, rootedNotificationTime, surveyDescription, surveyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

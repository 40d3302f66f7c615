/*
 * Holds direct references to the views of the processing screen layout: guidelines, a progress
 * wheel, two cloud images, title and description texts, and a success image. inflate builds
 * R.layout.processing_screen and hands the root to bind. bind looks up eleven required views in a
 * fixed order and passes them to the private constructor only when all are present. If one is
 * absent, it throws a NullPointerException that names the first id it could not find.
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
import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

/**
 * This class allows access to the different elements of the processing screen without looking them up
 * in the view hierarchy again; every required view is checked when binding.
 */
public final class ProcessingScreenBinding {
    /**
     * The ConstraintLayout root that bind received, reached through getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottomGuideline, horizontalGuideline, leftGuideline, rightGuideline and topGuideline are
     * five required Guideline anchors; a layout that lacks any of them fails binding.
     */
    @NonNull
    public final Guideline bottomGuideline;

    /**
     * A ProgressWheel from the materialish progress library, found by id like the platform
     * widgets.
     */
    @NonNull
    public final ProgressWheel checkingProgress;

    @NonNull
    public final AppCompatImageView cloudImageLarge;

    @NonNull
    public final AppCompatImageView cloudImageSmall;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final AppCompatTextView mainTitle;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * A SimpleDraweeView; bind only finds it, and this class loads no image into it.
     */
    @NonNull
    public final SimpleDraweeView successImage;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private, so instances come only from bind. Many neighbouring parameters share a type, so
     * swapping two Guideline or two AppCompatImageView arguments would compile unnoticed; the call
     * in bind must keep this order.
     */
    private ProcessingScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
                                 @NonNull ProgressWheel checkingProgress, @NonNull AppCompatImageView cloudImageLarge,
                                 @NonNull AppCompatImageView cloudImageSmall, @NonNull AppCompatTextView description,
                                 @NonNull Guideline horizontalGuideline, @NonNull Guideline leftGuideline,
                                 @NonNull AppCompatTextView mainTitle, @NonNull Guideline rightGuideline,
                                 @NonNull SimpleDraweeView successImage, @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.checkingProgress = checkingProgress;
        this.cloudImageLarge = cloudImageLarge;
        this.cloudImageSmall = cloudImageSmall;
        this.description = description;
        this.horizontalGuideline = horizontalGuideline;
        this.leftGuideline = leftGuideline;
        this.mainTitle = mainTitle;
        this.rightGuideline = rightGuideline;
        this.successImage = successImage;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the layout root is returned, and parent still supplies
     * the layout parameters. Adding to parent follows only when attachToParent is set, which
     * requires a non-null parent.
     */
    @NonNull
    @SuppressWarnings("InflateParams")
    public static ProcessingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.processing_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProcessingScreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break jumps past the return to the code after this block, leaving id on the resource
        // whose lookup just failed. Lookups run in the order listed here, so only the earliest
        // absent view is reported.
        missingId: {
            id = R.id.bottom_guideline;
            // findChildViewById takes its target type from the assignment, so a view that carries
            // this id but has another class throws ClassCastException and is not reported as
            // missing.
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.checking_progress;
            ProgressWheel checkingProgress = ViewBindings.findChildViewById(rootView, id);
            if (checkingProgress == null) {
                break missingId;
            }

            id = R.id.cloud_image_large;
            AppCompatImageView cloudImageLarge = ViewBindings.findChildViewById(rootView, id);
            if (cloudImageLarge == null) {
                break missingId;
            }

            id = R.id.cloud_image_small;
            AppCompatImageView cloudImageSmall = ViewBindings.findChildViewById(rootView, id);
            if (cloudImageSmall == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.main_title;
            AppCompatTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.success_image;
            // The success image is looked up after the cloud images and the guidelines above, so
            // its absence is reported only when all of those exist.
            SimpleDraweeView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast fails even though all eleven
            // children were found.
            return new ProcessingScreenBinding((ConstraintLayout) rootView, bottomGuideline, checkingProgress,
                    cloudImageLarge, cloudImageSmall, description, horizontalGuideline, leftGuideline, mainTitle,
                    rightGuideline, successImage, topGuideline);
        }
        // Example: if only cloud_image_small is absent, the three earlier lookups succeed, id
        // holds R.id.cloud_image_small, and its package:id/cloud_image_small name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view is reported as a NullPointerException, so one catch covers every
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

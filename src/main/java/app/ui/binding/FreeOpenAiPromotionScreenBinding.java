/*
 * Binds the free_open_ai_promotion_screen layout to typed fields for its title, texts, close icon,
 * enable button, image and four guidelines. inflate produces the view tree and delegates to bind.
 * bind resolves eleven children by id in a fixed order and hands them to the private constructor,
 * or throws a NullPointerException naming the first missing id. The object only holds references,
 * so callers read or change the views through the public fields after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

/**
 * All fields are final and assigned once in the constructor, which is private and called only from
 * bind.
 */
public final class FreeOpenAiPromotionScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four Guideline fields are ConstraintLayout helpers bound like any other view, so a
     * missing one fails bind just as a missing button would.
     */
    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView clarification;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Typed as a plain Button, so any Button subclass in the layout satisfies the cast.
     */
    @NonNull
    public final Button enableAiButton;

    @NonNull
    public final Guideline endGuide;

    /**
     * A Fresco SimpleDraweeView rather than a plain ImageView, so the layout must declare that
     * class or a subclass under this id, or the cast in bind throws.
     */
    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final TextView promptInfo;

    @NonNull
    public final ConstraintLayout promptInfoContainer;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline topGuide;

    private FreeOpenAiPromotionScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline bottomGuide, @NonNull TextView clarification,
            @NonNull ImageView closeIcon, @NonNull Button enableAiButton,
            @NonNull Guideline endGuide, @NonNull SimpleDraweeView image,
            @NonNull TextView promptInfo, @NonNull ConstraintLayout promptInfoContainer,
            @NonNull Guideline startGuide, @NonNull TextView title, @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.clarification = clarification;
        this.closeIcon = closeIcon;
        this.enableAiButton = enableAiButton;
        this.endGuide = endGuide;
        this.image = image;
        this.promptInfo = promptInfo;
        this.promptInfoContainer = promptInfoContainer;
        this.startGuide = startGuide;
        this.title = title;
        this.topGuide = topGuide;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * parent is given to the inflater only for layout params. The root is attached by hand when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static FreeOpenAiPromotionScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.free_open_ai_promotion_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in this order: bottom_guide, clarification, close_icon, enable_ai_button,
     * end_guide, image, prompt_info, prompt_info_container, start_guide, title, top_guide. The
     * first missing one is the one reported, even if later ones are missing too.
     */
    @NonNull
    public static FreeOpenAiPromotionScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.clarification;
            TextView clarification = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clarification == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.enable_ai_button;
            Button enableAiButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (enableAiButton == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            // Example: if both image and title are missing, the break happens here with id set to
            // R.id.image, so only image appears in the message.
            id = R.id.image;
            SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.prompt_info;
            TextView promptInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promptInfo == null) {
                break missingId;
            }

            id = R.id.prompt_info_container;
            ConstraintLayout promptInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (promptInfoContainer == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only at this point, after all children are
            // found, so a wrong root type shows as a ClassCastException instead of a missing-view
            // error.
            return new FreeOpenAiPromotionScreenBinding((ConstraintLayout) rootView, bottomGuide,
                    clarification, closeIcon, enableAiButton, endGuide, image, promptInfo,
                    promptInfoContainer, startGuide, title, topGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

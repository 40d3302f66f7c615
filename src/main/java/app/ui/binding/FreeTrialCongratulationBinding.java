/*
 * Binds the views of the free_trial_congratulation_after_sign_up_screen layout. These are a
 * confetti animation, success image, title, description, three feature texts, a Flexbox flow, a
 * payment-charge note, a done button, a divider and seven guidelines. inflate creates the view
 * tree and hands its root to bind. bind resolves the eighteen children by id in alphabetical order
 * and throws a NullPointerException naming the first that is missing. The private constructor only
 * stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class FreeTrialCongratulationBinding {
    /**
     * Reachable through getRoot. bind casts the root to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind applies no cast and accepts any widget with this id.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Seven Guideline fields (bottom, end, start and the four inner ones) position views inside
     * the ConstraintLayout and draw nothing.
     */
    @NonNull
    public final Guideline bottomGuide;

    /**
     * A Lottie animation view. bind only finds it; nothing here starts or stops playback.
     */
    @NonNull
    public final LottieAnimationView confettiAnimation;

    @NonNull
    public final TextView description;

    /**
     * bind sets no listener on this button; it only exposes the reference.
     */
    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final Guideline endGuide;

    /**
     * The first, second and third feature texts are separate TextViews, and bind requires each of
     * them.
     */
    @NonNull
    public final TextView firstFeatureArgument;

    @NonNull
    public final Guideline innerBottomGuide;

    @NonNull
    public final Guideline innerEndGuide;

    @NonNull
    public final Guideline innerStartGuide;

    @NonNull
    public final Guideline innerTopGuide;

    /**
     * A FlexboxLayout, which wraps its children onto new lines as space runs out. It is found by
     * id like the other views.
     */
    @NonNull
    public final FlexboxLayout mainInfoFlow;

    @NonNull
    public final TextView paymentChargeInfo;

    @NonNull
    public final TextView secondFeatureArgument;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final AppCompatImageView successImage;

    @NonNull
    public final TextView thirdFeatureArgument;

    @NonNull
    public final TextView title;

    /**
     * Assigns each argument to the field of the same name. No null checks run here, because bind
     * never calls this after a failed lookup.
     */
    private FreeTrialCongratulationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomDivider, @NonNull Guideline bottomGuide,
            @NonNull LottieAnimationView confettiAnimation, @NonNull TextView description,
            @NonNull MaterialButton doneButton, @NonNull Guideline endGuide,
            @NonNull TextView firstFeatureArgument, @NonNull Guideline innerBottomGuide,
            @NonNull Guideline innerEndGuide, @NonNull Guideline innerStartGuide,
            @NonNull Guideline innerTopGuide, @NonNull FlexboxLayout mainInfoFlow,
            @NonNull TextView paymentChargeInfo, @NonNull TextView secondFeatureArgument,
            @NonNull Guideline startGuide, @NonNull AppCompatImageView successImage,
            @NonNull TextView thirdFeatureArgument, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomGuide = bottomGuide;
        this.confettiAnimation = confettiAnimation;
        this.description = description;
        this.doneButton = doneButton;
        this.endGuide = endGuide;
        this.firstFeatureArgument = firstFeatureArgument;
        this.innerBottomGuide = innerBottomGuide;
        this.innerEndGuide = innerEndGuide;
        this.innerStartGuide = innerStartGuide;
        this.innerTopGuide = innerTopGuide;
        this.mainInfoFlow = mainInfoFlow;
        this.paymentChargeInfo = paymentChargeInfo;
        this.secondFeatureArgument = secondFeatureArgument;
        this.startGuide = startGuide;
        this.successImage = successImage;
        this.thirdFeatureArgument = thirdFeatureArgument;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout that bind received, which is the root inflate produced when
     * created that way.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeTrialCongratulationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Lookups go alphabetically by id, from bottom_divider to title. The first null ends the
        // chain, with id holding the id that failed.
        id = R.id.bottom_divider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider != null) {
            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide != null) {
                id = R.id.confetti_animation;
                // A ClassCastException here, rather than a NullPointerException, means
                // confetti_animation exists but is not a LottieAnimationView.
                LottieAnimationView confettiAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (confettiAnimation != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.done_button;
                        MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (doneButton != null) {
                            id = R.id.end_guide;
                            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            // findChildViewById limits the search to this rootView, so
                            // R.id.end_guide, which other layouts also use, is only matched inside
                            // this screen.
                            if (endGuide != null) {
                                id = R.id.first_feature_argument;
                                TextView firstFeatureArgument = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (firstFeatureArgument != null) {
                                    id = R.id.inner_bottom_guide;
                                    Guideline innerBottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (innerBottomGuide != null) {
                                        id = R.id.inner_end_guide;
                                        Guideline innerEndGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                        if (innerEndGuide != null) {
                                            id = R.id.inner_start_guide;
                                            Guideline innerStartGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (innerStartGuide != null) {
                                                id = R.id.inner_top_guide;
                                                Guideline innerTopGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (innerTopGuide != null) {
                                                    id = R.id.main_info_flow;
                                                    // Children are searched from rootView downward, so
                                                    // any view nested inside main_info_flow still
                                                    // resolves by its own id.
                                                    FlexboxLayout mainInfoFlow = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (mainInfoFlow != null) {
                                                        id = R.id.payment_charge_info;
                                                        TextView paymentChargeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (paymentChargeInfo != null) {
                                                            id = R.id.second_feature_argument;
                                                            TextView secondFeatureArgument = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (secondFeatureArgument != null) {
                                                                id = R.id.start_guide;
                                                                Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                if (startGuide != null) {
                                                                    id = R.id.success_image;
                                                                    AppCompatImageView successImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (successImage != null) {
                                                                        id = R.id.third_feature_argument;
                                                                        TextView thirdFeatureArgument = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdFeatureArgument != null) {
                                                                            id = R.id.title;
                                                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            // title is checked last; reaching the return below
                                                                            // means all eighteen children were found.
                                                                            if (title != null) {
                                                                                // Nineteen arguments in constructor order. Many
                                                                                // share the TextView or Guideline type, so a
                                                                                // reordering compiles but silently swaps fields.
                                                                                return new FreeTrialCongratulationBinding((ConstraintLayout) rootView, bottomDivider, bottomGuide, confettiAnimation, description, doneButton, endGuide, firstFeatureArgument, innerBottomGuide, innerEndGuide, innerStartGuide, innerTopGuide, mainInfoFlow, paymentChargeInfo, secondFeatureArgument, startGuide, successImage, thirdFeatureArgument, title);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through main_info_flow is found but payment_charge_info is
        // absent, id equals R.id.payment_charge_info and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FreeTrialCongratulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than parent, which
        // bind requires. parent, when given, still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.free_trial_congratulation_after_sign_up_screen, parent, false);
        if (attachToParent) {
            // This manual attachment replaces the inflater's own. attachToParent true requires a
            // non-null parent, since addView is called on it.
            parent.addView(root);
        }
        // bind inspects only root, so attaching first does not change which views it finds.
        return bind(root);
    }
}

/*
 * Binds the back_up_and_sync_secure_sync_item_holder layout, whose root is a CardView, to typed
 * fields for an icon, title and description text, four guidelines and a barrier. inflate creates
 * the layout and passes its root to bind. bind looks the children up in order and treats every one
 * as required except the barrier, which may be absent. The private constructor stores whatever
 * bind found, so barrier is the only field that can be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class PelreToItemBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The one nullable field: callers must check it before use, because bind stores null here when
     * the layout has no barrier.
     */
    @Nullable
    public final Barrier barrier;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView description;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final SimpleDraweeView icon;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline topGuide;

    private PelreToItemBinding(
        @NonNull CardView rootView,
        @Nullable Barrier barrier,
        @NonNull Guideline bottomGuide,
        @NonNull TextView description,
        @NonNull Guideline endGuide,
        @NonNull SimpleDraweeView icon,
        @NonNull Guideline startGuide,
        @NonNull TextView titleText,
        @NonNull Guideline topGuide
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomGuide = bottomGuide;
        this.description = description;
        this.endGuide = endGuide;
        this.icon = icon;
        this.startGuide = startGuide;
        this.titleText = titleText;
        this.topGuide = topGuide;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PelreToItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // the barrier is optional and may be missing from the layout
        id = R.id.barrier;
        // No null check follows, so id is simply overwritten by the next lookup, and a missing
        // barrier can never appear in the error message.
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);

        id = R.id.bottom_guide;
        Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
        if (bottomGuide == null) {
            break missingId;
        }

        id = R.id.description;
        // The generic lookup casts on assignment; a view with this id but of another type throws
        // ClassCastException.
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            break missingId;
        }

        id = R.id.end_guide;
        Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
        if (endGuide == null) {
            break missingId;
        }

        id = R.id.icon;
        SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.start_guide;
        Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
        if (startGuide == null) {
            break missingId;
        }

        // The layout id title fills the field titleText.
        id = R.id.title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.top_guide;
        Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
        if (topGuide == null) {
            break missingId;
        }

        // Reached once the seven required views are found; the cast requires the root to be a
        // CardView, not the ConstraintLayout used by the sibling bindings.
        return new PelreToItemBinding((CardView) rootView, barrier, bottomGuide, description,
            endGuide, icon, startGuide, titleText, topGuide);
        }
        // Example: a layout lacking end_guide breaks with id equal to R.id.end_guide, and the
        // message carries that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PelreToItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the parent only supplies layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.back_up_and_sync_secure_sync_item_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps one inflated phone number entry layout in typed references, where some views are required
 * and others may be absent. inflate builds the tree and passes its root to bind, which fetches
 * each view by id and throws on the first required one missing. bind stores null for the four
 * guidelines, the card and the scroll view when they are not found. The action bar view is wrapped
 * in a nested ActionBarBinding2. The root is kept as a plain View with no cast, so any root type
 * is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class EnterPhoneNumberBinding {
    @NonNull
    private final View rootView;

    /**
     * Nested binding built by ActionBarBinding2.bind from the view found under action_bar.
     */
    @NonNull
    public final ActionBarBinding2 actionBar;

    /**
     * Null when the inflated layout has no bottom_guideline, and the same holds for each field
     * marked Nullable, so callers must check before use.
     */
    @Nullable
    public final Guideline bottomGuideline;

    @NonNull
    public final MaterialButton confirmButton;

    @Nullable
    public final CardView contentCard;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final AppCompatTextView enterPhoneNumberInfoNote;

    @Nullable
    public final Guideline leftGuideline;

    @NonNull
    public final TextInputLayout phoneNumberInputLayout;

    @Nullable
    public final Guideline rightGuideline;

    @Nullable
    public final NestedScrollView scrollView;

    @Nullable
    public final Guideline topGuideline;

    /**
     * Optional references are stored as found, null included; the required ones were already
     * checked by bind.
     */
    private EnterPhoneNumberBinding(@NonNull View rootView, @NonNull ActionBarBinding2 actionBar,
            @Nullable Guideline bottomGuideline, @NonNull MaterialButton confirmButton,
            @Nullable CardView contentCard, @NonNull TextInputEditText phoneEditText,
            @NonNull AppCompatTextView enterPhoneNumberInfoNote,
            @Nullable Guideline leftGuideline, @NonNull TextInputLayout phoneNumberInputLayout,
            @Nullable Guideline rightGuideline, @Nullable NestedScrollView scrollView,
            @Nullable Guideline topGuideline) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuideline = bottomGuideline;
        this.confirmButton = confirmButton;
        this.contentCard = contentCard;
        this.phoneEditText = phoneEditText;
        this.enterPhoneNumberInfoNote = enterPhoneNumberInfoNote;
        this.leftGuideline = leftGuideline;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.rightGuideline = rightGuideline;
        this.scrollView = scrollView;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the next step when
        // requested.
        View root = inflater.inflate(R.layout.two_factor_auth_enter_phone_number, parent, false);
        // parent must not be null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterPhoneNumberBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error message;
        // optional views may be null.
        int id;
        missingId: {
            // The action bar is checked first, so its absence is reported ahead of any other
            // missing view.
            id = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(rootView, id
);
            if (actionBar == null) {
                break missingId;
            }
            ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

            // Optional lookups pass their id directly instead of assigning id, so they never
            // change which id an error names, and a null result simply stays in the field.
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView,
                    R.id.bottom_guideline);

            // Required views alternate with optional ones in field order. For example, with
            // confirm_button missing, id holds R.id.confirm_button when the block exits, whatever
            // the optional lookups returned before it.
            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id
);
            if (confirmButton == null) {
                break missingId;
            }

            CardView contentCard = ViewBindings.findChildViewById(rootView,
                    R.id.content_card);

            id = R.id.edit_text_phone;
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id
);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.enter_phone_number_info_note;
            AppCompatTextView enterPhoneNumberInfoNote = ViewBindings.findChildViewById(rootView, id
);
            if (enterPhoneNumberInfoNote == null) {
                break missingId;
            }

            Guideline leftGuideline = ViewBindings.findChildViewById(rootView,
                    R.id.left_guideline);

            id = R.id.phone_number_input_layout;
            TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id
);
            if (phoneNumberInputLayout == null) {
                break missingId;
            }

            Guideline rightGuideline = ViewBindings.findChildViewById(rootView,
                    R.id.right_guideline);

            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView,
                    R.id.scroll_view);

            Guideline topGuideline = ViewBindings.findChildViewById(rootView,
                    R.id.top_guideline);

            // Every required reference has passed its null check by this point; optional ones may
            // still be null.
            return new EnterPhoneNumberBinding(rootView, binding_actionBar, bottomGuideline,
                    confirmButton, contentCard, phoneEditText, enterPhoneNumberInfoNote,
                    leftGuideline, phoneNumberInputLayout, rightGuideline, scrollView, topGuideline);
        }
        // id holds the last required id assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps one inflated charset manager layout in typed references to its views. inflate builds the
 * view tree and passes its root to bind. bind looks up six children by id, throws on the first one
 * missing, and only then calls the private constructor. The root must be a ConstraintLayout
 * because bind casts it, and getRoot returns that same object.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class CharsetManagerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null on a built instance, because bind throws before construction if charset_list is
     * absent. The same check guards each public field.
     */
    @NonNull
    public final RecyclerView charsetList;

    @NonNull
    public final MaterialButton currentCharsetButton;

    @NonNull
    public final AppCompatTextView currentCharsetValue;

    @NonNull
    public final MaterialButton defaultCharsetButton;

    @NonNull
    public final AppCompatTextView defaultCharsetValue;

    @NonNull
    public final ConstraintLayout headerLayout;

    private CharsetManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView charsetList, @NonNull MaterialButton currentCharsetButton,
            @NonNull AppCompatTextView currentCharsetValue,
            @NonNull MaterialButton defaultCharsetButton,
            @NonNull AppCompatTextView defaultCharsetValue,
            @NonNull ConstraintLayout headerLayout) {
        this.rootView = rootView;
        this.charsetList = charsetList;
        this.currentCharsetButton = currentCharsetButton;
        this.currentCharsetValue = currentCharsetValue;
        this.defaultCharsetButton = defaultCharsetButton;
        this.defaultCharsetValue = defaultCharsetValue;
        this.headerLayout = headerLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CharsetManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater derive layout parameters
        // for the root from the parent without adding it yet.
        View root = inflater.inflate(R.layout.charset_manager_screen_layout, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required view throws with its root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static CharsetManagerBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Lookups run in field order and id is reassigned before each one, so the first absent
            // view is the one reported. For example, if charset_list is found but
            // current_charset_button is not, id still holds R.id.current_charset_button at the
            // break.
            id = R.id.charset_list;
            RecyclerView charsetList = ViewBindings.findChildViewById(rootView, id
);
            if (charsetList == null) {
                break missingId;
            }

            id = R.id.current_charset_button;
            MaterialButton currentCharsetButton = ViewBindings.findChildViewById(rootView, id
);
            if (currentCharsetButton == null) {
                break missingId;
            }

            id = R.id.current_charset_value;
            AppCompatTextView currentCharsetValue = ViewBindings.findChildViewById(rootView, id
);
            if (currentCharsetValue == null) {
                break missingId;
            }

            id = R.id.default_charset_button;
            MaterialButton defaultCharsetButton = ViewBindings.findChildViewById(rootView, id
);
            if (defaultCharsetButton == null) {
                break missingId;
            }

            id = R.id.default_charset_value;
            AppCompatTextView defaultCharsetValue = ViewBindings.findChildViewById(rootView, id
);
            if (defaultCharsetValue == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id
);
            if (headerLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new CharsetManagerBinding((ConstraintLayout) rootView, charsetList,
                    currentCharsetButton, currentCharsetValue, defaultCharsetButton,
                    defaultCharsetValue, headerLayout);
        }
        // Only reached through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

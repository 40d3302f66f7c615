/*
 * Binds the pin_screen_activity layout, whose only required child is a FragmentContainerView.
 * inflate builds the tree and passes it to bind. bind checks for that container and throws a
 * NullPointerException with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class PinScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView mainNavigationContainer;

    @NonNull
    public final ConstraintLayout layout;

    private PinScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView mainNavigationContainer,
            @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.mainNavigationContainer = mainNavigationContainer;
        this.layout = layout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the new root, which bind needs.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.pin_screen_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinScreenBinding bind(@NonNull View rootView) {
        // Only one child is checked, so a single if names R.id.main_navigation_container directly,
        // with no running id variable.
        FragmentContainerView mainNavigationContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.main_navigation_container);
        if (mainNavigationContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.main_navigation_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view itself is also exposed as the layout
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // rootView is cast to ConstraintLayout just above, so a different root element fails with
        // ClassCastException before any binding is built.
        return new PinScreenBinding(layout, mainNavigationContainer, layout);
    }
}

/*
 * Binds the master-password navigation layout, whose only looked-up child is the fragment
 * container used for navigation. The one-argument inflate delegates to the three-argument form
 * with no parent. bind either returns a holder with every field set or throws a
 * NullPointerException naming the missing container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class MasterPasswordNavBinding {

    private final ConstraintLayout rootView;

    public final FragmentContainerView mainNavigationContainer;

    public final ConstraintLayout containerLayout;

    private MasterPasswordNavBinding(ConstraintLayout rootView,
            FragmentContainerView mainNavigationContainer,
            ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.mainNavigationContainer = mainNavigationContainer;
        this.containerLayout = containerLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the root gets no layout params from a parent, so it suits
     * a screen's top-level content view.
     */
    public static MasterPasswordNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MasterPasswordNavBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.master_password_nav_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MasterPasswordNavBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.main_navigation_container;
            FragmentContainerView mainNavigationContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainNavigationContainer == null) {
                break missingId;
            }

            // containerLayout is the root itself under a second name, so both fields refer to one
            // view.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // Reached only after the container lookup succeeded, so mainNavigationContainer is
            // never null here.
            return new MasterPasswordNavBinding((ConstraintLayout) rootView,
                    mainNavigationContainer, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

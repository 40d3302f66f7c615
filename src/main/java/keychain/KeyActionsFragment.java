/*
 * Bottom sheet offering paste, import and generate actions for SSH keys. Taps go to an optional
 * listener: paste calls onFirstAction, import calls onThirdAction, and generate calls
 * onSecondAction. The generate action can be hidden through a constructor flag. The flag is stored
 * in the fragment arguments and re-read in onCreateView, so it also holds for a fragment the
 * system recreates. The view binding is set in onCreateView, and getBinding throws before then.
 */
package keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.freetrial.ModalBottomSheetDialogFragment;
import app.ui.binding.AddSshKeyActionsBinding;

public final class KeyActionsFragment extends ModalBottomSheetDialogFragment {
    public static final KeyActionsFragment.Companion Companion;

    public static final int SPACING;

    /**
     * The constructor value is overwritten from the arguments in onCreateView, so the arguments
     * decide what is shown.
     */
    private boolean hideKeyAction;

    private AddSshKeyActionsBinding binding;

    private KeyActionsFragment.KeyActionListener listener;

    /**
     * Throws IllegalStateException when called before onCreateView has set the binding.
     */
    private final AddSshKeyActionsBinding getBinding() {
        AddSshKeyActionsBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * The listener is read at tap time; a null listener makes the tap a no-op.
     */
    private static final void onViewCreated$lambda$3$lambda$0(KeyActionsFragment this$0, View it) {
        KeyActionsFragment.KeyActionListener current = this$0.listener;
        if (current != null) {
            current.onFirstAction();
        }

    }

    /**
     * Delegates with mask 1 so hideKeyAction defaults to false. After the system recreates the
     * fragment through this constructor, its restored arguments supply the real flag in
     * onCreateView.
     */
    public KeyActionsFragment() {
        this(false, 1, (DefaultConstructorMarker)null);
    }

    /**
     * The flag also goes into the arguments, which the system gives back to the fragment it
     * recreates through the no-argument constructor.
     */
    public KeyActionsFragment(boolean hideKeyAction) {
        this.hideKeyAction = hideKeyAction;
        Bundle arguments = new Bundle();
        arguments.putBoolean("hide_key_action", hideKeyAction);
        this.setArguments(arguments);
    }

    /**
     * Default-argument bridge. When bit 1 of the mask is set, hideKeyAction is replaced by false:
     * mask 1 gives false whatever was passed, and mask 0 keeps the passed value.
     */
    public KeyActionsFragment(boolean hideKeyAction, int mask, DefaultConstructorMarker DefaultConstructorMarker) {
        this((mask & 1) != 0 ? false : hideKeyAction);
    }

    private static final void onViewCreated$lambda$3$lambda$1(KeyActionsFragment this$0, View it) {
        KeyActionsFragment.KeyActionListener current = this$0.listener;
        if (current != null) {
            current.onThirdAction();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every constructor sets arguments, so requireArguments finds a bundle. If the key were
        // missing, getBoolean would return false and the action would show.
        this.hideKeyAction = this.requireArguments().getBoolean("hide_key_action");
        this.binding = AddSshKeyActionsBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    private static final void onViewCreated$lambda$3$lambda$2(KeyActionsFragment this$0, View it) {
        KeyActionsFragment.KeyActionListener current = this$0.listener;
        if (current != null) {
            current.onSecondAction();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AddSshKeyActionsBinding views = this.getBinding();
        views.pasteKeyAction.setOnClickListener(clicked -> onViewCreated$lambda$3$lambda$0(this, clicked));
        // Import maps to onThirdAction, while generate below maps to onSecondAction.
        views.importKeyAction.setOnClickListener(clicked -> onViewCreated$lambda$3$lambda$1(this, clicked));
        // When hidden, the generate view is removed from layout with View.GONE and gets no click
        // listener.
        if (!this.hideKeyAction) {
            views.generateKeyAction.setOnClickListener(clicked -> onViewCreated$lambda$3$lambda$2(this, clicked));
        } else {
            View generateKeyAction = views.generateKeyAction;
            Intrinsics.checkNotNullExpressionValue(generateKeyAction, "generateKeyAction");
            generateKeyAction.setVisibility(View.GONE);
        }

    }

    public final void setListener(KeyActionsFragment.KeyActionListener listener) {
        this.listener = listener;
    }

    static {
        SPACING = 8;
        Companion = new KeyActionsFragment.Companion((DefaultConstructorMarker)null);
    }

    public interface KeyActionListener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

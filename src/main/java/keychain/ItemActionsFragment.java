/*
 * Bottom sheet with two certificate actions. A tap on paste calls onFirstAction and a tap on
 * import calls onSecondAction on an optional listener. The view binding exists only between
 * onCreateView and onDestroyView, and getBinding throws outside that window.
 */
package keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.freetrial.ModalBottomSheetDialogFragment;
import app.ui.binding.AddSshCertificateActionsPopupBinding;

public final class ItemActionsFragment extends ModalBottomSheetDialogFragment {

    public static final ItemActionsFragment.Companion Companion;

    public static final int SPACING;

    /**
     * Non-null from onCreateView until onDestroyView, where it is cleared so the fragment does not
     * keep destroyed views.
     */
    private AddSshCertificateActionsPopupBinding binding;

    /**
     * Held only in memory. A fragment the system recreates has no listener until setListener is
     * called again, and taps meanwhile do nothing.
     */
    private ItemActionsFragment.ItemActionListener listener;

    /**
     * Throws IllegalStateException if called before onCreateView or after onDestroyView.
     */
    private final AddSshCertificateActionsPopupBinding getBinding() {
        AddSshCertificateActionsPopupBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            throw new IllegalStateException();
        }
    }


    /**
     * The listener is read at tap time, so a later setListener takes effect, and a null listener
     * makes the tap a no-op.
     */
    private static final void onViewCreated$lambda$3$lambda$0(ItemActionsFragment this$0, View it) {
        ItemActionsFragment.ItemActionListener current = this$0.listener;
        if (current != null) {
            current.onFirstAction();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = AddSshCertificateActionsPopupBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }


    private static final void onViewCreated$lambda$3$lambda$1(ItemActionsFragment this$0, View it) {
        ItemActionsFragment.ItemActionListener current = this$0.listener;
        if (current != null) {
            current.onSecondAction();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Safe to read here because onViewCreated follows onCreateView, which set the binding.
        AddSshCertificateActionsPopupBinding views = this.getBinding();
        views.pasteCertificateAction.setOnClickListener(clicked -> onViewCreated$lambda$3$lambda$0(this, clicked));
        views.importCertificateAction.setOnClickListener(clicked -> onViewCreated$lambda$3$lambda$1(this, clicked));
    }

    public final void setListener(ItemActionsFragment.ItemActionListener listener) {
        this.listener = listener;
    }

    static {
        SPACING = 8;
        Companion = new ItemActionsFragment.Companion((DefaultConstructorMarker)null);
    }

    public interface ItemActionListener {
        void onFirstAction();

        void onSecondAction();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

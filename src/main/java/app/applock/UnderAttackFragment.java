/*
 * Shows a fixed layout, then passes itself to PinScreenViewModel.updateFragmentView once its view
 * exists. The view model is resolved lazily through the host activity's ViewModelStore, default
 * extras and default factory. It is therefore the instance scoped to the activity, and the
 * fragment must be attached before the first access.
 */
package app.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.pincode.PinScreenViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class UnderAttackFragment extends Fragment implements MarkerInterface {

    private final Lazy viewModel$delegate;

    public UnderAttackFragment() {
        // The extras producer is null, so the extras provider always falls back to the activity's
        // defaults.
        Function0 storeProducer = new ViewModelStoreOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PinScreenViewModel.class), storeProducer, new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    private final PinScreenViewModel getViewModel() {
        return (PinScreenViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.termius_is_under_attack_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view model is first accessed here, after the view exists and while the fragment is
        // attached, which requireActivity needs.
        super.onViewCreated(view, savedInstanceState);
        getViewModel().updateFragmentView(this);
    }

}

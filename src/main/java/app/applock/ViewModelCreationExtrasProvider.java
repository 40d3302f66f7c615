/*
 * Supplies CreationExtras for a lazily created view model: the given producer's result when there
 * is one, otherwise the host activity's default extras.
 */
package app.applock;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 $extrasProducer;
    final Fragment fragment;

    public ViewModelCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 extrasProducer = this.$extrasProducer;
        // A null producer or a null result falls through to the activity. requireActivity throws
        // IllegalStateException if the fragment is not attached.
        if (extrasProducer != null && (creationExtras = (CreationExtras) extrasProducer.invoke()) != null) {
            return creationExtras;
        }
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

/*
 * Provides a one-argument callback that takes a Fragment, does nothing with it and returns Unit;
 * its shared INSTANCE is passed as the hosted fragment's update callback.
 */
package keychain2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Fragment update callback that leaves the hosted fragment unchanged
public final class NoOpFragmentConsumer extends Lambda implements Function1 {
	public static final NoOpFragmentConsumer INSTANCE = new NoOpFragmentConsumer();

	public NoOpFragmentConsumer() {
		super(1);
	}

	public final void acceptFragment(Fragment fragment) {
	}

	@Override
	public Object invoke(Object fragment) {
		acceptFragment((Fragment) fragment);
		return Unit.INSTANCE;
	}
}

/*
 * Resolver that returns the Size it was built with on every call, taking equality and hash from
 * that size so resolvers for equal sizes match.
 */
package app.size;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeResolver implements SizeResolver {
	private final Size size;

	public FixedSizeResolver(Size size) {
		this.size = size;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof FixedSizeResolver) && Intrinsics.areEqual(this.size, ((FixedSizeResolver) obj).size);
	}

	@Override
	public Object resolve(Continuation continuation) {
		return this.size;
	}

	@Override
	public int hashCode() {
		return this.size.hashCode();
	}

}

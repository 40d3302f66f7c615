/*
 * Tests a Size against Size.UNDEFINED by value, so any Size whose two sides are the undefined
 * marker counts.
 */
package app.size;

import kotlin.jvm.internal.Intrinsics;

public abstract class SizeChecks {
	public static final boolean isUndefined(Size size) {
		return Intrinsics.areEqual(size, Size.UNDEFINED);
	}
}

/*
 * Factory for a resolver that always yields the given size.
 */
package app.size;

public abstract class SizeResolvers {

	public static final SizeResolver fixed(Size size) {
		return new FixedSizeResolver(size);
	}
}

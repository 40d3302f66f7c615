/*
 * Shorthand that wraps an int in Dimension.Pixels, which rejects values below 1.
 */
package app.size;

public abstract class Dimensions {
	public static final Dimension.Pixels px(int px) {
		return new Dimension.Pixels(px);
	}
}

/*
 * Pairs a width and a height Dimension and compares, hashes and prints them by value; UNDEFINED
 * holds the undefined marker on both sides and is built once when the class loads.
 */
package app.size;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Size {
	public static final Companion COMPANION = new Companion(null);

	public static final Size UNDEFINED;

	private final Dimension height;

	private final Dimension width;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	static {
		Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
		UNDEFINED = new Size(undefined, undefined);
	}

	/**
	 * The first argument becomes the width, the second the height.
	 */
	public Size(Dimension dimension, Dimension dimension2) {
		this.width = dimension;
		this.height = dimension2;
	}

	public final Dimension getHeight() {
		return this.height;
	}

	public final Dimension getWidth() {
		return this.width;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Size)) {
			return false;
		}
		Size size = (Size) obj;
		if (!Intrinsics.areEqual(this.width, size.width) || !Intrinsics.areEqual(this.height, size.height)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Width hash times 31 plus height hash: Size(px(2), px(3)) hashes to 2 * 31 + 3 = 65.
		return this.height.hashCode() + (this.width.hashCode() * 31);
	}

	@Override
	public String toString() {
		return "Size(width=" + this.width + ", height=" + this.height + ")";
	}

}

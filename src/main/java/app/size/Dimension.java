/*
 * Represents one side of a size as either a pixel count of at least 1 or the undefined marker, of
 * which one shared instance exists. Pixels compares, hashes and prints by its count alone.
 */
package app.size;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Dimension {
	private Dimension() {
	}

	public Dimension(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}

	public static final class Pixels extends Dimension {

		public final int px;

		public Pixels(int px) {
			super(null);
			this.px = px;
			// The field is set before the check, yet any count below 1 still aborts construction.
			if (px <= 0) {
				throw new IllegalArgumentException("px must be > 0.");
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Pixels) || this.px != ((Pixels) obj).px) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return this.px;
		}

		@Override
		public String toString() {
			return String.valueOf(this.px);
		}
	}

	public static final class Undefined extends Dimension {


		public static final Undefined INSTANCE = new Undefined();

		private Undefined() {
			super(null);
		}

		@Override
		public String toString() {
			return "Dimension.Undefined";
		}
	}

}

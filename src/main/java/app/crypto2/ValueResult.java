/*
 * ValueHolder that keeps its payload in its own field, passing null upward.
 */
package app.crypto2;

public final class ValueResult<T> extends ValueHolder {

	public final Object getValue() {
		return this.value2;
	}

	private final Object value2;

	public ValueResult(int code, Object value) {
		super(code, null);
		this.value2 = value;
	}
}

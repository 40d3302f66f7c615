package app.terminal4;

public abstract class CharsetType {
	public static final byte[] EMPTY_FIRST = new byte[0];
	public static final byte[] EMPTY_SECOND = new byte[0];

	public static byte[] EMPTY_STRING_BYTES = "".getBytes();
	protected static final byte[] EMPTY_PRIMARY = new byte[0];
	protected static final byte[] EMPTY_SECONDARY = new byte[0];

}

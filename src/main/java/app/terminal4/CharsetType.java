package app.terminal4;

public abstract class CharsetType {
	public static final byte[] EMPTY_FIRST = new byte[0];
	public static final byte[] EMPTY_SECOND = new byte[0];

	public static byte[] EMPTY_STRING_BYTES = "".getBytes();
	protected static final byte[] EMPTY_PRIMARY = new byte[0];
	protected static final byte[] EMPTY_SECONDARY = new byte[0];

	// Answers to the status report (DSR 5) and secondary device attributes (DA2) requests; the
	// version request (XTVERSION) gets no answer.
	public static final byte[] STATUS_REPORT = "\u001b[0n".getBytes();
	public static final byte[] SECONDARY_ATTRIBUTES = "\u001b[>0;0;0c".getBytes();
	public static final byte[] TERMINAL_VERSION = new byte[0];
}

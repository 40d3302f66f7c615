package app.terminal4;

public interface TerminalCallback {
	void onCursorMoved();

	void onInput(byte[] data);

	void onRedraw();

	void onSizeChanged(int columns, int rows);

}

/*
 * Lets a wrapped cursor be used as a CrossProcessCursor by finding the windowed cursor beneath it
 * and forwarding the window calls to that cursor.
 */
package app.cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

public class CrossProcessCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    private AbstractWindowedCursor wrapped;

    public CrossProcessCursorWrapper(Cursor cursor) {
        super(cursor);
        // Unwraps at most ten CursorWrapper layers. Data reads still go through the outer cursor
        // given to super, while the window calls, onMove and getWrappedCursor use the innermost
        // cursor.
        for (int i = 0; i < 10 && cursor instanceof CursorWrapper; i++) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
        }
        // A cursor still wrapped after ten layers, or one not backed by a window, is rejected with
        // IllegalArgumentException.
        if (!(cursor instanceof AbstractWindowedCursor)) {
            throw new IllegalArgumentException("Unknown type: " + cursor.getClass().getName());
        }
        wrapped = (AbstractWindowedCursor) cursor;
    }

    public void setWindow(CursorWindow window) {
        wrapped.setWindow(window);
    }

    @Override
    public void fillWindow(int position, CursorWindow window) {
        wrapped.fillWindow(position, window);
    }

    @Override
    public CursorWindow getWindow() {
        return wrapped.getWindow();
    }

    @Override
    public final Cursor getWrappedCursor() {
        return wrapped;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return wrapped.onMove(oldPosition, newPosition);
    }

}

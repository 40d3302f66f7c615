/*
 * Stores a pattern through the pattern lock storage, starts the main activity, then builds the pin
 * screen from the intent the main activity launched. It checks that the pattern fragment shows and
 * that the window carries the secure flag. The draw helper sends touch events across the pattern
 * grid's cells. A wrong pattern shows the wrong-pattern message and keeps the screen open; the
 * stored pattern finishes the screen and marks the app unlocked.
 */
package app.applock

import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import app.applock.LockAppTestSupport.idleFor
import app.auth.PatternLockStorage
import app.auth.PatternUnlockFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With a pattern: the locked app opens the pattern screen, which keeps screenshots out and
 * unlocks only when the stored pattern is drawn.
 */
@RunWith(RobolectricTestRunner::class)
class LockAppWithPatternTest {

    /**
     * Indices 0 to 8 run row by row over the 3×3 grid. For example, index 5 becomes row 1, column
     * 2.
     */
    private fun cells(vararg ids: Int) = ids.map { LockPatternView.Cell(it / 3, it % 3) }

    /** Draws the pattern on the grid with a finger, dot by dot. */
    private fun LockPatternView.draw(pattern: List<LockPatternView.Cell>) {
        val time = SystemClock.uptimeMillis()
        // Gives the centre of a cell in view pixels. In a view 300 pixels wide, column 2 maps to
        // 100 × 2.5 = 250.
        fun at(cell: LockPatternView.Cell) = Pair(width / 3f * (cell.column + 0.5f), height / 3f * (cell.row + 0.5f))
        val (startX, startY) = at(pattern.first())
        // A down event on the first dot, a move to each following dot and an up event on the last
        // join the dots in order. All events share one timestamp.
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, startX, startY, 0))
        for (cell in pattern.drop(1)) {
            val (x, y) = at(cell)
            dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        val (endX, endY) = at(pattern.last())
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, endX, endY, 0))
        // Runs the looper so the view can check the finished pattern and show its result.
        idleFor(300)
    }

    @Test
    fun unlocksWithTheRightPatternOnlyAndKeepsScreenshotsOut() {
        PatternLockStorage(TermiusStorage.getInstance().getKeyValueStorage()).apply {
            // The pattern is set through the storage's own calls, in this order, before the main
            // activity starts. Cells 0, 1, 2, 5, 8 run along the top row and down the right
            // column.
            initialize()
            onSequenceEntered(cells(0, 1, 2, 5, 8))
            onCancel()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main activity started the pin screen, which is built here from that recorded intent.
        val pinScreen = Robolectric.buildActivity(PinScreenActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Marks the window visible so the screen's animations run, then runs the looper for half a
        // second before checking the fragment.
        LockAppTestSupport.showWindow(pinScreen)
        idleFor(500)
        assertTrue(pinScreen.supportFragmentManager.findFragmentById(R.id.main_navigation_container) is PatternUnlockFragment)
        // FLAG_SECURE on the window keeps its content out of screenshots.
        assertTrue(pinScreen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        val grid = pinScreen.findViewById<LockPatternView>(R.id.lock_pattern_view)!!
        // Cells 0, 3, 6, 7 run down the left column and then to the bottom middle, which differs
        // from the stored pattern.
        grid.draw(cells(0, 3, 6, 7))
        assertEquals(pinScreen.getString(R.string.pin_screen_wrong_pattern),
            pinScreen.findViewById<TextView>(R.id.error_message)!!.text.toString())
        // A wrong pattern leaves the pin screen open.
        assertFalse(pinScreen.isFinishing)

        grid.draw(cells(0, 1, 2, 5, 8))
        // Runs five seconds of looper time after the correct pattern before checking that the
        // screen finishes and the unlocked state is stored.
        idleFor(5000)
        assertTrue(pinScreen.isFinishing)
        assertTrue(TermiusStorage.getInstance().isUnlockedStored)
    }
}

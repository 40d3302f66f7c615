/*
 * Gives tests three screen helpers. texts walks a window's view tree depth-first and collects the
 * text of each visible TextView, and of each Compose root it descends the semantics tree. png
 * draws the decor view into a bitmap and writes it as a PNG. tap sends a down and an up touch to
 * the root at the centre of the view's visible part, then runs the main looper's pending work.
 */
package com.server.auditor.ssh.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows: the texts of its views and Compose nodes, and a PNG of its window; a tap as a user taps. */
public final class ScreenDump {

    /**
     * Only static helpers; no instance is made.
     */
    private ScreenDump() {
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so the list holds only what reads as text.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewRootForTest) {
            // The unmerged tree keeps each node's own text instead of texts merged into parents.
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * No visibility check here: every node's Text list is added, and then its children in order.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        // A node without a Text property gives null rather than throwing.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString text : texts) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    public static File png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of zero, so an unlaid window still gives a 1 by 1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        // The stream is closed even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps [view] as a user does: a touch down and up at the centre of what shows of it, sent to its
     * window's root, which finds the view under that point. Fails when nothing of it shows in the window.
     */
    public static void tap(View view) {
        Rect shown = new Rect();
        View root = view.getRootView();
        // intersect clips the visible rect to the root and returns false when they do not overlap:
        // a rect of (0,1800,400,1900) in a 400 by 1600 root fails.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)
                || !shown.intersect(0, 0, root.getWidth(), root.getHeight()) || shown.isEmpty()) {
            throw new AssertionError("nothing of " + view + " shows in its window (" + shown.toShortString() + ")");
        }
        // The centre of the clipped rect, in the root's coordinates.
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, with the up 50 ms later, so together they read as a
        // single tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Both events go back to MotionEvent's pool once dispatched.
        down.recycle();
        up.recycle();
        // Runs whatever the click posted before the caller checks the result.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

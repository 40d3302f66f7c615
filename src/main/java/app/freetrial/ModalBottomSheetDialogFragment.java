/*
 * Shows a bottom sheet dialog that opens fully expanded, ignores taps outside it, uses a custom
 * window animation, and lightens its background dim as the user drags it down. A sheet callback
 * does the dimming. onStateChanged records the latest state, and onSlide uses it to capture the
 * window's dim when a drag begins. onSlide then scales that dim down as the sheet slides below its
 * starting offset and restores it once the sheet is expanded again.
 */
package app.freetrial;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.server.auditor.ssh.client.R;

import moxy.MvpBottomSheetDialogFragment;

public class ModalBottomSheetDialogFragment extends MvpBottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Maps x linearly so that valueTo gives 0 and −1, the lowest slide offset, gives −1.
         * Example with valueTo 1.0: the range is −2, x = 0 gives (0 − 1) / −2 = 0.5, negated to
         * −0.5, and x = −1 gives −1. Throws only when valueTo is −1, where the range would be
         * zero.
         */
        private final float normalizeValue(float $this$normalizeValue, float valueTo) {
            float originalRange = -1.0F - valueTo;
            if (originalRange == 0.0F) {
                throw new IllegalArgumentException("Input range must not be zero");
            }
            return (((($this$normalizeValue - valueTo) / originalRange) * (-1) + 0));
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog newDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(newDialog, "onCreateDialog(...)");
        BottomSheetDialog dialog = (BottomSheetDialog) newDialog;
        BottomSheetBehavior behavior = dialog.getBehavior();
        Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.ModalBottomSheetAnimation);
        }
        // 3 is STATE_EXPANDED, so the sheet opens at full height.
        behavior.setState(3);
        // The callback keeps the dialog so it can change the window's dim amount.
        behavior.addBottomSheetCallback(new DimmingBottomSheetCallback(newDialog));
        return newDialog;
    }

    public static final class DimmingBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        /**
         * Latest state from onStateChanged; 0 until the first change.
         */
        private int previousState;
        /**
         * True from the start of a drag until the sheet is expanded again; while true, slides
         * below the start offset reduce the dim.
         */
        private boolean dimmed;
        private float slideOffsetFactor;
        final Dialog dialog;
        /**
         * Dim amount read when the drag began; −1 before any drag.
         */
        private float originalDimAmount = -1.0F;
        private float slideStartOffset;

        DimmingBottomSheetCallback(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            // State 1 starts a drag: the current dim and offset are recorded once, as the
            // baseline.
            if (previousState == 1 && !dimmed) {
                Window win = ((BottomSheetDialog) dialog).getWindow();
                WindowManager.LayoutParams attrs;
                // A missing window or attributes falls back to a dim of 1.0.
                originalDimAmount = (win == null || (attrs = win.getAttributes()) == null) ? 1.0F : attrs.dimAmount;
                slideStartOffset = slideOffset;
                dimmed = true;
            } else if (previousState == 3 && dimmed) {
                dimmed = false;
                Window win = ((BottomSheetDialog) dialog).getWindow();
                if (win != null) {
                    win.setDimAmount(originalDimAmount);
                }
            }
            // Example: a drag began at offset 1.0 with dim 0.6. At offset 0 the factor is −0.5,
            // giving 0.6 × 0.5 = 0.3, and at −1 the dim reaches 0. Sliding above the start offset
            // leaves the dim as it is.
            if (dimmed && slideOffset < slideStartOffset) {
                slideOffsetFactor = Companion.normalizeValue(slideOffset, slideStartOffset);
                Window win = ((BottomSheetDialog) dialog).getWindow();
                if (win != null) {
                    win.setDimAmount(originalDimAmount * (1.0F + slideOffsetFactor));
                }
            }
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            previousState = newState;
        }
    }
}

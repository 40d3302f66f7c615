/*
 * Tracks a single press on each of two separate pointer streams: t2.c_2 events arrive through Z
 * and q_2 events through c1. Each stream keeps its own remembered down change, e0 and d0. On the
 * Main pass, a qualifying down starts tracking. Later events either end the press through M3 or
 * N3, or are tested for cancellation by K3 or L3. On the Final pass, G3 and H3 cancel when another
 * change meets the cancel test. Every cancel goes through F3, which clears the matching field and
 * passes the stream flag on to o3: true means the e0 stream and false means the d0 stream.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.m1_2;

import androidx.compose.ui.semantics.Role;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.input.pointer.PointerInputChange;

import u.j2_2;
import u.w0_2;

import w.m0_2;
import w.r2_2;

import app.pointer.d0_2;
import app.pointer.q_2;
import app.pointer.r_2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public class c_2 extends androidx.compose.foundation.a_2 {
    /**
     * Down change of the t2.c_2 stream, or null when nothing is pressed there. I3 sets it, and M3
     * and F3(true) clear it.
     */
    private PointerInputChange e0;
    /**
     * Down change of the q_2 stream, or null when nothing is pressed there. J3 sets it, and N3 and
     * F3(false) clear it.
     */
    private d0_2 d0;

    /**
     * The flag picks which field to clear, and the same flag goes to o3. Callers therefore pass
     * true for the e0 stream and false for the d0 stream.
     */
    private final void F3(boolean isPressDown) {
        if (isPressDown) {
            this.e0 = null;
        } else {
            this.d0 = null;
        }
        o3(isPressDown);
    }

    /**
     * Runs only while e0 is set. The first change that passes h() and is not the tracked down
     * cancels, and the loop stops there.
     */
    private final void G3(t2.c_2 pointerEvent) {
        if (this.e0 != null) {
            List changes = pointerEvent.b();
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                PointerInputChange event = (PointerInputChange) changes.get(i);
                if (event.h() && !Intrinsics.areEqual(event, this.e0)) {
                    F3(true);
                    return;
                }
            }
        }
    }

    /**
     * Same check as G3 for the q_2 stream, using q() and d0.
     */
    private final void H3(q_2 pointerEvent) {
        if (this.d0 != null) {
            List changes = pointerEvent.c();
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                d0_2 event = (d0_2) changes.get(i);
                if (event.q() && !Intrinsics.areEqual(event, this.d0)) {
                    F3(false);
                    return;
                }
            }
        }
    }

    /**
     * Calls a() on the down and stores it. Only when k3() holds does it forward: to r3 with the
     * whole change if w0_2.j is set, otherwise to t3 with c() and true.
     */
    private final void I3(PointerInputChange down) {
        down.a();
        this.e0 = down;
        if (k3()) {
            if (w0_2.j) {
                r3(down);
            } else {
                t3(down.c(), true);
            }
        }
    }

    /**
     * Mirror of I3 for the q_2 stream, using s3, i() and the flag false.
     */
    private final void J3(d0_2 down) {
        down.a();
        this.d0 = down;
        if (k3()) {
            if (w0_2.j) {
                s3(down);
            } else {
                t3(down.i(), false);
            }
        }
    }

    /**
     * Z calls this only when e0 is set, so the null check holds. A change cancels if h() holds or
     * if the absolute value computed from its position and the down's position exceeds touchSlop.
     * For example, with touchSlop 8, a value of 10 cancels and a value of 5 does not.
     */
    private final void K3(t2.c_2 event) {
        float touchSlop = ((ViewConfiguration) c3.f_2.a(this, m1_2.u())).g();
        List changes = event.b();
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerInputChange pointerEvent = (PointerInputChange) changes.get(i);
            long position = pointerEvent.c();
            PointerInputChange it = this.e0;
            Intrinsics.checkNotNull(it);
            if (pointerEvent.h() || Math.abs(j2.e_2.k(j2.e_2.p(position, it.c()))) > touchSlop) {
                F3(true);
                return;
            }
        }
    }

    /**
     * The slop comes from l3 using the bounds. The first change that passes q() or r_2.f with
     * those bounds and that slop cancels the press.
     */
    private final void L3(q_2 event, long size) {
        long slop = l3(size);
        List changes = event.c();
        int count = changes.size();
        for (int i = 0; i < count; i++) {
            d0_2 pointerEvent = (d0_2) changes.get(i);
            if (pointerEvent.q() || r_2.f(pointerEvent, size, slop)) {
                F3(false);
                return;
            }
        }
    }

    /**
     * q3 gets the stored down's c() value, not the up's. e0 is cleared even when k3() is false, so
     * the next down can start tracking.
     */
    private final void M3(PointerInputChange up) {
        up.a();
        if (k3()) {
            PointerInputChange it = this.e0;
            Intrinsics.checkNotNull(it);
            q3(it.c(), true);
            m3().a();
        }
        this.e0 = null;
    }

    /**
     * Mirror of M3 for the q_2 stream: q3 gets d0's i() value with false, and d0 is always
     * cleared.
     */
    private final void N3(d0_2 up) {
        up.a();
        if (k3()) {
            d0_2 it = this.d0;
            Intrinsics.checkNotNull(it);
            q3(it.i(), false);
            m3().a();
        }
        this.d0 = null;
    }

    /**
     * Returns false for every key event.
     */
    @Override
    protected final boolean x3(KeyEvent event) {
        return false;
    }

    /**
     * Calls m3().a() and returns true for every key event.
     */
    @Override
    protected final boolean y3(KeyEvent event) {
        m3().a();
        return true;
    }

    /**
     * Cancels only the e0 stream; the d0 stream is cancelled in o1.
     */
    @Override
    public void F1() {
        F3(true);
    }

    /**
     * Passes all arguments unchanged to E3.
     */
    public final void O3(MutableInteractionSource newInteractionSource, j2_2 newOrientationLock, boolean enabled, boolean newReverseDirection, String newResourceOverride, Role elevation, zv.a_2 onDragStarted) {
        E3(newInteractionSource, newOrientationLock, enabled, newReverseDirection, newResourceOverride, elevation, onDragStarted);
    }

    /**
     * super.Z runs first, so the base sees each event before the tracking state changes. Passes
     * other than Main and Final are ignored.
     */
    @Override
    public void Z(t2.c_2 pointerEvent, PointerEventPass pass) {
        PointerInputChange change;
        super.Z(pointerEvent, pass);
        if (pass == PointerEventPass.Main) {
            // If any change passes m0_2.g, tracking starts, but the first change in the list is
            // the one stored, whichever change matched.
            if (this.e0 == null) {
                boolean any = false;
                List changes = pointerEvent.b();
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    if (m0_2.g((PointerInputChange) changes.get(i))) {
                        any = true;
                        break;
                    }
                }
                if (any) {
                    I3((PointerInputChange) pointerEvent.b().get(0));
                    return;
                }
                return;
            }
            // When every change passes b_2.e, the press ends with the first change; otherwise K3
            // decides whether to cancel.
            boolean all = true;
            List changes2 = pointerEvent.b();
            int size2 = changes2.size();
            for (int i = 0; i < size2; i++) {
                if (!b_2.e((PointerInputChange) changes2.get(i))) {
                    all = false;
                    break;
                }
            }
            if (!all) {
                K3(pointerEvent);
                return;
            }
            change = (PointerInputChange) pointerEvent.b().get(0);
            M3(change);
        } else if (pass == PointerEventPass.Final) {
            G3(pointerEvent);
        }
    }

    @Override
    public void c1(q_2 pointerEvent, PointerEventPass pass, long bounds) {
        d0_2 change;
        super.c1(pointerEvent, pass, bounds);
        if (pass == PointerEventPass.Main) {
            if (this.d0 == null) {
                if (r2_2.m(pointerEvent, true, false, 2, null)) {
                    J3((d0_2) pointerEvent.c().get(0));
                }
            } else {
                boolean all = true;
                List changes = pointerEvent.c();
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    if (!r_2.c((d0_2) changes.get(i))) {
                        all = false;
                        break;
                    }
                }
                if (!all) {
                    L3(pointerEvent, bounds);
                    return;
                }
                change = (d0_2) pointerEvent.c().get(0);
                N3(change);
            }
        } else if (pass == PointerEventPass.Final) {
            H3(pointerEvent);
        }
    }

    /**
     * super.o1 runs first, then the d0 stream is cancelled.
     */
    @Override
    public void o1() {
        super.o1();
        F3(false);
    }

    /**
     * Passes null as the base's last argument. The public overload that takes a
     * DefaultConstructorMarker only forwards here and ignores the marker.
     */
    private c_2(MutableInteractionSource interactionSource, j2_2 orientationLock, boolean enabled, boolean reverseDirection, String resourceOverride, Role elevationDisabledRadius, zv.a_2 onDragStarted) {
        super(interactionSource, orientationLock, enabled, reverseDirection, resourceOverride, elevationDisabledRadius, onDragStarted, null);
    }

    public /* synthetic */ c_2(MutableInteractionSource interactionSource, j2_2 orientationLock, boolean enabled, boolean reverseDirection, String resourceOverride, Role elevationDisabledRadius, zv.a_2 onDragStarted, DefaultConstructorMarker defaultConstructorMarker) {
        this(interactionSource, orientationLock, enabled, reverseDirection, resourceOverride, elevationDisabledRadius, onDragStarted);
    }
}

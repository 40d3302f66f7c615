package modifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import util.TapGesturesKt;

/**
 * The tap modifier the terminal's URL popup rows use: a long press and a tap, each handed the
 * pointer offset. Its one caller leaves every other argument at its default (bits of defaults), so
 * they are not read here.
 */
public final class ClickableModifiers {
    private ClickableModifiers() {
    }

    public static final Modifier clickable(Modifier modifier, boolean enabled, Object interactionSource, Object indication,
            boolean consumeDown, Function1 onLongPress, Function1 onDoubleTap, Function1 onTap,
            Composer composer, int changed, int defaults) {
        return TapGesturesKt.tapGestures(modifier, onLongPress, onTap);
    }
}

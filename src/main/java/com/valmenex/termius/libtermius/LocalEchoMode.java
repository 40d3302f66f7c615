/*
 * Defines three local echo modes as int constants: off, on and auto. The source-retained Type
 * annotation lets lint flag ints outside this set. The private constructor keeps the class from
 * being instantiated.
 */
package com.valmenex.termius.libtermius;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class LocalEchoMode {
    private LocalEchoMode() { /* empty */ }

    public static final int LOCAL_ECHO_MODE_OFF = 0;
    public static final int LOCAL_ECHO_MODE_ON = 1;
    public static final int LOCAL_ECHO_MODE_AUTO = 2;

    @IntDef({
            LOCAL_ECHO_MODE_OFF,
            LOCAL_ECHO_MODE_ON,
            LOCAL_ECHO_MODE_AUTO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}

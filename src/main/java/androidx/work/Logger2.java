/*
 * Provides one process-wide logger that takes tagged messages at five priorities and decides
 * whether to print them. The shared instance is created lazily by getInstance or installed once
 * through setLogger, and both go through one lock, so setLogger only takes effect if it runs
 * before the first getInstance. LogcatLogger, the default, compares each message's priority with a
 * fixed minimum level. It writes verbose, debug and info output with android.util.Log, and
 * warnings and errors through SentryLogcatAdapter; createTag builds the prefixed, shortened tags
 * callers pass in.
 */
package androidx.work;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

public abstract class Logger2 {
    /**
     * Longest part of a caller's tag that createTag keeps; with the three-character prefix the
     * result is at most 23 characters, the capacity given to its StringBuilder.
     */
    private static final int MAX_TAG_LENGTH = 20;
    private static final Object LOCK = new Object();
    /**
     * Shared logger, null until getInstance or setLogger fills it and not replaced after that.
     */
    private static volatile Logger2 instance;

    /**
     * Levels use the android.util.Log priorities, VERBOSE 2 up to ERROR 6, and a message prints
     * when level is at or below its priority. With the default level 3, verbose calls are dropped
     * and debug through error print; with level 5, only warnings and errors print. The level is
     * stored here because the base constructor keeps no state.
     */
    public static class LogcatLogger extends Logger2 {
        private final int level;

        public LogcatLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override // androidx.work.Logger2
        public void debug(String tag, String message) {
            if (this.level <= 3) {
                Log.d(tag, message);
            }
        }

        @Override // androidx.work.Logger2
        public void debugThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 3) {
                Log.d(tag, message, throwable);
            }
        }

        @Override // androidx.work.Logger2
        public void error(String tag, String message) {
            if (this.level <= 6) {
                SentryLogcatAdapter.e(tag, message);
            }
        }

        @Override // androidx.work.Logger2
        public void errorThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 6) {
                SentryLogcatAdapter.e(tag, message, throwable);
            }
        }

        @Override // androidx.work.Logger2
        public void info(String tag, String message) {
            if (this.level <= 4) {
                Log.i(tag, message);
            }
        }

        @Override // androidx.work.Logger2
        public void infoThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 4) {
                Log.i(tag, message, throwable);
            }
        }

        @Override // androidx.work.Logger2
        public void verbose(String tag, String message) {
            if (this.level <= 2) {
                Log.v(tag, message);
            }
        }

        @Override // androidx.work.Logger2
        public void warning(String tag, String message) {
            if (this.level <= 5) {
                SentryLogcatAdapter.w(tag, message);
            }
        }

        @Override // androidx.work.Logger2
        public void warningThrowable(String tag, String message, Throwable throwable) {
            if (this.level <= 5) {
                SentryLogcatAdapter.w(tag, message, throwable);
            }
        }
    }

    /**
     * The first call creates a LogcatLogger at level 3; every later caller gets that same object.
     */
    public static Logger2 getInstance() {
        Logger2 logger2;
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LogcatLogger(3);
            }
            logger2 = instance;
        }
        return logger2;
    }

    /**
     * Does nothing once an instance exists, so a custom logger must be installed before anything
     * calls getInstance; passing null leaves the slot empty, and the default is created later.
     */
    public static void setLogger(Logger2 logger2) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = logger2;
            }
        }
    }

    public Logger2(int debugMode) {
    }

    /**
     * Prefixes WM- and keeps at most the first 20 characters: ConstraintTrackingWorker becomes
     * WM-ConstraintTrackingWo, a 5-character tag is kept whole, and an empty tag gives WM-. A null
     * tag throws when its length is read.
     */
    public static String createTag(String tag) {
        int length = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= MAX_TAG_LENGTH) {
            sb.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    public abstract void verbose(String tag, String message);

    public abstract void debug(String tag, String message);

    public abstract void debugThrowable(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void infoThrowable(String tag, String message, Throwable throwable);

    public abstract void warning(String tag, String message);

    public abstract void warningThrowable(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);

    public abstract void errorThrowable(String tag, String message, Throwable throwable);
}

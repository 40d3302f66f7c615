package threads;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builder for thread factories; options left unset keep whatever the backing factory gives a
 * thread.
 */
public final class ThreadFactoryBuilder {
    /**
     * Null means "not set", so each option is applied only when the caller chose a value.
     */
    private String nameFormat = null;
    private Boolean daemon = null;
    private Integer priority = null;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    private ThreadFactory backingThreadFactory = null;

    /**
     * Creates a new {@link ThreadFactory} builder.
     */
    public ThreadFactoryBuilder() {
    }

    /**
     * Sets the naming format to use when naming threads ({@link Thread#setName}) which are created
     * with this ThreadFactory.
     *
     * @param nameFormat a {@link String#format(String, Object...)}-compatible format String, to
     *     which a unique integer (0, 1, etc.) will be supplied as the single parameter. This integer
     *     will be unique to the built instance of the ThreadFactory and will be assigned sequentially.
     *     For example, {@code "rpc-pool-%d"} will generate thread names like {@code "rpc-pool-0"},
     *     {@code "rpc-pool-1"}, {@code "rpc-pool-2"}, etc.
     * @return this for the builder pattern
     */
    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        // Formatting once with 0 makes a null or malformed pattern throw here, at configuration
        // time, instead of in the first thread that gets created.
        String unused = formatString(nameFormat, 0); // fail fast if the format is bad or null
        this.nameFormat = nameFormat;
        return this;
    }

    /**
     * Sets daemon or not for new threads created with this ThreadFactory.
     *
     * @param daemon whether or not new Threads created with this ThreadFactory will be daemon threads
     * @return this for the builder pattern
     */
    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    /**
     * Returns a new thread factory using the options supplied during the building process. After
     * building, it is still possible to change the options used to build the ThreadFactory and/or
     * build again. State is not shared amongst built instances.
     *
     * @return the fully constructed {@link ThreadFactory}
     */
    public ThreadFactory build() {
        return doBuild(this);
    }

    /**
     * The builder fields are copied into locals so a built factory keeps its options even if the
     * builder is changed or reused later.
     */
    private static ThreadFactory doBuild(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.nameFormat;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        // Without an explicit backing factory, Executors.defaultThreadFactory() creates the thread
        // and the options below are layered on top.
        final ThreadFactory backingThreadFactory =
                (builder.backingThreadFactory != null)
                        ? builder.backingThreadFactory
                        : Executors.defaultThreadFactory();

        // One counter per built factory, so numbering starts again at 0 for every build; no
        // counter is made when names are left to the backing factory.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;

        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                if (nameFormat != null) {
                    // getAndIncrement keeps names unique when threads are created concurrently,
                    // e.g. "rpc-pool-%d" gives rpc-pool-0, then rpc-pool-1.
                    thread.setName(format(nameFormat, count.getAndIncrement()));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    thread.setPriority(priority);
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    /**
     * Formats with Locale.ROOT so digits in thread names do not change with the device locale.
     */
    static String format(String format, Object... args) {
        return formatString(format, args);
    }

    private static String formatString(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }
}

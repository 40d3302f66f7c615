/*
 * Enforces a growing lockout on the elapsedRealtime clock, whose length comes from a Fibonacci
 * step of a multiplier. Each stop() raises the multiplier and stamps the lock start, and the lock
 * lasts fibonacci(multiplier) minutes from that stamp. Both values are static fields, so all
 * instances share them. Every change is written to the KeyValueStorage as a UTF-8 decimal string
 * under a fixed key; restoreState reads the values back and start() resets both to zero. isLocked,
 * getLockTime and getRemainingTime all derive from the single deadline that Companion computes.
 */
package app.applock;

import android.os.SystemClock;

import java.nio.charset.Charset;

import keystore.KeyValueStorage;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import app.text.StringNumberKt;

public final class EscalatingLockTimer implements LockTimer {

    public static final Companion helper = new Companion(null);
    /**
     * Shared by every instance, so an instance restoring or resetting these values affects all
     * others.
     */
    private static int multiplier;
    private static long lockStart;
    private final KeyValueStorage storage;

    public EscalatingLockTimer(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.storage = keyValueStorage;
    }

    public static final int getMultiplier() {
        return multiplier;
    }

    public static final long getLockStart() {
        return lockStart;
    }

    @Override
    public boolean isLocked() {
        // With multiplier 0 the deadline equals lockStart, so the timer is not locked once uptime
        // has passed that stamp.
        return SystemClock.elapsedRealtime() < Companion.access$getDeadline(helper);
    }

    @Override
    public long getRemainingTime() {
        // Deadline minus lockStart, which is the whole lock length in milliseconds however much
        // has already passed; for example, multiplier 3 gives 180000.
        return Companion.access$getDeadline(helper) - lockStart;
    }

    @Override
    public void start() {
        multiplier = 0;
        KeyValueStorage keyValueStorage = this.storage;
        String valueOf = String.valueOf(multiplier);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = valueOf.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // After this reset the deadline is 0 + fibonacci(0) minutes = 0, so isLocked returns
        // false.
        keyValueStorage.put("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", bytes);
        lockStart = 0L;
        KeyValueStorage keyValueStorage2 = this.storage;
        byte[] bytes2 = String.valueOf(lockStart).getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        keyValueStorage2.put("6C6F636B65645F74696D655F6B6579", bytes2);
    }

    @Override
    public void stop() {
        // Successive calls after start() give locks of 1, 2, 3 and then 5 minutes.
        multiplier++;
        KeyValueStorage keyValueStorage = this.storage;
        String valueOf = String.valueOf(multiplier);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = valueOf.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.put("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", bytes);
        // The lock counts from the current uptime, replacing any earlier stamp.
        lockStart = SystemClock.elapsedRealtime();
        KeyValueStorage keyValueStorage2 = this.storage;
        byte[] bytes2 = String.valueOf(lockStart).getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        keyValueStorage2.put("6C6F636B65645F74696D655F6B6579", bytes2);
    }

    @Override
    public long getLockTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Whole seconds left, truncated by long division; for example, deadline 190000 and now
        // 100500 give 89. The result goes negative once the deadline has passed.
        return (Companion.access$getDeadline(helper) - elapsedRealtime) / ((long) 1000);
    }

    public void restoreState() {
        // A missing multiplier entry reads as 100; parseInt throws NumberFormatException if the
        // stored bytes are not a decimal int.
        byte[] bytes = "100".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] storedMultiplier = this.storage.get("6C6F636B5F74696D655F6D756C7469706C6965725F6B6579", bytes);
        Charset charset = Charsets.UTF_8;
        multiplier = Integer.parseInt(new String(storedMultiplier, charset));
        byte[] bytes2 = "0".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
        lockStart = StringNumberKt.toLongOrDefault(new String(this.storage.get("6C6F636B65645F74696D655F6B6579", bytes2), charset), 0L);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts at boot, so a lock start lying in the future is stale
        if (multiplier > 0 && lockStart > elapsedRealtime) {
            // Only lockStart is cleared, so the deadline becomes fibonacci(multiplier) minutes
            // after uptime 0.
            lockStart = 0L;
            KeyValueStorage keyValueStorage = this.storage;
            byte[] bytes3 = "0".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
            keyValueStorage.put("6C6F636B65645F74696D655F6B6579", bytes3);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final long getDeadline() {
            // The deadline is in milliseconds on the elapsedRealtime clock; for example, lockStart
            // 10000 with multiplier 2 gives 10000 + 2 * 60000 = 130000.
            return EscalatingLockTimer.getLockStart() + (((long) fibonacci(EscalatingLockTimer.getMultiplier())) * ((long) 60000));
        }

        public static final long access$getDeadline(Companion companion) {
            return companion.getDeadline();
        }

        // Yields 1, 2, 3, 5, 8, ... for n = 1, 2, 3, 4, 5, ...
        private final int fibonacci(int n) {
            // A non-positive n gives 0 minutes, so the deadline equals lockStart.
            if (n <= 0) {
                return 0;
            }
            // The pairs run (1,1), (1,2), (2,3), (3,5); the second values are taken and index n-1
            // is picked, so n = 4 gives 5. The sequence is rebuilt on every call.
            return ((Number) SequencesKt.elementAt(SequencesKt.map(SequencesKt.generateSequence(TuplesKt.to(1, 1),
                    pair -> nextPair((Pair) pair)), pair -> secondOf((Pair) pair)), n - 1)).intValue();
        }

        private static final Pair nextPair(Pair it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Steps (a, b) to (b, a + b) using int addition.
            return TuplesKt.to(it.getSecond(), ((Number) it.getFirst()).intValue() + ((Number) it.getSecond()).intValue());
        }

        private static final int secondOf(Pair it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return ((Number) it.getSecond()).intValue();
        }
    }
}

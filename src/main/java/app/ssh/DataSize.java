/*
 * Wraps a byte count and renders it in binary units, where 1 KB is 1024 bytes, choosing the
 * largest unit the count reaches. Instances order by byte count, and Companion builds them from a
 * value and a DataSizeUnit multiplier.
 */
package app.ssh;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.util.DataSizeUnit;

import java.util.Arrays;

public final class DataSize implements Comparable {
    private final long bytes;

    public DataSize(long bytes) {
        this.bytes = bytes;
    }

    public final double toKilobytes() {
        return (double) this.bytes / (double) 1024L;
    }

    public final double toMegabytes() {
        return (double) this.bytes / 1048576.0;
    }

    public final double toGigabytes() {
        return (double) this.bytes / (double) 1073741824L;
    }

    @Override
    public String toString() {
        // Thresholds are checked from GB down, so 1536 prints 1.50 KB, 1048576 prints 1.00 MB and
        // 1023 prints 1023 Bytes; negative counts also fall through to Bytes.
        long threshold$iv = 1073741824L;
        String formatted;
        String format;
        Object[] args;
        if (this.bytes >= threshold$iv) {
            format = "%.2f GB";
            args = new Object[]{this.toGigabytes()};
            // String.format uses the default locale, so the decimal separator may be a comma.
            formatted = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            return formatted;
        } else {
            threshold$iv = 1048576L;
            if (this.bytes >= threshold$iv) {
                format = "%.2f MB";
                args = new Object[]{this.toMegabytes()};
                formatted = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                return formatted;
            } else {
                threshold$iv = 1024L;
                if (this.bytes >= threshold$iv) {
                    format = "%.2f KB";
                    args = new Object[]{this.toKilobytes()};
                    formatted = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                    return formatted;
                } else {
                    return this.bytes + " Bytes";
                }
            }
        }
    }

    public static final class Companion {
        public final DataSize fromBytes(long bytes) {
            return this.from(bytes, DataSizeUnit.BYTES);
        }

        public final DataSize from(long value, DataSizeUnit unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            // The stored count is value times unit.getBytes(), so 3 with a unit whose getBytes is
            // 1024 gives 3072.
            return new DataSize(value * unit.getBytes());
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }

    public int compareBytes(DataSize other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Orders by raw byte count, giving -1, 0 or 1 as this count is below, equal to or above
        // the other.
        return Intrinsics.compare(this.bytes, other.bytes);
    }

    @Override
    public int compareTo(Object o) {
        // The cast means comparing against anything other than a DataSize throws
        // ClassCastException.
        return this.compareBytes((DataSize) o);
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}

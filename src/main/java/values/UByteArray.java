/*
 * Read-only Collection view over a byte array whose elements come out as UByte values. The logic
 * lives in static helpers that take the raw array, so a caller holding only a byte[] uses the same
 * code, and the instance methods pass the wrapped storage to them. The Collection mutators all
 * throw UnsupportedOperationException. The wrapped array is not copied, though, so writes through
 * the raw array, for example via u, show up in the view.
 */
package values;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.collections.ArraysKt;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class UByteArray implements Collection, KMappedMarker {
    /**
     * This is the caller's own array. b and i keep it without copying and w hands it back, so a
     * change made on either side is seen by both.
     */
    private final byte[] storage;

    @Override
    public Object[] toArray() {
        // The array is filled from this collection's iterator, so its elements are UByte objects,
        // not Byte.
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    private UByteArray(byte[] bytes) {
        this.storage = bytes;
    }

    public static final UByteArray b(byte[] bytes) {
        return new UByteArray(bytes);
    }

    /**
     * Returns a zero-filled array of the given size. A negative size throws
     * NegativeArraySizeException when the array is created.
     */
    public static byte[] e(int size) {
        return i(new byte[size]);
    }

    /**
     * Only null-checks its argument and returns the same array, without copying it.
     */
    public static byte[] i(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "storage");
        return bytes;
    }

    public static boolean l(byte[] bytes, byte element) {
        return ArraysKt.contains(bytes, element);
    }

    /**
     * An empty collection yields true. Any element that is not a UByte, or that fails the contains
     * check, yields false.
     */
    public static boolean m(byte[] bytes, Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        Iterable iterable = (Iterable) collection;
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Each element is unboxed with l and searched for linearly, so the check costs the
            // number of elements times the array length.
            if ((next instanceof UByte) && ArraysKt.contains(bytes, ((UByte) next).l())) {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean n(byte[] bytes, Object obj) {
        if (!(obj instanceof UByteArray)) {
            return false;
        }
        return Intrinsics.areEqual(bytes, ((UByteArray) obj).w());
    }

    public static final byte o(byte[] bytes, int index) {
        // Indexing relies on Java's bounds check, so an index outside 0 to length-1 throws
        // ArrayIndexOutOfBoundsException.
        return UByte.d(bytes[index]);
    }

    public static int q(byte[] bytes) {
        return bytes.length;
    }

    public static int r(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    public static boolean s(byte[] bytes) {
        return bytes.length == 0;
    }

    public static Iterator t(byte[] bytes) {
        return new a_2(bytes);
    }

    public static final void u(byte[] bytes, int index, byte value) {
        // Writes straight into the raw array. This is the only way to change the contents, since
        // every Collection mutator throws.
        bytes[index] = value;
    }

    public static String v(byte[] bytes) {
        // Arrays.toString prints signed values, so a byte holding 255 unsigned shows as -1 here,
        // while UByte.toString would show 255.
        return "UByteArray(storage=" + Arrays.toString(bytes) + ')';
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Any argument that is not a UByte is never contained, even a Byte with the same value.
        if (!(obj instanceof UByte)) {
            return false;
        }
        return j(((UByte) obj).l());
    }

    @Override
    public boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return m(this.storage, collection);
    }

    public boolean equals(Object obj) {
        return n(this.storage, obj);
    }

    public int hashCode() {
        return r(this.storage);
    }

    @Override
    public boolean isEmpty() {
        return s(this.storage);
    }

    @Override
    public Iterator iterator() {
        return t(this.storage);
    }

    /**
     * p is the instance form of q and gives the array length, which size returns.
     */
    public int p() {
        return q(this.storage);
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return p();
    }

    public String toString() {
        return v(this.storage);
    }

    public final byte[] w() {
        return this.storage;
    }

    /**
     * Forward-only cursor over the raw array. index starts at 0, and each next returns the byte at
     * index boxed as a new UByte and then moves on by one.
     */
    private static final class a_2 implements Iterator, KMappedMarker {
        private final byte[] array;
        private int index;

        public a_2(byte[] bytes) {
            Intrinsics.checkNotNullParameter(bytes, "array");
            this.array = bytes;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        public byte c() {
            int i = this.index;
            byte[] bytes = this.array;
            // Past the end, NoSuchElementException carries the offending index as its message, for
            // example "3" for a three-byte array.
            if (i >= bytes.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = i + 1;
            return UByte.d(bytes[i]);
        }

        @Override
        public Object next() {
            return UByte.b(c());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Unboxed form of contains: searches the storage for the exact byte value.
     */
    public boolean j(byte element) {
        return l(this.storage, element);
    }
}

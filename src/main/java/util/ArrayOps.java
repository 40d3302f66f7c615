package util;

import java.lang.reflect.Array;

/**
 * Array helpers for the terminal screen buffer: each returns a new array of the same component
 * type with one element inserted or removed.
 */
public abstract class ArrayOps {

    public static Object[] insert(Object[] array, int index, Object element) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, index);
        result[index] = element;
        System.arraycopy(array, index, result, index + 1, array.length - index);
        return result;
    }

    public static Object[] removeAt(Object[] array, int index) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length - 1);
        System.arraycopy(array, 0, result, 0, index);
        System.arraycopy(array, index + 1, result, index, array.length - index - 1);
        return result;
    }
}

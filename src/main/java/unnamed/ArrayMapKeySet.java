/*
 * Presents an ArrayMap2 as a Set view that can read and remove but not add. Membership, size,
 * emptiness, clear, containsAll and removeAll pass straight to the map. Hashing, single removal,
 * retainAll and both toArray forms walk the map by index through the ArraySet methods valueAt,
 * indexOf and removeAt. The view keeps no state besides the map reference, so a removal through it
 * changes the map, and changes to the map show here at once.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArrayMapKeySet<K> implements Set<K> {
    /**
     * Backing map, shared rather than copied; every query reads it live, so size() and the array
     * copies follow its current contents.
     */
    public final ArrayMap2 map;

    public ArrayMapKeySet(ArrayMap2 map) { this.map = map; }

    @Override
    public final boolean add(Object element) { throw new UnsupportedOperationException(); }

    @Override
    public final boolean addAll(Collection elements) { throw new UnsupportedOperationException(); }

    @Override
    public final void clear() { this.map.clear(); }

    @Override
    public final boolean contains(Object element) { return this.map.containsKey(element); }

    @Override
    public final boolean containsAll(Collection elements) { return this.map.containsAll(elements); }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object other) {
        ArrayMap2 map = this.map;

        if (this != other) {
            if (other instanceof Set) {
                try {
                    // Sizes are compared first, so containsAll runs only on equal-sized sets;
                    // equal size plus containing every element of other means equal. For example,
                    // {a, b} against {a, b, c} fails at 2 != 3. A NullPointerException or
                    // ClassCastException raised while checking is caught, and the method answers
                    // false.
                    if (map.size == ((Set) other).size() && map.containsAll((Collection) other)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) { }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArraySet array = this.map;

        // Sums element hashes from the last index down, counting null as 0, so the result does not
        // depend on order and follows the Set.hashCode rule; an empty map gives 0.
        int sum = array.size-1, hash = 0;

        while (sum >= 0) {
            Object obj = array.valueAt(sum);
            hash += obj == null ? 0 : obj.hashCode();
            sum--;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() { return this.map.isEmpty(); }

    @Override
    public final Iterator<K> iterator() { return new CollectionIterator(map, (byte) 0); }

    @SuppressWarnings("element-type-mismatch")
    @Override
    public final boolean remove(Object element) {
        ArraySet array = this.map;

        // indexOf gives a negative index when the element is absent; then nothing changes and
        // false is returned.
        int index = array.indexOf(element);
        if (index >= 0) {
            array.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) { return this.map.removeAll(elements); }

    @SuppressWarnings("element-type-mismatch")
    @Override
    public final boolean retainAll(Collection elements) {
        ArraySet array = this.map;
        int size = array.size;

        // Walks from the last index down; if removeAt shifts later entries toward the front, those
        // entries sit at indices already checked, so none is skipped.
        for (int sum = size-1; sum >= 0; sum--) {
            Object valueAt = array.valueAt(sum);
            if (!elements.contains(valueAt)) {
                array.removeAt(sum);
            }
        }
        // True when at least one entry was dropped: size 3 with one removal gives 3 != 2.
        return size != array.size;
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final <T> T[] toArray(T[] array) {
        ArraySet arraySet = this.map;
        int size = arraySet.size;
        // A too-short array is replaced by a new one of the same component type and exactly size
        // long; otherwise the caller's array is filled in place.
        if (array.length < size) {
            T[] array2 = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
            array = array2;
        }
        int sum = 0;

        while (sum < size) {
            Object valueAt = arraySet.valueAt(sum);
            array[sum] = (T) valueAt;
            sum += 1;
        }
        // As Collection.toArray requires, a longer array gets null just past the last element:
        // length 5 and size 3 fill indices 0 to 2, null index 3 and leave index 4 as it was.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final int size() { return this.map.size; }

    @Override
    public final Object[] toArray() {
        ArraySet array = this.map;
        int size = array.size;
        // Sized exactly to the map, and sum and temp always advance together, so element i lands
        // at index i; an empty map yields a zero-length array.
        Object[] out = new Object[size];

        int sum = 0;
        int temp = 0;

        while (sum < size) {
            Object obj = array.valueAt(sum);
            out[temp] = obj;
            sum++;
            temp++;
        }
        return out;
    }
}

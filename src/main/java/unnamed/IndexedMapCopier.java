/*
 * Builds an ImmutableIntMap from the ScatterMapHolder's storage on each provide call. Every
 * occupied slot adds its key to a key list and maps that key to a ValueRef. The ValueRef holds the
 * entry's input, run through the animation's mapper, and the entry's payload. Key 0 and the
 * holder's default key are then added when the storage reports them not empty, and the keys are
 * sorted before the map is built.
 */
package unnamed;

import java.util.Arrays;

public final class IndexedMapCopier implements ValueProvider {

    public final ScatterMapHolder source;

    public IndexedMapCopier(ScatterMapHolder source) {
        this.source = source;
    }

    @Override
    public final ImmutableIntMap provide(l55 animation) {
        ScatterMapStorage original = source.storage;
        su2 keys = new su2(original.size + 2);
        tu2 values = new tu2(original.size);

        int[] elements = original.hashes;
        Object[] values2 = original.values;
        long[] sourceValues = original.controls;

        // Each control word covers 8 slots; a slot is in use when its control byte is below 0x80
        for (int i = 0, limit = sourceValues.length - 2; i <= limit; i++) {
            long mask = sourceValues[i];

            // Bit 7 of each byte in the result is set when that control byte has its high bit set
            // and its low bit clear, so the test fails only when no byte in the word can be an
            // occupied slot.
            boolean hasFullSlot =
                    ((~mask << 7) & mask & -9187201950435737472L)
                            != -9187201950435737472L;
            if (hasFullSlot) {
                // For i below limit the shifted term is 0 and size is 8; for i equal to limit it
                // is 1, so the last word scans only 7 slots and the loop then stops.
                int size = 8 - (~(i - limit) >>> 31);
                for (int j = 0; j < size; j++) {
                    if ((mask & 0xFF) < 128) {

                        final int slot = (i << 3) + j;
                        int key = elements[slot];
                        MapEntry entry = (MapEntry) values2[slot];
                        keys.add(key);

                        values.put(key, new ValueRef((of) animation.mapper.map(entry.input), entry.payload));
                    }

                    mask >>= 8;
                }
                if (size != 8) {
                    break;
                }
            }

            if (i == limit) break;
        }

        if (!original.isEmpty(0)) {

            // Insert key 0 at the front
            su2 set = keys;
            int index = 0;
            int size = set.size;
            if (index < 0 || index > size) {
                CueBundleConverter.throwIndexOutOfBounds("Index must be between 0 and size");
                return null;
            } else {
                set.grow(size + 1);
                int[] target = set.elements;
                if (set.size != 0) {
                    ArrayUtils.copyRange(1, index, set.size, target, target);
                }
                target[index] = 0;
                set.size++;
            }


        }
        if (!original.isEmpty(source.defaultKey)) {
            keys.add(source.defaultKey);
        }
        int size = keys.size;
        if (size != 0) {
            elements = keys.elements;
            Arrays.sort(
                    elements,
                    0,
                    size
            );
        }

        return new ImmutableIntMap(

                keys,
                values,
                source.defaultKey,
                EmptyValues.EMPTY);
    }
}

package unnamed;

public final class ArrayGrowth {
    // Swaps an immutable list stored at the field offset for a mutable copy with room to grow.
    public static GrowableArray ensureMutable(long offset, Object holder) {
        GrowableArray array = (GrowableArray)UnsafeAccess.getObject(holder, offset);
        if (!((ArrayBase)array).isMutable) {
            ArrayBase arrayBase = (ArrayBase)array;
            // An empty list gets capacity 10. Otherwise capacity doubles, for example size 6 grows
            // to 12.
            array = arrayBase.grow(arrayBase.size == 0 ? 10 : arrayBase.size << 1);
            UnsafeAccess.putObject(holder, offset, array);
        }
        return array;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullableRef
{
    public static final NullableRef DEFAULT;
    public final Function1 value;
    
    public NullableRef(final int n, final Function1 value) {
        // Bit 0 of the mask selects the default (null) value.
        Function1 resolved = value;
        if ((n & 0x1) != 0x0) {
            resolved = null;
        }
        this.value = resolved;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // value is compared by identity, so two instances holding null are equal.
        if (o instanceof NullableRef) {
            final Function1 value = ((NullableRef)o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final Function1 value = this.value;
        int hashCode;
        if (value != null) {
            hashCode = value.hashCode();
        }
        else {
            // A null value hashes to 0.
            hashCode = 0;
        }
        return hashCode * 28629151;
    }
    
    static {
        // 63 has bit 0 set, so DEFAULT holds null whatever value is passed.
        DEFAULT = new NullableRef(63, null);
    }
}

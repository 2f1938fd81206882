/*
 * Supplies System.currentTimeMillis as a boxed Long, read afresh on each get; CURRENT_TIME is one
 * shared instance whose reference details name that zero-argument System method.
 */
package unnamed;

public final class CurrentTimeFunction extends FunctionReference implements Supplier
{
    public static final CurrentTimeFunction CURRENT_TIME;
    
    static {
        CURRENT_TIME = new CurrentTimeFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }
    
    public CurrentTimeFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object get() {
        return System.currentTimeMillis();
    }
}

/*
 * Supplies a constant chosen by kind: kind 1 yields Boolean.TRUE, and kind 0, kind 2 or any other
 * kind yields null. The three shared instances cover kinds 0 to 2.
 */
package unnamed;

public final class ConstantSupplier extends FunctionBase implements ValueSource {
    public static final ConstantSupplier nullSupplier = new ConstantSupplier(0, (byte) 0);
    public static final ConstantSupplier trueSupplier = new ConstantSupplier(0, (byte) 1);
    public static final ConstantSupplier nullSupplierAlt = new ConstantSupplier(0, (byte) 2);
    public final byte kind;

    /**
     * arity is passed unchanged to FunctionBase.
     */
    public ConstantSupplier(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            default:
                return null;
        }
    }
}

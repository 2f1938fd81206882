/*
 * A value mapper whose convert turns one object into another.
 */
package unnamed;

public interface Transformer extends ValueMapper {
    Object convert(Object value);
}

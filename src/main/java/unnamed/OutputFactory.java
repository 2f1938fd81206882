/*
 * Because create is a default method, invoke is the only abstract method, so a Java lambda of
 * three parameters can act as a factory. create passes its arguments positionally and returns
 * invoke's result untyped.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Creates the running output of a push (the publisher) for its settings and target; onState gets its state changes.
 * The readable screens' three-argument composable blocks (scope or padding, composer, changed bits) have the same
 * shape: invoke is the one method to give, and create hands on to it.
 */
public interface OutputFactory extends Function3<Object, Object, Object, Object> {
    default Object create(SourceState state, Object target, Object onState) {
        return invoke(state, target, onState);
    }
}

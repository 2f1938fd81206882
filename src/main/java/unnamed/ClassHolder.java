/*
 * Single-method interface that gives access to the Java Class behind a declaration container.
 */
package unnamed;

/** Kotlin's ClassBasedDeclarationContainer: a declaration container backed by a Java class. */
public interface ClassHolder {
    Class getJavaClass();
}

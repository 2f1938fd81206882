/*
 * Builds one shared ComposableBlock from ContentLambdas.DEFAULT_CONTENT, once, when the class is
 * first initialised.
 */
package unnamed;

public abstract class ChooserDefaults {
    public static final ComposableBlock DEFAULT;

    static {
        ContentLambdas content = ContentLambdas.DEFAULT_CONTENT;
        DEFAULT = new ComposableBlock(-91331245, false, content);
    }
}

/*
 * Callback interface that receives a ResultEvent through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultEvent event);
}

/*
 * Each implementation adds its routes by calling router.add from register.
 */
package unnamed;

/** A part of the web API that adds its routes to the server's route table. */
public interface ApiRoutes {
    void register(ApiRouter router);
}

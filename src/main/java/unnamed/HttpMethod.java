/*
 * Lists the four request methods that routes match; declaration order fixes each ordinal.
 */
package unnamed;

/** HTTP request methods that the web server routes on. */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}

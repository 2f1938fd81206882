/*
 * Callers branch on these two constants, so adding a third means every exhaustive when over it
 * must handle it.
 */
package unnamed;

/** How a web request proved who it is: a bearer/session token or HTTP Basic credentials. */
public enum CredentialType {
    TOKEN,
    BASIC
}

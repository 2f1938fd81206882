/*
 * Card type that adds nothing to CardBase.
 */
package unnamed;

public final class PageHeaderCard extends CardBase {}

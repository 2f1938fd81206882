/*
 * Declares only the two constants, with no fields or behavior.
 */
package unnamed;

/**
 * How an automation action is caught up (the catalog's catchUp): a STATEFUL action sets a state
 * that a later run can apply again; a ONESHOT action (a photo) happens once.
 */
public enum UpdateMode {
    STATEFUL,
    ONESHOT
}

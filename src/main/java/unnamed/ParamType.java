/*
 * Lists the four value kinds a ParamSpec can have.
 */
package unnamed;

/** The value kind of an automation trigger, condition or action parameter (sent as its name). */
public enum ParamType {
    BOOL,
    INT,
    FLOAT,
    STRING
}

/*
 * Holds one shared Symbol named RESUME_TOKEN for identity comparison.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class ResumeTokens {

    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
}

/*
 * Declares five kotlinx.coroutines Symbol markers, each created once in the static initializer and
 * differing only in its name.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * Abstract and without instance members, so it only holds the static markers.
 */
public abstract class ResultStates {

	/**
	 * Five markers (kotlinx.coroutines Symbol); only the name differs.
	 */
	public static final Symbol STATE_REG;
	public static final Symbol STATE_COMPLETED;
	public static final Symbol STATE_CANCELLED;
	public static final Symbol NO_RESULT;
	public static final Symbol PARAM_CLAUSE_0;
	
	static {
		STATE_REG = new Symbol("STATE_REG");
		STATE_COMPLETED = new Symbol("STATE_COMPLETED");
		STATE_CANCELLED = new Symbol("STATE_CANCELLED");
		NO_RESULT = new Symbol("NO_RESULT");
		PARAM_CLAUSE_0 = new Symbol("PARAM_CLAUSE_0");
	}
}

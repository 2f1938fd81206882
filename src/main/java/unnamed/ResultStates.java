package unnamed;

public abstract class ResultStates {

	/**
	 * Five markers built alike with byte 6 and false. Only the name argument differs.
	 */
	public static final xh0 STATE_REG;
	public static final xh0 STATE_COMPLETED;
	public static final xh0 STATE_CANCELLED;
	public static final xh0 NO_RESULT;
	public static final xh0 PARAM_CLAUSE_0;
	
	static {
		STATE_REG = new xh0("STATE_REG", (byte) 6, false);
		STATE_COMPLETED = new xh0("STATE_COMPLETED", (byte) 6, false);
		STATE_CANCELLED = new xh0("STATE_CANCELLED", (byte) 6, false);
		NO_RESULT = new xh0("NO_RESULT", (byte) 6, false);
		PARAM_CLAUSE_0 = new xh0("PARAM_CLAUSE_0", (byte) 6, false);
	}
}

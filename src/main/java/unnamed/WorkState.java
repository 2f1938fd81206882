package unnamed;

/**
 * The current state of a unit of work.
 */
public enum WorkState {
    /**
     * Used to indicate that the work is enqueued and will execute when the proper constraints are
     * satisfied.
     */
    ENQUEUED,
    /**
     * Used to indicate that the work is actively running.
     */
    RUNNING,
    /**
     * Used to indicate that the work finished successfully.
     */
    SUCCEEDED,
    /**
     * Used to indicate that the work failed.
     */
    FAILED,
    /**
     * Used to indicate that the work is blocked because its prerequisite has not finished
     * successfully.
     */
    BLOCKED,
    /**
     * Used to indicate that the work has been cancelled and will not execute.
     */
    CANCELLED;

    /**
     * @return {@code true} if the state is in a terminal state.
     * {@link #ENQUEUED}, {@link #RUNNING}, and {@link #BLOCKED} are non-terminal states.
     * {@link #SUCCEEDED}, {@link #FAILED}, and {@link #CANCELLED} are the terminal states.
     */
    public final boolean isFinished() {
        // A constant not listed here counts as unfinished.
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }

}

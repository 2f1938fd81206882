package unnamed;

/** A switch over an enum met a value it has no branch for. */
public final class UnmatchedBranchException extends RuntimeException {
}

/*
 * Data source with two fetch methods, each taking a continuation handle and returning Object.
 */
package unnamed;

public interface RequestProvider extends DataSourceBase {
    Object fetch(ContinuationHandle continuation);

    Object fetchWith(RequestState requestState, BinaryFunction transform, ContinuationHandle continuation);
}

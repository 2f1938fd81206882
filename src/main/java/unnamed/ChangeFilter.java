/*
 * Contract that decides which ChangeRecord values pass, plus a readiness flag.
 */
package unnamed;

public interface ChangeFilter
{
    boolean accept(ChangeRecord change);
    
    boolean isReady();
}

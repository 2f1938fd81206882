/*
 * Maps each MatchState constant's ordinal to a fixed case number from 1 to 4, so switch statements
 * over MatchState can index this array; a constant missing at run time leaves its slot at 0.
 */
package unnamed;

public abstract class MatchStateSwitchMap {
   public static final int[] $SwitchMap$unnamed$MatchState;

   static {
      int[] map = new int[MatchState.values().length];
      try {
         map[MatchState.NoMatchFound.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[MatchState.NoRequest.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[MatchState.MatchFound.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[MatchState.VisibleContentAbsentDuringTransition.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$MatchState = map;
   }
}

package unnamed;

public final class RecomposeScopeAction implements BiMapper {
   public final byte type;
   public final ComposeTarget target;
   public final Action owner;

   /**
    * The changed argument is discarded.
    */
   public RecomposeScopeAction(ComposeTarget target, Action owner, int changed, byte type) {
      this.type = type;
      this.target = target;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object first, Object second) {
      byte type = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      Action owner = this.owner;
      ComposeTarget target = this.target;
      SlotComposer composer = (SlotComposer)first;
      // second must be an Integer. It is unboxed but never used.
      int flags = (Integer)second;
      switch (type) {
         default: {
            // Every call updates the target with BitUtils.flags(7), whatever flags were passed.
            target.update(owner, composer, BitUtils.flags(7));
            return unit;
         }
      }
   }
}

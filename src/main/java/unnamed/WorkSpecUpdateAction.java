/*
 * Runs one of three actions picked by opType. Case 0 writes timestamp into last_enqueue_time of
 * the work spec whose id is arg. Case 1 writes it into schedule_requested_at and returns the
 * changed-row count. Any other value reads a number from arg and draws with timestamp. The SQL
 * cases expect target to be the connection.
 */
package unnamed;

/**
 * Depending on {@link #opType}: stamps a work spec's last enqueue time, stamps its
 * schedule request time, or draws a progress fill.
 */
public final class WorkSpecUpdateAction implements ComposeFunction1 {
   public final byte opType;
   public final long timestamp;
   public final Object arg;

   public WorkSpecUpdateAction(Object arg, long timestamp, byte opType) {
      this.opType = opType;
      this.timestamp = timestamp;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object target) {
      try {
         byte opType = this.opType;
         long timestamp = this.timestamp;
         q67 unit = q67.a;
         Object arg = this.arg;
         SqlStatement statement;
         io5 connection;
         String id;
         switch (opType) {
            case 0:
               id = (String)arg;
               connection = (io5)target;
               statement = connection.r0("UPDATE workspec SET last_enqueue_time=? WHERE id=?");

               try {
                  // Placeholders are 1-based: index 1 is the time, index 2 the id.
                  statement.bindLong(1, timestamp);
                  statement.bindText(2, id);
                  statement.step();
               } finally {
                  // Closed in finally, so a failing bind or step still releases the statement.
                  statement.close();
               }

               return unit;
            case 1:
               id = (String)arg;
               connection = (io5)target;
               statement = connection.r0("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
               int changes;

               try {
                  statement.bindLong(1, timestamp);
                  statement.bindText(2, id);
                  statement.step();
                  // The count is read before the statement is closed.
                  changes = GalleryMapper.changedRowCount(connection);
               } finally {
                  statement.close();
               }

               return changes;
            default:
               ValueSource source = (ValueSource)arg;
               float progress = vu3.h(((Number)source.get()).floatValue(), 0.0F, 1.0F);
               CameraUtils.drawLineDefaults((oy1)target, this.timestamp, 0L, 0L, progress, null, 118);
               return unit;
         }
      } catch (Throwable thrown) {
         // Checked database exceptions pass through undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

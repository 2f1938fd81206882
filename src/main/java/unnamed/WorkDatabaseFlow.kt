package unnamed

import androidx.work.impl.WorkDatabase_Impl

public class WorkDatabaseFlow(
    val downstream: oe2,
    val database: WorkDatabase_Impl,
    val inTransaction: Boolean,
    val block: Function1<Any?, Any?>,
) : oe2 {
  // Each emitted value re-runs the query on the database and forwards its result downstream.
  public override suspend fun f(value: Any?) {
    // The incoming value is ignored and only the query result is passed on.
    val result = j94.S(database, true, inTransaction, block)
    downstream.f(result)
  }
}

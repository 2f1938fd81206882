/*
 * Runs a block through a Room transactor, either directly on the raw connection or inside a
 * transaction. The transaction mode flag sets the transaction type and how invalidation is
 * tracked.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor
import androidx.work.impl.WorkDatabase_Impl

class TransactionCoroutine(
    private val transactional: Boolean,
    private val transactionMode: Boolean,
    private val database: RoomDatabase,
    private val block: (Any?) -> Any?,
    private val kind: Byte,
) : suspend (Transactor) -> Any? {

    override suspend fun invoke(transactor: Transactor): Any? {
        // Any kind other than 0 requires the database to be a WorkDatabase_Impl, or the cast
        // throws.
        val database = if (this.kind == 0.toByte()) {
            database
        } else {
            database as WorkDatabase_Impl
        }
        if (!transactional) {
            return block.invoke((transactor as RawConnectionAccessor).rawConnection)
        }

        // When transactionMode is true, the transaction is deferred and the invalidation tracker
        // is not touched. When it is false, the transaction is immediate, the tracker syncs before
        // it runs and refreshes after it ends.
        val type = if (transactionMode) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
        // Only an outermost transaction syncs; a nested call skips this step.
        if (!transactionMode && !transactor.inTransaction()) {
            database.invalidationTracker.sync()
        }
        val result = transactor.withTransaction(type, TransactionBody(block, kind))
        if (transactionMode) {
            return result
        }
        // The refresh is skipped while an enclosing transaction is still open.
        if (!transactor.inTransaction()) {
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.implementation.refreshInvalidationAsync(
                invalidationTracker.onRefreshScheduled,
                invalidationTracker.onRefreshCompleted,
            )
        }
        return result
    }
}

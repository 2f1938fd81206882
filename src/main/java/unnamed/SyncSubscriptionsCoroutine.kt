/*
 * Runs one of two jobs on a transaction connection, chosen by mode, and does nothing when a
 * transaction is already open. The trigger mode, under the table-state lock, compares each table's
 * observer count with its observed flag, clears needsSync, and builds one TriggerOp per table. The
 * trigger work then runs in an immediate transaction after the lock is released.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

/**
 * Mode 0 reads the changed set inside an immediate transaction; any other mode
 * brings the observation triggers in line with the current observer counts.
 */
class SyncSubscriptionsCoroutine(private val applier: ChangeApplier, private val mode: Int) {
    suspend fun run(connection: TransactionConnection): Any? {
        return when (mode) {
            0 -> {
                if (connection.inTransaction()) return ErrorStatus.INSTANCE
                try {
                    // An SQLException from the transaction becomes ErrorStatus instead of
                    // propagating.
                    connection.withTransaction(Dispatch.IMMEDIATE, ScopeBlock(applier, null, 15.toByte())) as Set<*>
                } catch (e: SQLException) {
                    ErrorStatus.INSTANCE
                }
            }
            else -> {
                if (connection.inTransaction()) return Unit
                val states = applier.tableStates as TableObservationState
                val counts = states.counts as LongArray
                val lock = states.lock as ReentrantLock
                lock.lock()
                var ops: Array<TriggerOp?>?
                try {
                    if (!states.needsSync) {
                        ops = null
                    } else {
                        // Cleared inside the lock so this pass consumes the pending request.
                        states.needsSync = false
                        // Example: counts [2, 0] with flags [false, true] yield ops [ADD, REMOVE]
                        // and flags become [true, false].
                        ops = arrayOfNulls(counts.size)
                        var changed = false
                        for (index in counts.indices) {
                            val observed = counts[index] > 0L
                            val flags = states.observed as BooleanArray
                            if (observed != flags[index]) {
                                flags[index] = observed
                                ops[index] = if (observed) TriggerOp.ADD else TriggerOp.REMOVE
                                changed = true
                            } else {
                                ops[index] = TriggerOp.NO_OP
                            }
                        }
                        // Nothing to apply when no table changed its observed state
                        if (!changed) ops = null
                    }
                } finally {
                    lock.unlock()
                }
                if (ops == null) return Unit
                // The flags were already updated under the lock before this transaction runs.
                connection.withTransaction(Dispatch.IMMEDIATE, TriggerSyncBlock(ops, applier, connection, null))
                Unit
            }
        }
    }
}

/*
 * Runs one of three `repository` jobs chosen by `variant`. Variant 0 awaits `repository.sync`.
 * Variants 1 and 2 build a flow from `RepositorySnapshot` with modes 5 and 4, pass it through
 * `di0.l` with different arguments, and collect into a `RepositoryCollector` with modes 0 and 1.
 * Each path returns `done` when its work finishes and the suspension marker while pending, and
 * `started` tells a resume from the first call.
 */
package unnamed

import kotlin.coroutines.Continuation as ia1

class RepositorySyncCoroutine(
    @JvmField val repository: Repository,
    completion: ia1?,
    @JvmField val variant: Byte
) : bn6(2, completion), wl2 {
    @JvmField
    var started = false

    /**
     * Variants other than 0 and 1 become 2.
     */
    override fun create(value: Any?, completion: ia1?): ia1 =
        when (variant.toInt()) {
            0 -> RepositorySyncCoroutine(repository, completion, 0)
            1 -> RepositorySyncCoroutine(repository, completion, 1)
            else -> RepositorySyncCoroutine(repository, completion, 2)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as ia1?) as RepositorySyncCoroutine).invokeSuspend(q67.a)

    public override fun invokeSuspend(result: Any?): Any? {
        val repository = repository
        val done = q67.a
        when (variant.toInt()) {
            0 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    this.started = true
                    // The sync's return value is ignored. Only whether it suspended matters.
                    if (repository.sync(this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            1 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    this.started = true
                    val snapshots = nw3.p(RepositorySnapshot(repository, 5))
                    val equivalence = SnapshotEquivalence.INSTANCE
                    val keySelector = di0.x0
                    // Variant 2 makes the same `di0.l` call but passes `ValueMapper(10)` and
                    // `di0.y0` in place of these two arguments.
                    val distinct = di0.l(snapshots, keySelector, equivalence)
                    val collector = RepositoryCollector(repository, 0)
                    // A new `g95` is made for each run and handed to `MultiStepCollector`,
                    // together with the repository collector and 7.
                    val ref = g95()
                    var collected = distinct.a(MultiStepCollector(ref, collector, 7), this)
                    // Any outcome other than suspension is turned into `done`, so the check below
                    // only ever sees `done` or the marker.
                    if (collected !== qc1.COROUTINE_SUSPENDED) {
                        collected = done
                    }
                    if ((if (collected !== suspended) done else collected) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            else -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    this.started = true
                    val collected = di0.l(nw3.p(RepositorySnapshot(repository, 4)), ValueMapper(10), di0.y0)
                        .a(RepositoryCollector(repository, 1), this)
                    // Only the suspension marker is propagated, and any other collection result is
                    // replaced by `done`.
                    if ((if (collected !== suspended) done else collected) === suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}

package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs [block] for one gesture after another while [scope] is active and waits for all pointers
 * to be lifted after each one. A cancelled gesture is absorbed while [scope] is still active and
 * rethrown otherwise.
 */
internal suspend fun bs4.scanLoopAfterStart(scope: ip0, block: suspend bs4.() -> Unit) {
    // The same check runs again after a cancellation, so a cancelled gesture ends the loop only
    // when scope is no longer active.
    while (ll.E(scope)) {
        try {
            block()
            ll.e(this, gg3.Final)
        } catch (e: CancellationException) {
            if (ll.E(scope)) {
                ll.e(this, gg3.Final)
            } else {
                throw e
            }
        }
    }
}

/**
 * Waits for a pointer to go down, reports the press to [owner] and reports the release once that
 * pointer is no longer pressed.
 */
internal suspend fun bs4.scanLoopWithFlag(owner: PressHoldHandler) {
    val down = eu4.b(this)
    owner.onPress()
    do {
        val event = bz.f(this)
        // Only the pointer that went down is tracked. Other pointers never keep the loop running,
        // and it ends once that pointer's change is no longer pressed.
        val stillPressed = event.a.any { change -> o73.f(change.a, down.a) && change.d }
    } while (stillPressed)
    owner.onRelease()
}

/**
 * Reads pointer events on [kind] until the press ends and stores the outcome in [target]: released
 * when every pointer is up, success on a deep press, cancelled when a change is consumed or leaves
 * the bounds, also when it is consumed on the final pass.
 */
internal suspend fun bs4.scanLoopFiltered(kind: gg3, target: vr3) {
    scan@ while (true) {
        val result = a(kind)
        for (item in result.a) {
            if (!n73.h(item)) {
                if (result.c == 2) {
                    target.i = wh2.a
                    return
                }
                var shouldReset = false
                for (candidate in result.a) {
                    if (candidate.b() || n73.q(candidate, M.x0, b())) {
                        shouldReset = true
                        break
                    }
                }
                if (shouldReset) {
                    target.i = uh2.a
                    return
                }
                // A change consumed on the final pass also cancels the press, even when nothing
                // was consumed on this pass.
                val finalPass = a(gg3.Final)
                for (candidate in finalPass.a) {
                    if (candidate.b()) {
                        target.i = uh2.a
                        return
                    }
                }
                // This reads the next event instead of checking the remaining changes of this one.
                continue@scan
            }
        }
        // This is reached only when every change passed the check above. The outcome is taken from
        // the first change.
        target.i = vh2(result.a[0])
        return
    }
}

/*
 * Handles each value passed to f: mode 0 maps the value's c field through h30.a.a into animator.e,
 * and any other mode runs blink.
 */
package unnamed

class BlinkTask(private val animator: xh, val mode: Byte) : oe2 {
    suspend fun blink() {
        animator.e(1.0f)
        val a = at3.i0(150, 6, null)
        animator.a(0.0f, a)
    }
    
    override suspend fun f(value: Any?) {
        when(mode.toInt()) {
            0 -> { 
                val c = (value as d30).c
                val a = h30.a.a(c)
                animator.e(a)
            }
            else -> { blink() }
        }
    }
}

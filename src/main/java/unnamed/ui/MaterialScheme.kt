/*
 * Builds a material3 ColorScheme by position, so a role out of order would colour the wrong part
 * without any error.
 */
package unnamed.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** material3's colour scheme with an app scheme's 36 roles (both keep them in the same order). */
object MaterialScheme {
    @JvmStatic
    fun of(s: AppColorScheme): ColorScheme = ColorScheme(
        c(s.a), c(s.b), c(s.c), c(s.d), c(s.e), c(s.f), c(s.g), c(s.h), c(s.i), c(s.j), c(s.k), c(s.l),
        c(s.m), c(s.n), c(s.o), c(s.p), c(s.q), c(s.r), c(s.s), c(s.t), c(s.u), c(s.v), c(s.w), c(s.x),
        c(s.y), c(s.z), c(s.A), c(s.B), c(s.C), c(s.D), c(s.E), c(s.F), c(s.G), c(s.H), c(s.I), c(s.J),
    )

    /**
     * toULong keeps the Long's bits, so a colour whose top bit is set, and which is negative as a
     * Long, keeps its exact packed value.
     */
    private fun c(packed: Long) = Color(packed.toULong())
}

package unnamed.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Builds the text styles of the app theme's type scale (AppTypography). */
object TypeScale {
    /** A style of size/line height/letter spacing in sp and the given font weight (400 normal). */
    @JvmStatic
    fun style(size: Float, lineHeight: Float, weight: Int, letterSpacing: Float): TextStyle =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = FontWeight(weight), letterSpacing = letterSpacing.sp)
}

/*
 * Turns the packed-long colours and float dp sizes that Java callers pass into Compose types, and
 * wraps Material3 composables so Java can call them with plain arguments. In those arguments a 0
 * colour, 0 font size or null shape or style means the component's default. Colours travel as
 * Color.value reinterpreted as a Long and come back through toULong, so the bits round-trip
 * unchanged. Animation specs are typed FiniteAnimationSpec<Any?> for Java and cast back to the
 * value type each transition needs. placeholderIcon stores a shape digit and a word in the
 * vector's name, and buttonIcon later parses them to draw a labelled shape; the last composables
 * draw fixed white overlays.
 */
package unnamed.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Colour, shape and arrangement values for the camera screen's Java code, which hands colours as
 * packed longs and dp values as plain floats.
 */
object CameraUi {
    /** Color(argb int) as its packed value. */
    @JvmStatic fun color(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb long) as its packed value. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    /** Color.copy(alpha). */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * Compose keeps an sRGB colour's ARGB bits in the upper 32 bits of its packed value, so
     * color(0xFFFF0000L) returns 0xFFFF000000000000, a negative Long. Every function here turns
     * such a value back with toULong, which restores the same bits, so callers should treat packed
     * values as opaque bits and not compare them as numbers.
     */
    @JvmStatic fun black(): Long = Color.Black.value.toLong()

    @JvmStatic fun white(): Long = Color.White.value.toLong()

    /**
     * Color.Transparent packs to 0L, the same value that text, surface, icon, restyle, modalSheet
     * and dropdown read as "use the default". Passing this value to them therefore gives the
     * default colour; only functions without that rule, such as background or solid, receive it as
     * transparency.
     */
    @JvmStatic fun transparent(): Long = Color.Transparent.value.toLong()

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    @JvmStatic fun circle(): Shape = CircleShape

    /** Arrangement.spacedBy(space.dp, alignment). */
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)

    /** Modifier.background(color, shape). */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Modifier.background(brush). */
    @JvmStatic fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    /** Brush.verticalGradient over packed colours. */
    @JvmStatic fun verticalGradient(colors: List<Long>): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })

    /** The colour scheme's colours, in the order of its getters (primary first). */
    @JvmStatic fun schemeColors(s: ColorScheme): LongArray = listOf(
        s.primary, s.onPrimary, s.primaryContainer, s.onPrimaryContainer, s.inversePrimary, s.secondary,
        s.onSecondary, s.secondaryContainer, s.onSecondaryContainer, s.tertiary, s.onTertiary,
        s.tertiaryContainer, s.onTertiaryContainer, s.background, s.onBackground, s.surface, s.onSurface,
        s.surfaceVariant, s.onSurfaceVariant, s.surfaceTint, s.inverseSurface, s.inverseOnSurface, s.error,
        s.onError, s.errorContainer, s.onErrorContainer, s.outline, s.outlineVariant, s.scrim, s.surfaceBright,
        s.surfaceDim, s.surfaceContainer, s.surfaceContainerHigh, s.surfaceContainerHighest,
        s.surfaceContainerLow, s.surfaceContainerLowest,
    ).map { it.value.toLong() }.toLongArray()

    /** The type scale's styles, displayLarge first. */
    @JvmStatic fun typeStyles(t: Typography): Array<TextStyle> = arrayOf(
        t.displayLarge, t.displayMedium, t.displaySmall, t.headlineLarge, t.headlineMedium, t.headlineSmall,
        t.titleLarge, t.titleMedium, t.titleSmall, t.bodyLarge, t.bodyMedium, t.bodySmall, t.labelLarge,
        t.labelMedium, t.labelSmall,
    )

    /** style.copy(color, fontSize, fontWeight, fontFamily); 0 colour or size keeps the style's. */
    @JvmStatic fun restyle(style: TextStyle, color: Long, fontSize: Float, fontWeight: FontWeight?, fontFamily: FontFamily?): TextStyle =
        style.copy(
            color = if (color == 0L) style.color else Color(color.toULong()),
            fontSize = if (fontSize == 0f) style.fontSize else fontSize.sp,
            fontWeight = fontWeight ?: style.fontWeight,
            fontFamily = fontFamily ?: style.fontFamily,
        )

    /**
     * FontWeight accepts only weights from 1 to 1000, so Java callers must stay inside that range.
     */
    @JvmStatic fun fontWeight(weight: Int): FontWeight = FontWeight(weight)

    /** Text; a 0 colour is the style's or the content colour, a null style the local one. */
    @Composable @JvmStatic fun text(text: String, modifier: Modifier, color: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, style: TextStyle?, maxLines: Int) {
        // A maxLines of 0 or below becomes Int.MAX_VALUE, so Java passes 0 for no limit. A null
        // fontWeight or fontFamily leaves the style's own value in force.
        Text(
            text, modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontWeight = fontWeight, fontFamily = fontFamily,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            style = style ?: LocalTextStyle.current,
        )
    }

    /** Surface; a 0 content colour follows the surface colour. */
    @Composable @JvmStatic fun surface(modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, content: @Composable () -> Unit) {
        // The colour is converted once so that the same Color both fills the surface and picks the
        // default content colour. contentColorFor gives the theme's matching on-colour for a
        // scheme colour, for example onPrimary for primary, and LocalContentColor for any other
        // colour.
        val background = Color(color.toULong())
        // Arguments follow Surface's positional order: modifier, shape, color, contentColor,
        // tonalElevation, shadowElevation, border, content. A null shape becomes RectangleShape,
        // which is also Surface's own default.
        Surface(
            modifier, shape ?: RectangleShape, background,
            if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border, content,
        )
    }

    /** The clickable Surface. */
    @Composable @JvmStatic fun clickableSurface(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?, content: @Composable () -> Unit) {
        val background = Color(color.toULong())
        // This is the positional order of the clickable Surface overload: onClick, modifier,
        // enabled, shape, color, contentColor and tonalElevation, then a fixed 0 dp shadow, the
        // border and a null interactionSource. Unlike surface, this wrapper therefore never casts
        // a shadow.
        Surface(
            onClick, modifier, enabled, shape ?: RectangleShape, background,
            if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
            tonalElevation.dp, 0.dp, border, null, content,
        )
    }

    /** Icon; a 0 tint is the content colour. */
    @Composable @JvmStatic fun icon(vector: ImageVector, description: String?, modifier: Modifier, tint: Long) {
        // LocalContentColor is read where icon is called, so a 0 tint follows the content colour
        // that the enclosing Surface or button sets.
        Icon(vector, description, modifier, if (tint == 0L) LocalContentColor.current else Color(tint.toULong()))
    }

    /** ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight). */
    @JvmStatic fun vectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
        ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    /** builder.addPath(nodes, fill = fill). */
    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?) {
        // Only fill is given, so stroke and the other path attributes keep addPath's defaults and
        // the shape is drawn filled, not outlined. The builder that addPath returns is dropped
        // because the caller already holds the same builder.
        builder.addPath(nodes, fill = fill)
    }

    /** SolidColor(color). */
    @JvmStatic fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    /** CornerSize(size.dp). */
    @JvmStatic fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart). */
    @JvmStatic fun rounded(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): Shape =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    /** Modifier.clickable(enabled, onClickLabel) { onClick() }. */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled, onClickLabel, null, onClick)

    /** tween(durationMillis). */
    @JvmStatic fun tween(durationMillis: Int): FiniteAnimationSpec<Any?> = tween<Any?>(durationMillis)

    /** spring(stiffness = stiffness). */
    @JvmStatic fun spring(stiffness: Float): FiniteAnimationSpec<Any?> = spring<Any?>(stiffness = stiffness)

    /** infiniteRepeatable(animation, repeatMode); the animation is a tween. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun repeat(animation: FiniteAnimationSpec<Any?>, reverse: Boolean): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation as androidx.compose.animation.core.DurationBasedAnimationSpec<Float>,
            if (reverse) RepeatMode.Reverse else RepeatMode.Restart)

    /**
     * Generics are erased, so this unchecked cast checks nothing at run time, and the tween or
     * spring built above is used as a Float spec for the alpha.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Any?>): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    /**
     * This uses the same erased cast as fadeIn, here for the fade from the current alpha down to
     * 0.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Any?>): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)

    /** expandIn from alignment, starting at the full width and no height (expandVertically). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun expandVertically(alignment: Alignment, spec: FiniteAnimationSpec<Any?>): EnterTransition =
        expandIn(spec as FiniteAnimationSpec<IntSize>, alignment, true) { IntSize(it.width, 0) }

    /** shrinkOut towards alignment, ending at the full width and no height (shrinkVertically). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun shrinkVertically(alignment: Alignment, spec: FiniteAnimationSpec<Any?>): ExitTransition =
        shrinkOut(spec as FiniteAnimationSpec<IntSize>, alignment, true) { IntSize(it.width, 0) }

    /** animateColorAsState(target, spec). */
    @Suppress("UNCHECKED_CAST")
    @Composable @JvmStatic fun animateColor(target: Long, spec: FiniteAnimationSpec<Any?>): State<Color> =
        animateColorAsState(Color(target.toULong()), spec as FiniteAnimationSpec<Color>, "color")

    /** The packed value of a boxed Color. */
    @JvmStatic fun packed(color: Any): Long = (color as Color).value.toLong()

    /** rememberModalBottomSheetState(skipPartiallyExpanded). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic fun sheetState(skipPartiallyExpanded: Boolean): SheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded)

    /** ModalBottomSheet; a null state is a fresh one, a null shape or 0 colour the defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic fun modalSheet(onDismiss: () -> Unit, sheetState: SheetState?, shape: Shape?, containerColor: Long, content: @Composable ColumnScope.() -> Unit) {
        // A null sheetState is replaced by rememberModalBottomSheetState() inside this call, so
        // that state is remembered at this call site across recompositions. A caller that must
        // hide the sheet in code builds the state with sheetState and passes it here. The modifier
        // is always empty.
        ModalBottomSheet(
            onDismiss, Modifier, sheetState ?: rememberModalBottomSheetState(),
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = if (containerColor == 0L) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong()),
            content = content,
        )
    }

    /** DropdownMenu; a null shape or 0 colour are the defaults. */
    @Composable @JvmStatic fun dropdown(expanded: Boolean, onDismiss: () -> Unit, shape: Shape?, containerColor: Long, content: @Composable ColumnScope.() -> Unit) {
        // The caller owns expanded and must set it to false in onDismiss, or the menu stays shown.
        // The modifier is always empty.
        DropdownMenu(
            expanded, onDismiss, Modifier,
            shape = shape ?: MenuDefaults.shape,
            containerColor = if (containerColor == 0L) MenuDefaults.containerColor else Color(containerColor.toULong()),
            content = content,
        )
    }

    /** SliderDefaults.colors(thumb, activeTrack, inactiveTrack). */
    @Composable @JvmStatic fun sliderColors(thumb: Long, activeTrack: Long, inactiveTrack: Long): SliderColors =
        SliderDefaults.colors(
            thumbColor = Color(thumb.toULong()), activeTrackColor = Color(activeTrack.toULong()),
            inactiveTrackColor = Color(inactiveTrack.toULong()),
        )

    /** Slider(value, onValueChange, enabled, valueRange, steps, colors). */
    @Composable @JvmStatic fun slider(value: Float, onValueChange: (Float) -> Unit, enabled: Boolean, start: Float, end: Float, steps: Int, colors: SliderColors?) {
        // start..end becomes the valueRange, and steps counts the stops strictly between the ends:
        // start 0, end 10 and steps 4 snap to 0, 2, 4, 6, 8 and 10. The null argument is
        // onValueChangeFinished, and null colors fall back to SliderDefaults.colors().
        Slider(value, onValueChange, Modifier, enabled, start..end, steps, null, colors ?: SliderDefaults.colors())
    }

    /**
     * A placeholder icon (no art for it in the tree): one solid shape, 24 by 24, named by its word.
     * Shape 0 is a disc, 1 a square, 2 an octagon, so that the icons that share it tell apart; a
     * button shows the shape under its word (buttonIcon).
     */
    @JvmStatic fun placeholderIcon(name: String, shape: Int): ImageVector {
        // Coordinates are in the 24 by 24 viewport declared below, and each shape keeps a 4 to 5
        // unit margin inside it.
        val path = androidx.compose.ui.graphics.vector.PathBuilder()
        // Any shape other than 0 or 1 falls to the octagon, whose corners are cut 5 units in from
        // a frame running from 4 to 20.
        when (shape) {
            // An arc whose end equals its start draws nothing, so this arc runs from (12,4) to
            // (11.99,4) the long way round, with both the large-arc and sweep flags set and radius
            // 8. The result is almost a full circle centred at (12,12), and close() seals the gap.
            0 -> path.moveTo(12f, 4f).arcTo(8f, 8f, 0f, true, true, 11.99f, 4f).close()
            // The path goes from (5,5) across to x=19, down to y=19 and back to x=5. close() adds
            // the last edge up to the start, giving a 14-unit square.
            1 -> path.moveTo(5f, 5f).horizontalLineTo(19f).verticalLineTo(19f).horizontalLineTo(5f).close()
            else -> path.moveTo(9f, 4f).lineTo(15f, 4f).lineTo(20f, 9f).lineTo(20f, 15f).lineTo(15f, 20f)
                .lineTo(9f, 20f).lineTo(4f, 15f).lineTo(4f, 9f).close()
        }
        // The name is the prefix, the shape digit, a dot and the word, so shape 2 with the word
        // REC gives "Placeholder.2.REC". buttonIcon reads the digit right after the prefix and the
        // word from two characters later, so that split only holds when shape is a single digit
        // from 0 to 9.
        return ImageVector.Builder("$PLACEHOLDER$shape.$name", 24.dp, 24.dp, 24f, 24f)
            .addPath(path.nodes, fill = SolidColor(Color.Black)).build()
    }

    /**
     * placeholderIcon writes this prefix and buttonIcon tests for it and skips it, so both depend
     * on this one constant.
     */
    private const val PLACEHOLDER = "Placeholder."

    /**
     * A button's icon: the icon in tint, sized by modifier. A placeholder (placeholderIcon) is its
     * word in black on its shape, amber while the button is on and light grey while off, described
     * as the icon is.
     */
    @Composable @JvmStatic fun buttonIcon(icon: ImageVector, description: String?, modifier: Modifier, tint: Color, on: Boolean) {
        // An icon without the prefix is drawn as usual in tint. The on flag only affects
        // placeholders.
        if (!icon.name.startsWith(PLACEHOLDER)) {
            Icon(icon, description, modifier, tint)
            return
        }
        // The character right after the prefix is the digit placeholderIcon wrote. Any digit other
        // than 0 or 1 gives corners cut at 30 percent of the size, which approximates the octagon.
        val shape = when (icon.name[PLACEHOLDER.length]) {
            '0' -> CircleShape
            '1' -> RectangleShape
            else -> CutCornerShape(30)
        }
        // Text has no contentDescription parameter, so the description is added through semantics.
        // With a null description only the word itself is exposed.
        val described = if (description == null) Modifier else Modifier.semantics { contentDescription = description }
        // substring skips the prefix, the digit and the dot, so "Placeholder.0.REC" yields REC.
        // The background is painted over a box at least 24 by 24 dp, and the text is centred in it
        // with 2 by 3 dp of padding. One unwrapped line of 8 sp keeps a long word from making the
        // button taller.
        Text(icon.name.substring(PLACEHOLDER.length + 2),
            described.defaultMinSize(24.dp, 24.dp).background(if (on) Color(0xFFFFC107) else Color(0xFFE0E0E0), shape)
                .wrapContentSize().padding(2.dp, 3.dp),
            Color.Black, 8.sp, fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false)
    }

    /** The loading screen's content: a progress indicator in the middle. */
    @Composable @JvmStatic fun loading() {
        // fillMaxSize lets the box take all the space it is given, so Center puts the spinner in
        // the middle of that space.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    /** A stream badge's content: its icon, then its label, in white. */
    @Composable @JvmStatic fun badge(icon: ImageVector, label: String) {
        // The padding belongs to the row, so any background the caller draws around it extends 8
        // dp to each side and 4 dp above and below the content.
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no description because the label next to it carries the meaning.
            Icon(icon, null, Modifier.size(14.dp), Color.White)
            Spacer(Modifier.width(4.dp))
            Text(label, color = Color.White, style = MaterialTheme.typography.labelSmall)
        }
    }

    /** The zoom pill's content: the zoom ratio with one decimal, as 2.0x. */
    @Composable @JvmStatic fun zoomText(zoom: Float) {
        // Locale.US fixes the decimal point, so the text reads 2.0x even in locales that use a
        // decimal comma. %.1f rounds, so a zoom of 1.96 shows as 2.0x.
        Text(
            String.format(java.util.Locale.US, "%.1fx", zoom), Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White, style = MaterialTheme.typography.labelLarge,
        )
    }

    /** The countdown's content: the seconds left, large, in the middle. */
    @Composable @JvmStatic fun countdown(seconds: Int) {
        // The number is shown exactly as given, 0 included, so the caller decides when the
        // countdown disappears.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(seconds.toString(), color = Color.White, style = MaterialTheme.typography.displayLarge)
        }
    }
}

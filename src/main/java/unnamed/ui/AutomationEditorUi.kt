/*
 * Material3 building blocks and theme values for the rule editor, with colours passed as Long
 * copies of a Color's packed value. The input pieces (days chips, HH:MM field, number field,
 * parameter field, missed-run chips) hold no rule state: they draw the value they are given and
 * report edits through a callback. The two text-entry fields keep their own text, reset it
 * whenever the incoming value changes, and pass on only entries that parse. editorTheme and
 * defaultEditorTheme pack a ColorScheme and Typography into a ThemeConfig. The remaining functions
 * wrap buttons, cards, scrolling, labels and vector building for the editor screen.
 */
@file:JvmName("AutomationEditorUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme
import com.zenrevan.lenscast.R
import unnamed.ThemeConfig
import unnamed.TextStyleSpec

/*
 * The Material3 pieces that the rule-editor cards (AutomationEditorContent, through
 * Texts, IconRenderer, Spacers, Buttons, EditorControls and AutomationComposables) call under the
 * tree's names, and the theme values they read (ThemeLocals.THEME).
 */

@Composable
fun editorText(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    // A colour of 0L maps to Color.Unspecified, so the text takes its colour from style or the
    // surrounding content colour. Any other Long is a packed Color value.
    Text(text, modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()), style = style)
}

@Composable
fun editorIcon(image: ImageVector, modifier: Modifier, tint: Long) {
    // With a null content description the icon is treated as decorative and is not announced by
    // accessibility services.
    Icon(image, null, modifier, tint = Color(tint.toULong()))
}

@Composable
fun editorSpacer(modifier: Modifier) {
    Spacer(modifier)
}

@Composable
fun editorIconButton(onClick: () -> Unit, enabled: Boolean, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled, content = content)
}

/** The delete sign in a card's header button. */
@Composable
fun deleteIcon() {
    Icon(Icons.Filled.Delete, stringResource(R.string.gallery_delete))
}

/** Up and down buttons; each is off where the card has no neighbour that way. */
@Composable
fun moveButtons(onUp: () -> Unit, onDown: () -> Unit, canUp: Boolean, canDown: Boolean) {
    // Both buttons are always composed, and a disabled one stays in place greyed out. The row
    // therefore does not shift when a card reaches the first or last position.
    IconButton(onClick = onUp, enabled = canUp) { Icon(Icons.Filled.KeyboardArrowUp, null) }
    IconButton(onClick = onDown, enabled = canDown) { Icon(Icons.Filled.KeyboardArrowDown, null) }
}

/** The seven days (bit 0 Monday, as the rule engine reads a days mask), each a chip. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun daysPicker(mask: Int, onChange: (Int) -> Unit, title: String) {
    Text(title, style = MaterialTheme.typography.labelLarge)
    // These are short weekday names for the default locale, indexed by Calendar day numbers. The
    // index computed below is always 1 to 7, so entry 0 is never read.
    val names = java.text.DateFormatSymbols.getInstance().shortWeekdays
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (day in 0..6) {
            // Each day owns one bit, so Wednesday (day 2) is value 4. Tapping a chip flips only
            // that bit with xor: mask 5 (Monday and Wednesday) tapped on Monday gives 4.
            val bit = 1 shl day
            // DateFormatSymbols counts from Sunday (1): Monday is 2, Sunday wraps to 1.
            FilterChip(mask and bit != 0, { onChange(mask xor bit) }, { Text(names[(day + 1) % 7 + 1]) })
        }
    }
}

/** A minute of the day as HH:MM; a valid entry (00:00 to 23:59) is handed on as minutes. */
@Composable
fun minutePicker(minute: Int, onChange: (Int) -> Unit, label: String) {
    // The text is remembered per incoming minute, so 485 shows as "08:05". When the parent accepts
    // a new minute, the field is rebuilt from it. A rejected entry such as "25:00" stays visible
    // but changes nothing.
    var text by remember(minute) { mutableStateOf("%02d:%02d".format(minute / 60, minute % 60)) }
    OutlinedTextField(
        text,
        { entry ->
            text = entry
            // Exactly one colon is required, so "8" and "8:05:00" both fail the size check. trim
            // allows spaces around either number, so " 8 : 5" is accepted as 8 * 60 + 5 = 485.
            val parts = entry.split(":")
            val hour = parts.getOrNull(0)?.trim()?.toIntOrNull()
            val min = parts.getOrNull(1)?.trim()?.toIntOrNull()
            if (parts.size == 2 && hour != null && min != null && hour in 0..23 && min in 0..59) onChange(hour * 60 + min)
        },
        Modifier.fillMaxWidth(),
        label = { Text(label) },
    )
}

/**
 * One parameter of a condition or action: a switch for a yes/no value, chips for a value from a
 * list, else a text field (numbers with a number keyboard). value null shows the default.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun paramField(kind: String, options: List<String>, value: String?, onChange: (String) -> Unit, label: String) {
    // The first matching branch wins. A BOOL kind is always a switch, even when options are given,
    // and any other kind with options gets chips. Everything else is a single-line text field that
    // hands each keystroke to onChange unparsed. That field shows a number keyboard for every kind
    // except STRING.
    when {
        kind == "BOOL" -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            // Only the exact string "true" turns the switch on, so null or any other text reads as
            // off. A change is reported as "true" or "false".
            Switch(checked = value == "true", onCheckedChange = { onChange(it.toString()) })
        }
        options.isNotEmpty() -> {
            Text(label, style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The chips make a single choice by comparison with value. When value is null or
                // not in options, no chip is selected. Tapping the selected chip reports the same
                // option again.
                for (option in options) FilterChip(value == option, { onChange(option) }, { Text(option) })
            }
        }
        else -> OutlinedTextField(
            value ?: "",
            onChange,
            Modifier.fillMaxWidth(),
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (kind == "STRING") KeyboardType.Text else KeyboardType.Number),
        )
    }
}

/** The light sensor's current reading under an illuminance condition ("–" while there is none). */
@Composable
fun illuminanceReadout(lux: Float?) {
    // %.0f rounds to a whole number in the default locale, so 123.6 gives "124 lx". A null reading
    // gives "– lx".
    Text((lux?.let { "%.0f".format(it) } ?: "–") + " lx", style = MaterialTheme.typography.bodySmall)
}

/** The theme values the editor cards read, from the app's MaterialTheme. */
@Composable
fun editorTheme(): ThemeConfig = themeOf(MaterialTheme.colorScheme, MaterialTheme.typography)

/** The same from Material3's default light scheme, where no theme is provided. */
fun defaultEditorTheme(): ThemeConfig = themeOf(lightColorScheme(), Typography())

/**
 * Colours are stored as Color.value.toLong(), the same bits the other helpers turn back with
 * toULong(), so a theme colour survives the round trip unchanged. The shape comes from a fresh
 * Material3 Shapes(), so it is always that default medium shape.
 */
private fun themeOf(colors: ColorScheme, type: Typography): ThemeConfig = ThemeConfig(
    ThemeConfig.Colors(colors.onSurface.value.toLong(), colors.onSurfaceVariant.value.toLong(), colors.primary.value.toLong(),
        colors.background.value.toLong(), colors.secondary.value.toLong(), colors.tertiary.value.toLong(),
        colors.error.value.toLong(), colors.surfaceContainer.value.toLong()),
    ThemeConfig.Typography(TextStyleSpec(type.titleMedium), TextStyleSpec(type.bodySmall), TextStyleSpec(type.labelLarge)),
    ThemeConfig.Shapes(androidx.compose.material3.Shapes().medium),
)

/*
 * The pieces the rule editor screen (ContentLambda2 kind 0) calls under the tree's
 * names (Backgrounds, Scrolls, Switch, TextFields, Cards, RenderHelper, AutomationComposables...).
 */

fun editorBackground(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

/**
 * rememberScrollState keeps the position across recomposition and saves it with the saved instance
 * state. It resets once the editor leaves the composition.
 */
@Composable
fun editorScrollState(): ScrollState = rememberScrollState()

/**
 * editorBackground and this function are plain Modifier functions, not composables. The state
 * passed here must be a remembered one, such as the one from editorScrollState.
 */
fun editorVerticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/** The top bar's back arrow. */
val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.nav_back)) }
/**
 * Each label is a composable lambda that calls stringResource whenever it is composed, so it
 * follows the current locale.
 */
val saveLabel: @Composable () -> Unit = { Text(stringResource(R.string.companion_save)) }
val nameLabel: @Composable () -> Unit = { Text(stringResource(R.string.companion_name)) }
val addConditionLabel: @Composable () -> Unit = { Text(stringResource(R.string.automation_editor_add_condition)) }
val addActionLabel: @Composable () -> Unit = { Text(stringResource(R.string.automation_editor_add_action)) }

/** A text button, or an outlined one. */
@Composable
fun editorButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, outlined: Boolean, content: @Composable () -> Unit) {
    // Both branches pass onClick, modifier and enabled in the same positions. Only the button
    // style differs.
    if (outlined) {
        OutlinedButton(onClick, modifier, enabled) { content() }
    } else {
        TextButton(onClick, modifier, enabled) { content() }
    }
}

@Composable
fun editorTextField(value: String, onChange: (String) -> Unit, modifier: Modifier, label: @Composable () -> Unit) {
    OutlinedTextField(value, onChange, modifier, label = label, singleLine = true)
}

/** A section's icon and title in its colour, with its "n / 8" count at the end. */
@Composable
fun sectionHeader(icon: ImageVector, title: String, color: Long, counter: String?) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = Color(color.toULong()))
        // The Spacer has no size of its own, so its 8 dp start padding is the gap between icon and
        // title. The title's weight pushes the counter to the end of the row.
        Spacer(Modifier.padding(start = 8.dp))
        Text(title, Modifier.weight(1f), color = Color(color.toULong()), style = MaterialTheme.typography.titleSmall)
        if (counter != null) Text(counter, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun clickableCard(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long,
    content: @Composable ColumnScope.() -> Unit) {
    // When enabled is false, the whole card ignores clicks. The container colour is a packed Color
    // value, as in the other helpers.
    Card(onClick, modifier, enabled, shape, CardDefaults.cardColors(containerColor = Color(color.toULong())), content = content)
}

/** The trigger card's text: the trigger's label, and the time for a time-of-day trigger. */
@Composable
fun triggerSummary(label: String, detail: String?) {
    Column(Modifier.padding(16.dp)) {
        Text(label, style = MaterialTheme.typography.titleMedium)
        // A null detail leaves the card with the label alone, with no empty second line.
        if (detail != null) Text(detail, style = MaterialTheme.typography.bodySmall)
    }
}

/** A card around one condition's or action's card content. */
@Composable
fun editorCard(content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) { content() }
}

/** A whole number in a number field; a valid entry is handed on. */
@Composable
fun numberField(value: Int, onChange: (Int) -> Unit, label: String) {
    // This uses the same remembered-text pattern as minutePicker. "007" reports 7, and if 7 is
    // already the value the text stays "007". Entries such as "-3" and "abc" are shown but never
    // reported, so only whole numbers from 0 up reach onChange.
    var text by remember(value) { mutableStateOf(value.toString()) }
    OutlinedTextField(
        text,
        { entry ->
            text = entry
            entry.trim().toIntOrNull()?.let { if (it >= 0) onChange(it) }
        },
        Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/** What a missed time-of-day run does (catch up, skip, or run within a window of minutes). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun missedRunField(policy: String, minutes: Int, onPolicy: (String) -> Unit, onMinutes: (Int) -> Unit) {
    Text(stringResource(R.string.automation_editor_missed_title), style = MaterialTheme.typography.labelLarge)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The chip ids are the strings compared against policy. A policy that matches none of them
        // leaves all three chips unselected.
        for ((id, label) in listOf(
            "catch_up" to R.string.automation_editor_missed_catch_up,
            "skip" to R.string.automation_editor_missed_skip,
            "window" to R.string.automation_editor_missed_window,
        )) FilterChip(policy == id, { onPolicy(id) }, { Text(stringResource(label)) })
    }
    // The minutes field exists only under "window". Choosing another policy hides the field but
    // leaves the minutes value unchanged.
    if (policy == "window") numberField(minutes, onMinutes, stringResource(R.string.automation_editor_window_minutes))
}

/** The rule as it will read in the list: its trigger, conditions and actions lines. */
@Composable
fun rulePreview(trigger: String, conditions: String, actions: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(trigger, style = MaterialTheme.typography.bodyMedium)
            // An empty conditions line is left out instead of drawn as a blank row. The trigger
            // and actions lines always appear.
            if (conditions.isNotEmpty()) Text(conditions, style = MaterialTheme.typography.bodySmall)
            Text(actions, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * width and height are in dp. The viewport sizes define the coordinate space that the path nodes
 * are written in.
 */
fun vectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

fun addVectorPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Long) {
    // Each call adds one path filled with a single solid colour, given as a packed Color value.
    // Paths are drawn in the order they are added.
    builder.addPath(nodes, fill = SolidColor(Color(fill.toULong())))
}


/*
 * Thin Material3 wrappers for the rule card. Colours arrive as Long copies of a Compose Color's
 * packed value, and each wrapper turns them back with toULong(). None of these composables keeps
 * state: the checked state, the menu's expansion and the click handlers all come from the caller.
 * The icon helpers choose a Material icon from a trigger id or a compact flag.
 */
@file:JvmName("AutomationCardUi")

package unnamed.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * The Material3 pieces that the rule card (AutomationRuleCard) calls under the
 * tree's names (lm6.a, RenderHelper.toggleSwitch, k30.h, ob.e, AutomationComposables.LabelValueRow,
 * RuleLambda, RowContent, RuleMenuContent).
 */

/** Surface(shape, color, content), not clickable. */
@Composable
fun shapeSurface(shape: Shape, color: Long, content: @Composable () -> Unit) {
    // The Long is read bit for bit as the Color's packed ULong, as Color.value gives it, and not
    // as an ARGB int, so a plain 0xAARRGGBB literal would give a different colour.
    Surface(shape = shape, color = Color(color.toULong()), content = content)
}

/** Switch; without onCheckedChange it shows the state and takes no input. */
@Composable
fun cardSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}

@Composable
fun cardIconButton(onClick: () -> Unit, enabled: Boolean, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled, content = content)
}

@Composable
fun cardMenu(expanded: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Visibility depends only on expanded. onDismiss fires on an outside tap or back press, and
    // the menu closes only when the caller sets expanded to false.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, content = content)
}

@Composable
fun cardMenuItem(label: String, onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(label) }, onClick = onClick)
}

/** A label (a fixed-width column) and its value, in their colours. */
@Composable
fun labelValueRow(label: String, value: String, labelColor: Long, valueColor: Long) {
    Row {
        // The label column is fixed at 64 dp so that values line up across rows. A longer label
        // wraps inside that width and does not push the value aside.
        Text(label, Modifier.width(64.dp), color = Color(labelColor.toULong()), style = MaterialTheme.typography.labelMedium)
        Text(value, color = Color(valueColor.toULong()), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The trigger's icon in the card's round badge. The editor's icon catalog (AutomationCatalog) is
 * not built, so this is a plain placeholder: a calendar for a time of day, a bell for a detection,
 * an info sign for the other triggers.
 */
@Composable
fun triggerIcon(triggerId: String, description: String) {
    // The exact id "time_of_day" is checked first. Then any id ending in "_detected", such as
    // "x_detected", gets the bell. Every other id, including an empty one, falls to the info sign.
    val image = when {
        triggerId == "time_of_day" -> Icons.Filled.DateRange
        triggerId.endsWith("_detected") -> Icons.Filled.Notifications
        else -> Icons.Filled.Info
    }
    // The 8 dp padding is added on every side, so a default 24 dp icon takes 40 dp in the layout.
    Icon(image, description, Modifier.padding(8.dp))
}

/** The card's primary button: delete in the compact card, edit otherwise. */
@Composable
fun editOrDeleteIcon(compact: Boolean, description: String) {
    // Only the drawn icon depends on compact. The click it stands for is set by the enclosing
    // button.
    Icon(if (compact) Icons.Filled.Delete else Icons.Filled.Edit, description)
}

@Composable
fun moreIcon(description: String) {
    Icon(Icons.Filled.MoreVert, description)
}

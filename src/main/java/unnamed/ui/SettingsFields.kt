/*
 * Wraps OutlinedTextField for the settings screens, taking its callbacks as untyped Function1
 * values. It also holds label and hint composables as fields so several fields can share them.
 * Every field is single-line, and a password field masks its text.
 */
@file:JvmName("SettingsFields")

package unnamed.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.zenrevan.lenscast.R

/**
 * The settings screen's text field (OutlinedTextField): its label and placeholder, a password's
 * hidden text, its keyboard and the Done action (none when null).
 */
@Composable
fun textField(value: String, onChange: Function1<Any?, Any?>, modifier: Modifier, label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?, password: Boolean, keyboard: KeyboardOptions?, onDone: Function1<Any?, Any?>?) {
    // onChange receives the new text. onDone, when given, is invoked with the KeyboardActionScope
    // as its argument. A null keyboard falls back to KeyboardOptions.Default.
    OutlinedTextField(
        value = value, onValueChange = { onChange.invoke(it) }, modifier = modifier, label = label, placeholder = placeholder,
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboard ?: KeyboardOptions.Default,
        keyboardActions = if (onDone == null) KeyboardActions.Default else KeyboardActions(onDone = { onDone.invoke(this) }),
        singleLine = true,
    )
}

/** The login fields' labels and the password's hint. */
@JvmField
val usernameLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_username)) }

/**
 * Label for the RTSP port field; any numeric keyboard comes from the caller's KeyboardOptions, not
 * from here.
 */
@JvmField
val rtspPortLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_rtsp_port)) }

@JvmField
val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_password)) }

@JvmField
val passwordHint: @Composable () -> Unit = { Text(stringResource(R.string.settings_password_hint)) }

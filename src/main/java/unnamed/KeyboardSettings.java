package unnamed;

/** A text field's hidden text (Compose PasswordVisualTransformation). */
public final class KeyboardSettings {
}

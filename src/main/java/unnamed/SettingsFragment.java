/*
 * Text-field behavior for a settings screen. reportFailure pushes an error message into a field:
 * through its input session when one exists, or straight to its value callback. setCallback fills
 * a property receiver with the field's text, selection, autofill and content type, its disabled,
 * read-only and enabled flags, and the edit, selection, IME, click and clipboard actions. The
 * advanced flag gates editing and compact gates read-only use. The three status methods return
 * fixed values.
 */
package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

import java.util.List;

public final class SettingsFragment extends BaseFragment2 implements CameraStreamer {
    public KeyboardConfig deviceInfo;
    public boolean advanced;
    public TextFieldValue session;
    public boolean compact;
    public TransformedText settings;
    public StateHolder dialogHost;
    public FocusHandle theme;
    public ThemeColors navigator;
    public ContentState preferences;

    /**
     * Does nothing unless failed is true. With a session, the host's processor runs the commands
     * to make the new value, which goes to both the session and the callback, so they stay in
     * step.
     */
    public  static void reportFailure(StateHolder host, String message, boolean failed) {

        if (!failed) return;

        InputSession sink = host.inputSession;
        ValueCallback outlet = host.onValueChange;

        if (sink != null) {

            // Delete-all runs before the insert, so the message replaces the field's text instead
            // of being appended to it.
            List<Listener> plugins = LensCastHelpers.asListOrEmpty(
                    new Listener[]{new DeleteAllCommand(), new InsertTextCommand(message, 1)}
            );

            TextFieldValue lensError = host.processor.apply(plugins);

            sink.update(null, lensError);
            outlet.accept(lensError);

        } else {

            // With no session the cursor is collapsed at the end of the message: for "Bad", end is
            // 3 and the packed range is 3..3.
            int end = message.length();

            outlet.accept(
                    new TextFieldValue(MediaUtils2.packRange(end, end), message, 4)
            );
        }
    }
    /**
     * Fixed answers: isActive is always false, while isReady and isEnded are always true.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    /**
     * Always sets text, transformed text, selection, input kind, text layout, enabled, selection
     * setting, IME action, click and long click. Autofill, content type, disabled, read-only,
     * set/insert text, copy, cut and paste depend on the API level, keyboard type and the advanced
     * and compact flags.
     */
    @Override
    public void setCallback(PropertyReceiver callback) {

        // ---------------------------------------------

        callback.set(
                FieldProperties.TEXT,
                session.text
        );

        // ---------------------------------------------

        callback.set(
                FieldProperties.TRANSFORMED_TEXT,
                settings.text
        );

        // ---------------------------------------------

        callback.set(
                FieldProperties.SELECTION,
                new TextRange(session.selection)
        );

        // ---------------------------------------------

        callback.set(
                FieldProperties.INPUT_KIND,
                CoroutineKey.DEFAULT
        );

        // ---------------------------------------------

        AutofillData autofill =
                (Build.VERSION.SDK_INT >= 26)
                        ? new AutofillData(AutofillValue.forText(session.text))
                        : null;

        // Autofill exists only from API 26, where AutofillValue is available.
        if (autofill != null) {

            callback.set(
                    FieldProperties.AUTOFILL,
                    autofill
            );
        }

        // ---------------------------------------------

        callback.set(
                FieldActions.TEXT_LAYOUT,
                new LabeledAction(
                        null,
                        new TextInputHandler(this, (byte)0)
                )
        );

        // ---------------------------------------------

        switch (this.deviceInfo.keyboardType) {

            // keyboardType 6 sets EMAIL, 7 and 8 set PASSWORD, and 4 sets PHONE; any other value
            // sets no content type.
            case 6:

                ContentKind.Companion.getClass();

                callback.set(
                        FieldProperties.CONTENT_TYPE,
                        ContentKinds.EMAIL
                );

                break;

            case 7:
            case 8:

                ContentKind.Companion.getClass();

                callback.set(
                        FieldProperties.CONTENT_TYPE,
                        ContentKinds.PASSWORD
                );

                break;

            case 4:

                ContentKind.Companion.getClass();

                callback.set(
                        FieldProperties.CONTENT_TYPE,
                        ContentKinds.PHONE
                );

                break;
        }

        // ---------------------------------------------

        if (!this.advanced) {

            // Without advanced the field is marked DISABLED, and ENABLED below is set to false as
            // well.
            callback.set(
                    FieldProperties.DISABLED,
                    Unit.INSTANCE
            );
        }

        // ---------------------------------------------

        if (this.compact) {

            // In compact mode the field is also marked READ_ONLY.
            callback.set(
                    FieldProperties.READ_ONLY,
                    Unit.INSTANCE
            );
        }

        // ---------------------------------------------

        boolean flag = this.advanced;

        // ENABLED mirrors advanced, and flag keeps that value to gate the text-editing actions
        // below.
        callback.set(
                FieldProperties.ENABLED,
                flag
        );

        // ---------------------------------------------

        CanvasUtil.register(
                callback,
                new TextInputHandler(this, (byte)1)
        );

        // ---------------------------------------------

        if (flag) {

            // Set and insert text are offered only when the field is enabled; the insert handler
            // gets the callback itself.
            callback.set(
                    FieldActions.SET_TEXT,
                    new LabeledAction(
                            null,
                            new TextInputHandler(this, (byte)2)
                    )
            );

            callback.set(
                    FieldActions.INSERT_TEXT,
                    new LabeledAction(
                            null,
                            new TextInputHandler(
                                    this,
                                    callback
                            )
                    )
            );
        }

        // ---------------------------------------------

        callback.set(
                FieldActions.SET_SELECTION,
                new LabeledAction(
                        null,
                        new ContentLambda2(this, (byte)4)
                )
        );

        // ---------------------------------------------

        callback.set(
                FieldProperties.IME_ACTION,
                new ImeActionValue(this.deviceInfo.imeAction)
        );

        // ---------------------------------------------

        callback.set(
                FieldActions.PERFORM_IME_ACTION,
                new LabeledAction(
                        null,
                        new FieldActionHandler(this, (byte)6)
                )
        );

        // ---------------------------------------------

        callback.set(
                FieldActions.ON_CLICK,
                new LabeledAction(
                        null,
                        new FieldActionHandler(this, (byte)7)
                )
        );

        // ---------------------------------------------

        callback.set(
                FieldActions.ON_LONG_CLICK,
                new LabeledAction(
                        null,
                        new FieldActionHandler(this, (byte)1)
                )
        );

        // ---------------------------------------------

        if (!TextRange.isCollapsed(session.selection) && !this.compact) {

            // Copy needs a non-empty selection and a non-compact field.
            callback.set(
                    FieldActions.COPY,
                    new LabeledAction(
                            null,
                            new FieldActionHandler(this, (byte)2)
                    )
            );

            // Cut also needs the field to be editable, since it removes text.
            if (this.advanced) {

                callback.set(
                        FieldActions.CUT,
                        new LabeledAction(
                                null,
                                new FieldActionHandler(this, (byte)3)
                        )
                );
            }
        }

        // ---------------------------------------------

        if (this.advanced) {

            // Paste depends only on advanced, not on the selection or compact mode.
            callback.set(
                    FieldActions.PASTE,
                    new LabeledAction(
                            null,
                            new FieldActionHandler(this, (byte)5)
                    )
            );
        }
    }}

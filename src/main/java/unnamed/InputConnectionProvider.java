/*
 * Builds InputConnections for a View's text input. createInputConnection fills the EditorInfo from
 * the current textState and inputType, lets emoji support adjust it when that support is
 * configured, and then creates an EditingConnection. That connection is given the shared session
 * fields and a SaveRequest that points back at this provider. Each connection it returns is also
 * recorded in editorState through a WeakReference.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class InputConnectionProvider implements InputConnectionSource {
    public final View view;
    /**
     * Not set in the constructor, so it is null until something assigns it. The same holds for
     * composeSession, cursorBounds and selection.
     */
    public EditSessionState sessionState;
    public TextToolbar composeSession;
    public Rect cursorBounds;
    public final ArrayList<WeakReference<InputConnection>> editorState;
    public final Lazy helper$delegate;
    public final ImeBridge imeBridge;
    public final PreferenceStore host;
    public ComposeFunction1 onBeginBatch;
    public ComposeFunction1 onEndBatch;
    public Provider selection;
    public DispatchEvent textState;
    public InputType inputType;

    public InputConnectionProvider(View view, InputOwner owner, PreferenceStore preferenceStore) {
        this.view = view;
        this.host = preferenceStore;
        this.onBeginBatch = new TaggedLambda((byte) 23);
        this.onEndBatch = new TaggedLambda((byte) 24);
        this.textState = new DispatchEvent(TextDefaults.EMPTY, "", 4);
        this.inputType = InputType.DEFAULT;
        this.editorState = new ArrayList<>();
        // ProviderFactory builds the helper value only when the lazy is first read.
        // ThreadSafetyMode.NONE is passed as the mode.
        this.helper$delegate = AutomationComposables.lazyOf(ThreadSafetyMode.NONE, new ProviderFactory(this, (byte) 17));
        this.imeBridge = new ImeBridge(owner, preferenceStore);
    }

    @Override
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        DispatchEvent dispatchEvent = this.textState;
        // The EditorInfo receives the text, the range and the input type before emoji support sees
        // it, so updateEditorInfo works on values that are already filled in.
        CoroutineBuilders.applyEditorInfo(editorInfo, dispatchEvent.content.text, dispatchEvent.range, this.inputType);
        EditorHolder editorHolder = EditorHolders.current;
        // When emoji support is not configured, the EditorInfo keeps what applyEditorInfo set.
        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(editorInfo);
        }
        DispatchEvent dispatchEvent2 = this.textState;
        // autoCorrect is read from the current inputType. Fields that were never assigned reach
        // the connection as null.
        EditingConnection connection = new EditingConnection(dispatchEvent2, new SaveRequest(this), this.inputType.autoCorrect, this.sessionState, this.selection, this.composeSession);
        // A weak reference does not keep the connection from being garbage collected. This method
        // only adds entries to the list.
        this.editorState.add(new WeakReference(connection));
        return connection;
    }
}

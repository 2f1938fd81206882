/*
 * When invoked with a Session, attaches the stored handle and name if its byte is 0, and detaches
 * them for any other byte value.
 */
package unnamed;

public final class TypedCommand implements EventAction {
    public final String name;
    public final byte lineDrawStyle;
    public final Handle source;

    public TypedCommand(Handle source, String tag, long dynamicRange, long sdrJnd, byte id) {
        this.lineDrawStyle = id;
        this.source = source;
        this.name = tag;
    }

    @Override
    public final void invoke(Object obj) {
        byte kind = this.lineDrawStyle;
        String str = this.name;
        Handle eglSurfaceAttachment = this.source;
        // The argument must be a Session, otherwise the cast throws ClassCastException.
        Session provider = (Session) obj;
        switch (kind) {
            case 0:
                provider.attach(eglSurfaceAttachment, str);
                return;
            default:
                provider.detach(eglSurfaceAttachment, str);
                return;
        }
    }
}

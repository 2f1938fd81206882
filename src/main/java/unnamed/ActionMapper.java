/*
 * Function that ignores its argument and returns a new ActionResult for the stored callback, with
 * a flag chosen by mode.
 */
package unnamed;

public final class ActionMapper implements ComposeFunction1 {

    public final byte mode;
    public final FrameCallback source;
    public ActionMapper(FrameCallback callback, byte type) {
        mode = type;
        source = callback;
    }
    @Override
    public final Object invoke(Object o) {

        // Mode 0 gives flag 1; any other mode gives flag 0.
        switch(mode){
            case 0:
                return new ActionResult(source, (byte) 1);
            default:
                return new ActionResult(source, (byte) 0);
        }
    }
}

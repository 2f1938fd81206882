/*
 * Stores the arguments of a text overlay call so that invoking it calls Base64Encoder.textOverlay
 * with them. The Integer argument is only cast, and changedFlags is passed with bit 0 set through
 * BitUtils.bitMask.
 */
package unnamed;

public final class TextOverlayInvoker
implements Function2 {
    public final String text;
    public final float fontSize;
    public final TextStyle style;
    public final Function1 onLayout;
    public final short minLines;
    public final short changedFlags;
    public final byte defaultFlags;

    public TextOverlayInvoker(String string, float f, TextStyle textStyle, Function1 function1, int n, int n2, int n3) {
        this.text = string;
        this.fontSize = f;
        this.style = textStyle;
        this.onLayout = function1;
        // minLines and changedFlags are narrowed to short and defaultFlags to byte, so values
        // outside those ranges are truncated.
        this.minLines = (short) n;
        this.changedFlags = (short) n2;
        this.defaultFlags = (byte) n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        int n = BitUtils.bitMask(this.changedFlags | 1);
        Base64Encoder.textOverlay(this.text, this.fontSize, this.style, this.onLayout, this.minLines, composer, n, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

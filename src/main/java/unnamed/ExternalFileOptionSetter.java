/*
 * Writes one accepted value into an ExternalFile protobuf builder, with kind choosing where it
 * goes. Kind 0 sets the file name from a String, kind 1 passes an Integer to one helper call, and
 * any other kind passes a ByteBuffer to another.
 */
package unnamed;

import com.google.mediapipe.tasks.core.BaseOptionsUtils;
import com.google.mediapipe.tasks.core.proto.ExternalFileProto;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public final class ExternalFileOptionSetter implements Consumer {
    // Selects which field of the builder the accepted value is written to.
    public final byte kind;
    public final ExternalFileProto.ExternalFile.Builder builder;

    public ExternalFileOptionSetter(ExternalFileProto.ExternalFile.Builder builder, byte kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A value whose type does not match the kind fails its cast with ClassCastException.
        switch (this.kind) {
            case 0:
                this.builder.setFileName((String) obj);
                return;
            case 1:
                BaseOptionsUtils.a(this.builder, (Integer) obj);
                return;
            default:
                BaseOptionsUtils.b(this.builder, (ByteBuffer) obj);
                return;
        }
    }
}

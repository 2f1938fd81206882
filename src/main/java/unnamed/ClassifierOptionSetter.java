/*
 * Applies one value to a MediaPipe ClassifierOptions builder, with the kind byte choosing which
 * setter receives it.
 */
package unnamed;

import com.google.mediapipe.tasks.components.processors.proto.ClassifierOptionsProto;

import java.util.function.Consumer;

public final class ClassifierOptionSetter implements Consumer {
    public final byte kind;
    public final ClassifierOptionsProto.ClassifierOptions.Builder builder;

    public ClassifierOptionSetter(ClassifierOptionsProto.ClassifierOptions.Builder builder, byte b) {
        this.kind = b;
        this.builder = builder;
    }

    /**
     * Kind 0 casts the value to String for the display-names locale, 1 casts it to Integer for max
     * results, and any other kind casts it to Float for the score threshold. A value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public final void accept(Object locale) {
        switch (this.kind) {
            case 0:
                this.builder.setDisplayNamesLocale((String) locale);
                break;
            case 1:
                this.builder.setMaxResults((Integer) locale);
                break;
            default:
                this.builder.setScoreThreshold((Float) locale);
                break;
        }
    }
}

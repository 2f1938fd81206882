/*
 * Consumer that writes a string value into a MediaPipe LiteRT GPU cache-options builder, with the
 * kind byte choosing which builder field receives it.
 */
package unnamed;

import com.google.mediapipe.calculator.proto.InferenceCalculatorProto;

import java.util.function.Consumer;

public final class CacheOptionSetter implements Consumer {
    public final InferenceCalculatorProto.InferenceCalculatorOptions.Delegate.LiteRt.Gpu.CacheOptions.Builder builder;
    public final byte kind;

    public CacheOptionSetter(InferenceCalculatorProto.InferenceCalculatorOptions.Delegate.LiteRt.Gpu.CacheOptions.Builder builder, byte kind) {
        this.kind = kind;
        this.builder = builder;
    }

    // kind 0 sets the serialization directory, any other kind the model cache key.
    @Override
    public void accept(Object value) {
        switch(this.kind) {
            case 0: {
                // The value is cast to String, so any other type throws ClassCastException. Each
                // call mutates the same builder passed at construction.
                this.builder.setSerializationDir(((String)value));
                return;
            }
            default: {
                this.builder.setModelCacheKey(((String)value));
                return;
            }
        }
    }
}

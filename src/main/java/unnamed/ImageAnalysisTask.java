/*
 * When analyzer.z0 is set, re-wraps output in a by5 proxy that carries a new jv info object built
 * from the source frame's tag bundle, timestamp and flash state, the given matrix and a rotation.
 * It applies the crop if there is one, passes the result to outputBuffer and completes completer
 * with null. Otherwise the completer fails with an l31 exception saying the analysis is detached,
 * and nothing reaches outputBuffer.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageAnalysisTask implements Runnable {
    public final ue0 $completer;
    public final Rect $crop;
    public final k13 $imageProxy;
    public final xz2 $outputBuffer;
    public final k13 $output;
    public final Matrix $sensorToBufferTransformMatrix;
    public final e03 this$0;

    public ImageAnalysisTask(e03 analyzer, k13 imageProxy, Matrix matrix, k13 output, Rect rect, xz2 outputBuffer, ue0 completer) {
        this.this$0 = analyzer;
        this.$imageProxy = imageProxy;
        this.$sensorToBufferTransformMatrix = matrix;
        this.$output = output;
        this.$crop = rect;
        this.$outputBuffer = outputBuffer;
        this.$completer = completer;
    }

    @Override
    public final void run() {
        e03 analyzer = this.this$0;
        k13 imageProxy = this.$imageProxy;
        Matrix matrix = this.$sensorToBufferTransformMatrix;
        k13 output = this.$output;
        Rect crop = this.$crop;
        xz2 outputBuffer = this.$outputBuffer;
        ue0 completer = this.$completer;
        if (analyzer.z0) {
            qo6 tagBundle = imageProxy.U().b();
            long timestamp = imageProxy.U().getTimestamp();
            // The rotation is 0 when analyzer.M is true, otherwise analyzer.n.
            int rotationDegrees = analyzer.M ? 0 : analyzer.n;
            int flashState = imageProxy.U().c();
            jv imageInfo = new jv(tagBundle, timestamp, rotationDegrees, matrix, flashState);
            by5 wrappedProxy = new by5(output, null, imageInfo);
            // An empty crop rectangle leaves the wrapped proxy without a crop.
            if (!crop.isEmpty()) {
                wrappedProxy.h(crop);
            }
            outputBuffer.b(wrappedProxy);
            completer.b(null);
            return;
        }
        completer.d(new l31("ImageAnalysis is detached"));
    }
}

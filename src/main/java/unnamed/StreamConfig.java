/*
 * Holds a list of OutputConfig outputs and rejects, through CoroutineErrors.fail, any list whose
 * outputs do not all share the format of the element t01.F0 returns. toString prints the outputs
 * and always shows imageSourceConfig as null.
 */
package unnamed;

import java.util.List;

public final class StreamConfig {
    public final List outputs;

    public StreamConfig(List outputs) {
        super();
        this.outputs = outputs;
        OutputConfig first = (OutputConfig) t01.F0(outputs);
        if (!outputs.isEmpty()) {
            for (Object item : outputs) {
                OutputConfig output = (OutputConfig) item;
                if (output.format != first.format) {
                    CoroutineErrors.fail("All outputs must have the same format!");
                    // throw null follows the fail call, so this branch always ends in an exception
                    // even if fail returns.
                    throw null;
                }
            }

        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CameraStream.Config(outputs=");
        builder.append(this.outputs);
        builder.append(", imageSourceConfig=null");
        builder.append(")");
        return builder.toString();
    }
}

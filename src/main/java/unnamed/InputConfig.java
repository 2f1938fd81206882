/*
 * Value holding two pipeline edges, an input format and a list of output formats, with equality,
 * hashing and a text form over all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class InputConfig {
    public final PipelineEdge edge;
    public final PipelineEdge postviewEdge;
    public final int inputFormat;
    public final ArrayList outputFormats;

    public InputConfig(
            final PipelineEdge edge,
            final PipelineEdge postviewEdge,
            final int inputFormat,
            final ArrayList outputFormats
    ) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InputConfig other)) {
            return false;
        }

        // Edges compare by identity rather than equals, while the output format list compares by
        // content.
        if (this.edge != other.edge) {
            return false;
        }
        if (this.postviewEdge != other.postviewEdge) {
            return false;
        }
        if (this.inputFormat != other.inputFormat) {
            return false;
        }
        if (!this.outputFormats.equals(other.outputFormats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in the order edge, postviewEdge, inputFormat, outputFormats,
        // multiplying by 1000003 and xoring in the next value; a null edge or list throws
        // NullPointerException.
        int hashCode = (edge.hashCode() ^ 1000003) * 1000003;
        hashCode = (hashCode ^ postviewEdge.hashCode()) * 1000003 ^ inputFormat;
        return (hashCode * 1000003) ^ outputFormats.hashCode();
    }

    @Override
    public final String toString() {
        return "In{edge=" + edge + ", postviewEdge=" + postviewEdge + ", inputFormat=" + inputFormat + ", outputFormats=" + outputFormats + "}";
    }
}

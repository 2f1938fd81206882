/*
 * Defines two named pipeline states, GRAPH_STARTING and GRAPH_STARTED, each a LabeledValue holding
 * its own label string.
 */
package unnamed;

public final class PipelineState extends LabeledValue {

    public static final PipelineState GRAPH_STARTED = new PipelineState("GRAPH_STARTED");
    public static final PipelineState GRAPH_STARTING = new PipelineState("GRAPH_STARTING");

    public PipelineState(java.lang.String string) {
        super(string);
    }
}

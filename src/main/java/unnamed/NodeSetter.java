package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout-node setter, as the rule editor's cards type it (NodeUpdater is one). */
public interface NodeSetter extends Function2<Object, Object, Object> {
}

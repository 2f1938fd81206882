/*
 * Runtime exception for a failed numbered operation. It keeps the operation stacks, the target and
 * the op number alongside the cause. getMessage builds its text on each call from a sequence of
 * description lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class OpExecutionException extends RuntimeException {
    public final OperationStack operations;
    public final OperationStack remainingOperations;
    public final OperationTarget target;
    public final int opNumber;

    public OpExecutionException(OperationStack operations, OperationStack remainingOperations, OperationTarget target, int opNumber, Exception cause) {
        super(cause);
        this.operations = operations;
        this.remainingOperations = remainingOperations;
        this.target = target;
        this.opNumber = opNumber;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        SequenceIterator iterator = SequenceBuilders.iterator(new OpDescriptionLines(this, null));
        List lines;
        // Collects the sequence into a list, using the empty list for zero lines and a
        // single-element list for one line, and an ArrayList only when there are more.
        if (!iterator.hasNext()) {
            lines = CollectionsKt.emptyList();
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                lines = Lists.listOf(first);
            } else {
                ArrayList list = new ArrayList<>();
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                lines = list;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\n            |Failed to execute op number ");
        sb.append(this.opNumber);
        sb.append(":\n            |");
        // Only the first 50 lines are joined, one per line. trimMargin then strips the leading
        // whitespace and pipe markers, giving a message such as "Failed to execute op number 3:"
        // followed by those lines.
        String joined = CollectionUtils.joinToString(CollectionUtils.take(50, lines), "\n", null, null, null, 62);
        sb.append(joined);
        sb.append("\n            ");
        String content = sb.toString();
        return StringUtils.trimMargin(content);
    }
}

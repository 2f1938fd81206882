/*
 * Applies a pending node insertion. It first replays a batch of fixup operations into a separate
 * SlotStore through that store's own editor, then moves the store's content into the target editor
 * at the anchor's index. The editor is closed in both outcomes, with false on failure and true on
 * success, and only success reaches the move.
 */
package unnamed;

public final class FixupNodeExecutor extends ChangeOperation {
    public static final FixupNodeExecutor INSTANCE = new FixupNodeExecutor(0, 3, 1);

    public FixupNodeExecutor(int p1, int p2, int p3) {
        super(p1, p2, p3);
    }

    @Override
    public void execute(OperationArgs slots, NodeApplier anchor, SlotEditor nodes, CameraViewModelFactory linkedList, OperationErrorContext opQueue) {
        SlotStore nodeToInsert = (SlotStore) slots.getObject(1);
        SlotAnchor anchorFn = (SlotAnchor) slots.getObject(0);
        FixupBatch fixUps = (FixupBatch) slots.getObject(2);
        SlotEditor composer = nodeToInsert.openEditor();
        try {
            RequestQueue wrappedOpQueue;
            // The error context is wrapped together with the target editor only when a context is
            // supplied.
            if (opQueue != null) {
                wrappedOpQueue = new RequestQueue(opQueue, nodes, (byte) 8);
            } else {
                wrappedOpQueue = null;
            }
            if (!fixUps.pendingOperations.isEmpty()) {
                ComposeErrors.runtimeError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixUps.operations.executeAll(anchor, composer, linkedList, wrappedOpQueue);
        } catch (Throwable e) {
            composer.close(false);
            throw e;
        }
        composer.close(true);
        nodes.beginInsert();
        // Throws a NullPointerException here if the anchor slot is null.
        anchorFn.getClass();
        Object nodeToInsertObj = nodeToInsert.anchorIndex(anchorFn);
        nodes.moveFrom(nodeToInsert, nodeToInsertObj);
        nodes.endInsert();
    }
}

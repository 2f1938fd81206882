/*
 * Gathers several unrelated one-argument callbacks in one class. The kind byte picks a branch in
 * invoke, target holds the captured object that branch works on, and the argument is the value the
 * caller passes in. The branches compare values, place nodes, clamp and convert a color, run a
 * sync request, cancel a task, render an element as text, or release a resource. The Releasable
 * constructor always selects the release branch.
 */
package unnamed;

import java.util.ArrayList;

public final class MultiTask extends LambdaBase implements ComposeFunction1 {
    public final byte kind;
    public final java.lang.Object target;

    public MultiTask(Releasable releasable, ReleaseScope scope, ReleaseOwner owner) {
        super(1);
        // Kind 8 matches no case, so invoke falls through to default and calls release on the
        // target; scope and owner are not stored.
        this.kind = 8;
        this.target = releasable;
    }

    public MultiTask(Object obj, byte b) {
        super(1);
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.ComposeFunction1
    public final java.lang.Object invoke(Object obj) {
        byte b = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        java.lang.Object obj2 = this.target;
        switch (b) {
            case 0:
                // Returns the result of comparing the argument with the captured object.
                return Equality.isEqual(obj, obj2);
            case 1:
                NodePlacer placer = (NodePlacer) obj;
                ArrayList arrayList = (ArrayList) obj2;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // Places every captured ContentClipper, in list order, at offset (0, 0)
                    // through the placer passed in.
                    NodePlacer.placeNode(placer, (ContentClipper) arrayList.get(i), 0, 0);
                }
                return unit;
            case 2:
                ColorComponents colorComponents = (ColorComponents) obj;
                float floatTransfer = colorComponents.red;
                // Red and alpha are clamped to [0, 1] and green and blue to [-0.5, 0.5], so red
                // 1.3 becomes 1.0 and green -0.7 becomes -0.5 before packing.
                float f = floatTransfer < 0.0f ? 0.0f : floatTransfer;
                float floatTransfer2 = f > 1.0f ? 1.0f : f;
                float floatTransfer3 = colorComponents.green;
                float f2 = floatTransfer3 < -0.5f ? -0.5f : floatTransfer3;
                float floatTransfer4 = f2 > 0.5f ? 0.5f : f2;
                float floatTransfer5 = colorComponents.blue;
                float f3 = floatTransfer5 < -0.5f ? -0.5f : floatTransfer5;
                float floatTransfer6 = f3 > 0.5f ? 0.5f : f3;
                float floatTransfer7 = colorComponents.alpha;
                float f4 = floatTransfer7 < 0.0f ? 0.0f : floatTransfer7;
                float floatTransfer8 = f4 > 1.0f ? 1.0f : f4;
                // Packs the clamped components as an SRGB color, then converts the result to the
                // captured ColorSpec.
                return new Constants(Constants.convert(AppUtils2.packFloatColor(floatTransfer2,
                                floatTransfer4, floatTransfer6, floatTransfer8, ColorSpecs.SRGB), (ColorSpec) obj2));
            case 3:
                Database database = (Database) obj;
                SyncRequest syncRequest = (SyncRequest) obj2;
                PathHolder path = syncRequest.path;
                // Only a deferred, enabled request that has a path gets the transaction path; any
                // other request executes directly.
                if (syncRequest.deferred && syncRequest.enabled && path != null) {
                    TokenRepository poolingRepository = database.getTokenRepository();
                    long startTransaction = poolingRepository.beginTransaction();
                    // Flushes the cache before the path is deleted from the wrapped repository's
                    // cache and the request runs.
                    poolingRepository.getCache().flush();
                    try {
                        ((TokenRepository) ((DispatchHolder) poolingRepository.target).target).getCache().delete(path);
                        syncRequest.execute(database);
                    } finally {
                        // Runs in finally, so the transaction ends even when delete or execute
                        // throws.
                        BackCallbackSupport.endTransaction(poolingRepository, startTransaction);
                    }
                } else {
                    syncRequest.execute(database);
                }
                return unit;
            case 4:
                ((PendingTask) obj2).cancel(false);
                return unit;
            case 5:
                // An element that is the node itself prints as "(this)" instead of its own string;
                // every other element, including null, goes through String.valueOf.
                if (obj != ((GroupNode) obj2)) {
                    return String.valueOf(obj);
                }
                return "(this)";
            case 6:
                if (obj != ((BaseNode) obj2)) {
                    return String.valueOf(obj);
                }
                return "(this)";
            case 7:
                if (obj != ((SingleNode) obj2)) {
                    return String.valueOf(obj);
                }
                return "(this)";
            default:
                ((Releasable) obj2).release();
                return unit;
        }
    }
}

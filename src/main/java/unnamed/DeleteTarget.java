/*
 * Value pair of an id and a file name, both required, compared and hashed by content.
 */
package unnamed;

public final class DeleteTarget {
    public final String id;
    public final String fileName;

    public DeleteTarget(String id, String fileName) {
        // A null id or fileName throws NullPointerException here.
        id.getClass();
        fileName.getClass();
        this.id = id;
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteTarget)) {
            return false;
        }
        DeleteTarget deleteTarget = (DeleteTarget) obj;
        return Equality.areEqual(this.id, deleteTarget.id) && Equality.areEqual(this.fileName, deleteTarget.fileName);
    }

    @Override
    public final int hashCode() {
        // 31*id hash plus fileName hash; for id "a" (97) and fileName "b" (98) this gives 97*31+98
        // = 3105.
        return this.fileName.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return CoreUtils.concat5("DeleteTarget(id=", this.id, ", fileName=", this.fileName, ")");
    }
}

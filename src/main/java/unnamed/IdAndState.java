/*
 * Mutable pair of a String id and a WorkState. equals uses Objects.equals on the id and identity
 * on the state, and hashCode is the id's hash * 31 plus the state's hash.
 */
package unnamed;

public final class IdAndState {
    public String id;
    public WorkState state;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) object;
        return java.util.Objects.equals(id, idAndState.id) && state == idAndState.state;
    }

    @Override
    public int hashCode() {
        return (id.hashCode() * 31) + state.hashCode();
    }

    @Override
    public String toString() {
        return "IdAndState(id=" + id + ", state=" + state + ")";
    }
}

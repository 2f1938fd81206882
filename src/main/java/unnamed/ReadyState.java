/*
 * Holds the ready state of the devices UI: the rows, the id of a device pending removal (which may
 * be null), and whether all devices are being captured, with value equality and a copy helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReadyState implements DevicesUiState {

    public final List<DeviceEntry> rows;

    public final String pendingRemovalId;

    public final boolean capturingAll;

    public ReadyState(boolean capturingAll, List<DeviceEntry> rows, String pendingRemovalId) {
        this.rows = rows;
        this.pendingRemovalId = pendingRemovalId;
        this.capturingAll = capturingAll;
    }

    /**
     * Each set bit in mask keeps the current value instead of the argument: bit 1 for rows, bit 2
     * for pendingRemovalId, bit 4 for capturingAll; for example, mask 5 changes only
     * pendingRemovalId.
     */
    public static ReadyState copy$default(ReadyState readyState, ArrayList arrayList, String str, boolean z, int mask) {
        List list = arrayList;
        if ((mask & 1) != 0) {
            list = readyState.rows;
        }
        if ((mask & 2) != 0) {
            str = readyState.pendingRemovalId;
        }
        if ((mask & 4) != 0) {
            z = readyState.capturingAll;
        }
        return new ReadyState(z, list, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        return this.rows.equals(readyState.rows) && Equality.areEqual(this.pendingRemovalId, readyState.pendingRemovalId) && this.capturingAll == readyState.capturingAll;
    }

    @Override
    public final int hashCode() {
        int hash = this.rows.hashCode() * 31;
        String str = this.pendingRemovalId;
        // A null id contributes 0, and the flag uses 1231 for true and 1237 for false, as
        // Boolean.hashCode does.
        return ((hash + (str == null ? 0 : str.hashCode())) * 31) + (this.capturingAll ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ready(rows=");
        sb.append(this.rows);
        sb.append(", pendingRemovalId=");
        sb.append(this.pendingRemovalId);
        sb.append(", capturingAll=");
        return CoreUtils.finishWithBoolean(sb, this.capturingAll, ")");
    }
}

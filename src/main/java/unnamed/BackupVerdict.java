/*
 * Immutable pair of backup flags with value equality over both, a matching hash and a readable
 * toString.
 */
package unnamed;

public final class BackupVerdict {
    public final boolean expediteBackup;
    public final boolean bypassWifiOnly;

    public BackupVerdict(boolean expediteBackup, boolean bypassWifiOnly) {
        this.expediteBackup = expediteBackup;
        this.bypassWifiOnly = bypassWifiOnly;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackupVerdict) {
                BackupVerdict other = (BackupVerdict) obj;

                if (expediteBackup == other.expediteBackup) {
                    return bypassWifiOnly == other.bypassWifiOnly;
                }
                return false;
            }

            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false; with both flags
        // false the result is (38161 + 1237) * 31 + 1237 = 1222575.
        int hash = (38161 + (expediteBackup ? 1231 : 1237))*31;
        return (bypassWifiOnly ? 1231 : 1237) + hash;
    }

    public final String toString() {
        // flushEventLog=true is fixed text, not a field, so every instance prints it and it plays
        // no part in equals.
        return "Verdict(flushEventLog=true, expediteBackup=" + expediteBackup + ", bypassWifiOnly=" + bypassWifiOnly + ')';
    }
}

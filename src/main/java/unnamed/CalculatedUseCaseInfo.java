/*
 * Immutable result of a use-case calculation: the app's use cases, the camera use cases with their
 * attach, keep and detach lists, the stream-sharing and extension placeholder values, per-use-case
 * configs and the primary and secondary stream spec results. The constructor stores each argument
 * reference directly, with no copying. The equals, hashCode and toString methods cover all ten
 * fields in the same order. The hashCode method treats streamSharing, placeholderForExtensions and
 * secondaryStreamSpecResult as nullable and calls hashCode directly on the others, so those others
 * are expected to be non-null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class CalculatedUseCaseInfo {
    public final LinkedHashSet appUseCases;
    public final ArrayList cameraUseCases;
    public final ArrayList cameraUseCasesToAttach;
    public final ArrayList cameraUseCasesToKeep;
    public final ArrayList cameraUseCasesToDetach;
    public final StreamSharingType streamSharing;
    public final PlaceholderExtensions placeholderForExtensions;
    public final HashMap useCaseConfigs;
    public final StreamSpecResult primaryStreamSpecResult;
    public final StreamSpecResult secondaryStreamSpecResult;

    public CalculatedUseCaseInfo(LinkedHashSet appUses,
            ArrayList uses,
            ArrayList attach,
            ArrayList keep,
            ArrayList detach,
            StreamSharingType sharing,
            PlaceholderExtensions placeholder,
            HashMap configs,
            StreamSpecResult primary,
            StreamSpecResult secondary) {
        // Throws NullPointerException when primary is null, so an instance never holds a null
        // primaryStreamSpecResult.
        primary.getClass();
        this.appUseCases = appUses;
        this.cameraUseCases = uses;
        this.cameraUseCasesToAttach = attach;
        this.cameraUseCasesToKeep = keep;
        this.cameraUseCasesToDetach = detach;
        this.streamSharing = sharing;
        this.placeholderForExtensions = placeholder;
        this.useCaseConfigs = configs;
        this.primaryStreamSpecResult = primary;
        this.secondaryStreamSpecResult = secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalculatedUseCaseInfo)) {
            return false;
        } else {
            CalculatedUseCaseInfo calculatedUseCaseInfo =
                    (CalculatedUseCaseInfo) other;
            // The lists compare element by element in order, while appUseCases compares as a set,
            // so the same members in a different insertion order still match; the object fields go
            // through ComposeUtils.areEqual.
            return this.appUseCases.equals(calculatedUseCaseInfo.appUseCases) && this.cameraUseCases.equals(calculatedUseCaseInfo.cameraUseCases) &&
                    this.cameraUseCasesToAttach.equals(calculatedUseCaseInfo.cameraUseCasesToAttach) && this.cameraUseCasesToKeep.equals(calculatedUseCaseInfo.cameraUseCasesToKeep) &&
                    this.cameraUseCasesToDetach.equals(calculatedUseCaseInfo.cameraUseCasesToDetach) && ComposeUtils.areEqual(this.streamSharing, calculatedUseCaseInfo.streamSharing) &&
                    ComposeUtils.areEqual(this.placeholderForExtensions, calculatedUseCaseInfo.placeholderForExtensions) && this.useCaseConfigs.equals(calculatedUseCaseInfo.useCaseConfigs) &&
                    ComposeUtils.areEqual(this.primaryStreamSpecResult, calculatedUseCaseInfo.primaryStreamSpecResult) && ComposeUtils.areEqual(this.secondaryStreamSpecResult, calculatedUseCaseInfo.secondaryStreamSpecResult);
        }
    }

    @Override
    public int hashCode() {
        // Folds fields left to right as hash = hash * 31 + field; with only two fields a and b
        // this would be (a * 31 + b) * 31 before the next term is added, and int overflow simply
        // wraps.
        int hash = ((((((((this.appUseCases.hashCode() * 31) + this.cameraUseCases.hashCode()) * 31) + this.cameraUseCasesToAttach.hashCode()) * 31) + this.cameraUseCasesToKeep.hashCode()) * 31) + this.cameraUseCasesToDetach.hashCode()) * 31;
        StreamSharingType streamSharingType = this.streamSharing;
        // A null streamSharing contributes 0, matching the null handling for the placeholder and
        // the secondary result below.
        int withSharing = (hash + (streamSharingType == null ? 0 : streamSharingType.hashCode())) * 31;
        PlaceholderExtensions placeholderExtensions = this.placeholderForExtensions;
        int withPrimary = ((((withSharing + (placeholderExtensions == null ? 0 : placeholderExtensions.hashCode())) * 31) + this.useCaseConfigs.hashCode()) * 31) + this.primaryStreamSpecResult.hashCode();
        StreamSpecResult streamSpecResult = this.secondaryStreamSpecResult;
        return (withPrimary * 31) + (streamSpecResult != null ? streamSpecResult.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each field is printed through its own toString, so a large collection produces a long
        // string.
        return "CalculatedUseCaseInfo(appUseCases=" + this.appUseCases + ", cameraUseCases=" + this.cameraUseCases + ", cameraUseCasesToAttach=" + this.cameraUseCasesToAttach + ", cameraUseCasesToKeep=" + this.cameraUseCasesToKeep + ", cameraUseCasesToDetach=" + this.cameraUseCasesToDetach + ", streamSharing=" + this.streamSharing + ", placeholderForExtensions=" + this.placeholderForExtensions + ", useCaseConfigs=" + this.useCaseConfigs + ", primaryStreamSpecResult=" + this.primaryStreamSpecResult + ", secondaryStreamSpecResult=" + this.secondaryStreamSpecResult + ')';
    }
}

/*
 * Bundles the outcome of one use-case calculation into a value object of ten final references: app
 * and camera use-case collections, attach, keep and detach lists, optional stream-sharing and
 * extensions placeholders, per-use-case configs and two stream spec results. equals, hashCode and
 * toString all walk the fields in the same declaration order, so two instances built from equal
 * arguments compare equal and hash alike. Only primaryStreamSpecResult is checked for null at
 * construction. streamSharing, placeholderForExtensions and secondaryStreamSpecResult are handled
 * as nullable by the hashing code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class CalculatedUseCaseInfo {
    /**
     * Insertion-ordered set, but its equals ignores order, unlike the ArrayList fields below,
     * whose equality depends on element order.
     */
    public final LinkedHashSet appUseCases;

    public final ArrayList cameraUseCases;
    /** The use cases which will be attached to the camera. */
    public final ArrayList cameraUseCasesToAttach;
    /** The use cases which should be kept attached to the camera. */
    public final ArrayList cameraUseCasesToKeep;
    /** The use cases which should be detached from the camera. */
    public final ArrayList cameraUseCasesToDetach;

    /**
     * Nullable like placeholderForExtensions and secondaryStreamSpecResult; a null value
     * contributes 0 to hashCode and is compared through KotlinChecks.areEqual.
     */
    public final StreamSharingCase streamSharing;

    public final ExtensionsPlaceholder placeholderForExtensions;

    /**
     * Compared by entries, so the map's iteration order never affects equals or hashCode.
     */
    public final HashMap useCaseConfigs;

    public final StreamSpecResult primaryStreamSpecResult;

    public final StreamSpecResult secondaryStreamSpecResult;

    public CalculatedUseCaseInfo(LinkedHashSet appUseCases,
            ArrayList cameraUseCases,
            ArrayList cameraUseCasesToAttach,
            ArrayList cameraUseCasesToKeep,
            ArrayList cameraUseCasesToDetach,
            StreamSharingCase streamSharing,
            ExtensionsPlaceholder placeholderForExtensions,
            HashMap useCaseConfigs,
            StreamSpecResult primaryStreamSpecResult,
            StreamSpecResult secondaryStreamSpecResult) {
        // Throws NullPointerException for a null primaryStreamSpecResult before any field is
        // assigned; the collections are stored by reference, so later changes to them show up in
        // equals and hashCode.
        primaryStreamSpecResult.getClass();
        this.appUseCases = appUseCases;
        this.cameraUseCases = cameraUseCases;
        this.cameraUseCasesToAttach = cameraUseCasesToAttach;
        this.cameraUseCasesToKeep = cameraUseCasesToKeep;
        this.cameraUseCasesToDetach = cameraUseCasesToDetach;
        this.streamSharing = streamSharing;
        this.placeholderForExtensions = placeholderForExtensions;
        this.useCaseConfigs = useCaseConfigs;
        this.primaryStreamSpecResult = primaryStreamSpecResult;
        this.secondaryStreamSpecResult = secondaryStreamSpecResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalculatedUseCaseInfo)) {
            return false;
        }
        CalculatedUseCaseInfo calculatedUseCaseInfo = (CalculatedUseCaseInfo) obj;
        // Collections use their own equals and the possibly-null object fields go through
        // KotlinChecks.areEqual; the chain stops at the first mismatch.
        return this.appUseCases.equals(calculatedUseCaseInfo.appUseCases) && this.cameraUseCases.equals(calculatedUseCaseInfo.cameraUseCases) && this.cameraUseCasesToAttach.equals(calculatedUseCaseInfo.cameraUseCasesToAttach) && this.cameraUseCasesToKeep.equals(calculatedUseCaseInfo.cameraUseCasesToKeep) && this.cameraUseCasesToDetach.equals(calculatedUseCaseInfo.cameraUseCasesToDetach) && KotlinChecks.areEqual(this.streamSharing, calculatedUseCaseInfo.streamSharing) && KotlinChecks.areEqual(this.placeholderForExtensions, calculatedUseCaseInfo.placeholderForExtensions) && this.useCaseConfigs.equals(calculatedUseCaseInfo.useCaseConfigs) && KotlinChecks.areEqual(this.primaryStreamSpecResult, calculatedUseCaseInfo.primaryStreamSpecResult) && KotlinChecks.areEqual(this.secondaryStreamSpecResult, calculatedUseCaseInfo.secondaryStreamSpecResult);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in declaration order with int overflow wrapping. appUseCases ends
        // up weighted by 31^9 and secondaryStreamSpecResult by 1. For example, if appUseCases
        // hashes to 1 and every other field to 0, the result is 31^9 truncated to int.
        int hashCode = (this.cameraUseCasesToDetach.hashCode() + ((this.cameraUseCasesToKeep.hashCode() + ((this.cameraUseCasesToAttach.hashCode() + ((this.cameraUseCases.hashCode() + (this.appUseCases.hashCode() * 31)) * 31)) * 31)) * 31)) * 31;
        StreamSharingCase streamSharing = this.streamSharing;
        int hashCode2 = (hashCode + (streamSharing == null ? 0 : streamSharing.hashCode())) * 31;
        ExtensionsPlaceholder placeholderForExtensions = this.placeholderForExtensions;
        int hashCode3 = (this.primaryStreamSpecResult.hashCode() + ((this.useCaseConfigs.hashCode() + ((hashCode2 + (placeholderForExtensions == null ? 0 : placeholderForExtensions.hashCode())) * 31)) * 31)) * 31;
        StreamSpecResult streamSpecResult = this.secondaryStreamSpecResult;
        return hashCode3 + (streamSpecResult != null ? streamSpecResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in the same order as the constructor parameters.
        return "CalculatedUseCaseInfo(appUseCases=" + this.appUseCases + ", cameraUseCases=" + this.cameraUseCases + ", cameraUseCasesToAttach=" + this.cameraUseCasesToAttach + ", cameraUseCasesToKeep=" + this.cameraUseCasesToKeep + ", cameraUseCasesToDetach=" + this.cameraUseCasesToDetach + ", streamSharing=" + this.streamSharing + ", placeholderForExtensions=" + this.placeholderForExtensions + ", useCaseConfigs=" + this.useCaseConfigs + ", primaryStreamSpecResult=" + this.primaryStreamSpecResult + ", secondaryStreamSpecResult=" + this.secondaryStreamSpecResult + ")";
    }
}

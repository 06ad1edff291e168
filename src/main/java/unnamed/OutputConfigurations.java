/*
 * Holds four final references, a list, two LinkedHashMaps and a nullable OutputConfig, with
 * equals, hashCode and toString covering all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {
    public final ArrayList all;
    public final LinkedHashMap deferred;
    public final OutputConfig postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList all, LinkedHashMap deferred, OutputConfig postviewOutput, LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputConfigurations)) {
            return false;
        }
        OutputConfigurations outputConfigurations = (OutputConfigurations) obj;
        // all is compared in order, while the two LinkedHashMaps compare by entries regardless of
        // insertion order; only postviewOutput may be null here, since the other fields are
        // dereferenced directly.
        return this.all.equals(outputConfigurations.all) && this.deferred.equals(outputConfigurations.deferred)
                && Intrinsics.areEqual(this.postviewOutput, outputConfigurations.postviewOutput)
                && this.outputSurfaceMap.equals(outputConfigurations.outputSurfaceMap);
    }

    public final int hashCode() {
        // Computes ((all*31 + deferred)*31 + postview)*31 + outputSurfaceMap, with 0 for a null
        // postview: hashes 1, 2, null and 3 give ((31+2)*31+0)*31+3 = 31716.
        int allHash = this.all.hashCode() * 31;
        int deferredHash = (this.deferred.hashCode() + allHash) * 31;
        OutputConfig postviewOutput = this.postviewOutput;
        int postviewHash = (deferredHash + (postviewOutput == null ? 0 : postviewOutput.hashCode())) * 31;
        return this.outputSurfaceMap.hashCode() + postviewHash;
    }

    public final String toString() {
        return "OutputConfigurations(all=" + this.all + ", deferred=" + this.deferred + ", postviewOutput=" + this.postviewOutput
                + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}

/*
 * Value holder pairing a processing request with a captured image, with equality and hash built
 * from both.
 */
package unnamed;

public final class InputPacket {
    public final ProcessingRequestData processingRequest;
    public final CapturedImage imageProxy;

    /**
     * A null request is reported and then fails with a throw; the image is stored without a check.
     */
    public InputPacket(ProcessingRequestData processingRequest, CapturedImage imageProxy) {
        if (processingRequest == null) {
            NullChecks.reportNull("Null processingRequest");
            throw null;
        }
        this.processingRequest = processingRequest;
        this.imageProxy = imageProxy;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof InputPacket) {
                InputPacket packet = (InputPacket) other;
                if (processingRequest.equals(packet.processingRequest) && imageProxy.equals(packet.imageProxy)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003; the request hash is xored and multiplied by it before the image hash
        // is xored in, so both fields affect the result.
        int hash = (processingRequest.hashCode() ^ 0xf4243) * 1000003;
        return imageProxy.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "InputPacket{processingRequest=" + processingRequest + ", imageProxy=" + imageProxy + "}";
    }
}

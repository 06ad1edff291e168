/*
 * Holds six final fields set by the constructor. equals compares all six, hashCode mixes them with
 * multiplier 31, and toString lists each one as name=value.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final NetworkHeaders headers;
    public final ResponseBody body;
    public final Object delegate;

    public NetworkResponse(int code, long requestMillis, long responseMillis, NetworkHeaders headers, ResponseBody body, Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    /**
     * Fields are checked in declaration order, and the method returns false at the first mismatch.
     * The three object fields go through Intrinsics.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkResponse)) {
            return false;
        } else {
            NetworkResponse response = (NetworkResponse)other;
            if (this.code != response.code) {
                return false;
            } else if (this.requestMillis != response.requestMillis) {
                return false;
            } else if (this.responseMillis != response.responseMillis) {
                return false;
            } else if (!Intrinsics.areEqual(this.headers, response.headers)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, response.body)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.delegate, response.delegate);
            }
        }
    }

    /**
     * Fields are folded in declaration order, and each step multiplies the running result by 31.
     * The two longs go through LongHashUtil.hashLong, headers contribute the hash of their
     * entries, and body contributes the hash of its content. A null body or delegate adds 0.
     * headers must be non-null because its entries field is read without a check.
     */
    public final int hashCode() {
        int result = this.code * 31;
        long millis = this.requestMillis;
        result = LongHashUtil.hashLong(result, 31, millis);
        millis = this.responseMillis;
        result = (this.headers.entries.hashCode() + LongHashUtil.hashLong(result, 31, millis)) * 31;
        ResponseBody body = this.body;
        int delegateHash = 0;
        int bodyHash;
        if (body == null) {
            bodyHash = 0;
        } else {
            bodyHash = body.content.hashCode();
        }

        result = (result + bodyHash) * 31;
        Object delegate = this.delegate;
        if (delegate != null) {
            delegateHash = delegate.hashCode();
        }

        return result + delegateHash;
    }

    public final String toString() {
        StringBuilder start = (new StringBuilder()).append("NetworkResponse(code=");
        int code = this.code;
        long requestMillis = this.requestMillis;
        long responseMillis = this.responseMillis;
        NetworkHeaders headers = this.headers;
        ResponseBody body = this.body;
        Object delegate = this.delegate;
        StringBuilder builder = start.append(code).append(", requestMillis=").append(requestMillis).append(", responseMillis=").append(responseMillis).append(", headers=").append(headers).append(", body=").append(body).append(", delegate=");
        // delegate and the closing parenthesis are handed to LongHashUtil.closeToString, which
        // finishes the text.
        return LongHashUtil.closeToString(delegate, ")", builder);
    }
}

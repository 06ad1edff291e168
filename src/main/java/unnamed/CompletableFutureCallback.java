/*
 * Bridges a response callback onto a CompletableFuture, so the outcome of a call can be awaited or
 * chained.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallback implements ResponseCallback {
    public final int kind;
    public final CallFuture future;

    public CompletableFutureCallback(CallFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    /**
     * For kind 0, a successful raw response completes the future with the body, and an
     * unsuccessful one completes it with a ResponseException. Every other kind completes with the
     * whole response, whatever its success.
     */
    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        int kind = this.kind;
        CompletableFuture future = this.future;
        switch (kind) {
            case 0:
                if (response.raw.successful) {
                    future.complete(response.body);
                } else {
                    future.completeExceptionally(new ResponseException(response));
                }
                return;
            default:
                {
                    future.complete(response);
                    return;
                }
        }
    }

    /**
     * Every kind completes the future exceptionally with the received error.
     */
    @Override
    public final void onFailure(ApiCall call, Throwable error) {
        int kind = this.kind;
        CompletableFuture future = this.future;
        switch (kind) {
            case 0:
                {
                    future.completeExceptionally(error);
                    return;
                }
            default:
                {
                    future.completeExceptionally(error);
                    return;
                }
        }
    }
}

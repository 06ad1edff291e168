/*
 * Bridges a response callback onto a CompletableFuture, so the outcome of a call can be awaited or
 * chained.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class CompletableFutureCallback implements Callback {
    public final int kind;
    public final CompletableFuture future;

    public CompletableFutureCallback(CompletableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    /**
     * For kind 0, a successful raw response completes the future with the body, and an
     * unsuccessful one completes it with an HttpException. Every other kind completes with the
     * whole response, whatever its success.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        CompletableFuture future = this.future;
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    future.complete(response.body());
                } else {
                    future.completeExceptionally(new HttpException(response));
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
    public final void onFailure(Call call, Throwable error) {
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

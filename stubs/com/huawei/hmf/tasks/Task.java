/*
 * Stand-in for the Huawei HMS task API (com.huawei.hmf.tasks), which no reachable registry serves.
 * Huawei Mobile Services are not present here: every stand-in HMS call returns a task that is
 * already complete, and listeners run at once on the thread that adds them. Only the members the
 * app calls.
 */
package com.huawei.hmf.tasks;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that completed with a result (used by the other HMS stand-ins). */
    public static <T> Task<T> completed(T result) {
        return new Task<>(result, null);
    }

    /** A task that failed with an exception (used by the other HMS stand-ins). */
    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}

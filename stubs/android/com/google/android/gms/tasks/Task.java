// Stand-in for Play services' Task: an already finished result or failure.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(android.app.Activity activity, OnSuccessListener<? super T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public <X extends Throwable> T getResult(Class<X> failure) throws X {
        if (exception != null) {
            if (failure.isInstance(exception)) throw failure.cast(exception);
            // Other failures throw IllegalStateException here, where Play services wraps them in
            // RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }
}

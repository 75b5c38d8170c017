package net.duohuo.core.net;

/**
 * The callbacks of one {@link Net} request. {@link #buildResult} runs on the request's thread;
 * onResult, onError and onProgress run on the main thread.
 *
 * @param <T> what onResult receives: what buildResult returns (by default the {@link Result}),
 *            or the File for a download
 */
public abstract class Task<T> {
    private Result result;

    /** The server's reply, once it has come (null for a download). */
    public Result getResult() {
        return result;
    }

    void setResult(Result result) {
        this.result = result;
    }

    /** Runs before onResult and gives what it receives; it may also change the result. */
    public Object buildResult(Result result) {
        return result;
    }

    /** The server replied (successful or not: see {@link Result#success()}). */
    public abstract void onResult(T result);

    /**
     * The request failed: no connection, an HTTP error status, or a reply that isn't a JSON
     * object.
     */
    public void onError() {
    }

    /** Bytes received of a download so far, of total (-1 when the size isn't known). */
    public void onProgress(long current, long total) {
    }
}

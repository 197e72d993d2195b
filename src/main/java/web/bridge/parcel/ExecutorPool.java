package web.bridge.parcel;

import java.util.concurrent.Executor;

/**
 * Executors for future callbacks. The default runs each task at once on the completing thread.
 */
public final class ExecutorPool {

    public static final Executor defaultExecutor = Runnable::run;

    private ExecutorPool() {
    }
}

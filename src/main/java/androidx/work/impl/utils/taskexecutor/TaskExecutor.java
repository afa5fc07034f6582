package androidx.work.impl.utils.taskexecutor;

/**
 * Empty interface with no members; WorkManagerTaskExecutor implements it.
 */
public interface TaskExecutor {
}

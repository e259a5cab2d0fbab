package unnamed;

/**
 * A Runner is a strategy that runs {@link Task}'s.
 */
public interface Runner {

    /**
     * Executes a task and returns the result.
     *
     * @param task The {@link Task} to be executed.
     * @return The {@link Task}'s return.
     */
    <T> T run(Task<T> task);

    /**
     * A Task is a component that can be run by {@link Runner}.
     */
    interface Task<T> {

        /** Executes the task. */
        T execute();
    }
}

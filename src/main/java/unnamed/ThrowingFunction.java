package unnamed;

/**
 * Functional interface from an input to a result.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable>
{
    /**
     * Processes input and returns result.
     *
     * @param input input value to process
     * @return result
     * @throws TException when processing fails
     */
    TResult apply(final TInput input) throws TException;
}

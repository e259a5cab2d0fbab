/*
 * Singleton SqlDatabaseFactory whose apply treats its argument as a Throwable and passes it to
 * SqlDatabaseBuilder.access$4300.
 */
package unnamed;

final class ExceptionRethrower implements SqlDatabaseBuilder.SqlDatabaseFactory {
    private static final ExceptionRethrower INSTANCE;

    static {
        INSTANCE = new ExceptionRethrower();
    }

    private ExceptionRethrower() {
    }

    public static SqlDatabaseBuilder.SqlDatabaseFactory getInstance() {
        return ExceptionRethrower.INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        // The cast throws ClassCastException if o is not a Throwable.
        SqlDatabaseBuilder.access$4300((Throwable) o);
        throw null;
    }
}

package unnamed;

final class SchedulerHolder {
    /**
     * Built once when the class initializes, which the JVM does lazily and thread-safely.
     */
    static final SchedulerSupplier scheduler = new SchedulerSupplier();
}

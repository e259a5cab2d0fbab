/*
 * One IoScheduler, created when this class is first initialized and shared by every reader.
 */
package unnamed;

import io.reactivex.internal.schedulers.IoScheduler;

final class SchedulerHolder {
    static final IoScheduler scheduler = new IoScheduler();
}

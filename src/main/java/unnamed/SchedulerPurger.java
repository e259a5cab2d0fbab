package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper utility class to schedule periodic purging of ScheduledExecutorService instances
 * so that cancelled tasks scheduled after a given delay are removed from their queues.
 */
public final class SchedulerPurger {
	static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
	static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<>();
	public static final boolean PURGE_ENABLED;
	public static final int PURGE_PERIOD_SECONDS;


	/**
	 * A single-thread executor is registered for purging only when purging is enabled and the
	 * instance is a ScheduledThreadPoolExecutor.
	 */
	public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
		ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
		if (PURGE_ENABLED && service instanceof ScheduledThreadPoolExecutor) {
			ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)service;
			purgeRegistry.put(executor, service);
		}

		return service;
	}

	public static void schedulePurge() {
		if (PURGE_ENABLED) {
			// Only one live purge executor may exist. A live one means return. A thread that loses
			// the compareAndSet shuts down its own executor and retries.
			while(true) {
				ScheduledExecutorService current = purgeExecutor.get();
				if (current != null && !current.isShutdown()) {
					return;
				}

				// single-threaded executor for the purge task
				ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
				if (purgeExecutor.compareAndSet(current, next)) {
					// purge task repeated every period, in seconds
					SchedulerPurger.PurgeTask task = new SchedulerPurger.PurgeTask();
					int period = PURGE_PERIOD_SECONDS;
					// first run after one period
					next.scheduleAtFixedRate(task, (long)period, (long)period, TimeUnit.SECONDS);
					break;
				}

				next.shutdownNow();
			}
		}

	}

	static {
		Properties pp = System.getProperties();
		// read the purge settings from the system properties
		boolean enabled;
		// A missing property means enabled. Boolean.getBoolean is true only for the value "true",
		// ignoring case.
		if (pp.containsKey("rx2.purge-enabled")) {
			enabled = Boolean.getBoolean("rx2.purge-enabled");
		} else {
			enabled = true;
		}

		int periodSeconds;
		if (enabled && pp.containsKey("rx2.purge-period-seconds")) {
			// An unparsable value falls back to 1. A value of zero or less makes
			// scheduleAtFixedRate throw IllegalArgumentException.
			periodSeconds = Integer.getInteger("rx2.purge-period-seconds", 1);
		} else {
			periodSeconds = 1;
		}

		// Both fields must be assigned before schedulePurge, which reads them.
		PURGE_ENABLED = enabled;
		PURGE_PERIOD_SECONDS = periodSeconds;
		// start purging right away
		schedulePurge();
	}
	// purges every registered executor and drops the ones already shut down
	static final class PurgeTask implements Runnable {
		PurgeTask() {
		}

		public void run() {
			try {
				// Iterates a snapshot of the keys so entries can be removed during the loop.
				for (ScheduledThreadPoolExecutor exec : new ArrayList<>(SchedulerPurger.purgeRegistry.keySet())) {
					if (exec.isShutdown()) {
						SchedulerPurger.purgeRegistry.remove(exec);
					} else {
						exec.purge();
					}
				}
			} catch (Throwable e) {
				// Errors are reported rather than thrown, since one throwing run would stop every
				// later run of the fixed-rate task.
				RxJavaPlugins.onError(e);
			}

		}
	}
}

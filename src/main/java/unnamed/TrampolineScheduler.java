/*
 * A scheduler that runs work on the thread that submits it. scheduleDirect runs tasks immediately
 * or after sleeping. Each worker keeps a priority queue ordered by due time and then by submission
 * sequence. The first thread to enqueue drains that queue, running tasks in order, and also picks
 * up tasks added meanwhile by reentrant or concurrent calls. Delayed tasks are wrapped so they
 * sleep until their due time when their turn comes.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on the calling thread. Both scheduleDirect overloads block the caller until the task
 * finishes.
 */
public final class TrampolineScheduler extends Scheduler {

    /**
     * Created in the static block and returned by getInstance.
     */
    private static final TrampolineScheduler instance;

    static final class DelayedRunnable implements Runnable {
        private final TrampolineWorker worker;

        private final long execTime;

        private final Runnable task;

        DelayedRunnable(Runnable run, TrampolineWorker worker, long execTime) {
            this.task=run;
            this.worker=worker;
            this.execTime=execTime;
        }

        @Override
        public void run() {
            // The check is repeated after sleeping, so a worker disposed during the wait skips the
            // task. For example, a task due at 1000 ms that starts at 940 ms sleeps for 60 ms
            // first.
            if (!worker.disposed) {
                long now = worker.now(TimeUnit.MILLISECONDS);
                long execTime = this.execTime;
                if (execTime > now) {
                    long delay = execTime - now;
                    if (delay > 0L) {
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException ex) {
                            // Restores the interrupt flag, reports to the RxJava error handler and
                            // drops the task.
                            Thread.currentThread().interrupt();
                            RxJavaPlugins.onError(ex);
                            return;
                        }
                    }
                }

                if (!worker.disposed) {
                    task.run();
                }
            }
        }

    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {
        final int sequence;

        final Runnable task;

        final long execTime;

        volatile boolean disposed;

        TimedRunnable(Runnable task, Long execTime, int sequence) {
            this.task=task;
            this.execTime=execTime;
            this.sequence=sequence;
        }

        @Override
        public int compareTo(TimedRunnable arg0) {
            // Ordered by due time, with ties going to the lower sequence, so tasks due at the same
            // time run first in, first out. For example, two tasks due at 500 with sequences 3 and
            // 4 run 3 before 4.
            int result = ObjectHelper.compare(execTime, arg0.execTime);
            if (result == 0) {
                return ObjectHelper.compare(sequence, arg0.sequence);
            }
            return result;
        }

    }

    static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
        final PriorityBlockingQueue<TimedRunnable> queue;

        private final AtomicInteger wip;

        volatile boolean disposed;

        final AtomicInteger sequence;

        TrampolineWorker() {
            queue = new PriorityBlockingQueue();
            wip = new AtomicInteger();
            sequence = new AtomicInteger();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // For example, a delay of 2 seconds at now = 10000 gives a due time of 12000. Every
            // task, including one with zero delay, goes through DelayedRunnable so the disposal
            // checks apply.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        final class QueueRemoveTask implements Runnable {
            final TimedRunnable entry;

            QueueRemoveTask(TimedRunnable entry) {
                this.entry=entry;
            }

            @Override
            public void run() {
                // Marked before removal, so an entry already polled by the drain loop but not yet
                // run is skipped there.
                entry.disposed = true;
                queue.remove(entry);
            }

        }

        // The first caller drains the queue on its own thread; later callers only enqueue.
        Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return NoOpDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, sequence.incrementAndGet());
            queue.add(timedRunnable);
            // A non-zero wip means a drain loop is already running. Its caller gets a disposable
            // that can cancel its entry instead.
            if (wip.getAndIncrement() != 0) {
                return Disposables.fromRunnable(new QueueRemoveTask(timedRunnable));
            }
            // The loop exits only when wip reaches zero, so an enqueue that lands after poll
            // returned null forces another pass. For example, wip is 1, another call raises it to
            // 2, poll returns null, addAndGet(-1) gives 1, and the loop runs again and finds the
            // new task.
            int missed = 1;
            while (true) {
                if (disposed) {
                    queue.clear();
                    return NoOpDisposable.INSTANCE;
                }
                TimedRunnable polled = queue.poll();
                if (polled == null) {
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        // The draining caller gets a no-op disposable because its own task has
                        // already run.
                        return NoOpDisposable.INSTANCE;
                    }
                } else if (!polled.disposed) {
                    polled.task.run();
                }
            }
        }

        @Override
        public void dispose() {
            disposed=true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

    }

    public static TrampolineScheduler getInstance() {
        return instance;
    }

    TrampolineScheduler() {

    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        RxJavaPlugins.onSchedule(run).run();
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // TimeUnit.sleep returns at once for zero or negative delays. If the thread is
            // interrupted, the task is skipped.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return NoOpDisposable.INSTANCE;
    }

    @Override
    public Worker createWorker() {
        // Each worker has its own queue and counters, so ordering holds only within one worker.
        return new TrampolineWorker();
    }

    static {
        instance = new TrampolineScheduler();
    }
}

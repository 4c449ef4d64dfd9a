package app.ui.helpers;

import di.ComponentFactory;

import answer.options.AnswerOption;

import E0.E_2;

import O3.o_2;
import O3.p;

import P2.s_2;

import U3.m_2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.StrictMode;

import c.B_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * One Runnable serves many deferred jobs, and kind picks the branch. Target and argument are cast
 * to that branch's types, so a constructor pair that doesn't match the kind throws
 * ClassCastException in run().
 */
public final class DelayedRevealRunnable implements Runnable {
    public final int kind;

    public final Object argument;
    public final Object target;

    /**
     * The second parameter becomes target and the third becomes argument. Cases 1 and 12 expect
     * the task and the executor in opposite slots.
     */
    public DelayedRevealRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((d5.l_2) this.target).e((AnswerOption) this.argument);
                return;
            case 1:
                Runnable task = (Runnable) this.target;
                E_2 executor = (E_2) this.argument;
                // executor.a() runs even when the task throws, and the task's exception still
                // propagates afterwards.
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            case 2:
                ((H.b_2) this.target).h((Typeface) this.argument);
                return;
            case 3:
                Z0.j splashScreenViewProvider = (Z0.j) this.target;
                ComponentFactory finalListener = (ComponentFactory) this.argument;
                e5.h_2.e(splashScreenViewProvider, "$splashScreenViewProvider");
                e5.h_2.e(finalListener, "$finalListener");
                ((A1.c_2) splashScreenViewProvider.o).u().bringToFront();
                ComponentFactory.animateSplashExit(splashScreenViewProvider);
                return;
            case 4:
                p provider = (p) this.target;
                n4.b_2 newProvider = (n4.b_2) this.argument;
                // Only a provider whose b still equals p.d can be filled. Any second call throws
                // before the lock is taken.
                if (provider.b != p.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                n4.a_2 handler;
                synchronized (provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = newProvider;
                }
                // The handler captured under the lock is called after the lock is released, so its
                // callback runs without holding provider's monitor.
                handler.a(newProvider);
                return;
            case 5:
                o_2 providerSet = (o_2) this.target;
                n4.b_2 item = (n4.b_2) this.argument;
                synchronized (providerSet) {
                    // Queue the provider until the set is available, then add its value directly.
                    if (providerSet.b == null) {
                        providerSet.a.add(item);
                    } else {
                        providerSet.b.add(item.get());
                    }
                }
                return;
            case 6:
                P3.a_2 threadFactory = (P3.a_2) this.target;
                Runnable param = (Runnable) this.argument;
                // Priority and StrictMode policy are set on the thread running this before param
                // starts. A null policy leaves the current one in place.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                param.run();
                return;
            case 7:
                Callable callable = (Callable) this.target;
                v.g_2 future = (P3.h_2) ((w1.d_2) this.argument).n;
                // The callable's result or Exception goes to the future and is not rethrown.
                // Errors are not caught.
                try {
                    future.i(callable.call());
                    return;
                } catch (Exception e) {
                    future.j(e);
                    return;
                }
            case 8:
                ((m_2) this.target).c((String) this.argument, Boolean.FALSE);
                return;
            case 9:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.n;
                jobService.jobFinished(jobParameters, false);
                return;
            case 10:
                b4.c_2 sender = (b4.c_2) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                // Exceptions from the send are swallowed so they can never skip latch.countDown()
                // and leave a waiter blocked.
                try {
                    C2.l_2 transport = sender.h;
                    M2.c_2 priority = M2.c_2.HIGHEST;
                    P2.j context = ((P2.j) transport.n).b(priority);
                    s_2.a().d.a(context, 1);
                } catch (Exception unused) {
                }
                latch.countDown();
                return;
            case 11:
                c.m_2._access$addObserverForBackInvoker((c.m_2) this.target, (B_2) this.argument);
                return;
            case 12:
                E_2 executor2 = (E_2) this.target;
                Runnable task2 = (Runnable) this.argument;
                executor2.getClass();
                try {
                    task2.run();
                } finally {
                    executor2.a();
                }
                return;
            // Kinds 13 and above, and negative kinds, reach this branch.
            default:
                ((n5.h_2) this.target).D((o5.d_2) this.argument);
                return;
        }
    }
}

package app.ui.helpers;

import answer.options.AnswerOption;

import O3.o_2;
import O3.p;

import U3.m_2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.StrictMode;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.room.TransactionExecutor;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.ForcedSender;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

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
                ((Function1) this.target).invoke((AnswerOption) this.argument);
                return;
            case 1:
                Runnable task = (Runnable) this.target;
                TransactionExecutor executor = (TransactionExecutor) this.argument;
                // executor.scheduleNext() runs even when the task throws, and the task's exception still
                // propagates afterwards.
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            case 2:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 3:
                SplashScreenViewProvider splashScreenViewProvider = (SplashScreenViewProvider) this.target;
                SplashScreen.OnExitAnimationListener finalListener = (SplashScreen.OnExitAnimationListener) this.argument;
                Intrinsics.checkNotNullParameter(splashScreenViewProvider, "$splashScreenViewProvider");
                Intrinsics.checkNotNullParameter(finalListener, "$finalListener");
                splashScreenViewProvider.getView().bringToFront();
                finalListener.onSplashScreenExit(splashScreenViewProvider);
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
                jobService.jobFinished(jobParameters, false);
                return;
            case 10:
                b4.c_2 sender = (b4.c_2) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                // Exceptions from the send are swallowed so they can never skip latch.countDown()
                // and leave a waiter blocked.
                try {
                    Transport transport = sender.h;
                    Priority priority = Priority.HIGHEST;
                    ForcedSender.sendBlocking(transport, priority);
                } catch (Exception unused) {
                }
                latch.countDown();
                return;
            case 11:
                ((ComponentActivity) this.target).addObserverForBackInvoker((OnBackPressedDispatcher) this.argument);
                return;
            case 12:
                TransactionExecutor executor2 = (TransactionExecutor) this.target;
                Runnable task2 = (Runnable) this.argument;
                executor2.getClass();
                try {
                    task2.run();
                } finally {
                    executor2.scheduleNext();
                }
                return;
            // Kinds 13 and above, and negative kinds, reach this branch.
            default:
                ((CancellableContinuation) this.target).resumeUndispatched((HandlerContext) this.argument, Unit.INSTANCE);
                return;
        }
    }
}

/*
 * Runs one of several deferred callbacks, chosen by kind, after casting target and argument to the
 * types that kind expects. Kinds 0 and 2 hand the argument to a callback held in target. Kinds 1
 * and 12 run a task and then let a TransactionExecutor schedule its next one. Kind 3 raises the
 * splash view and notifies the exit listener, kind 9 finishes a job, and every other kind resumes
 * a coroutine continuation. A caller must pair each kind with matching object types, or run fails
 * with a ClassCastException.
 */
package app.ui.helpers;

import answer.options.AnswerOption;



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

public final class DelayedRevealRunnable implements Runnable {
    public final int kind;

    public final Object argument;
    public final Object target;

    /**
     * The second parameter becomes target and the third becomes argument, which is why kinds 1 and
     * 12 read their executor and task from opposite fields.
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
                // Both checks throw on null before the view is raised or the listener is called.
                Intrinsics.checkNotNullParameter(splashScreenViewProvider, "$splashScreenViewProvider");
                Intrinsics.checkNotNullParameter(finalListener, "$finalListener");
                // Moving the splash view to the top of its parent's drawing order keeps it above
                // the app content while the listener handles the exit.
                splashScreenViewProvider.getView().bringToFront();
                finalListener.onSplashScreenExit(splashScreenViewProvider);
                return;
            case 9:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the job scheduler the job is done and needs no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            case 12:
                TransactionExecutor executor2 = (TransactionExecutor) this.target;
                Runnable task2 = (Runnable) this.argument;
                // getClass() here only dereferences executor2, so a null executor throws before
                // the task runs rather than after it.
                executor2.getClass();
                try {
                    task2.run();
                } finally {
                    executor2.scheduleNext();
                }
                return;
            // Kinds 4 to 8, 10, 11, 13 and above, and negative kinds, reach this branch.
            default:
                ((CancellableContinuation) this.target).resumeUndispatched((HandlerContext) this.argument, Unit.INSTANCE);
                return;
        }
    }
}

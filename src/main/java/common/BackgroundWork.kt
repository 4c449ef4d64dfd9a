package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * How view models start their work: [launch] runs a suspend block (use cases, network, database)
 * on the IO dispatcher, tied to the view model's scope (ViewModelEvent.runOnMain runs a plain block
 * on the main thread).
 */
object BackgroundWork {

    /** Row ids for list items; each new row takes the next value, so ids stay unique across lists. */
    @JvmField
    var idCounter = 0

    /**
     * The block runs through its own invoke(scope, continuation): the app's suspend lambdas written in Java
     * (SuspendLambda copies) override only create(Continuation), which a plain launch would not reach.
     */
    @JvmStatic
    fun launch(viewModel: ViewModel, operation: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val block = operation as Function2<CoroutineScope, Continuation<Unit>, Any?>
            // A suspending block returns COROUTINE_SUSPENDED and later resumes through the
            // continuation; any other return value finishes the wait at once.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> block.invoke(this, continuation) }
        }

    /** The same for a suspend lambda written in Java (a SuspendLambda implementing Function2). */
    @JvmName("launchFunction")
    fun launch(viewModel: ViewModel, operation: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job {
        // This cast holds because suspend lambdas are Function2 at runtime; the continuation is
        // the extra argument.
        @Suppress("UNCHECKED_CAST")
        return launch(viewModel, operation as suspend CoroutineScope.() -> Unit)
    }
}

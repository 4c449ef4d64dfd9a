/*
 * Starts a prepared intent from a stored context as the body of a coroutine.
 */
package app.exam.result;

import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that starts a prepared intent; invoke recreates itself through create and runs
 * invokeSuspend once.
 */
public final class ShareIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Intent intent;

    public ShareIntentCoroutine(Context context, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareIntentCoroutine shareIntentCoroutine = (ShareIntentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareIntentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        Intent intent = this.intent;
        // The copy keeps the same context and intent instances and swaps only the continuation.
        return new ShareIntentCoroutine(context, intent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // A failed Result passed in is rethrown here, before the intent is started; invoke always
        // passes Unit.
        ResultKt.throwOnFailure(p0);
        // No catch surrounds startActivity, so an exception such as ActivityNotFoundException
        // escapes the coroutine body.
        this.context.startActivity(this.intent);

        return Unit.INSTANCE;
    }
}

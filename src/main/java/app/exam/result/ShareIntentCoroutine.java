package app.exam.result;

import android.content.Context;
import android.content.Intent;

/**
 * Coroutine that starts a prepared intent; f recreates itself through k and runs n once.
 */
public final class ShareIntentCoroutine extends V4.g_2 implements d5.p {
    public final Context context;
    public final Intent intent;

    public ShareIntentCoroutine(Context context, Intent intent, T4.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ShareIntentCoroutine shareIntentCoroutine = (ShareIntentCoroutine) k((T4.d_2) obj2, (n5.u_2) obj);
        P4.m_2 unit = P4.m_2.a;
        shareIntentCoroutine.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object obj) {
        Context context = this.context;
        Intent intent = this.intent;
        return new ShareIntentCoroutine(context, intent, continuation);
    }

    @Override
    public final Object n(Object p0) {
        M5.b_2.G(p0);
        // startActivity is called with the stored context, so a non-activity context needs the
        // intent to carry FLAG_ACTIVITY_NEW_TASK.
        this.context.startActivity(this.intent);

        return P4.m_2.a;
    }
}

/*
 * Copies a Boolean argument onto a swipe-refresh layout's refreshing state, with a
 * construction-time integer deciding how a null argument is handled; each call returns Unit.
 */
package app.exam.result;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshingConsumer implements Function1 {

    public final int variant;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshingConsumer(SwipeRefreshLayout swipeRefreshLayout, int variant) {
        this.variant = variant;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Null passes this cast; any non-Boolean argument throws ClassCastException before the
        // switch.
        Boolean notify = (Boolean) obj;
        // Variants 1 and 2 compare with TRUE, so null stops the spinner; variant 0 and every other
        // value throw NullPointerException from checkNotNull on null.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNull(notify);
                this.refreshLayout.setRefreshing(notify.booleanValue());
                break;
            case 1:
                this.refreshLayout.setRefreshing(Intrinsics.areEqual(notify, Boolean.TRUE));
                break;
            case 2:
                this.refreshLayout.setRefreshing(Intrinsics.areEqual(notify, Boolean.TRUE));
                break;
            default:
                Intrinsics.checkNotNull(notify);
                this.refreshLayout.setRefreshing(notify.booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that fills the given bottom sheet with the ad container layout. It inflates the
 * layout and finds four views: the loading area, the action column, the action bar and the primary
 * action text. It colours each one, sets the result-screen call-to-action text and shows the view
 * in the sheet. invoke builds a fresh copy bound to the caller's continuation and runs its body
 * once with Unit. The body has no suspension points, so all of it finishes inside that single
 * call.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.textview.MaterialTextView;

import dialogs.SheetDialogs;
import state.AppState;
import views.ViewInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShareFailedSheetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final BottomSheetDialog host;

    public ShareFailedSheetCoroutine(Context context, BottomSheetDialog bottomSheet, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.context = context;
        this.host = bottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareFailedSheetCoroutine shareFailedSheetCoroutine = (ShareFailedSheetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareFailedSheetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        BottomSheetDialog bottomSheet = this.host;
        return new ShareFailedSheetCoroutine(context, bottomSheet, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // throwOnFailure rethrows when the value passed in is a failed Result. invoke always
        // passes Unit, so this matters only when the coroutine is resumed with an exception.
        ResultKt.throwOnFailure(p0);
        Context context = this.context;
        View ad_container_layout = ViewInflater.inflate(context, R.layout.ad_container_layout, null, false, "inflate(...)");
        LinearLayoutCompat adLoadingContainer = (LinearLayoutCompat) ad_container_layout.findViewById(R.id.adLoadingContainer);
        // Each checkNotNullExpressionValue throws if its id is missing from the layout. A layout
        // without any one of these four views therefore fails here, before anything is shown.
        Intrinsics.checkNotNullExpressionValue(adLoadingContainer, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ad_container_layout.findViewById(R.id.adActionColumn);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ad_container_layout.findViewById(R.id.adActionBar);
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "findViewById(...)");
        MaterialTextView adPrimaryActionButton = (MaterialTextView) ad_container_layout.findViewById(R.id.adPrimaryActionButton);
        Intrinsics.checkNotNullExpressionValue(adPrimaryActionButton, "findViewById(...)");
        // These colours are fixed ids, not picked by ThemeMode. The loading area always takes
        // surface dark, the column surface light and the bar the divider colour.
        adLoadingContainer.setBackgroundColor(context.getColor(AppState.colors.surfaceDark));
        linearLayoutCompat.setBackgroundColor(context.getColor(AppState.colors.surfaceLight));
        linearLayoutCompat2.setBackgroundColor(context.getColor(AppState.colors.divider));
        adPrimaryActionButton.setTextColor(context.getColor(AppState.colors.primaryText));
        adPrimaryActionButton.setText(R.string.result_screen_cta);
        // The view is handed to the sheet only after all four parts are styled and the text is
        // set.
        SheetDialogs.showDialog(this.host, ad_container_layout);
        return Unit.INSTANCE;
    }
}

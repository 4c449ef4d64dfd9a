package app.exam.result;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.textview.MaterialTextView;

import app.examui.ExamUiHelper;
import app.launcher.ExamLauncher;
import app.state.AppState;
import app.util.ViewInflater;

/**
 * Coroutine that inflates the ad container layout, applies the theme colours and the
 * call-to-action text, then attaches it as the host's card.
 */
public final class ResultViewStyler extends V4.g_2 implements d5.p {
    public final Context context;
    public final ExamLauncher host;

    public ResultViewStyler(Context context, ExamLauncher examLauncher, T4.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.host = examLauncher;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ResultViewStyler resultViewStyler = (ResultViewStyler) k((T4.d_2) obj2, (n5.u_2) obj);
        P4.m_2 unit = P4.m_2.a;
        resultViewStyler.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object obj) {
        Context context = this.context;
        ExamLauncher examLauncher = this.host;
        return new ResultViewStyler(context, examLauncher, continuation);
    }

    @Override
    public final Object n(Object p0) {
        M5.b_2.G(p0);
        Context context = this.context;
        // Each lookup below is checked as non-null, so a layout missing any of these ids fails
        // here.
        View ad_container_layout = ViewInflater.inflate(context, R.layout.ad_container_layout, null, false, "inflate(...)");
        LinearLayoutCompat adLoadingContainer = (LinearLayoutCompat) ad_container_layout.findViewById(R.id.adLoadingContainer);
        e5.h_2.d(adLoadingContainer, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ad_container_layout.findViewById(R.id.adActionColumn);
        e5.h_2.d(linearLayoutCompat, "findViewById(...)");
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ad_container_layout.findViewById(R.id.adActionBar);
        e5.h_2.d(linearLayoutCompat2, "findViewById(...)");
        MaterialTextView adPrimaryActionButton = (MaterialTextView) ad_container_layout.findViewById(R.id.adPrimaryActionButton);
        e5.h_2.d(adPrimaryActionButton, "findViewById(...)");
        // Colour roles: loading area dark surface, action column light surface, action bar
        // divider, button primary text.
        adLoadingContainer.setBackgroundColor(context.getColor(AppState.colors.surfaceDark));
        linearLayoutCompat.setBackgroundColor(context.getColor(AppState.colors.surfaceLight));
        linearLayoutCompat2.setBackgroundColor(context.getColor(AppState.colors.divider));
        adPrimaryActionButton.setTextColor(context.getColor(AppState.colors.primaryText));
        adPrimaryActionButton.setText(R.string.result_screen_cta);
        ExamUiHelper.attachCard(this.host, ad_container_layout);
        return P4.m_2.a;
    }
}

/*
 * Holds three no-argument link actions chosen by kind. 0 opens a website and 1 opens the app's
 * store listing, each through a VIEW intent. Any other value shares a text recommendation through
 * the system chooser. Only the share branch catches failures; for kinds 0 and 1, any exception
 * from startActivity reaches the caller.
 */
package app.exam.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAction implements Function0 {
    public final int kind;

    public final Context context;

    public ShareAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://quiz-portal.example/"));
                context.startActivity(intent);

                return unit;
            case 1:
                Context context2 = this.context;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.welvotor.learngujaratigrammar"));
                context2.startActivity(intent2);

                return unit;
            default:
                Context context_ = this.context;
                // checkNotNull throws when context is null, before any intent is built.
                Intrinsics.checkNotNull(context_);
                try {
                    Intent intent3 = new Intent();
                    intent3.setAction("android.intent.action.SEND");
                    intent3.setType("text/plain");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is set on the inner send
                    // intent, not on the chooser that wraps it.
                    intent3.setFlags(268435456);
                    intent3.putExtra("android.intent.extra.TEXT", "Read 50,000+ MCQs of Gujarati Grammar for FREE on the App.\n\nGet it on Google Play Store\nhttps://play.google.com/store/apps/details?id=com.welvotor.learngujaratigrammar");
                    context_.startActivity(Intent.createChooser(intent3, "Share Learn Gujarati Grammar App"));
                } catch (Exception e) {
                    // Any failure to start the chooser, such as no activity to handle it, ends in
                    // a short toast instead of propagating. Duration 0 is LENGTH_SHORT.
                    Toast.makeText(context_, "Unable to Share", 0).show();
                }
                return unit;
        }
    }
}

/*
 * Shares an exam-result bitmap as an image. The body writes the bitmap as a full-quality JPEG to a
 * fixed file under the app cache. It then turns that file into a content URI through the app's
 * FileProvider authority and launches IntentHandlingCoroutine with a share chooser for it. If the
 * write fails or no URI comes back, it launches ShareFailedCoroutine instead. Both follow-ups go
 * into the fragment's lifecycle scope, so they run on its main-thread dispatcher and are cancelled
 * with the fragment.
 */
package app.exam.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ShareResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Bitmap bitmap;
    public final FragmentMcqLiveExam exam;
    public final BottomSheetDialog host;

    public ShareResultCoroutine(Context context, Bitmap bitmap, FragmentMcqLiveExam fragmentMcqLiveExam, BottomSheetDialog bottomSheet, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.bitmap = bitmap;
        this.exam = fragmentMcqLiveExam;
        this.host = bottomSheet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareResultCoroutine shareResultCoroutine = (ShareResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareResultCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        FragmentMcqLiveExam fragmentMcqLiveExam = this.exam;
        BottomSheetDialog bottomSheet = this.host;
        return new ShareResultCoroutine(context, bitmap, fragmentMcqLiveExam, bottomSheet, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        FragmentMcqLiveExam fragmentMcqLiveExam = this.exam;
        BottomSheetDialog bottomSheet = this.host;
        try {
            File file = new File(context.getCacheDir(), "images");
            // The result of mkdirs is ignored because it is false whenever the folder already
            // exists. If the folder truly cannot be made, the stream constructor below throws and
            // the catch handles it.
            file.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file.getPath() + "/grammar_exam_result.jpeg");
            // Quality 100 is the top of the 0 to 100 range. Because the file name is fixed, each
            // share overwrites the previous result image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning right after launching the failure coroutine keeps a missing or partly
            // written file from being shared.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentMcqLiveExam), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareFailedCoroutine(context, bottomSheet));
            return Unit.INSTANCE;
        }
        // This must name the same cache folder and file as the write above; changing one without
        // the other would share a stale or missing file.
        File file2 = new File(new File(context.getCacheDir(), "images"), "grammar_exam_result.jpeg");
        // The provider picks the longest configured root that contains the file; a file under no
        // root throws IllegalArgumentException.
        Uri uriFromFile = FileProvider.getUriForFile(context, "com.welvotor.learngujaratigrammar.fileprovider", file2);

        // A null URI takes the same failure path as a write error.
        if (uriFromFile == null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentMcqLiveExam), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareFailedCoroutine(context, bottomSheet));
        } else {
            // The builder adds the calling package and activity and FLAG_ACTIVITY_NEW_DOCUMENT, so
            // the share opens as its own task entry. The MIME type comes from the provider, here
            // the JPEG file type.
            ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(context)
                    .setType(context.getContentResolver().getType(uriFromFile))
                    .setStream(uriFromFile)
                    .setSubject("Share exam result")
                    .setText("Get the app for free on Google Play Store - https://play.google.com/store/apps/details?id=com.welvotor.learngujaratigrammar")
                    .setChooserTitle("Choose an app");
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, added to the chooser so the chosen
            // app can read the cached image through its content URI.
            Intent chooserIntent = builder.createChooserIntent().addFlags(1);
            Intrinsics.checkNotNullExpressionValue(chooserIntent, "addFlags(...)");
            // Starting the chooser is handed to a separate coroutine in the lifecycle scope rather
            // than done in this body.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentMcqLiveExam), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntentHandlingCoroutine(context, chooserIntent));
        }

        return Unit.INSTANCE;
    }
}

package app.exam.result;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.launcher.ExamLauncher;
import app.util.ViewInflater;

/**
 * Writes the result bitmap to the cache and opens a share chooser with a content URI for it.
 */
public final class ShareResultCoroutine extends V4.g_2 implements d5.p {
    public final Context context;
    public final Bitmap bitmap;
    public final FragmentMcqLiveExam exam;
    public final ExamLauncher host;

    public ShareResultCoroutine(Context context, Bitmap bitmap, FragmentMcqLiveExam fragmentMcqLiveExam, ExamLauncher examLauncher, T4.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.bitmap = bitmap;
        this.exam = fragmentMcqLiveExam;
        this.host = examLauncher;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ShareResultCoroutine shareResultCoroutine = (ShareResultCoroutine) k((T4.d_2) obj2, (n5.u_2) obj);
        P4.m_2 unit = P4.m_2.a;
        shareResultCoroutine.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object obj) {
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        FragmentMcqLiveExam fragmentMcqLiveExam = this.exam;
        ExamLauncher examLauncher = this.host;
        return new ShareResultCoroutine(context, bitmap, fragmentMcqLiveExam, examLauncher, continuation);
    }

    @Override
    public final Object n(Object p0) {
        M5.b_2.G(p0);
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        FragmentMcqLiveExam fragmentMcqLiveExam = this.exam;
        ExamLauncher examLauncher = this.host;
        try {
            // The images directory under the cache has to match a FileProvider root, or the root
            // lookup below throws.
            File file = new File(context.getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file.getPath() + "/grammar_exam_result.jpeg");
            // Quality 100 gives the largest JPEG; the file is overwritten on every share.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            n5.x_2.o(androidx.lifecycle.T_2.e(fragmentMcqLiveExam), null, new ErrorDialogCoroutine(context, examLauncher, null), 3);
            return P4.m_2.a;
        }
        File file2 = new File(new File(context.getCacheDir(), "images"), "grammar_exam_result.jpeg");
        G.d_2 pathStrategy = FileProvider.c(context, "com.welvotor.learngujaratigrammar.fileprovider");
        String canonicalPath;
        try {
            canonicalPath = file2.getCanonicalPath();
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
        // Pick the longest configured root that contains the file
        Map.Entry entry = null;
        for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) candidate.getValue()).getPath();
            if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(rootPath) + "/") && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                entry = candidate;
            }
        }
        if (entry == null) {
            throw new IllegalArgumentException(ViewInflater.join("Failed to find configured root that contains ", canonicalPath));
        }
        String rootPath = ((File) entry.getValue()).getPath();
        // The root's own trailing slash decides whether one more character is skipped, so the
        // relative path never starts with "/".
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
        // Separators are kept in the relative path while the root name is fully encoded.
        String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(relativePath, "/");
        Uri uriFromFile = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();

        if (uriFromFile == null) {
            n5.x_2.o(androidx.lifecycle.T_2.e(fragmentMcqLiveExam), null, new ErrorDialogCoroutine(context, examLauncher, null), 3);
        } else {
            Intent intent = new Intent().setAction("android.intent.action.SEND");
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            // 524288 is FLAG_ACTIVITY_NEW_DOCUMENT, so the share opens as its own task entry.
            intent.addFlags(524288);
            // Find the hosting activity, if any
            Context context2 = context;
            Activity activity = null;
            // Unwraps ContextWrapper layers until an Activity is found; a plain application
            // context leaves the activity null.
            while (true) {
                if (!(context2 instanceof ContextWrapper)) {
                    break;
                }
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                    break;
                }
                context2 = ((ContextWrapper) context2).getBaseContext();
            }
            if (activity != null) {
                ComponentName componentName = activity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }
            // The MIME type comes from the provider, here the JPEG file type.
            intent.setType(context.getContentResolver().getType(uriFromFile));
            ArrayList arrayList = new ArrayList();
            arrayList.add(uriFromFile);
            intent.putExtra("android.intent.extra.SUBJECT", "Share exam result");
            intent.putExtra("android.intent.extra.TEXT", (CharSequence) "Get the app for free on Google Play Store - https://play.google.com/store/apps/details?id=com.welvotor.learngujaratigrammar");
            // The list always holds one URI, so the single SEND branch with a stream extra is the
            // one that runs.
            if (arrayList.size() > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                F.d_2.d(intent, arrayList);
            } else {
                intent.setAction("android.intent.action.SEND");
                if (arrayList.isEmpty()) {
                    intent.removeExtra("android.intent.extra.STREAM");
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & -2);
                } else {
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) arrayList.get(0));
                    F.d_2.d(intent, arrayList);
                }
            }
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen app read the content
            // URI.
            Intent chooserIntent = Intent.createChooser(intent, "Choose an app").addFlags(1);
            e5.h_2.d(chooserIntent, "addFlags(...)");
            // The chooser is started in its own coroutine on the fragment's lifecycle scope.
            n5.x_2.o(androidx.lifecycle.T_2.e(fragmentMcqLiveExam), null, new ShareChooserCoroutine(context, chooserIntent, null), 3);
        }

        return P4.m_2.a;
    }
}

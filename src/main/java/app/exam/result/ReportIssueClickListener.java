/*
 * Builds and starts a support email when tapped. The body lists whichever MCQ, tag, exam and page
 * details are non-null, followed by the current message. The subject is a prefix plus the current
 * value of the subject LiveData. Both LiveData values are read at click time, so the latest text
 * entered is what gets sent. If anything in the email step throws, an error dialog is inflated,
 * colored from AppState and shown in the given bottom sheet instead.
 */
package app.exam.result;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import views.ViewInflater;

import com.welvotor.learngujaratigrammar.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import de.cketti.mailto.EmailIntentBuilder;

import dialogs.SheetDialogs;
import kotlin.jvm.internal.Intrinsics;
import state.AppState;

public final class ReportIssueClickListener implements View.OnClickListener {
    /**
     * All six context fields are nullable, and whether every one of them is null decides between a
     * general app issue and an MCQ report.
     */
    public final Integer examId;
    public final Integer mcqId;
    public final Integer tagId;
    public final String tagName;
    public final String examName;
    public final Integer pageIndex;
    public final String subject;
    public final MutableLiveData messageSource;
    public final Context context;
    public final MutableLiveData subjectSource;
    public final BottomSheetDialog rootHost;

    public ReportIssueClickListener(Integer mcqId,
                             Integer tagId, String tagName, Integer examId,
                             String examName, Integer pageIndex, String subject,
                             MutableLiveData messageSource, Context context,
                             MutableLiveData subjectSource, BottomSheetDialog rootHost) {
        this.mcqId = mcqId;
        this.tagId = tagId;
        this.tagName = tagName;
        this.examId = examId;
        this.examName = examName;
        this.pageIndex = pageIndex;
        this.subject = subject;
        this.messageSource = messageSource;
        this.context = context;
        this.subjectSource = subjectSource;
        this.rootHost = rootHost;
    }

    @Override
    public void onClick(View view) {
        Context c = context;
        LiveData subjectFlow = subjectSource;
        StringBuilder sb = new StringBuilder();
        String prefix = "";
        // subject is not part of this test, so a click with only a subject still counts as a
        // general issue and gets the Issue in app prefix.
        if (mcqId == null && tagId == null && tagName == null
                && examId == null && examName == null && pageIndex == null) {
            prefix = "Issue in app - ";

            if (subject != null) {
                sb.append("Subject: " + subject);
                sb.append("\n");
            }

            String message = (String) messageSource.getValue();
            // A null message becomes empty text. With no subject either, the body is just the
            // Message header, a blank line and a single space.
            sb.append("Message: \n\n " + (message == null ? "" : message));
        }
        else {
            prefix = "Report MCQ - ";

            // Each present field adds one labelled line, and absent fields add nothing.
            if (mcqId != null) {
                sb.append("MCQ ID: " + mcqId);
                sb.append("\n");
            }
            if (subject != null) {
                sb.append("Subject: " + subject);
                sb.append("\n");
            }
            if (tagId != null) {
                sb.append("Tag ID: " + tagId);
                sb.append("\n");
            }
            if (tagName != null) {
                sb.append("Tag: " + tagName);
                sb.append("\n");
            }
            if (examId != null) {
                sb.append("Exam ID: " + examId);
                sb.append("\n");
            }
            if (examName != null) {
                sb.append("Exam: " + examName);
                sb.append("\n");
            }
            if (pageIndex != null) {
                // The page is printed one-based, so a pageIndex of 0 prints Page: 1. This line has
                // no newline of its own.
                sb.append("Page: " + (pageIndex + 1));
            }

            // With a page, this gives one blank line before the message. Without one, the previous
            // field's newline plus these two leave two blank lines.
            sb.append("\n\n");

            String message = (String) messageSource.getValue();
            sb.append("Message: \n\n " + (message == null ? "" : message));
        }
        try {
            EmailIntentBuilder builder = EmailIntentBuilder.from(c);
            // A failed address check (Patterns.EMAIL_ADDRESS) throws into the catch below, so the
            // user sees the error dialog rather than a mail with no recipient.
            builder.to("contact@support.example");
            // A null subject value leaves only the prefix, for example Report MCQ - with nothing
            // after it.
            String issueSubject = (String) subjectFlow.getValue();
            builder.subject(prefix + (issueSubject == null ? "" : issueSubject));
            String body = sb.toString();
            // mail bodies use CRLF line endings; the builder converts them
            builder.body(body);
            builder.start();
        }
        catch (Exception e) {
            // The fallback reuses the pro item details layout and fills its message with
            // error_report_failed.
            View viewDialog = ViewInflater.inflate(c,
                            R.layout.dialog_pro_item_details, null,
                            false,                       "inflate(...)");

            View view2 = viewDialog.findViewById(R.id.dialog_container);

            Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");

            LinearLayoutCompat dialogContainer = (LinearLayoutCompat) view2;

            View view3 = viewDialog.findViewById(R.id.dialog_body);

            Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");

            LinearLayoutCompat dialogBody = (LinearLayoutCompat) view3;

            View view4 = viewDialog.findViewById(R.id.dialog_footer);

            Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");

            LinearLayoutCompat dialogFooter = (LinearLayoutCompat) view4;

            View view5 = viewDialog.findViewById(R.id.dialog_message);

            Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");

            MaterialTextView dialogMessage = (MaterialTextView) view5;

            // The container, body and footer take the primary, secondary and tertiary surfaces,
            // and the message text takes textPrimary.
            dialogContainer.setBackgroundColor(c.getColor(AppState.colors.primarySurface));

            dialogBody.setBackgroundColor(c.getColor(AppState.colors.secondarySurface));

            dialogFooter.setBackgroundColor(c.getColor(AppState.colors.tertiarySurface));

            dialogMessage.setTextColor(c.getColor(AppState.colors.textPrimary));

            dialogMessage.setText(R.string.error_report_failed);

            // The exception is printed but not rethrown, so after the dialog opens the click
            // returns normally.
            SheetDialogs.showDialog(rootHost, viewDialog);
            e.printStackTrace();

        }
    }
}

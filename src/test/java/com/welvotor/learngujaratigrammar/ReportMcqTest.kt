/*
 * Tests the MCQ report path. The first test goes from the read screen's MoreField card through the
 * answer sheet to the contact form, fills it in and checks the mail intent it starts. The second
 * builds the form's pieces alone on a bare AppCompatActivity: two ButtonEnabler rules that share
 * one button, and a ReportIssueClickListener for a general issue. Both tests read the mail by
 * passing the started intent's data to MailTo.parse.
 */
package com.welvotor.learngujaratigrammar

import android.content.Intent
import android.net.MailTo
import android.os.Looper
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.exam.result.ReportIssueClickListener
import app.quiz.card.MoreField
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.welvotor.learngujaratigrammar.features.data.DataModule
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/** Reporting an MCQ: the more card, the answer sheet's report action, the form and the e-mail it sends. */
@RunWith(RobolectricTestRunner::class)
class ReportMcqTest : AppTest() {
    @Test
    fun reportingAnMcqSendsAMailWithWhatWasTypedAndTheMcqsIds() {
        val activity = launch()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.fragmentMcqRead, bundleOf("tag_id" to 13, "page_offset" to 0, "title" to "નર-નારી જાતિ"))
        settle()
        val read = host.childFragmentManager.primaryNavigationFragment as FragmentMcqRead
        val recycler = activity.findViewById<RecyclerView>(R.id.mcqRead_recyclerview)
        // The first MoreField is the first MCQ's more card.
        val more = read.viewModel.items.indexOfFirst { it is MoreField }
        // Scrolls so the card gets bound; findViewHolderForAdapterPosition returns null for a
        // position with no bound view.
        recycler.scrollToPosition(more)
        settle()
        recycler.findViewHolderForAdapterPosition(more)!!.itemView.findViewById<android.view.View>(R.id.card_view).performClick()
        settle()
        // answer_card_lock_part on the answer sheet opens the contact form.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.answer_card_lock_part).performClick()
        settle()
        assertEquals(R.id.fragmentContactLoading, host.navController.currentDestination?.id)

        val send = activity.findViewById<MaterialButton>(R.id.button_login)
        // With only the first field filled, send stays off; it turns on once the message is filled
        // too.
        activity.findViewById<TextInputLayout>(R.id.input_email).editText!!.setText("Wrong answer")
        settle()
        assertFalse(send.isEnabled)
        activity.findViewById<TextInputLayout>(R.id.input_message).editText!!.setText("B is right")
        settle()
        assertTrue(send.isEnabled)
        send.performClick()

        // The mail's subject is 'Report MCQ - ' followed by the first field.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val mailTo = MailTo.parse(mail.data.toString())
        assertEquals("contact@support.example", mailTo.to)
        assertEquals("Report MCQ - Wrong answer", mailTo.subject)
        // Line breaks are normalised to \n before comparing. The body holds MCQ id 1301, the tag
        // title, Page 1 for page_offset 0, and then the typed message.
        val body = mailTo.body.replace("\r\n", "\n")
        assertTrue(body, body.startsWith("MCQ ID: 1301\n") && body.contains("Tag: નર-નારી જાતિ\n") && body.contains("Page: 1") && body.endsWith("Message: \n\n B is right"))
    }

    @Test
    fun theFormSendsOnlyWithBothFieldsAndAGeneralIssueCarriesNoIds() {
        System.setProperty(DataModule.SERVER_URL_PROPERTY, "http://127.0.0.1:9/")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = MaterialButton(activity)
        val first = MutableLiveData("")
        val message = MutableLiveData("")
        // Each rule is called with its own field's text and reads the other field's LiveData; the
        // button turns on only when both hold text.
        val firstRule = screens.ButtonEnabler(button, message, 0)
        val messageRule = screens.ButtonEnabler(button, first, 1)
        // A message of only spaces counts as empty, so the button stays off.
        message.value = "   "
        firstRule("Subject")
        assertFalse(button.isEnabled)
        message.value = "Text"
        firstRule("Subject")
        assertTrue(button.isEnabled)
        // Clearing the first field and running the message rule turns the button off again.
        first.value = ""
        messageRule("Text")
        assertFalse(button.isEnabled)

        first.value = "Crash"
        // With every MCQ argument null and the source set to Settings, the subject is 'Issue in
        // app - ' followed by the first field. The body names the source and the message, with no
        // MCQ id lines.
        ReportIssueClickListener(null, null, null, null, null, null, "Settings", message, activity, first, BottomSheetDialog(activity)).onClick(button)
        val mail = shadowOf(activity).nextStartedActivity
        val mailTo = MailTo.parse(mail.data.toString())
        assertEquals("Issue in app - Crash", mailTo.subject)
        assertEquals("Subject: Settings\nMessage: \n\n Text", mailTo.body.replace("\r\n", "\n"))
    }
}

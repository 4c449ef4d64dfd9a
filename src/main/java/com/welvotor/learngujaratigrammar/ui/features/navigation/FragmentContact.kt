/*
 * Builds a form for reporting an issue with an MCQ, with one email field and one message field.
 * Ids and titles from the arguments are passed, unchanged, to a ReportIssueClickListener on the
 * report button. Each field's text flows through a FieldTextWatcher and a TextChangeSetter into
 * its own MutableLiveData. The observer on each LiveData is a ButtonEnabler that also holds the
 * other field's LiveData, so the button is updated from both inputs. The listener reads the final
 * text from the same two LiveData objects when the button is tapped.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.exam.result.ReportIssueClickListener
import app.exam.result.ScreenStateBinder
import screens.ButtonEnabler
import screens.TextChangeSetter

import state.AppState

import router.NavigationBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.welvotor.learngujaratigrammar.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import watchers.FieldTextWatcher

import widgets.ViewBinder
import ads.BannerStrip
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class FragmentContact : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as AppCompatActivity
        NavigationBar.setNavigationBarVisible(activity, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no default, getInt returns 0 for an absent key. The ids are null only when there is
        // no arguments bundle.
        val mcqId = arguments?.getInt("mcq_id")
        val tagId = arguments?.getInt("tag_id")
        val examId = arguments?.getInt("exam_id")
        val title = arguments?.getString("title")
        val examTitle = arguments?.getString("exam_title")
        val subTitle = arguments?.getString("sub_title")
        // -2 is the fallback when "page" is absent. The result is still null if the bundle itself
        // is null.
        val page = arguments?.getInt("page", -2)
        val context = view.context
        val toolbar = view.findViewById<MaterialToolbar>(R.id.contact_toolbar)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        val adContainerFrame = view.findViewById<LinearLayoutCompat>(R.id.ad_container)
        val bannerAd = BannerStrip(adContainerFrame, R.string.banner_mcqs)
        // liveData1 holds the email text and liveData2 holds the message text. Both start as empty
        // strings.
        val liveData1 = MutableLiveData("")
        val liveData2 = MutableLiveData("")
        val inputLayout = ViewBinder(
            requireActivity() as AppCompatActivity,
            view.findViewById<View>(R.id.input_email),
            R.string.input_email,
            1
        )
        val inputLayout2 = ViewBinder(
            requireActivity() as AppCompatActivity,
            view.findViewById<View>(R.id.input_message),
            R.string.input_message,
            3
        )
        // Passed to the report listener, which receives the same context.
        val bottomSheet = BottomSheetDialog(context)
        (inputLayout.editText as TextInputEditText).addTextChangedListener(
            FieldTextWatcher(
                TextChangeSetter(
                    liveData1,
                    0
                )
            )
        )
        (inputLayout2.editText as TextInputEditText).addTextChangedListener(
            FieldTextWatcher(
                TextChangeSetter(
                    liveData2,
                    1
                )
            )
        )
        // The layout's button with the login id is reused here and relabelled as the report
        // button.
        val reportButton = view.findViewById<MaterialButton>(R.id.button_login)
        reportButton.setText(R.string.report_mcq)
        // Each enabler gets the opposite field's LiveData and its own index (0 for email, 1 for
        // message), so it has access to both current values.
        liveData1.observe(
            viewLifecycleOwner,
            Observer(ButtonEnabler(reportButton, liveData2, 0))
        )
        liveData2.observe(viewLifecycleOwner, Observer(ButtonEnabler(reportButton, liveData1, 1)))
        // Argument order matters: the message LiveData (liveData2) comes before context and the
        // email LiveData (liveData1) after it, matching the listener's constructor.
        reportButton.setOnClickListener(
            ReportIssueClickListener(
                mcqId,
                tagId,
                title,
                examId,
                examTitle,
                page,
                subTitle,
                liveData2,
                context,
                liveData1,
                bottomSheet
            )
        )
        // Restyles the toolbar, banner, both inputs and the button whenever the theme value
        // changes, for as long as the view exists.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            Observer(ScreenStateBinder(toolbar, context, bannerAd, inputLayout, inputLayout2, reportButton)::invoke)
        )

    }

}

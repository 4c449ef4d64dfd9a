/*
 * Shows the app name and version. The layout is inflated, the toolbar's navigation click is wired,
 * and the version text is filled in once. The toolbar and four text views then go to a binder that
 * runs again on every theme change while the view lives. The navigation bar is hidden on each
 * resume.
 */
package com.welvotor.learngujaratigrammar.ui.features.navigation

import app.ui.ClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.exam.result.ObserverAdapter
import app.exam.result.ScreenStateBinder
import com.welvotor.learngujaratigrammar.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import router.NavigationBar
import state.AppState

@AndroidEntryPoint
class FragmentAppVersion : Fragment() {

    override fun onResume() {
        super.onResume()
        // The host activity must be an AppCompatActivity, or this cast throws.
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_app_version, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        val tvAppName = view.findViewById<MaterialTextView>(R.id.tvAppName)
        val tvVersionNumber = view.findViewById<MaterialTextView>(R.id.tvVersionNumber)
        val tvVersionInfo = view.findViewById<MaterialTextView>(R.id.tvVersionInfo)
        val tvDevInfo = view.findViewById<MaterialTextView>(R.id.tvDevInfo)

        toolbar.setNavigationOnClickListener(ClickAction(this, 17))
        // The string resource serves as a format pattern with "1.6.0" as its only argument, so a
        // pattern such as "Version %s" gives "Version 1.6.0".
        tvVersionNumber.text = context.getString(R.string.app_version_number).format("1.6.0")

        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ObserverAdapter(ScreenStateBinder(toolbar, context, tvAppName, tvVersionNumber, tvVersionInfo, tvDevInfo), 1)
        )
    }

}

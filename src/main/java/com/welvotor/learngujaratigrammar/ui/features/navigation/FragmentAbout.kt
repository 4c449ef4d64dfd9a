/*
 * Shows an about screen from a fixed layout. onViewCreated looks up the toolbar, one card and two
 * text views, and wires the toolbar's navigation click and the card's link action. It then hands
 * all of them to a binder that runs again whenever the app's theme value changes. onResume hides
 * the navigation bar each time the screen returns to the foreground.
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
import app.exam.result.ShareAction
import app.exam.result.StateBinder
import com.welvotor.learngujaratigrammar.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import cards.CardLayoutHelper
import router.NavigationBar
import state.AppState

class FragmentAbout : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host activity to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        NavigationBar.setNavigationBarVisible(requireActivity() as AppCompatActivity, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        val androidCard = view.findViewById<MaterialCardView>(R.id.cardAndroid)
        val tvInhouse = view.findViewById<MaterialTextView>(R.id.tvInhouse)
        val tvCredit = view.findViewById<MaterialTextView>(R.id.tvCredit)

        toolbar.setNavigationOnClickListener(ClickAction(this, 15))

        val cardLayouts = CardLayoutHelper(
            cardView = androidCard,
            titleResId = R.string.android_phones,
            drawableResId = R.drawable.ic_phone_android,
            linkClick = ShareAction(context, 0)
        ).apply {
            enabled = true
        }

        // Observing with viewLifecycleOwner ties the subscription to this view, so the binder
        // stops getting theme changes once the view is destroyed and is registered again on the
        // next onViewCreated.
        AppState.ThemeProvider.observe(
            viewLifecycleOwner,
            ObserverAdapter(StateBinder(toolbar, context, tvInhouse, tvCredit, cardLayouts, 0), 0)
        )
    }

}

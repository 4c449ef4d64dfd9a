/*
 * Backs the settings home screen: on a fetch it raises the loading flag, reads the stored account
 * login in the background and hands the result to main-thread actions, and it opens the privacy
 * policy page. Success goes to an ActionDispatcher of kind 16 with this view model and the
 * account; failure goes to a LoadingResetAction, so the flag is lowered by those actions, not
 * here.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.FetchEvent
import app.event.OpenPrivacyPolicyAction
import app.settings.AppSharedPrefUseCases
import common.BackgroundWork
import app.exam.result.ActionDispatcher

class SettingsHomeViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    /**
     * loading, loadingState and mutableLoading are one LiveData object under three names, so a
     * write through any of them is seen by all.
     */
    val loading = MutableLiveData(false)
    val loadingState = loading
    /** The loading flag under the name the Java actions write it (ActionDispatcher 16, LoadingResetAction). */
    @JvmField val mutableLoading = loading
    /** The signed-in account's name and e-mail for the settings card (ActionDispatcher 16). */
    @JvmField var title = ""
    @JvmField var message = ""

    fun handleEvent(event: com.welvotor.learngujaratigrammar.ScreenMessage) {
        when (event) {
            is FetchEvent -> {
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) {
                    // The flag is raised through runOnMain because LiveData value writes must
                    // happen on the main thread.
                    loading.value = true
                }
                BackgroundWork.launch(this) {
                    appSharedPrefUseCases.loadAccountLogin()
                        .onSuccess { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this@SettingsHomeViewModel, ActionDispatcher(16, this@SettingsHomeViewModel, it)) }
                        .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this@SettingsHomeViewModel, LoadingResetAction(this@SettingsHomeViewModel, 0)) }
                }
            }
            is OpenPrivacyPolicyAction -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacy-policy"))
                // NEW_TASK lets the browser start even when the event's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                event.context.startActivity(intent)
            }
        }
    }
}

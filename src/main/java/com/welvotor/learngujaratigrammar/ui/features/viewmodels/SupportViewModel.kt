package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.FetchEvent
import app.event.OpenPrivacyPolicyAction
import prefusecases.AppSharedPrefUseCases
import uiaction.UiAction

class SupportViewModel(
    private val appSharedPrefUseCases: AppSharedPrefUseCases
) : ViewModel() {

    val loading = MutableLiveData(false)
    val loadingState = loading
    var actionName = ""
    var error = ""

    fun onEvent(event: com.bumptech.glide.d_2) {
        when (event) {
            is FetchEvent -> {
                com.bumptech.glide.c_2.A(this) {
                    loading.value = true
                }
                UiAction.launchInViewModel(this) {
                    loading.postValue(false)
                }
            }
            is OpenPrivacyPolicyAction -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacy-policy"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                event.context.startActivity(intent)
            }
        }
    }
}

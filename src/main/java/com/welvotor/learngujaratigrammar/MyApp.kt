/*
 * Application that owns the app-wide Hilt component. onCreate goes through inject, which creates
 * the ApplicationComponent once through the component manager and then runs the framework
 * onCreate.
 */
package com.welvotor.learngujaratigrammar

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ApplicationComponent

class MyApp : Application(), GeneratedComponentManager<Any> {

    private var injected = false
    /**
     * ApplicationComponent is built on the first generatedComponent call.
     */
    private val componentManager: ApplicationComponentManager = ApplicationComponentManager { ApplicationComponent(this@MyApp) }


    override fun generatedComponent() = componentManager.generatedComponent()
    fun inject() {
        if ((!injected)) {
            injected = true
            val cast = generatedComponent() as ApplicationComponent
        }
        super.onCreate()
    }

    override fun onCreate() {
        inject()
    }
}

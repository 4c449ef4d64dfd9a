package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo

/**
 * What PreferenceStore reads: the app's SharedPreferences (asked for on every access) and the Moshi
 * adapters of the two values stored as JSON.
 */
class SharedPrefsHolder(
    val provider: Provider,
    val paymentInfoAdapter: JsonAdapter<PaymentInfo>,
    val accountLoginAdapter: JsonAdapter<AccountLogin>
) {
    fun interface Provider {
        fun sharedPreferences(): SharedPreferences
    }

    companion object {
        const val PREFERENCES_NAME = "app_preferences"

        /** The app's holder: one preferences file, adapters from the app's Moshi (DataModule.moshi). */
        fun create(context: Context, moshi: Moshi): SharedPrefsHolder {
            val appContext = context.applicationContext
            return SharedPrefsHolder(
                { appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) },
                moshi.adapter(PaymentInfo::class.java),
                moshi.adapter(AccountLogin::class.java)
            )
        }
    }
}

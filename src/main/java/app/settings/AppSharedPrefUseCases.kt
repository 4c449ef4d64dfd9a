package app.settings

import app.prefs.PreferenceStore
import theme.ThemeSetting
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo

/**
 * The app's saved settings, sign-in and plan (PreferenceStore) under the names the view models use.
 * Every call returns a Result; a value never saved is a failure.
 */
class AppSharedPrefUseCases(private val preferenceStore: PreferenceStore) {

    /** One saved value: load() reads it, store(value) writes it and store(null) removes it. */
    class Entry<T : Any>(private val read: suspend () -> Result<T>, private val write: suspend (T?) -> Result<Unit>) {
        suspend fun load(): Result<T> = read()
        suspend fun store(value: T?): Result<Unit> = write(value)
    }

    /**
     * fetchAccountLogin and saveAccountLogin are one Entry, so what store writes through either
     * name is what load returns through the other.
     */
    val fetchAccountLogin = Entry(preferenceStore::getAccountLogin, preferenceStore::saveAccountLogin)
    /**
     * This returns the same object as fetchAccountLogin on every access, not a second Entry.
     */
    val saveAccountLogin get() = fetchAccountLogin
    val fetchPaymentInfo = Entry(preferenceStore::getActivePlan, preferenceStore::saveActivePlan)
    /**
     * Same as saveAccountLogin: one Entry shared with fetchPaymentInfo over the active plan.
     */
    val savePaymentInfo get() = fetchPaymentInfo

    suspend fun loadTheme() = preferenceStore.getAppTheme()
    /**
     * This reads the same value as loadTheme.
     */
    suspend fun loadThemeSetting() = preferenceStore.getAppTheme()
    suspend fun saveTheme(setting: ThemeSetting) = preferenceStore.setAppTheme(setting)

    /** The first-start time in ms, -1 until updateCacheTime has saved one. */
    suspend fun loadCacheTime() = preferenceStore.getFirstInstallTime()
    suspend fun updateCacheTime(time: Long) = preferenceStore.setFirstInstallTime(time)

    /** The sound flag (app_sound, on by default); InitViewModel keeps it as premiumPreference. */
    suspend fun isPremium() = preferenceStore.getAppSound()
    /**
     * Same read as isPremium: this is the sound flag, not a plan state.
     */
    suspend fun loadFlag() = preferenceStore.getAppSound()
    suspend fun setSoundState(state: Boolean) = preferenceStore.setAppSound(state)

    suspend fun loadAccountLogin() = preferenceStore.getAccountLogin()
    suspend fun loadPaymentInfo() = preferenceStore.getActivePlan()

    /** The same values under the names the purchase flow uses. */
    val accountLoginPref get() = this
    /**
     * Each alias returns this object, so their calls reach the same PreferenceStore as the direct
     * methods.
     */
    val paymentInfoPref get() = this
    val paymentInfoUpdatePref get() = this
    suspend fun saveProfile(accountLogin: AccountLogin) = preferenceStore.saveAccountLogin(accountLogin)
    /**
     * Same read as loadPaymentInfo and fetchPaymentInfo.load().
     */
    suspend fun getPaymentInformation() = preferenceStore.getActivePlan()
    suspend fun savePaymentInformation(paymentInfo: PaymentInfo) = preferenceStore.saveActivePlan(paymentInfo)
}

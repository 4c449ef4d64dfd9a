package app.prefs

import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin
import com.welvotor.learngujaratigrammar.features.domain.model.sharedpref.PaymentInfo
import app.theme.ThemeDarkObject
import app.theme.ThemeDefaultObject
import app.theme.ThemeLightObject
import app.theme.ThemeSetting

/**
 * Each call fetches the SharedPreferences from the provider again rather than caching it.
 */
class PreferenceStore(val holder: SharedPrefsHolder) {
    suspend fun getAppTheme(): Result<ThemeSetting> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            val theme  = sharedPreferences.getInt("app_theme", 0)
            Result.success(
                when (theme) {
                    // Stored codes 10 and 11 map to light and dark; any other value, including the
                    // default 0 when nothing was saved, falls back to ThemeDefaultObject.
                    10 -> ThemeLightObject
                    11 -> ThemeDarkObject
                    else -> ThemeDefaultObject
                }
            )
        } catch (e: Exception) {
            // Every accessor catches and returns Result.failure instead of throwing, so callers
            // must check the result.
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun setAppTheme(value: ThemeSetting): Result<Unit> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            // Writes value.value, so a ThemeSetting whose value is not 10 or 11 reads back as
            // ThemeDefaultObject.
            sharedPreferences.edit().putInt("app_theme", value.value).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun getAppSound(): Result<Boolean> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            // Sound defaults to on when the key has never been written.
            Result.success(sharedPreferences.getBoolean("app_sound", true))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
    suspend fun setAppSound(value: Boolean): Result<Unit> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            // apply() writes asynchronously, so success here means the edit was queued, not that
            // it reached disk.
            sharedPreferences.edit().putBoolean("app_sound", value).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun getFirstInstallTime(): Result<Long> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            // -1 means no install time has been recorded yet; callers should check for it before
            // using the value as a timestamp.
            Result.success(sharedPreferences.getLong("ftimeinstall", -1))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
    suspend fun setFirstInstallTime(value: Long): Result<Unit> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            sharedPreferences.edit().putLong("ftimeinstall", value).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun getActivePlan(): Result<PaymentInfo> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            // A missing key is reported as a failure rather than a default, so callers can tell
            // "never saved" apart from a stored plan; a null from fromJson is treated the same
            // way.
            val entity = sharedPreferences.getString("active_plan" , null) ?: return Result.failure(NullPointerException())
            val activePlan = holder.paymentInfoAdapter.fromJson(entity) ?: return Result.failure(NullPointerException())
            Result.success(activePlan)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    // A null plan removes the key (putString with null), as on sign-out.
    suspend fun saveActivePlan(activePlan: PaymentInfo?): Result<Unit> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            sharedPreferences.edit().putString(
                "active_plan" , activePlan?.let { holder.paymentInfoAdapter.toJson(it) }
            ).apply()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun getAccountLogin() : Result<AccountLogin> {
        return try {
            val sharedPreferences = holder.provider.sharedPreferences()
            val entity = sharedPreferences.getString("account_login" , null) ?: return Result.failure(NullPointerException())
            val accountLogin = holder.accountLoginAdapter.fromJson(entity) ?: return Result.failure(NullPointerException())
            Result.success(accountLogin)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    // A null login removes the key, as on sign-out.
    suspend fun saveAccountLogin(accountLogin: AccountLogin?) : Result<Unit> {
       return try {
           val sharedPreferences = holder.provider.sharedPreferences()
           sharedPreferences.edit().putString(
               "account_login" , accountLogin?.let { holder.accountLoginAdapter.toJson(it) }
           ).apply()
           Result.success(Unit)
       } catch (e: Exception) {
           e.printStackTrace()
           Result.failure(e)
       }
    }

}

package com.welvotor.learngujaratigrammar.features.data

import android.content.Context
import androidx.room.Room
import app.cloud.CommonCloudUseCases
import app.database.SchemaVersions
import app.result.TestResultUseCases
import com.squareup.moshi.Moshi
import com.welvotor.learngujaratigrammar.features.data.source.database.MyDatabase
import com.welvotor.learngujaratigrammar.features.data.source.server.AccountLoginNao
import com.welvotor.learngujaratigrammar.features.data.source.server.AccountOperationNao
import com.welvotor.learngujaratigrammar.features.data.source.server.CommonCloudNao
import com.welvotor.learngujaratigrammar.features.data.source.server.ItemPurchaseNao
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponseAdapterFactory
import loginusecases.AccountLoginUseCases
import loginusecases.AccountOperationUseCases
import okhttp3.OkHttpClient
import purchaseusecases.ItemPurchaseUseCases
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The data layer, each part built once (on first use) for the application: Moshi, OkHttp + Retrofit
 * on the server's base URL, the Room database, and the use cases over them (the preferences:
 * SharedPrefsHolder.create). The
 * base URL is the system property [SERVER_URL_PROPERTY] (e.g. http://127.0.0.1:8099/), which the
 * start command and the tests set.
 */
class DataModule(context: Context) {
    /**
     * Only the application context is kept, so neither the module nor the database holds an
     * activity alive.
     */
    private val appContext = context.applicationContext

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * Lazy, so the property is read on the first use of retrofit; if it is unset, that use throws
     * IllegalStateException with the hint. Retrofit rejects a base URL whose path does not end in
     * '/', as in the example.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(checkNotNull(System.getProperty(SERVER_URL_PROPERTY)) { "Set -D$SERVER_URL_PROPERTY=<server base URL>" })
            .client(OkHttpClient())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Built on first use; Room opens the file only when the database is first accessed.
     */
    val database: MyDatabase by lazy {
        Room.databaseBuilder(appContext, MyDatabase::class.java, DATABASE_NAME)
            .addMigrations(SchemaVersions.version)
            .build()
    }

    /**
     * Every service comes from the one Retrofit, so all share a single OkHttp client and base URL.
     */
    val commonCloudUseCases by lazy { CommonCloudUseCases(retrofit.create(CommonCloudNao::class.java)) }
    val accountOperationUseCases by lazy { AccountOperationUseCases(retrofit.create(AccountOperationNao::class.java)) }
    /**
     * Reading accountOperationUseCases here builds it first if needed, so the login use cases and
     * other callers share one instance.
     */
    val accountLoginUseCases by lazy { AccountLoginUseCases(retrofit.create(AccountLoginNao::class.java), accountOperationUseCases) }
    val itemPurchaseUseCases by lazy { ItemPurchaseUseCases(retrofit.create(ItemPurchaseNao::class.java)) }
    val testResultUseCases by lazy { TestResultUseCases(database.getTestResultDao()) }

    companion object {
        const val SERVER_URL_PROPERTY = "app.server.url"
        const val DATABASE_NAME = "app_database.db"
    }
}

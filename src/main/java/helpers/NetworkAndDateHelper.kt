package helpers

import com.welvotor.learngujaratigrammar.features.data.DataModule
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The start and account screens' connection check, and the date text of saved exam results. */
object NetworkAndDateHelper {

    /**
     * True when the app's server answers: a connection to the host and port of the server base URL
     * opens within 3 s. Blocking; called on the IO dispatcher.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // Without a server URL no connection is tried and the answer is false.
        val url = System.getProperty(DataModule.SERVER_URL_PROPERTY) ?: return false
        return try {
            val uri = URI(url)
            // A URL without a port takes the scheme's default: 443 for https, 80 for anything
            // else.
            val port = if (uri.port != -1) uri.port else if (uri.scheme == "https") 443 else 80
            // use closes the socket at once; only a successful connect matters.
            Socket().use { it.connect(InetSocketAddress(uri.host, port), 3000) }
            true
        } catch (e: Exception) {
            // Any failure counts as offline, including a malformed URL, a missing host or the
            // timeout.
            false
        }
    }

    /** A moment as the date and time shown with an exam result, e.g. "05 Mar 2024, 04:30 PM". */
    @JvmStatic
    fun formatDate(timeMillis: Long): String =
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timeMillis))
}

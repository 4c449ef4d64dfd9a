@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.exam.result

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.common.ActivityHolder
import com.welvotor.learngujaratigrammar.MainActivity
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAccount
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentAllTestResults
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentChoosePage
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGeneralAppSettings
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentGetPremium
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentInit
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqLiveExam
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentMcqRead
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentSettingsHome
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentStatistics
import com.welvotor.learngujaratigrammar.ui.features.navigation.FragmentTags
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry
import java.io.File
import java.io.IOException
import java.net.URI

class SwitchedProviderLambda(
    val receiver: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Odd kinds wrap another SwitchedProviderLambda and cast its result to ViewModelStoreOwner.
     * Any kind not listed returns the receiver cast to a list.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> receiver as FragmentAccount
        1 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        2 -> receiver as FragmentAllTestResults
        3 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        4 -> receiver as FragmentChoosePage
        5 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        6 -> receiver as FragmentGeneralAppSettings
        7 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        8 -> receiver as FragmentGetPremium
        9 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        10 -> receiver as FragmentInit
        11 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        12 -> receiver as FragmentMcqLiveExam
        13 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        14 -> receiver as FragmentMcqRead
        15 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        16 -> receiver as FragmentSettingsHome
        17 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        18 -> receiver as FragmentStatistics
        19 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        20 -> receiver as FragmentTags
        21 -> (receiver as SwitchedProviderLambda)() as ViewModelStoreOwner
        22 -> scanClassPath(receiver as ResourceFileSystem)
        // The inflated view has no parent, because null is passed as the root.
        23 -> View.inflate((receiver as ActivityHolder).activity as MainActivity, 2131493048, null) as ViewGroup
        else -> receiver as List<*>
    }

    /** Collects the class loader's directory roots and the roots of the jars that carry a manifest. */
    fun scanClassPath(resourceFileSystem: ResourceFileSystem): List<Pair<FileSystem, Path>> {
        val classLoader = resourceFileSystem.classLoader
        val systemFileSystem = resourceFileSystem.systemFileSystem

        // Only file URLs are kept; class loader roots of any other protocol are dropped.
        val list = classLoader.getResources("").toList().mapNotNull { url ->
            if (url.protocol == "file") {
                Pair(systemFileSystem, File(url.toURI()).toOkioPath())
            } else {
                null
            }
        }

        val list2 = classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url2 ->
            val aString = url2.toString()
            if (!aString.startsWith("jar:file:")) return@mapNotNull null
            val aLastIndexOf = aString.lastIndexOf("!")
            if (aLastIndexOf == -1) return@mapNotNull null
            // Dropping the first four characters removes "jar:" and ending at the last "!" cuts
            // the entry path. For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes
            // "file:/a/b.jar".
            val path = File(URI.create(aString.substring(4, aLastIndexOf))).toOkioPath()
            Pair(openClasspathZip(path, systemFileSystem), ResourceFileSystem.ROOT)
        }
        // Jar roots come before directory roots in the returned list.
        return list2 + list
    }

    private fun openClasspathZip(zipPath: Path, fileSystem: FileSystem): ZipFileSystem {
        fileSystem.openReadOnly(zipPath).use { fileHandle ->
            // Scan backwards from the end of the file for the end-of-central-directory record
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=${fileHandle.size()}")
            }
            // The comment length is a 16-bit field, so the record can sit at most 65536 bytes
            // before the last possible start.
            val stopOffset = maxOf(scanOffset - 65536L, 0L)
            var record: EocdRecord
            val commentByteCount: Int
            while (true) {
                val source = fileHandle.source(scanOffset).buffer()
                try {
                    if (source.readIntLe() == 101010256) {
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // The entry count on this disk must equal the total count and both disk
                        // numbers must be zero; split archives are rejected.
                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                            diskNumber != 0 || diskWithCentralDirectory != 0
                        ) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(4L)
                        // The offset is read as unsigned 32 bits, so values above Int.MAX_VALUE
                        // stay positive.
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        commentByteCount = source.readShortLe().toInt() and 0xffff
                        record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                        // The comment is read only to consume it; its text is not kept.
                        source.readUtf8(commentByteCount.toLong())
                        break
                    }
                } finally {
                    source.close()
                }
                // Each failed try moves one byte back, so the loop ends at stopOffset at the
                // latest.
                scanOffset--
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // A zip64 archive keeps its real record behind a locator placed just before the EOCD
            val zip64LocatorOffset = scanOffset - 20
            // The 20-byte locator can only exist when there is room for it before the end record.
            if (zip64LocatorOffset > 0L) {
                fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                    if (locatorSource.readIntLe() == 117853008) {
                        val diskWithCentralDirectory = locatorSource.readIntLe()
                        val zip64RecordOffset = locatorSource.readLongLe()
                        if (locatorSource.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // When present, the zip64 record replaces the entry count and directory
                        // offset with 64-bit values, keeping the comment length found earlier.
                        fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                            val signature = zip64Source.readIntLe()
                            if (signature != 101075792) {
                                throw IOException("bad zip: expected ${101075792.hex()} but was ${signature.hex()}")
                            }
                            zip64Source.skip(12L)
                            val diskNumber = zip64Source.readIntLe()
                            val zip64DiskWithCentralDirectory = zip64Source.readIntLe()
                            val entryCount = zip64Source.readLongLe()
                            if (entryCount != zip64Source.readLongLe() ||
                                diskNumber != 0 || zip64DiskWithCentralDirectory != 0
                            ) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64Source.skip(8L)
                            val centralDirectoryOffset = zip64Source.readLongLe()
                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                        }
                    }
                }
            }

            val centralDirectoryOffset = record.centralDirectoryOffset
            val entries = mutableListOf<ZipEntry>()
            fileHandle.source(centralDirectoryOffset).buffer().use { source ->
                for (index in 0L until record.entryCount) {
                    val entry = source.readEntry()
                    // Every local header must lie before the central directory; an entry pointing
                    // at or past it makes the archive invalid.
                    if (entry.offset >= centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries are parsed in order, so each one is read even when keepPath drops it
                    // from the index.
                    if (ResourceFileSystem.keepPath(entry.canonicalPath)) {
                        entries.add(entry)
                    }
                }
            }
            return ZipFileSystem(zipPath, fileSystem, buildIndex(entries))
        }
    }
}

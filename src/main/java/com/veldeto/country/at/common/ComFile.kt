package com.veldeto.country.at.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import com.veldeto.country.at.listener.OnDownloadListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream

/**
 * App folders and file helpers: country flag icons (files), downloads and the station list zip
 * (cache/temp), and pictures prepared for upload (cache/gallery). The http calls block and run on
 * IO.
 */
object ComFile {
    private const val DIR_ICON = "icon"
    private const val DIR_TEMP = "temp"
    private const val DIR_GALLERY = "gallery"
    private const val TIMEOUT = 15000

    private fun getIconDir(context: Context) = File(context.filesDir, DIR_ICON)
    private fun getTempDir(context: Context) = File(context.cacheDir, DIR_TEMP)
    private fun getGalleryDir(context: Context) = File(context.cacheDir, DIR_GALLERY)

    fun makeIconDir(context: Context) {
        getIconDir(context).mkdirs()
    }

    fun makeTempDir(context: Context) {
        getTempDir(context).mkdirs()
    }

    fun makeGalleryDir(context: Context) {
        getGalleryDir(context).mkdirs()
    }

    /** Flag icon file of a country. */
    fun getIconFilePath(context: Context, country: String): String = File(getIconDir(context), country).path

    fun getTempFilePath(context: Context, name: String): String = File(getTempDir(context), name).path

    fun getGalleryFileDir(context: Context): String = getGalleryDir(context).path

    fun deleteFile(path: String): Boolean = File(path).delete()

    /** Deletes the files directly inside dirPath. */
    fun deleteChildFileFromDir(dirPath: String) {
        File(dirPath).listFiles()?.forEach { if (it.isFile) it.delete() }
    }

    /** Blocking download of url into dstPath; false on any failure. */
    fun httpDownloadFile(url: String, dstPath: String): Boolean = try {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = TIMEOUT
        conn.readTimeout = TIMEOUT
        try {
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream.use { input -> FileOutputStream(dstPath).use { input.copyTo(it) } }
                true
            } else false
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        false
    }

    /** The first file entry of the zip as UTF-8 text; "" when it cannot be read. */
    fun unZipToString(path: String): String {
        try {
            ZipInputStream(FileInputStream(path)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    if (!entry.isDirectory) return zis.readBytes().toString(Charsets.UTF_8)
                    entry = zis.nextEntry
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }

    ///////////////////////////////////////////////////////////////////////////
    // -------------------- Pictures
    ///////////////////////////////////////////////////////////////////////////

    /** Decodes a content:// or file:// uri; null when it cannot be read. */
    fun getBitmapFromStorage(context: Context, strUri: String): Bitmap? = try {
        context.contentResolver.openInputStream(Uri.parse(strUri))?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /** Scales the bitmap so its longer side is at most maxSize px; null when memory runs out. */
    fun resizeXwBitmap(bitmap: Bitmap, maxSize: Int): Bitmap? {
        val nLong = maxOf(bitmap.width, bitmap.height)
        if (nLong <= maxSize) return bitmap
        val scale = maxSize.toFloat() / nLong
        return try {
            Bitmap.createScaledBitmap(
                bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
            )
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /** Writes the bitmap as name.jpg into the upload folder; null on failure. */
    fun getBitmapToFile(context: Context, bitmap: Bitmap, name: String): File? = try {
        val dir = getGalleryDir(context)
        dir.mkdirs()
        val file = File(dir, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    } catch (e: Exception) {
        null
    }

    /**
     * False only for a file larger than limitMb MB; a missing file passes, and the caller reports it
     * as an error of its own.
     */
    fun isLimitSize(file: File?, limitMb: Int): Boolean = file == null || file.length() <= limitMb * 1024L * 1024L

    /** Blocking; null when the picture cannot be fetched or decoded. */
    fun getBitmapFromHttp(url: String): Bitmap? = try {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = TIMEOUT
        conn.readTimeout = TIMEOUT
        try {
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream.use { BitmapFactory.decodeStream(it) }
            } else null
        } finally {
            conn.disconnect()
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Saves the picture at url into the device's picture gallery on IO. The listener gets, on the
     * main thread, true and the saved picture's uri, or false and "".
     */
    fun downloadPicture(act: Activity, url: String, listener: OnDownloadListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = getBitmapFromHttp(url)
            val strUri: String? = if (bitmap == null) null else try {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.insertImage(act.contentResolver, bitmap, "IMG_" + ComTime.getCurrentTime(), null)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                listener.onDownloadResultListener(strUri != null, strUri ?: "")
            }
        }
    }
}

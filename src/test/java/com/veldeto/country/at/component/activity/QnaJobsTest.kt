package com.veldeto.country.at.component.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.veldeto.country.at.AppDriver
import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.QnAListAdapter
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.data.model.vodata.PictureVo
import com.veldeto.country.at.data.model.vonet.NetResCode
import com.veldeto.country.at.global.AppConfig
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs
import gun0912.tedimagepicker.TedImagePickerActivity
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream

/** J21 (Q&A list and read, pictures full screen), J22 (writing a question with pictures), J23 (picture zoom). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QnaJobsTest {
    private val app get() = AppDriver.app

    private fun png(color: Int, w: Int, h: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun size(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).let { it.width to it.height }

    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body()!!.bytes()

    private fun hasImage(v: ImageView) = v.drawable != null && v.drawable.intrinsicWidth > 0

    private fun tap(act: Activity, id: Int) = act.findViewById<View>(id).performClick()

    private fun tapDialog(id: Int) = AppDriver.latestDialog()!!.findViewById<View>(id).performClick()

    private fun toast(id: Int) = ShadowToast.getTextOfLatestToast() == app.getString(id)

    private fun rows(act: Activity) = act.findViewById<RecyclerView>(R.id.v_recyclerView)

    /** From the launcher to the main screen, whose drawer item "notices" opens the Q&A list. */
    private fun openQList(seed: () -> Unit = {}): QListActivity {
        AppDriver.launch()
        val main = AppDriver.nextScreen()!!
        seed()
        tap(main, R.id.v_llNotice)
        return AppDriver.nextScreen() as QListActivity
    }

    /** The user grants what the screen asked for. */
    private fun grantAsked(act: Activity) {
        val ask = shadowOf(act).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        act.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun j21_listTabsReadAndZoom() {
        val list = openQList {
            // This user's questions on the server: an older one with two pictures, answered by the
            // operator, and a newer one without pictures.
            var sent = 0
            val cb = object : Callback<NetResCode> {
                override fun onResponse(call: Call<NetResCode>, response: Response<NetResCode>) { sent++ }
                override fun onFailure(call: Call<NetResCode>, t: Throwable) {}
            }
            fun part(name: String, bytes: ByteArray) = MultipartBody.Part.createFormData(name, "$name.png",
                RequestBody.create(MediaType.parse("image/*"), bytes))
            NetRetrofit.sendQnAData(app, "Old question", "With pictures", part("img_url_1", png(Color.RED, 40, 30)),
                part("img_url_2", png(Color.BLUE, 30, 40)), cb)
            assertTrue(AppDriver.runUntil { sent == 1 })
            NetRetrofit.sendQnAData(app, "New question", "No pictures", null, null, cb)
            assertTrue(AppDriver.runUntil { sent == 2 })
            val reply = FormBody.Builder().add("user_key", AppPrefs.readUserKey(app)!!)
                .add("reply_details", "Here is the answer").build()
            OkHttpClient().newCall(Request.Builder().url(AppConfig.RETRO_BASIC_URL + "admin/qna_reply.php")
                .post(reply).build()).execute().close()
        }
        assertTrue(AppDriver.runUntil { rows(list).adapter!!.itemCount == 2 })
        tap(list, R.id.v_btnWait)
        AppDriver.runUntil(300) { false }
        assertTrue("New question" in AppDriver.texts(list) && "Old question" !in AppDriver.texts(list))
        tap(list, R.id.v_btnCompleted)
        AppDriver.runUntil(300) { false }
        assertTrue("Old question" in AppDriver.texts(list) && "New question" !in AppDriver.texts(list))

        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_conGalleryContainer).performClick()
        val read = AppDriver.nextScreen() as QReadActivity
        assertTrue(AppDriver.runUntil { hasImage(read.findViewById(R.id.v_ivImg1)) && hasImage(read.findViewById(R.id.v_ivImg2)) })
        assertTrue(AppDriver.texts(read).containsAll(listOf("Old question", "With pictures", "Answered", "Here is the answer")))

        // The second picture opens full screen on its own page.
        tap(read, R.id.v_ivImg2)
        val ctl = Robolectric.buildActivity(ZoomActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals(1, ctl.get().findViewById<ViewPager>(R.id.v_vpPager).currentItem)
        assertTrue(AppDriver.texts(ctl.get()).containsAll(listOf("Old question", "2/2")))
        fun pagesShown() = ctl.get().findViewById<ViewPager>(R.id.v_vpPager).let { p ->
            p.childCount == 2 && (0..1).all { hasImage(p.getChildAt(it).findViewById(R.id.v_ivPictureContent)) }
        }
        assertTrue(AppDriver.runUntil { pagesShown() })
        // Turning the device rebuilds the screen with its pages; tapping a picture hides the app bar.
        ctl.recreate()
        assertTrue(AppDriver.runUntil { pagesShown() })
        ctl.get().findViewById<ViewPager>(R.id.v_vpPager).getChildAt(0).findViewById<View>(R.id.v_ivPictureContent).performClick()
        assertEquals(View.GONE, ctl.get().findViewById<View>(R.id.v_llActionBar).visibility)
    }

    /** The write screen, opened from the list. */
    private fun openWrite(): Pair<QListActivity, QWriteActivity> {
        val list = openQList()
        tap(list, R.id.v_btnQna)
        return list to AppDriver.nextScreen() as QWriteActivity
    }

    private fun type(write: Activity, title: String, contents: String) {
        write.findViewById<EditText>(R.id.v_etTitle).setText(title)
        write.findViewById<EditText>(R.id.v_etContents).setText(contents)
    }

    @Test
    fun j22_writeWithTwoPictures() {
        // Android creates the picker's permission provider when the app starts (it comes with the library).
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        val (list, write) = openWrite()
        tap(write, R.id.v_btnUpload)
        assertTrue(toast(R.string.upload_no_title))
        type(write, "Picture question", "")
        tap(write, R.id.v_btnUpload)
        assertTrue(toast(R.string.upload_no_contents))
        assertNull(AppDriver.latestDialog())
        type(write, "Picture question", "See the pictures")

        // Two pictures in the device's gallery (Robolectric's media store), with the size a device's store records.
        for (bytes in listOf(png(Color.GREEN, 2400, 1600), png(Color.RED, 300, 200))) {
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.SIZE, bytes.size)
            })!!
            app.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        }

        // The attach tile asks for the storage permission; once granted, the picker opens.
        val tiles = write.findViewById<RecyclerView>(R.id.v_recyclerViewPicture)
        tiles.getChildAt(0).performClick()
        grantAsked(write)
        AppDriver.nextScreen()                   // the picker's permission check, which passes
        val proxy = AppDriver.nextScreen()!!     // starts the picker screen for its result
        // The picker's screen lists the gallery (album "All"); both pictures are tapped, then its done button.
        val picker = AppDriver.nextScreen() as TedImagePickerActivity
        val media = picker.findViewById<RecyclerView>(gun0912.tedimagepicker.R.id.rv_media)
        assertTrue(AppDriver.runUntil { media.childCount == 2 })
        media.getChildAt(0).performClick()
        media.getChildAt(1).performClick()
        val done = picker.findViewById<View>(gun0912.tedimagepicker.R.id.view_done_top)
        assertTrue(AppDriver.runUntil { done.isShown })
        done.performClick()
        assertTrue(picker.isFinishing)
        // Android hands the picker's result back to the screen that asked for it.
        shadowOf(proxy).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(AppDriver.runUntil { tiles.adapter!!.itemCount == 3 })

        // Leaving with pictures picked asks first; Cancel stays.
        write.onBackPressed()
        tapDialog(R.id.v_btnClose)
        assertFalse(write.isFinishing)

        tap(write, R.id.v_btnUpload)
        tapDialog(R.id.v_btnOK)
        assertTrue(AppDriver.runUntil { app.getString(R.string.upload_regist_complete_text) in AppDriver.texts(write) })
        tapDialog(R.id.v_btnOK)
        assertTrue(write.isFinishing)
        // Back on the list, the question shows; the server got the pictures, the big one resized.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list)
        assertTrue(AppDriver.runUntil { "Picture question" in AppDriver.texts(list) })
        val vo = (rows(list).adapter as QnAListAdapter).m_arrQna[0]
        assertEquals(setOf(1920 to 1280, 300 to 200), setOf(vo.img_url_1, vo.img_url_2).map { size(get(ComEncrypt.decodeText(it))) }.toSet())
    }

    @Test
    fun j22_refusedQuestionStaysOnScreen() {
        // Blank text passes the screen's check, but the server refuses it: an error, not "sent".
        val write = openWrite().second
        type(write, " ", " ")
        tap(write, R.id.v_btnUpload)
        tapDialog(R.id.v_btnOK)
        assertTrue(AppDriver.runUntil { toast(R.string.error_toast) })
        AppDriver.runUntil(500) { false }
        assertFalse(app.getString(R.string.upload_regist_complete_text) in AppDriver.texts(write))
        assertFalse(write.isFinishing)
    }

    @Test
    fun j23_pictureShownSavedAndWallpaper() {
        AppDriver.launch()
        val url = AppConfig.RETRO_BASIC_URL + "icon/101.png"   // a 48 px picture on the server
        PictureZoomActivity.openActivity(AppDriver.nextScreen()!!,
            PictureVo("Nick", "2024-01-02 03:04:05", Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP)))
        val zoom = AppDriver.nextScreen() as PictureZoomActivity
        assertTrue(AppDriver.runUntil { hasImage(zoom.findViewById(R.id.v_ivPictureContent)) })
        assertTrue("Nick" in AppDriver.texts(zoom))

        // Download asks for the storage permission, then saves the picture into the gallery.
        tap(zoom, R.id.v_llDownload)
        grantAsked(zoom)
        assertTrue(AppDriver.runUntil { AppDriver.latestDialog()?.findViewById<View>(R.id.v_btnOK) != null })
        val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val saved = app.contentResolver.query(media, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!
            .use { assertEquals(1, it.count); it.moveToFirst(); ContentUris.withAppendedId(media, it.getLong(0)) }
        assertEquals(48 to 48, size(app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }))
        tapDialog(R.id.v_btnOK)

        // Wallpaper, after its confirm dialog.
        tap(zoom, R.id.v_llWallPaper)
        tapDialog(R.id.v_btnOK)
        assertTrue(AppDriver.runUntil { toast(R.string.set_background_wallpaper_success) })
        assertEquals(48, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)?.width)
    }
}

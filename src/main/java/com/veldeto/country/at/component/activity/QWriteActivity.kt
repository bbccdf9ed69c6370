/*
 * Lets the user write a question with a title, a body and up to two picked images, and sends it to
 * the server as a multipart request. The gallery list starts with a placeholder entry (bTemp true)
 * that opens the picker, and picked images follow it. Uploading runs in this order: the button,
 * then isCheckForm, then a confirmation dialog, then uploadData, which shows a wait dialog, turns
 * each picture into a file and calls NetRetrofit.sendQnAData with m_hOnQnAWriteListener. That
 * callback closes the wait dialog and empties the gallery file folder. The theme receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.veldeto.country.at.R
import com.veldeto.country.at.adapter.GalleryListAdapter
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.common.ComFile
import com.veldeto.country.at.common.ComPermission
import com.veldeto.country.at.component.broadcast.ThemeChangeReceiver
import com.veldeto.country.at.data.model.list.GalleryArray
import com.veldeto.country.at.data.model.vodata.GalleryVo
import com.veldeto.country.at.data.model.vonet.NetResCode
import com.veldeto.country.at.data.resource.ThemeSuperFactory
import com.veldeto.country.at.databinding.ActivityQWriteBinding
import com.veldeto.country.at.dlg.BaseDialog
import com.veldeto.country.at.dlg.GeneralDialog
import com.veldeto.country.at.dlg.WaitDialog
import com.veldeto.country.at.listener.OnDialoglistener
import com.veldeto.country.at.listener.OnItemClickListener
import com.veldeto.country.at.retrofit.NetRetrofit
import com.veldeto.country.at.shared.AppPrefs

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.type.AlbumType
import gun0912.tedimagepicker.builder.type.MediaType

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QWriteActivity : AppCompatActivity() {

    private val TAG = QWriteActivity::class.java.simpleName

    companion object {
        private const val REQUEST_PICTURE_CODE = 2000

        // Intent 반환 없이 열기
        fun openActivity(act: Activity) {
            // Starts the screen without asking for a result, then plays the right-to-left
            // transition; closeAniActivity plays the matching left-to-right one.
            act.startActivity(Intent(act, QWriteActivity::class.java))
            ComAni.openRightToLeftAnimation(act)
        }
    }

    private lateinit var m_binding : ActivityQWriteBinding

    private var m_dlgUpload : GeneralDialog? = null
    /**
     * Created lazily by openWaitUploadDlg and set back to null by closeWaitUploadDlg, so each
     * upload gets a fresh wait dialog.
     */
    private var m_dlgWaitUpload: WaitDialog? = null

    private var m_rcTheme : ThemeChangeReceiver? = null
    private var m_adtGallery: GalleryListAdapter? = null

    private val m_hOnClickListener = View.OnClickListener { v ->

        when (v.id) {
            R.id.v_btnUpload -> {
                onBtnUpload()
            }
            R.id.v_llGoBackContainer -> {
                closeActivity()
            }
        }

    }

    /**
     * Shared with GalleryListAdapter as its data. Index 0 is the placeholder with an empty uri,
     * and closeActivity and uploadData skip every bTemp entry.
     */
    private val m_arrGalleryPicture : GalleryArray = GalleryArray().apply {
        add(GalleryVo("", true))
    }

    /**
     * A response counts as success only when the body is non-null and res_code is 0. A null body,
     * such as from an HTTP error, takes the same path as onFailure. Every branch deletes the
     * gallery folder files and closes the wait dialog.
     */
    private var m_hOnQnAWriteListener = object : Callback<NetResCode> {
        override fun onResponse(call: Call<NetResCode>, response: Response<NetResCode>) {

            val resBody = response.body()
            if (resBody == null || resBody.res_code != 0) {
                // 에러
                Toast.makeText(this@QWriteActivity, R.string.error_toast, Toast.LENGTH_SHORT).show()
                ComFile.deleteChildFileFromDir(ComFile.getGalleryFileDir(this@QWriteActivity))
                closeWaitUploadDlg()
                return
            }

            // The completion dialog is shown only while the activity is not finishing. By the time
            // the user taps OK, the list below has been reset, so closeActivity finds no pictures
            // and closes without asking.
            if (!isFinishing) {
                GeneralDialog(
                    this@QWriteActivity,
                    GeneralDialog.DLG_TYPE_CONFIRM, resources.getString(R.string.upload_regist_complete_text)).apply {
                    setOnDialogResult(object : OnDialoglistener {
                        override fun onDialogResult(dlg: BaseDialog, result: Int, extra: Int) {
                            when (result) {
                                BaseDialog.RES_OK -> {
                                    dlg.dismiss()
                                    closeActivity()
                                }
                                BaseDialog.RES_CANCEL -> {
                                    dlg.dismiss()
                                }
                            }
                        }
                    })
                }.showDialog()
            }

            // 갤러리 폴더 안의 파일 삭제
            ComFile.deleteChildFileFromDir(ComFile.getGalleryFileDir(this@QWriteActivity))

            // This clears every picked entry and puts the placeholder back, so a later
            // closeActivity counts 0 and closes directly.
            m_arrGalleryPicture.clear()
            m_arrGalleryPicture.add(GalleryVo("", true))
            m_adtGallery?.notifyDataSetChanged()

            closeWaitUploadDlg()
        }

        override fun onFailure(call: Call<NetResCode>, t: Throwable) {
            // 에러
            Toast.makeText(this@QWriteActivity, R.string.error_toast, Toast.LENGTH_SHORT).show()
            ComFile.deleteChildFileFromDir(ComFile.getGalleryFileDir(this@QWriteActivity))
            closeWaitUploadDlg()
        }
    }

    private val m_hOnChangeThemeListener = object : ThemeChangeReceiver.OnChangeThemeListener {
        override fun onChangeThemeListener(themeCode: Int) {
            onChangeTheme()
        }
    }

    fun closeActivity() {
        // 추가하거나 변경한 데이터가 있는지 확인 후 다이얼로그 날리고 닫기

        var iCount = 0
        // Counts only real pictures. For example, the placeholder plus two images gives 2, which
        // triggers the discard prompt.
        val itGallery = m_arrGalleryPicture.iterator()
        while (itGallery.hasNext()) {
            if (!itGallery.next().bTemp) {
                ++iCount
            }
        }

        if (iCount > 0) {
            // Asks whether to discard the unsent pictures; RES_OK closes the screen with the exit
            // animation.
            GeneralDialog(this, GeneralDialog.DLG_TYPE_UPLOAD_CANCEL).apply {
                setOnDialogResult(object : OnDialoglistener {
                    override fun onDialogResult(dlg: BaseDialog, result: Int, extra: Int) {
                        if (result == BaseDialog.RES_OK) {
                            onDestroy()
                            closeAniActivity(this@QWriteActivity)
                        } else {
                            onDestroy()
                        }
                    }
                })
            }.showDialog()
        } else {
            closeAniActivity(this)
        }
    }

    private fun closeAniActivity(act : Activity) {
        // Finishes first and then applies the closing animation for the same activity.
        act.finish()
        ComAni.closeLeftToRightAnimation(act)
    }

    private fun closeWaitUploadDlg() {
        m_dlgWaitUpload?.closeDialog()
        // Nulling the field makes the next openWaitUploadDlg build a new dialog instead of reusing
        // the closed one.
        m_dlgWaitUpload = null
    }

    private fun initReceiver() {
        m_rcTheme = ThemeChangeReceiver().apply {
            registerReceiver(this@QWriteActivity)
            setOnChangeThemeListener(m_hOnChangeThemeListener)
        }
    }

    private fun initRecyclerView() {

        val hOnAttachListener = object : OnItemClickListener{
            override fun onItemClickListener(position: Int) {
                // Only the placeholder tile at position 0 opens the picker, and only when
                // ComPermission reports the storage permission. Otherwise, the picker is started
                // from onRequestPermissionsResult once the permission is granted.
                if (position == 0) {
                    if (ComPermission.getPermissionState(this@QWriteActivity, ComPermission.EnumPermission.STORAGE_PERMISSION)) {
                        takePictures()
                    }
                }
            }
        }

        val hOnDeleteListener = object : OnItemClickListener{
            override fun onItemClickListener(position: Int) {
                // Ignores out-of-range positions. With a list of size 3, position 3 does nothing.
                if (position >= 0 && position < m_arrGalleryPicture.size) {
                    m_arrGalleryPicture.removeAt(position)
                    m_adtGallery?.notifyDataSetChanged()
                }
            }
        }

        m_adtGallery = GalleryListAdapter(this, m_arrGalleryPicture, hOnAttachListener, hOnDeleteListener)

        m_binding.vRecyclerViewPicture.apply {
            // Three columns, so the placeholder plus the two allowed pictures fill exactly one
            // row.
            layoutManager = GridLayoutManager(this@QWriteActivity, 3)
            adapter = m_adtGallery
        }
    }

    private fun initViewSetting() {
        m_binding.apply {
            vBtnUpload.setOnClickListener(m_hOnClickListener)
            vLlGoBackContainer.setOnClickListener(m_hOnClickListener)
        }

        // Applies the current theme once at start-up; after that, the receiver's listener calls
        // onChangeTheme again.
        onChangeTheme()
    }

    /**
     * Checks the title before the contents, so only the first missing field is reported. Text made
     * only of spaces passes, because only isEmpty is tested.
     */
    private fun isCheckForm() : Boolean {
        val strTitle = m_binding.vEtTitle.text.toString()
        val strContents = m_binding.vEtContents.text.toString()

        if (strTitle.isEmpty()) {
            ComEtc.showMyToast(this, R.string.upload_no_title)
            return false
        }

        if (strContents.isEmpty()) {
            ComEtc.showMyToast(this, R.string.upload_no_contents)
            return false
        }

        return true
    }

    private fun onBtnUpload() {

        if (!isCheckForm()) return

        openUploadDlg()
    }

    private fun onChangeTheme() {
        // Reads the stored theme code on every call rather than using the code passed to the
        // listener.
        val ts = ThemeSuperFactory().createTheme(AppPrefs.readThemeCode(this))

        m_binding.apply {
            vConBar.setBackgroundResource(ts.barBackground)
        }
    }

    private fun openUploadDlg() {

        if (!isFinishing) {
            // Cleared first, then set to the new dialog inside apply, so show() below always acts
            // on the dialog just built.
            m_dlgUpload = null
            GeneralDialog(
                this, GeneralDialog.DLG_TYPE_UPLOAD).apply {
                m_dlgUpload = this

                setOnDialogResult(object : OnDialoglistener {
                    override fun onDialogResult(dlg: BaseDialog, result: Int, extra: Int) {
                        if (result == BaseDialog.RES_OK) {
                            dlg.dismiss()

                            uploadData()
                        } else if (result == BaseDialog.RES_CANCEL) {
                            dlg.dismiss()
                        }
                    }

                })
            }

            m_dlgUpload?.show()
        }
    }

    private fun openWaitUploadDlg() {
        // Closes any wait dialog still showing and keeps the same instance if it exists, so
        // repeated calls don't stack dialogs.
        m_dlgWaitUpload?.closeDialog()
        if (m_dlgWaitUpload == null) {
            m_dlgWaitUpload = WaitDialog(this, WaitDialog.WAIT_UPLOAD)
        }
        m_dlgWaitUpload?.show()
    }

    private fun takePictures(){

        // The limit of 2 matches the two multipart slots, img_url_1 and img_url_2, that uploadData
        // fills.
        TedImagePicker.with(this)
            .max(2, R.string.upload_gallery_limit)
            .backButton(R.drawable.ic_close) // 뒤로가기 버튼 이미지 지정
            .albumType(AlbumType.DROP_DOWN) // 앨범 타입 지정
            .cameraTileBackground(R.color.white_white_100) // 카메라 버튼 배경색상 지정
            .buttonTextColor(R.color.test_purple) // 버튼 텍스트 색상 지정
            .buttonText(R.string.upload_gallery_attachment) // 버튼 텍스트 지정
            .zoomIndicator(false) // 미리보기 줌 표시 여부
            .showCameraTile(false) // 카메라 버튼 나올지에 대한 여부
            .showTitle(false) // 타이틀 표시 여부
            .mediaType(MediaType.IMAGE) // 이미지만 선택할 수 있도록 지정
            .buttonBackground(R.color.white_white_100) // 버튼 배경색 지정
            .startMultiImage { uriList ->
                m_arrGalleryPicture.apply {
                    // Each pick replaces the earlier selection. The list is rebuilt as the
                    // placeholder plus the new uris, so picking 2 images gives a size of 3.
                    clear()
                    add(GalleryVo("", true))
                    val itUri = uriList.iterator()
                    while (itUri.hasNext()) {
                        add(GalleryVo("${itUri.next()}"))
                    }
                }
                // The recycler's adapter is the same instance as m_adtGallery.
                m_binding.vRecyclerViewPicture.adapter?.notifyDataSetChanged()
            }
    }

    /**
     * Handles pictures in list order: the first accepted file fills img_url_1, the second fills
     * img_url_2, and any more are dropped. Entries whose bitmap can't be read or resized are
     * skipped without notice. Oversized files only set a flag, and the request is still sent with
     * whatever parts were filled, which may be none.
     */
    private fun uploadData() {
        openWaitUploadDlg()

        // 최대 줄일 수 있는 크기 (px)
        var iLimitSize : Int = 1920

        // 최대 용량 제한
        var iLimitFileSize : Int = 4

        var filePicture1 : MultipartBody.Part? = null
        var filePicture2 : MultipartBody.Part? = null

        var isSizeLimit = false

        val itGalleryPicture = m_arrGalleryPicture.iterator()
        while (itGalleryPicture.hasNext()) {
            val vo = itGalleryPicture.next()

            if (vo.bTemp) {
                // 더미 데이터 기능만 함
                continue
            }

            var pic = ComFile.getBitmapFromStorage(this@QWriteActivity, vo.strUri)

            if (pic == null) {
                // 넣을 사진 Uri 좋지 않음
                continue
            }

            // Passes iLimitSize (1920 px) to ComFile.resizeXwBitmap; a null result skips the
            // picture.
            pic = ComFile.resizeXwBitmap(pic, iLimitSize)
            if (pic == null) {
                // 리사이징된 비트맵이 좋지 않음
                continue
            }

            // Writes the bitmap to a file named by a 10-character random string from
            // ComEtc.getRandomString.
            val fileUplod = ComFile.getBitmapToFile(this, pic, ComEtc.getRandomString(10))

            // A file that fails ComFile.isLimitSize against iLimitFileSize (4) is left out and
            // counted as over the limit.
            if (ComFile.isLimitSize(fileUplod, iLimitFileSize)) {
                if (fileUplod == null) {
                    Log.e(TAG, "uploadPicture Error")
                    continue
                }

                val req = RequestBody.create(okhttp3.MediaType.parse("image/*"), fileUplod)

                if (filePicture1 == null) {
                    filePicture1 =
                        MultipartBody.Part.createFormData("img_url_1", fileUplod.name, req)
                } else if (filePicture2 == null) {
                    filePicture2 =
                        MultipartBody.Part.createFormData("img_url_2", fileUplod.name, req)
                }
            } else {
                // 용량 초과
                isSizeLimit = true
                continue
            }
        }

        // The toast is only a warning; the request below is still sent without the rejected
        // pictures.
        if (isSizeLimit) {
            // 용량 제한에 걸린 사진 존재
            ComEtc.showMyToast(this, R.string.upload_limit_size)
        }

        // Title and contents are read from the fields again here, and a null part is passed for
        // each empty picture slot.
        NetRetrofit.sendQnAData(this, m_binding.vEtTitle.text.toString(), m_binding.vEtContents.text.toString(), filePicture1, filePicture2, m_hOnQnAWriteListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_PICTURE_CODE) {
            // Shows the returned uri only when the result is OK and carries a "data" extra.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("data")) {
                Toast.makeText(this, data.data.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        // Back presses go through closeActivity, so unsent pictures trigger the discard prompt
        // there too.
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the init methods below, because each of them uses
        // m_binding.
        m_binding = DataBindingUtil.setContentView(this, R.layout.activity_q_write)

        initViewSetting()
        // Registered here and unregistered in onDestroy through the same m_rcTheme reference.
        initReceiver()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        m_rcTheme?.unregisterReceiver(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // ComPermission decides whether this result grants the storage permission; a grant opens
        // the picker right away, and anything else shows the denial toast.
        if (ComPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, ComPermission.EnumPermission.STORAGE_PERMISSION)) {
            takePictures()
        } else {
            ComEtc.showMyToast(this, R.string.permission_deny_message)
        }
    }

}

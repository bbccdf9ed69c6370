/*
 * Shows one picture full screen from a PictureVo passed in the intent, and lets the user save it
 * to the gallery or set it as wallpaper. openActivity packs the vo into the extras, onCreate reads
 * it back, and initViewSetting then binds the views and routes every tap through one click
 * listener. Download and wallpaper both need a network connection and both decode thumb_url with
 * ComEncrypt. Download reports back through an OnDownloadListener callback, while wallpaper
 * fetches a bitmap in an IO coroutine and returns to the main thread to update the UI. Each dialog
 * field is destroyed and set to null after use, so every action builds a fresh dialog.
 */
package com.veldeto.country.at.component.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComAni
import com.veldeto.country.at.common.ComEncrypt
import com.veldeto.country.at.common.ComEtc
import com.veldeto.country.at.common.ComFile
import com.veldeto.country.at.common.ComPermission
import com.veldeto.country.at.data.model.vodata.PictureVo
import com.veldeto.country.at.dlg.BaseDialog
import com.veldeto.country.at.dlg.GeneralDialog
import com.veldeto.country.at.dlg.WaitDialog
import com.veldeto.country.at.global.GlideApp
import com.veldeto.country.at.listener.OnDialoglistener
import com.veldeto.country.at.listener.OnDownloadListener

import kotlinx.android.synthetic.main.activity_picture_zoom.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureZoomActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent key shared by openActivity and onCreate; both must use the same value.
         */
        const val EXTRA_PICTURE_VO = "extra_picture_vo"

        // 액티비티 열기
        fun openActivity(act: Activity, vo: PictureVo?) {
            val intent = Intent(act, PictureZoomActivity::class.java)
            // A null vo still stores the key, so hasExtra is true and m_voPicture stays null; no
            // image loads, and download and wallpaper stop at their null checks.
            intent.putExtra(EXTRA_PICTURE_VO, vo)
            act.startActivity(intent)
            // Called right after startActivity so the right-to-left transition applies to this
            // launch.
            ComAni.openRightToLeftAnimation(act)
        }
    }

    /**
     * Null until onCreate reads the extra, and stays null if no vo was passed.
     */
    private var m_voPicture: PictureVo? = null

    /**
     * These dialogs are kept as fields so their result callbacks can destroy them and clear the
     * reference.
     */
    var m_dlgWallPaper: GeneralDialog? = null       // 배경화면 설정
    var m_dlgWait: WaitDialog? = null               // 대기 다이얼로그
    var m_dlgGallerySave: GeneralDialog? = null     // 갤러리 저장 완료 다이얼로그

    // 컴포넌트 클릭 리스너
    private val m_hOnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                // Tapping the picture toggles the action bar.
                R.id.v_ivPictureContent -> showAppBar()
                R.id.v_llBack -> closeActivity()
                R.id.v_llWallPaper -> onBtnSetBackGround()
                R.id.v_llDownload -> onBtnDownload()
            }
        }
    }

    // 액티비티 닫기
    private fun closeActivity() {
        finish()
        ComAni.closeLeftToRightAnimation(this)
    }

    // 화면 구성 초기화
    private fun initViewSetting() {

        v_llBack.setOnClickListener(m_hOnClickListener)             // ActionBar > 뒤로가기
        v_llWallPaper.setOnClickListener(m_hOnClickListener)        // ActionBar > 배경화면 설정
        v_llDownload.setOnClickListener(m_hOnClickListener)         // ActionBar > 다운로드
        v_ivPictureContent.setOnClickListener(m_hOnClickListener)   // 사진

        // 사진 데이터가 있을 경우
        m_voPicture?.let { voPicture ->
            v_tvNickName.text = voPicture.nickname      // 닉네임
            // create_time is stored in GMT and shown converted to local time.
            v_tvQnaDate.text = ComEtc.convertGMTDateToLocal(voPicture.create_time)  // 날짜

            // 이미지 설정
            GlideApp.with(this)
                .load(ComEncrypt.decodeText(voPicture.thumb_url))
                .into(v_ivPictureContent)
        }
    }

    // 다운로드 클릭
    private fun onBtnDownload() {
        if (m_voPicture == null) {
            return
        }

        // 네트워크 연결 상태 체크
        if (!ComEtc.isNetworkConnected(this)) {
            ComEtc.showMyToast(this, R.string.network_error)
            return
        }

        // 권한 체크
        if (ComPermission.getPermissionState(this, ComPermission.EnumPermission.STORAGE_PERMISSION)) {
            // 다운로드 Wait 다이얼로그
            val dlgWait = WaitDialog(this, WaitDialog.WAIT_DOWNLOAD)
            // If the storage permission check fails, this method does nothing more;
            // onRequestPermissionsResult calls it again once the permission is granted. The wait
            // dialog is local and is closed by the download callback on success and on failure
            // alike.
            dlgWait.show()

            // 파일 다운로드
            m_dlgGallerySave = GeneralDialog(this, GeneralDialog.DLG_TYPE_GALLERY_SAVE)
            // The gallery dialog is created before the download starts so the success callback can
            // show it.
            val imageUrlText = ComEncrypt.decodeText(m_voPicture!!.thumb_url)
            ComFile.downloadPicture(this, imageUrlText, object :
                OnDownloadListener {
                override fun onDownloadResultListener(success: Boolean, strErrorMsg: String) {
                    if (success) {
                        m_dlgGallerySave?.setOnDialogResult(object : OnDialoglistener {
                            override fun onDialogResult(
                                dialog: BaseDialog,
                                result: Int,
                                value: Int
                            ) {
                                // Any result from the gallery dialog destroys it and clears the
                                // field.
                                m_dlgGallerySave?.onDestroy()
                                m_dlgGallerySave = null
                            }
                        })
                        m_dlgGallerySave?.showDialog()
                    } else {
                        ComEtc.showMyToast(this@PictureZoomActivity, R.string.error_toast)
                    }

                    // Runs after either branch, so the wait dialog never stays open once a result
                    // arrives.
                    dlgWait.closeDialog()
                }
            })   // 이미지 다운로드
        }
    }

    // 배경화면 설정 버튼 클릭
    private fun onBtnSetBackGround() {
        // 네트워크 연결 상태 체크
        if (!ComEtc.isNetworkConnected(this)) {
            ComEtc.showMyToast(this, R.string.network_error)
            return
        }

        // WallPaper 설정 다이얼로그
        m_dlgWallPaper = GeneralDialog(this@PictureZoomActivity, GeneralDialog.DLG_TYPE_WALLPAPER)
        // Only RES_OK starts setting the wallpaper, but any result destroys the dialog and clears
        // the field.
        m_dlgWallPaper?.setOnDialogResult(object : OnDialoglistener{
            override fun onDialogResult(dialog: BaseDialog, result: Int, value: Int) {
                if (result == BaseDialog.RES_OK) {
                    setWallPaper(this@PictureZoomActivity)
                }
                m_dlgWallPaper?.onDestroy()
                m_dlgWallPaper = null
            }
        })

        m_dlgWallPaper?.showDialog()
    }

    // 배경화면으로 이미지 설정
    private fun setWallPaper(act: PictureZoomActivity) {
        if (m_voPicture == null) {
            return
        }

        // Closes any earlier wait dialog before the field is replaced.
        m_dlgWait?.closeDialog()

        m_dlgWait = WaitDialog(act, WaitDialog.WAIT_BACKGROUND)
        m_dlgWait?.show()

        // Stays false when the bitmap is null, so no success toast appears, but the dialogs are
        // still closed.
        var bResult: Boolean = false
        CoroutineScope(Dispatchers.IO).launch {
            val url = ComEncrypt.decodeText(m_voPicture!!.thumb_url)

            // 월페이퍼 설정
            val bitmap = ComFile.getBitmapFromHttp(url)
            if (bitmap != null) {
                bResult = ComEtc.setWallpaper(act, bitmap)
            } else {
                Log.e("setWallPaper", "setWallPaper Error Bitmap null")
            }

            // Toasts and dialogs must be touched on the main thread.
            withContext(Dispatchers.Main) {
                if (bResult) {
                    ComEtc.showMyToast(act, R.string.set_background_wallpaper_success)
                }
                // 다이얼로그 닫기
                m_dlgWait?.closeDialog()

                // 월페이퍼 선택 다이얼로그
                m_dlgWallPaper?.onDestroy()
                // The dialog listener has already cleared this field on the main thread, so these
                // safe calls may find it null.
                m_dlgWallPaper = null
            }
        }
    }

    // 앱바 쇼 컨트롤
    private fun showAppBar() {
        // Only VISIBLE and GONE are handled; an INVISIBLE bar is left as it is.
        when (v_llActionBar.visibility) {
            LinearLayout.VISIBLE -> {
                v_llActionBar.visibility = LinearLayout.GONE
            }

            LinearLayout.GONE -> {
                v_llActionBar.visibility = LinearLayout.VISIBLE
            }
        }
    }

    // 디바이스 백버튼 클릭
    override fun onBackPressed() {
        // The device back button goes through closeActivity so it gets the same closing animation.
        closeActivity()
    }

    // 액티비티 생성
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_zoom)

        // 데이터 저장
        if (intent.hasExtra(EXTRA_PICTURE_VO)) {
            // Must be read before initViewSetting, which binds the nickname, date and image from
            // m_voPicture.
            m_voPicture = intent.getParcelableExtra(EXTRA_PICTURE_VO)
        }

        initViewSetting()
    }

    // 권한 결과 처리
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A granted storage permission re-runs the download; otherwise the user sees a toast
        // saying the download needs the permission.
        if (ComPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, ComPermission.EnumPermission.STORAGE_PERMISSION)) {
            onBtnDownload()
        } else {
            ComEtc.showMyToast(this, R.string.permission_no_has_download)
        }
    }

}

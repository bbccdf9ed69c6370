/*
 * Runs a stop-timer dialog where the user reserves a stop time, from one of three preset durations
 * or from hour and minute pickers, or cancels a running reservation. The constructor sets the
 * layout, binds views, fills the pickers and presets, then reads the stored stop time. If that
 * time still lies ahead, a ReservedTimer handler re-posts itself each second to refresh the
 * remaining-time text. Choosing a duration stores now plus that many milliseconds through AppPrefs
 * and starts StopTimeMgr. Cancelling the reservation stores 0 and stops it.
 */
package com.veldeto.country.at.dlg

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import com.veldeto.country.at.R
import com.veldeto.country.at.common.ComTime
import com.veldeto.country.at.manager.StopTimeMgr
import com.veldeto.country.at.shared.AppPrefs

class StopTimeDialog : BaseDialog {

    companion object {
        /**
         * Number of preset duration buttons; it sizes m_arrMinute and bounds the loop in
         * initTimeButtonSetting.
         */
        private val MAX_TIME_COUNT = 3


        private val WHEEL_VIEW_TEXT_SIZE = 19

        /**
         * Keys of the map built by formatTime; only the hour and minute entries are read.
         */
        private val MAP_HOUR_KEY = "HOUR"
        private val MAP_MINUTE_KEY = "MINUTE"
        private val MAP_SECOND_KEY = "SECOND"
    }


    // View repository
    lateinit var v_btnOk: Button
    lateinit var v_btnCancel: Button

    lateinit var v_llWheelContainer: ViewGroup
    lateinit var v_wvHour: NumberPicker
    lateinit var v_wvMinute: NumberPicker
    lateinit var v_btnSetCancel: Button
    lateinit var v_tvRemainTime: TextView


    var m_nSelTime: Int = 0
    val m_arrTvTime = mutableListOf<TextView>()
    /**
     * Preset durations in minutes, filled with 10, 30 and 60 and indexed by preset button
     * position.
     */
    val m_arrMinute = IntArray(MAX_TIME_COUNT)


    val arrStrHour = mutableListOf<String>()
    val arrStrMinute = mutableListOf<String>()


    /**
     * Shared by all buttons and dispatched by view id; the three preset views pass their index
     * into m_arrMinute.
     */
    val m_hBtnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.tvTime1 -> onBtnTime(0)
            R.id.tvTime2 -> onBtnTime(1)
            R.id.tvTime3 -> onBtnTime(2)
            R.id.v_btnCancel -> closeTimeDlg(RES_CANCEL)
            R.id.v_btnOK -> onBtnOk()
            R.id.v_btnSetCancel -> onSetCancel()
        }
    }


    var m_bTimerState: Boolean = false // 타이머  상태
    /**
     * Reserved stop time in milliseconds on the ComTime.currentTime scale, or 0 when none is
     * pending.
     */
    var m_nReservedTime: Long = 0

    /**
     * On each message it either clears an expired reservation or refreshes the text and posts the
     * next tick. Re-posting goes through m_hReservedHandler, so once closeTimeDlg nulls that field
     * the chain stops.
     */
    inner class ReservedTimer : Handler() {
        override fun handleMessage(msg: Message) {
            val nNowTime = ComTime.currentTime
            if (m_nReservedTime <= nNowTime) {
                // time has expired
                clearReservedTime()
            } else {
                updateReservedTime()
                m_hReservedHandler?.let {
                    it.sendEmptyMessageDelayed(0, 1000)
                }
            }
        }
    }
    var m_hReservedHandler: ReservedTimer? = null


    /**
     * constructor
     * @param context
     */
    constructor(context: Context) : super(context) {


        // The layout must be set first, because initViewSetting binds the lateinit views that the
        // later init steps use.
        setContentView(R.layout.dialog_timer)

        initViewSetting()
        initWheelViewSetting()
        initTimeButtonSetting()


        // if time has expired yet, reserved time should be set to 0 again.
        m_nReservedTime = AppPrefs.readReservedStopTime(context)
        // Only the in-memory copy is reset; the stored preference is left as it is.
        if (m_nReservedTime < ComTime.currentTime) {
            m_nReservedTime = 0
        }


        if (m_nReservedTime > 0) {
            // got timer state
            m_bTimerState = true
            changeTimerStateView(m_bTimerState)
            v_btnOk.setOnClickListener(m_hBtnClickListener)

            // updateReservedTime shows the remaining time at once, and the handler takes over one
            // second later.
            m_hReservedHandler = ReservedTimer()
            updateReservedTime() // set remain time
            m_hReservedHandler?.let {
                it.sendEmptyMessageDelayed(0, 1000)
            }

        } else {
            m_bTimerState = false
            changeTimerStateView(m_bTimerState)
        }
    }


    /**
     * reservation cancellation
     */
    fun onSetCancel() {
        // clear stored stop time
        AppPrefs.writeReservedStopTime(context, 0L)
        // cancel stop service
        StopTimeMgr.stop()

        Toast.makeText(
            context, context.resources.getString(R.string.toast_timer_cancel_message),
            Toast.LENGTH_SHORT
        ).show()

        m_bTimerState = false
        closeTimeDlg(RES_CANCEL)
    }


    /**
     * start reservation
     */
    fun onBtnTime(index: Int) {
        // index comes from the click listener as 0, 1 or 2, selecting 10, 30 or 60 minutes.
        m_nSelTime = m_arrMinute[index]
        setAlarmMinute(m_nSelTime)
    }

    fun onBtnOk() {
        // Example: hour 1 and minute 30 give 90 minutes; the pickers cap this at 23*60+59 = 1439.
        m_nSelTime = v_wvHour.value * 60 + v_wvMinute.value
        setAlarmMinute(m_nSelTime)
    }

    fun setAlarmMinute(minute: Int) {
        // With 0 minutes nothing is written, so the stored stop time keeps its earlier value.
        if (minute > 0) {
            // Example: 90 minutes adds 90*60*1000 = 5,400,000 ms to the current time.
            val time = ComTime.currentTime + minute * 60 * 1000
            AppPrefs.writeReservedStopTime(context, time)
        }
        //timer
        StopTimeMgr.start(context, null)
        Toast.makeText(
            context, context.resources.getString(R.string.toast_timer_ok_message),
            Toast.LENGTH_SHORT
        ).show()

        closeTimeDlg(RES_OK)
    }

    /**
     * close dialog
     */
    fun closeTimeDlg(resultId: Int) {

        // Reports the result with 0 as second argument, then removes pending ticks and drops the
        // handler so ReservedTimer stops re-posting.
        sendResult(resultId, 0)
        m_hReservedHandler?.let { handler ->
            handler.removeMessages(0)
            m_hReservedHandler = null
        }
    }


    /**
     * update reserved time
     */
    fun updateReservedTime() {

        val nNowTime = ComTime.currentTime
        // Returns unchanged once the stop time has passed; clearing is left to ReservedTimer.
        if (nNowTime > m_nReservedTime) return

        val lRemainTime = m_nReservedTime - nNowTime
        // Example: 5,430,000 ms left maps to 1 hour 30 minutes; seconds are not shown.
        val mapTime: Map<String, Int> = formatTime(lRemainTime.toInt())
        var nMinute = mapTime[MAP_MINUTE_KEY]
        // Example: 45,000 ms left yields hour 0 and minute 0, so minute becomes 1.
        if (nMinute != null && nMinute == 0 && mapTime[MAP_HOUR_KEY] == 0) {
            // show at least one minute remaining when no hour is left
            nMinute = 1
        }

        var time = context.getString(R.string.timer_exit_text)
        // timer_exit_text is used as a format string taking the hour, then the minute.
        time = String.format(time, mapTime[MAP_HOUR_KEY], nMinute)
        v_tvRemainTime.text = time

        m_bTimerState = true
        // change view
        changeTimerStateView(m_bTimerState)
    }


    /**
     * clear reserved time
     */
    fun clearReservedTime() {
        // Reached from ReservedTimer when the stop time arrives; it resets state and closes with
        // RES_CANCEL.
        m_nReservedTime = 0
        m_hReservedHandler?.let {
            it.removeMessages(0)
        }
        v_tvRemainTime.text = "0:00"
        m_bTimerState = false

        changeTimerStateView(m_bTimerState)
        closeTimeDlg(RES_CANCEL)
    }


    fun setTimerValue(nTimerValue: Int) {
    }


    /**
     * wheel view setting
     */
    fun initWheelViewSetting() {
        arrStrHour.clear()
        arrStrMinute.clear()
        // Builds 60 minute labels and 24 hour labels, matching each picker's min-to-max range as
        // setDisplayedValues requires.
        for (i in 0..59) {
            arrStrMinute.add(i.toString())
            if (i <= 23) {
                arrStrHour.add(i.toString())
            }
        }

        v_wvHour.setMinValue(0)
        v_wvHour.setMaxValue(23)
        v_wvMinute.setMinValue(0)
        v_wvMinute.setMaxValue(59)

        // Blocking descendant focus keeps each picker's inner text field from taking focus.
        v_wvHour.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        v_wvMinute.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)

        // npHour and npMinute are the same views bound to v_wvHour and v_wvMinute in
        // initViewSetting.
        findViewById<NumberPicker>(R.id.npHour).setDisplayedValues(arrStrHour.toTypedArray())
        findViewById<NumberPicker>(R.id.npMinute).setDisplayedValues(arrStrMinute.toTypedArray())

        findViewById<NumberPicker>(R.id.npHour).setValue(0)
        findViewById<NumberPicker>(R.id.npMinute).setValue(30)

        // 0x00000000 has zero alpha, so the selection divider is drawn invisible.
        setDividerColor(findViewById<NumberPicker>(R.id.npHour), 0x00000000)
        setDividerColor(findViewById<NumberPicker>(R.id.npMinute), 0x00000000)
    }

    /**
     * customize divider color
     * @param numberPicker
     * @param color
     */
    private fun setDividerColor(numberPicker: NumberPicker, color: Int) {
        // Uses reflection on the platform NumberPicker's private mSelectionDivider field. If no
        // such field exists, the loop ends with no change, and a failed set is only printed.
        val fieldsArrays = NumberPicker::class.java.declaredFields
        for (field in fieldsArrays) {
            if (field.name == "mSelectionDivider") {
                field.setAccessible(true)
                try {
                    field.set(numberPicker, ColorDrawable(color))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }


    /**
     * change view (timer state before or after dialog show)
     * @param isStart whether a stop timer is running
     */
    fun changeTimerStateView(isStart: Boolean) {

        // The reservation-cancel button shows only while a timer runs and is otherwise removed
        // from the layout.
        if (isStart) {
            v_btnSetCancel.setVisibility(View.VISIBLE)
        } else if (!isStart) {
            v_btnSetCancel.visibility = View.GONE

        }

    }

    /**
     * initialization time button
     */
    fun initTimeButtonSetting() {

        // Adding in this order fixes the indices used by onBtnTime: tvTime1 is 0, tvTime2 is 1 and
        // tvTime3 is 2.
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime1))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime2))
        m_arrTvTime.add(findViewById<TextView>(R.id.tvTime3))


        m_arrMinute[0] = 10
        m_arrMinute[1] = 30
        m_arrMinute[2] = 60

        val stringHour = context.resources.getString(R.string.timer_hour)
        val stringMinute = context.resources.getString(R.string.timer_minute)


        for (i in 0..MAX_TIME_COUNT - 1) {
            // Example: 60 is labelled "1" plus timer_hour, while 10 is labelled "10" plus
            // timer_minute.
            if (m_arrMinute[i] >= 60) {
                m_arrTvTime[i].text = (m_arrMinute[i] / 60).toString() + stringHour
                m_arrTvTime[i].setOnClickListener(m_hBtnClickListener)
            } else {
                m_arrTvTime[i].text = m_arrMinute[i].toString() + stringMinute
                m_arrTvTime[i].setOnClickListener(m_hBtnClickListener)
            }
        }
    }


    /**
     * initialize all view objects
     */
    fun initViewSetting() {

        // define all views
        v_llWheelContainer = findViewById(R.id.v_llWheelContainer)
        v_wvHour = findViewById(R.id.npHour)
        v_wvMinute = findViewById(R.id.npMinute)
        v_btnSetCancel = findViewById(R.id.v_btnSetCancel)
        v_tvRemainTime = findViewById(R.id.tvRemainTime)

        v_btnOk = findViewById(R.id.v_btnOK)
        v_btnCancel = findViewById(R.id.v_btnCancel)
        // m_hBtnClickListener is already set here, since property initialisers run before this
        // constructor body.
        v_btnOk.setOnClickListener(m_hBtnClickListener)
        v_btnCancel.setOnClickListener(m_hBtnClickListener)
        v_btnSetCancel.setOnClickListener(m_hBtnClickListener)
    }


    /**
     * transform time to hour, minute & second
     * @param time
     * @return map data
     */
    private fun formatTime(time: Int): Map<String, Int> {
        // Integer division splits milliseconds: 5,430,000 gives hour 1, remainder 1,830,000 gives
        // minute 30, and remainder 30,000 gives second 30.
        val hour = time / (1000 * 60 * 60)
        var temp = time - hour * 60 * 60 * 1000
        val minute = temp / (1000 * 60)
        temp = temp % (1000 * 60)
        val second = temp / 1000

        return mapOf(
            MAP_HOUR_KEY to hour,
            MAP_MINUTE_KEY to minute,
            MAP_SECOND_KEY to second
        )
    }


}

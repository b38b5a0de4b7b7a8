/*
 * Shows an incoming video call from the anchor passed in the intent. Hang-up sends a
 * REMOTE_HANG_UP video message and closes the screen. Answer switches to the wait view when the
 * diamond check on the anchor's per-minute charge passes, and otherwise opens the quick-buy
 * dialog. A countdown closes the screen when its listener reports 30. The shared operationBtn flag
 * tells finish whether a button was used, and if none was, finish sends REMOTE_CANCEL.
 */
package com.teldatec.universe.kiya.videocall

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

import com.jeremyliao.liveeventbus.LiveEventBus
import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean
import com.teldatec.universe.basic.other.ConstantCallKiya
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils
import com.teldatec.universe.basic.utils.AppKiyaUtils
import com.teldatec.universe.basic.utils.GlideKiyaUtils
import com.teldatec.universe.basic.utils.JudeKiyaUtils
import com.teldatec.universe.basic.utils.PermissionsKiyaUtils
import com.teldatec.universe.basic.utils.SoundPlayerCall
import com.teldatec.universe.basic.utils.SoundPlayerCardMatch
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil
import com.teldatec.universe.basic.utils.TimeKiyaUtils
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.databinding.ActivityCallCalledKiyaBinding
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage
import com.teldatec.universe.kiya.utilskiya.WaitTextTipsKiya
import com.teldatec.universe.kiya.views.AibCallWaitKiyaView
import com.tbruyelle.rxpermissions3.RxPermissions

import java.util.Timer

class AIBMockCallKiyaActivity : BaseKiyaActivity<ViewDataBinding>() {
    var activityAibMockCallBinding: ActivityCallCalledKiyaBinding? = null
    /**
     * Either button sets this to true before anything else, so finish skips the REMOTE_CANCEL
     * message for calls the user already acted on.
     */
    var operationBtn: Boolean? = false
    /**
     * Set when the permission dialog sends the user to app settings; onResume checks it and clears
     * it to ask for the permissions again.
     */
    var isStartSetting: Boolean? = false
    /**
     * Both buttons share this debounce time, so a tap on one also blocks a quick tap on the other
     * for as long as JudeKiyaUtils.enabledClickKiya rejects it.
     */
    var clickTime: Long = 0
    var anchorData: AnchorwomanKiyaBean? = null
    var aibCallWaitKiyaView: AibCallWaitKiyaView? = null
    var timeTask: TimerTaskKiyaHelper? = null
    var hintWringCalled: CustomDialogKiya? = null
    var wringTimer: Timer? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_call_called_kiya
    }

    fun requestCallPermissions() {
        // Posted with a 100 ms delay on the answer button, so the request starts after onCreate
        // has returned.
        activityAibMockCallBinding!!.ivAnswerCalled.postDelayed({
            PermissionsKiyaUtils.requestCallPermissions(
                this@AIBMockCallKiyaActivity, RxPermissions(this@AIBMockCallKiyaActivity),
                { i, permissionActivity ->
                    if (i != 0) {
                        // A nonzero result shows a dialog that can't be cancelled; its only button
                        // opens app settings and sets isStartSetting, so onResume repeats the
                        // request.
                        val builder = AlertDialog.Builder(this@AIBMockCallKiyaActivity)
                        builder.setCancelable(false)
                        builder.setMessage(getString(R.string.ls))
                        builder.setPositiveButton(
                            getString(R.string.lk)
                        ) { dialog, which ->
                            AppKiyaUtils.startSetting(this@AIBMockCallKiyaActivity)
                            isStartSetting = true
                        }
                        builder.show()
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            )
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparencyStatusBarKiya()
        StatusBarKiyaUtil.setLightStatusBar(this, false, true)
        activityAibMockCallBinding = mViewBinding as ActivityCallCalledKiyaBinding
        initDataKiya()
        WaitTextTipsKiya.setWaitHintKiya2(this,
            activityAibMockCallBinding!!.tvHintWait
        )
        // Starts the countdown before the listeners are attached, so timeTask is non-null by the
        // time the answer button can call setCallWaitViewKiya.
        setHangUpCountdownTime()
        setEventListener()
        SoundPlayerCardMatch.getInstance().stopSoundKiya()
        SoundPlayerCall.getInstance().playSoundKiya(this)
        LiveEventBus.get<Any>("kiya_stop_match").postDelay("", 300)
        requestCallPermissions()
    }

    fun initDataKiya() {
        // anchorData!! throws if the intent lacks the anchorData extra, and every later step reads
        // the uid, name, age, charge and avatar from it.
        anchorData =
            intent?.getSerializableExtra("anchorData") as AnchorwomanKiyaBean?
        activityAibMockCallBinding!!.tvNameCall.text = anchorData!!.nickName
        activityAibMockCallBinding!!.tvAgeCalled.text = anchorData!!.age.toString()
        activityAibMockCallBinding!!.callMinKiya.setDiamondKiya(anchorData!!.chargePerMin)
        GlideKiyaUtils.loadImageKiya(
            this,
            activityAibMockCallBinding!!.ivAnchorCalled,
            anchorData!!.avatar
        )
        GlideKiyaUtils.loadImageKiya(
            this,
            activityAibMockCallBinding!!.bgAvatarKiya,
            anchorData!!.avatar
        )
    }

    fun setEventListener() {
        activityAibMockCallBinding!!.ivHangUpCalled.setOnClickListener(View.OnClickListener {
            if (!JudeKiyaUtils.enabledClickKiya(clickTime)) return@OnClickListener
            clickTime = TimeKiyaUtils.getCurrentTimeInLong()
            // Each hang-up increments the shared AIB_WAIT_COUNT, while an answer resets it to 0.
            ConstantCallKiya.AIB_WAIT_COUNT++
            operationBtn = true
            // An empty avatar is sent as null here, whereas finish sends the avatar unchanged.
            RongYunClientKiyaUtils.getInstance(this)
                .sendRemoteVideoMsg(
                    anchorData!!.uid,
                    anchorData!!.nickName,
                    if (TextUtils.isEmpty(
                            anchorData!!.avatar
                        )
                    ) null else anchorData!!.avatar,
                    VideoCallStatusKiyaMessage.Status.REMOTE_HANG_UP.status, ""
                )
            finish()
        })
        activityAibMockCallBinding!!.ivAnswerCalled.setOnClickListener(View.OnClickListener {
            if (!JudeKiyaUtils.enabledClickKiya(clickTime)) return@OnClickListener
            clickTime = TimeKiyaUtils.getCurrentTimeInLong()
            operationBtn = true
            ConstantCallKiya.AIB_WAIT_COUNT = 0
            // When the check passes for chargePerMin, the anchor's avatar background replaces the
            // call controls and the wait view takes over. Otherwise the quick-buy dialog opens and
            // the screen stays, with operationBtn already true.
            if (AnchorInfoKiyaUtils.judgeAnchorCallDiamondKiya(anchorData!!.chargePerMin)) {
                activityAibMockCallBinding!!.bgAvatarKiya.visibility = View.VISIBLE
                activityAibMockCallBinding!!.clContent.visibility = View.GONE
                setCallWaitViewKiya()
            } else {
                BuyDiamondCallKiyaDialog.getInstance()
                    .quickBuyDiamondCallKiya(this@AIBMockCallKiyaActivity, 1, false)
            }
        })
    }

    override fun finish() {
        closeHintWring()
        super.finish()
        // Stops the ring started in onCreate and clears the callee response listener on every exit
        // through finish.
        SoundPlayerCall.getInstance().stopSoundKiya()
        AgoraRTMKiyaInstanceUtils.getInstance(this).setCalleeRespListener(null)
        // A false value means neither button was pressed, for example because the countdown
        // reached 30, so the anchor side is told the call was cancelled.
        if (operationBtn == false) {
            RongYunClientKiyaUtils.getInstance(this)
                .sendRemoteVideoMsg(
                    anchorData!!.uid,
                    anchorData!!.nickName, anchorData!!.avatar,
                    VideoCallStatusKiyaMessage.Status.REMOTE_CANCEL.status, ""
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a return from settings; the flag is cleared first, so a later resume
        // repeats the request only if the dialog sets it again.
        if (isStartSetting!!) {
            isStartSetting = false
            PermissionsKiyaUtils.requestCallPermissions(
                this@AIBMockCallKiyaActivity, RxPermissions(
                    this@AIBMockCallKiyaActivity
                ),
                { i, permissionActivity ->
                    if (i != 0) {
                        val builder =
                            AlertDialog.Builder(this@AIBMockCallKiyaActivity)
                        builder.setCancelable(false)
                        builder.setMessage(getString(R.string.ls))
                        builder.setPositiveButton(
                            getString(R.string.lk)
                        ) { dialog, which ->
                            AppKiyaUtils.startSetting(this@AIBMockCallKiyaActivity)
                            isStartSetting = true
                        }
                        builder.show()
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            )
        }
    }

    fun setCallWaitViewKiya() {
        // Cancels the countdown so it can't close the screen at 30 while the wait view is showing.
        timeTask!!.onTimerCancel()
        aibCallWaitKiyaView = AibCallWaitKiyaView()
        aibCallWaitKiyaView!!.showWaitViewKiya(
            this,
            anchorData
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timeTask != null) {
            timeTask!!.onTimerCancel()
        }
        if (wringTimer != null) {
            wringTimer!!.cancel()
            wringTimer = null
        }
        activityAibMockCallBinding!!.ivLightKiya.clearAnimation()
    }

    fun setHangUpCountdownTime() {
        timeTask = TimerTaskKiyaHelper()
        timeTask!!.setOnTimerListener { second ->
            if (30 == second) {
                finish()
            }
        }
        timeTask!!.startTiming()
    }

    fun closeHintWring() {
        if (hintWringCalled != null) {
            hintWringCalled!!.cancel()
            hintWringCalled!!.dismiss()
            hintWringCalled = null
        }
    }

    // Consumes every key except volume up/down.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true swallows the key, so back and other keys don't leave the call screen;
        // returning false for the volume keys leaves them to the system.
        return keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
    }
}

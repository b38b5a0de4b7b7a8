/*
 * Shows and edits the signed-in user's profile: the avatar, nickname, bio and date. On create it
 * binds the local user info and loads extra details from the server. There are two avatar paths.
 * On Android 13 and later, the album picker result goes through compressPictureKiya, then
 * compressImages, then uploadPictureKiya, and finally onUploadSuccess, which calls upUserInfo with
 * the uploaded URL. On older versions, SelectPictureKiyaActivity returns an image path through
 * onActivityResult straight to upUserInfo, with no compression or upload here. Nickname and bio
 * changes come back from child activities, keyed by result codes 111 and 222.
 */
package com.teldatec.universe.kiya.user

import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Slide
import android.view.Gravity
import android.view.View

import androidx.databinding.ViewDataBinding

import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.alioss.ALiYunOssKiyaUtil
import com.teldatec.universe.basic.entity.UserExtraBeanKiya
import com.teldatec.universe.basic.entity.UserInfoKiyaParams
import com.teldatec.universe.basic.other.BaseDataKiyaUtil
import com.teldatec.universe.basic.other.ConstantKiya
import com.teldatec.universe.basic.utils.AppKiyaUtils
import com.teldatec.universe.basic.utils.GlideKiyaUtils
import com.teldatec.universe.basic.utils.JsonKiyaUtil
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.chatkiya.SelectPictureKiyaActivity
import com.teldatec.universe.kiya.databinding.ActivityDatumKiyaBinding
import com.teldatec.universe.kiya.dialogkiya.UserInfoChangesKiyaDialog
import com.teldatec.universe.kiya.utilskiya.AppAlbumKiyaUtils
import com.teldatec.universe.net.NetRequestKiyaUtils
import com.teldatec.universe.net.NetWorkApplication
import com.teldatec.universe.net.network.ApiKiyaService
import com.teldatec.universe.net.network.DecryptKiyaCallBack
import com.zhy.http.okhttp.OkHttpUtils

import java.io.File

import okhttp3.Call

import utils.bean.ImageConfig
import utils.task.CompressImageTask

/**
 * UserInfoKiyaActivity
 * 用户信息
 */
class UserInfoKiyaActivity : BaseKiyaActivity<ViewDataBinding>(), View.OnClickListener,
    ALiYunOssKiyaUtil.UploadListener {
    /**
     * Assigned in onCreate by casting the base class's mViewBinding, so nothing may touch it
     * before that cast runs.
     */
    lateinit var binding: ActivityDatumKiyaBinding
    val appAlbumKiyaUtils = AppAlbumKiyaUtils()
    /**
     * Holds the last parsed server response from getDataKiya and stays null until that request
     * succeeds.
     */
    var dataDTO: UserExtraBeanKiya? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.apply {
            val bundle = extras
            // The avatar branch matches on requestCode 999, while the nickname and bio branches
            // match on the child's resultCode (111 or 222), not on the request code.
            if (requestCode == 999) {
                val string: String = bundle!!.getString("imagePath")!!
                upUserInfo(string)
            } else if (resultCode == 111) {
                val string = bundle!!.getString("nickName")
                binding.tvNameDatum.text = string
            } else if (resultCode == 222) {
                val self = bundle!!.getString("self")
                binding.tvIntro.text = self
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first, because every later step in onCreate reads or writes views through
        // binding.
        binding = mViewBinding as ActivityDatumKiyaBinding
        setTransparencyStatusBarKiya()
        //设置状态栏居中
        setStatusLinearLayoutKiya(this, binding.viewTopStatusBar)
        setViewListener()
        binding.setDatum(getUserInfo())
        getDataKiya()
        setupWindowAnimations()
        // 选择图片后进行压缩
        appAlbumKiyaUtils.initAlbumOneKiya(this) {
            compressPictureKiya(it)
        }
    }

    /**
     * Updates the avatar view at once, falling back to a placeholder resource, then sends only the
     * avatar field to the server. On the older path the value is a local file path; after an
     * upload it is the returned URL.
     */
    fun upUserInfo(string: String) {
        GlideKiyaUtils.loadImageKiyaRes(this, binding.ivUserAvatar, string, R.mipmap.e9)
        val user = UserInfoKiyaParams()
        user.avatar = string
        NetRequestKiyaUtils().upDateUserInfo(user)
    }

    fun setViewListener() {
        binding.llBioDatum.setOnClickListener(this)
        binding.clDateDatum.setOnClickListener(this)
        binding.clNameDatum.setOnClickListener(this)
        binding.rlAvatarDatum.setOnClickListener(this)
        binding.ivBackDatum.setOnClickListener(this)
    }

    /**
     * 设置窗口动画
     */
    fun setupWindowAnimations() {
        // A left slide of 300 ms is used for both reenter and exit, so returning to this screen
        // mirrors leaving it.
        val slide = Slide(Gravity.LEFT).apply {
            duration = 300
        }
        // 设置重新进入和退出动画
        window.reenterTransition = slide
        window.exitTransition = slide

        // 设置共享元素进入动画
        window.sharedElementEnterTransition = ChangeBounds()
    }

    override fun finish() {
        super.finish()
        // Runs after every finish(), including the back button, so any observer of this key is
        // told the profile may have changed.
        LiveEventBus.get<Any>("kiya_user_info_request").post("")
    }

    /**
     * The loading dialog is dismissed on both success and failure. Only success stores the parsed
     * bean and binds it to the layout's user variable.
     */
    fun getDataKiya() {
        showLoading()
        OkHttpUtils.get().apply {
            url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/user-extra"))
        }.build().execute(object : DecryptKiyaCallBack() {
            override fun onFailureKiya(call: Call?, e: Exception?, id: Int) {
                e?.printStackTrace()
                dismissDialog()
            }

            override fun onSuccessKiya(response: String, id: Int) {
                dismissDialog()
                val dto = JsonKiyaUtil.parseJsonToBean(
                    response, UserExtraBeanKiya::class.java
                ) as UserExtraBeanKiya
                dataDTO = dto
                binding.setUser(dto)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_datum_kiya
    }

    /**
     * Dispatches on the clicked view's resource id. The two child activities are started with
     * request codes 111 and 222, which match the result codes onActivityResult checks.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.yu) {
            requestSDPermissionKiya()
        } else if (i == R.id.pt) {
            finish()
        } else if (i == R.id.u2) {
            val intent = Intent(this, ChangeSelfKiyaActivity::class.java).apply {
                putExtra("self", getViewString(binding.tvIntro))
            }
            startActivityForResult(intent, 222)
        } else if (i == R.id.ir) {
            val userInfoChangesKiyaDialog = UserInfoChangesKiyaDialog()
            userInfoChangesKiyaDialog.showDatePickerKiya(
                this, getViewString(binding.tvDateDatum),binding.tvDateDatum
            )
        } else if (i == R.id.j8) {
            val intent = Intent(this, ChangeNickNameKiyaActivity::class.java).apply {
                putExtra("name", binding.tvNameDatum.text.trim())
            }
            startActivityForResult(intent, 111)
        }
    }

    /**
     * PermissionX shows a reason dialog on the first denial and a settings dialog on a permanent
     * denial. The picker opens only if every requested permission is granted; otherwise a toast is
     * shown.
     */
    fun requestSDPermissionKiya() {
        // 申请图片权限，被拒绝时提示
        PermissionX.init(this)
            .permissions(AppKiyaUtils.getImagePermissions())
            .apply {
                onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.lt), getString(R.string.hx), getString(R.string.hw)
                    )
                }
                onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.ls), getString(R.string.hx)
                    )
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // On TIRAMISU and later the system album is used. Its result reaches the
                    // callback registered in onCreate rather than onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        appAlbumKiyaUtils.startAndroidAlbumKiya()
                    } else {
                        val intent = Intent(this, SelectPictureKiyaActivity::class.java).apply {
                            putExtra("selectCount", 1)
                            putExtra("type", "user_avatar")
                        }
                        // Request code 999 is the value onActivityResult checks to read the
                        // returned "imagePath".
                        startActivityForResult(intent, 999)
                    }
                } else {
                    ToastUtils.show(R.string.lt)
                }
            }
    }

    fun compressPictureKiya(list: MutableList<String>) {
        // 图片压缩配置
        val imageConfigList: MutableList<ImageConfig> =
            ArrayList<ImageConfig>()
        // Compressed copies go into a folder named after the package under the app's external
        // files directory. mkdir creates only that last folder level.
        val path = getExternalFilesDir(null)
        val file = File("" + path, "/" + packageName + "/")
        if (!file.exists()) {
            file.mkdir()
        }
        // Each source keeps its file name in the target folder, so "/x/a.jpg" becomes
        // "<dir>/a.jpg". An empty list yields an empty config list.
        for (i in list.indices) {
            val file1 = File(list[i])
            val imageConfig = ImageConfig.getDefaultConfig(
                list[i],
                file.absolutePath + "/" + file1.name
            )
            imageConfig.compressHeight = 1920
            imageConfig.compressWidth = 1080
            imageConfig.compressSize = 1000
            imageConfigList.add(imageConfig)
        }
        // 压缩完成之后的图片、文件结果都会回调到OnImagesResult中
        compressImages(imageConfigList)
    }

    fun compressImages(list: MutableList<ImageConfig>) {
        CompressImageTask.get().compressImages(list, object : CompressImageTask.OnImagesResult {
            override fun startCompress() {
                // Wrapped in runOnUiThread so the loading view is shown on the main thread
                // whichever thread the task calls back from.
                runOnUiThread { showLoading() }
            }

            // The loading dialog stays open here; it is closed later by the upload success or
            // failure callback.
            override fun resultFilesSucceed(it: MutableList<File>) {
                uploadPictureKiya(it)
            }

            override fun resultFilesError() {
                dismissDialog()
            }
        })
    }

    override fun onUploadSuccess(url: String?) {
        // Runs on the UI thread because upUserInfo updates views.
        runOnUiThread {
            upUserInfo(url!!)
            dismissDialog()
        }
    }

    override fun onUploadFailure(msg: String?) {
        dismissDialog()
    }

    override fun uploadProgress(progress: Int, currentSize: Long, totalSize: Long) {
    }

    fun uploadPictureKiya(fileList: MutableList<File>) {
        // The OSS client id is the token minus its last five characters, so shorter tokens skip
        // the upload. For example, a 12-character token gives its first 7 characters.
        if (ConstantKiya.getLoginToken().length < 5) return
        val token = ConstantKiya.getLoginToken()
        val ossClientId = token.substring(0, ConstantKiya.getLoginToken().length - 5)
        // The bucket, image domain and endpoint come from the shared basic info and are read on
        // the calling thread before the background task starts.
        val info = BaseDataKiyaUtil.getInstance().getBasicInfoKiya()
        @Suppress("DEPRECATION")
        object : AsyncTask<Void?, Int?, List<String>>() {

            // The upload runs off the main thread. Results arrive through this activity's
            // UploadListener methods, not through the task's return value.
            override fun doInBackground(vararg params: Void?): List<String>? {
                ALiYunOssKiyaUtil.getInstance().uploadMultiImages(
                    this@UserInfoKiyaActivity,
                    fileList, "user_avatar",
                    ossClientId,
                    info.ossBucketName,
                    info.imageDomain,
                    info.ossEndpoint,
                    ApiKiyaService.aliossKiya,
                    this@UserInfoKiyaActivity,
                )
                return null
            }
        }.execute()
    }
}

/*
 * Lets a VIP user write a text post, attach up to nine pictures and publish it as a feed entry.
 * Pictures arrive through the adapter's add callback, then a permission request and one of two
 * pickers, and are inserted at the front of mDynamicDatumBeans, which feeds the grid adapter.
 * Publishing runs as a fixed chain: collect the picked paths, compress them, upload the compressed
 * files through ALiYunOssKiyaUtil on an AsyncTask, then post one JSON request once the upload
 * callbacks have counted down. The builder and compressPictureSize fields carry state between
 * these steps, and a second publish started mid-run would reset both.
 */
package com.teldatec.universe.kiya.dynamickiya

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.hjq.toast.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.alioss.ALiYunOssKiyaUtil
import com.teldatec.universe.basic.entity.PublishDynamicImgBeanKiya
import com.teldatec.universe.basic.entity.PublishDynamicParams
import com.teldatec.universe.basic.other.BaseDataKiyaUtil
import com.teldatec.universe.basic.other.ConstantKiya
import com.teldatec.universe.basic.utils.AppKiyaUtils
import com.teldatec.universe.basic.utils.JsonKiyaUtil
import com.teldatec.universe.basic.utils.TipsKiya
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.chatkiya.SelectDynamicPictureKiyaActivity
import com.teldatec.universe.kiya.databinding.ActivityPublishDynamicBinding
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog
import com.teldatec.universe.kiya.utilskiya.AppAlbumKiyaUtils
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil
import com.teldatec.universe.net.NetWorkApplication
import com.teldatec.universe.net.network.ApiKiyaService
import com.teldatec.universe.net.network.NetCallBackKiya
import com.zhy.http.okhttp.OkHttpUtils

import java.io.File

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import utils.bean.ImageConfig
import utils.task.CompressImageTask

/**
 * 发布动态界面
 */
class PublishDynamicActivity : BaseKiyaActivity<ViewDataBinding?>(), ALiYunOssKiyaUtil.UploadListener,
    PublishDynamicImgAdapter.IClickSelectImgCallBack {
    /**
     * Assigned in onCreate from mViewBinding; every view access goes through it, so it must be set
     * before the listeners and the grid are wired up.
     */
    lateinit var publishDynamicBinding: ActivityPublishDynamicBinding

    /***适配器**/
    lateinit var mAdapter: PublishDynamicImgAdapter

    /**数据**/
    lateinit var mDynamicDatumBeans: ArrayList<PublishDynamicImgBeanKiya>

    /**
     * Paths most recently returned by either picker; loadAlbumDataKiya and onActivityResult read
     * it with !!, so it must be non-null whenever they run.
     */
    var strLocalList: List<String>? = null

    /**设置能够设置最大的数量**/
    val imgMaxCount = 9

    /**拼接上传后图片地址的可变字符串**/
    val builder = StringBuilder()

    /***压缩几张图片**/
    var compressPictureSize = 0

    /**加载几张图片**/
    var mSelectCount = imgMaxCount

    //打开相册工具类
    val appAlbumKiyaUtils = AppAlbumKiyaUtils()

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_dynamic
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts the base class binding to this layout's type; this must come before
        // setViewListenerKiya and initDataKiya, which both use it.
        publishDynamicBinding = mViewBinding as ActivityPublishDynamicBinding
        setTransparencyStatusBarKiya()
        setStatusConstraintLayoutKiya(this, publishDynamicBinding.viewTopStatusBar)
        setViewListenerKiya()
        initDataKiya()
        publishDynamicBinding.etDynamic.isFocusable = true
        // Opens the keyboard on the text field after a 200 ms delay posted to that view.
        publishDynamicBinding.etDynamic.postDelayed({ AppKiyaUtils.showKeyboardKiya(publishDynamicBinding.etDynamic) }, 200)
        publishDynamicBinding.clBgPublish.setOnClickListener {
            AppKiyaUtils.hideInput(this)
        }

        // Paths delivered to this callback replace strLocalList and are added to the grid by
        // loadAlbumDataKiya.
        appAlbumKiyaUtils.initAlbumMoreKiya(this) { localPaths ->
            strLocalList = localPaths
            loadAlbumDataKiya()
        }
        publishDynamicBinding.etDynamic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 130, so 12 typed characters display as 12/130;
                // the limit is not enforced by this listener.
                publishDynamicBinding.tvCountSurplus.text = "${s.length}/130"
            }
        })
    }

    /**
     * 加载相册的数据
     */
    fun loadAlbumDataKiya() {
        // Each path is inserted at index 0, so a batch lands reversed in front of earlier entries:
        // picks a, b, c become c, b, a.
        run {
            var i = 0
            val count = strLocalList!!.size
            while (i < count) {
                mDynamicDatumBeans.add(0, PublishDynamicImgBeanKiya(strLocalList!![i], strLocalList!![i], 1))
                i++
            }
        }
        mAdapter.notifyItemRangeInserted(0, strLocalList!!.size)
        // When the list grows past imgMaxCount, only the single entry at index 9 is removed; with
        // one earlier entry and nine new picks the size is 10, and that earlier entry, pushed to
        // the end, is the one dropped.
        if (mDynamicDatumBeans.size > imgMaxCount) {
            mAdapter.removeAt(imgMaxCount)
            mAdapter.notifyItemRemoved(imgMaxCount)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code used when SelectDynamicPictureKiyaActivity is started;
        // resultCode is not checked, so any returned Intent is read.
        if (requestCode == 999) {
            //查看选中的图片
            if (data != null) {
                val bundle = data.extras
                // Expects a string list under localPaths; a null bundle or missing key makes the
                // following !! checks throw.
                strLocalList = bundle!!.getStringArrayList("localPaths")
                run {
                    var i = 0
                    val count = strLocalList!!.size
                    while (i < count) {
                        mDynamicDatumBeans.add(0, PublishDynamicImgBeanKiya(strLocalList!![i], strLocalList!![i], 1))
                        i++
                    }
                }
                mAdapter.notifyItemRangeInserted(0, strLocalList!!.size)
                if (mDynamicDatumBeans.size > imgMaxCount) {
                    mAdapter.removeAt(imgMaxCount)
                    mAdapter.notifyItemRemoved(imgMaxCount)
                }
            }
        }
    }

    fun setViewListenerKiya() {
        publishDynamicBinding.ivBackCoin.setOnClickListener { finish() }
        publishDynamicBinding.tvPublishDynamicKiya.setOnClickListener { publishDynamicKiya() }
    }

    fun initDataKiya() {
        mDynamicDatumBeans = ArrayList()
        mAdapter = PublishDynamicImgAdapter(this, mDynamicDatumBeans)
        publishDynamicBinding.rlImgPublishKiya.adapter = mAdapter
        // Three columns; rows grow as the picked paths are inserted.
        publishDynamicBinding.rlImgPublishKiya.layoutManager = GridLayoutManager(this, 3)
    }

    /***
     * 压缩图片
     */
    fun compressPictureKiya(strPictures: List<String>) {
        val list = ArrayList<ImageConfig>()
        val externalFilesDir = getExternalFilesDir(null)
        // Output goes to a folder named after the package inside the app's external files
        // directory; mkdir creates only that last level.
        val file = File("$externalFilesDir", "/$packageName/")
        if (!file.exists()) {
            file.mkdir()
        }
        run {
            var i = 0
            val count = strPictures.size
            while (i < count) {
                val name = File(strPictures[i])
                // The compressed copy keeps the source file name, prefixed with its index, inside the
                // app's external files folder, so each source maps to its own output path.
                val config = ImageConfig.getDefaultConfig(strPictures[i], file.absolutePath + "/" + i + "_" + name.name)
                // Each image is limited to 1080 by 1920 with a size setting of 1000 before upload.
                config.compressHeight = 1920
                config.compressWidth = 1080
                config.compressSize = 1000
                list.add(config)
                i++
            }
        }
        // The number of configs becomes the count of onUploadSuccess calls to wait for before
        // posting.
        compressPictureSize = list.size
        compressImages(list)
    }

    /**
     * 开始压缩图片
     *
     * @param imageConfigs 需要压缩的图片列表
     */
    fun compressImages(imageConfigs: List<ImageConfig>) {
        // The loading dialog is shown through runOnUiThread; on success the compressed files go
        // straight to upload, and on error only the dialog is dismissed.
        CompressImageTask.get().compressImages(imageConfigs, object : CompressImageTask.OnImagesResult {
            override fun startCompress() {
                runOnUiThread { showLoading() }
            }

            override fun resultFilesSucceed(outFiles: List<File>) {
                uploadPictureKiya(outFiles)
            }

            override fun resultFilesError() {
                dismissDialog()
            }
        })
    }

    /***
     * 上传图片的集合
     * @param outFiles 上传图片集合
     */
    fun uploadPictureKiya(outFiles: List<File>) {
        // With a token shorter than five characters nothing is uploaded; otherwise salt is the
        // token minus its last five characters, so a 12-character token gives its first 7.
        if (ConstantKiya.getLoginToken().length < 5) return
        val salt = ConstantKiya.getLoginToken().substring(0, ConstantKiya.getLoginToken().length - 5)
        val info = BaseDataKiyaUtil.getInstance().basicInfoKiya
        @SuppressLint("StaticFieldLeak")
        val uploadMediaArray = object : AsyncTask<Void?, Int?, List<String>>() {

            override fun doInBackground(vararg params: Void?): List<String> {
                // The activity is passed as both context and UploadListener, so results come back
                // through onUploadSuccess and onUploadFailure; the list returned from
                // doInBackground is not read by this task.
                ALiYunOssKiyaUtil.getInstance().uploadMultiImages(
                    this@PublishDynamicActivity,
                    outFiles,
                    "feed_image",
                    salt,
                    info.ossBucketName,
                    info.imageDomain,
                    info.ossEndpoint,
                    ApiKiyaService.aliossKiya,
                    this@PublishDynamicActivity
                )
                return strLocalList!!
            }
        }
        uploadMediaArray.execute()
    }

    /**
     * 发布动态请求
     */
    fun publishDynamicKiya() {
        // Non-members get the quick-buy dialog, and nothing is compressed or sent.
        if (!userInfo.isVipMember) {
            //判断是否是VIP了 未达到VIP 无法发布动态
            QuickBuyVipKiyaDialog.getInstance().quickBuyVipKiya(this, "", 4)
            return
        }
        val typeArrayList: MutableList<String> = ArrayList()
        run {
            var i = 0
            val count = mAdapter.data.size
            while (i < count) {
                val fileListBeanKiya = mAdapter.data[i] as PublishDynamicImgBeanKiya
                // Entries whose position is -1 are left out; picker entries are created with
                // position 1, so every picked image is collected.
                if (-1 != fileListBeanKiya.position) {
                    val filePath = fileListBeanKiya.filePath
                    typeArrayList.add(filePath)
                }
                i++
            }
        }

        //没有选择图片时提示
        if (CommonKiyaUtil.isEmpty(typeArrayList)) {
            ToastUtils.show(R.string.ii)
            return
        }
        // Clears URLs left from an earlier attempt before the new uploads append to it.
        builder.setLength(0)
        compressPictureKiya(typeArrayList)
    }

    override fun uploadProgress(index: Int, currentSize: Long, totalSize: Long) {}

    override fun onUploadSuccess(endPoint: String?) {
        if (endPoint != null) {
            // Each URL is followed by #, so two uploads give u1#u2#, trailing separator included.
            builder.append(endPoint + "#")
        }
        // The counter drops even when endPoint is null, so a null URL still counts toward
        // completion.
        compressPictureSize--
        if (compressPictureSize == 0) {
            val params = PublishDynamicParams()
            // Trimming drops all leading and trailing characters at or below a space, control
            // characters included.
            params.content = publishDynamicBinding.etDynamic.text.toString().trim { it <= ' ' }
            params.resUrl = builder.toString()
            params.role = BaseDataKiyaUtil.getInstance().userInfo.role
            params.type = 0
            showLoading()
            OkHttpUtils.postString()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/discover/feed-pub"))
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
                .content(JsonKiyaUtil.parseBeanToJson(params))
                .build()
                .execute(object : NetCallBackKiya() {
                    // On success a tip is shown and the activity closes; on failure only the
                    // dialog is dismissed, so the text and pictures stay for another try.
                    override fun onSuccessKiya(response: String, id: Int) {
                        dismissDialog()
                        TipsKiya.show(getString(R.string.m3))
                        finish()
                    }

                    override fun onFailureKiya(call: Call?, e: Exception?, id: Int) {
                        dismissDialog()
                    }
                })
        }
    }

    /**
     * Only hides the loading dialog; compressPictureSize is left as is, and the next publish
     * recomputes it in compressPictureKiya.
     */
    override fun onUploadFailure(error: String?) {
        dismissDialog()
    }

    /***点击添加图片按钮的回调**/
    override fun iClickSelectImgKiya(number: Int) {
        // The number from the adapter becomes the picker's selection limit.
        mSelectCount = number
        requestSDPermissionKiya()
    }

    /***
     * 动态获取SD卡权限
     */
    fun requestSDPermissionKiya() {
        // Declined permissions first get an explanation dialog that can ask again, and permissions
        // that can no longer be requested get a dialog leading to the app settings.
        PermissionX.init(this).permissions(AppKiyaUtils.getImagePermissions()).onExplainRequestReason { scope, deniedList ->
            val message = getString(R.string.lt)
            val permissionMessage = getString(R.string.hx)
            scope.showRequestReasonDialog(deniedList, message, permissionMessage, getString(R.string.hw))
        }.onForwardToSettings { scope, deniedList ->
            val message = getString(R.string.ls)
            val permissionMessage = getString(R.string.hx)
            scope.showForwardToSettingsDialog(deniedList, message, permissionMessage)
        }.request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
            if (allGranted) {
                //判断使用图片获取用户的选择
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 the album helper opens the picker; older versions start
                    // SelectDynamicPictureKiyaActivity, whose result arrives in onActivityResult
                    // under code 999.
                    appAlbumKiyaUtils.startAndroidAlbumKiya(mSelectCount)
                } else {
                    val intent = Intent(this@PublishDynamicActivity, SelectDynamicPictureKiyaActivity::class.java)
                    intent.putExtra("selectCount", mSelectCount)
                    startActivityForResult(intent, 999)
                }
            } else {
                // Any denial shows a notice instead of the picker; the picker opens only after all
                // image permissions are granted.
                ToastUtils.show(R.string.lt)
            }
        }
    }
}

/*
 * Runs a one-to-one chat screen. It reads the peer's page data from the launch intent or the saved
 * state, requests pages of local history through RongYunClientKiyaUtils, and receives them on the
 * "YO_HISTORY_MSG_CHAT" LiveEventBus channel. Each Message is turned into a ChatMessageBeanKiya
 * row for ChatKiyaAdapter. getMsgInfoKiya writes the decoded content, extra, type and voice URL
 * into shared fields, and loadMsgListKiya and acceptRemoteMsg read those fields right after, so
 * the two calls must stay paired. Own text and image sends are gated by VIP status, and their
 * results come back through the EventBus subscriber sendMsgCallBack. A system target switches to a
 * read-only layout, and an extra that asks for an answer swaps the input bar for a two-button
 * reply panel.
 */
package com.teldatec.universe.kiya.chatkiya;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.alioss.ALiYunOssKiyaUtil;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.BasicKiyaEntity;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.entity.MsgExtraKiyaBean;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.entity.QueryAnchorKiyaBean;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.EditTextKiyaUtils;
import com.teldatec.universe.basic.utils.EmotionKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.LogKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.databinding.ActivityChatKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.FeedBackHelpDialogKiyaUtils;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog;
import com.teldatec.universe.kiya.gift.GiftDialogKiyaUtils;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.GiftKiyaMessage;
import com.teldatec.universe.kiya.message.MessageParseKiyaUtils;
import com.teldatec.universe.kiya.message.SystemKiyaMessage;
import com.teldatec.universe.kiya.message.SystemVoiceKiyaMessage;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.AppAlbumKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.videocall.CallNetKiyaUtils;
import com.teldatec.universe.kiya.voice.AudioPlayerMgrKiya;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.teldatec.universe.net.network.ApiKiyaService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.bean.ImageConfig;
import utils.task.CompressImageTask;

/**
 * The route annotation registers this path so the router library can open the screen. The activity
 * is its own click listener, text watcher, row-click listener and image-upload listener, so all of
 * these callbacks land in this one object.
 */
@Route(path = "/ChitChatKiyaActivity/ActivityUrl_Chat")
public class ChitChatKiyaActivity extends BaseKiyaActivity implements View.OnClickListener, TextWatcher, IOnClickKiyaListener, ALiYunOssKiyaUtil.UploadListener {
    /**
     * 页面常规数据
     */
    public ChatMessageBeanKiya pageDataMsg;
    /**
     * Cast from the base class's mViewBinding in onCreate. It must be set before any init step,
     * because every step touches views through it.
     */
    public ActivityChatKiyaBinding binding;
    /**
     * 用户id
     */
    public String targetId;

    /**
     * 判断是否是语音消息
     */
    public boolean isVoiceMsg = false;
    /**
     * 判断是否第一次加载消息
     */
    public boolean isLoadData = true;
    /**
     * 是否是系统聊天
     */
    public boolean isSystem = false;
    /**
     * 每页加载消息的数量 默认为30
     */
    public int pageSize = 30;
    /**
     * 融云方法类
     */
    public RongYunClientKiyaUtils clientUtils;
    /**
     * 渲染适配器
     */
    public ChatKiyaAdapter mChatKiyaAdapter;
    /**
     * 适配器的数据数组
     */
    public List<ChatMessageBeanKiya> mMsgAdapterData = new ArrayList<>();
    /**
     * 历史消息id
     */
    public long lastMessageId = -1;
    /**
     * 消息的内容
     */
    public String msgContent = "";
    /**
     * 消息扩展
     */
    public String msgExtra;
    /**
     * 消息类型
     */
    public int msgType = 1;
    /**
     * 发送失败消息处理
     */
    public Map<Integer, String> positionMap;
    /**
     * 语音消息
     */
    public String voiceMsgUrl;
    /**
     * 相册工具类
     */
    public AppAlbumKiyaUtils appAlbumKiyaUtils;
    /**
     * 图片地址
     */
    public String localPath;

    /**
     * Handles the send button. Nothing happens when the input is empty. A non-VIP user gets the
     * quick-buy dialog, and their text stays in the field.
     */
    @Override
    public void onClick(View view) {
        String text = getViewString(binding.etChat);
        if (!TextUtils.isEmpty(text)) {
            /*
             * 判断是否是vip会员
             */
            boolean isCanMsg = BaseDataKiyaUtil.getInstance().isVipMemberYo();
            if (isCanMsg) {
                /*
                 * 当前是vip用户 可以进行聊天
                 */
                examineWordsMsg();
                // The current adapter size is passed as the position, and type 1 matches case 1 in
                // sendMsgCallBack. For example, with 5 rows the result carries position 5, which
                // is at least the size, so the row is appended there.
                clientUtils.sendTextMsgKiya(targetId, text, mChatKiyaAdapter.getData().size(), 1, false, null);
                // Clearing the field fires onTextChanged, which dims the send button back to 0.3
                // alpha.
                binding.etChat.setText("");
                if (positionMap == null) {
                    // positionMap is created lazily here and in loadMsgListKiya. sendMsgCallBack
                    // and row retries both look up entries by position.
                    positionMap = new HashMap<>();
                }
                //存放发送失败的消息 (under the position sent along, where its row will be appended)
                positionMap.put(mChatKiyaAdapter.getData().size(), text);
            } else {
                /*
                 * 当前不是vip  前台显示vip弹框
                 */
                QuickBuyVipKiyaDialog.getInstance().quickBuyVipKiya(this, "", 1);
            }
        }
    }

    /**
     * The init order matters. initChatView sets pageDataMsg, targetId and isSystem.
     * initChatAnchorData and initChatMessageAdapter need those values, and initViewListener reads
     * isSystem to decide whether any input listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
         * 初始化view
         */
        binding = (ActivityChatKiyaBinding) mViewBinding;
        /*
         * 初始化聊天页面
         */
        initChatView(savedInstanceState);
        /*
         * 初始化聊天数据
         */
        initChatAnchorData();
        /*
         * 初始化聊天消息列表
         */
        initChatMessageAdapter();
        /*
         * 初始化下拉刷新聊天记录
         */
        initRefreshChatRecord();
        /*
         * 初始化视图一些事件
         */
        initViewListener();
        /*
         * 初始化权限申请工具类
         */
        new RxPermissions(this);
    }

    /**
     * Raw observer for history pages. It is created in initViewListener, added with observeForever
     * in onResume and removed in onPause, so it is not tied to the lifecycle by itself.
     */
    public Observer observer;

    /**
     * 初始化一些view事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViewListener() {
        binding.ivBackChat.setOnClickListener(view -> finish());
        //获取历史消息
        observer = o -> {
            // The channel payload is cast unchecked, so anything other than a List of Message
            // posted there fails inside handlerChatMsg.
            handlerChatMsg((List<Message>) o);
        };
        // History pages requested through clientUtils come back on this channel and go to
        // handlerChatMsg; onResume registers the observer and onPause removes it.
        // System chats stop here. Their input bar and peer buttons are hidden, so none of the
        // listeners below are attached.
        if (isSystem) {
            return;
        }
        //输入框焦点监听
        binding.etChat.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus closes the emoji grid and its delete key, so the keyboard and the grid
            // do not show together.
            if (hasFocus) {
                // 当前获得焦点
                if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
                    binding.rlEmotion.setVisibility(View.GONE);
                    binding.ivDeleteChat.setVisibility(View.GONE);
                }
            }
        });
        // A tap on a field that already has focus fires no focus change, so the click listener
        // repeats the same hiding.
        binding.etChat.setOnClickListener(view -> {
            if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
                binding.rlEmotion.setVisibility(View.GONE);
                binding.ivDeleteChat.setVisibility(View.GONE);
            }
        });
        //消息列表监听
        binding.rlChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list getting shorter, for example when the soft keyboard resizes the window,
            // scrolls to the last row. The post defers the scroll until the new layout is done.
            if (bottom < oldBottom) {
                binding.rlChat.post(() -> {
                    // 将RecyclerView定位到最后一行
                    if (mChatKiyaAdapter.getItemCount() > 0) {
                        // The item-count guard avoids scrolling to position -1 on an empty list.
                        binding.rlChat.smoothScrollToPosition(mChatKiyaAdapter.getItemCount() - 1);
                    }
                });
            }
        });
        //礼物弹框监听
        binding.ivGiftChat.setOnClickListener(view -> {
            openGiftLiftViewKiya();
        });
        //图片弹框监听
        binding.imgChat.setOnClickListener(view -> {
            openImgSelectViewKiya();
        });
        //输入框监听
        binding.etChat.addTextChangedListener(this);
        //发送消息点击监听
        binding.btnSendChat.setOnClickListener(this);
        //相册成功回调
        appAlbumKiyaUtils = new AppAlbumKiyaUtils();
        // Only the first picked path is kept in localPath. onUploadSuccess later sends it as the
        // image's local path, while the whole list goes on to compression.
        appAlbumKiyaUtils.initAlbumOneKiya(this, picList -> {
            localPath = (String) picList.get(0);
            compressPictureKiya(picList);
        });
        //消息列表监听
        binding.rlChat.setOnTouchListener((v, event) -> {
            // On finger-up the keyboard and emoji grid are closed. Returning false below leaves
            // the touch to the RecyclerView, so scrolling still works.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.etChat.getWindowToken(), 0);
                if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
                    binding.rlEmotion.setVisibility(View.GONE);
                    binding.ivDeleteChat.setVisibility(View.GONE);
                }
            }
            return false;
        });
        /*
         * 关注
         */
        binding.ivFollowChat.setOnClickListener(view1 -> {
            // Follows the peer by numeric user id. Only a successful reply hides the button. The
            // follow-state channel observed further down can also toggle it.
            CallNetKiyaUtils.getInstance().setAttentionKiya(String.valueOf(CommonKiyaUtil.getUIdKiya(targetId)), 0, isSuccess -> {
                if (isSuccess) {
                    view1.setVisibility(View.GONE);
                }
            });
        });
        /*
         * 通话
         */
        binding.ivCallChatKiya.setOnClickListener(view -> {
            // Fetches fresh anchor info before calling. The loading dialog shown here is dismissed
            // first thing in the reply, whichever branch runs.
            final String touId = String.valueOf(CommonKiyaUtil.getUIdKiya(targetId));
            //同步更新主播信息
            showLoading();
            NetRequestKiyaUtils.getInstance().searchAnchorInfoKiya(touId, (QueryAnchorKiyaBean touIdInfoBean) -> {
                dismissDialog();
                // An online status that allows calls builds the call bean from the page data plus
                // the per-minute charge and requests call permissions. Any other status records a
                // hang-up call message with duration "00:00" and a text message to the peer, and
                // shows a toast.
                boolean isCall = AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(touIdInfoBean.getOnline());
                if (isCall) {
                    //主播可通话时申请通话权限并发起通话
                    AnchorwomanKiyaBean bean = new AnchorwomanKiyaBean(String.valueOf(CommonKiyaUtil.getUIdKiya(targetId)),
                            pageDataMsg.getName(), pageDataMsg.getAge(), pageDataMsg.getAvatar(), touIdInfoBean.getChargePerMin());
                    PageStartInstanceKiya.getInstance().getCallPermissionsKiya(this, bean);
                } else {
                    RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(touId, VideoCallStatusKiyaMessage.Status.MY_HANG_UP.getStatus(), "00:00");
                    RongYunClientKiyaUtils.getInstance(this).sendTextMsgKiya(touId, getString(R.string.h4), 0, 1, true, null);
                    ToastUtils.show(R.string.gn);
                }
            }, false);
        });
        /*
         * 举报
         */
        binding.ivReportChat.setOnClickListener(view -> {
            // Opens the report sheet for this peer by numeric user id.
            BlackListAddKiyaUtils.showReportAnchorBottomSheet(ChitChatKiyaActivity.this, String.valueOf(CommonKiyaUtil.getUIdKiya(targetId)), 2);
        });
        //删除表情监听
        binding.ivDeleteChat.setOnClickListener(view -> LiveEventBus.get("kiya_delete_emj").post(""));
        //打开表情列表
        binding.emjChat.setOnClickListener(view -> {
            // Toggles the emoji grid. Each opening builds a new 7-column adapter and hides the
            // keyboard. Closing also hides the delete key.
            if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
                binding.rlEmotion.setVisibility(View.GONE);
                binding.ivDeleteChat.setVisibility(View.GONE);
            } else {
                binding.rlEmotion.setVisibility(View.VISIBLE);
                binding.rlEmotion.setAdapter(new EmotionKiyaAdapter(this, EmotionKiyaUtils.getEmojiList()));
                binding.rlEmotion.setLayoutManager(new GridLayoutManager(this, 7));
                binding.ivDeleteChat.setVisibility(View.VISIBLE);
                AppKiyaUtils.hideInput(this);
            }
        });
        //关注监听
        LiveEventBus.<Boolean>get("kiya_anchor_follow_state" + CommonKiyaUtil.getUIdKiya(targetId)).observe(this, (Observer<Boolean>) follow -> {
            // The channel name carries this peer's user id, so only follow changes for this peer
            // update the button.
            setFollowState(follow);
        });
        //删除表情监听
        LiveEventBus.get("kiya_delete_emj").observe(this, o -> {
            // The delete key above posts to this same channel, and the post ends up here, removing
            // text from the input field.
            EditTextKiyaUtils.deleteText(binding.etChat);
        });
        //表情监听
        LiveEventBus.get("kiya_add_emj").observe(this, o -> {
            // The payload is an int code point. Its emoji is inserted at the current cursor, not
            // appended at the end.
            binding.etChat.getText().insert(EditTextKiyaUtils.getEditTextCursorIndex(binding.etChat), EmotionKiyaUtils.getEmojiByUnicode((int) o));
        });
    }

    /**
     * 图片压缩
     */
    public final void compressPictureKiya(List<String> picList) {
        // Compressed files go into a folder named after the package, under the app's external
        // files directory. Each output keeps its source file name, so two sources with the same
        // name map to the same output path.
        List<ImageConfig> imageConfigList = new ArrayList<>();
        File file = new File(getExternalFilesDir(null) + "", "/" + getPackageName() + "/");
        if (!file.exists()) {
            file.mkdir();
        }
        for (String imagePath : picList) {
            //原图片，其文件名用于压缩后的保存路径
            File outFile = new File(imagePath);
            // 设置默认参数
            ImageConfig config = ImageConfig.getDefaultConfig(imagePath, file.getAbsolutePath()
                    + "/" + outFile.getName());
            // 设置图片的最大高度、最大宽度以及最大容量
            config.compressHeight = 1920;
            // Together with the line above and the one below, these set the height, width and size
            // caps that every picked image gets.
            config.compressWidth = 1080;
            config.compressSize = 1000;
            imageConfigList.add(config);
        }
        // Compression hands off to compressImages, whose success path starts the upload.
        compressImages(imageConfigList);
    }

    /**
     * Upload progress is not shown.
     */
    @Override
    public void uploadProgress(int uploadBytes, long totalBytes, long percent) {
    }


    @Override
    public void onUploadSuccess(String imgUrl) {
        // The result is posted with runOnUiThread, so the dialog and adapter are touched on the
        // main thread. The image is sent using the uploaded URL and the localPath kept from the
        // album pick.
        runOnUiThread(() -> {
            dismissDialog();
            //发送一张图片
            sendImgMsg(imgUrl, localPath);
        });
    }

    @Override
    public void onUploadFailure(String error) {
        // A failed upload only closes the loading dialog. No message is sent or added.
        dismissDialog();
        //上传失败 error = 失败原因
    }

    /**
     * 保存一些页面参数
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the peer bean so initChatView can restore it from the bundle after the activity is
        // recreated.
        outState.putSerializable("msgBean", pageDataMsg);
    }

    /**
     * 初始化聊天页面
     */
    public final void initChatView(Bundle savedInstanceState) {
        setTransparencyStatusBarKiya();
        initStatusKiya(binding.viewTopStatusBar);
        // On first creation the bean comes from the intent. After recreation it comes from the
        // bundle saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            pageDataMsg = (ChatMessageBeanKiya) getIntent().getSerializableExtra("msgBean");
        } else {
            pageDataMsg = (ChatMessageBeanKiya) savedInstanceState.getSerializable("msgBean");
        }
        // Without a bean the method shows a toast and returns before targetId is set.
        if (pageDataMsg == null) {
            ToastUtils.show(getString(R.string.ik));
            return;
        }
        // targetId is the chat id built by addHeadIdChatKiya. getUIdKiya is used throughout to
        // turn it back into the numeric user id for network calls.
        targetId = CommonKiyaUtil.addHeadIdChatKiya(pageDataMsg.getTargetId());
        // A target id that contains the system id switches to the system layout. Any other target
        // asks the server whether the peer is already followed.
        if (targetId.contains(ConstantChatKiya.ID_SYSTEM_KIYA)) {
            setSystemChatViewKiya();
        } else {
            /*
             * 判断当前是否已关注 用于判断展示关注按钮
             */
            CallNetKiyaUtils.getInstance().getFollowStateKiya(CommonKiyaUtil.getUIdKiya(targetId) + "", isFollow -> {
                setFollowState(isFollow);
            });
        }
        // The call button fades to full alpha over 300 ms, starting 1000 ms after setup.
        binding.ivCallChatKiya.postDelayed(() -> runOnUiThread(() ->
                binding.ivCallChatKiya.animate().alpha(1f).setDuration(300)), 1000);
    }

    /**
     * Compression runs in three stages: startCompress shows loading, success uploads the files on
     * an AsyncTask background thread, and an error closes the dialog.
     */
    public final void compressImages(List<ImageConfig> imageConfigList) {
        CompressImageTask.get().compressImages(imageConfigList, new CompressImageTask.OnImagesResult() {
            @Override
            public void startCompress() {
                showLoading();
            }

            @Override
            public void resultFilesSucceed(List<File> files) {
                new AsyncTask<Void, Integer, List<String>>() {
                    @Override
                    public void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    // 在doInBackground执行完成后，onPostExecute 方法将被UI 线程调用
                    @Override
                    public void onPostExecute(List<String> list) {
                        super.onPostExecute(list);
                        // The loading dialog is closed once uploadPictureKiya has returned on the
                        // background thread.
                        runOnUiThread(ChitChatKiyaActivity.this::dismissDialog);
                    }

                    // 后台执行，比较耗时的操作都可以放在这里。注意这里不能直接操作UI。此方法在后台线程执行，完成后将结果返回给onPostExecute()
                    @Override
                    public List<String> doInBackground(Void... voids) {
                        // The upload call runs off the main thread. Its outcome reaches
                        // onUploadSuccess or onUploadFailure through this activity as the
                        // listener.
                        uploadPictureKiya(files);
                        return null;
                    }
                }.execute();
            }

            @Override
            public void resultFilesError() {
                dismissDialog();
            }
        });
    }

    /**
     * 图片上传
     *
     * @param files
     */
    public final void uploadPictureKiya(List<File> files) {
        // The length check keeps substring from getting a negative end index. A token shorter than
        // 5 characters skips the upload entirely.
        if (ConstantKiya.getLoginToken().length() < 5) {
            return;
        }
        // The last five characters of the login token are dropped. For example, a 12-character
        // token passes its first 7 characters.
        String loginToken = ConstantKiya.getLoginToken().substring(0, ConstantKiya.getLoginToken().length() - 5);
        BasicKiyaEntity bean = BaseDataKiyaUtil.getInstance().getBasicInfoKiya();
        // Bucket, image domain and endpoint come from the cached basic info. "message_image" is
        // the same type string that the pre-13 picker receives.
        ALiYunOssKiyaUtil.getInstance().uploadMultiImages(this, files, "message_image", loginToken, bean.getOssBucketName(),
                bean.getImageDomain(), bean.getOssEndpoint(), ApiKiyaService.aliossKiya, this);
    }

    /**
     * 聊天列表初始化
     */
    public final void initChatMessageAdapter() {
        // The adapter wraps mMsgAdapterData and the peer bean. The anchor bean is built from the
        // page name, the user id cast to int, and the avatar.
        mChatKiyaAdapter = new ChatKiyaAdapter(mMsgAdapterData, this, pageDataMsg,
                new QueryAnchorKiyaBean(pageDataMsg.getName(), (int) CommonKiyaUtil.getUIdKiya(targetId), pageDataMsg.getAvatar()));
        binding.rlChat.setAdapter(mChatKiyaAdapter);
        binding.rlChat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Row clicks come back to IOnClickListener, which resends failed text.
        mChatKiyaAdapter.setItemOnClick(this);
    }

    /**
     * 初始化刷新聊天滚动记录
     */
    public final void initRefreshChatRecord() {
        // Pulling down requests the page older than lastMessageId. The page arrives through the
        // history observer. The header closes after 800 ms whether or not the page has arrived.
        binding.refreshLayoutChat.setHeaderHeight(40);
        binding.refreshLayoutChat.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            //获取历史消息
            clientUtils.getLocalHistoryMsg(targetId, lastMessageId, pageSize);
            refreshlayout.finishRefresh(800);
        });
    }

    /**
     * 关注状态
     *
     * @param isFollow
     */
    public final void setFollowState(boolean isFollow) {
        //判断按钮是否显示
        if (isFollow) {
            // An already-followed peer has no follow button. Any other state shows it.
            binding.ivFollowChat.setVisibility(View.GONE);
        } else {
            binding.ivFollowChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    public final void initChatAnchorData() {
        // Requests the first history page while lastMessageId still holds -1. The bindings below
        // give the layout the peer bean and the current user.
        clientUtils = RongYunClientKiyaUtils.getInstance(this);
        clientUtils.getLocalHistoryMsg(targetId, lastMessageId, pageSize);
        binding.setChat(pageDataMsg);
        binding.setUser(getUserInfo());
    }

    /**
     * 处理聊天数据
     *
     * @param msgList
     */
    public void handlerChatMsg(List<Message> msgList) {
        // An empty page while rows already exist means no older history remains. An empty first
        // page still goes on, so the non-VIP top row can be added.
        if (msgList.size() == 0 && mChatKiyaAdapter.getData().size() > 0) {
            //历史消息获取完毕
            return;
        }
        // A page whose first element is null is dropped whole.
        if (msgList.size() > 0 && msgList.get(0) == null) {
            return;
        }
        List<ChatMessageBeanKiya> msgAdapterData = new ArrayList<>();
        // The reversal changes the caller's list in place, putting the oldest message at index 0
        // before rows are built.
        Collections.reverse(msgList);
        loadMsgListKiya(msgList, msgAdapterData);
        if (mChatKiyaAdapter.getData().size() > 0) {
            // The type 10 row is the non-VIP row added below. It is removed before the new data
            // goes in, so at most one such row exists and it is re-added at index 0.
            if (((ChatMessageBeanKiya) mChatKiyaAdapter.getData().get(0)).getType() == 10) {
                mChatKiyaAdapter.removeItem(0);
            }
        }
        mChatKiyaAdapter.setDataList(msgAdapterData);
        boolean isVip = getUserInfo().isVipMember();
        if (!isVip && !isSystem) {
            // Placeholder row: message id 0, empty strings, type 10 and time 0. VIP users and
            // system chats never get it.
            mChatKiyaAdapter.addItem(0, new ChatMessageBeanKiya(targetId, 0, "", "", "", 10, 0L, ""));
        }
        // Only the first load jumps to the bottom. Older pages loaded by pull-to-refresh keep the
        // current scroll position.
        if (isLoadData) {
            //判断第一次打开页面时进行滚动到底部
            binding.rlChat.scrollToPosition(mChatKiyaAdapter.getData().size() - 1);
        }
        isLoadData = false;
    }

    /**
     * 加载消息列表
     *
     * @param messageList
     * @param msgAdapterData
     */
    public final void loadMsgListKiya(List<Message> messageList, List<ChatMessageBeanKiya> msgAdapterData) {
        // Builds one row per message, in the order given. Each message goes through getMsgInfoKiya
        // into the shared fields, and the row is built from those fields.
        for (int i = 0; i < messageList.size(); i++) {
            try {
                Message message = messageList.get(i);
                // After the reversal index 0 is the oldest message, and its id anchors the next
                // older-page request, even when that message is left out below.
                if (i == 0) {
                    lastMessageId = message.getMessageId();
                }
                // getMsgInfoKiya leaves the shared fields unchanged for content types it does not
                // handle, so such a message reuses the previous message's content and type.
                getMsgInfoKiya(message, i == messageList.size());
                //获取用户信息
                UserInfo userInfo = message.getContent().getUserInfo();
                if (isSystem) {
                    // In a system chat a message whose decoded text is empty gets no row.
                    if (TextUtils.isEmpty(msgContent)) {
                        continue;
                    }
                    // System rows carry a fixed name and an id built from the system id. Their
                    // avatar comes from a local resource, set further down.
                    userInfo = new UserInfo(CommonKiyaUtil.addHeadIdChatKiya(ConstantChatKiya.ID_SYSTEM_KIYA), "System", Uri.parse("uri"));
                }
                ChatMessageBeanKiya chatMsgBean = new ChatMessageBeanKiya(targetId, message.getMessageId(), msgContent, userInfo.getName(),
                        userInfo.getPortraitUri().toString(), msgType, message.getSentTime(), msgExtra);
                // The voice URL is copied and the flag cleared, so the next message does not
                // inherit the previous voice URL.
                if (isVoiceMsg) {
                    chatMsgBean.setUrl(voiceMsgUrl);
                    isVoiceMsg = false;
                }
                if (isSystem) {
                    chatMsgBean.setAvatarId(R.mipmap.f5);
                }
                // Any status other than SENT marks the row as failed and records its text in
                // positionMap, keyed by its index in this page.
                if (message.getSentStatus().getValue() != Message.SentStatus.SENT.getValue()) {
                    chatMsgBean.setSendStatue(false);
                    if (positionMap == null) {
                        positionMap = new HashMap<>();
                    }
                    positionMap.put(i, chatMsgBean.msg);
                }
                msgAdapterData.add(chatMsgBean);
                // Only the newest message of the page, the last after reversal, can open the
                // answer panel, and only if its extra is non-empty.
                if (i == (messageList.size() - 1)) {
                    if (!TextUtils.isEmpty(msgExtra)) {
                        //答题消息
                        showEssayKiya();
                    }
                }
            } catch (Exception e) {
                // Any exception while decoding or building a row, for example content without user
                // info, is logged, and only that message is left out.
                LogKiyaUtils.d(e.getMessage());
            }
        }
    }

    /**
     * 系统聊天页面设置
     */
    public final void setSystemChatViewKiya() {
        // isSystem is set here, before initViewListener reads it. The input bar, report, follow
        // and call controls are hidden, the title is replaced, and the help dialog opens.
        isSystem = true;
        binding.clBottom.setVisibility(View.GONE);
        binding.ivReportChat.setVisibility(View.GONE);
        binding.ivFollowChat.setVisibility(View.GONE);
        binding.ivCallChatKiya.setVisibility(View.GONE);
        binding.tvNameTitleKiya.setText(R.string.h8);
        FeedBackHelpDialogKiyaUtils.showHelpDialogKiya(this);
    }

    /**
     * 检查最后一条消息，需要停止时通知服务端
     */
    public void examineWordsMsg() {
        // Looks at the current last row. If that row is flagged for a stop report, its extra
        // session and message ids are sent to the server. Runs before own text and image sends, in
        // addVideoMsg, and for type 3 results.
        ChatMessageBeanKiya messageBean = mChatKiyaAdapter.getLastMsgKiya();
        if (messageBean != null) {
            if (messageBean.isReportStop()) {
                NetRequestKiyaUtils.getInstance().stopWordsMsgKiya(messageBean.getExtraSId(), messageBean.getExtraMsgId());
            }
        }
    }

    /**
     * 设置答题页面
     */

    public final void setChatViewDefault(boolean isDefault) {
        // true shows the input bar and hides the answer panel, false does the reverse. Each branch
        // acts only when the panel is in the opposite state. So in a system chat the hidden input
        // bar comes back only if the panel was open.
        if (isDefault) {
            if (binding.flEssay.getVisibility() == View.VISIBLE) {
                binding.flEssay.setVisibility(View.GONE);
                binding.clBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.flEssay.getVisibility() == View.GONE) {
                binding.flEssay.setVisibility(View.VISIBLE);
                binding.clBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 对方发送消息回调
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptRemoteMsg(Message message) {
        // Delivered on the main thread. Only an exact match with this chat's targetId is handled,
        // whereas sendMsgCallBack and addVideoMsg match with contains.
        if (TextUtils.equals(targetId, message.getTargetId())) {
            UserInfo userInfo = message.getContent().getUserInfo();
            // Decodes into the shared fields, which the row built below then reads.
            getMsgInfoKiya(message, true);
            try {
                int size = mChatKiyaAdapter.getData().size();
                // Without user info on the content the row uses the peer's page data.
                String name = userInfo != null ? userInfo.getName() : pageDataMsg.getName();
                String portrait = userInfo != null ? userInfo.getPortraitUri().toString() : pageDataMsg.getAvatar();
                ChatMessageBeanKiya chatMsgBean = new ChatMessageBeanKiya(targetId, message.getMessageId(), msgContent, name,
                        portrait, msgType, message.getSentTime(), msgExtra);
                if (isVoiceMsg) {
                    chatMsgBean.setUrl(voiceMsgUrl);
                    isVoiceMsg = false;
                }
                // Incoming rows are always appended at the end, and the list scrolls to them.
                mChatKiyaAdapter.addItem(size, chatMsgBean);
                int index = mChatKiyaAdapter.getData().size() - 1;
                binding.rlChat.scrollToPosition(index);
                // The panel follows the newest incoming message: a non-empty extra may open it,
                // and an empty one closes it.
                if (!TextUtils.isEmpty(msgExtra)) {
                    showEssayKiya();
                } else {
                    closeEssayKiya();
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * 关闭答题
     */
    public final void closeEssayKiya() {
        setChatViewDefault(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added with observeForever and removed in onPause, so history pages are handled only
        // while the screen is in the foreground.
        LiveEventBus.get("YO_HISTORY_MSG_CHAT").observeForever(observer);
        // Each resume checks the local block list for this peer and the current user. A hit opens
        // the block dialog with the stored source.
        LocalBlackListKiyaEntity bean = RoomDBKiya.getInstance(ApplicationKiya.contextKiya).LocalBlackListDao().queryLocalBlackListAnchorKiya(
                CommonKiyaUtil.getUIdKiya(targetId), ConstantKiya.getCurrentUserIdKiya());
        if (bean != null) {
            HintDialogKiyaUtils.getInstance().addBlackListDialogKiya(this, CommonKiyaUtil.getUIdKiya(targetId) + "", 2, bean.getSource());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops voice playback, clears this chat's unread count, resets the
        // call diamond calculator and removes the history observer.
        AudioPlayerMgrKiya.getInstance().stopPlay();
        RongYunClientKiyaUtils.getInstance(this).clearMsgCount(targetId);
        CallLineCalculateDiamondKiya.getInstance().resetDiamond();
        LiveEventBus.get("YO_HISTORY_MSG_CHAT").removeObserver(observer);
    }

    /**
     * 发送新消息
     */
    public void addVideoMsg(ChatMessageBeanKiya msgBean) {
        // Appends a row built elsewhere when its target id is contained in this chat's id. The
        // stop report for the previous last row runs first.
        if (targetId.contains(msgBean.getTargetId())) {
            examineWordsMsg();
            mChatKiyaAdapter.addItem(mChatKiyaAdapter.getData().size(), msgBean);
            binding.rlChat.scrollToPosition(mChatKiyaAdapter.getData().size() - 1);
        }
    }

    /**
     * 获取聊天信息
     *
     * @param message
     * @param isUpDataBottom
     */
    public final void getMsgInfoKiya(Message message, boolean isUpDataBottom) {
        // Direction value 1 is an own message and 2 is a received one. Own text gives type 1, gift
        // 9, image 3 and call 5. Received text gives 2, call 6, voice 7 and image 4.
        if (message.getMessageDirection().getValue() == 1) {  //自己发送的消息
            if (message.getContent() instanceof TextMessage) {
                TextMessage messageContent = (TextMessage) message.getContent();
                msgContent = messageContent.getContent();
                msgExtra = messageContent.getExtra();
                msgType = 1;
            } else if (message.getContent() instanceof GiftKiyaMessage) {
                GiftKiyaMessage messageContent = (GiftKiyaMessage) message.getContent();
                msgContent = messageContent.getImageUrl();
                msgExtra = messageContent.getExtra();
                msgType = 9;//礼物图片
            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage messageContent = (ImageMessage) message.getContent();
                msgContent = messageContent.getRemoteUri().toString();
                msgExtra = messageContent.getExtra();
                msgType = 3;
            } else if (message.getContent() instanceof VideoCallStatusKiyaMessage) {
                VideoCallStatusKiyaMessage messageContent = (VideoCallStatusKiyaMessage) message.getContent();
                // The last argument says whether the call line is formatted for an own message:
                // true here and false in the received branch.
                msgContent = MessageParseKiyaUtils.getCallMessageKiya(this, messageContent.getCallStatus(), messageContent.getDuration(), true);
                msgExtra = messageContent.getExtra();
                msgType = 5;
            }
        } else if (message.getMessageDirection().getValue() == 2) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage messageContent = (TextMessage) message.getContent();
                // In the system chat, received text is JSON that is parsed into SystemKiyaMessage
                // and turned into a payment notice. Elsewhere the raw text is used.
                if (targetId.contains(ConstantChatKiya.ID_SYSTEM_KIYA)) {
                    SystemKiyaMessage msgBean = JsonKiyaUtil.parseJsonToBean(messageContent.getContent(), SystemKiyaMessage.class);
                    msgContent = MessageParseKiyaUtils.getInstance().doPaySuccessfulTipsKiya(msgBean);
                } else {
                    msgContent = messageContent.getContent();
                }
                msgExtra = messageContent.getExtra();
                msgType = 2;
            } else if (message.getContent() instanceof VideoCallStatusKiyaMessage) {
                VideoCallStatusKiyaMessage messageContent = (VideoCallStatusKiyaMessage) message.getContent();
                msgContent = MessageParseKiyaUtils.getCallMessageKiya(this, messageContent.getCallStatus(), messageContent.getDuration(), false);
                msgExtra = messageContent.getExtra();
                msgType = 6;
            } else if (message.getContent() instanceof SystemVoiceKiyaMessage) {
                SystemVoiceKiyaMessage messageContent = (SystemVoiceKiyaMessage) message.getContent();
                msgContent = String.valueOf(messageContent.getDuration());
                try {
                    msgContent = String.valueOf(messageContent.getDuration());
                } catch (Exception e) {
                    msgContent = "" + messageContent.getDuration();
                }
                // Voice rows show the duration as text. The flag and URL let the caller attach the
                // audio URL to the row.
                isVoiceMsg = true;
                voiceMsgUrl = messageContent.getRemoteUrl();
                msgExtra = messageContent.getExtra();
                msgType = 7;
            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage messageContent = (ImageMessage) message.getContent();
                msgContent = messageContent.getRemoteUri().toString();
                msgExtra = messageContent.getExtra();
                msgType = 4;
            } else if (message.getContent() instanceof VoiceMessage) {
                VoiceMessage messageContent = (VoiceMessage) message.getContent();
                try {
                    msgContent = String.valueOf(messageContent.getDuration());
                } catch (Exception e) {
                    msgContent = "" + messageContent.getDuration();
                }
                msgExtra = messageContent.getExtra();
                isVoiceMsg = true;
                // Unlike SystemVoiceKiyaMessage, which supplies a remote URL string, the URL here
                // comes from the message's Uri.
                voiceMsgUrl = messageContent.getUri().toString();
                msgType = 7;
            }
        }
    }

    /**
     * 展示答题弹框
     */
    public void showEssayKiya() {
        // Resets to the input bar first. Then, if msgExtra is parsed with answerNeeded not 0, the
        // panel opens with the two answer labels. A parse failure or answerNeeded 0 leaves the
        // input bar shown.
        setChatViewDefault(true);
        MsgExtraKiyaBean msgBean = JsonKiyaUtil.parseJsonToBean(msgExtra, MsgExtraKiyaBean.class);
        if (msgBean == null) {
            return;
        }
        if (msgBean.getAnswerNeeded() == 0) {
            return;
        }
        setChatViewDefault(false);
        binding.ilEssay.btn1Essay.setText(msgBean.getAnswerItem1());
        binding.ilEssay.btn2Essay.setText(msgBean.getAnswerItem2());
        binding.ilEssay.btn1Essay.setOnClickListener(v -> {
            // The lambda captures msgBean, so the buttons answer the extra that opened the panel
            // even if msgExtra changes later. Each choice inserts the answer as an own message,
            // schedules the peer's matching reply with a delay argument of 6000, reports the
            // answer and closes the panel.
            clientUtils.insertOutgoingMessage(targetId, msgBean.getAnswerItem1());
            clientUtils.sendDelayedMsg(targetId, pageDataMsg.getName(), pageDataMsg.getAvatar(), msgBean.getReplyItem1(), 6000);
            NetRequestKiyaUtils.getInstance().answeredMsgKiya(String.valueOf(msgBean.getSid()), msgBean.getMsgId());
            closeEssayKiya();
        });
        //选择2按钮
        binding.ilEssay.btn2Essay.setOnClickListener(v -> {
            clientUtils.insertOutgoingMessage(targetId, msgBean.getAnswerItem2());
            clientUtils.sendDelayedMsg(targetId, pageDataMsg.getName(), pageDataMsg.getAvatar(), msgBean.getReplyItem2(), 6000);
            NetRequestKiyaUtils.getInstance().answeredMsgKiya(String.valueOf(msgBean.getSid()), msgBean.getMsgId());
            closeEssayKiya();
        });
    }

    /**
     * 发送消息回调
     *
     * @param msgBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMsgCallBack(ChatMessageBeanKiya msgBean) {
        // Results for other chats are ignored, matched by contains on the target id.
        if (!targetId.contains(msgBean.getTargetId())) {
            return;
        }
        // Type 1 is an own text result. It is appended unless it is a retry of the failed row at
        // its position, and if its position is pending, the row status is updated. The entry is
        // removed only on success, so failures stay resendable.
        // Type 3 runs examineWordsMsg and then falls through to the same append as 6 and 2. Other
        // types are ignored.
        switch (msgBean.type) {
            case 1:
                int size = mChatKiyaAdapter.getData().size();
                // For example, with 5 rows a result at position 5 is appended at 5. A retry at
                // position 2 is appended only if row 2 is not in the failed state. Otherwise row 2
                // itself is updated below.
                if (msgBean.getPosition() >= size || mChatKiyaAdapter.getData().get(msgBean.getPosition()).isSendStatue()) {
                    mChatKiyaAdapter.addItem(size, msgBean);
                    binding.rlChat.scrollToPosition(size);
                }
                if (positionMap.containsKey(msgBean.getPosition())) {
                    mChatKiyaAdapter.upItemStatue(msgBean.getPosition(), msgBean.isSendStatue());
                    if (msgBean.isSendStatue()) {
                        positionMap.remove(msgBean.getPosition());
                    }
                }
                break;
            case 3:
                examineWordsMsg();
            case 6:
            case 2:
                mChatKiyaAdapter.addItem(mChatKiyaAdapter.getData().size(), msgBean);
                binding.rlChat.scrollToPosition(mChatKiyaAdapter.getData().size() - 1);
                break;
        }
    }

    /**
     * 弹框打开礼物列表
     */
    public void openGiftLiftViewKiya() {
        // Opens the gift dialog for this target with the current user.
        GiftDialogKiyaUtils.getInstance().showGiftKiya(this, getUserInfo(), targetId, "", 2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //判断输入框是否为空监听
        if (TextUtils.isEmpty(charSequence.toString())) {
            binding.btnSendChat.setAlpha(0.3f);
        } else {
            binding.btnSendChat.setAlpha(1f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used when the pre-13 picker is started. The local localPath read
        // here shadows the field.
        if (requestCode == 999 && data != null) {
            Bundle bundle = data.getExtras();
            String imagePath = bundle.getString("imagePath");
            String localPath = bundle.getString("localPath");
            sendImgMsg(imagePath, localPath);
        }
    }

    /**
     * 发送一张图片
     *
     * @param imagePath
     */
    public final void sendImgMsg(String imagePath, String localPath) {
        /*
         * 判断是否是vip会员
         */
        boolean isCanMsg = BaseDataKiyaUtil.getInstance().isVipMemberYo();
        //不是VIP
        if (!isCanMsg) {
            return;
        }
        examineWordsMsg();
        // The returned row is appended right away, so the image shows without waiting for
        // sendMsgCallBack.
        ChatMessageBeanKiya beanKiya = RongYunClientKiyaUtils.getInstance(this).sendImgMsg(targetId, imagePath, localPath);
        mChatKiyaAdapter.addItem(mChatKiyaAdapter.getData().size(), beanKiya);
        binding.rlChat.scrollToPosition(mChatKiyaAdapter.getData().size() - 1);
    }

    /**
     * 弹框打开图片列表
     */
    public void openImgSelectViewKiya() {        //判断是否VIP用户
        // VIP users go on to the permission request. Anyone else gets the quick-buy dialog with
        // argument 2, where the text send uses 1.
        boolean isVip = BaseDataKiyaUtil.getInstance().isVipMemberYo();
        if (isVip) {
            requestSDPermissionKiya();
            return;
        }
        QuickBuyVipKiyaDialog.getInstance().quickBuyVipKiya(this, "", 2);
    }

    /**
     * 申请权限
     */
    public final void requestSDPermissionKiya() {
        // Requests the image permissions. A reason dialog explains them, and for permissions that
        // need manual granting a dialog leads to settings.
        PermissionBuilder permissionBuilder = PermissionX.init(this)
                .permissions(AppKiyaUtils.getImagePermissions());
        permissionBuilder.onExplainRequestReason((scope, deniedList) ->
                scope.showRequestReasonDialog(deniedList, getString(R.string.lt), getString(R.string.hx), getString(R.string.hw)));
        permissionBuilder.onForwardToSettings((scope, deniedList) ->
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.ls), getString(R.string.hx)));
        permissionBuilder.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // Android 13 and later use the album utility set up in initViewListener. Earlier
                // versions open SelectPictureKiyaActivity for one image, and its result comes back
                // through onActivityResult with code 999.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appAlbumKiyaUtils.startAndroidAlbumKiya();
                } else {
                    Intent commonIntent = new Intent(this, SelectPictureKiyaActivity.class);
                    //传递类型
                    commonIntent.putExtra("type", "message_image");
                    //传递数据
                    commonIntent.putExtra("selectCount", 1);
                    startActivityForResult(commonIntent, 999);
                }
            } else {
                // A denial leaves the picker closed. The user can tap the image button again.
            }
        });
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void afterTextChanged(Editable editable) {
        // At 100 characters or more each edit shows the limit toast. The text itself is not cut
        // here.
        if (editable.length() >= 100) {
            ToastUtils.show(String.format(getString(R.string.im), "100"));
        }
    }

    @Override
    public int getLayoutId() {
        // The layout whose generated binding onCreate casts from mViewBinding.
        return R.layout.activity_chat_kiya;
    }

    @Override
    public void IOnClickListener(View.OnClickListener onClick, OnClickBeanKiya bean) {
        // Retrying a failed text reuses the row's stored position and type 1. sendMsgCallBack can
        // then update that row instead of appending a new one.
        if (bean.getType() == 1) {
            //重新发送消息
            clientUtils.sendTextMsgKiya(targetId, bean.getMsg(), bean.getPosition(), bean.getType(), false, null);
        }
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener onLongClick, OnClickBeanKiya msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (getWindow().peekDecorView() instanceof RecyclerView) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so normal touch handling continues whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }
}

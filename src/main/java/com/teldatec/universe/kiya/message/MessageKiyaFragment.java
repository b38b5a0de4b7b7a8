package com.teldatec.universe.kiya.message;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.MessageListBeanKiya;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.aihelp.KiyaAIHelper;
import com.teldatec.universe.kiya.chatkiya.MessageKiyaAdapter;
import com.teldatec.universe.kiya.databinding.FragmentMessageKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.ui.BaseKiyaFragment;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class MessageKiyaFragment extends BaseKiyaFragment implements IOnClickKiyaListener {

    public ArrayList<MessageListBeanKiya> centreListBeans = new ArrayList<>();
    public MessageKiyaAdapter msgAdapter;

    public FragmentMessageKiyaBinding binding;

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_message_kiya;
    }

    @Override
    public void initView() {
        binding = (FragmentMessageKiyaBinding) mViewBinding;
        initStatus();
        setMessageList();
    }

    public final void initStatus() {
        int statusBarHeight = StatusBarKiyaUtil.getStatusBarHeight(mActivity);
        LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) binding.viewReStatusBar.getLayoutParams();
        LayoutParams.height = statusBarHeight;
        binding.viewReStatusBar.setLayoutParams(LayoutParams);
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
        initListenerKiya();
        //获取会话列表
        RongYunClientKiyaUtils.getInstance(getContext()).getMsgListKiya();
    }

    public final void setMessageList() {
        msgAdapter = new MessageKiyaAdapter(mActivity, this);
        binding.rlMsg.setAdapter(msgAdapter);
        binding.rlMsg.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rlMsg.setItemAnimator(new DefaultItemAnimator());
    }


    public final UserInfo getConversationUserKiya(String queryId, Conversation conversation) {
        UserInfo userInfo = conversation.getLatestMessage().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo(queryId, "", null);
            if (conversation.getUnreadMessageCount() > 0 && !queryId.contains(ConstantChatKiya.ID_SYSTEM_KIYA)) {
                RongYunClientKiyaUtils.getInstance(mContext).clearMsgCount(CommonKiyaUtil.addHeadIdChatKiya(queryId));
            }
        }
        queryAnchorKiyaInfoKiya(queryId, userInfo);
        return userInfo;
    }

    public Map<String, String> queryAnchorIdMap;

    public final void initListenerKiya() {
        binding.ivAllMsg.setOnClickListener(v -> clearAllMsgUnReadCountKiya());

        //删除本地的聊天会话列表数据
        LiveEventBus.get("kiya_delete_conversation").observe(this, a -> deleteConversationDataItem());

        LiveEventBus
                .get("kiya_local_msg_list")
                .observe(this, a -> addLocalMsgListKiya((List<io.rong.imlib.model.Conversation>) a));
    }

    public final void setSDataMsgKiya(Conversation conversation, String lastContent, int position) {
        centreListBeans.get(position).setLatestMessageId(conversation.getLatestMessageId());
        centreListBeans.get(position).setUnreadMessageCount(conversation.getUnreadMessageCount());
        centreListBeans.get(position).setSendTime(conversation.getSentTime());
        if (TextUtils.isEmpty(lastContent)) {
            centreListBeans.get(position).setLatestMessage(getString(R.string.jf));
        } else {
            centreListBeans.get(position).setLatestMessage(lastContent);
        }
    }


    public final UserInfo queryAnchorKiyaInfoKiya(String queryId, UserInfo userInfo) {
        if (CommonKiyaUtil.getUIdKiya(userInfo.getUserId()) == ConstantKiya.getCurrentUserIdKiya()) {
            AnchorKiyaEntity AnchorKiyaEntity = RoomDBKiya.getInstance(mActivity).AnchorLaDao().queryAnchorKiya(Long.parseLong(queryId));
            if (AnchorKiyaEntity != null) {
                userInfo.setUserId(AnchorKiyaEntity.getId());
                userInfo.setName(AnchorKiyaEntity.getName());
                userInfo.setPortraitUri(Uri.parse(AnchorKiyaEntity.getPortrait()));
            } else {
                if (queryAnchorIdMap == null) {
                    queryAnchorIdMap = new ConcurrentHashMap<>();
                }
                queryAnchorIdMap.put(queryId, queryId);
            }
        }
        return userInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //更新消息列表
            RongYunClientKiyaUtils.getInstance(mContext).getMsgListKiya();
        }
    }

    public void clearAllMsgUnReadCountKiya() {
        if (msgAdapter != null) {
            HintDialogKiyaUtils.getInstance().showMessageAllReadBottomSheet(mActivity, msgAdapter.getData());
        }
    }

    public void addLocalMsgListKiya(List<Conversation> messageList) {
        centreListBeans.clear();

        centreListBeans.add(new MessageListBeanKiya(CommonKiyaUtil.addHeadIdChatKiya(ConstantChatKiya.ID_SYSTEM_KIYA), getString(R.string.h8),
                R.mipmap.f5, 0, getString(R.string.jf), -1, 0L));
        centreListBeans.add(new MessageListBeanKiya(ConstantChatKiya.ID_SERVICE_KIYA, getString(R.string.h7),
                R.mipmap.f4, 0, getString(R.string.mw), -1, 0L));

        for (int i = 0; i < messageList.size(); i++) {
            Conversation messageModel = messageList.get(i);

            //过滤黑名单列表数据
            if (FiltrationBlackListDataKiyaUtil.getInstance().isFiltrationMessageKiya(messageModel.getTargetId())) {
                RongYunClientKiyaUtils.getInstance(mContext).removeConversationKiya(messageModel.getTargetId());
                continue;
            }

            if (messageModel.getLatestMessage() == null) {
                continue;
            }
            String queryId = String.valueOf(CommonKiyaUtil.getUIdKiya(messageModel.getTargetId()));
            if (messageModel.getLatestMessage() instanceof UnknownMessage) {
                AnchorKiyaEntity AnchorKiyaEntity = RoomDBKiya.getInstance(mActivity).AnchorLaDao().queryAnchorKiya(Long.parseLong(queryId));
                if (AnchorKiyaEntity != null) {
                    MessageListBeanKiya centreListBean = new MessageListBeanKiya(messageModel.getTargetId(), AnchorKiyaEntity.getName(), AnchorKiyaEntity.getPortrait(), messageModel.getUnreadMessageCount(), "", messageModel.getLatestMessageId(), messageModel.getSentTime());
                    centreListBeans.add(centreListBean);
                }
            } else {
                UserInfo userInfo = getConversationUserKiya(queryId, messageModel);
                if (messageModel.getTargetId().contains(ConstantChatKiya.getChatHeadId())) {
                    if (TextUtils.equals("100001", queryId) || userInfo.getPortraitUri() != null || !TextUtils.isEmpty(userInfo.getName())) {
                        String lastContent = MessageParseKiyaUtils.getInstance().getLastMsgKiya(messageModel);
                        if (messageModel.getTargetId().contains(ConstantChatKiya.ID_SYSTEM_KIYA)) {
                            setSDataMsgKiya(messageModel, lastContent, 0);
                        } else {
                            MessageListBeanKiya centreListBean = new MessageListBeanKiya(messageModel.getTargetId(), userInfo.getName(), userInfo.getPortraitUri().toString(), messageModel.getUnreadMessageCount(), lastContent, messageModel.getLatestMessageId(), messageModel.getSentTime());
                            centreListBeans.add(centreListBean);
                        }
                    }
                }
            }
        }
        msgAdapter.setDataListKiya(centreListBeans);
        searchAnchorNetData();
    }

    public final void searchAnchorNetData() {
        if (queryAnchorIdMap != null) {
            for (String s : queryAnchorIdMap.keySet()) {
                NetRequestKiyaUtils.getInstance()
                        .searchAnchorKiya(anchorKiyaEntity -> {
                            for (int i = 0; i < centreListBeans.size(); i++) {
                                MessageListBeanKiya centreListBean = centreListBeans.get(i);
                                if (centreListBean.getTargetId().contains(anchorKiyaEntity.getId())) {
                                    centreListBean.setPortraitUrl(anchorKiyaEntity.getPortrait());
                                    centreListBean.setSenderUserName(anchorKiyaEntity.getName());
                                    msgAdapter.notifyDataSetChanged();
                                    try {
                                        queryAnchorIdMap.remove(s);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }, s);
            }
        }
    }


    /**
     * item点击
     *
     * @param v 当前view
     * @param onClickBean    目标类
     */
    @Override
    public void IOnClickListener(View.OnClickListener v, OnClickBeanKiya onClickBean) {
        //点击客服，打开客服界面
        if (1 == onClickBean.getPosition()) {
            openAiHelpKiya();
        } else {
            startChatKiya(onClickBean);
        }

    }

    public final void startChatKiya(OnClickBeanKiya onClickBean) {
        MessageListBeanKiya messageListBean = (MessageListBeanKiya) msgAdapter.getData().get(onClickBean.getPosition());
        ChatMessageBeanKiya chatMessage = new ChatMessageBeanKiya(messageListBean.getTargetId(),
                messageListBean.getSenderUserName(),
                messageListBean.getPortraitUrl(), 0);
        chatMessage.setTime(messageListBean.getSendTime());
        PageStartInstanceKiya.getInstance().showChatIntent(mContext, chatMessage);
        //设置未读消息为0
        RongYunClientKiyaUtils.getInstance(getContext()).clearMsgCount(messageListBean.getTargetId());
        EventBus.getDefault().unregister(getActivity());
    }

    /**
     * 打开AI客服
     */
    public final void openAiHelpKiya() {
        if (KiyaAIHelper.getInstance().isInitSuc()) {
            KiyaAIHelper.getInstance().openAssistKiya();
        } else {
            KiyaAIHelper.getInstance().initAiHelp(BaseDataKiyaUtil.getInstance().getBasicInfoKiya().getAiHelpInfo());
            ToastUtils.show(getString(R.string.ik));
        }
    }

    public void deleteConversationDataItem() {
        if (position < 2) {
            return;
        }
        msgAdapter.removeItem(position);
    }

    public int position;

    /**
     * item长按监听
     *
     * @param v     当前点击的view
     * @param onClickBean 目标类
     */
    @Override
    public void IOnLongClickListener(View.OnLongClickListener v, OnClickBeanKiya onClickBean) {
        if (onClickBean == null) {
            return;
        }
        if (onClickBean.getPosition() > 1 && onClickBean.getPosition() < msgAdapter.getData().size()) {
            HintDialogKiyaUtils.getInstance().deleteConversationDialogKiya(mActivity, ((MessageListBeanKiya) msgAdapter.getData().get(onClickBean.getPosition())).getTargetId());
            position = onClickBean.getPosition();
        }
    }


}

/*
 * Wraps the server calls a video call needs: reading and changing whether the current user follows
 * an anchor, ending a call, creating a call order and cancelling one. One shared instance is used,
 * and each request is asynchronous and reports back through a callback the caller passes in.
 * Follow state is kept in step across three places: a Room table of followed anchor ids used as a
 * local cache, a LiveEventBus channel keyed by the anchor id for other screens, and the caller's
 * IAnchorFollowState callback. Call results are passed on as raw response strings rather than
 * parsed objects.
 */
package com.teldatec.universe.kiya.videocall;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.FollowAnchorKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.CallEndInfoKiyaBean;
import com.teldatec.universe.basic.entity.CreateCallKiyaParams;
import com.teldatec.universe.basic.entity.FollowAnchorKiyaEntity;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话相关网络请求工具类
 */

public class CallNetKiyaUtils {

    // 内部类
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first loaded, which happens on the first getInstance call,
         * so the instance is created lazily and class initialization keeps it to one object.
         */
        public static final CallNetKiyaUtils INSTANCE = new CallNetKiyaUtils();
    }

    // 单例静态方法
    public static CallNetKiyaUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取主播关注状态
     *
     * @param targetId             需要查询的主播id
     * @param iAnchorFollowState   当前状态回调
     */
    public void getFollowStateKiya(String targetId, IAnchorFollowState iAnchorFollowState) {
        // The state comes from the cheapest source first. An empty id is reported as not followed,
        // and a row in the local Room table is reported as followed without a network request. The
        // server is asked only when neither applies. The callback is invoked without a null check,
        // so callers must pass one.
        if (TextUtils.isEmpty(targetId)) {
            LiveEventBus.get("kiya_anchor_follow_state" + targetId).post(false);
            iAnchorFollowState.getAnchorFollowState(false);
            return;
        }
        FollowAnchorKiyaDao followAnchorKiyaDao = RoomDBKiya.getInstance(ApplicationKiya.contextKiya).followAnchorKiyaDao();
        // The local table holds only followed ids, so a hit proves the follow, but a miss may just
        // mean the cache was never filled; that case falls through to the server.
        if (followAnchorKiyaDao.queryAnchorKiya(targetId) != null) {
            LiveEventBus.get("kiya_anchor_follow_state" + targetId).post(true);
            iAnchorFollowState.getAnchorFollowState(true);
            return;
        }
        // 从服务端查询关注状态
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/user-info/check-follow"))
                .addParams("followUid", targetId)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        // A network failure only reaches the callback; nothing is posted on the
                        // event bus, so other observers keep their last value.
                        iAnchorFollowState.getAnchorFollowState(false);
                    }

                    @Override
                    public void onSuccessKiya(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The server's data field is an int, and any non-zero value counts as
                            // followed, e.g. 1 gives true and 0 gives false. A missing or non-int
                            // field throws JSONException and is reported as not followed.
                            int followState = jsonObject.getInt("data");
                            LiveEventBus.get("kiya_anchor_follow_state" + targetId).post(followState != 0);
                            iAnchorFollowState.getAnchorFollowState(followState != 0);
                            // Only a positive answer is cached, which is what lets the next lookup
                            // for this id stop at the local table.
                            if (followState != 0) {
                                // 主播已经关注 - 进行关注主播数据存储到room
                                followAnchorKiyaDao.insertAnchorKiya(new FollowAnchorKiyaEntity(targetId));
                            }
                        } catch (JSONException ignored) {
                            iAnchorFollowState.getAnchorFollowState(false);
                        }
                    }
                });
    }

    /**
     * 主播关注设置
     *
     * @param targetId           需要关注的主播id
     * @param type               0:关注，1:取关
     */
    public void setAttentionKiya(String targetId, int type, IAnchorFollowState iAnchorFollowState) {
        if (TextUtils.isEmpty(targetId)) {
            iAnchorFollowState.getAnchorFollowState(false);
            return;
        }
        // 去设置状态
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/user-show/detail/follow"))
                .addParams("followUid", targetId)
                .addParams("type", type + "")
                .build()
                .execute(new NetCallBackKiya() {
                    // On failure the local table, the event bus and the callback are all left
                    // untouched, so the caller sees no state change.
                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                    }

                    // type 0-关注 1-取消
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        // The Room cache and the event bus change only after the server accepts
                        // the request. Unlike the early return above, this path checks the
                        // callback for null.
                        FollowAnchorKiyaDao followAnchorKiyaDao = RoomDBKiya.getInstance(ApplicationKiya.contextKiya).followAnchorKiyaDao();
                        LiveEventBus.get("kiya_anchor_follow_state" + targetId).post(type == 0);
                        if (type == 0) {
                            if (iAnchorFollowState != null) {
                                iAnchorFollowState.getAnchorFollowState(true);
                            }
                            followAnchorKiyaDao.insertAnchorKiya(new FollowAnchorKiyaEntity(targetId));
                        } else {
                            if (iAnchorFollowState != null) {
                                iAnchorFollowState.getAnchorFollowState(false);
                            }
                            // Removing the row makes the next getFollowStateKiya miss the cache
                            // and ask the server again.
                            followAnchorKiyaDao.deleteFollowAnchorKiya(targetId);
                        }
                    }
                });
    }

    /**
     * 结束通话并打开通话结束页面
     *
     * @param channelId          订单id
     * @param hangUpId           挂断方id
     * @param invitationInfo     通话页面数据信息
     */
    public void completeCallKiya(Activity activity, String channelId, String hangUpId, String invitationInfo) {
        // 通知服务端通话结束
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/complete"))
                .addParams("channelId", channelId)
                .addParams("hangUpId", hangUpId)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        ToastUtils.show(R.string.ku);
                    }

                    @Override
                    public void onSuccessKiya(String response, int id) {

                        // The parsed bean only checks that the response has the expected shape.
                        // The end page gets the raw response and the original invitation JSON. A
                        // null parse shows the same toast as a network failure.
                        CallEndInfoKiyaBean callEndInfoKiyaBeans = JsonKiyaUtil.parseJsonToBean(response, CallEndInfoKiyaBean.class);
                        if (callEndInfoKiyaBeans != null) {
                            PageStartInstanceKiya.showCallEndIntent(activity, response, invitationInfo, 0, 0);
                        } else {
                            ToastUtils.show(R.string.ku);
                        }
                    }
                });
    }

    /**
     * 向服务端获取当前订单信息
     *
     * @param state              通话类型
     * @param callId             被邀请人id
     * @param iCallChannelKiya   获取订单信息回调
     */
    public void requestChannelKiya(final int state, Long callId, ICallChannelKiya iCallChannelKiya) {
        // The request always marks the current user as the caller, with state as the call type and
        // callId as the invited user.
        CreateCallKiyaParams createCallParams = new CreateCallKiyaParams(state, ConstantCallKiya.CALLER_ROLE_KIYA, callId);
        // 获取订单
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/create"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonKiyaUtil.parseBeanToJson(createCallParams))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        // Failure is reported as an empty string, so ICallChannelKiya
                        // implementations must treat an empty channelInfo as no order.
                        iCallChannelKiya.getCallChannelInfo("");
                    }

                    @Override
                    public void onSuccessKiya(String response, int id) {
                        // 向通话页面传递 获取订单的结果
                        iCallChannelKiya.getCallChannelInfo(response);
                    }
                });
    }

    /**
     * 取消通话订单
     *
     * @param channelId    订单id
     */
    public void cancelCallKiya(String channelId) {
        // An empty id sends nothing, and both callbacks below ignore the outcome, so the caller is
        // never told whether the cancel reached the server.
        if (TextUtils.isEmpty(channelId)) return;
        // 取消订单
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/cancel"))
                .addParams("channelId", channelId)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onSuccessKiya(String response, int id) {
                    }
                });
    }

    // 接口
    // 获取关注状态回调
    public interface IAnchorFollowState {
        void getAnchorFollowState(boolean followState);
    }

    // 获取订单结果回调
    public interface ICallChannelKiya {
        void getCallChannelInfo(String channelInfo);
    }
}

/*
 * Sends the app's account, chat, call, feed, anchor and preference requests through OkHttpUtils,
 * each to a path joined onto the host by NetWorkApplication.getFullUrlKiya. Every call is
 * asynchronous and returns before any reply; most ignore both success and failure, and the rest
 * hand results to caller callbacks or write shared state. That state is the cached user in
 * BaseDataKiyaUtil, the anchor cache in AnchorInfoKiyaUtils and the ConstantKiya.doNotDisturb
 * flag. Requests run on the client NetWorkApplication.initOkHttpKiya installs in OkHttpUtils, once
 * that has been called.
 */
package com.teldatec.universe.net;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.entity.QueryAnchorKiyaBean;
import com.teldatec.universe.basic.entity.UserInfoBeanKiya;
import com.teldatec.universe.basic.entity.UserInfoKiyaParams;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.inter.IAnchorInfoCallBack;
import com.teldatec.universe.basic.inter.ISearchGiveDiamondCallBack;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.LogKiyaUtils;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestKiyaUtils {

    /**
     * INSTANCE is created when this holder class is first loaded, which the JVM does once, so
     * every getInstance call returns the same object.
     */
    public static class SingletonHolder {
        public static final NetRequestKiyaUtils INSTANCE = new NetRequestKiyaUtils();
    }

    public static NetRequestKiyaUtils getInstance() {
        return NetRequestKiyaUtils.SingletonHolder.INSTANCE;
    }


    /**
     * Receives the boolean data field of the logout reply.
     */
    public interface IBooleanKiyaCallBack{
        void getStatue(boolean b);
    }
    public void  logoutAccountKiya(IBooleanKiyaCallBack b ){
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/logout"))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        // Callers must be ready for no callback at all, since a failed request
                        // also returns without calling b.
                        try {
                            JSONObject json = new JSONObject(response);
                            // getBoolean throws JSONException when data is missing or not a
                            // boolean, and the catch then returns without calling b.
                            Boolean d = json.getBoolean("data");
                            b.getStatue(d);
                        } catch (JSONException e) {
                            return;
                        }

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        return;
                    }
                });
    }

    /**
     * 跳过机器人发布的文字
     *
     * @param sid 服务端传的
     * @param msgId 喊话消息id
     */
    public void stopWordsMsgKiya(String sid,String  msgId) {
        // TextUtils.isEmpty covers null as well as empty, so either missing id means no request is
        // sent.
        if (TextUtils.isEmpty(sid)||TextUtils.isEmpty(msgId)) {
            return;
        }
        // Each argument becomes a query parameter; the reply and any failure are ignored.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/robot/chat-msg/pause"))
                .addParams("msgId", msgId)
                .addParams("sid", sid)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 删除帖子
     *
     * @param feedsDTO 动态流信息
     */
    public void deleteDynamicKiya(final DynamicKiyaBean.FeedsDTO feedsDTO) {
        // feedsDTO must be non-null; its id is sent as feedId text and the reply is ignored. The
        // order of addParams and url in the builder does not matter.
        OkHttpUtils.get()
                .addParams("feedId", String.valueOf(feedsDTO.getId()))
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/discover/feed-delete"))
                .build()
                .execute(new NetCallBackKiya() {

                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 喊话回答
     *
     * @param sid 服务端传的
     * @param msgId 喊话消息id
     */
    public void answeredMsgKiya(String sid,String  msgId) {
        // Unlike stopWordsMsgKiya, sid and msgId are sent without an emptiness check.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/robot/chat-msg/answered"))
                .addParams("msgId", msgId)
                .addParams("sid", sid)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * 通知服务端保活心跳
     */
    public void reportHeartbeatKiya() {

        // Posts the heartbeat parameters from BaseDataKiyaUtil as a JSON body; setUserPreference
        // also calls this when do-not-disturb is turned off.
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/report/heartbeat"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonKiyaUtil.parseBeanToJson(BaseDataKiyaUtil.getInstance().getHeartbeatParamsKiya()))
                .build()
                .execute(new NetCallBackKiya() {

                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });


    }

    /**
     * 更新用户信息
     *
     * @param paramsKiya 要修改的数据
     */
    public void upDateUserInfo(UserInfoKiyaParams paramsKiya) {
        // Only the server is told; the locally cached user is not changed here, so
        // upNetDateUserInfoKiya is what refreshes it.
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/user-info/edit"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonKiyaUtil.parseBeanToJson(paramsKiya))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * 上报虚拟电话，仅限服务端来源
     *
     * @param sourceType 虚拟电话来源
     * @param sid        服务端下发的
     * @param action     上报的动作类型
     */
    public void reportVirtualCallKiya(int sourceType, String sid, String action) {
        // Any other source type makes this a no-op; action travels as the type parameter.
        if (sourceType == ConstantCallKiya.CALL_SOURCE_TYPE_SYSTEM) {
            OkHttpUtils.get()
                    .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/robot/mock-call/report"))
                    .addParams("type", action)
                    .addParams("sid", sid)
                    .build()
                    .execute(new NetCallBackKiya() {
                        @Override
                        public void onSuccessKiya(String response, int id) {

                        }

                        @Override
                        public void onFailureKiya(Call call, Exception e, int id) {

                        }
                    });
        }
    }

    /**
     * 更新服务端数据到本地缓存
     * @param iSearchGiveDiamondCallBack iSearch回调
     */
    public void upNetDateUserInfoKiya(ISearchGiveDiamondCallBack iSearchGiveDiamondCallBack) {
        OkHttpUtils.get().
                url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/user-basic"))
                .build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        // This call uses DecryptKiyaCallBack as its handler, like the anchor
                        // searches; a reply that does not parse to UserInfoBeanKiya leaves the
                        // cache and the callback untouched.
                        UserInfoBeanKiya serviceUserInfo = JsonKiyaUtil.parseJsonToBean(response, UserInfoBeanKiya.class);
                        if (null != serviceUserInfo) {
                            // Seven fields from the server overwrite the cached user, which is
                            // then saved and posted on the kiya_user_info_changes channel so
                            // observers receive the updated entity.
                            UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
                            userInfo.setNickName(serviceUserInfo.getNickName());
                            userInfo.setVipMember(serviceUserInfo.isVipMember());
                            userInfo.setVipExpiredDate(serviceUserInfo.getVipExpiredDate());
                            userInfo.setAge(serviceUserInfo.getAge());
                            userInfo.setBalance(serviceUserInfo.getBalance());
                            // totalCost is cast to long before storing, while the check below uses
                            // the server value before the cast.
                            userInfo.setTotalCost((long) serviceUserInfo.getTotalCost());
                            userInfo.setAvatar(serviceUserInfo.getAvatar());
                            BaseDataKiyaUtil.getInstance().upUserInfo(userInfo);
                            LiveEventBus.get("kiya_user_info_changes").post(userInfo);
                            // The callback only ever gets true: balance 60 with totalCost 0
                            // triggers it, while balance 59, or any nonzero totalCost, leaves it
                            // uncalled.
                            if (iSearchGiveDiamondCallBack!=null&&serviceUserInfo.getTotalCost()==0&&serviceUserInfo.getBalance()>=60) {
                                iSearchGiveDiamondCallBack.iSearchGiveDiamond(true);
                            }
                        }
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 打开或关闭免打扰模式
     *
     * @param doNotDisturbOpen 免打扰文案打开还是关闭 true打开
     */
    public void changeDisturbKiya(boolean doNotDisturbOpen,String type) {
        // Only the server state changes here; ConstantKiya.doNotDisturb is set by
        // setUserPreference instead, and type is forwarded as given.
        LogKiyaUtils.d("hhy78",doNotDisturbOpen);
        //0(打开),1(关闭)
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/call/change-dontdisturb"))
                .addParams("status", doNotDisturbOpen ? "0" : "1")
                .addParams("type", type)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 喜欢动态流
     *
     * @param feedsDTO 动态流信息
     */
    public void likeDynamicKiya(final DynamicKiyaBean.FeedsDTO feedsDTO) {
        // Same feedId rule as deleteDynamicKiya: feedsDTO must be non-null and the reply is
        // ignored.
        OkHttpUtils.get()
                .addParams("feedId", String.valueOf(feedsDTO.getId()))
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/discover/feed-like"))
                .build()
                .execute(new NetCallBackKiya() {

                    @Override
                    public void onSuccessKiya(String response, int id) {

                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 查询主播信息
     *
     * @param nickName 用于解析主播uid
     * @param iAnchorInfoCallBack 主播信息回调
     * @param cacheAnchorInfo 是否缓存主播信息
     */
    public void searchAnchorInfoKiya(String nickName, IAnchorInfoCallBack iAnchorInfoCallBack, boolean cacheAnchorInfo) {
        // The target uid is derived from nickName by AppKiyaUtils.getUIdKiya and sent as text.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/search-anchor"))
                .addParams("targetUid", String.valueOf(AppKiyaUtils.getUIdKiya(nickName)))
                .build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        QueryAnchorKiyaBean anchorInfo = JsonKiyaUtil.parseJsonToBean(response, QueryAnchorKiyaBean.class);
                        if (anchorInfo != null) {
                            // The caller gets the parsed result before any caching; with
                            // cacheAnchorInfo false it stops there, otherwise the cache is keyed
                            // by the uid the server returned.
                            iAnchorInfoCallBack.acceptAnchorInfoKiya(anchorInfo);
                            if (!cacheAnchorInfo) {
                                return;
                            }
                            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(String.valueOf(anchorInfo.getUid())
                                    , anchorInfo.getNickName(), anchorInfo.getAvatar(), anchorInfo.getAge());
                        } else {
                            // On an unparsable reply the callback is skipped and only a toast is
                            // shown; a failed request shows nothing and calls nothing.
                            ToastUtils.show(BasicCommonKiya.getAppContext().getString(com.teldatec.universe.basic.R.string.s_kiya_error_data));
                        }
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 搜索主播通用请求方法
     */
    public void searchAnchorKiya(IAnchorCallBack iAnchorCallBack, final String uId) {
        // Same endpoint as searchAnchorInfoKiya, but uId is sent unchanged, caching always happens
        // on success, and the cache is keyed by this uId rather than the server's.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/search-anchor"))
                .addParams("targetUid", uId)
                .build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        QueryAnchorKiyaBean anchorInfo = JsonKiyaUtil.parseJsonToBean(response, QueryAnchorKiyaBean.class);
                        if (anchorInfo != null) {
                            if (iAnchorCallBack != null) {
                                // The uid in the entity comes from the caller, not from the reply.
                                iAnchorCallBack.anchorCallBack(new AnchorKiyaEntity(anchorInfo.getNickName(), uId, anchorInfo.getAvatar(), anchorInfo.getAge()));
                            }
                            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(uId, anchorInfo.getNickName(), anchorInfo.getAvatar(), anchorInfo.getAge());
                        }
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        // A null entity reaches the callback only on request failure; an
                        // unparsable reply calls nothing.
                        if (iAnchorCallBack != null) {
                            iAnchorCallBack.anchorCallBack(null);
                        }
                    }
                });
    }

    /**
     * Receives a built AnchorKiyaEntity, or null when the search request failed.
     */
    public interface IAnchorCallBack {
        void anchorCallBack(AnchorKiyaEntity anchorInfo);
    }
    /**
     * 记录用户选择数据
     */
    public void setUserPreference(final String name,final String value){
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/pref/save"))
                .addParams("name", name)
                .addParams("value", value)
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        // Only the dont_disturb name touches local state. Example: value opened
                        // sets doNotDisturb true; closed, or any other value, sets it false and
                        // sends a heartbeat at once.
                        if (TextUtils.equals(name,"dont_disturb")){
                            if (TextUtils.equals(value,"opened")){
                                ConstantKiya.doNotDisturb=true;
                            }else {
                                ConstantKiya.doNotDisturb=false;
                                // The heartbeat is sent after the flag is already false, through
                                // the same singleton.
                                NetRequestKiyaUtils.getInstance().reportHeartbeatKiya();
                            }
                        }
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }


}

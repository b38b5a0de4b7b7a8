/*
 * Wraps the AIHelp customer support SDK in a lazily created singleton. initAiHelp starts the SDK
 * from a '#'-separated key string. Once the SDK reports it is ready, initSuc turns true and the
 * current user's id, name, tag and device details are pushed to it. Later calls refresh or clear
 * that user data and open the support screen.
 */
package com.teldatec.universe.kiya.aihelp;

import android.os.Build;
import android.text.TextUtils;

import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.R;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.core.net.mqtt.config.MqttConfig;
import net.aihelp.init.AIHelpSupport;

import org.json.JSONObject;

/**
 * description     : ai help客服工具类
 *
 */
public final class KiyaAIHelper {
    /**
     * Stays false until the SDK's ready callback runs, and nothing here sets it back.
     */
    public boolean initSuc = false;

    public boolean isInitSuc() {
        return initSuc;
    }

    public void updateUserInfo() {
        UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
        JSONObject jsonObject = getCustomData(userInfo);
        AIHelpSupport.updateUserInfo(new UserConfig
                .Builder()
                .setUserId(String.valueOf(userInfo.getUid()))
                .setUserName(userInfo.getNickName())
                .setUserTags(BasicCommonKiya.getAppContext().getString(R.string.ba))
                .setCustomData(jsonObject.toString())
                .build());
    }

    public void resetUserInfo() {
        AIHelpSupport.resetUserInfo();
    }

    /**
     * kiyaHolder
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the JVM does on the first
         * getInstance call.
         */
        public static final KiyaAIHelper INSTANCE = new KiyaAIHelper();
    }

    /**
     * 获取单例KiyaHolder
     */
    public static KiyaAIHelper getInstance() {
        return KiyaAIHelper.SingletonHolder.INSTANCE;
    }


    public void initAiHelp(String keyConfig) {
        if (TextUtils.isEmpty(keyConfig)) {
            return;
        }
        // E.g. "a#b#c" passes "a", "b" and "c" to init; fewer than three parts skip init, and
        // parts after the third are ignored.
        String[] split = keyConfig.split("#");
        if (split.length < 3) {
            return;
        }
        AIHelpSupport.init(BasicCommonKiya.getAppContext(), split[0], split[1], split[2]);
        // User info is pushed from this ready callback rather than right after init, so it is sent
        // only once the SDK reports it has started.
        AIHelpSupport.setOnAIHelpInitializedCallback(() -> {
            initSuc = true;
            updateUserInfo();
        });
    }

    public final JSONObject getCustomData(UserKiyaEntity userInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SystemVersion", Build.VERSION.RELEASE);
            jsonObject.put("VIP", userInfo.isVipMember());
            jsonObject.put("Version", AppKiyaUtils.getVersionName(BasicCommonKiya.getAppContext()));
            jsonObject.put("SystemModel", Build.MODEL);
            jsonObject.put("Brand", Build.BRAND);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    public void openAssistKiya() {
        // Marks the SDK's MQTT connection as not connected before the support screen opens.
        MqttConfig.getInstance().setConnected(false);
        ConversationConfig.Builder kiyaAiBuild = new ConversationConfig.Builder();
        kiyaAiBuild.setAlwaysShowHumanSupportButtonInBotPage(true);
        // AIHelp 4.2.6 opens the conversation through show(ApiConfig); it has no showConversation.
        AIHelpSupport.show(new net.aihelp.config.ApiConfig.Builder().build());
    }

}

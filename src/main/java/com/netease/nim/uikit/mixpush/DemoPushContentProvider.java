/*
 * Supplies the IM SDK with a custom push payload for each outgoing message but no push text, since
 * getPushContent returns null. getPushPayload delegates to getPayload, which records the session
 * type and id and adds sound, channel and importance hints. It then calls three helpers, each
 * adding one vendor-specific entry to the same map. The Huawei and OPPO helpers receive the same
 * session id and type, so a tapped notification can carry the conversation back into the app.
 */
package com.netease.nim.uikit.mixpush;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoPushContentProvider implements CustomPushContentProvider {
    /**
     * 构建推送 payload：会话信息、通知提醒参数以及华为、OPPO、vivo 厂商推送字段
     */
    private Map<String, Object> getPayload(IMMessage message) {
        // A null message yields a null payload rather than an empty map.
        if (null == message) return null;
        HashMap<String, Object> payload = new HashMap<>();

        // 会话类型与会话 id
        int sessionTypeValue = message.getSessionType().getValue();
        payload.put("sessionType", sessionTypeValue);

        // Team messages are keyed by the team id, while P2P messages use the sender's account, so
        // the recipient's notification points at whoever sent it. Any other session type leaves
        // the id empty and the "sessionID" key is omitted below.
        String sessionId = "";
        if (message.getSessionType() == SessionTypeEnum.Team) {
            sessionId = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            sessionId = message.getFromAccount();
        }
        if (!TextUtils.isEmpty(sessionId)) payload.put("sessionID", sessionId);

        // 通知的音乐提醒
        payload.put("notificationSound", "android.resource://com.dorrivel.iacu/raw/msg");

        payload.put("sound","android.resource://com.dorrivel.iacu/raw/msg");
        payload.put("channel_id","high_system");
        payload.put("importance", "HIGH");

        // The helpers run after sessionId is settled; the Huawei and OPPO ones embed it even when
        // it is empty.
        setHwField(payload, sessionTypeValue, sessionId);
        setOppoField(payload, sessionTypeValue, sessionId);
        setVivoField(payload);
        return payload;
    }

    private void setHwField(Map<String, Object> payload, int sessionTypeValue, String sessionId) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The view intent's data URI carries the session id, type and importance as query
        // parameters; for example, a P2P message from account "a1" produces sessionID=a1 followed
        // by the P2P enum value as sessionType.
        intent.setData(
                Uri.parse(String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&importance=%s",
                        sessionId, sessionTypeValue, "HIGH")));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Flag 1 is Intent.URI_INTENT_SCHEME, so the intent is written as an "intent:" string that
        // can be turned back into this same intent when the notification is clicked.
        String intentUri = intent.toUri(1);

        try {
            JSONObject action = new JSONObject();
            action.putOpt("type", 1)
                    .putOpt("intent", intentUri);

            JSONObject hwField = new JSONObject();
            hwField.put("importance", "HIGH");
            hwField.putOpt("click_action", action);

            JSONObject badge = new JSONObject();
            badge.put("class", "com.dorrivel.iacu.ui.activity.guide.OpenActivity");
            hwField.putOpt("badge", badge);

            payload.put("hwField", hwField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOppoField(Map<String, Object> payload, int sessionTypeValue, String sessionId) {
        Map<String, Object> oppoField = new HashMap<>();
        oppoField.put("click_action_type", 0);

        JSONObject action_parameters = new JSONObject();
        try {
            action_parameters.putOpt("sessionID", sessionId);
            action_parameters.putOpt("sessionType", sessionTypeValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parameters are stored as a serialized JSON string, unlike hwField, which nests the
        // JSONObject itself.
        oppoField.put("action_parameters", action_parameters.toString());
        oppoField.put("channel_id", "8847664");

        payload.put("oppoField", oppoField);
    }

    private void setVivoField(HashMap<String, Object> payload) {
        Map<String, Object> vivoField = new HashMap<>();
        vivoField.put("classification",1);
        payload.put("vivoField", vivoField);
    }

    @Override
    public String getPushContent(IMMessage message) {
        // Returning null supplies no custom push text for any message.
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return getPayload(message);
    }
}

/*
 * Hosts the Unity player and answers the JSON commands Unity sends through UnityMsg. The "cmd"
 * field picks the action: appWindow finishes the activity, while GetLastGold, GetGold and
 * GetDeviceInfo each build a map, serialize it with ConvertUtil and pass it to sendMsgToUnity,
 * which targets GameManager.AppMsg. Each reply first resolves a pencil-case SN, taking it from the
 * current pencil case in PencilcaseManager and falling back to a stored preference. The two coin
 * replies consume the coins they reported, but only after the message has gone out.
 */
package com.dordeza.tuwa.ui.pencilcase.unity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.company.product.OverrideUnityActivity;
import com.dordeza.tuwa.basic.utils.ConvertUtil;
import com.dordeza.tuwa.basic.utils.STUserUtil;
import com.dordeza.tuwa.basic.utils.SpUtil;
import com.dordeza.tuwa.basic.utils.log.LogUtil;
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel;
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct;
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager;

import java.util.HashMap;
import java.util.Map;

public class MainUnityActivity extends OverrideUnityActivity {

    /**
     * Command names matched against the incoming "cmd" value; each reply also puts its own name
     * back under "cmd".
     */
    private final String kAppWindow = "appWindow";
    private final String kGetLastGold = "GetLastGold";
    private final String kGetGold = "GetGold";
    private final String kGetDeviceInfo = "GetDeviceInfo";

    /**
     * Unity发送消息
     */
    @Override
    public void UnityMsg(String jsonStr) {
        String resultStr = "Unity 回调 jsonStr = " + jsonStr;
        LogUtil.i(resultStr);
        try {
            // A parse failure is caught below and only logged; a null or empty object, or one with
            // no "cmd" key, is ignored without a reply.
            JSONObject obj = ConvertUtil.INSTANCE.jsonToObject(jsonStr);
            if (obj == null || obj.isEmpty()) {
                return;
            }

            if (!obj.containsKey("cmd")) {
                return;
            }

            // A command that matches none of the four names falls through and does nothing.
            String cmd = obj.getString("cmd");
            if (kAppWindow.equals(cmd)) {
                unloadUnityWindow();
            } else if (cmd.equals(kGetLastGold)) {
                sendTodayUnconsumedCoinCountToUnity();
            } else if (cmd.equals(kGetGold)) {
                // 取出所有币
                sendAllUnconsumedCoinCountToUnity();
            } else if (cmd.equals(kGetDeviceInfo)) {
                sendCurrentDeviceInfoToUnity();
            }
        } catch (Exception e) {
            LogUtil.i("jsonToObject err：" + e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * App发送消息给Unity
     *
     * @param msg 消息内容
     */
    public void sendMsgToUnity(String msg) {
        String resultStr = "App发送给Unity jsonStr = " + msg;
        LogUtil.i(resultStr);
        // 参数1:发送给unity中的物体 参数2:函数名 参数3:发送的数据。
        UnitySendMessage("GameManager", "AppMsg", msg);
    }

    /**
     * 显示主界面
     */
    public void showAppWindow() {
        LogUtil.i("回到App主页面");
        // Opens the main app screen; no command handled in UnityMsg routes here.
        Intent intent = new Intent(this, STTuwaMainAct.class);
        startActivity(intent);
    }

    /**
     * 卸载UnityWindow
     */
    public void unloadUnityWindow() {
        LogUtil.i("退出游戏");
        finish();
    }

    private void sendTodayUnconsumedCoinCountToUnity() {
        // All three replies resolve the SN this way: a non-empty SN on
        // PencilcaseManager.currentPencilcase wins, otherwise the "kHandlingPeripheralSN"
        // preference is read with an empty string as its default.
        String sn = PencilcaseManager.currentPencilcase != null ? PencilcaseManager.currentPencilcase.getSn() : null;
        String currentPencilcaseSN = "";
        if (sn != null && sn.length() != 0) {
            currentPencilcaseSN = PencilcaseManager.currentPencilcase != null ? PencilcaseManager.currentPencilcase.getSn() : null;
            if (currentPencilcaseSN == null) {
                currentPencilcaseSN = "";
            }
        } else {
            currentPencilcaseSN = SpUtil.INSTANCE.getString("kHandlingPeripheralSN", "");
        }

        STMyPencilcaseModel model = new STMyPencilcaseModel(currentPencilcaseSN);
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", kGetLastGold);
        // Reports only today's unconsumed coins, read from a model built fresh from the resolved
        // SN on every request.
        args.put("value", model.getTodayUnconsumedCoinCount());

        String msg = ConvertUtil.INSTANCE.objectToJson(args);
        // Coins are consumed only after a non-empty message was sent, so a failed serialization
        // leaves them unconsumed for the next request.
        if (msg != null && !msg.isEmpty()) {
            sendMsgToUnity(msg);
            model.consumeTodayCoinCount();
        }
    }

    private void sendAllUnconsumedCoinCountToUnity() {
        String sn = PencilcaseManager.currentPencilcase != null ? PencilcaseManager.currentPencilcase.getSn() : null;
        String currentPencilcaseSN = "";
        if (sn != null && sn.length() != 0) {
            currentPencilcaseSN = PencilcaseManager.currentPencilcase != null ? PencilcaseManager.currentPencilcase.getSn() : null;
            if (currentPencilcaseSN == null) {
                currentPencilcaseSN = "";
            }
        } else {
            currentPencilcaseSN = SpUtil.INSTANCE.getString("kHandlingPeripheralSN", "");
        }

        STMyPencilcaseModel model = new STMyPencilcaseModel(currentPencilcaseSN);
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", kGetGold);
        // Same flow as the today-only reply, but it reports and then consumes every unconsumed
        // coin.
        args.put("value", model.getAllUnconsumedCoinCount());

        String msg = ConvertUtil.INSTANCE.objectToJson(args);
        if (msg != null && !msg.isEmpty()) {
            sendMsgToUnity(msg);
            model.consumeAllCoinCount();
        }
    }

    private void sendCurrentDeviceInfoToUnity() {
        String sn = PencilcaseManager.currentPencilcase != null ? PencilcaseManager.currentPencilcase.getSn() : null;
        String currentPencilcaseSN = "";
        if (sn != null && sn.length() != 0) {
            currentPencilcaseSN = PencilcaseManager.currentPencilcase != null ? PencilcaseManager.currentPencilcase.getSn() : null;
            if (currentPencilcaseSN == null) {
                currentPencilcaseSN = "";
            }
        } else {
            currentPencilcaseSN = SpUtil.INSTANCE.getString("kHandlingPeripheralSN", "");
        }

        STMyPencilcaseModel model = new STMyPencilcaseModel(currentPencilcaseSN);
        // The device-info reply carries the SN together with the user id and token, and nothing is
        // consumed after sending.
        String userId = STUserUtil.INSTANCE.getUserId();
        String token = STUserUtil.INSTANCE.getToken();
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", kGetDeviceInfo);
        args.put("sn", model.getSn());
        args.put("userId", userId);
        args.put("token", token);

        String msg = ConvertUtil.INSTANCE.objectToJson(args);
        if (msg != null && !msg.isEmpty()) {
            sendMsgToUnity(msg);
        }
    }
}

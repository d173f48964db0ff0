// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (the game is a Unity build that
// can't be had): a plain game host. It shows the game's state (the device it plays for and the
// coins the app last reported) and talks with the app the way the Unity game does: commands go to the
// hosting activity's UnityMsg(String) as JSON, and the app's answers arrive through
// UnitySendMessage("GameManager", "AppMsg", json). When it starts, the game asks for the device
// and for today's coins; its buttons collect all coins and go back to the app.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayer extends FrameLayout {

    private static final String TAG = "UnityPlayer";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The activity hosting the running game; the game's commands go to its UnityMsg. */
    public static Activity currentActivity;
    private static UnityPlayer running;

    private final TextView statusView;
    private String sn = "";
    private int coins;
    private boolean started;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        running = this;

        // A column with one status line and two buttons takes the place of the game; Unity's
        // player draws the game's own rendered scene into this view.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        column.addView(statusView);
        Button collect = new Button(context);
        collect.setText("领取全部金币");
        collect.setOnClickListener(v -> sendToApp("GetGold"));
        column.addView(collect);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> sendToApp("appWindow"));
        column.addView(back);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showStatus();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            started = true;
            sendToApp("GetDeviceInfo");
            sendToApp("GetLastGold");
        }
    }

    /** Delivers an app message to a game object's method; the game's manager takes "AppMsg". */
    public static void UnitySendMessage(final String gameObject, final String methodName, final String message) {
        mainHandler.post(() -> {
            UnityPlayer player = running;
            if (player == null) {
                Log.w(TAG, "no game running for " + gameObject + "." + methodName);
                return;
            }
            // Only GameManager.AppMsg reaches the game, and any other receiver is only logged;
            // Unity calls the named method on whichever game object in the scene has that name.
            if ("GameManager".equals(gameObject) && "AppMsg".equals(methodName)) {
                player.onAppMessage(message);
            } else {
                Log.w(TAG, "unknown receiver " + gameObject + "." + methodName);
            }
        });
    }

    /** Ends the game: it stops talking with the app and clears its view. */
    public void kill() {
        if (running == this) {
            running = null;
        }
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
        removeAllViews();
    }

    private void onAppMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String cmd = json.optString("cmd");
            // GetLastGold gives today's unconsumed coins, GetGold every unconsumed coin (today's
            // included): each is the count the game shows, not an amount to add to it.
            if ("GetLastGold".equals(cmd) || "GetGold".equals(cmd)) {
                coins = json.optInt("value", 0);
            } else if ("GetDeviceInfo".equals(cmd)) {
                sn = json.optString("sn", "");
            }
            showStatus();
        } catch (JSONException e) {
            Log.w(TAG, "bad app message " + message);
        }
    }

    private void showStatus() {
        statusView.setText("设备：" + (sn.isEmpty() ? "无" : sn) + "\n金币：" + coins);
    }

    /** A command from the game to the app, as the Unity build sends it: {"cmd": name}. */
    private void sendToApp(String cmd) {
        final Activity activity = currentActivity;
        if (activity == null || running != this) {
            return;
        }
        final String json;
        try {
            json = new JSONObject().put("cmd", cmd).toString();
        } catch (JSONException e) {
            return;
        }
        mainHandler.post(() -> {
            try {
                activity.getClass().getMethod("UnityMsg", String.class).invoke(activity, json);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "host does not take " + json, e);
            }
        });
    }
}

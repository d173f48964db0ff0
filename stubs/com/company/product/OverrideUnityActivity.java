// Stand-in for the Unity-as-a-library host activity com.company.product.OverrideUnityActivity
// (part of the Unity build, which can't be had): shows the game host (com.unity3d.player.
// UnityPlayer) as its content, takes the game's JSON commands in UnityMsg and sends the app's
// answers to the game.
package com.company.product;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public abstract class OverrideUnityActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    /** A command from the game, as JSON. */
    public abstract void UnityMsg(String jsonStr);

    /** Sends a message to a method of a game object. */
    public void UnitySendMessage(String gameObject, String methodName, String message) {
        UnityPlayer.UnitySendMessage(gameObject, methodName, message);
    }

    @Override
    protected void onDestroy() {
        if (mUnityPlayer != null) {
            mUnityPlayer.kill();
        }
        super.onDestroy();
    }
}

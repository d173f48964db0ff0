/*
 * UnityPlayer subclass whose kill override only writes a log line, so a call to kill never reaches
 * UnityPlayer's own kill.
 */
package com.dordeza.tuwa.ui.pencilcase.unity;

import android.content.ContextWrapper;

import com.dordeza.tuwa.basic.utils.log.LogUtil;
import com.unity3d.player.UnityPlayer;

public class MyUnityPlayer extends UnityPlayer {

    public MyUnityPlayer(ContextWrapper contextwrapper){
        super(contextwrapper);
    }

    /**
     * 不调用父类的kill方法，只打印日志
     */
    @Override
    public void kill(){
        LogUtil.i("重写UnityPlayer中的kill方法");
    }
}

/*
 * Sets up shared services once, when the Android application starts: log sinks, build info,
 * Bluetooth, the LitePal database, the HTTP client and an uncaught-exception handler. Each block
 * fills a singleton or static field that other code reads later. Order matters where one step
 * relies on another: the log folder is created before its writer, and LitePal is initialised
 * before any model is saved or queried.
 */
package com.dordeza.tuwa.basic.application;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.HandlerThread;

import base.app.core.business.bluetooth.BleDeviceListener;
import base.app.core.business.bluetooth.STBLEConnect;
import base.app.core.business.bluetooth.data.BleDataManager;
import base.app.core.business.bluetooth.protocol.ProtocolConfig;
import base.app.core.config.AppConfig;
import base.app.core.config.BuildInfo;
import base.app.core.utils.log.AppLogger;
import base.app.core.utils.log.LogWriteHandler;
import base.app.core.utils.tools.CrashHandler;
import base.network.http.client.ClientConfig;
import base.network.http.client.HttpClient;
import b.k.a.c;
import b.k.a.d;
import b.k.a.i_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;
import org.litepal.R;

public class BoxApplication extends Application {

    /**
     * Static handle to the running application. onCreate sets it only when it is still null, so
     * the first instance to get there keeps it.
     */
    public static BoxApplication instance;

    /**
     * Uses the app-specific external files directory when one is available. If getExternalFilesDir
     * returns null, which Android does when that storage is unavailable, it falls back to the root
     * of shared external storage.
     */
    public String getAppDirPath() {
        String externalDir = Environment.getExternalStorageDirectory().getPath();
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir != null) {
            externalDir = externalFilesDir.getAbsolutePath();
        }
        return externalDir;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (instance == null) {
            instance = this;
        }

        // ----- AppLogger
        String logPath = getAppDirPath() + "/log";

        AppLogger.enabled = true;
        b.k.a.a consoleAdapter = new b.k.a.a();
        i_2.a.b.add(consoleAdapter);
        File logFolder = new File(logPath);
        if (!logFolder.exists()) {
            logFolder.mkdir();
        }

        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started. File writes then run on this thread instead of the
        // main thread.
        HandlerThread fileLoggerThread = new HandlerThread(
                "log." + logPath);
        fileLoggerThread.start();
        LogWriteHandler fileWriter = new LogWriteHandler(fileLoggerThread.getLooper(),
                this, logPath, 3072000, 5);
        d diskStrategy = new d(fileWriter);
        b.k.a.b_2.b_3 builder = new b.k.a.b_2.b_3(null);
        builder.d = "log";
        builder.c = diskStrategy;
        if (builder.a == null) {
            builder.a = new Date();
        }
        if (builder.b == null) {
            builder.b = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
        }
        if (builder.c == null) {
            String folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separatorChar + "logger";
            HandlerThread defaultLoggerThread = new HandlerThread("AndroidFileLogger." + folder);
            defaultLoggerThread.start();
            d.a writeHandler = new d.a(defaultLoggerThread.getLooper(), folder, 512000);
            builder.c = new d(writeHandler);
        }
        b.k.a.b_2 buildConf = new b.k.a.b_2(builder, null);
        c fileAdapter = new c(buildConf);
        i_2.a.b.add(fileAdapter);

        // ----- AppConfig
        BuildInfo info = AppConfig.getInstance().buildInfo;
        info.applicationId = "com.dordeza.tuwa";
        info.versionName = "1.0.0";
        info.debug = Boolean.FALSE;
        info.appName = this.getResources().getString(R.string.app_name);
        info.gitCommitId = "9a5d684";
        AppLogger.info("⏰⏰⏰ app info ---> %s", info.toString());
        // Same root that getAppDirPath gave the log path.
        AppConfig.getInstance().rootPath = getAppDirPath();

        // ---- 初始化
        STBLEConnect bleConnect = STBLEConnect.SingletonHolder.INSTANCE;
        bleConnect.context = this;
        bleConnect.onLeDeviceListener = new BleDeviceListener(this);
        bleConnect.bleDataManager = new BleDataManager();
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // Registered on the Application, so it lasts as long as the process. It receives Bluetooth
        // adapter on/off changes and low-level link connects and disconnects.
        registerReceiver(bleConnect.broadcastReceiver, intent);
        ProtocolConfig.enabled = true;

        // --- litepal
        LitePal.initialize(this);

        // ----- networking
        HttpClient httpClient = HttpClient.Companion.getInstance();
        httpClient.baseUrl = "https://storage.vendor.example/pencilcase/prod/api";
        httpClient.applyConfig(ClientConfig.Companion.getInstance());
        // Read after applyConfig, so the check sees whatever value that call left in clientType.
        String clientType = httpClient.clientType;
        if (clientType.equals("FACTORY_CLIENT")) {
            httpClient.factoryClient = true;
        }

        // ----- crash
        if (CrashHandler.instance == null) {
            CrashHandler.instance = new CrashHandler();
        }
        CrashHandler crashHandler = CrashHandler.instance;
        crashHandler.context = this;
        // Computes the same directory as getAppDirPath, but through the handler's own context.
        String defaultDir = Environment.getExternalStorageDirectory().getPath();
        File externalFilesDir = crashHandler.context.getExternalFilesDir(null);
        crashHandler.rootPath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : defaultDir;
        // The previous default handler must be captured before the replacement is installed.
        // Reading it afterwards would return the crash handler itself.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        AppLogger.info("===== 👏👏 欢迎进入 途蛙App 👏👏 ===== ");
    }
}

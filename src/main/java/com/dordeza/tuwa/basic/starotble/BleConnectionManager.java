/*
 * Runs Bluetooth LE scanning, reading and writing for a single BluetoothGatt, which
 * BleGattCallback sets once the link is up. System callbacks arrive as messages on a handler built
 * on the main looper. readValue and writeValue look up a service and characteristic by UUID, start
 * the operation and schedule a 2000 ms message, 131 for reads and 115 for writes, which the GATT
 * callback removes when the system answers. Each early failure in them calls onReadFinished or
 * onWriteFinished, and these finish the waiting queue task through the stored listener.
 * Descriptors are written one at a time through descriptorQueue and busy, and disconnect and
 * stopScan2 drop every pending handler message.
 */
package com.dordeza.tuwa.basic.starotble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.w0_2;

import webview.bridge.WebBridge;
import com.dordeza.tuwa.TuwaApplication;
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice;
import errors.BleErrorInfo;
import listener.ResultListener;
import format.UuidFormat;
import app.messaging.a0_2;
import scan.ScanResultCallback;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * describe  蓝牙扫描、连接及设备读写数据的管理类
 *
 */
public final class BleConnectionManager {


    /**
     * getDefaultAdapter returns null on a device without Bluetooth, which is why stopScan2 checks
     * this field.
     */
    public final BluetoothAdapter bluetoothAdapter;
    /**
     * Built on the main looper, so messages sent here from callback threads, including the delayed
     * timeouts, are processed there.
     */
    public final BleConnectHandler handler;
    /**
     * Until BleGattCallback assigns this on connect, read, write, descriptor and refresh calls all
     * take their early null branch.
     */
    public BluetoothGatt gatt;
    /**
     * Replaced on every readValue call, so only the latest read's listener is reached by
     * onReadFinished.
     */
    public ResultListener readResultListener;
    public ResultListener writeResultListener;
    /**
     * The Android GATT client handles one pending operation at a time, so descriptors wait here
     * and processDescriptorQueue writes one per call.
     */
    public final ConcurrentLinkedQueue<BluetoothGattDescriptor> descriptorQueue;
    /**
     * True while a descriptor write is outstanding, and processDescriptorQueue does nothing while
     * it is set. disconnect resets it.
     */
    public final AtomicBoolean busy;
    /**
     * Read by stopScan2, and by BleGattCallback, which reports a disconnect with status 133 or 62
     * as a scan timeout while this is true.
     */
    public Boolean scanning;
    /**
     * BleScanCallback builds no device while this is null.
     */
    public ScanResultCallback callback;
    public final BleScanCallback scanCallback;
    public final BleGattCallback gattCallback;
    public STBLEDevice connectedDevice;
    /**
     * BleGattCallback forwards characteristic notifications only while this is non-null.
     */
    public w0_2 appCompatHelper;




    public Application application;
    public BleConnectionManager(TuwaApplication app) {
        descriptorQueue = new ConcurrentLinkedQueue<BluetoothGattDescriptor>();
        busy = new AtomicBoolean(false);
        scanning = false;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        handler = new BleConnectHandler(0, Looper.getMainLooper(), this);

        scanCallback = new BleScanCallback(this);
        gattCallback = new BleGattCallback(this);
        // application is still null at this point in the constructor, so it always takes app.
        if((application == null)){
            application =app;
        }
    }

    /**
     * 从 descriptorQueue 中取出一个 descriptor 并写入设备
     */
    public final void processDescriptorQueue() {
        // Returns at once if a descriptor write is outstanding or no connection exists.
        if (!busy.get() && gatt != null) {
            BluetoothGattDescriptor descriptor;
            synchronized(descriptorQueue) {
                descriptor = (BluetoothGattDescriptor) descriptorQueue.poll();
            }
            // On an empty queue, busy is cleared, message 97 is posted and nothing is written.
            if (descriptor == null) {
                busy.set(false);
                Message msg = handler.obtainMessage();
                msg.what = 97;
                handler.sendMessage(msg);
                return;
            }
            // busy is set before the write, so a second call cannot start another write before
            // onDescriptorWrite answers.
            busy.set(true);
            BluetoothGatt gproc = gatt;
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            boolean characteristicUuidStr = gproc.writeDescriptor(descriptor);
            // A false return means the request never started, so message 98 is posted with arg1
            // -2.
            if (!characteristicUuidStr) {
                WebBridge.logError("descriptor设置失败, characteristicUuidStr = " + characteristic.getUuid().toString());
                Message errCh = handler.obtainMessage();
                errCh.what = 98;
                errCh.arg1 = -2;
                handler.sendMessage(errCh);
            }

        }
    }

    /**
     * 读取结果回调
     * @param result  读取结果
     * @param info 错误信息
     */
    public final void onReadFinished(boolean result, BleErrorInfo info) {
        // result and info are only logged. The queue task is finished whether or not the read
        // succeeded, so a failed read does not stall the queue.
        ResultListener listener =  this.readResultListener ;
        if ( listener != null)
        {
            a0_2 queue = listener.queue;
            if (info != null) {
                WebBridge.logError("[STBLEQueue] 队列读任务，收到回调：success：" + result + "，msg：" + info.getDescription());
            } else {
                WebBridge.logVerbose("[STBLEQueue] 队列读任务，收到回调：success：" + result);
            }
            queue.onTaskFinished();
        }
        else
        {
            WebBridge.logError("this.readResultListener = null，这下队列不会回调了，任务要卡住了");
        }

    }


    /**
     * 读取设备的数据
     * @param bleDevice 蓝牙设备
     * @param serviceUUIDStr 服务 uuid
     * @param characteristicUUIDStr 特征 uuid
     * @param listener  读取结果回调
     */
    public final void readValue(STBLEDevice bleDevice, String serviceUUIDStr, String characteristicUUIDStr, ResultListener listener) {
        // Stored before any check, so every failure branch below can still finish the queue task.
        this.readResultListener = listener;
        String shortCharacteristicUUIDStr = UuidFormat.formatUuid(characteristicUUIDStr);
        // If the device is missing or a UUID string is empty, the final branch reports a parameter
        // error.
        if ((bleDevice != null) && !serviceUUIDStr.isEmpty() && !characteristicUUIDStr.isEmpty()) {
            if (this.gatt == null) {
                WebBridge.logError("❌Read -> Device: " + shortCharacteristicUUIDStr + " (err: mBluetoothGatt == null)");
                this.onReadFinished(false,  new BleErrorInfo("mBluetoothGatt == null") );
                return;
            }
            // UUID.fromString throws IllegalArgumentException on a malformed string, and nothing
            // here catches it.
            BluetoothGattService gattService = gatt.getService(UUID.fromString(serviceUUIDStr));

            if (gattService == null) {
                WebBridge.logError("❌Read -> Device: " + shortCharacteristicUUIDStr + " (err: gattService == null)");
                this.onReadFinished(false,  new BleErrorInfo("gattService == null") );
                return;
            }

            BluetoothGattCharacteristic gattCharacteristic =  gattService.getCharacteristic(UUID.fromString(characteristicUUIDStr));

            if (gattCharacteristic == null) {
                WebBridge.logError("❌Read -> Device: " + shortCharacteristicUUIDStr + " (err: gattCharacteristic == null)");
                this.onReadFinished(false,  new BleErrorInfo("gattCharacteristic == null") );
                return;
            }

            // A false return means the read was never queued, so no timeout is scheduled.
            boolean readCharacteristicResult = this.gatt.readCharacteristic(gattCharacteristic);
            if (!readCharacteristicResult) {
                WebBridge.logError("❌Read -> Device: " +  shortCharacteristicUUIDStr + " (err: readCharacteristicResult == false)");
                this.onReadFinished(false,  new BleErrorInfo("readCharacteristicResult == false") );
                return;
            }
            WebBridge.logDebug("\uD83D\uDE0E\uD83D\uDE0ERead -> Device: " +  shortCharacteristicUUIDStr + " (success)");
            // 读取超时消息
            BleConnectHandler timeoutHandler = this.handler;
            // Message 131 fires after 2000 ms unless onCharacteristicRead in BleGattCallback
            // removes it first.
            Message msg = timeoutHandler.obtainMessage();
            msg.what = 131;
            timeoutHandler.sendMessageDelayed(msg, 2000L);
            return;
        }
        WebBridge.logError("❌Read -> Device: " + shortCharacteristicUUIDStr + " (err: bleDevice == null || serviceUUIDStr.isEmpty() || characteristicUUIDStr.isEmpty())");
        this.onReadFinished(false, new BleErrorInfo("readValue 参数异常"));
        return;

    }

    /**
     * 写结果回调
     * @param result 写入结果
     * @param error 错误信息
     */
    public final void onWriteFinished(boolean result, BleErrorInfo error) {
        // Removing the write timeout first means a write reported here cannot also time out later.
        this.handler.removeMessages(115);
        ResultListener listener =  this.writeResultListener ;
        if ( listener != null)
        {
            a0_2 queue = listener.queue;
            if (error != null) {
                WebBridge.logError("[STBLEQueue] 队列写任务，收到回调result：" + result + "，msg：" + error.getDescription());
            } else {
                WebBridge.logVerbose("[STBLEQueue] 队列写任务，收到回调result：" + result);
            }
            // Runs on success and on failure alike, so the queue moves on.
            queue.onTaskFinished();
        }
        else
        {
            WebBridge.logError("❌❌❌this.writeResultListener = null，这下队列不会回调了，任务要卡住了");
        }

    }


    /**
     * 写操作
     * @param bleDevice 蓝牙设备
     * @param serviceUUIDStr 服务 uuid
     * @param characteristicUUIDStr 特征 uuid
     * @param hex 要写入的十六进制字符串
     * @param listener  写入结果回调
     */
    public final void writeValue(STBLEDevice bleDevice, String serviceUUIDStr, String characteristicUUIDStr, String hex, ResultListener listener) {
        // Stored first for the same reason as in readValue.
        this.writeResultListener = listener;
        String shortCharacteristicUUIDStr = UuidFormat.formatUuid(characteristicUUIDStr);
        if ((bleDevice != null) && !serviceUUIDStr.isEmpty() && !characteristicUUIDStr.isEmpty() && !hex.isEmpty()) {
            // 十六进制字符串转字节数组
            int length = hex.length() / 2;
            byte[] data = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                // Each pair is parsed in base 16: "FF" gives 255, which byteValue stores as -1. A
                // pair that is not hex throws NumberFormatException.
                data[index] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
            }
            // Reached when hex has exactly one character, because length is then 0.
            if (data.length == 0) {
                WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: data.length == 0)");
                this.onWriteFinished(false, new BleErrorInfo("data.length == 0"));
                return;
            }
            if (gatt == null) {
                WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: mBluetoothGatt == null)");
                this.onWriteFinished(false,  new BleErrorInfo("mBluetoothGatt == null") );
                return;
            }

            BluetoothGattService gattService = gatt.getService(UUID.fromString(serviceUUIDStr));
            if (gattService == null) {
                WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: gattService == null)");
                this.onWriteFinished(false,  new BleErrorInfo("gattService == null") );
                return;
            }

            BluetoothGattCharacteristic gattCharacteristic =  gattService.getCharacteristic(UUID.fromString(characteristicUUIDStr));

            if (gattCharacteristic == null) {
                WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: gattCharacteristic == null)");
                this.onWriteFinished(false,  new BleErrorInfo("gattCharacteristic == null") );
                return;
            }

            // setValue only stores the bytes on the characteristic; nothing is sent until
            // writeCharacteristic.
            boolean setValueResult = gattCharacteristic.setValue(data);
            if (!setValueResult) {
                WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: setValueResult == false)");
                this.onWriteFinished(false,  new BleErrorInfo("setValueResult == false") );
                return;
            }
            // 写入超时消息
            BleConnectHandler timeoutHandler = this.handler;
            // Scheduling message 115 before the write starts means removeMessages(115) in
            // onCharacteristicWrite finds it even if the system answers at once.
            Message msg = timeoutHandler.obtainMessage();
            msg.what = 115;
            timeoutHandler.sendMessageDelayed(msg, 2000L);
            boolean writeCharacteristicResult = gatt.writeCharacteristic(gattCharacteristic);
            // On a refused write, onWriteFinished removes the timeout that was just scheduled.
            if (!writeCharacteristicResult) {
                WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: writeCharacteristicResult == false)");
                this.onWriteFinished(false,  new BleErrorInfo("writeCharacteristicResult == false") );
                return;
            }
            WebBridge.logDebug("\uD83E\uDD7A\uD83E\uDD7AWrite -> Device: "+  shortCharacteristicUUIDStr + " | " + hex);
            return;
        }
        WebBridge.logError("❌Write -> Device: " + shortCharacteristicUUIDStr + " | " + hex + " (err: bleDevice == null || serviceUUIDStr.isEmpty() || characteristicUUIDStr.isEmpty() || hex.isEmpty())");
        this.onWriteFinished(false, new BleErrorInfo("writeValue 参数异常") );
        return;
    }



    /**
     * 通过反射调用 BluetoothGatt.refresh 刷新设备缓存
     */
    public final synchronized void refreshDeviceCache() {
        // refresh is a hidden BluetoothGatt method, so it is looked up by reflection. getMethod
        // throws rather than returning null when the method is absent, which lands in the catch.
        String methodName = "refresh";

        boolean refreshSuccess;
        try {
            Method e = BluetoothGatt.class.getMethod(methodName);
            // With no connection, nothing is invoked or logged.
            if (e != null && gatt != null ) {
                Object refreshResult = e.invoke(gatt);
                // Any failure here, such as a bad cast or an exception from the invoked method, is
                // caught and only logged.
                refreshSuccess = ((Boolean) refreshResult).booleanValue();

                WebBridge.logInfo("refreshDeviceCache, is success:  " + refreshSuccess);
            }
        } catch (Exception exception) {
            WebBridge.logInfo("refreshDeviceCache err, exception occur while refreshing device: " + exception.getMessage());
            exception.printStackTrace();
        }

    }

    /**
     * 断开连接
     */
    public final  void disconnect() {
        // Dropping every pending message first keeps read and write timeouts and queued events
        // from firing after teardown.
        this.handler.removeCallbacksAndMessages(null);
        this.descriptorQueue.clear();
        this.busy.set(false);
        // Locks the same monitor that refreshDeviceCache holds. gatt is neither closed nor cleared
        // here; BleGattCallback closes it when the disconnected state arrives.
        synchronized(this) {
            BluetoothGatt gt = this.gatt;
            if (gt != null) {
                gt.disconnect();
            }
        }


        // Runs outside the synchronized block, since refreshDeviceCache takes the lock itself.
        refreshDeviceCache();

    }



    public final  void stopScan2() {
        this.handler.removeCallbacksAndMessages(null);
        // The flag is cleared before stopScan, so it is false even when no scanner is available.
        if (this.bluetoothAdapter != null && this.scanning) {
            this.scanning = false;
            BluetoothLeScanner scanner = this.bluetoothAdapter.getBluetoothLeScanner();
            // 蓝牙关闭时 scanner 为 null
            if (scanner != null) {
                // stopScan matches by callback object, so this must be the same instance the scan
                // was started with.
                scanner.stopScan(this.scanCallback);
            }
        }
    }


}

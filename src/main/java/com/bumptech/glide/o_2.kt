package com.bumptech.glide

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.h0_2
import androidx.appcompat.app.w0_2
import c3.s_2
import c3.t_2
import c3.u_2
import c3.v_2
import c3.z_2
import com.bumptech.glide.load.data.f_2
import com.bumptech.glide.load.data.i_2
import com.google.android.material.internal.y_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.BleClient
import com.dordeza.tuwa.basic.starotble.BleController
import com.dordeza.tuwa.basic.starotble.ConnectState
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import exception.BleError
import exception.BleMessageError
import webview.bridge.c0_2
import operation.BleOperation
import operation.OperationType
import app.messaging.a0_2
import java.util.Arrays
import java.util.Collections
import java.util.Objects

/**
 * Holds either the loader, encoder and decoder registries or the BLE connection state,
 * depending on the mode passed to the constructor.
 */
class o_2 {

    var classCacheOrText: Any? = null
    var pathCacheOrText: Any? = null
    val listPoolOrCallback: Any?
    var modelLoadersOrApp: Any? = null
    var encodersOrBle: Any? = null
    var decodersOrState: Any? = null
    var resourceEncodersOrListener: Any? = null
    var rewindersOrQueue: Any? = null
    var resourceDecodersOrText: Any? = null
    var headerParsersOrDevice: Any? = null

    /** Mode 1 sets up the BLE connection state; any other mode builds the registries. */
    constructor(mode: Int) {
        // Mode 1 holds BLE state in these fields, and every other mode holds the registries.
        // listPoolOrCallback is a val, so both branches must assign it.
        if (mode != 1) {
            classCacheOrText = c0_2(14)
            pathCacheOrText = l3.b_2()
            val pool = o2.k_2(22, a1.d_2(20), b2.a_2(25), com.google.gson.internal.e_2(25))
            listPoolOrCallback = pool
            modelLoadersOrApp = c0_2(pool)
            encodersOrBle = w6.a_2(25)
            decodersOrState = c0_2(15)
            resourceEncodersOrListener = i3.c_2(1)
            rewindersOrQueue = i_2()
            resourceDecodersOrText = i3.c_2(0)
            headerParsersOrDevice = i3.c_2()
            // The initial bucket order is set once the decoder registry exists.
            setEncoderOrder(Arrays.asList("Gif", "Bitmap", "BitmapDrawable"))
        } else {
            decodersOrState = ConnectState.disconnect
            resourceDecodersOrText = ""
            headerParsersOrDevice = null
            classCacheOrText = ""
            pathCacheOrText = ""
            listPoolOrCallback = h0_2(4, this)
        }
    }

    fun registerLoaderFactory(modelClass: Class<*>, dataClass: Class<*>, factory: t_2) {
        val registry = modelLoadersOrApp as c0_2
        synchronized(registry) {
            (registry.b as z_2).a(modelClass, dataClass, factory)

            (registry.c as v_2).a.clear()
        }
    }

    fun registerEncoder(dataClass: Class<*>, encoder: w2.d_2) {
        val registry = encodersOrBle as w6.a_2
        synchronized(registry) {
            (registry.b as MutableList<Any>).add(l3.a_2(dataClass, encoder))
        }
    }

    fun registerResourceEncoder(resourceClass: Class<*>, encoder: w2.p_2) {
        val registry = resourceEncodersOrListener as i3.c_2
        synchronized(registry) {
            registry.a.add(l3.d_2(resourceClass, encoder))
        }
    }

    fun registerDecoder(decoder: w2.o_2, dataClass: Class<*>, resourceClass: Class<*>, bucket: String) {
        val registry = decodersOrState as c0_2
        synchronized(registry) {
            registry.z(bucket).add(l3.c_2(dataClass, resourceClass, decoder))
        }
    }

    fun sendConnectStateBroadcast(state: ConnectState) {
        // The stored state changes before receivers are notified, and it changes even when no
        // receiver matches.
        decodersOrState = state
        val intent = Intent("stble_connect_state_action")
        val broadcastManager = t1.b_2.a(modelLoadersOrApp as Application)
        synchronized(broadcastManager.b) {
            val action = intent.action
            val resType = intent.resolveTypeIfNeeded(broadcastManager.a.contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            val debug = (intent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
            if (debug) {
                intent.toString()
            }
            val arr = broadcastManager.c.get(intent.action) as ArrayList<t1.a_2>?

            if (arr != null) {
                if (debug) {
                    arr.toString()
                }
                var list: ArrayList<t1.a_2>? = null
                var i = 0
                while (i < arr.size) {
                    val record = arr[i]
                    if (debug) {
                        Objects.toString(record.a)
                    }
                    // The flag marks a receiver already added for this intent, so it is queued at
                    // most once. It is reset below before delivery.
                    if (!record.c) {
                        val match = record.a.match(
                            action,
                            resType,
                            scheme,
                            data,
                            categories,
                            "LocalBroadcastManager"
                        )
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match)
                            }
                            if (list == null) {
                                list = ArrayList()
                            }
                            list.add(record)
                            record.c = true
                        }
                    }
                    i++
                }

                if (list != null) {
                    i = 0
                    while (i < list.size) {
                        list[i].c = false
                        i++
                    }
                    // Delivery is deferred to the handler. Message 1 is only sent when none is
                    // pending, so several broadcasts queued before it runs share one delivery
                    // pass.
                    broadcastManager.d.add(androidx.appcompat.widget.c0_2(25, intent, list))
                    if (!broadcastManager.e.hasMessages(1)) {
                        broadcastManager.e.sendEmptyMessage(1)
                    }
                }
            }

        }
    }

    fun disconnect() {
        o2.p_2.d("app 调用断开连接")
        (rewindersOrQueue as a0_2?)?.c()
        o2.p_2.d("==disconnectDevice==")
        BleClient.writeCharacteristic(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a021200"
        )
        val ble = encodersOrBle as BleController?
        if (ble != null) {
            ble.device = null
            ble.disconnect()
        }
        // Clearing the device here makes later writeCharacteristic calls return early.
        headerParsersOrDevice = null
    }

    fun onConnectFailed(error: BleError?) {
        val adapter = (encodersOrBle as BleController).bluetoothAdapter
        // With the adapter off or missing, the failure is reported as offBLE rather than
        // connectFailure.
        if (adapter != null && adapter.isEnabled) {
            sendConnectStateBroadcast(ConnectState.connectFailure)
            val listener = resourceEncodersOrListener
            if (listener != null) {
                // The listener must be a PencilcaseConnectActivity, or this cast throws.
                val activity = listener as PencilcaseConnectActivity
                if (error != null) {
                    // Code 100 gets the timeout text. Other errors show their own description, and
                    // a null error shows the generic failure text.
                    if (error.code == 100) {
                        val text = activity.getString(R.string.pencilcase_scan_connect_timeout)
                        activity.showTitle(text)
                    } else {
                        val description = error.description
                        activity.showTitle(description)
                    }
                } else {
                    val text = activity.getString(R.string.pencilcase_scan_connect_fail)
                    activity.showTitle(text)
                }
            }
        } else {
            onBleDisabled()
        }
    }

    fun connect(device: STBLEDevice, flag: Boolean) {
        val ble = encodersOrBle as BleController
        val callback = w0_2(this, flag)
        // An earlier connect still holding a callback is torn down first, so only one device is
        // connected at a time.
        if (ble.connectCallback != null) {
            o2.p_2.h(" 当前正在连接，先停止连接，然后开始连接新设备：" + device.toString())
            ble.device = null
            ble.disconnect()
        }
        ble.device = device
        // The device and callback are set before the support checks, so the error messages sent
        // below go through the new callback.
        ble.connectCallback = callback
        val context = ble.application
        val supported = if (context == null) false
        else context.applicationContext.packageManager.hasSystemFeature("android.hardware.bluetooth_le")
        val handler = ble.handler
        if (!supported) {
            val message = handler.obtainMessage()
            message.what = 35
            message.obj = BleMessageError("当前手机不支持BLE")
            // arg1 tells the two failures apart: -1 means BLE is not supported, -2 means the
            // adapter is off or missing.
            message.arg1 = -1
            handler.sendMessage(message)
        } else {
            val bluetoothAdapter = ble.bluetoothAdapter
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                val message = handler.obtainMessage()
                message.what = 33
                handler.sendMessage(message)
                val sdk = Build.VERSION.SDK_INT
                val gattCallback = ble.gattCallback
                val app = ble.application
                if (sdk >= 23) {
                    y_2.o(device.bluetoothDevice, app, gattCallback)
                } else {
                    device.bluetoothDevice.connectGatt(app, false, gattCallback)
                }
                val timeoutMessage = handler.obtainMessage()
                timeoutMessage.what = 36
                // Message 36 is queued 10000 ms after the GATT connect starts. The handler decides
                // what to do with it.
                handler.sendMessageDelayed(timeoutMessage, 10000L)
            } else {
                val message = handler.obtainMessage()
                message.what = 35
                message.obj = BleMessageError("请检查手机蓝牙是否打开")
                message.arg1 = -2
                handler.sendMessage(message)
            }
        }
    }

    fun onBleDisabled() {
        sendConnectStateBroadcast(ConnectState.offBLE)
        val listener = resourceEncodersOrListener
        if (listener != null) {
            val activity = listener as PencilcaseConnectActivity
            val text = activity.getString(R.string.pencilcase_scan_please_open_blue)
            activity.showTitle(text)
        }
    }

    fun getLoadPaths(dataClass: Class<*>, resourceClass: Class<*>, transcodeClass: Class<*>): ArrayList<Any> {
        val list = ArrayList<Any>()

        val resourceClasses = (decodersOrState as c0_2).B(dataClass, resourceClass) as ArrayList<Class<*>>
        for (registeredResource in resourceClasses) {
            val transcodeClasses =
                (resourceDecodersOrText as i3.c_2).e(registeredResource, transcodeClass) as ArrayList<Class<*>>

            for (registeredTranscode in transcodeClasses) {
                val registry = decodersOrState as c0_2
                var decoders: ArrayList<Any>
                synchronized(registry) {
                    decoders = ArrayList()
                    // Decoders are collected in bucket order, so earlier buckets win. A bucket
                    // with no registrations is skipped.
                    for (s in (registry.b as List<String>)) {
                        val decoderList = (registry.c as Map<*, *>)[s] as List<l3.c_2>?
                        if (decoderList == null) {
                            continue
                        }
                        for (entry in decoderList) {
                            // A decoder fits when its data class is a supertype of the requested
                            // data class and its resource class is a subtype of the registered
                            // resource.
                            if (entry.a.isAssignableFrom(dataClass) && registeredResource.isAssignableFrom(entry.b)) {
                                decoders.add(entry.c)
                            }
                        }
                    }
                }
                val transcoder: i3.a_2 =
                    (resourceDecodersOrText as i3.c_2).c(registeredResource, registeredTranscode)
                list.add(
                    y2.p_2(
                        dataClass,
                        registeredResource,
                        registeredTranscode,
                        decoders,
                        transcoder,
                        listPoolOrCallback as a1.c_2
                    )
                )
            }
        }
        return list
    }

    fun getRegisteredDecoders(): ArrayList<Any> {
        val registry = headerParsersOrDevice as i3.c_2
        val parsers: ArrayList<Any>
        synchronized(registry) {
            // This is the registry's own list, not a copy, so later registrations appear in the
            // returned list.
            parsers = registry.a
        }
        // An empty registry is an error rather than an empty result.
        if (parsers.isEmpty()) {
            throw k_2()
        }
        return parsers
    }

    fun getModelLoaders(model: Any): List<Any?> {
        val registry = modelLoadersOrApp as c0_2
        val modelClass = model.javaClass
        val list: List<Any?> = synchronized(registry) {
            // The cache is filled lazily under the registry lock. registerLoaderFactory clears it,
            // so a newly added factory shows up on the next lookup.
            val cached = (registry.c as v_2).a.get(modelClass) as u_2?
            var loaders: List<Any?>? = if (cached == null) null else cached.a
            if (loaders == null) {
                val created: List<Any?> = Collections.unmodifiableList((registry.b as z_2).c(modelClass))
                loaders = created
                val cache = registry.c as v_2
                val entry = u_2(created)
                // put must find no earlier entry, because the lookup above ran under the same
                // lock. Any existing entry makes this throw.
                if (cache.a.put(modelClass, entry) as u_2? != null) {
                    throw IllegalStateException("Already cached loaders for model: " + modelClass)
                }
            }
            loaders
        }
        // No loaders at all for the class and no loader accepting this model raise different
        // errors. The second one also carries the full list.
        if (list.isEmpty()) {
            throw l_2(model)
        }
        val size = list.size
        var matching: List<Any?> = Collections.emptyList()
        var first = true
        for (index in 0 until size) {
            val loader = list[index] as s_2
            if (loader.a(model)) {
                if (first) {
                    // Capacity is the number of loaders still to check. With 4 loaders and the
                    // first match at index 1, it is 3. The result stays the shared empty list
                    // until a match is found.
                    matching = ArrayList<Any?>(size - index)
                    first = false
                }
                (matching as MutableList<Any?>).add(loader)
            }
        }
        if (matching.isEmpty()) {
            throw l_2(model, list)
        }
        return matching
    }

    fun registerRewinder(factory: f_2) {
        val registry = rewindersOrQueue as i_2
        synchronized(registry) {
            registry.a.put(factory.a(), factory)
        }
    }


    fun registerResourceDecoder(
        resourceClass: Class<*>,
        transcodeClass: Class<*>,
        transcoder: i3.a_2
    ) {
        val registry = resourceDecodersOrText as i3.c_2
        synchronized(registry) {
            registry.a.add(i3.b_2(resourceClass, transcodeClass, transcoder))
        }
    }

    fun registerImageHeaderParser(parser: w2.f_2) {
        val registry = headerParsersOrDevice as i3.c_2
        synchronized(registry) {
            registry.a.add(parser)
        }
    }

    /**
     * Bucket order decides decoder priority. Prepend and append buckets always bracket the given
     * names, and any bucket from the previous order that is not named is kept after
     * "legacy_append". For example, ["Gif","Bitmap","BitmapDrawable"] gives [legacy_prepend_all,
     * Gif, Bitmap, BitmapDrawable, legacy_append], followed by any leftover old buckets.
     */
    fun setEncoderOrder(list: List<String>) {
        val buckets = ArrayList<String>(list.size)
        buckets.add("legacy_prepend_all")
        for (s in list) {
            buckets.add(s)
        }
        buckets.add("legacy_append")

        val registry = decodersOrState as c0_2
        synchronized(registry) {
            val previous = ArrayList(registry.b as List<String>)
            (registry.b as MutableList<String>).clear()
            for (s in buckets) {
                (registry.b as MutableList<String>).add(s)
            }
            for (s in previous) {
                if (!buckets.contains(s)) {
                    (registry.b as MutableList<String>).add(s)
                }
            }
        }
    }

    fun stopScanAndDisconnect() {
        o2.p_2.d("app 停止扫描和绑定，取消绑定回调，断开当前连接的设备")
        (encodersOrBle as BleController?)?.run {
            // The scan callback is cleared before stopScan, so no result is delivered through it
            // after this call.
            scanCallback = null
            stopScan()
            (encodersOrBle as BleController).device = null
            (encodersOrBle as BleController).disconnect()
        }
        (rewindersOrQueue as a0_2?)?.c()
        headerParsersOrDevice = null
    }

    fun writeCharacteristic(serviceUuid: String, characteristicUuid: String, data: String) {
        // The write is dropped silently when the data is empty or when the queue, controller or
        // device is missing. After disconnect or stopScanAndDisconnect clear the device, writes go
        // nowhere.
        if (data.isEmpty()) return
        val queue = rewindersOrQueue as a0_2? ?: return
        val ble = encodersOrBle as BleController? ?: return
        val device = headerParsersOrDevice as STBLEDevice? ?: return

        val operation = BleOperation()
        operation.type = OperationType.CharacteristicWrite
        operation.manager = ble
        operation.device = device
        operation.serviceUuid = serviceUuid
        operation.characteristicUuid = characteristicUuid
        operation.data = data
        queue.p(operation)
    }
}

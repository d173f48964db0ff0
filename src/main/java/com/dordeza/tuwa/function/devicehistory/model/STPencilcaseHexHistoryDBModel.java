/*
 * Stores raw hexadecimal strings received from a device, one LitePal row per string. Each row is
 * keyed by a random 32-character uuid and carries the device serial number, the current user id
 * and the creation time in seconds. Rows can be saved, listed for all devices or for one device,
 * and deleted by uuid. parseChecked starts at 0 and changes only through its setter.
 */
package com.dordeza.tuwa.function.devicehistory.model;

import base.app.core.business.account.UserStore;
import base.app.core.utils.tools.TimeUtils;

import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 16进制数据缓存表
 */
public class STPencilcaseHexHistoryDBModel extends LitePalSupport {

    private String userId = UserStore.getInstance().getUserId();
    private String sn;
    /**
     * A random UUID with the dashes removed: 32 hex characters and no LIKE wildcards.
     */
    @Column(unique = true)
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private long ctime = TimeUtils.currentTimestamp();

    private String hexStr;
    private int parseChecked = 0;

    public STPencilcaseHexHistoryDBModel(String sn, String hexStr) {
        this.sn = sn;
        this.hexStr = hexStr;
    }

    /**
     * Because the uuid has no wildcards, LIKE acts as an equality match that ignores case. Returns
     * true however many rows were deleted.
     */
    public static boolean deleteObject(String uuid) {
        LitePal.deleteAll(STPencilcaseHexHistoryDBModel.class, "uuid like ?", uuid);
        return true;
    }

    public static boolean insertOrReplaceObject(STPencilcaseHexHistoryDBModel vo) {
        return vo.save();
    }

    public static List<STPencilcaseHexHistoryDBModel> queryAllObjects() {
        // The true flag tells LitePal to load associated models eagerly.
        return LitePal.findAll(STPencilcaseHexHistoryDBModel.class, true);
    }

    public static List<STPencilcaseHexHistoryDBModel> queryObjects(String sn) {
        return LitePal.where("sn like ?",
                sn).find(STPencilcaseHexHistoryDBModel.class, true);
    }

    public long getCtime() {
        return ctime;
    }

    public String getHexStr() {
        return hexStr;
    }

    public int getParseChecked() {
        return parseChecked;
    }

    public String getSn() {
        return sn;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setHexStr(String hexStr) {
        this.hexStr = hexStr;
    }

    public void setParseChecked(int parseChecked) {
        this.parseChecked = parseChecked;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

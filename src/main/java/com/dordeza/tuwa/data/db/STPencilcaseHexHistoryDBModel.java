/*
 * Keeps raw hex strings received from a device so they can be parsed later. Each string gets its
 * own LitePal row with a random uuid, the current user id and the creation time in seconds. Rows
 * are saved one at a time, read back per sn or all together, and removed by uuid or all at once.
 */
package com.dordeza.tuwa.data.db;

import com.dordeza.tuwa.basic.utils.STUserUtil;
import com.dordeza.tuwa.basic.utils.TimeUtil;

import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 铅笔盒hex数据[Hex数据需要保存下来，解析时用]
 */
public class STPencilcaseHexHistoryDBModel extends LitePalSupport {
    @Column(unique = true)
    private String uuid;

    private String userId;

    private String sn;

    private String hexStr;

    /**
     * Starts at 0 in the constructor; within this class only the setter changes it.
     */
    private int parseChecked;

    private long ctime;//格林尼治时间（秒）

    // 传递一个uuid，删除对应的对象
    public static boolean deleteObject(String uuid) {
        String[] array1 = new String[]{"uuid like ?", uuid};
        LitePal.deleteAll(STPencilcaseHexHistoryDBModel.class, array1);
        return true;
    }

    public STPencilcaseHexHistoryDBModel(String sn, String hexStr) {
        this.parseChecked = 0;
        this.userId = STUserUtil.INSTANCE.getUserId().toString();
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.ctime = TimeUtil.INSTANCE.getCurrentTimeSecond();

        this.sn = sn;
        this.hexStr = hexStr;
    }

    /**
     * 获取该sn下的所有hex数据
     */
    public static List<STPencilcaseHexHistoryDBModel> queryObjects(String sn) {
        // Passing true to find loads associated models eagerly. The sn is a LIKE pattern, so a %
        // or _ in it matches other serials.
        return LitePal.where("sn like ?", sn).find(STPencilcaseHexHistoryDBModel.class, true);
    }

    /**
     * 获取所有hex数据
     */
    public static List<STPencilcaseHexHistoryDBModel> queryAllObjects() {
        // Also loads associated models eagerly, across all devices and users.
        return LitePal.findAll(STPencilcaseHexHistoryDBModel.class, true);
    }

    // 本地数据库保存一条数据
    public static boolean insertOrReplaceObject(STPencilcaseHexHistoryDBModel model) {
        // Returns the result of save(), so false means the row was not stored.
        return model.save();
    }

    public static int deleteAllModels() {
        return LitePal.deleteAll(STPencilcaseHexHistoryDBModel.class);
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

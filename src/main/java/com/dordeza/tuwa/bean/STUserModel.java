/*
 * Persistent user record stored through LitePal. It holds a unique user id, a phone number, two
 * check settings and coin and heart counters, and it can look up the baby records that carry the
 * same user id.
 */
package com.dordeza.tuwa.bean;

import logging.AppLogger;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class STUserModel extends LitePalSupport {

    /**
     * Unique column, so no two rows can share an id. setUserId lowercases the value before storing
     * it.
     */
    @Column(unique = true)
    private String userId = "";
    private String mobilePhone = "";
    private int surfaceCheck = 1;
    private int rulerCheck = 1;
    private int coinCount = 0;
    private int heartCount = 0;

    ///////////////////////////////////////////////////////////////////////////
    // gets and sets
    ///////////////////////////////////////////////////////////////////////////
    public int getCoinCount() {
        return coinCount;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getRulerCheck() {
        return rulerCheck;
    }

    public int getSurfaceCheck() {
        return surfaceCheck;
    }

    public String getUserId() {
        return userId;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setRulerCheck(int rulerCheck) {
        this.rulerCheck = rulerCheck;
    }

    public void setSurfaceCheck(int surfaceCheck) {
        this.surfaceCheck = surfaceCheck;
    }

    /**
     * Lowercases the id, so ids that differ only in case become the same stored value. A null
     * argument throws NullPointerException.
     */
    public void setUserId(String userId) {
        this.userId = userId.toLowerCase();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 业务
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 读取宝贝信息
     *
     * @return 宝贝信息
     */
    public List<STBabyInfoModel> getBabyInfos() {
        // Runs a fresh database query on every call; nothing is cached. A row matches only when
        // its userId equals this model's stored id.
        List<STBabyInfoModel> babyInfos = LitePal.where("userId = ?", userId).find(STBabyInfoModel.class);
        AppLogger.info("从数据库获取到宝贝信息：" + babyInfos.toString());
        return babyInfos;
    }

    @Override
    public String toString() {
        // Leaves out mobilePhone, so logging the model does not print the phone number.
        return "STUserModel{" +
                "userId='" + userId + '\'' +
                ", surfaceCheck=" + surfaceCheck +
                ", rulerCheck=" + rulerCheck +
                ", coinCount=" + coinCount +
                ", heartCount=" + heartCount +
                '}';
    }
}

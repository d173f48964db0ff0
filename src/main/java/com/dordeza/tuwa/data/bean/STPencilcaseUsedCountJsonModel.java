/*
 * Holds the pencil-case usage counts in the shape they take as JSON: a format version, the update
 * time in seconds, and four count arrays for recent hours, days, weeks and months. The constructor
 * stamps the current time and zero-fills each array; everything else is plain getters and setters.
 */
package com.dordeza.tuwa.data.bean;

import com.dordeza.tuwa.basic.utils.TimeUtil;

import java.util.Arrays;

/**
 * 笔袋近期使用次数Json模型。
 * h、d、w、m 分别为近期每小时、每天、每周、每月的使用次数。
 */
public class STPencilcaseUsedCountJsonModel {

    /**
     * json的格式版本
     */
    private int v = 1;

    /**
     * 当前数据的更新时间，UTC 1970的秒
     */
    private long c;

    /**
     * 近期每小时的使用次数
     */
    private int[] h;

    /**
     * 近期每天的使用次数
     */
    private int[] d;

    /**
     * 近期每周的使用次数
     */
    private int[] w;

    /**
     * 近期每月的使用次数
     */
    private int[] m;

    /**
     * The array sizes set the default window lengths: 24 hourly, 7 daily, 6 weekly and 12 monthly
     * slots.
     */
    public STPencilcaseUsedCountJsonModel() {
        this.c = TimeUtil.INSTANCE.getCurrentTimeSecond();

        h = new int[]{0,0,0,0,
                0,0,0,0,
                0,0,0,0,
                0,0,0,0,
                0,0,0,0,
                0,0,0,0
        };
        d =  new int[]{
                0,0,0,0,
                0,0,0
        };
        w =  new int[]{
                0,0,0,
                0,0,0
        };
        m =  new int[]{
                0,0,0,0,
                0,0,0,0,
                0,0,0,0
        };
    }

    /**
     * The version v is left out of this text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("STPencilcaseUsedCountJsonModel{");
        sb.append("c=").append(c);
        sb.append(", h=").append(Arrays.toString(h));
        sb.append(", d=").append(Arrays.toString(d));
        sb.append(", w=").append(Arrays.toString(w));
        sb.append(", m=").append(Arrays.toString(m));
        sb.append('}');
        return sb.toString();
    }

    public long getC() {
        return c;
    }

    /**
     * Getters return the live arrays, and setters store the given arrays without copying, so
     * changing an element changes this model.
     */
    public int[] getD() {
        return d;
    }

    public int[] getH() {
        return h;
    }

    public int[] getM() {
        return m;
    }

    public int getV() {
        return v;
    }

    public int[] getW() {
        return w;
    }

    public void setC(long c) {
        this.c = c;
    }

    public void setD(int[] d) {
        this.d = d;
    }

    public void setH(int[] h) {
        this.h = h;
    }

    public void setM(int[] m) {
        this.m = m;
    }

    public void setV(int v) {
        this.v = v;
    }

    public void setW(int[] w) {
        this.w = w;
    }
}

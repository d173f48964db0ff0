/*
 * Holds one point of the pencil-case recent-use chart: a label for the x axis and a use count for
 * the y axis, both replaceable through setters.
 */
package com.dordeza.tuwa.data.bean;

/**
 * 笔袋近期使用次数图表的单个数据模型
 *
 */
public class STPencilcaseUsedCountChartModel {


    /**
     * x轴所对应的数值,类型为String
     */
    private String xValue;

    /**
     * y轴所对应的数值，类型为int
     */
    private int yValue;

    public STPencilcaseUsedCountChartModel(String xValue, int yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    /**
     * Prints the label in quotes, e.g. STPencilcaseUsedCountChartModel{xValue='Mon', yValue=3}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("STPencilcaseUsedCountChartModel{");
        sb.append("xValue='").append(xValue).append('\'');
        sb.append(", yValue=").append(yValue);
        sb.append('}');
        return sb.toString();
    }

    public String getxValue() {
        return xValue;
    }

    public int getyValue() {
        return yValue;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public void setyValue(int yValue) {
        this.yValue = yValue;
    }
}

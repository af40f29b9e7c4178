/*
 * A per-shop row for the 外卖 statistics, filled by Gson by field name.
 */
package cn.jalvalix.driver.module;

public class OrderStatisticsInfo {
    public String name;
    public String address;
    public float score;
    public int businessCount;
    public String miniImgpath;
}

/*
 * One delivery row for the 跑腿 statistics; Gson fills each field from the JSON key of the same
 * name.
 */
package cn.jalvalix.driver.module;

public class DeliveryStatisticsInfo {
    public String toName;
    public String toAddress;
    public String toMobile;
    public String timeCompleted;
}

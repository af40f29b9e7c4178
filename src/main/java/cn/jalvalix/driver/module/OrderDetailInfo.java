/*
 * Adds money, times and the coordinates of both ends to OrderItem; Gson fills the inherited fields
 * too, and missing coordinates stay 0.0.
 */
package cn.jalvalix.driver.module;

/**
 * One order with its shop and customer, as the detail screens show it.
 */
public class OrderDetailInfo extends OrderItem {
    public String shoppermoney;
    public String totalpay;
    public String createtime;
    public String distime;
    public double businessaddresslat;
    public double businessaddresslng;
    public double useraddresslat;
    public double useraddresslng;
}

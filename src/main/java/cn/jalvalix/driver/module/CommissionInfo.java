/*
 * A row that Gson fills by field name: one month with its order count and total money.
 */
package cn.jalvalix.driver.module;

public class CommissionInfo {
    /** yyyyMM */
    public String months;
    public int orderCount;
    public String moneyAll;
}

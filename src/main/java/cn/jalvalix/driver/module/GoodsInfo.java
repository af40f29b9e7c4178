/*
 * A goods row that Gson fills by field name; price is kept as text.
 */
package cn.jalvalix.driver.module;

public class GoodsInfo {
    public String name;
    public int count;
    public String price;
}

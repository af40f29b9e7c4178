/*
 * Gson maps JSON keys to these fields by exact name, so renaming a field breaks parsing.
 * userAddressGender and iscancel are Integer, so a missing key stays null, while a missing status
 * reads as 0.
 */
package cn.jalvalix.driver.module;

/**
 * One row of an order list.
 */
public class OrderItem {
    public String id;
    public String ordernumber;
    public String ordercode;
    public String distance;
    public String returnTime;
    public String businessname;
    public String businessaddr;
    public String businessmobile;
    public Integer userAddressGender;
    public String username;
    public String useraddress;
    public String address;
    public String userphone;
    public String paytime;
    public String content;
    public int status;
    public Integer iscancel;
}

/*
 * Serializable so that OrderStatisticsFragment can receive it through its arguments under
 * "serializable"; its type decides which statistics the fragment loads.
 */
package cn.jalvalix.driver.module;

import java.io.Serializable;

/**
 * A tab of order statistics: its title, status filter and order kind ("2" 外卖, "1" 跑腿).
 */
public class OrderStatus implements Serializable {
    public String name;
    public String status;
    public String type;

    public OrderStatus(String name, String status, String type) {
        this.name = name;
        this.status = status;
        this.type = type;
    }
}

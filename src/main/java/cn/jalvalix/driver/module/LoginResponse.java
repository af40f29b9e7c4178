/*
 * Gson fills these by field name, and BaseApplication keeps the object for the rest of the
 * session.
 */
package cn.jalvalix.driver.module;

/**
 * The logged-in driver, as the login answer's "appuser" gives it.
 */
public class LoginResponse {
    public String name;
    public String mobile;
    public String pic;
    public String working;
    public String token;
}

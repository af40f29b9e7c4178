/*
 * Builds the form fields for each driver-side endpoint and posts them through
 * ApiHttpClient.postUseHeaderParams, so each call also carries the token header, the token field
 * and the fixed headers. Every method makes a fresh RequestParams, fills it from its arguments and
 * returns at once; the caller's AsyncHttpResponseHandler (usually a MyTextHttpResponseHandler)
 * receives the result. Some methods take the endpoint path from the caller, and the public path
 * constants here are the values they expect. Numbers such as page are turned into strings by
 * concatenation before being added.
 */
package cn.jalvalix.driver.common.api;

import cn.jalvalix.driver.common.tool.MD5Util;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class DriverApi {

    /**
     * Page size sent by every paged request, "10". The key it goes under differs by endpoint
     * ("rows", "pageSize" or "pagesize"), and each spelling must be kept as written.
     */
    private static String ROW = "10";
    /**
     * Endpoint paths used by callers as the url argument of getOrders or the type argument of
     * dealOrder; they are not used inside this class.
     */
    public static String LOAD_ORDERS = "shopper/index";
    public static String LOAD_PAOTUI_ORDERS = "shopper/paotuiindex";
    public static String ORDER_FIGHT = "driver/orderfight";
    public static String PAOTUI_FIGHT = "shopper/orderfight";
    public static String ORDER_ARRIVED = "driver/orderarrived";
    public static String PAOTUI_ARRIVED = "shopper/orderarrived";
    public static String PAOTUI_TAKE = "shopper/ordertake";

    public static String SHOPPER_SIGN = "driver/shopperSign";

    /**
     * 登录
     *
     * @param mobile
     * @param pwd
     * @param versionCode
     * @param phoneid
     * @param agentId
     * @param rsp
     */
    public static void login(String mobile, String pwd, int versionCode,String phoneid,int agentId, AsyncHttpResponseHandler rsp) {
        // The password is sent exactly as passed in, with no hashing here, unlike
        // updatePwdBySmsCode. agentId goes in through put as an int, and versionCode becomes a
        // string through + "".
        RequestParams params = new RequestParams();
        params.add("userName", mobile);
        params.add("password", pwd);
        params.add("bptype", "0");
        params.put("agentId", agentId);
        params.add("vercode", versionCode+"");
        params.add("alias", phoneid);
        params.add("pushType","3");//推送方式
        params.add("loginOn", "1");
        ApiHttpClient.postUseHeaderParams("driver/login", params, rsp);
    }

    public static void logout(String alias, AsyncHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.add("alias", alias);
        // Reads the stored token at call time, as postUseHeaderParams does again before sending.
        params.add("token", SharePreferenceUtil.getInstance().getStringValue("token"));
        ApiHttpClient.postUseHeaderParams("driver/install/logout", params, responseHandler);
    }

    /**
     * 上传图片
     *
     * @param mFile
     * @param rsp
     */
    public static void uploadImage(File mFile, AsyncHttpResponseHandler rsp) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // put with a File throws FileNotFoundException if the file can't be read, before any
        // request is made; a File value makes the library send the form as multipart.
        params.put("file", mFile);
        ApiHttpClient.postUseHeaderParams("driver/msg/fileUpload", params, rsp);
    }

    /**
     * 更新头像
     *
     * @param pic
     * @param rsp
     */
    public static void updateUserPic(String pic, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // Sends only the picture reference string; the file itself is expected to have been sent
        // already, for example by uploadImage.
        params.put("pic", pic);
        ApiHttpClient.postUseHeaderParams("driver/msg/update", params, rsp);
    }

    /**
     * 版本更新
     *
     * @param version
     * @param agentId
     * @param rsp
     */
    public static void checkNewVersion(String version, int agentId, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("version", version);
        // Here agentId is turned into a string with + "", unlike login, which puts it as an int.
        params.add("agentId", agentId + "");
        ApiHttpClient.postUseHeaderParams("driver/login/checkVersion", params, rsp);
    }

    /**
     * 找回密码发送短信
     *
     * @param mobile
     * @param validate
     * @param mRsp
     */
    public static void sendFindPwdMsg(String mobile, String validate, AsyncHttpResponseHandler mRsp) {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("validate", validate);
        // smsType is fixed; only mobile and the validate value come from the caller.
        params.add("smsType", "sms_shopper");
        ApiHttpClient.postUseHeaderParams("driver/sendSms", params, mRsp);
    }

    /**
     * 短信验证码是直接修改密码
     *
     * @param mobile
     * @param smsCode
     * @param newPwd
     * @param rsp
     */
    public static void updatePwdBySmsCode(String mobile, String smsCode, String newPwd, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("smsCode", smsCode);
        // Only the new password is hashed, through MD5Util.MD5, before sending; mobile and smsCode
        // go as given.
        params.add("newPwd", MD5Util.MD5(newPwd));
        ApiHttpClient.postUseHeaderParams("shopper/updatePwdBySmsCode", params, rsp);
    }

    /**
     * 检验验证码
     *
     * @param mobile
     * @param xcode
     * @param rsp
     */
    public static void checkFindPwdMsg(String mobile, String xcode, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("mobile", mobile);
        params.add("xcode", xcode);
        ApiHttpClient.postUseHeaderParams("driver/sendpwd", params, rsp);
    }

    //获取我的余额
    public static void getMyBalance(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // No fields of its own: the token added by postUseHeaderParams is the only form field.
        ApiHttpClient.postUseHeaderParams("driver/balance/index", params, rsp);
    }

    //获取提现详细信息
    public static void getWithdrawList(int page, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // page is sent as given, with no lower bound; this endpoint and getIncomeList take the
        // page size under "rows".
        params.add("page", page+"");
        params.add("rows", ROW);
        ApiHttpClient.postUseHeaderParams("driver/balance/incomelist", params, rsp);
    }

    //获取提现信息
    public static void getWithdrawInfo(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        ApiHttpClient.postUseHeaderParams("driver/balance/getreach", params, rsp);
    }

    //获取提现金额
    public static void getWithdrawPrice(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        ApiHttpClient.postUseHeaderParams("driver/balance/getprice", params, rsp);
    }

    //获取收入明细
    public static void getIncomeList(int page, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("page", page+"");
        params.add("rows", ROW);
        ApiHttpClient.postUseHeaderParams("driver/balance/incomeDetail", params, rsp);
    }

    /**
     * 根据时间获取佣金
     */
    public static void getCommission(String year, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // year is passed through unchanged; no format check is done here.
        params.add("year", year);
        ApiHttpClient.postUseHeaderParams("driver/order/yongjing", params, rsp);
    }

    /**
     * 根据时间获取跑腿佣金
     */
    public static void getPurchaseCommission(String year, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("year", year);
        ApiHttpClient.postUseHeaderParams("driver/order/paotuiYongjing", params, rsp);
    }

    /**
     * 获取订单
     */
    public static void getOrders(String url, String type, int page, AsyncHttpResponseHandler rsp) {
        // url chooses the endpoint, for example LOAD_ORDERS or LOAD_PAOTUI_ORDERS, and type is
        // sent as "a". getOrders(LOAD_ORDERS, t, 2, rsp) posts a=t, page=2, pageSize=10 to
        // shopper/index.
        RequestParams params = new RequestParams();
        params.add("a", type);
        params.add("page", page+"");
        params.add("pageSize", ROW);
        ApiHttpClient.postUseHeaderParams(url, params, rsp);
    }

    /**
     * 获取预约订单
     */
    public static void getReservationOrders(int page, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("page", page+"");
        params.add("pageSize", ROW);
        ApiHttpClient.postUseHeaderParams("driver/orderTimeout", params, rsp);
    }

    /**
     * 今日订单
     *
     * @param rsp
     */
    public static void getOrderAllrow(String url, AsyncHttpResponseHandler rsp) {
        // Posts an empty form, apart from the token, to whatever path the caller gives.
        RequestParams params = new RequestParams();
        ApiHttpClient.postUseHeaderParams(url, params, rsp);
    }

    /**
     * 取货信息
     *
     * @param id
     * @param rsp
     */
    public static void getOrderGoods(String id, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("id", id);
        ApiHttpClient.postUseHeaderParams("driver/ordertake", params, rsp);
    }

    /**
     * 抢单/ 确认到达
     *
     * @param id
     * @param rsp
     */
    public static void dealOrder(String id, String type, AsyncHttpResponseHandler rsp) {
        // Despite its name, type is the endpoint path, such as ORDER_FIGHT, ORDER_ARRIVED or the
        // PAOTUI_ constants; the order id is the only field sent.
        RequestParams params = new RequestParams();
        params.add("id", id);
        ApiHttpClient.postUseHeaderParams(type, params, rsp);
    }

    /**
     * 上传经纬度
     *
     * @param lat
     * @param lon
     */
    public static void upLocation(String lat, String lon, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("lat", lat);
        // The longitude argument goes under the key "lng", not "lon".
        params.add("lng", lon);
        ApiHttpClient.postUseHeaderParams("driver/uploadloc", params, rsp);
    }

    /**
     * 获取转单司机列表
     *
     * @param orderCode
     */
    public static void getTurnOrderDriver(String orderCode, String lat, String lon, String oid, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // Order code, driver position and oid are sent together in one request to the path
        // "driver/sing".
        params.add("orderCode", orderCode);
        params.add("lat", lat);
        params.add("lng", lon);
        params.add("oid", oid);
        ApiHttpClient.postUseHeaderParams("driver/sing", params, rsp);
    }

    /**
     * 详情
     *
     * @param orderCode
     * @param rsp
     */
    public static void getTurnOrderDetail(String orderCode, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("orderCode", orderCode);
        ApiHttpClient.postUseHeaderParams("driver/transOrderdetail", params, rsp);
    }


    /**
     * 是否接受
     *
     * @param orderCode
     * @param status
     * @param rsp
     */
    public static void dealTurn(String orderCode, String status, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("orderCode", orderCode);
        // status is sent as the caller gives it; no check is made here on which values are
        // allowed.
        params.add("status", status);
        ApiHttpClient.postUseHeaderParams("driver/transOrderResp", params, rsp);
    }

    /**
     * 确认转单
     *
     * @param orderCode
     * @param id
     * @param rsp
     */
    public static void confirmTurn(String orderCode, String id, String takeGoodType, String comment, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("orderCode", orderCode);
        params.add("id", id);
        params.add("takeGoodType", takeGoodType);
        // comment and takeGoodType are sent unchanged, even if null or empty.
        params.add("comment", comment);
        ApiHttpClient.postUseHeaderParams("driver/transOrderAsk", params, rsp);
    }

    /**
     * 接收订单/暂停接单
     *
     * @param wrkin
     * @param rsp
     */
    public static void changeWorkStatus(String wrkin, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // The wrkin value is sent unchanged; queryDriverWorkingState reads the state back from the
        // related path "driver/wrkin".
        params.add("wrkin", wrkin);
        ApiHttpClient.postUseHeaderParams("driver/working", params, rsp);
    }

    /**
     * 是否有未完成的订单
     *
     * @param rsp
     */
    public static void isHaveOrder(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        ApiHttpClient.postUseHeaderParams("driver/isorder", params, rsp);
    }

    /**
     * 获取个人信息
     *
     * @param rsp
     */
    public static void getDriveInfo(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        ApiHttpClient.postUseHeaderParams("driver/install/index", params, rsp);
    }

    /**
     * 修改密码
     *
     * @param pwd
     * @param newPwd
     * @param rsp
     */
    public static void changePassWord(String pwd, String newPwd, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // The new password is sent twice, as newpassword and as aginnewpassword, so the
        // confirmation field always matches; neither password is hashed here.
        params.add("password", pwd);
        params.add("newpassword", newPwd);
        params.add("aginnewpassword", newPwd);
        ApiHttpClient.postUseHeaderParams("driver/install/updatepassword", params, rsp);
    }

    /**
     * 绑定手机号
     *
     * @param number
     * @param rsp
     */
    public static void bindMobile(String number, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // The key is spelled "munber", as in the path upmunber; keep that spelling.
        params.add("munber", number);
        ApiHttpClient.postUseHeaderParams("driver/install/upmunber", params, rsp);
    }

    /**
     * 修改昵称
     *
     * @param name
     * @param rsp
     */
    public static void changeName(String name, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("name", name);
        ApiHttpClient.postUseHeaderParams("driver/install/upname", params, rsp);
    }

    /**
     * 历史订单
     *
     * @param page
     * @param rsp
     */
    public static void getHistoryOrder(String type, int page, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // Same paging as getOrders, but here the size key is all lower case, "pagesize".
        params.add("a", type);
        params.add("page", page+"");
        params.add("pagesize", ROW);
        ApiHttpClient.postUseHeaderParams("driver/order/olddir", params, rsp);
    }

    /**
     * 订单详情
     *
     * @param orderId
     * @param rsp
     */
    public static void getOrdersDetail(String orderId, String lon, String lat, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // Coordinates go under capitalised keys Longitude and Latitude, unlike lat/lng in
        // upLocation; getDeliveryOrdersDetail sends the same fields to a different path.
        params.add("id", orderId);
        params.add("Longitude", lon);
        params.add("Latitude", lat);
        ApiHttpClient.postUseHeaderParams("driver/waimaiordermsg", params, rsp);
    }

    /**
     * 订单详情
     *
     * @param orderId
     * @param rsp
     */
    public static void getDeliveryOrdersDetail(String orderId, String lon, String lat, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("id", orderId);
        params.add("Longitude", lon);
        params.add("Latitude", lat);
        ApiHttpClient.postUseHeaderParams("shopper/paotuiordermsg", params, rsp);
    }

    /**
     * 订单数据统计
     *
     * @param type
     * @param start
     * @param end
     * @param rsp
     */
    public static void getOrderStatistics(String type, String start, String end, int page, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // The type goes as "a", and the start and end strings are sent unchanged as startTime and
        // endTime along with the page fields.
        params.add("a", type);
        params.add("startTime", start);
        params.add("endTime", end);
        params.add("page", page+"");
        params.add("pagesize", ROW);
        ApiHttpClient.postUseHeaderParams("shopper/all/orderanddriver", params, rsp);
    }

    /**
     * 获取跑腿订单数量
     *
     * @param rsp
     */
    public static void getPaotuiMessageCount(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        // Empty form apart from the token; getWaimaiMessageCount below does the same against its
        // own path.
        ApiHttpClient.postUseHeaderParams("driver/paotui", params, rsp);
    }

    /**
     * 获取外卖订单数
     *
     * @param rsp
     */
    public static void getWaimaiMessageCount(AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        ApiHttpClient.postUseHeaderParams("driver/waimai", params, rsp);
    }

    /**
     * 司机取消订单
     *
     * @param iscancel，1是可以取消,0不可以取消
     * @param rsp
     */
    public static void isCancelOrder(String id, int iscancel, AsyncHttpResponseHandler rsp) {
        RequestParams params = new RequestParams();
        params.add("id", id);
        // The int flag is sent as a string, so 1 becomes "1" and 0 becomes "0".
        params.add("iscancel", iscancel + "");
        ApiHttpClient.postUseHeaderParams("driver/iscancel", params, rsp);
    }

    /**
     * 查询司机接单状态
     *
     * @param rsp
     */
    public static void queryDriverWorkingState(AsyncHttpResponseHandler rsp) {
        // Uses a fresh empty RequestParams because postUseHeaderParams adds the token field into
        // the params object it is given.
        ApiHttpClient.postUseHeaderParams("driver/wrkin", new RequestParams(), rsp);
    }
}

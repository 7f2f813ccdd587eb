/*
 * Checks UcUser and UcPay against the UC game SDK with Host as the listener. The SDK's calls map
 * holds each call's params under the method name, and deliver hands it an event number and
 * payload, after which the test checks what the host heard. setUp clears the recorded calls, inits
 * MergeManager, and binds UcUser to a new Activity and Host before every test. Most tests init
 * with a game id and then clear heard, so they compare only the results of the step under test.
 * The failure codes in play are 404101 for init, 404103 for login, 404104 for pay and 404106 for
 * logout.
 */
package com.zennerel.channel.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * UcUser and UcPay as the host joins them, through the UC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UcUserAndPayTest {

    /**
     * Online pay sends these six keys plus cpOrderId. Offline pay takes the amount and notifyUrl
     * from them and sends the whole string as attach_info.
     */
    private static final String EXTENSION = "{\"accountId\":\"a1\",\"amount\":\"6.00\",\"callbackInfo\":\"cb\","
            + "\"notifyUrl\":\"http://n\",\"sign\":\"s\",\"signType\":\"MD5\"}";

    private final UCGameSdk sdk = UCGameSdk.defaultSdk();
    private final Host host = new Host();
    private Activity activity;
    private UcUser user;

    @Before
    public void setUp() {
        // Clearing here means each test sees only the calls it made itself.
        sdk.calls.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MergeManager.getInstance().init(activity);
        user = UcUser.getInstance();
        user.setActivity(activity);
        user.setListener(host);
    }

    /**
     * Inits with gameId 7, drops the init result from heard, and returns the ParamInfo the SDK was
     * given.
     */
    private ParamInfo initGame() throws Exception {
        user.initChannelSdk(new JSONObject("{\"gameId\":7}"));
        host.heard.clear();
        return (ParamInfo) sdk.calls.get("initSdk").get("gameParams");
    }

    /**
     * Pays for order m1 and product gems, then returns the pay params the SDK received, which are
     * null if pay never reached it.
     */
    private SDKParams pay(String extension) {
        UcPay pay = new UcPay();
        pay.setActivity(activity);
        pay.pay(new MergePayParams("m1", "gems", extension));
        return sdk.calls.get("pay");
    }

    @Test
    public void initWithoutAGoodGameIdReports404101AndInitsNoSdk() throws Exception {
        // Both a missing gameId and gameId 0 are rejected before the SDK sees them.
        user.initChannelSdk(new JSONObject());
        user.initChannelSdk(new JSONObject("{\"gameId\":0}"));
        assertEquals(Arrays.asList("404101 游戏配置参数有问题", "404101 游戏配置参数有问题"), host.heard);
        assertFalse(sdk.calls.containsKey("initSdk"));
    }

    @Test
    public void initGivesTheSdkTheGameSettingsAndReportsItsEvents() throws Exception {
        user.initChannelSdk(new JSONObject("{\"gameId\":7}"));
        ParamInfo info = (ParamInfo) sdk.calls.get("initSdk").get("gameParams");
        assertEquals(7, info.getGameId());
        // Robolectric's default screen gives PORTRAIT here, and an online game has pay history and
        // user change turned on.
        assertEquals(UCOrientation.PORTRAIT, info.getOrientation());
        assertTrue(info.isEnablePayHistory());
        assertTrue(info.isEnableUserChange());
        // This event, carrying the message "no network", reaches the host as 404101 right after
        // the init line.
        sdk.deliver(2, "no network");
        assertEquals(Arrays.asList("init", "404101 no network"), host.heard);
    }

    @Test
    @Config(qualifiers = "land")
    public void initOfAnOfflineGameInLandscape() throws Exception {
        Host.offlineGame(activity);
        ParamInfo info = initGame();
        assertEquals(UCOrientation.LANDSCAPE, info.getOrientation());
        assertFalse(info.isEnablePayHistory());
        assertFalse(info.isEnableUserChange());
    }

    @Test
    public void loginReturnsTheSidAndFailureReports404103() throws Exception {
        initGame();
        user.login();
        // The login line holds JSON after the "login " prefix, and its data.sid must not be empty.
        JSONObject data = new JSONObject(host.heard.get(0).substring("login ".length())).getJSONObject("data");
        assertFalse(data.getString("sid").isEmpty());
        sdk.deliver(5, "denied");
        assertEquals("404103 denied", host.heard.get(1));
    }

    @Test
    public void logoutItsFailureAndAnAccountSwitch() throws Exception {
        initGame();
        user.logout();
        // A logout failure reports 404106, and a switch event carrying sid-9 reports a plain
        // logout. The next login then logs that switch session id.
        sdk.deliver(14, null);
        sdk.deliver(23, "sid-9");
        assertEquals(Arrays.asList("logout", "404106 渠道注销失败", "logout"), host.heard);
        user.login();
        assertTrue(ShadowLog.getLogsForTag("MergeSDK").stream()
                .anyMatch(log -> log.msg.equals("Uc --> Login , SwitchSessionId : sid-9")));
    }

    @Test
    public void exitReportsAndACancelSaysNothing() throws Exception {
        initGame();
        user.exitGame(activity);
        sdk.deliver(16, null);
        assertEquals(Collections.singletonList("exit"), host.heard);
        // The exit call must hand the SDK its gameParams entry.
        assertTrue(sdk.calls.get("exit").containsKey("gameParams"));
    }

    @Test
    public void submitExtraDataGivesTheSdkTheRole() throws Exception {
        initGame();
        user.submitExtraData(new MergeUserExtraData("r1", "Hero", "12", 1700000000L, "s1", "Server 1"));
        SDKParams params = sdk.calls.get("submitRoleData");
        // roleLevel "12" arrives as the long 12L, and serverId and serverName arrive as zoneId and
        // zoneName.
        assertEquals(Arrays.asList("r1", "Hero", 12L, 1700000000L, "s1", "Server 1"), Arrays.asList(params.get("roleId"),
                params.get("roleName"), params.get("roleLevel"), params.get("roleCTime"), params.get("zoneId"), params.get("zoneName")));
        assertEquals(Collections.singletonList("submit"), host.heard);
    }

    @Test
    public void unRegisteredReceiverHearsNoEvents() throws Exception {
        initGame();
        // After unregistering, a delivered event reaches no listener, so heard stays empty.
        user.unRegisterReceiver(activity);
        sdk.deliver(15, null);
        assertTrue(host.heard.isEmpty());
    }

    @Test
    public void supportsExitAndLogoutButNotRealName() {
        assertTrue(user.supportExitGameMethod());
        assertTrue(user.supportLogoutMethod());
        assertFalse(user.supportRealNameMethod());
    }

    @Test
    public void onlinePaySendsTheExtensionAndTheClosedScreenReportsTheOrder() throws Exception {
        initGame();
        SDKParams params = pay(EXTENSION);
        // The expected pay params are the extension's keys plus cpOrderId m1, and the size check
        // below rules out any extra keys.
        JSONObject expected = new JSONObject(EXTENSION).put("cpOrderId", "m1");
        expected.keys().forEachRemaining(key -> assertEquals(expected.opt(key), params.get(key)));
        assertEquals(expected.length(), params.size());
        // An order event for uc-1 reports the merge order m1 to the host, not the UC order id.
        sdk.deliver(7, new OrderInfo("uc-1", "6.00"));
        assertEquals(Collections.singletonList("pay m1"), host.heard);
    }

    @Test
    public void offlinePaySendsTheGameAndProduct() throws Exception {
        Host.offlineGame(activity);
        initGame();
        SDKParams params = pay(EXTENSION);
        // Offline pay maps fields by name: the app label as app_name, gems, amount 6.00, the
        // notify url, the whole extension as attach_info, and m1 as cp_order_id.
        assertEquals(MergeManager.getInstance().getGameName(), params.get("app_name"));
        assertEquals(Arrays.asList("gems", "6.00", "http://n", EXTENSION, "m1"), Arrays.asList(params.get("product_name"),
                params.get("order_amount"), params.get("notify_url"), params.get("attach_info"), params.get("cp_order_id")));
    }

    @Test
    public void payWithABadExtensionReachesNoSdkAndReports404104() throws Exception {
        initGame();
        // Text that is not JSON and an extension holding only an amount both fail before the SDK
        // is called. Each reports 404104 with the failure detail after the prefix.
        pay("not json");
        pay("{\"amount\":\"6.00\"}");
        assertFalse(sdk.calls.containsKey("pay"));
        assertEquals(2, host.heard.size());
        host.heard.forEach(result -> assertTrue(result, result.startsWith("404104 渠道支付失败 , ")));
    }
}

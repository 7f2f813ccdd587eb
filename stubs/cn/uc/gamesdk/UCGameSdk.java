/*
 * Stand-in for the UC game SDK, which cannot be had here. It signs in nobody and takes no money: each call is
 * kept in calls and answered with the SDK event it would end in, delivered to the registered receivers.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UCGameSdk {

    private static final UCGameSdk instance = new UCGameSdk();

    /** The params of each call, by the call's name. */
    public final Map<String, SDKParams> calls = new HashMap<>();
    private final Set<SDKEventReceiver> receivers = new LinkedHashSet<>();

    public static UCGameSdk defaultSdk() {
        return instance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) {
        calls.put("initSdk", params);
        deliver(1, null);
    }

    public void login(Activity activity, SDKParams params) {
        calls.put("login", params);
        deliver(4, UUID.randomUUID().toString());
    }

    public void logout(Activity activity, SDKParams params) {
        calls.put("logout", params);
        deliver(13, null);
    }

    public void exit(Activity activity, SDKParams params) {
        calls.put("exit", params);
        deliver(15, null);
    }

    /** The pay screen opens and is closed by the player: event 8 for the order, nothing paid. */
    public void pay(Activity activity, SDKParams params) {
        calls.put("pay", params);
        boolean online = params.containsKey("cpOrderId");
        deliver(8, new OrderInfo((String) params.get(online ? "cpOrderId" : "cp_order_id"),
                (String) params.get(online ? "amount" : "order_amount")));
    }

    public void submitRoleData(Activity activity, SDKParams params) {
        calls.put("submitRoleData", params);
    }

    /** Calls each registered receiver's methods marked {@code @Subscribe(event = event)}, with arg where one is taken. */
    public void deliver(int event, Object arg) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    if (method.getParameterCount() == 1) {
                        method.invoke(receiver, arg);
                    } else {
                        method.invoke(receiver);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

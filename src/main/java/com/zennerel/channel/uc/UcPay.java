package com.zennerel.channel.uc;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.zennerel.sdk.channel.ChannelProxyPay;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

/**
 * 阿里UC渠道 支付接口实现
 */

public class UcPay extends ChannelProxyPay {

    /**
     * The US extension must be a JSON object. If it is not, or a required key is missing,
     * getString throws. The catch then skips the SDK pay call, or catches its failure, and reports
     * 404104 through the user listener, which also hears the pay result.
     */
    @Override
    public void pay(MergePayParams params) {
        Logger.log("Uc --> Pay , Params : " + params);
        try {
            JSONObject json = new JSONObject(params.getUsExtension());
            String mergeOrderId = params.getMergeOrderId();
            SDKParams sdkParams = new SDKParams();
            // Online games pass the signed fields from the extension. Offline games pass the game
            // and product names and attach the whole extension string.
            if (!MergeConfigs.isOfflineGame(mActivity)) {
                sdkParams.put("accountId", json.getString("accountId"));
                sdkParams.put("amount", json.getString("amount"));
                sdkParams.put("callbackInfo", json.getString("callbackInfo"));
                // The merge order id is the CP order id in both branches.
                sdkParams.put("cpOrderId", mergeOrderId);
                sdkParams.put("notifyUrl", json.getString("notifyUrl"));
                sdkParams.put("sign", json.getString("sign"));
                sdkParams.put("signType", json.getString("signType"));
            } else {
                sdkParams.put("app_name", MergeManager.getInstance().getGameName());
                sdkParams.put("product_name", params.getProductName());
                sdkParams.put("order_amount", json.getString("amount"));
                sdkParams.put("notify_url", json.getString("notifyUrl"));
                sdkParams.put("attach_info", params.getUsExtension());
                sdkParams.put("cp_order_id", mergeOrderId);
            }
            Logger.log("Uc --> sdkParams:" + sdkParams);
            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (Exception e) {
            Logger.error(e);
            UcUser.getInstance().onChannelResult(404104, "渠道支付失败 , " + e.getMessage());
        }
    }
}

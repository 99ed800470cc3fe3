/*
 * Handles WeChat callbacks. onCreate and onNewIntent pass the launching intent to the API, which
 * calls back into onReq or onResp. onResp forwards a successful authorization code over RxBus and
 * finishes the activity after every response.
 */
package com.valberio.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.utils.RxBus;

/**
 * The activity the WeChat app calls with the result of a login authorization. A granted
 * authorization posts its code on RxBus as 1012 for ThirdLoginPresenter; then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied authorizations, and responses of other types, post nothing. Only the
        // code string is sent.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post(new RxBusMessage(1012, ((SendAuth.Resp) resp).code));
        }
        // Runs whatever the response was, so the activity never stays open after a callback.
        finish();
    }
}

package com.valberio.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.utils.RxBus;

/**
 * The activity the WeChat app calls with the result of a payment. It posts the result on RxBus for
 * OrderPayPresenter (1008 paid, 1010 failed, 1011 error, 1012 cancelled) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int code;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                code = 1008;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                code = 1012;
                break;
            case BaseResp.ErrCode.ERR_COMM:
                code = 1011;
                break;
            default:
                code = 1010;
                break;
        }
        RxBus.getInstance().post(new RxBusMessage(code));
        finish();
    }
}

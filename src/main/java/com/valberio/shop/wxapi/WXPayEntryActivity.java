package com.valberio.shop.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.utils.RxBus;

/**
 * The activity the WeChat app calls with the result of a payment. It posts the result on RxBus for
 * OrderPayPresenter (1008 paid, 1010 failed, 1011 error, 1012 cancelled) and closes; the WeChat
 * API is set up as in WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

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

/*
 * Passes each Tangram internal error unchanged to the base InternalErrorSupport handler and adds
 * no behaviour of its own.
 */
package com.valberio.shop.support;

import com.tmall.wireless.tangram.support.InternalErrorSupport;

import java.util.Map;

/**
 * 错误信息回调跟踪扩展点
 */

public class SampleErrorSupport extends InternalErrorSupport {

    @Override
    public void onError(int type, String msg, Map<String, Object> extraParams) {
        super.onError(type, msg, extraParams);
    }
}

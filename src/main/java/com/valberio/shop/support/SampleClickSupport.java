/*
 * Tangram click handler that turns on optimized mode and, on a default click, keeps the base
 * handling before showing a short toast that names the clicked cell's type.
 */
package com.valberio.shop.support;

import android.view.View;
import android.widget.Toast;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

/**
 * <p>页面内组件点击封装处理类</p>
 */

public class SampleClickSupport extends SimpleClickSupport {

    public SampleClickSupport() {
        super();
        setOptimizedMode(true);
    }

    @Override
    public void defaultClick(final View targetView, final BaseCell cell, int pos) {
        super.defaultClick(targetView, cell, pos);
        // cell must be non-null here because its type is read for the message.
        Toast.makeText(targetView.getContext(), " 您点击了组件  type:" + cell.type, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Carries one in-app message: an integer business code that tells receivers what kind of message
 * it is, plus up to three optional payloads (a plain string, a single Parcelable object and a list
 * of Parcelable objects). Lombok generates the accessors, equals, hashCode, toString and a
 * four-argument constructor. The hand-written constructors set the code with one or two payloads
 * and leave the others null.
 */
package com.valberio.shop.model.entity.bus;

import android.os.Parcelable;

import java.util.List;

/**
 * 自定义应用内消息
 *
 * @param <T> 单一对象
 * @param <K> 对象列表
 */
@lombok.Data
@lombok.AllArgsConstructor
public class RxBusMessage<T extends Parcelable, K extends Parcelable> {
    /**
     * 业务code，用于区分消息类型
     */
    private int rxBizCode;

    /**
     * 简单字符串类型数据
     */
    private String simpleSourceStr;

    /**
     * 复合单个对象数据
     */
    private T source;

    /**
     * 复合列表数据
     */
    private List<K> sourceList;

    /**
     * Only the code is set, so all three payload fields stay null and readers must check before
     * use.
     */
    public RxBusMessage(int rxBizCode) {
        this.rxBizCode = rxBizCode;
    }

    /**
     * A bare null second argument will not compile, because it matches the String, T and List
     * overloads equally; cast it to choose one.
     */
    public RxBusMessage(int rxBizCode, String simpleSourceStr) {
        this.rxBizCode = rxBizCode;
        this.simpleSourceStr = simpleSourceStr;
    }

    public RxBusMessage(int rxBizCode, T source) {
        this.rxBizCode = rxBizCode;
        this.source = source;
    }

    public RxBusMessage(int rxBizCode, List<K> sourceList) {
        this.rxBizCode = rxBizCode;
        this.sourceList = sourceList;
    }

    public RxBusMessage(int rxBizCode, T source, List<K> sourceList) {
        this.rxBizCode = rxBizCode;
        this.source = source;
        this.sourceList = sourceList;
    }

    public RxBusMessage(int rxBizCode, String simpleSourceStr, T source) {
        this.rxBizCode = rxBizCode;
        this.simpleSourceStr = simpleSourceStr;
        this.source = source;
    }

    public RxBusMessage(int rxBizCode, String simpleSourceStr, List<K> sourceList) {
        this.rxBizCode = rxBizCode;
        this.simpleSourceStr = simpleSourceStr;
        this.sourceList = sourceList;
    }
}

/*
 * Serializable holder for one coupon's display and timing data: strings for image, banner,
 * validity and conditions, Joda DateTime start, end and current times, and Integer status and
 * expiry values. Fields start null, Lombok setters fill them, hand-written getters read them, and
 * equality and toString cover every field.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;

import org.joda.time.DateTime;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class CouponItemBean implements Serializable {
    private String id;
    private String image;
    private String name;
    private String validDate;
    private DateTime startTime;
    private DateTime endTime;
    /**
     * A stored value like the other times, not read from the clock.
     */
    private DateTime currentTime;
    private String banner;
    /**
     * Boxed Integer, so callers must allow for null before unboxing.
     */
    private Integer drawStatus;
    private String useCondition;
    private Integer expireDate;

    public CouponItemBean() {
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getValidDate() {
        return validDate;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public DateTime getCurrentTime() {
        return currentTime;
    }

    public String getBanner() {
        return banner;
    }

    public Integer getDrawStatus() {
        return drawStatus;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public Integer getExpireDate() {
        return expireDate;
    }
}

/*
 * Lombok data holder with an amount, a Joda creation time, an id and a status; it is not
 * Parcelable.
 */
package com.valberio.shop.model.entity;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class ResellerCommissionBean {

	private Long amount;
	private DateTime createTime;
	private Long id;
	private Integer status;

}

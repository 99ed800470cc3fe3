/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.valberio.shop.module.main.listener;

public interface Marker {
}

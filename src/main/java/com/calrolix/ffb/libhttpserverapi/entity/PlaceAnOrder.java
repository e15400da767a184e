/*
 * Carries an order request as five public fields with no defaults, so count starts at 0 and the
 * four strings at null until assigned.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import java.io.Serializable;

public class PlaceAnOrder implements Serializable {
    public String accountId;
    public int count;
    public String payAppId;
    public String payType;
    public String wareId;


    @Override
    public String toString() {
        return "PlaceAnOrder{" +
                "count=" + count +
                ", wareId='" + wareId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", payAppId='" + payAppId + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}

package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 车主信息查询
 */
public class AllGpsUserByMacId extends BReqDataHttpResult<Map<String, String>> implements Serializable {
}

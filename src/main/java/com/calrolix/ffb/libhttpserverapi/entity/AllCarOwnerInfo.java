package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 车主信息数据
 */
public class AllCarOwnerInfo extends BReqDataHttpResult<List<Map<String,String>>> implements Serializable {
}

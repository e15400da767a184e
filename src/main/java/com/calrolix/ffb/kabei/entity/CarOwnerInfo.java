package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Table;

/**
 * 车主信息的一项（carOwnerInfo.xml）
 */
@Table("CarOwnerInfo")
public class CarOwnerInfo extends BaseItemData {
}

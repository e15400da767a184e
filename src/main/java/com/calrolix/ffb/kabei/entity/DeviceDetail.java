package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Table;

/**
 * 设备详情的一项（deviceDetails.xml）
 */
@Table("DeviceDetail")
public class DeviceDetail extends BaseItemData {
}

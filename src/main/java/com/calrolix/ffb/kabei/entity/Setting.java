package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Table;

/**
 * 设置列表的一项（settings.xml、indexme.xml）
 */
@Table("Setting")
public class Setting extends BaseItemData {
}

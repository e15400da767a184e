package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Table;

/**
 * 统计报表的一项（statisticalReport.xml）
 */
@Table("StatisticalReport")
public class StatisticalReport extends BaseItemData {
}

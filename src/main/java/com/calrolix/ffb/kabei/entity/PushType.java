package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

/**
 * One alarm type from PushTip.xml: the alarm classify code and how it is shown.
 */
@Table("PushType")
public class PushType extends BaseItemData {
    /**
     * columnName must match the attribute name in PushTip.xml, because ItemXmlLoader fills fields
     * by that name.
     */
    @Column(columnName = "pushType", type = "varchar")
    private String pushType;

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}

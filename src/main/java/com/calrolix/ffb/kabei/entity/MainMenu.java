package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Table;

/**
 * 主菜单的一项（mainmenu.xml）
 */
@Table("MainMenu")
public class MainMenu extends BaseItemData {
}

package com.calrolix.ffb.libhttpclient.enums;

/**
 * 网络请求优先级
 */
public enum Priorities {
	/**
	 * 网络请求已经到达当前的最高优先级
	 */
	HIGH,
	
	//普通的网络请求
	NORMAL,
	
	/**
	 * 低优先级。
	 */
	LOW,
}

/*
 * Callback pair: onLoaded takes a raw list, onItemChanged takes one changed item of any type.
 */
package com.calrolix.ffb.cmd.chat;

import java.util.List;

/**
 * 	数据变动接口
 */
public interface DataCallback {

	void onLoaded(List datas);
	
	<T>void onItemChanged(T t);
	
}

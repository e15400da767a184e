/*
 * Single callback that hands the implementer a raw list of loaded records.
 */
package com.calrolix.ffb.cmd.chat;

import java.util.List;

public interface RecordCallback {
	void onLoaded(List recordInfoList);

}

/*
 * Sorts clicks by the time since the previous click: under 300 ms calls onDoubleClick, otherwise
 * onSingleClick.
 */
package com.syritra.clocktoflash;

import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {

	private static final long DOUBLE_CLICK_TIME_DELTA = 300;

	long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		long clickTime = System.currentTimeMillis();
		if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
			onDoubleClick(v);
		} else {
			onSingleClick(v);
		}
		// This is stored on every click, so three quick clicks give one single click and then two
		// doubles.
		lastClickTime = clickTime;
	}

	public abstract void onSingleClick(View v);

	public abstract void onDoubleClick(View v);
	
}

/*
 * Map popup click handler bound to a PassengerDetailActivity; the clicked index is never used.
 */
package com.syvezo.taxidriver.activity;

import com.baidu.mapapi.map.PopupClickListener;

class PassengerDetailPopupListener implements PopupClickListener {
	final PassengerDetailActivity activity;

	PassengerDetailPopupListener(PassengerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickedPopup(int index) {
		// Popup clicks are ignored.
	}

}

/*
 * Handles a click by starting an ACTION_VIEW intent on the activity's cardUrl, which is read at
 * click time, so the system opens whatever handles that URI.
 */
package com.torsaria.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The pay screen's link: opens the list page at the screen's cardUrl.
 */
class ListLinkListener implements View.OnClickListener {

	private final PayActivity activity;

	ListLinkListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.cardUrl)));
	}
}

/*
 * Supplies rows for a list of Department entries, each showing the name beside a small round
 * status dot whose color depends on isAvailable. getView inflates a new row on every call instead
 * of reusing convertView. It draws the dot into a fresh bitmap sized with dpToPx.
 */
package com.zoho.livechat.android.ui.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.Department;

import java.util.ArrayList;

public class DepartmentAdapter extends BaseAdapter {

	private ArrayList<Department> deptlist;
	private Activity cxt;

	public DepartmentAdapter(Activity cxt, ArrayList<Department> deptlist) {
		this.deptlist = deptlist;
		this.cxt = cxt;
	}

	@Override
	public int getCount() {
		return deptlist.size();
	}

	@Override
	public Object getItem(int position) {
		return deptlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow an entry when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inf = (LayoutInflater) cxt.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		convertView = inf.inflate(R.layout.siq_dialog_layout, null);

		ImageView status = (ImageView) convertView.findViewById(R.id.siq_dept_status);
		TextView deptName = (TextView) convertView.findViewById(R.id.siq_dept_name);

		Department selDep = deptlist.get(position);

		// The bitmap is 24dp square and the circle sits at 12dp with a 10dp radius, leaving a 2dp
		// margin. At density 2.0 that is a 48px bitmap with a 20px-radius circle at (24,24).
		Bitmap circleImg = Bitmap.createBitmap(dpToPx(24), dpToPx(24), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circleImg);

		Paint paint = new Paint();
		paint.setStrokeWidth(10);
		paint.setStyle(Paint.Style.FILL);

		if (selDep.isAvailable()) {
			paint.setColor(Color.parseColor("#328a59"));
		} else {
			paint.setColor(Color.parseColor("#cccccc"));
		}

		canvas.drawCircle(dpToPx(12), dpToPx(12), dpToPx(10), paint);

		status.setImageBitmap(circleImg);
		deptName.setText(selDep.getName());

		return convertView;
	}

	/**
	 * Uses the system display density and truncates the product; for example, 10dp at density 1.5
	 * gives 15px, and 3dp gives 4px (4.5 truncated).
	 */
	private static int dpToPx(int dp) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		int px = (int) (dp * displayMetrics.density);
		return px;
	}
}

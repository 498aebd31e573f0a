/*
 * Spinner adapter over its own copy of a sub-category list. The selected-item view is tagged with
 * id, name, post count and lock state so selection handlers can read them. Drop-down rows only
 * show the name. Both use one layout, whose root must be a TextView for the casts to work.
 */
package com.zoho.deskportalsdk.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunitySubCategorySpinnerAdapter extends ArrayAdapter<DeskCommunityResponse> {

	/**
	 * A copy of the list passed in, so later changes to the caller's list are not seen here.
	 */
	private List<DeskCommunityResponse> mCommunitySubCategoryList = new ArrayList<>();
	private LayoutInflater mLayoutInflater;

	public DeskCommunitySubCategorySpinnerAdapter(Context context, int resource, List<DeskCommunityResponse> subcategoryList) {
		// super is called without the objects, so ArrayAdapter's own storage stays empty and
		// getCount must be overridden to use the copy.
		super(context, resource);

		mLayoutInflater = LayoutInflater.from(context);
		mCommunitySubCategoryList.addAll(subcategoryList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return configView(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is; only its text is replaced.
		if(convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_desk_community_sub_category_drop_down_view, parent, false);
		}
		DeskCommunityResponse subCategory = mCommunitySubCategoryList.get(position);
		((TextView) convertView).setText(subCategory.getName());
		return convertView;
	}

	private View configView(int position, View convertView, ViewGroup parent) {

		if(convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.layout_desk_community_sub_category_drop_down_view, parent, false);
		}
		DeskCommunityResponse subCategory = mCommunitySubCategoryList.get(position);
		// Tags are rewritten on every call, so a reused view never carries the previous item's
		// values.
		convertView.setTag(R.id.community_sub_category_id, subCategory.getId());
		convertView.setTag(R.id.community_sub_category_name, subCategory.getName());
		convertView.setTag(R.id.community_post_count, subCategory.getPostCount());

		convertView.setTag(R.id.community_is_locked, subCategory.isLocked());

		((TextView) convertView).setText(subCategory.getName());
		return convertView;
	}

	@Override
	public int getCount() {
		// Count comes from the copy, because the empty ArrayAdapter storage would report zero.
		return mCommunitySubCategoryList.size();
	}
}

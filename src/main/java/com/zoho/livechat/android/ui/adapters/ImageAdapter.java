/*
 * Pages through chat images by message id in a ViewPager, building one ImageFragment per position
 * and caching it in a map until the pager destroys that page. The pager reports the page it is
 * showing through setPrimaryItem, and both the visibility toggles and shareImage read that page.
 * The two visibility methods show or hide the activity's action bar and pass the same state to
 * every cached fragment, so pages already built stay in step with the shared isbottomvisible flag.
 */
package com.zoho.livechat.android.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.fragments.ImageFragment;
import com.zoho.livechat.android.ui.listener.PreviewImageListener;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ImageAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener{
	/**
	 * Message ids in page order; the index equals the pager position, and getCount follows its
	 * size.
	 */
	private ArrayList<Integer> imagesidlist = new ArrayList<Integer>();
	/**
	 * Last state passed to either visibility method; starts false.
	 */
	public boolean isbottomvisible = false;
	private Activity activity;
	/**
	 * Fragments now alive, keyed by pager position; getItem fills it and destroyItem empties it.
	 */
	private HashMap<Integer,ImageFragment> imageFragmentMap = new HashMap<Integer, ImageFragment>();
	/**
	 * Page the pager last marked primary; null until the first setPrimaryItem call.
	 */
	private ImageFragment mCurrentView;
	private PreviewImageListener listener;
	public ImageAdapter(FragmentManager fragmentManager, Activity activity, ArrayList<Integer> imagesidlist, PreviewImageListener listener) {
		super(fragmentManager);
		this.imagesidlist = imagesidlist;
		this.activity = activity;
		this.listener = listener;
		imageFragmentMap.clear();
	}

	@Override
	public Fragment getItem(int position) {
		// Reuses the cached fragment, so a position asked for again before destroyItem gets the
		// same instance.
		if(imageFragmentMap.containsKey(position)){
			return imageFragmentMap.get(position);
		}
		// The id is passed as its decimal string, so 42 becomes "42".
		ImageFragment myFragment = ImageFragment.newInstance(imagesidlist.get(position)+"",listener);
		imageFragmentMap.put(position,myFragment);
		return myFragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// Drops the cache entry so a later getItem for this position builds a fresh fragment.
		imageFragmentMap.remove(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Kept so visibility changes and sharing act on the page the user sees.
		mCurrentView = (ImageFragment)object;
	}

	@Override
	public int getCount() {
		return imagesidlist.size();
	}

	public void changeList(ArrayList<Integer> imagesidlist){
		// Only swaps the reference; cached fragments keep their old ids until the pager destroys
		// and rebuilds them.
		this.imagesidlist = imagesidlist;
	}
	
	/**
	 * Applies the state with no animation to the action bar, the current page and every cached
	 * page. If the activity is not an AppCompatActivity or has no support action bar, the cast or
	 * call throws and the outer catch swallows it, leaving every fragment unchanged.
	 */
	public void setBottomVisibleWithoutAnim(boolean visible){
		try {
			isbottomvisible = visible;
			if(visible)
				((AppCompatActivity)activity).getSupportActionBar().show();
			else
				((AppCompatActivity)activity).getSupportActionBar().hide();
			ImageFragment imageFragment = (ImageFragment) mCurrentView;
			if(imageFragment != null)
				imageFragment.setBottomVisibleWithoutAnim(visible);
			try {
				Iterator<Integer> iterator = imageFragmentMap.keySet().iterator();
				while (iterator.hasNext()) {
					int key = iterator.next();
					ImageFragment imageFragmentNew = imageFragmentMap.get(key);
					if(imageFragmentNew != null)
						imageFragmentNew.setBottomVisibleWithoutAnim(isbottomvisible);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Cached pages switch instantly, then the current page switches with its animation. A failure
	 * in the action bar or the loop is caught on its own, so the current page still gets the call.
	 */
	public void setBottomVisible(boolean visible){
		try {
			isbottomvisible = visible;
			try {
				if(isbottomvisible)
					((AppCompatActivity)activity).getSupportActionBar().show();
				else{
					((AppCompatActivity)activity).getSupportActionBar().hide();
				}
				Iterator<Integer> iterator = imageFragmentMap.keySet().iterator();
				while (iterator.hasNext()) {
					int key = iterator.next();
					ImageFragment imageFragmentNew = imageFragmentMap.get(key);
					if(imageFragmentNew != null)
						imageFragmentNew.setBottomVisibleWithoutAnim(isbottomvisible);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			ImageFragment imageFragment = (ImageFragment) mCurrentView;
			imageFragment.setBottomVisible(isbottomvisible);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void shareImage(){
		Cursor cursor = null;
		try {
			// Maps the shown fragment's id back to its index; if the id is absent, indexOf yields
			// -1, the get below throws and nothing is shared.
			int pos = imagesidlist.indexOf(LiveChatUtil.getInteger(((ImageFragment)mCurrentView).id_2));
			cursor = CursorUtility.INSTANCE.executeRawQuery("SELECT * FROM SIQ_MESSAGES WHERE _id = " + "'" + imagesidlist.get(pos) + "'");
			if (cursor.moveToNext()) {
				SalesIQMessage message = new SalesIQMessage(cursor);
				String fName = message.getAttachmentInfo().getfName();
				// The file on disk is found by a name built from the attachment name and the
				// message time.
				File image = ImageUtils.INSTANCE.getFileFromDisk(ImageUtils.INSTANCE.getFileName(fName, message.getStime()));
				if (image.exists()) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/jpeg");
					Uri uri = null;
					if (Build.VERSION.SDK_INT >= 24) {
						share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						uri = FileProvider.getUriForFile(activity, activity.getPackageName()+".siqfileprovider", image);
					} else {
						uri = Uri.fromFile(image);
					}
					share.putExtra(Intent.EXTRA_STREAM, uri);
					activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.livechat_messages_shareimage)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closed on every path, including when the query or the share throws.
			if(cursor != null) 
				cursor.close();
		}
	}

	@Override
	public int getItemPosition(Object item) {
		// Marks every page stale on a data change, so the pager destroys them all and rebuilds
		// them through getItem.
		return POSITION_NONE;
	}
}

/*
 * Feeds a ViewPager with one zoomable page per path in the list. For each page, instantiateItem
 * inflates the item layout and makes the path loadable by Picasso. It then starts the asynchronous
 * load with a placeholder, adds the page to the container and returns the page view as its key.
 * destroyItem removes that same view.
 */
package app.ui.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.constants.AdConstants;
import app.util.FileUtils;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.view.GestureImageView;

public class PhotoPagerAdapter extends PagerAdapter {

	public Activity activity;
	public ArrayList<String> paths;
	public LayoutInflater inflater;

	public PhotoPagerAdapter(Activity activity, ArrayList<String> imagePaths) {
		this.activity = activity;
		this.paths = imagePaths;	
		
	}

	@Override
	public int getCount() {
		return this.paths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity check, because instantiateItem returns the inflated page view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		View viewLayout = inflater.inflate(R.layout.makeupeditor_showphoto_item,
				container, false);
		GestureImageView imgDisplay = (GestureImageView) viewLayout.findViewById(R.id.imgDisplay);
		
		// Paths without a known prefix are treated as local files
		String path = this.paths.get(position);
		if(!path.startsWith(FileUtils.httpScheme) && !path.startsWith(FileUtils.uriPrefix)) {
			// File path
			path = FileUtils.uriPrefix + path;
		}
		
		// Every occurrence of AdConstants.pathPattern is replaced with
		// AdConstants.pathReplacement, after the prefix step.
		if(path.contains(AdConstants.pathPattern)) {
			path = path.replace(AdConstants.pathPattern, AdConstants.pathReplacement);
		}
		
		RequestCreator creator = Picasso.get().load(path);
                creator.placeholder(R.drawable.prepare_load);
                creator.into(imgDisplay);

		container.addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast assumes the root of the item layout is a RelativeLayout; the object is the view
		// that instantiateItem added.
		container.removeView((RelativeLayout) object);

	}

}

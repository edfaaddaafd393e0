/*
 * Feeds a Gallery nine trophy images, choosing for each slot either its placeholder image or its
 * earned image. The constructor replaces a placeholder with the earned image wherever the static
 * pos flag is non-zero. getView then builds an image view for a slot at the size passed in.
 */
package com.telsalor.studio.night.portal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class AllGalleryAdapter extends BaseAdapter {
	
	private Activity context;
	
	/**
	 * Bronze, silver and gold rows of stage, star and time images; index i here matches index i in
	 * imageListclick.
	 */
	public int[] imageListnill= new int[]{
    		R.drawable.nilstagebronz,R.drawable.nilstarbronz,R.drawable.niltimebronz,
    		R.drawable.nilstagesilver,R.drawable.nilstarsilver,R.drawable.niltimesilver,
    		R.drawable.nilstagegold,R.drawable.nilstargold,R.drawable.niltimegold
    };
    public int[] imageListclick= new int[]{
    		R.drawable.bronzstage,R.drawable.bronzstar,R.drawable.bronztime,
    		R.drawable.silverstage,R.drawable.silverstar,R.drawable.silvertime,
    		R.drawable.goldstage,R.drawable.goldstar,R.drawable.goldtime
    };
    
    /**
     * A non-zero entry marks slot i as earned; it is static, so it must be set before an adapter
     * is constructed to take effect.
     */
    public static int pos[]={0,0,0,0,0,0,0,0,0};
    
    int width,height;
    private ImageView imageView;
    
    public AllGalleryAdapter(Activity context,int width,int hight) {
    	this.context = context;
    	this.width = width;
    	this.height = hight;
    	// swap in the earned trophy image for each unlocked slot
    	for(int i=0;i<imageListnill.length;i++){
    		if(pos[i]!=0){
    			imageListnill[i]=imageListclick[i];
    		}
    	}

	}

	public int getCount() {
		return imageListnill.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		 // convertView is ignored, so each call decodes the bitmap again into a new view; the
		 // field holds only the latest one.
		 imageView = new ImageView(context);
		 Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), imageListnill[position]);
		 imageView.setImageBitmap(bitmap);
		 imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		 imageView.setLayoutParams(new Gallery.LayoutParams(width, height));
		 // The tag records the slot index so a caller can recover it from the view.
		 imageView.setTag(position);
		 return imageView;
	}

}

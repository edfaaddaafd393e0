/*
 * Shows the trophy gallery full-screen in landscape. Each item is sized at 30% of the display
 * width by 60% of its height, with gaps of 10% of the width. The view animation plays on whichever
 * item becomes selected and is cleared from the one selected before, which lastView keeps.
 */
package com.telsalor.studio.night.portal;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;

public class TrophyActivity extends Activity {
	Gallery trophy;
	
	AllGalleryAdapter allAdpter;
	private Animation grow=null;
	private View lastView=null;
	Matrix mat= new Matrix();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.activity_main);

		DisplayMetrics dm=getResources().getDisplayMetrics();
		// On a 1280x720 display, items come out 384 by 432 pixels, and the spacing below is 128.
		allAdpter=new AllGalleryAdapter(this, Math.round(dm.widthPixels*0.3F), Math.round(dm.heightPixels*0.6F));
		

		trophy=findViewById(R.id.gallery1);
		trophy.setAdapter(allAdpter);
		trophy.setGravity(Gravity.CENTER_VERTICAL);
		trophy.setSpacing(Math.round(dm.widthPixels*0.1F));
		// Selection callbacks fire during a fling, so the animation follows the item passing the
		// center.
		trophy.setCallbackDuringFling(true);
		
		grow = AnimationUtils.loadAnimation(this, R.anim.view);
		trophy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Clears the animation from the previously selected item so only one item
                    // animates at a time.
                    if (lastView != null) {
                        lastView.clearAnimation();
                    }
                } catch (Exception e) {
                }
                
                try {
                    view.startAnimation(AnimationUtils.loadAnimation(TrophyActivity.this, R.anim.view));
                } catch (Exception e) {
                }

                // Saved so the next selection can stop this item's animation.
                lastView = view;
            }

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
        });


	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
}

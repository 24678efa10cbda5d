/*
 * Displays the bitmap that the edit screen left in AppConstants.capturedBitmap, or shows a toast
 * when there is none. The share button sends the file Uri stored in AppConstants.shareUri through
 * an ACTION_SEND chooser. A native ad is requested at start and laid out once it loads. Back
 * broadcasts an "ACTION_CLOSE" intent before finishing.
 */
package com.welrino.djphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.photo.frame.welrino.djphotoeditor.photoframe2020.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;

public class snapshot_FullViewActivity_mc extends Activity {
	
	ImageView fullImage,shareButton;
	Bundle animationOptions;
	private NativeAd nativeAd;
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.snapshot_fullview_mc);
		
		// The ad is requested before the views are looked up. Its views are filled in later, in
		// onAdLoaded.
		loadNativeAd();

		fullImage= findViewById(R.id.mc_imgefull);
		shareButton = findViewById(R.id.mc_imgesShare1);
		
		// When no bitmap was handed over, the image view stays empty and only a toast is shown.
		if(AppConstants.capturedBitmap != null)
		{
			fullImage.setImageBitmap(AppConstants.capturedBitmap);
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
		}
		
        animationOptions = ActivityOptions.makeCustomAnimation(
				getApplicationContext(), 
                R.anim.animation3, R.anim.animation4).toBundle();
 
        shareButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
              Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // shareUri is the file Uri string that saveImage recorded for the latest save.
                Uri uri = Uri.parse(AppConstants.shareUri);
                sendIntent.setType("image/*");
                // The shared text combines AppConstants.appName and AppConstants.creatorName.
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.appName+ " Create By : "+AppConstants.creatorName );
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // shareIntent is a chooser for sendIntent, titled "Share Image using".
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Image using");
                Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
               
                startActivity(shareIntent);
                
            }
        });
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed()
	{
		// Any receiver registered for the "ACTION_CLOSE" action is notified before this screen
		// finishes.
		sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
	}

	@Override
	protected void onDestroy() {
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}
	
	private void loadNativeAd() {
		nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));

		NativeAdListener nativeAdListener = new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
				// Native ad finished downloading all assets
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Native ad failed to load

				Log.println(Log.ASSERT,"Native Error:: ",adError.getErrorMessage()+" "+adError.getErrorCode());
			}

			// Callbacks for any ad other than the one this activity requested are ignored. The
			// previous registration is removed before the layout is inflated and registered again.
			@Override
			public void onAdLoaded(Ad ad) {
				// Native ad is loaded and ready to be displayed
				if (nativeAd == null || nativeAd != ad) {
					// Only show the ad this activity requested
					return;
				}
				// Unregister last ad
				nativeAd.unregisterView();

				// Add the Ad view into the ad container.

				nativeAdContainer = findViewById(R.id.native_ad_container);
				LayoutInflater inflater = LayoutInflater.from(snapshot_FullViewActivity_mc.this);
				// Inflate the Ad view.
				nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
				nativeAdContainer.addView(nativeAdView);

				// Add the AdChoices icon
				LinearLayout adChoicesContainer =  findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(snapshot_FullViewActivity_mc.this, nativeAd, true);
				// The AdChoices view goes in at index 0, ahead of anything else in its container.
				adChoicesContainer.addView(adChoicesView, 0);

				// Create native UI using the ad metadata.
				AdIconView nativeAdIcon =  nativeAdView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle =  nativeAdView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia =  nativeAdView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext =  nativeAdView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody =  nativeAdView.findViewById(R.id.native_ad_body);
				TextView sponsoredLabel =  nativeAdView.findViewById(R.id.native_ad_sponsored_label);
				Button nativeAdCallToAction =  nativeAdView.findViewById(R.id.native_ad_call_to_action);

				// Set the Text.
				nativeAdTitle.setText(nativeAd.getAdvertiserName());
				nativeAdBody.setText(nativeAd.getAdBodyText());
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				// INVISIBLE keeps the button's space in the layout when the ad has no call to
				// action, unlike GONE.
				nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

				// Create a list of clickable views
				List<View> clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);

				// Register the Title and CTA button to listen for clicks.
				nativeAd.registerViewForInteraction(
						nativeAdView,
						nativeAdMedia,
						nativeAdIcon,
						clickableViews);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Native ad clicked
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Native ad impression
			}
		};

		// Request an ad
		nativeAd.setAdListener(nativeAdListener);
		nativeAd.loadAd();
	}
}

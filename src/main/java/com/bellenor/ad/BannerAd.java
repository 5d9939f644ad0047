/*
 * Holds two banners, AdMob in slot 0 and InMobi in slot 1, stacked in one FrameLayout inside a
 * RelativeLayout overlay added to the activity window. init builds both views, schedules the AdMob
 * refresh, creates the overlay and the optional close button, then applies a default position.
 * setPosition re-attaches the container with new layout rules, and show makes only the view chosen
 * by adIndex visible. setPosition uses container and parentLayout, so init must run first.
 */
package com.bellenor.ad;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

import java.io.IOException;
import java.io.InputStream;

public final class BannerAd
	implements AdAdapter
{
	/**
	 * Typed as RelativeLayout, and each slot is cast back to its network's view class where it is
	 * used.
	 */
	RelativeLayout[] adViews;
	/**
	 * Set by AdDisplayTask; 0 selects the AdMob view and 1 the InMobi view in show.
	 */
	byte adIndex;
	RelativeLayout parentLayout;
	RelativeLayout.LayoutParams layoutParams;
	FrameLayout container;
	boolean enabled;
	ImageButton closeButton;
	short counter;
	/**
	 * Set and cleared by InMobiAdListener. While it is true, the random banner mode always picks
	 * AdMob.
	 */
	boolean inMobiFailed = false;
	/**
	 * Starts at -1, which is no valid code, so the first setPosition call always applies its
	 * layout.
	 */
	byte position = -1;
	/**
	 * Set by scheduleRefresh and cleared by InMobiAdListener. It is also what isReady returns.
	 */
	boolean busy = false;

	{
		// Instance initializer defaults, run before any constructor body.
		enabled = false;
		counter = 0;
		adIndex = 0;
	}

	/**
	 * Replaces slot 1 with a new InMobi view, requests its first ad, sets a refresh interval of 30
	 * and attaches the listener that drives scheduleRefresh.
	 */
	final void loadInMobiBanner()
	{
		adViews[1] = new IMAdView(TorvetecAndroidAd.instance.context, 15, TorvetecAndroidAd.instance.getProperty("inmobi_appid"));
		((IMAdView)adViews[1]).loadNewAd(new IMAdRequest());
		((IMAdView)adViews[1]).setRefreshInterval(30);
		((IMAdView)adViews[1]).setIMAdListener(new InMobiAdListener(this));
	}

	/**
	 * A code outside 0 to 9 attaches the banner with no rules, at the parent's top-left corner.
	 */
	public final void setPosition(byte paramByte)
	{
		// A repeated code returns at once, so the container is not detached and re-added
		// needlessly.
		if (paramByte == position)
			return;
		position = paramByte;
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A view that already has a parent cannot be added again, so the container is removed
		// before it is re-attached.
		if (container.getParent() != null)
			parentLayout.removeView(container);
		// Codes form a 3x3 grid: 1, 7 and 2 along the top (left, centre, right); 3, 0 and 4
		// through the middle; 5, 8 and 6 along the bottom.
		switch (paramByte)
		{
		case 9:
			// keeps the banner detached
			return;
		case 1:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case 2:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case 7:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		case 8:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case 5:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case 6:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case 3:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			break;
		case 4:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			break;
		case 0:
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		parentLayout.addView(container, layoutParams);
	}

	/**
	 * Order matters: the views must exist before the container takes them, and parentLayout and
	 * container must exist before setPosition is called at the end.
	 */
	public final void init(boolean paramBoolean)
	{
		enabled = paramBoolean;
		adViews = new RelativeLayout[2];
		adViews[0] = new AdView(TorvetecAndroidAd.instance.context, AdSize.BANNER, TorvetecAndroidAd.instance.getProperty("admob_id"));
		((AdView)adViews[0]).loadAd(new AdRequest());
		((AdView)adViews[0]).setAdListener(new AdmobBannerListener(this));
		loadInMobiBanner();
		// The admob_interval property must parse as an int, or Integer.parseInt throws
		// NumberFormatException.
		TaskScheduler.schedule(new AdmobRefreshTask(this), Integer.parseInt(TorvetecAndroidAd.instance.getProperty("admob_interval")), (byte)2, 1);
		parentLayout = new RelativeLayout(TorvetecAndroidAd.instance.context);
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
		// Default WindowManager.LayoutParams fill the window, so the overlay covers the whole
		// activity content.
		TorvetecAndroidAd.instance.context.getWindow().addContentView(parentLayout, localLayoutParams);
		container = new FrameLayout(TorvetecAndroidAd.instance.context);
		// Both banners live in the same FrameLayout, and only their visibility changes later.
		container.addView(adViews[0]);
		container.addView(adViews[1]);
		// Runs while there is no close button. When admob_close is nonzero the button gets
		// created, so later init calls skip this block.
		if (closeButton == null)
		{
			// Byte.parseByte throws if admob_close is not a number within -128..127. A value of 0
			// schedules CloseButtonDelayTask instead of creating a button.
			if (Byte.parseByte(TorvetecAndroidAd.instance.getProperty("admob_close")) != 0)
			{
				closeButton = new ImageButton(TorvetecAndroidAd.instance.context);
				try
				{
					// If the asset cannot be read, the stack trace is printed and the button is
					// never added to the container, though the lines after the catch still
					// configure it.
					InputStream localInputStream = TorvetecAndroidAd.instance.context.getAssets().open("raw/adclose.png");
					BitmapDrawable localBitmapDrawable = new BitmapDrawable(TorvetecAndroidAd.instance.context.getResources(), localInputStream);
					localInputStream.close();
					closeButton.setBackgroundDrawable(localBitmapDrawable);
					FrameLayout.LayoutParams localLayoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					// In a FrameLayout this places the button at the top-right corner, over the
					// banner.
					localLayoutParams2.gravity = Gravity.RIGHT;
					container.addView(closeButton, localLayoutParams2);
				}
				catch (IOException localIOException)
				{
					localIOException.printStackTrace();
				}
				// The button starts invisible and stays so until other code reveals it.
				closeButton.setVisibility(View.INVISIBLE);
				closeButton.setOnClickListener(new CloseClickListener(this));
			}
			else
			{
				TaskScheduler.schedule(new CloseButtonDelayTask(this), Integer.parseInt(TorvetecAndroidAd.instance.getProperty("admob_interval")), (byte)2, 1);
			}
			// Falls back to code 7, top centre, only when no position has been applied yet.
			if (layoutParams == null)
				setPosition((byte)7);
		}
	}

	/**
	 * True from scheduleRefresh until a listener clears busy.
	 */
	public final boolean isReady()
	{
		return busy;
	}

	/**
	 * The check and the set happen under one lock, so only one BannerRefreshTask (500 delay) is
	 * ever pending. A second call made before busy is cleared does nothing.
	 */
	public final void scheduleRefresh()
	{
		synchronized (this)
		{
			if (!busy)
			{
				busy = true;
				TaskScheduler.schedule(new BannerRefreshTask(this), 500, (byte)1, 0);
			}
		}
	}

	public final void show(boolean paramBoolean)
	{
		// Both banners stay in the layout, and only the one chosen by adIndex is shown.
		if (paramBoolean)
		{
			if (adIndex == 0)
			{
				adViews[0].setVisibility(View.VISIBLE);
				adViews[1].setVisibility(View.INVISIBLE);
			}
			else
			{
				adViews[0].setVisibility(View.INVISIBLE);
				adViews[1].setVisibility(View.VISIBLE);
			}
			container.setVisibility(View.VISIBLE);
		}
		else
		{
			// Hiding only the container keeps each child's last visibility, so the next show(true)
			// sets them again.
			container.setVisibility(View.INVISIBLE);
		}
	}
}

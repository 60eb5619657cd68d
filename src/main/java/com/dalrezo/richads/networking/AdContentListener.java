/*
 * Receives results from the in-house LanviTecLoader that MaterialAdView falls back to, and fills
 * that view's own widgets with the returned campaign. A loaded campaign is recorded as a success,
 * bound into the view and shown with the shake animation, while an error is recorded and the card
 * hidden. Clicks on the content area or the call-to-action button record a click, open the store
 * listing and then rebind whatever campaign the loader currently holds.
 */
package com.dalrezo.richads.networking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.campaign.model.AdCopy;
import app.campaign.model.CampaignData;
import lanvitec.cache.AdError2;
import lanvitec.cache.AdUtils;
import lanvitec.cache.LanviTecLoader;

public class AdContentListener implements LanviTecLoader.Listener  {
    public final MaterialAdView materialAdView;

    public AdContentListener(MaterialAdView materialAdView) {
        this.materialAdView = materialAdView;
    }

    @Override
    public void onAdLoaded(CampaignData ad) {
        MaterialAdView.getAdManager(materialAdView).trackSuccess();
        bindAdViews(ad);
        materialAdView.showAdAnimated();

    }

    @Override
    public void onAdError(AdError2 error) {
        MaterialAdView.getAdManager(materialAdView).trackError();
        materialAdView.hideRootView();
    }


    /**
     * Both containers are emptied first, so repeated binds, such as the one after each click,
     * replace the previous banner and icon instead of stacking new ImageViews beside them. Title,
     * body and button text all come from the store listing entry keyed "default".
     */
    public final void bindAdViews(CampaignData ad) {
        MaterialAdView.getMediaContainer(materialAdView).removeAllViews();
        MaterialAdView.getIconContainer(materialAdView).removeAllViews();
        ImageView banner = new ImageView(MaterialAdView.getAppContext(materialAdView));
        banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams mediaLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MaterialAdView.getMediaContainer(materialAdView).addView(banner, mediaLayoutParams);
        ImageView icon = new ImageView(MaterialAdView.getAppContext(materialAdView));
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MaterialAdView.getIconContainer(materialAdView).addView(icon, iconLayoutParams);
        // The banner URL is the first non-empty of banner, portrait and landscape, and an empty
        // URL leaves the ImageView blank because loadImage returns early.
        MaterialAdView.loadImage(MaterialAdView.getAdTitle(ad), banner);
        MaterialAdView.loadImage(ad.getIcon(), icon);
        MaterialAdView.getTitleView(materialAdView).setText(ad.getStoreListing().get("default").getTitle());
        MaterialAdView.getBodyView(materialAdView).setText(ad.getStoreListing().get("default").getDescription());
        MaterialAdView.getCtaButton(materialAdView).setText(ad.getStoreListing().get("default").getCallToAction());
        MaterialAdView.getContentLayout(materialAdView).setOnClickListener(new AdClickListener(ad));
        MaterialAdView.getCtaButton(materialAdView).setOnClickListener(new AdClickListener(ad));
    }

    /**
     * Declared as an inner class so onClick can reach the outer listener's materialAdView and
     * rebind through the enclosing instance.
     */
    public class AdClickListener implements View.OnClickListener {
        public CampaignData ad;

        public AdClickListener(CampaignData ad) {
            this.ad = ad;
        }

        @Override
        public void onClick(View v) {
            if (this.ad != null) {
                MaterialAdView.getAdManager(materialAdView).trackClick();
                AdUtils.openStore(MaterialAdView.getAppContext(materialAdView), this.ad);
                // After the store opens, the view is rebound with the loader's current campaign,
                // which need not be the one that was clicked.
                if (MaterialAdView.getAdManager(materialAdView) != null) {
                    bindAdStatic(AdContentListener.this, MaterialAdView.getAdManager(materialAdView).getAd());
                }
            }
        }
    }

    public static void bindAdStatic(AdContentListener instance, CampaignData ad) {
        instance.bindAdViews(ad);
    }


}

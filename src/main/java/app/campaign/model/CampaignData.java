package app.campaign.model;

import java.util.Map;

/**
 * One house-ad campaign as the campaign server lists it: the promoted app's package (id), its
 * images, and its store texts by language ("default" is the one shown). The tag is the placement
 * the campaign is shown in.
 */
public class CampaignData {
    public String id;
    public String campaignId;
    public String tag;
    public String icon;
    public String banner;
    public String bannerPortrait;
    public String bannerLandscape;
    public boolean active;
    public Map<String, AdCopy> storeListing;

    public String getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getTag() {
        return tag;
    }

    public CampaignData withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerPortrait() {
        return bannerPortrait;
    }

    public String getBannerLandscape() {
        return bannerLandscape;
    }

    public boolean isActive() {
        return active;
    }

    public Map<String, AdCopy> getStoreListing() {
        return storeListing;
    }
}

package lib.makeup.editor.store.promo.data;

import app.campaign.model.CampaignData;

import java.util.ArrayList;
import java.util.List;

/** The promoted apps last loaded by AppStoreUtils.loadItems. */
public class ItemCache {
    public static final List<CampaignData> items = new ArrayList<>();
}

package app.campaign.model;

/** The store texts of a campaign in one language. */
public class AdCopy {
    public String title;
    public String description;
    public String callToAction;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }
}

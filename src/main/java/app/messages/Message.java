/*
 * Gson-mapped model of one pushed in-app message. The annotated fields take the short JSON keys,
 * while id, time and read are set locally when MessageCenter stores the message and when the user
 * opens it. The two topic lists decide on receipt whether the message is kept at all.
 */
package app.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message
{
    @SerializedName("banner")
    public String banner;

    @SerializedName("icon")
    public String icon;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("button")
    public String button;

    @SerializedName("dlink")
    public String deepLink;

    @SerializedName("ntitle")
    public String notiTitle;

    @SerializedName("nbody")
    public String notiBody;

    /**
     * Decides whether the list row shows its label view.
     */
    @SerializedName("slabel")
    public boolean showLabel;

    @SerializedName("fclick")
    public boolean forceClick;

    /**
     * If any entry matches one of this device's channels, the message is dropped, even when it is
     * also targeted.
     */
    @SerializedName("exTopic")
    public java.util.List<String> exTopics;

    /**
     * Null or empty means every device. Otherwise at least one entry must match a local channel:
     * for example ["en_US"] keeps the message only where language and country build that channel.
     */
    @SerializedName("tgTopic")
    public java.util.List<String> tgTopics;

    /**
     * Row id returned by MessageDatabase.insertMessage; any id that came in the JSON is replaced
     * on receipt.
     */
    public int id;
    /**
     * Receipt time in epoch milliseconds, shown in the list and set from
     * System.currentTimeMillis() on receipt.
     */
    public long time;
    /**
     * Reset to false on receipt; the first click sets it and persists it through updateReadState.
     */
    public boolean read;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getBanner()
    {
        return banner;
    }

    public void setBanner(String banner)
    {
        this.banner = banner;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public String getButton()
    {
        return button;
    }

    public void setButton(String button)
    {
        this.button = button;
    }

    public String getDeepLink()
    {
        return deepLink;
    }

    public void setDeepLink(String deepLink)
    {
        this.deepLink = deepLink;
    }

    public String getNotiTitle()
    {
        return notiTitle;
    }

    public boolean isForceClick()
    {
        return forceClick;
    }

    public boolean isShowLabel()
    {
        return showLabel;
    }

    public List<String> getExTopics()
    {
        return exTopics;
    }

    public List<String> getTgTopics()
    {
        return tgTopics;
    }

    public boolean isRead()
    {
        return read;
    }

    public void setRead(boolean read)
    {
        this.read = read;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public void setShowLabel(boolean showLabel)
    {
        this.showLabel = showLabel;
    }

    @Override
    public String toString()
    {
        return "Message{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", body='" + body + '\'' +
                ", button='" + button + '\'' +
                ", deepLink='" + deepLink + '\'' +
                ", notiTitle='" + notiTitle + '\'' +
                ", notiBody='" + notiBody + '\'' +
                ", forceClick=" + forceClick +
                ", showLabel=" + showLabel +
                ", isRead=" + read +
                ", time=" + time +
                '}';
    }
}

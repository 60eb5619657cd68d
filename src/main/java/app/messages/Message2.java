package app.messages;

import java.util.List;

public class Message2
{
    @c.f.c.v.c_2("banner")
    public String banner;

    @c.f.c.v.c_2("icon")
    public String icon;

    @c.f.c.v.c_2("title")
    public String title;

    /**
     * A body that parses as a URL opens the detail activity, and any other body opens a dialog.
     */
    @c.f.c.v.c_2("body")
    public String body;

    @c.f.c.v.c_2("button")
    public String button;

    /**
     * A YouTube link here opens a video dialog instead of the screen for the body.
     */
    @c.f.c.v.c_2("dlink")
    public String deepLink;

    @c.f.c.v.c_2("ntitle")
    public String notiTitle;

    @c.f.c.v.c_2("nbody")
    public String notiBody;

    /**
     * Controls whether the list row shows its label view.
     */
    @c.f.c.v.c_2("slabel")
    public boolean showLabel;

    @c.f.c.v.c_2("fclick")
    public boolean forceClick;

    /**
     * Any entry equal to a local channel drops the message; null or empty excludes nobody.
     */
    @c.f.c.v.c_2("exTopic")
    public java.util.List<String> exTopics;

    /**
     * Null or empty targets every device; otherwise at least one entry must equal a local channel.
     * Exclusion wins over targeting.
     */
    @c.f.c.v.c_2("tgTopic")
    public java.util.List<String> tgTopics;

    /**
     * id, time and read are set locally: handleMessages stores each message with read false, the
     * current epoch milliseconds as time, and the database id.
     */
    public int id;
    public long time;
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

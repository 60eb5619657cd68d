/*
 * Abstract sink for analytics event names; the message code passes fixed names such as
 * MSC_RECEIVED.
 */
package app.messages;

public abstract class EventTracker
{
    public abstract void trackDisplayed(String event);

    public abstract void trackFirstOpen(String event);

    public abstract void trackReceived(String event);

    public abstract void trackClicked(String event);

    public abstract void trackError(String event);
}

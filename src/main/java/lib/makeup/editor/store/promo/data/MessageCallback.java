package lib.makeup.editor.store.promo.data;

/** Work posted to an activity's ad handler. */
public interface MessageCallback {
    void onMessage();
}

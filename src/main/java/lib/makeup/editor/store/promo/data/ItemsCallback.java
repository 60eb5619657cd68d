/*
 * Completion callback of AppStoreUtils.loadItems, with one method per outcome.
 */
package lib.makeup.editor.store.promo.data;

public interface ItemsCallback {
    void onLoaded();

    void onFailed();
}

package app.cloud.select;

/**
 * Callback for a clicked list item by position.
 */
public interface ItemClickCallback {
    void onItemClick(int position);  // 回调方法，参数是点击的 item 位置
}

/*
 * Callback passing a clicked item's position to whoever registered it.
 */
package app.cloud.select;

public interface ItemSelectListener {
    void onItemClick(int position);  // 使用回调方法传递点击事件
}

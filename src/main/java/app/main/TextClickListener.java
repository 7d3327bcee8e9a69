/*
 * A callback interface that receives the title string of a clicked text item.
 */
package app.main;

public interface TextClickListener {
    /**
     * 点击回调
     */
    public void onClick(String title);
}

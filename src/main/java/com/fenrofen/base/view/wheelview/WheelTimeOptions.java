/*
 * Drives up to three WheelView columns looked up by id in a given layout, filling them from nested
 * string lists so that column 2's list is picked by column 1's index and column 3's list by the
 * indexes of columns 1 and 2. setPicker builds one or two columns sized from screenheight, while
 * setStyle1Picker builds up to three with fixed sp text sizes, unit labels and padding. Both store
 * the lists in fields that the linkage listeners read on every change, so the lists must stay
 * indexed in parallel: mOptions2Items.get(i) belongs to column-1 item i, and
 * mOptions3Items.get(i).get(j) to column-2 item j. The other public methods use the wheels found
 * by the last setPicker or setStyle1Picker call, so one of those must run first.
 */
package com.fenrofen.base.view.wheelview;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;

import java.util.ArrayList;

import app.picker2.WheelChangeListener;

public class WheelTimeOptions {
    /**
     * Layout searched by id for the wheels on every setPicker or setStyle1Picker call.
     */
    private View view;
    private WheelView wv_option1;
    private WheelView wv_option2;
    private WheelView wv_option3;
    
    /**
     * Kept as fields rather than locals so the listeners read whatever lists the latest setPicker
     * call supplied.
     */
    private ArrayList<String> mOptions1Items = null;
    private ArrayList<ArrayList<String>> mOptions2Items = null;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = null;
    /**
     * Must be set before setPicker because it feeds the text size there; left at 0 it gives a text
     * size of 0.
     */
    public int screenheight;
    //是否是新协议
    public boolean isNewCode = false;
    /**
     * Shift applied to column 3's index when a refreshed column-3 list is longer or shorter than
     * the previous one; set only through the four-argument setCurrentItems.
     */
    private int start_option3 = 0;
    public WheelTimeOptions(View view) {
        super();
        this.view = view;
        setView(view);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * One column: with no second list, column 2 is hidden and no listener is attached.
     */
    public void setPicker(ArrayList<String> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;
        // 选项1
        wv_option1 = (WheelView) view.findViewById(R.id.options_hour);

        // The adapter value shrinks as columns are added: 30 for one column, 8 for two, 4 for
        // three.
        int len_num;
        if (options2Items == null) {
            len_num = 30;
        } else if (options3Items == null) {
            len_num = 8;
        } else {
            len_num = 4;
        }

        wv_option1.setAdapter(new ArrayWheelAdapter<String>(mOptions1Items, len_num));
        wv_option1.setCurrentItem(0);

        // 选项2
        wv_option2 = (WheelView) view.findViewById(R.id.options_min);


        if (options2Items != null) {
            // Column 2 starts with the list for column-1 item 0, matching the selection just made;
            // options2Items must therefore hold at least one list.
            wv_option2.setAdapter(new ArrayWheelAdapter<String>(options2Items.get(0)));
        }
        // Column 1 was set to 0 just above, so this passes that index on to column 2.
        wv_option2.setCurrentItem(wv_option1.getCurrentItem());

        //根据屏幕高度计算选择器字体的大小
        int textSize = (screenheight / 100) * 3;


        DisplayMetrics dm = getView().getContext().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // The smaller screen side is used so padding stays the same in landscape, e.g. 1920x1080
        // gives 1080 and a quarter of 270 px.
        if (w_screen >= h_screen) {
            w_screen = h_screen;
        }

        wv_option1.TEXT_SIZE = textSize;
        wv_option2.TEXT_SIZE = textSize;
        // Padding pushes the two columns toward the centre; column 2 receives right padding even
        // when it is hidden below.
        if (mOptions2Items != null) {
            wv_option1.setPaddingLeft(w_screen / 4);
        }
        wv_option2.setPaddingRight(w_screen / 4);

        if (mOptions2Items == null) {
            wv_option2.setVisibility(View.GONE);
        }

        //联动监听器
        WheelChangeListener wheelListener_options1 = new WheelChangeListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (mOptions2Items != null) {
                    ArrayList<String> options2 = mOptions2Items.get(wv_option1.getCurrentItem());
                    boolean dataSourcesAreSame = false;
                    if (isNewCode) {
                        WheelAdapter adapter = wv_option2.getAdapter();
                        if (adapter != null) {
                            int itemsCount = adapter.getItemsCount();
                            // The lists are equal only when sizes match and every pair passes
                            // TextUtils.equals, which also treats two nulls as equal.
                            if (itemsCount == options2.size()) {
                                boolean isEqual = true;
                                for (int i = 0; i < itemsCount; i++) {
                                    if (!TextUtils.equals(options2.get(i), adapter.getItem(i))) {
                                        isEqual = false;
                                        break;
                                    }
                                }
                                if (isEqual) dataSourcesAreSame = true;
                            }
                        }
                    }
                    if (!dataSourcesAreSame) {
                        wv_option2.setAdapter(new ArrayWheelAdapter<String>(options2));
                    }
                }
            }
        };

        // Without linkage, column 2 keeps the list for column-1 item 0 whatever column 1 shows.
        if (options2Items != null) {
            if (linkage) {
                wv_option1.addChangingListener(wheelListener_options1);
            }
        }


    }

    /**
     * Three-column variant that also styles each wheel and keeps column 3 in step with columns 1
     * and 2 through a second listener.
     */
    public void setStyle1Picker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;
        // 选项1
        wv_option1 = (WheelView) view.findViewById(R.id.options_hour);

        int len_num;
        if (options2Items == null) {
            len_num = 30;
        } else if (options3Items == null) {
            len_num = 8;
        } else {
            len_num = 4;
        }

        wv_option1.setAdapter(new ArrayWheelAdapter<String>(mOptions1Items, len_num));
        wv_option1.setCurrentItem(0);

        // 选项2
        wv_option2 = (WheelView) view.findViewById(R.id.options_min);


        if (options2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<String>(options2Items.get(0)));
        }
        wv_option2.setCurrentItem(wv_option1.getCurrentItem());

        // 选项3
        wv_option3 = (WheelView) view.findViewById(R.id.options_second);

        if (options3Items != null) {
            wv_option3.setVisibility(View.VISIBLE);
            // Column 3 starts with the list for item 0 of columns 1 and 2; it is made visible here
            // and hidden further down when no third list exists.
            wv_option3.setAdapter(new ArrayWheelAdapter<String>(options3Items.get(0).get(0)));
        }

        // With two columns the labels read minute and second; the three-column branch below
        // renames them to hour, minute and second.
        wv_option1.setLabel(getView().getContext().getString(R.string.com_minute));
        // sp2px makes sizes follow the user's font scale; the selected item is drawn at 30sp
        // against 19sp for the rest.
        wv_option1.TEXT_SIZE = DisplayUtil.sp2px(getView().getContext(), 19);
        wv_option1.setSelectedTextSize(DisplayUtil.sp2px(getView().getContext(), 30));
        wv_option1.setLabelTextSize(DisplayUtil.sp2px(getView().getContext(), 15));
        wv_option1.setLabelTextColor(0xff666666);
        wv_option1.setSelectedItemColor(getView().getContext().getResources().getColor(R.color.color_main));
        wv_option1.setLabelStart(true);
        wv_option1.setVisibleItems(5);
        wv_option1.setLabelOffsetDip(23);
        wv_option2.setLabel(getView().getContext().getString(R.string.com_second));
        wv_option2.TEXT_SIZE = DisplayUtil.sp2px(getView().getContext(), 19);
        wv_option2.setSelectedTextSize(DisplayUtil.sp2px(getView().getContext(), 30));
        wv_option2.setLabelTextSize(DisplayUtil.sp2px(getView().getContext(), 15));
        wv_option2.setLabelTextColor(0xff666666);
        wv_option2.setSelectedItemColor(getView().getContext().getResources().getColor(R.color.color_main));
        wv_option2.setLabelStart(true);
        wv_option2.setVisibleItems(5);
        wv_option2.setLabelOffsetDip(23);
        wv_option3.TEXT_SIZE = DisplayUtil.sp2px(getView().getContext(), 19);
        wv_option3.setSelectedTextSize(DisplayUtil.sp2px(getView().getContext(), 30));
        wv_option3.setLabelTextSize(DisplayUtil.sp2px(getView().getContext(), 15));
        wv_option3.setLabelTextColor(0xff666666);
        wv_option3.setSelectedItemColor(getView().getContext().getResources().getColor(R.color.color_main));
        wv_option3.setLabelStart(true);
        wv_option3.setVisibleItems(5);
        wv_option3.setLabelOffsetDip(23);



        DisplayMetrics dm = getView().getContext().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        if (w_screen >= h_screen) {
            w_screen = h_screen;
        }
        if (mOptions2Items != null) {
            wv_option1.setPaddingLeft(w_screen / 4);
        }
        wv_option2.setPaddingRight(w_screen / 4);
        // With three columns the padding is redone: for a 1080 px short side, column 1 gets 135 px
        // left, column 2 gets 45 px left and no right padding, and column 3 gets 135 px right.
        if (options3Items != null) {
            wv_option1.setLabel(getView().getContext().getString(R.string.com_hour));
            wv_option2.setLabel(getView().getContext().getString(R.string.com_minute));
            wv_option3.setLabel(getView().getContext().getString(R.string.com_second));
            wv_option1.setPaddingLeft(w_screen / 8);
            wv_option2.setPaddingLeft(w_screen / 24);
            wv_option2.setPaddingRight(0);
            wv_option3.setPaddingRight(w_screen / 8);


        }

        if (mOptions2Items == null) {
            wv_option2.setVisibility(View.GONE);
        }
        if (options3Items == null) {
            wv_option3.setVisibility(View.GONE);
        }
        //联动监听器
        WheelChangeListener wheelListener_options1 = new WheelChangeListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (mOptions2Items != null) {
                    ArrayList<String> options2 = mOptions2Items.get(wv_option1.getCurrentItem());
                    boolean dataSourcesAreSame = false;
                    if (isNewCode) {
                        WheelAdapter adapter = wv_option2.getAdapter();
                        if (adapter != null) {
                            int itemsCount = adapter.getItemsCount();
                            if (itemsCount == options2.size()) {
                                boolean isEqual = true;
                                for (int i = 0; i < itemsCount; i++) {
                                    if (!TextUtils.equals(options2.get(i), adapter.getItem(i))) {
                                        isEqual = false;
                                        break;
                                    }
                                }
                                if (isEqual) dataSourcesAreSame = true;
                            }
                        }
                    }
                    ArrayList<String> options3 = null;
                    if (!dataSourcesAreSame) {
                        wv_option2.setAdapter(new ArrayWheelAdapter<String>(options2));
                    }
                    // Column 3 is refreshed when a third column exists, or when column 2's adapter
                    // was just replaced.
                    if (options3Items != null || !dataSourcesAreSame) {
                        // Resets column 2 if its index is past the new list's end: a list of 3
                        // items with index 5 gives 3 < 6, so the index becomes 0.
                        if (options2.size() < wv_option2.getCurrentItem() + 1) {
                            wv_option2.setCurrentItem(0);
                        }
                        if (options3Items != null) {
                            // This reads column 2's index after column 2's adapter has been replaced above.
                            options3 = mOptions3Items.get(wv_option1.getCurrentItem()).get(wv_option2.getCurrentItem());
                        }
                        if (options3 != null) {
                            // Read before the adapter swap so the new list's size is compared with
                            // the previous one; the adapter set at 171 makes getAdapter usable
                            // here.
                            int originCount = wv_option3.getAdapter().getItemsCount();
                            wv_option3.setAdapter(new ArrayWheelAdapter<String>(options3));
                            // Example with start_option3 2 and index 4: a longer list moves the
                            // index to 6, a shorter list moves it to 2, an equal-length list
                            // leaves it at 4; index 1 with a shorter list would go below 0 and is
                            // reset to 0.
                            if (options3.size() > originCount) {
                                wv_option3.setCurrentItem(wv_option3.getCurrentItem() + start_option3);
                            }
                            if (options3.size() < originCount) {
                                if (wv_option3.getCurrentItem()-start_option3<0){
                                    wv_option3.setCurrentItem(0);
                                }else {
                                    wv_option3.setCurrentItem(wv_option3.getCurrentItem() - start_option3);
                                }
                            }

                        }
                    }



                }
            }
        };


        if (options2Items != null) {
            if (linkage) {
                wv_option1.addChangingListener(wheelListener_options1);
            }
        }

        //选项2变化时刷新选项3
        WheelChangeListener wheelListener_options2 = new WheelChangeListener() {
            // Same column-3 refresh as in the column-1 listener, driven by the current indexes of
            // columns 1 and 2.
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (mOptions3Items != null) {
                    ArrayList<String> options = mOptions3Items.get(wv_option1.getCurrentItem()).get(wv_option2.getCurrentItem());
                    if (options != null) {
                        int originCount = wv_option3.getAdapter().getItemsCount();
                        wv_option3.setAdapter(new ArrayWheelAdapter<String>(options));
                        if (options.size() > originCount) {
                            wv_option3.setCurrentItem(wv_option3.getCurrentItem() + start_option3);

                        }
                        if (options.size() < originCount) {
                            if (wv_option3.getCurrentItem()-start_option3 <0){
                                wv_option3.setCurrentItem(0);
                            }
                            else {
                                wv_option3.setCurrentItem(wv_option3.getCurrentItem() - start_option3);
                            }

                        }
                    }
                }
            }
        };

        // Registered only when there is a third column and linkage is on.
        if (options3Items != null && linkage) {
            wv_option2.addChangingListener(wheelListener_options2);
        }



    }

    //设置各选项后面显示的标签
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null)
            wv_option1.setLabel(label1);
        if (label2 != null)
            wv_option2.setLabel(label2);
        if (label3 != null)
            wv_option3.setLabel(label3);
    }

    /**
     * Only columns 1 and 2 are switched; column 3 keeps its own cyclic setting.
     */
    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
    }

    /**
     * Slot 2 stays 0 when the third wheel was never looked up, i.e. after setPicker alone.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wv_option1.getCurrentItem();
        currentItems[1] = wv_option2.getCurrentItem();
        if (wv_option3 != null)
            currentItems[2] = wv_option3.getCurrentItem();
        return currentItems;
    }

    public void setCurrentItems(int option1, int option2) {
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
    }

    /**
     * start_option3 is stored only when the third wheel exists; the listeners use it on the next
     * column-3 list change.
     */
    public void setCurrentItems(int option1, int option2, int option3,int start_option3) {
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        if (wv_option3 != null) {
            wv_option3.setCurrentItem(option3);
            this.start_option3=start_option3;
        }
    }

    /**
     * The same listener goes on columns 1 and 2, alongside any linkage listeners already added;
     * column 3 changes are not reported to it.
     */
    public void addChangingListener(final WheelChangeListener wheelListener) {
        wv_option1.addChangingListener(wheelListener);
        wv_option2.addChangingListener(wheelListener);
    }


}

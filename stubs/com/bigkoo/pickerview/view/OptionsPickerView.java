// Stand-in for Android-PickerView 4.x's OptionsPickerView (not served here): one wheel per level
// of options (options1, options2); turning the first wheel refills the second with the
// sub-options of the chosen item. returnData() reports the positions shown.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] mWheels = new WheelView[3];
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View root = initLayout();
        for (int i = 0; i < 3; i++) {
            mWheels[i] = wheel(root, "options" + (i + 1));
            mWheels[i].setVisibility(View.GONE);
        }
        mWheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions2Items != null && index < mOptions2Items.size()) {
                    mWheels[1].setItems(mOptions2Items.get(index));
                    mWheels[1].setCurrentItem(0);
                }
            }
        });
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        mWheels[0].setItems(options1Items);
        mWheels[0].setCurrentItem(0);
        mWheels[0].setVisibility(View.VISIBLE);
        boolean second = options2Items != null && !options2Items.isEmpty();
        if (second) {
            mWheels[1].setItems(options2Items.get(0));
            mWheels[1].setCurrentItem(0);
        }
        mWheels[1].setVisibility(second ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // This stub always reports 0 for the third position and null for the view, whereas the
            // library passes the third wheel's position and the view that was clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getCurrentItem(),
                    mOptions2Items != null ? mWheels[1].getCurrentItem() : 0, 0, null);
        }
    }
}

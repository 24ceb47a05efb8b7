// Stand-in for Android-PickerView 4.x (not served here): told the positions the option wheels
// show when the picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

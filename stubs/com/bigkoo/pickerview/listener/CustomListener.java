// Stand-in for Android-PickerView 4.x (not served here): lets the app wire up its own picker
// layout (buttons, title) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

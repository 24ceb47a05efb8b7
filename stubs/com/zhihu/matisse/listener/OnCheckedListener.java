// Stand-in for Matisse's OnCheckedListener (not served here): told when the "original" box is
// ticked or cleared.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}

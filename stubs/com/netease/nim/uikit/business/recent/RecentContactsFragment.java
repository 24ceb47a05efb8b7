// Stand-in for the NetEase NIM UIKit (a source module, never published): the UIKit's conversation
// list. The app builds one but never shows it (ChatAFragment lists the conversations itself), so
// it is a plain Fragment.
package com.netease.nim.uikit.business.recent;

import androidx.fragment.app.Fragment;

public class RecentContactsFragment extends Fragment {
}

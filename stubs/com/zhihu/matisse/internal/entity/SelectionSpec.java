// Stand-in for Matisse (not served here): the picker's settings, set by SelectionCreator and read
// by MatisseActivity (one picker runs at a time, as in the real library).
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean mediaTypeExclusive = true;
    public boolean showSingleMediaType;
    public boolean countable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int maxSelectable = 1;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public final List<Filter> filters = new ArrayList<>();
    public int gridExpectedSize;
    public int orientation = -1;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public int themeId;
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;
    public boolean originalable;
    public int originalMaxSize = Integer.MAX_VALUE;

    private static SelectionSpec sInstance = new SelectionSpec();

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec newInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }
}

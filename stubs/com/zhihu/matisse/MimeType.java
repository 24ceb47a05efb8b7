// Stand-in for Matisse's MimeType (com.zhihu.matisse, not served here): the media types a picker
// may offer, each with its MIME name and file extensions.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    MP4("video/mp4", "mp4");

    private final String mMimeTypeName;
    private final String[] mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF);
    }

    public boolean isVideo() {
        return mMimeTypeName.startsWith("video/");
    }

    /**
     * The type of a file, from its MIME name or else its extension; null if none matches.
     */
    public static MimeType find(String mimeTypeName, String path) {
        for (MimeType type : values()) {
            if (type.mMimeTypeName.equalsIgnoreCase(mimeTypeName)) {
                return type;
            }
        }
        if (path != null) {
            String lower = path.toLowerCase(Locale.ROOT);
            for (MimeType type : values()) {
                for (String extension : type.mExtensions) {
                    if (lower.endsWith("." + extension)) {
                        return type;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}

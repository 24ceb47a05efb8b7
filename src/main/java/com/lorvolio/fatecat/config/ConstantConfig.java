package com.lorvolio.fatecat.config;

/**
 * Fixed keys of the outside services the app registers with. The values are placeholders, like
 * the other service ids in AiShareApplication.
 */
public enum ConstantConfig {
    UMENG_KEY("YOUR_UMENG_APP_KEY");

    private final String value;

    ConstantConfig(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

// Stand-in for DBFlow 4's Select (not served here): SELECT of the given columns (all without
// any), or of the row count.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    final String mColumns;

    public Select(IProperty... properties) {
        this(columns(properties));
    }

    Select(String columns) {
        mColumns = columns;
    }

    private static String columns(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            return "*";
        }
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() == 0 ? "" : ",").append(property.getCursorKey());
        }
        return columns.toString();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}

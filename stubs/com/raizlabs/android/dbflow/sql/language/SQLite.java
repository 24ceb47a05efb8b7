// Stand-in for DBFlow 4's SQLite (not served here): where queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** Counts rows (of the given columns that are not null, or all rows). */
    public static Select selectCountOf(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            return new Select("COUNT(*)");
        }
        return new Select("COUNT(" + properties[0].getCursorKey() + ")");
    }
}

// Stand-in for DBFlow 4 (not served here): SQL text helpers.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Puts a name in backquotes unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name.replace("`", "") + "`";
        }
        return name;
    }
}

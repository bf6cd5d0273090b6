/*
 * Keeps the given column-name array as passed, without copying it, and starts with an empty,
 * untyped row list.
 */
package databuffer;

import java.util.ArrayList;
import java.util.HashMap;

public final class DataHolderBuilder {
    public final String[] columnNames;
    public final ArrayList rows;
    public DataHolderBuilder(String[] columnNames) {
        this.columnNames = columnNames;
        this.rows = new ArrayList();
        new HashMap();
    }
}

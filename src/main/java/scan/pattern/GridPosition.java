/*
 * Immutable pair of row and column that serves as a value key. Equality and the hash use both
 * coordinates, and toString joins them with a separator and a closing parenthesis.
 */
package scan.pattern;

public class GridPosition {

  public final int row;
  public final int column;

  public GridPosition(int row, int column) {
    this.row = row;
    this.column = column;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof GridPosition)) {
      return false;
    }
    GridPosition other = (GridPosition) o;
    return row == other.row && column == other.column;
  }

  @Override
  public final int hashCode() {
    // Equal positions always get equal hashes, but swapped coordinates collide. For example, (1,2)
    // and (2,1) both give 3, and every (n,n) gives 0.
    return row ^ column;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder().append(row);
    char[] separatorChars = new char[1];
    // The separator is a single character built by XOR and then interned.
    separatorChars[0] = (char) (0x5d2b ^ 0x5d03);
    return builder.append(new String(separatorChars).intern()).append(column).append(')').toString();
  }
}

/*
 * Holds a static table of 30 symbol versions, each with overall size, data region size and
 * error-correction block layout. The constructor also derives a total codeword count from that
 * layout, so every entry has its total once the class is loaded. Entries 1 to 24 are square and
 * entries 25 to 30 are rectangular.
 */
package app.qr;

import n.LoginErrorHandler;

public final class Version {

  /**
   * Entries are in number order starting at 1, so versions[n - 1].number == n for n from 1 to 30.
   */
  public static final Version[] versions;

  static {
    versions = new Version[]{
            new Version(1, 10, 10, 8,  8, new LoginErrorHandler( 5, new BlockGroup(1,    3))),
            new Version(2, 12, 12, 10, 10, new LoginErrorHandler(7, new BlockGroup(1, 5))),
            new Version(3, 14, 14, 12, 12, new LoginErrorHandler(10, new BlockGroup(1,    8))),
            new Version(4, 16, 16, 14, 14, new LoginErrorHandler( 12, new BlockGroup(1,   12))),
            new Version(5, 18, 18, 16, 16, new LoginErrorHandler( 14, new BlockGroup(1,   18))),
            new Version(6, 20, 20, 18, 18, new LoginErrorHandler( 18, new BlockGroup(1,   22))),
            new Version(7, 22, 22, 20, 20, new LoginErrorHandler( 20, new BlockGroup(1,   30))),
            new Version(8, 24, 24, 22, 22, new LoginErrorHandler( 24, new BlockGroup(1,   36))),
            new Version(9, 26, 26, 24, 24, new LoginErrorHandler( 28, new BlockGroup(1,   44))),
            new Version(10, 32, 32, 14, 14, new LoginErrorHandler( 36, new BlockGroup(1,   62))),
            new Version(11, 36, 36, 16, 16, new LoginErrorHandler( 42, new BlockGroup(1,   86))),
            new Version(12, 40, 40, 18, 18, new LoginErrorHandler( 48, new BlockGroup(1,  114))),
            new Version(13, 44, 44, 20, 20, new LoginErrorHandler( 56, new BlockGroup(1,  144))),
            new Version(14, 48, 48, 22, 22, new LoginErrorHandler( 68, new BlockGroup(1,  174))),
            new Version(15, 52, 52, 24, 24, new LoginErrorHandler( 42, new BlockGroup(2,  102))),
            new Version(16, 64, 64, 14, 14, new LoginErrorHandler( 56, new BlockGroup(2,  140))),
            new Version(17, 72, 72, 16, 16, new LoginErrorHandler( 36, new BlockGroup(4,   92))),
            new Version(18, 80, 80, 18, 18, new LoginErrorHandler( 48, new BlockGroup(4,  114))),
            new Version(19, 88, 88, 20, 20, new LoginErrorHandler( 56, new BlockGroup(4,  144))),
            new Version(20, 96, 96, 22, 22, new LoginErrorHandler( 68, new BlockGroup(4,  174))),
            new Version(21, 104, 104, 24, 24, new LoginErrorHandler( 56, new BlockGroup(6,  136))),
            new Version(22, 120, 120, 18, 18, new LoginErrorHandler( 68, new BlockGroup(6,  175))),
            new Version(23, 132, 132, 20, 20, new LoginErrorHandler( 62, new BlockGroup(8,  163))),
            new Version(24, 144, 144, 22, 22, new LoginErrorHandler(62, new BlockGroup( 8,  156), new BlockGroup(2, 155))),
            new Version(25,   8, 18, 6, 16, new LoginErrorHandler( 7, new BlockGroup(1, 5))),
            new Version(26,   8, 32, 6, 14, new LoginErrorHandler( 11, new BlockGroup(1,   10))),
            new Version(27,  12, 26, 10, 24, new LoginErrorHandler( 14, new BlockGroup(1,  16))),
            new Version(28,  12, 36, 10, 16, new LoginErrorHandler( 18, new BlockGroup(1,   22))),
            new Version(29,  16, 36, 14, 16, new LoginErrorHandler( 24, new BlockGroup(1,   32))),
            new Version(30,  16, 48, 14, 22, new LoginErrorHandler( 28, new BlockGroup(1,   49)))
    };

  }

  public final int number;
  public final int width;
  public final int height;
  /**
   * The data region size is smaller than width and height in every entry.
   */
  public final int dataWidth;
  public final int dataHeight;
  public final int totalCodewords;
  /**
   * Holds the codewords per block for error correction and one or more BlockGroups, each with a
   * block count and data codewords per block.
   */
  public final LoginErrorHandler ecBlocks;

  public Version(int number, int width, int height,
                  int dataWidth, int dataHeight, LoginErrorHandler ecBlocks) {
    this.number = number;
    this.width = width;
    this.height = height;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.ecBlocks = ecBlocks;

    // Calculate the total number of codewords
    int total = 0;
    // Every block in every group gets the same number of error-correction codewords. For version 1
    // (5, one block of 3) the total is 1 * (3 + 5) = 8. For version 24 (62, groups 8x156 and
    // 2x155) it is 8 * 218 + 2 * 217 = 2178.
    int ecCodewords = ecBlocks.ecCodewordsPerBlock;
    BlockGroup[] groups = (BlockGroup[]) ecBlocks.groups;
    for (BlockGroup group : groups) {
      int count = group.count;
      total += count * (group.dataCodewords + ecCodewords);
    }
    this.totalCodewords = total;
  }

  @Override
  public final String toString() {
    // Only the version number is printed, without any size.
    return String.valueOf(number);
  }
}

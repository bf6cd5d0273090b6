package n;

import app.qr.BlockGroup;

/**
 * The error-correction layout of one symbol version: the error-correction codewords each block
 * carries and the groups of blocks.
 */
public final class LoginErrorHandler {
    public final int ecCodewordsPerBlock;
    public final BlockGroup[] groups;

    public LoginErrorHandler(int ecCodewordsPerBlock, BlockGroup... groups) {
        this.ecCodewordsPerBlock = ecCodewordsPerBlock;
        this.groups = groups;
    }
}

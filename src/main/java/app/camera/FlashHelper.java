/*
 * Picks a flash mode on legacy Camera.Parameters. applyFlashMode builds one or two candidate mode
 * names, depending on whether a flash is present, and asks firstSupported for the first one the
 * device lists. It writes that mode into the parameters only when it differs from the current one,
 * so only this Parameters object changes.
 */
package app.camera;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class FlashHelper
{
    public static final int MODE_NONE = 0;

    static {
        // The compiled pattern is not kept
        char[] patternChars = {(char) (0x16f0 ^ 0x16cb)};
        Pattern.compile(new String(patternChars).intern());
    }

    /**
     * Returns the first entry of requiredModes, in argument order, that availableModes contains.
     * Returns null when availableModes is null or nothing matches. With available [off, torch] and
     * required (x, torch), the loop skips x and returns torch.
     */
    public static String firstSupported(List<String> availableModes, String... requiredModes)
    {
        Arrays.toString(requiredModes);
        Objects.toString(availableModes);

        if (availableModes != null) {
            for (String mode : requiredModes) {
                if (availableModes.contains(mode))
                    return mode;
            }
        }

        return null;
    }

    public static void applyFlashMode(Camera.Parameters params, boolean hasFlash)
    {
        // getSupportedFlashModes returns null on devices without flash support, and firstSupported
        // turns that into a null result, so no mode is set.
        List<String> supportedModes = params.getSupportedFlashModes();
        String selectedMode;

        if (hasFlash) {
            char[] firstMode = new char[5];
            firstMode[4] = (char) (0xffffd6e2 ^ 0xffffd68a);
            firstMode[0] = (char) (firstMode[4] ^ 0x1c);
            firstMode[2] = (char) (firstMode[4] ^ 0x1a);
            firstMode[1] = (char) (firstMode[0] ^ 0x1b);
            firstMode[3] = (char) (firstMode[2] ^ 0x11);

            char[] secondMode = new char[2];
            secondMode[0] = (char) (0x613 ^ 0x67c);
            secondMode[1] = (char) (secondMode[0] ^ 1);

            selectedMode = firstSupported(supportedModes,
                    new String(firstMode).intern(), new String(secondMode).intern());
        } else {
            char[] mode = new char[3];
            mode[0] = (char) (0xffff97ff ^ 0xffff9790);
            mode[1] = (char) (mode[0] ^ 9);
            mode[2] = (char) (mode[1] ^ 0);

            selectedMode = firstSupported(supportedModes, new String(mode).intern());
        }

        if (selectedMode != null && !selectedMode.equals(params.getFlashMode()))
            params.setFlashMode(selectedMode);
    }
}

/*
 * Wraps a base context and supplies its own Resources, theme and LayoutInflater, so views inflated
 * through it pick up a chosen theme resource and, optionally, an override configuration.
 * updateConfiguration may run at most once, and only before the first getResources call, because
 * resources are created lazily and cached; any later call throws IllegalStateException. getTheme
 * creates the theme on first use from these resources, copies the base context's theme into it and
 * applies themeResId. Theme_AppCompat_Light is used when no id was given. getSystemService hands
 * out an inflater cloned into this context for one service name and delegates every other name to
 * the base context.
 */
package app.appcompat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.appcompat.R;

public final class AppCompatThemeContext extends ContextWrapper {

    /**
     * Created lazily by applyThemeStyle and reused afterwards; each setTheme applies a further
     * style on top of it rather than replacing it.
     */
    public Resources.Theme theme;

    /**
     * Cached clone of the base context's inflater, made once on the first matching
     * getSystemService call.
     */
    public LayoutInflater inflater;

    /**
     * Copy of the configuration given to updateConfiguration; null means resources come from the
     * base context unchanged.
     */
    public Configuration overrideConfig;

    /**
     * Set on the first getResources call and never reset; once it is non-null, updateConfiguration
     * refuses to run.
     */
    public Resources overrideResources;

    /**
     * Zero stands for no theme chosen; getTheme then swaps in the AppCompat light theme.
     */
    public int themeResId;

    /**
     * Starts with a null base, so a base must be attached through attachBaseContext before
     * anything that calls getBaseContext or the inherited getResources.
     */
    public AppCompatThemeContext() {
        super(null);
    }

    public AppCompatThemeContext(Context base, int themeResId) {
        super(base);
        this.themeResId = themeResId;
    }

    public final void updateConfiguration(Configuration overrideConfig) {
        // Resources already built from the old configuration would not see the new one, so the
        // call is rejected instead.
        if (overrideResources != null) {
            char[] chars = new char[53];
            chars[36] = (char) (0xffffdcf7 ^ 0xffffdc85);
            chars[38] = (char) (chars[36] ^ 0x13);
            chars[49] = (char) (chars[36] ^ 0x1e);
            chars[45] = (char) (chars[49] ^ 2);
            chars[29] = (char) (chars[38] ^ 0x41);
            chars[33] = (char) (chars[36] ^ 0x52);
            chars[50] = (char) (chars[45] ^ 2);
            chars[48] = (char) (chars[50] ^ 0xd);
            chars[24] = (char) (chars[36] ^ 0x17);
            chars[27] = (char) (chars[33] ^ 8);
            chars[35] = (char) (chars[24] ^ 9);
            chars[51] = (char) (chars[45] ^ 0xb);
            chars[43] = (char) (chars[35] ^ 9);
            chars[7] = (char) (chars[36] ^ 7);
            chars[5] = (char) (chars[36] ^ 1);
            chars[2] = (char) (chars[7] ^ 1);
            chars[52] = (char) (chars[35] ^ 8);
            chars[23] = (char) (chars[48] ^ 0x12);
            chars[26] = (char) (chars[35] ^ 0x1f);
            chars[22] = (char) (chars[27] ^ 0x5b);
            chars[37] = (char) (chars[35] ^ 9);
            chars[15] = (char) (chars[37] ^ 0xa);
            chars[11] = (char) (chars[29] ^ 0x53);
            chars[20] = (char) (chars[23] ^ 7);
            chars[39] = (char) (chars[20] ^ 0x10);
            chars[13] = (char) (chars[39] ^ 0x4d);
            chars[25] = (char) (chars[13] ^ 0x5d);
            chars[10] = (char) (chars[2] ^ 0x11);
            chars[21] = (char) (chars[43] ^ 0x24);
            chars[31] = (char) (chars[50] ^ 0xd);
            chars[30] = (char) (chars[38] ^ 9);
            chars[28] = (char) (chars[30] ^ 0x41);
            chars[41] = (char) (chars[51] ^ 0x45);
            chars[17] = (char) (chars[45] ^ 0x4e);
            chars[12] = (char) (chars[20] ^ 0x5c);
            chars[16] = (char) (chars[45] ^ 0x1c);
            chars[34] = (char) (chars[25] ^ 0x15);
            chars[32] = (char) (chars[12] ^ 0x5b);
            chars[0] = (char) (chars[29] ^ 0x47);
            chars[19] = (char) (chars[51] ^ 0);
            chars[40] = (char) (chars[36] ^ 0xb);
            chars[4] = (char) (chars[38] ^ 4);
            chars[6] = (char) (chars[17] ^ 0x4f);
            chars[14] = (char) (chars[4] ^ 0x45);
            chars[9] = (char) (chars[26] ^ 0x10);
            chars[18] = (char) (chars[2] ^ 0x13);
            chars[46] = (char) (chars[2] ^ 0x54);
            chars[42] = (char) (chars[22] ^ 0x11);
            chars[47] = (char) (chars[31] ^ 2);
            chars[1] = (char) (chars[7] ^ 0x10);
            chars[44] = (char) (chars[11] ^ 0x16);
            chars[8] = (char) (chars[40] ^ 0xb);
            chars[3] = (char) (chars[32] ^ 0x21);
            throw new IllegalStateException(new String(chars).intern());
        }
        // Rejects a second override, so the configuration is fixed by the first successful call.
        if (this.overrideConfig != null) {
            char[] chars = new char[43];
            chars[13] = (char) (0x69ff ^ 0x6996);
            chars[4] = (char) (chars[13] ^ 0x1b);
            chars[30] = (char) (chars[4] ^ 0x17);
            chars[5] = (char) (chars[4] ^ 0x1b);
            chars[18] = (char) (chars[13] ^ 0x1d);
            chars[19] = (char) (chars[30] ^ 0xc);
            chars[20] = (char) (chars[5] ^ 6);
            chars[1] = (char) (chars[19] ^ 0x1f);
            chars[41] = (char) (chars[30] ^ 0);
            chars[17] = (char) (chars[30] ^ 4);
            chars[42] = (char) (chars[41] ^ 0x11);
            chars[8] = (char) (chars[1] ^ 0x56);
            chars[0] = (char) (chars[19] ^ 0x26);
            chars[15] = (char) (chars[13] ^ 0x1c);
            chars[2] = (char) (chars[13] ^ 0xc);
            chars[6] = (char) (chars[5] ^ 0xd);
            chars[12] = (char) (chars[15] ^ 0x13);
            chars[32] = (char) (chars[20] ^ 0xb);
            chars[28] = (char) (chars[15] ^ 0x19);
            chars[33] = (char) (chars[13] ^ 0x10);
            chars[39] = (char) (chars[12] ^ 0x46);
            chars[10] = (char) (chars[18] ^ 0x1b);
            chars[34] = (char) (chars[30] ^ 0x45);
            chars[25] = (char) (chars[0] ^ 0x3c);
            chars[40] = (char) (chars[15] ^ 6);
            chars[14] = (char) (chars[39] ^ 0x47);
            chars[9] = (char) (chars[5] ^ 0xa);
            chars[26] = (char) (chars[32] ^ 0x44);
            chars[35] = (char) (chars[19] ^ 0xb);
            chars[31] = (char) (chars[26] ^ 0x41);
            chars[11] = (char) (chars[26] ^ 0x4e);
            chars[21] = (char) (chars[12] ^ 8);
            chars[29] = (char) (chars[15] ^ 7);
            chars[23] = (char) (chars[40] ^ 0x1b);
            chars[3] = (char) (chars[4] ^ 0);
            chars[36] = (char) (chars[42] ^ 0x11);
            chars[38] = (char) (chars[34] ^ 0x4e);
            chars[22] = (char) (chars[31] ^ 0x41);
            chars[37] = (char) (chars[5] ^ 0xc);
            chars[7] = (char) (chars[20] ^ 0xa);
            chars[24] = (char) (chars[41] ^ 4);
            chars[16] = (char) (chars[41] ^ 0x17);
            chars[27] = (char) (chars[2] ^ 4);
            throw new IllegalStateException(new String(chars).intern());
        }
        // A copy is kept so later changes to the caller's Configuration object do not alter these
        // resources.
        this.overrideConfig = new Configuration(overrideConfig);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Builds the theme from getResources rather than from the base context's resources, so an
     * override configuration also shapes theme attribute lookups.
     */
    public final void applyThemeStyle() {
        if (this.theme == null) {
            this.theme = getResources().newTheme();
            // The base theme may be null, in which case the new theme starts empty before the
            // style is applied.
            Resources.Theme base = getBaseContext().getTheme();
            if (base != null) {
                this.theme.setTo(base);
            }
        }
        // The force flag true lets values in the applied style replace ones already in the theme,
        // for example values copied from the base theme.
        this.theme.applyStyle(this.themeResId, true);
    }

    @Override
    public final AssetManager getAssets() {
        // Taking assets from the same Resources keeps them consistent with any override
        // configuration.
        return getResources().getAssets();
    }

    @Override
    public final Resources getResources() {
        if (this.overrideResources == null) {
            if (this.overrideConfig == null) {
                this.overrideResources = super.getResources();
            } else {
                // createConfigurationContext builds a separate context whose resources reflect the
                // override; only its Resources object is kept.
                this.overrideResources = createConfigurationContext(this.overrideConfig).getResources();
            }
        }
        return this.overrideResources;
    }

    @Override
    public final Object getSystemService(String name) {
        // The service name matched here is assembled from characters at run time.
        char[] chars = new char[15];
        chars[12] = (char) (0xffffbe3e ^ 0xffffbe4a);
        chars[3] = (char) (chars[12] ^ 0x1b);
        chars[0] = (char) (chars[3] ^ 3);
        chars[10] = (char) (chars[12] ^ 0x18);
        chars[9] = (char) (chars[0] ^ 0xa);
        chars[1] = (char) (chars[9] ^ 7);
        chars[6] = (char) (chars[3] ^ 0x30);
        chars[13] = (char) (chars[0] ^ 9);
        chars[5] = (char) (chars[6] ^ 0x2b);
        chars[11] = (char) (chars[1] ^ 0);
        chars[7] = (char) (chars[0] ^ 5);
        chars[8] = (char) (chars[10] ^ 2);
        chars[2] = (char) (chars[13] ^ 0x1c);
        chars[4] = (char) (chars[0] ^ 0x19);
        chars[14] = (char) (chars[13] ^ 0x17);
        if (new String(chars).intern().equals(name)) {
            if (this.inflater == null) {
                // Cloning into this wrapper means inflated views get this context and theme rather
                // than the base context's. The clone is cached, so every caller shares one
                // inflater.
                this.inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return this.inflater;
        }
        // Any other name goes straight to the base context, bypassing this wrapper.
        return getBaseContext().getSystemService(name);
    }

    @Override
    public final Resources.Theme getTheme() {
        if (this.theme != null) {
            return this.theme;
        }
        // Only reached on the call that first creates the theme; a nonzero id set earlier through
        // the constructor or setTheme is kept.
        if (this.themeResId == 0) {
            this.themeResId = R.style.Theme_AppCompat_Light;
        }
        applyThemeStyle();
        return this.theme;
    }

    @Override
    public final void setTheme(int resId) {
        // Setting the same id again does nothing. A different id is applied on top of the existing
        // theme: setTheme(A) then setTheme(B) leaves A's values overlaid by B's. It also creates
        // the theme if none exists yet.
        if (this.themeResId != resId) {
            this.themeResId = resId;
            applyThemeStyle();
        }
    }
}

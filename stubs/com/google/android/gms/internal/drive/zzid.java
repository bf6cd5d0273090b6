// Stand-in for Google Drive for Android (play-services-drive, not served): the registry entry
// app/data/MetadataRegistry adds beside the parents cleaner. On release it drops what was kept
// under its key in the released holder's metadata bundle. The key is this stand-in's own.
package com.google.android.gms.internal.drive;

import android.os.Bundle;

import app.data.RegistryEntry;

import com.google.android.gms.common.data.DataHolder;

public final class zzid {
    public static final RegistryEntry zzlc = new RegistryEntry() {
        @Override
        public String getKey() {
            return "zzlc";
        }

        @Override
        public void release(DataHolder holder) {
            Bundle metadata = holder.getMetadata();
            if (metadata != null) {
                metadata.remove(getKey());
            }
        }
    };

    private zzid() {
    }
}

// Stand-in for Google Drive for Android (play-services-drive, not served): the Drive library's
// user fields of resource metadata, registered by app/data/MetadataRegistry. The field names are
// this stand-in's own (the member names).
package com.google.android.gms.internal.drive;

import app.data.UserMetadataField;

import metadata.AbstractField;

public final class zzin {
    public static final AbstractField<?> zzlk = new UserMetadataField("zzlk");
    public static final AbstractField<?> zzll = new UserMetadataField("zzll");

    private zzin() {
    }
}

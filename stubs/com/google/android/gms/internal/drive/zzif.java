// Stand-in for Google Drive for Android (play-services-drive, not served): the Drive library's
// date fields of resource metadata, registered by app/data/MetadataRegistry. The field names are
// this stand-in's own (the member names).
package com.google.android.gms.internal.drive;

import app.data.DateField;

import metadata.AbstractField;

public final class zzif {
    public static final AbstractField<?> zzld = new DateField("zzld", 4100000);
    public static final AbstractField<?> zzle = new DateField("zzle", 4100000);
    public static final AbstractField<?> zzlf = new DateField("zzlf", 4100000);
    public static final AbstractField<?> zzlg = new DateField("zzlg", 4100000);
    public static final AbstractField<?> zzlh = new DateField("zzlh", 4100000);
    public static final AbstractField<?> zzli = new DateField("zzli", 4100000);

    private zzif() {
    }
}

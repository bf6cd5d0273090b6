// Stand-in for Google Drive for Android (play-services-drive, not served): the Drive library's
// table of resource metadata fields, which app/data/MetadataRegistry registers by name. The field
// names are this stand-in's own (the member names); no Drive service here fills such columns.
package com.google.android.gms.internal.drive;

import app.data.StringField;

import metadata.AbstractField;

public final class zzhs {
    public static final AbstractField<?> zzjl = new StringField("zzjl", 4100000);
    public static final AbstractField<?> zzjm = new StringField("zzjm", 4100000);
    public static final AbstractField<?> zzjn = new StringField("zzjn", 4100000);
    public static final AbstractField<?> zzjo = new StringField("zzjo", 4100000);
    public static final AbstractField<?> zzjp = new StringField("zzjp", 4100000);
    public static final AbstractField<?> zzjq = new StringField("zzjq", 4100000);
    public static final AbstractField<?> zzjr = new StringField("zzjr", 4100000);
    public static final AbstractField<?> zzjs = new StringField("zzjs", 4100000);
    public static final AbstractField<?> zzjt = new StringField("zzjt", 4100000);
    public static final AbstractField<?> zzju = new StringField("zzju", 4100000);
    public static final AbstractField<?> zzjv = new StringField("zzjv", 4100000);
    public static final AbstractField<?> zzjw = new StringField("zzjw", 4100000);
    public static final AbstractField<?> zzjx = new StringField("zzjx", 4100000);
    public static final AbstractField<?> zzjy = new StringField("zzjy", 4100000);
    public static final AbstractField<?> zzjz = new StringField("zzjz", 4100000);
    public static final AbstractField<?> zzka = new StringField("zzka", 4100000);
    public static final AbstractField<?> zzkb = new StringField("zzkb", 4100000);
    public static final AbstractField<?> zzkc = new StringField("zzkc", 4100000);
    public static final AbstractField<?> zzkd = new StringField("zzkd", 4100000);
    public static final AbstractField<?> zzke = new StringField("zzke", 4100000);
    public static final AbstractField<?> zzkf = new StringField("zzkf", 4100000);
    public static final AbstractField<?> zzkg = new StringField("zzkg", 4100000);
    public static final AbstractField<?> zzkh = new StringField("zzkh", 4100000);
    public static final AbstractField<?> zzki = new StringField("zzki", 4100000);
    public static final AbstractField<?> zzkj = new StringField("zzkj", 4100000);
    public static final AbstractField<?> zzkk = new StringField("zzkk", 4100000);
    public static final AbstractField<?> zzkl = new StringField("zzkl", 4100000);
    public static final AbstractField<?> zzkm = new StringField("zzkm", 4100000);
    public static final AbstractField<?> zzkn = new StringField("zzkn", 4100000);
    public static final AbstractField<?> zzko = new StringField("zzko", 4100000);
    public static final AbstractField<?> zzkp = new StringField("zzkp", 4100000);
    public static final AbstractField<?> zzkq = new StringField("zzkq", 4100000);
    public static final AbstractField<?> zzkr = new StringField("zzkr", 4100000);
    public static final AbstractField<?> zzks = new StringField("zzks", 4100000);
    public static final AbstractField<?> zzkt = new StringField("zzkt", 4100000);
    public static final AbstractField<?> zzku = new StringField("zzku", 4100000);
    public static final AbstractField<?> zzkv = new StringField("zzkv", 4100000);
    public static final AbstractField<?> zzkw = new StringField("zzkw", 4100000);
    public static final AbstractField<?> zzkx = new StringField("zzkx", 4100000);
    public static final AbstractField<?> zzky = new StringField("zzky", 4100000);
    public static final AbstractField<?> zzkz = new StringField("zzkz", 4100000);
    public static final AbstractField<?> zzla = new StringField("zzla", 4100000);
    public static final AbstractField<?> zzlb = new StringField("zzlb", 4100000);

    private zzhs() {
    }
}

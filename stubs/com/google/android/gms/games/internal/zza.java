// Stand-in for Play Games services (play-services-games, not served): the callbacks the games
// service answers a request through, one method per kind of answer. A subclass takes the answers
// of its request; any other answer is dropped, as a callbacks adapter does.
package com.google.android.gms.games.internal;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.video.VideoCapabilities;

public abstract class zza {
    public void r0(int statusCode, String text) {
    }

    public void W0(int statusCode, String text) {
    }

    public void Z(int statusCode, String text) {
    }

    public void c(int statusCode, boolean flag) {
    }

    public void j(int statusCode, Bundle bundle) {
    }

    public void o0(int statusCode, Bundle bundle) {
    }

    public void w(int statusCode, VideoCapabilities capabilities) {
    }

    public void y(DataHolder holder) {
    }

    public void a1(DataHolder holder) {
    }

    public void c0(DataHolder holder) {
    }

    public void H0(DataHolder holder) {
    }

    public void zzb(DataHolder holder) {
    }

    public void S(DataHolder holder) {
    }

    public void L0(DataHolder holder) {
    }

    public void j1(DataHolder holder) {
    }

    public void f1(DataHolder holder) {
    }

    public void k0(DataHolder holder) {
    }

    public void O(DataHolder holder) {
    }

    public void N(DataHolder holder) {
    }
}
